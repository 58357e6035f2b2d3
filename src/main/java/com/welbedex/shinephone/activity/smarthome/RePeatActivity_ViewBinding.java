/*
 * Connects RePeatActivity's fields to the views of its layout and routes clicks on the back icon
 * and the save text to onViewClicked. The constructor looks up each view by id inside the source
 * view, checks its type and stores it in the activity's field. unbind reverses this by nulling
 * every field and detaching both click listeners. The binding keeps a reference to the activity
 * until unbind runs, and unbind may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.SelectorItemGroup;

public class RePeatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private RePeatActivity target;

  /**
   * Kept so unbind can still detach the click listeners after the activity's fields have been
   * nulled.
   */
  private View ivLeftView;

  private View tvRightView;

  @UiThread
  public RePeatActivity_ViewBinding(RePeatActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePeatActivity_ViewBinding(final RePeatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.sigOnetime = Utils.findRequiredViewAsType(source, R.id.sigOnetime, "field 'sigOnetime'", SelectorItemGroup.class);
    target.sigEveryday = Utils.findRequiredViewAsType(source, R.id.sigEveryday, "field 'sigEveryday'", SelectorItemGroup.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.sigMon = Utils.findRequiredViewAsType(source, R.id.sigMon, "field 'sigMon'", SelectorItemGroup.class);
    target.sigTue = Utils.findRequiredViewAsType(source, R.id.sigTue, "field 'sigTue'", SelectorItemGroup.class);
    target.sigWed = Utils.findRequiredViewAsType(source, R.id.sigWed, "field 'sigWed'", SelectorItemGroup.class);
    target.sigThu = Utils.findRequiredViewAsType(source, R.id.sigThu, "field 'sigThu'", SelectorItemGroup.class);
    target.sigFri = Utils.findRequiredViewAsType(source, R.id.sigFri, "field 'sigFri'", SelectorItemGroup.class);
    target.sigSat = Utils.findRequiredViewAsType(source, R.id.sigSat, "field 'sigSat'", SelectorItemGroup.class);
    target.sigSun = Utils.findRequiredViewAsType(source, R.id.sigSun, "field 'sigSun'", SelectorItemGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePeatActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.sigOnetime = null;
    target.sigEveryday = null;
    target.tvText = null;
    target.sigMon = null;
    target.sigTue = null;
    target.sigWed = null;
    target.sigThu = null;
    target.sigFri = null;
    target.sigSat = null;
    target.sigSun = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
