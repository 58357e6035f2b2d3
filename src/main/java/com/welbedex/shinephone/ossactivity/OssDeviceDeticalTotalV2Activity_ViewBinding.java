/*
 * Binds a device-detail activity's title, back icon, two recycler lists and a jump-link text from
 * a layout onto its fields, and sends clicks on the back icon and the jump text to its
 * onViewClicked handler. The constructor looks up and casts each view under a root view, keeping
 * private references to the two clickable views. unbind clears the fields and detaches both
 * listeners, and may be called only once.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssDeviceDeticalTotalV2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  private OssDeviceDeticalTotalV2Activity target;

  /**
   * Both private view fields exist only so unbind can remove their listeners.
   */
  private View viewIvLeft;

  private View viewTvJumpServer;

  @UiThread
  public OssDeviceDeticalTotalV2Activity_ViewBinding(OssDeviceDeticalTotalV2Activity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssDeviceDeticalTotalV2Activity_ViewBinding(final OssDeviceDeticalTotalV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // The back icon and jump text share onViewClicked, which has to tell them apart by view id;
    // repeated fast taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recycler views get no listeners here, so their adapters and item clicks are set up
    // elsewhere.
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'mRvDetail'", RecyclerView.class);
    target.mRvEdit = Utils.findRequiredViewAsType(source, R.id.rvEdit, "field 'mRvEdit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvJumpServer, "field 'mTvJumpServer' and method 'onViewClicked'");
    target.mTvJumpServer = Utils.castView(view, R.id.tvJumpServer, "field 'mTvJumpServer'", TextView.class);
    viewTvJumpServer = view;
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
    OssDeviceDeticalTotalV2Activity target = this.target;
    // A second call throws here because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mRvDetail = null;
    target.mRvEdit = null;
    target.mTvJumpServer = null;

    // Clearing listeners stops the views from holding the activity through the anonymous listener
    // classes.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvJumpServer.setOnClickListener(null);
    viewTvJumpServer = null;
  }
}
