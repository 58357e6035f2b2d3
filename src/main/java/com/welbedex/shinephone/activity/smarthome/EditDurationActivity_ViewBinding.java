/*
 * Binds EditDurationActivity's views for ButterKnife. The constructor looks up each required view
 * under the source root, casts it, and stores it in the activity's fields. It also wires three
 * layouts to the activity's onClickListener through debouncing wrappers. unbind reverses this by
 * clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class EditDurationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. A null value marks the binding as already cleared.
     */
    private EditDurationActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View rlStartView;
    private View rlCloseView;
    private View rlDeleteView;

    @UiThread
    public EditDurationActivity_ViewBinding(EditDurationActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDurationActivity_ViewBinding(EditDurationActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDuration'", TextView.class);
        // rl_delete_reserva is both a field and a click target, so it is found once, cast for the
        // field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.rl_delete_reserva, "field 'rlDelete' and method 'onClickListener'");
        target.rlDelete = Utils.castView(view, R.id.rl_delete_reserva, "field 'rlDelete'", RelativeLayout.class);
        rlDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.cbEveryday = Utils.findRequiredViewAsType(source, R.id.cb_everyday, "field 'cbEveryday'", CheckBox.class);
        // rl_start and rl_close are only click targets, so they get listeners but no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_start, "method 'onClickListener'");
        rlStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClickListener'");
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDurationActivity target = this.target;
        // A second unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvOpen = null;
        target.tvClose = null;
        target.tvDuration = null;
        target.rlDelete = null;
        target.cbEveryday = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        rlDeleteView.setOnClickListener(null);
        rlDeleteView = null;
        rlStartView.setOnClickListener(null);
        rlStartView = null;
        rlCloseView.setOnClickListener(null);
        rlCloseView = null;
    }
}
