/*
 * Binds the activity's layout views to fields on NewInverterdevicedataActivity and sends taps on
 * the two expand rows to target.onClickListener. unbind undoes all of it. Every lookup is
 * required, so a missing id or a view of the wrong class throws at once, with the quoted field
 * description in the message. The one-argument constructor searches the whole window. unbind
 * clears the target reference first, then nulls each field, then removes the two click listeners.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class NewInverterdevicedataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. After that it is null, which marks the bindings as
   * cleared.
   */
  private NewInverterdevicedataActivity target;

  /**
   * Keeps the rl_other_data row so that unbind can remove the click listener set on it.
   */
  private View view2131233052;

  /**
   * Keeps the rl_important_data row so that unbind can remove the click listener set on it.
   */
  private View view2131233045;

  @UiThread
  public NewInverterdevicedataActivity_ViewBinding(NewInverterdevicedataActivity target) {
    // Uses the decor view as the search root, so the views placed by setContentView are found. The
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInverterdevicedataActivity_ViewBinding(final NewInverterdevicedataActivity target,
      View source) {
    this.target = target;

    View view;
    // headerView is looked up as a plain View, so no class check is made on it.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_snValue, "field 'mTvSnValue'", TextView.class);
    target.mTvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'mTvPort'", TextView.class);
    target.mTvPortValue = Utils.findRequiredViewAsType(source, R.id.tv_portValue, "field 'mTvPortValue'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvModelValue = Utils.findRequiredViewAsType(source, R.id.tv_modelValue, "field 'mTvModelValue'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_Power, "field 'mTvPower'", TextView.class);
    target.mTvPwerValue = Utils.findRequiredViewAsType(source, R.id.tv_powerValue, "field 'mTvPwerValue'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvVersionValue = Utils.findRequiredViewAsType(source, R.id.tv_versionValue, "field 'mTvVersionValue'", TextView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    target.mTvModeValue = Utils.findRequiredViewAsType(source, R.id.tv_modeValue, "field 'mTvModeValue'", TextView.class);
    target.rvImportant = Utils.findRequiredViewAsType(source, R.id.rv_important, "field 'rvImportant'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.ivImportantData = Utils.findRequiredViewAsType(source, R.id.important_data_down, "field 'ivImportantData'", ImageView.class);
    target.ivOtherData = Utils.findRequiredViewAsType(source, R.id.other_data_down, "field 'ivOtherData'", ImageView.class);
    // This row is both stored in a field and given a listener, so the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.rl_other_data, "field 'rlOtherData' and method 'onClickListener'");
    target.rlOtherData = Utils.castView(view, R.id.rl_other_data, "field 'rlOtherData'", RelativeLayout.class);
    view2131233052 = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.mTvVersionValueComm = Utils.findRequiredViewAsType(source, R.id.tv_versionValue_comm, "field 'mTvVersionValueComm'", TextView.class);
    target.mLlComm = Utils.findRequiredViewAsType(source, R.id.llComm, "field 'mLlComm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_important_data, "field 'rlImportantMore' and method 'onClickListener'");
    target.rlImportantMore = Utils.castView(view, R.id.rl_important_data, "field 'rlImportantMore'", RelativeLayout.class);
    view2131233045 = view;
    // The important-data row gets the same kind of listener and calls the same handler, which
    // tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInverterdevicedataActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvSn = null;
    target.mTvSnValue = null;
    target.mTvPort = null;
    target.mTvPortValue = null;
    target.mTvModel = null;
    target.mTvModelValue = null;
    target.mTvPower = null;
    target.mTvPwerValue = null;
    target.mTvVersion = null;
    target.mTvVersionValue = null;
    target.mTvMode = null;
    target.mTvModeValue = null;
    target.rvImportant = null;
    target.rvOther = null;
    target.ivImportantData = null;
    target.ivOtherData = null;
    target.rlOtherData = null;
    target.tvNodata = null;
    target.mTvVersionValueComm = null;
    target.mLlComm = null;
    target.rlImportantMore = null;
    target.mSwipeRefresh = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131233052.setOnClickListener(null);
    view2131233052 = null;
    view2131233045.setOnClickListener(null);
    view2131233045 = null;
  }
}
