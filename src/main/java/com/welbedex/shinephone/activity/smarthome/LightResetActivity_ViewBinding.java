/*
 * Connects LightResetActivity's annotated fields to the views in its layout, and routes clicks on
 * the back icon, the right icon and the next button to onViewClicked. The constructor looks up
 * every view by id, casts it to the field's type and stores it on the activity. It also keeps the
 * three clickable views in fields of this object. unbind reverses this by nulling the activity's
 * view fields and removing those click listeners, and it may be called only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class LightResetActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private LightResetActivity target;

    /**
     * Kept only so unbind can detach the listener from the back icon; the next two fields do the
     * same for the right icon and the next button.
     */
    private View view2131231783;
    private View view2131231866;
    private View view2131230927;

    @UiThread
    public LightResetActivity_ViewBinding(LightResetActivity target) {
        // With no explicit root, views are searched for under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LightResetActivity_ViewBinding(final LightResetActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and the method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131231783 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable that the first click posted, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view2131231866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepOne'", TextView.class);
        target.tvContentStep1 = Utils.findRequiredViewAsType(source, R.id.tv_content_step1, "field 'tvContentStep1'", TextView.class);
        target.ivConfigOne = Utils.findRequiredViewAsType(source, R.id.iv_config_one, "field 'ivConfigOne'", ImageView.class);
        target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
        target.tvContentStep2 = Utils.findRequiredViewAsType(source, R.id.tv_content_step2, "field 'tvContentStep2'", TextView.class);
        target.ivConfigTwo = Utils.findRequiredViewAsType(source, R.id.iv_config_two, "field 'ivConfigTwo'", ImageView.class);
        target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
        target.tvContentStep3 = Utils.findRequiredViewAsType(source, R.id.tv_content_step3, "field 'tvContentStep3'", TextView.class);
        target.ivConfigThree = Utils.findRequiredViewAsType(source, R.id.iv_config_three, "field 'ivConfigThree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No cast is needed because the field is declared as a plain View.
        target.vBottomMargin = Utils.findRequiredView(source, R.id.v_bottom_margin, "field 'vBottomMargin'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LightResetActivity target = this.target;
        // A second unbind fails here instead of reaching the already-nulled listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.relativeLayout1 = null;
        target.headerView = null;
        target.tvContent = null;
        target.tvStepOne = null;
        target.tvContentStep1 = null;
        target.ivConfigOne = null;
        target.tvStepTwo = null;
        target.tvContentStep2 = null;
        target.ivConfigTwo = null;
        target.tvStepThree = null;
        target.tvContentStep3 = null;
        target.ivConfigThree = null;
        target.btnNext = null;
        target.vBottomMargin = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, and each
        // of those listeners captures the activity.
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131231866.setOnClickListener(null);
        view2131231866 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
    }
}
