/*
 * Binds the views of an AirConditionActivity layout to that activity's fields and sends clicks on
 * ten of them to its onViewClicked method, using ButterKnife's helper classes. The constructor
 * finds each required view by resource id under a source view, casts it where the field is typed,
 * and stores it in the activity. For each clickable view it also installs a debouncing click
 * listener. It keeps its own reference to each clickable view, so that unbind can later detach
 * those listeners. unbind undoes all of this once, and a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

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
import com.welbedex.shinephone.view.AmountView;

public class AirConditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and unbind's own check reads
   * null as bindings already cleared.
   */
  private AirConditionActivity target;

  /**
   * These View fields hold only the views that got click listeners, because unbind must reach each
   * one again to remove its listener, and some of them have no field in the activity.
   */
  private View ivLeftView;

  private View rlColdView;

  private View rlWindView;

  private View closeMaskView;

  private View llSettingView;

  private View llOnoffView;

  private View rlDirShangxiaView;

  private View rlLockView;

  private View rlSleepView;

  private View llRecordView;

  @UiThread
  public AirConditionActivity_ViewBinding(AirConditionActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window; the activity's content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirConditionActivity_ViewBinding(final AirConditionActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes only into the error that Utils.findRequiredView raises when the
    // id is missing from the layout; this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView raises an error if the view found is not an ImageView, so the layout and field
    // types must agree.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Every listener in this constructor forwards the clicked view to the same onViewClicked, so
    // the activity must tell sources apart by their id; DebouncingOnClickListener drops rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvAirCondition = Utils.findRequiredViewAsType(source, R.id.rv_air_condition, "field 'rvAirCondition'", RecyclerView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.tvCold = Utils.findRequiredViewAsType(source, R.id.tvCold, "field 'tvCold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cold, "field 'rlCold' and method 'onViewClicked'");
    target.rlCold = Utils.castView(view, R.id.rl_cold, "field 'rlCold'", RelativeLayout.class);
    rlColdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget type under this id is accepted.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.ivWind = Utils.findRequiredViewAsType(source, R.id.iv_wind, "field 'ivWind'", ImageView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wind, "field 'rlWind' and method 'onViewClicked'");
    target.rlWind = Utils.castView(view, R.id.rl_wind, "field 'rlWind'", RelativeLayout.class);
    rlWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShangxia = Utils.findRequiredViewAsType(source, R.id.iv_shangxia, "field 'ivShangxia'", ImageView.class);
    target.tvShangxia = Utils.findRequiredViewAsType(source, R.id.tv_shangxia, "field 'tvShangxia'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.ivSleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'ivSleep'", ImageView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.ivOnoff = Utils.findRequiredViewAsType(source, R.id.iv_onoff, "field 'ivOnoff'", ImageView.class);
    target.srlPull = Utils.findRequiredViewAsType(source, R.id.srl_pull, "field 'srlPull'", SwipeRefreshLayout.class);
    target.tvOnoff = Utils.findRequiredViewAsType(source, R.id.tv_onoff, "field 'tvOnoff'", TextView.class);
    // The field is typed View, so no cast is done; note the resource id differs from the field
    // name maskView.
    view = Utils.findRequiredView(source, R.id.close_mask_view, "field 'maskView' and method 'onViewClicked'");
    target.maskView = view;
    closeMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    // This view and the ones after it are bound only for clicks: the activity gets no field, so
    // llSettingView and its siblings are the sole references kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_onoff, "method 'onViewClicked'");
    llOnoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dir_shangxia, "method 'onViewClicked'");
    rlDirShangxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lock, "method 'onViewClicked'");
    rlLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sleep, "method 'onViewClicked'");
    rlSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    llRecordView = view;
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
    // Reading target into a local and clearing the field before anything else makes a second call
    // fail the null check instead of running the clearing steps twice.
    AirConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each activity field to null lets the bound views be collected while the activity
    // object still lives; any later access to these fields reads null.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvAirCondition = null;
    target.linearlayout = null;
    target.amountView = null;
    target.tvStatus = null;
    target.ivMode = null;
    target.tvCold = null;
    target.rlCold = null;
    target.v = null;
    target.ivWind = null;
    target.tvWind = null;
    target.rlWind = null;
    target.ivShangxia = null;
    target.tvShangxia = null;
    target.ivLock = null;
    target.tvLock = null;
    target.ivSleep = null;
    target.tvSleep = null;
    target.ivOnoff = null;
    target.srlPull = null;
    target.tvOnoff = null;
    target.maskView = null;
    target.linearlayout1 = null;
    target.ivAnim = null;

    // Removing each listener drops the anonymous listener objects, which capture the activity
    // through the final target parameter, so a view that outlives the activity no longer holds it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlColdView.setOnClickListener(null);
    rlColdView = null;
    rlWindView.setOnClickListener(null);
    rlWindView = null;
    closeMaskView.setOnClickListener(null);
    closeMaskView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llOnoffView.setOnClickListener(null);
    llOnoffView = null;
    rlDirShangxiaView.setOnClickListener(null);
    rlDirShangxiaView = null;
    rlLockView.setOnClickListener(null);
    rlLockView = null;
    rlSleepView.setOnClickListener(null);
    rlSleepView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
