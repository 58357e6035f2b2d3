/*
 * Binds ServiceFragment's views from an inflated layout and clears them again. The constructor
 * looks up each required id in source and stores it in the fragment's fields. It also gives nine
 * clickable views a debouncing listener that forwards to target.onViewClicked, so a single handler
 * tells clicks apart by the view it receives. Those nine views are kept here so unbind can detach
 * their listeners; four of them (advisory, book, video, product) have no field in the fragment at
 * all. unbind may run only once after the constructor, since a second call throws.
 */
package com.welbedex.shinephone.fragment;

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
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.youth.banner.Banner;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private ServiceFragment target;

  /**
   * Each of the nine View fields that follow holds a clickable view only so unbind can remove its
   * listener. The listener captures target, so leaving it attached would keep the fragment
   * reachable from the view.
   */
  private View viewRepair;

  private View viewFlow;

  private View viewQuestion;

  private View viewCustomer;

  private View viewAddService;

  /**
   * This field and the three after it back views that are bound only for their clicks; the
   * fragment gets no reference to them.
   */
  private View viewAdvisory;

  private View viewBook;

  private View viewVideo;

  private View viewProduct;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class, so a view of another type under this
    // id fails here too.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A single local is reused for every clickable view: it is stored in the fragment field (if
    // any), kept in the matching field here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.v_repair, "field 'vRepair' and method 'onViewClicked'");
    target.vRepair = view;
    viewRepair = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener. All nine listeners
        // call the same method, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.ivRepair = Utils.findRequiredViewAsType(source, R.id.iv_repair, "field 'ivRepair'", ImageView.class);
    target.tvMyRepair = Utils.findRequiredViewAsType(source, R.id.tv_my_repair, "field 'tvMyRepair'", AutofitTextViewThree.class);
    target.tvRepairEmpty = Utils.findRequiredViewAsType(source, R.id.tv_repair_empty, "field 'tvRepairEmpty'", TextView.class);
    target.tvRepairStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_status, "field 'tvRepairStatus'", TextView.class);
    target.tvRepairItem = Utils.findRequiredViewAsType(source, R.id.tv_repair_item, "field 'tvRepairItem'", TextView.class);
    // Dividers are bound as plain View with no cast, since the fragment only needs their
    // visibility or layout.
    target.vRepairDivider = Utils.findRequiredView(source, R.id.v_repair_advisory_divider, "field 'vRepairDivider'");
    target.tvAdvisoryEmpty = Utils.findRequiredViewAsType(source, R.id.tv_advisory_empty, "field 'tvAdvisoryEmpty'", TextView.class);
    target.tvAdvisoryItem = Utils.findRequiredViewAsType(source, R.id.tv_advisory_item, "field 'tvAdvisoryItem'", TextView.class);
    target.vFlowDivider = Utils.findRequiredView(source, R.id.v_flow_divider, "field 'vFlowDivider'");
    view = Utils.findRequiredView(source, R.id.v_flow, "field 'vFlow' and method 'onViewClicked'");
    target.vFlow = view;
    viewFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlowTittle = Utils.findRequiredViewAsType(source, R.id.tv_flow_tittle, "field 'tvFlowTittle'", AutofitTextViewThree.class);
    target.tvFlowContent = Utils.findRequiredViewAsType(source, R.id.tv_flow_content, "field 'tvFlowContent'", AutofitTextViewThree.class);
    target.ivFlowPic = Utils.findRequiredViewAsType(source, R.id.iv_flow_pic, "field 'ivFlowPic'", ImageView.class);
    target.vVerticalDivider = Utils.findRequiredView(source, R.id.v_vertical_divider, "field 'vVerticalDivider'");
    view = Utils.findRequiredView(source, R.id.v_question, "field 'vQuestion' and method 'onViewClicked'");
    target.vQuestion = view;
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionTittle = Utils.findRequiredViewAsType(source, R.id.tv_question_tittle, "field 'tvQuestionTittle'", AutofitTextViewThree.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", AutofitTextViewThree.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.ivQuestionPic = Utils.findRequiredViewAsType(source, R.id.iv_question_pic, "field 'ivQuestionPic'", ImageView.class);
    target.vCustomerDivider = Utils.findRequiredView(source, R.id.v_customer_divider, "field 'vCustomerDivider'");
    view = Utils.findRequiredView(source, R.id.v_customer, "field 'vCustomer' and method 'onViewClicked'");
    target.vCustomer = view;
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerTittle = Utils.findRequiredViewAsType(source, R.id.tv_customer_tittle, "field 'tvCustomerTittle'", AutofitTextViewThree.class);
    target.tvCustomerContent = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tvCustomerContent'", AutofitTextViewThree.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.ivCustomerPic = Utils.findRequiredViewAsType(source, R.id.iv_customer_pic, "field 'ivCustomerPic'", ImageView.class);
    // Looked up once as a plain View for the listener and the field here, then cast separately for
    // the fragment's LinearLayout field.
    view = Utils.findRequiredView(source, R.id.ll_add_service, "field 'llAddService' and method 'onViewClicked'");
    target.llAddService = Utils.castView(view, R.id.ll_add_service, "field 'llAddService'", LinearLayout.class);
    viewAddService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.v_advisory, "method 'onViewClicked'");
    viewAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book, "method 'onViewClicked'");
    viewBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product, "method 'onViewClicked'");
    viewProduct = view;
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
    // The field is copied to a local and nulled before any clearing, so a repeated call finds null
    // and throws instead of clearing twice.
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the destroyed view
    // tree.
    target.tvTitle = null;
    target.headerView = null;
    target.banner = null;
    target.vRepair = null;
    target.ivRepair = null;
    target.tvMyRepair = null;
    target.tvRepairEmpty = null;
    target.tvRepairStatus = null;
    target.tvRepairItem = null;
    target.vRepairDivider = null;
    target.tvAdvisoryEmpty = null;
    target.tvAdvisoryItem = null;
    target.vFlowDivider = null;
    target.vFlow = null;
    target.tvFlowTittle = null;
    target.tvFlowContent = null;
    target.ivFlowPic = null;
    target.vVerticalDivider = null;
    target.vQuestion = null;
    target.tvQuestionTittle = null;
    target.tvQuestionContent = null;
    target.llQuestion = null;
    target.ivQuestionPic = null;
    target.vCustomerDivider = null;
    target.vCustomer = null;
    target.tvCustomerTittle = null;
    target.tvCustomerContent = null;
    target.llCustomer = null;
    target.ivCustomerPic = null;
    target.llAddService = null;

    // Each listener is removed while the view reference is still held; nulling the field first
    // would leave no way to reach the view.
    viewRepair.setOnClickListener(null);
    viewRepair = null;
    viewFlow.setOnClickListener(null);
    viewFlow = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewAddService.setOnClickListener(null);
    viewAddService = null;
    viewAdvisory.setOnClickListener(null);
    viewAdvisory = null;
    viewBook.setOnClickListener(null);
    viewBook = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
  }
}
