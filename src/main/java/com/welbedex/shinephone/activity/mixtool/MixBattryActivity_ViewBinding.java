/*
 * Connects MixBattryActivity's view fields and two click handlers to views in its layout, and
 * later clears them. The constructor fills eleven fields by id and routes clicks on ivLeft and
 * vErr to onViewClicked; unbind nulls those fields and detaches both listeners. Each instance can
 * be unbound only once.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.ui.WaveView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

public class MixBattryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MixBattryActivity target;

  /**
   * Kept only so unbind can remove these click listeners.
   */
  private View ivLeftView;
  private View vErrView;

  @UiThread
  public MixBattryActivity_ViewBinding(MixBattryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixBattryActivity_ViewBinding(MixBattryActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view is not of the stated type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mWaveview = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'mWaveview'", WaveView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mTvErrCode = Utils.findRequiredViewAsType(source, R.id.tvErrCode, "field 'mTvErrCode'", AutoFitTextViewTwo.class);
    target.mTvWarnCode = Utils.findRequiredViewAsType(source, R.id.tvWarnCode, "field 'mTvWarnCode'", AutoFitTextViewTwo.class);
    target.mTvBus = Utils.findRequiredViewAsType(source, R.id.tvBus, "field 'mTvBus'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'mTvCurrent'", TextView.class);
    target.mTvSOC = Utils.findRequiredViewAsType(source, R.id.tvSOC, "field 'mTvSOC'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tvTemp, "field 'mTvTemp'", TextView.class);
    target.mTvCV = Utils.findRequiredViewAsType(source, R.id.tvCV, "field 'mTvCV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    // Debounced, so rapid repeated taps are collapsed; both views call the same onViewClicked and
    // pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vErr, "method 'onViewClicked'");
    vErrView = view;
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
    MixBattryActivity target = this.target;
    // Prevents a double unbind, which would otherwise null fields of an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWaveview = null;
    target.mTvStatus = null;
    target.mRadioGroup = null;
    target.mTvErrCode = null;
    target.mTvWarnCode = null;
    target.mTvBus = null;
    target.mTvCurrent = null;
    target.mTvSOC = null;
    target.mTvTemp = null;
    target.mTvCV = null;

    // Listener removal drops the anonymous listeners that hold the target, letting the activity be
    // freed.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    vErrView.setOnClickListener(null);
    vErrView = null;
  }
}
