/*
 * Binds the views of a ServerOrderDeticalActivity layout to the activity's fields and sends clicks
 * on eight of them to the activity's one onViewClicked handler. The constructors do all the
 * lookups: the one-argument form searches the window's decor view, and the two-argument form
 * searches any root it is given. Each required lookup throws with a message naming the field if
 * the id is missing or the view has the wrong type. unbind undoes the work: it nulls every field
 * it set, removes the eight listeners and drops its own references, and it may run only once per
 * binder.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ServerOrderDeticalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value means the bindings were
   * already cleared, which is how a second unbind call is detected.
   */
  private ServerOrderDeticalActivity target;

  /**
   * These eight fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been nulled. Each is set to the same view that is stored in the
   * matching activity field.
   */
  private View ivLeftView;
  private View tvRightView;
  private View llCallPhoneView;
  private View llTable4View;
  private View btnAppraise4View;
  private View inTitle0View;
  private View inTitle2View;
  private View inTitle3View;

  @UiThread
  public ServerOrderDeticalActivity_ViewBinding(ServerOrderDeticalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise none of the ids are found and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderDeticalActivity_ViewBinding(final ServerOrderDeticalActivity target, View source) {
    this.target = target;

    // Shared scratch variable for the views that need both a typed field and a listener: each is
    // looked up once, cast for the field, remembered, and then given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // The description names both the field and the method, so a missing ivLeft produces an error
    // that points at both uses.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled. Rapid taps on any of these eight views therefore cannot trigger
    // onViewClicked twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The view is cast to AutoFitTextView. If the layout uses another class under tvRight,
    // castView throws instead of returning a wrong type.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views without a listener are looked up and cast in one step. A mismatch
    // between the layout type and the requested class fails here at bind time, not later when the
    // field is used.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'mTvWorkTitle'", AutoFitTextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'mTvServiceType'", TextView.class);
    target.mTvHeadGDNumber = Utils.findRequiredViewAsType(source, R.id.tvHeadGDNumber, "field 'mTvHeadGDNumber'", TextView.class);
    target.mTvHeadEngineer = Utils.findRequiredViewAsType(source, R.id.tvHeadEngineer, "field 'mTvHeadEngineer'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCallPhone, "field 'mLlCallPhone' and method 'onViewClicked'");
    target.mLlCallPhone = Utils.castView(view, R.id.llCallPhone, "field 'mLlCallPhone'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Block 0 binds an icon, two line views, a title, down and up arrows, and then its customer,
    // time and remark text views. Blocks 1, 2, 2s2 and 3 below repeat the icon, lines, title and
    // arrow pattern.
    target.mIvIcon0 = Utils.findRequiredViewAsType(source, R.id.ivIcon0, "field 'mIvIcon0'", ImageView.class);
    // Line views are bound as plain View with no cast, so any view class under that id is
    // accepted.
    target.mLineUp01 = Utils.findRequiredView(source, R.id.lineUp01, "field 'mLineUp01'");
    target.mLineUp02 = Utils.findRequiredView(source, R.id.lineUp02, "field 'mLineUp02'");
    target.mTvTitle01 = Utils.findRequiredViewAsType(source, R.id.tvTitle01, "field 'mTvTitle01'", TextView.class);
    target.mIvDown0 = Utils.findRequiredViewAsType(source, R.id.ivDown0, "field 'mIvDown0'", ImageView.class);
    target.mIvUp0 = Utils.findRequiredViewAsType(source, R.id.ivUp0, "field 'mIvUp0'", ImageView.class);
    target.mTvCustomerName0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerName0, "field 'mTvCustomerName0'", TextView.class);
    target.mTvCustomerPhone0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone0, "field 'mTvCustomerPhone0'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    target.mTvNoteContent042 = Utils.findRequiredViewAsType(source, R.id.tvNoteContent042, "field 'mTvNoteContent042'", TextView.class);
    target.mTvDoorTime0 = Utils.findRequiredViewAsType(source, R.id.tvDoorTime0, "field 'mTvDoorTime0'", TextView.class);
    target.mTvRemarks0 = Utils.findRequiredViewAsType(source, R.id.tvRemarks0, "field 'mTvRemarks0'", TextView.class);
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'mIvIcon1'", ImageView.class);
    target.mLineUp11 = Utils.findRequiredView(source, R.id.lineUp11, "field 'mLineUp11'");
    target.mLineUp12 = Utils.findRequiredView(source, R.id.lineUp12, "field 'mLineUp12'");
    target.mTvTitle11 = Utils.findRequiredViewAsType(source, R.id.tvTitle11, "field 'mTvTitle11'", TextView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.ivDown1, "field 'mIvDown1'", ImageView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.ivUp1, "field 'mIvUp1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'mIvIcon2'", ImageView.class);
    target.mLineUp21 = Utils.findRequiredView(source, R.id.lineUp21, "field 'mLineUp21'");
    target.mLineUp22 = Utils.findRequiredView(source, R.id.lineUp22, "field 'mLineUp22'");
    target.mTvTitle21 = Utils.findRequiredViewAsType(source, R.id.tvTitle21, "field 'mTvTitle21'", TextView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.ivDown2, "field 'mIvDown2'", ImageView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.ivUp2, "field 'mIvUp2'", ImageView.class);
    // Block 2 also carries address, appointment and remarks text views, bound after its arrow
    // images.
    target.mTvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'mTvAddress2'", TextView.class);
    target.mTvAppointment2 = Utils.findRequiredViewAsType(source, R.id.tvAppointment2, "field 'mTvAppointment2'", TextView.class);
    target.mTvRemarks2 = Utils.findRequiredViewAsType(source, R.id.tvRemarks2, "field 'mTvRemarks2'", TextView.class);
    target.mIvIcon2s2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2s2, "field 'mIvIcon2s2'", ImageView.class);
    target.mLineUp2s21 = Utils.findRequiredView(source, R.id.lineUp2s21, "field 'mLineUp2s21'");
    target.mLineUp2s22 = Utils.findRequiredView(source, R.id.lineUp2s22, "field 'mLineUp2s22'");
    target.mTvTitle2s21 = Utils.findRequiredViewAsType(source, R.id.tvTitle2s21, "field 'mTvTitle2s21'", TextView.class);
    target.mIvDown2s2 = Utils.findRequiredViewAsType(source, R.id.ivDown2s2, "field 'mIvDown2s2'", ImageView.class);
    target.mIvUp2s2 = Utils.findRequiredViewAsType(source, R.id.ivUp2s2, "field 'mIvUp2s2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'mIvIcon3'", ImageView.class);
    target.mLineUp31 = Utils.findRequiredView(source, R.id.lineUp31, "field 'mLineUp31'");
    target.mLineUp32 = Utils.findRequiredView(source, R.id.lineUp32, "field 'mLineUp32'");
    target.mTvTitle31 = Utils.findRequiredViewAsType(source, R.id.tvTitle31, "field 'mTvTitle31'", TextView.class);
    target.mIvDown3 = Utils.findRequiredViewAsType(source, R.id.ivDown3, "field 'mIvDown3'", ImageView.class);
    target.mIvUp3 = Utils.findRequiredViewAsType(source, R.id.ivUp3, "field 'mIvUp3'", ImageView.class);
    // llTable4 is both a field and a click source, so it goes through the find, cast, remember and
    // listen sequence like the header views.
    view = Utils.findRequiredView(source, R.id.llTable4, "field 'mLlTable4' and method 'onViewClicked'");
    target.mLlTable4 = Utils.castView(view, R.id.llTable4, "field 'mLlTable4'", LinearLayout.class);
    llTable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation4 = Utils.findRequiredViewAsType(source, R.id.tvLocation4, "field 'mTvLocation4'", TextView.class);
    target.mTvFinishTime4 = Utils.findRequiredViewAsType(source, R.id.tvFinishTime4, "field 'mTvFinishTime4'", TextView.class);
    target.mTvFinishStatus4 = Utils.findRequiredViewAsType(source, R.id.tvFinishStatus4, "field 'mTvFinishStatus4'", TextView.class);
    target.mTvDeviceType4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceType4, "field 'mTvDeviceType4'", TextView.class);
    target.mTvDeviceSn4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn4, "field 'mTvDeviceSn4'", TextView.class);
    target.mTvScore4 = Utils.findRequiredViewAsType(source, R.id.tvScore4, "field 'mTvScore4'", TextView.class);
    target.mTvAppraise4 = Utils.findRequiredViewAsType(source, R.id.tvAppraise4, "field 'mTvAppraise4'", TextView.class);
    target.mTvRemarks4 = Utils.findRequiredViewAsType(source, R.id.tvRemarks4, "field 'mTvRemarks4'", TextView.class);
    // The appraise button is cast to Button. Its listener below also routes to onViewClicked,
    // alongside the other seven clickable views.
    view = Utils.findRequiredView(source, R.id.btnAppraise4, "field 'mBtnAppraise4' and method 'onViewClicked'");
    target.mBtnAppraise4 = Utils.castView(view, R.id.btnAppraise4, "field 'mBtnAppraise4'", Button.class);
    btnAppraise4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAppraise4 = Utils.findRequiredViewAsType(source, R.id.flAppraise4, "field 'mFlAppraise4'", FrameLayout.class);
    // The content views are bound as plain View and get no listener. Only the title views
    // inTitle0, inTitle2 and inTitle3 react to clicks.
    target.inContent0 = Utils.findRequiredView(source, R.id.inContent0, "field 'inContent0'");
    view = Utils.findRequiredView(source, R.id.inTitle0, "field 'inTitle0' and method 'onViewClicked'");
    // Stored without castView, so the field takes whatever view class the layout declares under
    // inTitle0.
    target.inTitle0 = view;
    inTitle0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inContent2 = Utils.findRequiredView(source, R.id.inContent2, "field 'inContent2'");
    view = Utils.findRequiredView(source, R.id.inTitle2, "field 'inTitle2' and method 'onViewClicked'");
    target.inTitle2 = view;
    inTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inContent3 = Utils.findRequiredView(source, R.id.inContent3, "field 'inContent3'");
    view = Utils.findRequiredView(source, R.id.inTitle3, "field 'inTitle3' and method 'onViewClicked'");
    target.inTitle3 = view;
    inTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups are plain, untyped views with no listener.
    target.mLineContent2 = Utils.findRequiredView(source, R.id.lineContent2, "field 'mLineContent2'");
    target.mLineContent4 = Utils.findRequiredView(source, R.id.lineContent4, "field 'mLineContent4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled through it below.
    ServerOrderDeticalActivity target = this.target;
    // A second call, or a call after the target was cleared, fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every view field on the activity reads null. Any code that touches these
    // fields after unbind gets a NullPointerException.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mTvWorkTitle = null;
    target.mTvGroupName = null;
    target.mTvServiceType = null;
    target.mTvHeadGDNumber = null;
    target.mTvHeadEngineer = null;
    target.mTvContact = null;
    target.mLlCallPhone = null;
    target.mIvIcon0 = null;
    target.mLineUp01 = null;
    target.mLineUp02 = null;
    target.mTvTitle01 = null;
    target.mIvDown0 = null;
    target.mIvUp0 = null;
    target.mTvCustomerName0 = null;
    target.mTvCustomerPhone0 = null;
    target.mTvCreateTime = null;
    target.mTvNoteContent042 = null;
    target.mTvDoorTime0 = null;
    target.mTvRemarks0 = null;
    target.mIvIcon1 = null;
    target.mLineUp11 = null;
    target.mLineUp12 = null;
    target.mTvTitle11 = null;
    target.mIvDown1 = null;
    target.mIvUp1 = null;
    target.mIvIcon2 = null;
    target.mLineUp21 = null;
    target.mLineUp22 = null;
    target.mTvTitle21 = null;
    target.mIvDown2 = null;
    target.mIvUp2 = null;
    target.mTvAddress2 = null;
    target.mTvAppointment2 = null;
    target.mTvRemarks2 = null;
    target.mIvIcon2s2 = null;
    target.mLineUp2s21 = null;
    target.mLineUp2s22 = null;
    target.mTvTitle2s21 = null;
    target.mIvDown2s2 = null;
    target.mIvUp2s2 = null;
    target.mIvIcon3 = null;
    target.mLineUp31 = null;
    target.mLineUp32 = null;
    target.mTvTitle31 = null;
    target.mIvDown3 = null;
    target.mIvUp3 = null;
    target.mLlTable4 = null;
    target.mTvLocation4 = null;
    target.mTvFinishTime4 = null;
    target.mTvFinishStatus4 = null;
    target.mTvDeviceType4 = null;
    target.mTvDeviceSn4 = null;
    target.mTvScore4 = null;
    target.mTvAppraise4 = null;
    target.mTvRemarks4 = null;
    target.mBtnAppraise4 = null;
    target.mFlAppraise4 = null;
    target.inContent0 = null;
    target.inTitle0 = null;
    target.inContent2 = null;
    target.inTitle2 = null;
    target.inContent3 = null;
    target.inTitle3 = null;
    target.mLineContent2 = null;
    target.mLineContent4 = null;

    // Removing each listener drops the anonymous listener, which captures the activity. Without
    // this, a view that outlives the activity would keep it reachable. The remembered views are
    // then nulled so the binder holds no views either.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llTable4View.setOnClickListener(null);
    llTable4View = null;
    btnAppraise4View.setOnClickListener(null);
    btnAppraise4View = null;
    inTitle0View.setOnClickListener(null);
    inTitle0View = null;
    inTitle2View.setOnClickListener(null);
    inTitle2View = null;
    inTitle3View.setOnClickListener(null);
    // Once this runs, the binder holds no references at all, and target being null marks it as
    // spent.
    inTitle3View = null;
  }
}
