/*
 * Binds a MixConfigTypeSelectActivity to its layout views with ButterKnife. It stores the title,
 * content, note, header and right-hand text in the activity's fields. The select and setting
 * buttons both report clicks to onViewClicked(View) with the clicked view, so the activity tells
 * them apart from that argument. unbind() nulls every field and detaches both listeners, and a
 * second call throws.
 */
package com.welbedex.shinephone.activity.mixtool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class MixConfigTypeSelectActivity_ViewBinding implements Unbinder {
  private MixConfigTypeSelectActivity target;

  /**
   * Keeps the select button for removing its listener in unbind().
   */
  private View view2131230898;

  /**
   * Keeps the setting button for the same purpose.
   */
  private View view2131230911;

  @UiThread
  public MixConfigTypeSelectActivity_ViewBinding(MixConfigTypeSelectActivity target) {
    // The decor view root means the activity's content view must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixConfigTypeSelectActivity_ViewBinding(final MixConfigTypeSelectActivity target, View source) {
    this.target = target;

    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
    // One lookup serves both the field and the listener; a missing id throws with this message.
    View view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
    target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view through so the shared handler can see which button was pressed.
        target.onViewClicked(v);
      }
    });
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'mTvContent1'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'mTvNote'", TextView.class);
    // Reuses the local view for the second button after the first has been saved in its own field.
    view = Utils.findRequiredView(source, R.id.btnSetting, "field 'mBtnSetting' and method 'onViewClicked'");
    target.mBtnSetting = Utils.castView(view, R.id.btnSetting, "field 'mBtnSetting'", Button.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixConfigTypeSelectActivity target = this.target;
    // Guards against a repeated unbind(), which would otherwise null fields of an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mBtnSelect = null;
    target.mTvContent1 = null;
    target.mTvNote = null;
    target.mBtnSetting = null;
    target.headerView = null;
    target.mTvRight = null;

    // Detach each listener before dropping the reference, so neither button keeps the activity
    // reachable.
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
