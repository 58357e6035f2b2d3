/*
 * Connects OssUserManagerEditActivity's annotated fields to views found by id under a root view,
 * which by default is the window's decor view. Clicks on the OK button go to onViewClicked through
 * a debouncing listener. unbind clears every bound field and the click listener; a second call
 * throws IllegalStateException because target is already null.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class OssUserManagerEditActivity_ViewBinding implements Unbinder {
  private OssUserManagerEditActivity target;

  private View btnOkView;

  @UiThread
  public OssUserManagerEditActivity_ViewBinding(OssUserManagerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssUserManagerEditActivity_ViewBinding(final OssUserManagerEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // and the field types must match.
    target.mTvValueSn = Utils.findRequiredViewAsType(source, R.id.tvValueSn, "field 'mTvValueSn'", TextView.class);
    target.mEtValueAlias = Utils.findRequiredViewAsType(source, R.id.etValueAlias, "field 'mEtValueAlias'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btnOk, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssUserManagerEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvValueSn = null;
    target.mEtValueAlias = null;
    target.mBtnOk = null;
    target.headerView = null;

    // The listener is removed before the view reference is dropped, so the button no longer refers
    // to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
