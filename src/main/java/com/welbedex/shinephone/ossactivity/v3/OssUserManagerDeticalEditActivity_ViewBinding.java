/*
 * Wires the edit screen's views to its fields and routes clicks on four rows to its onViewClicked
 * handler. The constructors look up each view by id in the given root, and throw if a required
 * view is missing or has the wrong type. The four clickable rows are also kept in private fields
 * so that unbind can clear their listeners. unbind nulls the screen's fields and listeners, and it
 * may be called only once per binding.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssUserManagerDeticalEditActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that was already
     * released.
     */
    private OssUserManagerDeticalEditActivity target;

    @UiThread
    public OssUserManagerDeticalEditActivity_ViewBinding(OssUserManagerDeticalEditActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssUserManagerDeticalEditActivity_ViewBinding(OssUserManagerDeticalEditActivity target, View source) {
        this.target = target;

        // The header only needs to be a View, so no cast type is given.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mEtAlias = Utils.findRequiredViewAsType(source, R.id.etAlias, "field 'mEtAlias'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'mEtEmail'", EditText.class);
        target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
        // The message names both the field and the method because this view feeds both.
        View view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
        target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
        // Kept so unbind can remove the listener after the screen's field is nulled.
        llTimeZView = view;
        // Debouncing drops rapid repeat taps before onViewClicked sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mTvResetPwd = Utils.findRequiredViewAsType(source, R.id.tvResetPwd, "field 'mTvResetPwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llResetPwd, "field 'mLlResetPwd' and method 'onViewClicked'");
        target.mLlResetPwd = Utils.castView(view, R.id.llResetPwd, "field 'mLlResetPwd'", LinearLayout.class);
        llResetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSendPwd = Utils.findRequiredViewAsType(source, R.id.tvSendPwd, "field 'mTvSendPwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSendPwd, "field 'mLlSendPwd' and method 'onViewClicked'");
        target.mLlSendPwd = Utils.castView(view, R.id.llSendPwd, "field 'mLlSendPwd'", LinearLayout.class);
        llSendPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'onViewClicked'");
        target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
        llLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OssUserManagerDeticalEditActivity target = this.target;
        // A second unbind on the same binding fails here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call reaches the check above.
        this.target = null;

        target.headerView = null;
        target.mEtAlias = null;
        target.mEtEmail = null;
        target.mTvTimeZ = null;
        target.mLlTimeZ = null;
        target.mEtName = null;
        target.mEtCompany = null;
        target.mEtPhone = null;
        target.mTvResetPwd = null;
        target.mLlResetPwd = null;
        target.mTvSendPwd = null;
        target.mLlSendPwd = null;
        target.mTvUserName = null;
        target.llLanguage = null;
        target.tvLanguage = null;

        // Removes the click listener so the row no longer calls back into the screen.
        llTimeZView.setOnClickListener(null);
        llTimeZView = null;
        llResetPwdView.setOnClickListener(null);
        llResetPwdView = null;
        llSendPwdView.setOnClickListener(null);
        llSendPwdView = null;
        llLanguageView.setOnClickListener(null);
        llLanguageView = null;
    }

    /**
     * The four clickable rows, held only so unbind can detach their listeners.
     */
    private View llTimeZView;
    private View llResetPwdView;
    private View llSendPwdView;
    private View llLanguageView;
}
