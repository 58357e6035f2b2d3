/*
 * Binds OldInvParamCountryActivity's views and routes taps on five views to the same
 * onViewClicked(View): btnSetting, btnSelect, btnSelectType, btnSelectMech and btnSelectModel. The
 * handler receives the tapped view, so the activity must branch on it. Each clickable view is
 * stored in its own field so unbind can detach all five listeners. unbind also clears every bound
 * field and may run only once.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OldInvParamCountryActivity_ViewBinding implements Unbinder {
  private OldInvParamCountryActivity target;

  /**
   * Each of these view fields holds one clickable view; which one is set where the constructor
   * assigns it.
   */
  private View view2131230911;

  private View view2131230898;

  private View view2131230907;

  private View view2131230905;

  private View view2131230906;

  @UiThread
  public OldInvParamCountryActivity_ViewBinding(OldInvParamCountryActivity target) {
    // The decor view is the search root, so lookups need the content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldInvParamCountryActivity_ViewBinding(final OldInvParamCountryActivity target,
      View source) {
    this.target = target;

    // The local view is reused for each clickable lookup, and is copied into its field before the
    // next lookup replaces it.
    View view;
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    // The debouncing listener drops a tap arriving before clicks are re-enabled, so a fast double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, unlike the three select views below.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelectType = Utils.findRequiredViewAsType(source, R.id.llSelectType, "field 'mLlSelectType'", LinearLayout.class);
    // Cast only to TextView, so the layout may place any TextView subclass, a Button included,
    // under this id.
    view = Utils.findRequiredView(source, R.id.btnSelectType, "field 'mBtnSelectType' and method 'onViewClicked'");
    target.mBtnSelectType = Utils.castView(view, R.id.btnSelectType, "field 'mBtnSelectType'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same routing as btnSelectType; the activity tells these taps apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btnSelectMech, "field 'mBtnSelectMech' and method 'onViewClicked'");
    target.mBtnSelectMech = Utils.castView(view, R.id.btnSelectMech, "field 'mBtnSelectMech'", TextView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectModel, "field 'mBtnSelectModel' and method 'onViewClicked'");
    target.mBtnSelectModel = Utils.castView(view, R.id.btnSelectModel, "field 'mBtnSelectModel'", TextView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldInvParamCountryActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, including the non-clickable mLlSelectType
    // and mTvContent1.
    target.mTvContent1 = null;
    target.mBtnSetting = null;
    target.mBtnSelect = null;
    target.mLlSelectType = null;
    target.mBtnSelectType = null;
    target.mBtnSelectMech = null;
    target.mBtnSelectModel = null;
    target.headerView = null;
    target.mTvRight = null;

    // All five stored views are detached, because each listener captures target and would keep the
    // activity reachable.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
