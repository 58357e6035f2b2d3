/*
 * Binds the views of the linkage detail screen to fields of a LinkageDetailActivity and routes
 * clicks on eleven of those views to its single onViewClicked(View) handler. The constructor looks
 * up every view by resource id under a root view, stores it on the activity and keeps each
 * clickable view in a field of its own. unbind() must run once, after binding, and reverses the
 * work: it clears the activity's view fields and detaches every click listener. A second unbind()
 * fails rather than doing nothing.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class LinkageDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept only so unbind() can clear its fields; a null value means unbind()
     * has already run.
     */
    private LinkageDetailActivity target;

    /**
     * Each of these fields holds one view that was given a click listener, so unbind() can remove
     * that listener later; they are set once in the constructor and cleared only in unbind().
     */
    private View view2131231783;
    private View view2131234031;
    private View view2131231926;
    private View view2131233229;
    private View view2131231894;
    private View view2131231065;
    private View view2131231611;
    private View view2131231031;
    private View view2131230895;
    private View view2131230872;
    private View view2131231015;

    @UiThread
    public LinkageDetailActivity_ViewBinding(LinkageDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups below find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkageDetailActivity_ViewBinding(final LinkageDetailActivity target, View source) {
        // Stored before any lookup so the instance always knows which activity to clear in
        // unbind().
        this.target = target;

        View view;
        // Finds the view by id and casts it to the given class in one step; the quoted text names
        // the field in the error raised when the id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // Clickable views are fetched as plain View first, then cast, because the uncast reference
        // is what gets the listener and is kept for unbind().
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131231783 = view;
        // DebouncingOnClickListener calls doClick only for the first click in a burst, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener here calls the same method, so onViewClicked must tell the
                // views apart by their id; a new clickable view needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
        view2131234031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivTimging, "field 'ivTimging' and method 'onViewClicked'");
        target.ivTimging = Utils.castView(view, R.id.ivTimging, "field 'ivTimging'", ImageView.class);
        view2131231926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
        target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'rvDevice'", RecyclerView.class);
        // The layout id and the field name differ here and in the next three bindings, so renaming
        // either side means changing the id or the field in this constructor.
        target.ivSocketWork = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivSocketWork'", ImageView.class);
        target.tvSocketModel = Utils.findRequiredViewAsType(source, R.id.socket_model, "field 'tvSocketModel'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.socket_setting, "field 'mRlsocketSet' and method 'onViewClicked'");
        target.mRlsocketSet = Utils.castView(view, R.id.socket_setting, "field 'mRlsocketSet'", RelativeLayout.class);
        view2131233229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivStatus, "field 'ivStatus' and method 'onViewClicked'");
        target.ivStatus = Utils.castView(view, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        view2131231894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
        // Bound as plain View with no cast, so any view type with this id is accepted.
        target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
        view = Utils.findRequiredView(source, R.id.cl_select_ammeter, "field 'clAmmeter' and method 'onViewClicked'");
        target.clAmmeter = Utils.castView(view, R.id.cl_select_ammeter, "field 'clAmmeter'", ConstraintLayout.class);
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmmeterName = Utils.findRequiredViewAsType(source, R.id.tv_ammeter_name, "field 'tvAmmeterName'", TextView.class);
        target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivAddDevice, "field 'ivAddDevice' and method 'onViewClicked'");
        target.ivAddDevice = Utils.castView(view, R.id.ivAddDevice, "field 'ivAddDevice'", ImageView.class);
        view2131231611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.deviceText = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'deviceText'", AutofitTextViewThree.class);
        view = Utils.findRequiredView(source, R.id.clTime, "field 'clTime' and method 'onViewClicked'");
        target.clTime = Utils.castView(view, R.id.clTime, "field 'clTime'", ConstraintLayout.class);
        view2131231031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vCondition2 = Utils.findRequiredView(source, R.id.v_condition2, "field 'vCondition2'");
        // The minimum and maximum time rows and their edit fields are bound without listeners; the
        // activity reads them directly.
        target.clTimeMin = Utils.findRequiredViewAsType(source, R.id.cl_time_min, "field 'clTimeMin'", ConstraintLayout.class);
        target.etMinTime = Utils.findRequiredViewAsType(source, R.id.et_mintime, "field 'etMinTime'", EditText.class);
        target.vCondition3 = Utils.findRequiredView(source, R.id.v_condition3, "field 'vCondition3'");
        target.clTimeMax = Utils.findRequiredViewAsType(source, R.id.cl_time_max, "field 'clTimeMax'", ConstraintLayout.class);
        target.etMaxTime = Utils.findRequiredViewAsType(source, R.id.et_maxtime, "field 'etMaxTime'", EditText.class);
        // Save, delete and the name row get listeners but no activity field, so only their stored
        // references here let unbind() detach them.
        view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
        view2131230895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clName, "method 'onViewClicked'");
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LinkageDetailActivity target = this.target;
        if (target == null) {
            // Fails loudly on a second call, because the view fields below would already be null
            // and calling setOnClickListener on them would otherwise throw a less clear exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the activity's fields so that this instance no longer refers to the
        // activity, even if a later step throws.
        this.target = null;

        // Nulls each view field the constructor set on the activity, so code running after
        // unbind() sees null instead of views from a layout that is gone.
        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.headerView = null;
        target.tvName = null;
        target.tvNameValue = null;
        target.ivTimging = null;
        target.tvTime = null;
        target.tvWeeks = null;
        target.rvDevice = null;
        target.ivSocketWork = null;
        target.tvSocketModel = null;
        target.mRlsocketSet = null;
        target.ivStatus = null;
        target.tvStatusValue = null;
        target.v2 = null;
        target.clAmmeter = null;
        target.tvAmmeterName = null;
        target.rvCondition = null;
        target.tvDevice = null;
        target.ivAddDevice = null;
        target.deviceText = null;
        target.clTime = null;
        target.vCondition2 = null;
        target.clTimeMin = null;
        target.etMinTime = null;
        target.vCondition3 = null;
        target.clTimeMax = null;
        target.etMaxTime = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks the
        // view's hold on the activity; the local field is then nulled to drop this instance's
        // reference to the view as well.
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131234031.setOnClickListener(null);
        view2131234031 = null;
        view2131231926.setOnClickListener(null);
        view2131231926 = null;
        view2131233229.setOnClickListener(null);
        view2131233229 = null;
        view2131231894.setOnClickListener(null);
        view2131231894 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
        view2131231611.setOnClickListener(null);
        view2131231611 = null;
        view2131231031.setOnClickListener(null);
        view2131231031 = null;
        // Save, delete and name row are detached the same way, even though the activity never had
        // fields for them.
        view2131230895.setOnClickListener(null);
        view2131230895 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
    }
}
