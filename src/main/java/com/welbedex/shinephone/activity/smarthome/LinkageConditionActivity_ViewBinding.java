/*
 * Connects LinkageConditionActivity to its layout. The constructor finds each view by id under a
 * root view and stores it in the matching activity field. It also sends clicks on eight views to
 * the activity's single onViewClicked, which switches on the view id. unbind undoes this by
 * nulling the activity's fields and removing the click listeners from the eight stored views,
 * after which the binding cannot be used again.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class LinkageConditionActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  private LinkageConditionActivity target;

  /**
   * Each clickable view is kept so that unbind can remove the listener set on it.
   */
  private View view2131231783;

  private View view2131234031;

  private View view2131234554;

  private View view2131232507;

  private View view2131232492;

  private View view2131232043;

  private View view2131232042;

  private View view2131230895;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  @UiThread
  public LinkageConditionActivity_ViewBinding(LinkageConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkageConditionActivity_ViewBinding(LinkageConditionActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field when a view with that id is
    // missing or of the wrong type. The layout and the activity fields must therefore stay in
    // step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // Clickable views are found once, cast into the activity field, and also kept in a field here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131231783 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so fast
    // repeat taps reach onViewClicked only once. The same handler serves every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", AutoFitTextView.class);
    view2131234031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.etPower = Utils.findRequiredViewAsType(source, R.id.et_power, "field 'etPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_type, "field 'tvLimitType' and method 'onViewClicked'");
    target.tvLimitType = Utils.castView(view, R.id.tv_limit_type, "field 'tvLimitType'", TextView.class);
    view2131234554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.etMintime = Utils.findRequiredViewAsType(source, R.id.et_mintime, "field 'etMintime'", EditText.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.etMaxtime = Utils.findRequiredViewAsType(source, R.id.et_maxtime, "field 'etMaxtime'", EditText.class);
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    view = Utils.findRequiredView(source, R.id.ll_import_select, "field 'llImport' and method 'onViewClicked'");
    target.llImport = Utils.castView(view, R.id.ll_import_select, "field 'llImport'", LinearLayout.class);
    view2131232507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImport = Utils.findRequiredViewAsType(source, R.id.tv_import_select, "field 'tvImport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_export_select, "field 'llExport' and method 'onViewClicked'");
    target.llExport = Utils.castView(view, R.id.ll_export_select, "field 'llExport'", LinearLayout.class);
    view2131232492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExport = Utils.findRequiredViewAsType(source, R.id.tv_export_select, "field 'tvExport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_min_time_status, "field 'ivMinStatus' and method 'onViewClicked'");
    target.ivMinStatus = Utils.castView(view, R.id.iv_min_time_status, "field 'ivMinStatus'", ImageView.class);
    view2131232043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_max_time_status, "field 'ivMaxStatus' and method 'onViewClicked'");
    target.ivMaxStatus = Utils.castView(view, R.id.iv_max_time_status, "field 'ivMaxStatus'", ImageView.class);
    view2131232042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    view2131230895 = view;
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
    LinkageConditionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views after unbinding.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.v1 = null;
    target.textview = null;
    target.etPower = null;
    target.tvLimitType = null;
    target.v2 = null;
    target.etMintime = null;
    target.v3 = null;
    target.etMaxtime = null;
    target.v4 = null;
    target.llImport = null;
    target.tvImport = null;
    target.llExport = null;
    target.tvExport = null;
    target.ivMinStatus = null;
    target.ivMaxStatus = null;

    // Each anonymous listener holds target, so detaching it removes the view's hold on the
    // activity. Nulling the field then drops this binding's hold on the view.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131234031.setOnClickListener(null);
    view2131234031 = null;
    view2131234554.setOnClickListener(null);
    view2131234554 = null;
    view2131232507.setOnClickListener(null);
    view2131232507 = null;
    view2131232492.setOnClickListener(null);
    view2131232492 = null;
    view2131232043.setOnClickListener(null);
    view2131232043 = null;
    view2131232042.setOnClickListener(null);
    view2131232042 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
