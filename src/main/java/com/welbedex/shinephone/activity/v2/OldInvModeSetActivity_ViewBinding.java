/*
 * Binds OldInvModeSetActivity's content text, header, right-hand text and setting button. It also
 * binds two groups of edit fields with their containers: et1 to et8 with llModeTypeOld2, and
 * et1New4 to et7New4 with llModeTypeNew4. A tap on btnSetting calls the activity's no-argument
 * onViewClicked(). Every lookup is required, so the layout must contain both groups and both
 * containers. unbind clears all of them and the listener, and may run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OldInvModeSetActivity_ViewBinding implements Unbinder {
  private OldInvModeSetActivity target;

  /**
   * Holds btnSetting so unbind can remove its click listener.
   */
  private View view2131230911;

  @UiThread
  public OldInvModeSetActivity_ViewBinding(OldInvModeSetActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvModeSetActivity_ViewBinding(final OldInvModeSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled, so a double
    // tap triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The fields are bound one by one. Adding an edit field needs a matching id in the layout, a
    // field in the activity, and a null assignment in unbind.
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditText.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'mEt2'", EditText.class);
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'mEt3'", EditText.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'mEt4'", EditText.class);
    target.mEt5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'mEt5'", EditText.class);
    target.mEt6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'mEt6'", EditText.class);
    target.mEt7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'mEt7'", EditText.class);
    target.mEt8 = Utils.findRequiredViewAsType(source, R.id.et8, "field 'mEt8'", EditText.class);
    // The container is cast to LinearLayout, so changing its tag in the layout to another view
    // type makes this lookup throw.
    target.mLlModeTypeOld2 = Utils.findRequiredViewAsType(source, R.id.llModeTypeOld2, "field 'mLlModeTypeOld2'", LinearLayout.class);
    // The second group has seven fields against the first group's eight. Each group is bound
    // independently of the other.
    target.mEt1New4 = Utils.findRequiredViewAsType(source, R.id.et1New4, "field 'mEt1New4'", EditText.class);
    target.mEt2New4 = Utils.findRequiredViewAsType(source, R.id.et2New4, "field 'mEt2New4'", EditText.class);
    target.mEt3New4 = Utils.findRequiredViewAsType(source, R.id.et3New4, "field 'mEt3New4'", EditText.class);
    target.mEt4New4 = Utils.findRequiredViewAsType(source, R.id.et4New4, "field 'mEt4New4'", EditText.class);
    target.mEt5New4 = Utils.findRequiredViewAsType(source, R.id.et5New4, "field 'mEt5New4'", EditText.class);
    target.mEt6New4 = Utils.findRequiredViewAsType(source, R.id.et6New4, "field 'mEt6New4'", EditText.class);
    target.mEt7New4 = Utils.findRequiredViewAsType(source, R.id.et7New4, "field 'mEt7New4'", EditText.class);
    target.mLlModeTypeNew4 = Utils.findRequiredViewAsType(source, R.id.llModeTypeNew4, "field 'mLlModeTypeNew4'", LinearLayout.class);
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvModeSetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity keeps no views after
    // unbinding.
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mEt1 = null;
    target.mEt2 = null;
    target.mEt3 = null;
    target.mEt4 = null;
    target.mEt5 = null;
    target.mEt6 = null;
    target.mEt7 = null;
    target.mEt8 = null;
    target.mLlModeTypeOld2 = null;
    target.mEt1New4 = null;
    target.mEt2New4 = null;
    target.mEt3New4 = null;
    target.mEt4New4 = null;
    target.mEt5New4 = null;
    target.mEt6New4 = null;
    target.mEt7New4 = null;
    target.mLlModeTypeNew4 = null;
    target.headerView = null;
    target.mTvRight = null;

    // The listener captures target, so it is detached before the stored view is dropped.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
