/*
 * Binds the views of an OssJKV2Activity layout to that activity's fields and routes taps on
 * fourteen of those views to the activity's single onViewClicked method. The one-argument
 * constructor takes the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up each id under the root, casts the view where the field
 * has a narrower type, and keeps each clickable view in a field of its own after attaching a
 * debouncing listener to it. unbind must run once after construction: it nulls every activity
 * field the constructor set, detaches each listener it added, and throws if called a second time.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.AutofitTextViewThree;

public class OssJKV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that bindings
   * were already cleared, so it must be set before any lookup can fail.
   */
  private OssJKV2Activity target;

  /**
   * These fields hold the same fourteen views that received click listeners, kept apart from the
   * activity's fields so unbind can still reach them and detach the listeners after it has nulled
   * the activity's references.
   */
  private View ivLeftView;
  private View ivRightView;
  private View vWarnView;
  private View vPlantTitleView;
  private View llPlantOnNumView;
  private View llPlantErrorNumView;
  private View llPlantOffNumView;
  private View vDeviceTitleView;
  private View vDeviceOnlineView;
  private View vDeviceErrorView;
  private View vUserTitleView;
  private View vOrderTitleView;
  private View ivSearchView;
  private View llNewMsgView;

  /**
   * Searches the whole window hierarchy, so the activity's content view must already be set when
   * this runs; otherwise the first required lookup fails and the constructor throws.
   */
  @UiThread
  public OssJKV2Activity_ViewBinding(OssJKV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * description names the field (and the click method where there is one) in that error. Later
   * fields are then left unset.
   */
  @UiThread
  public OssJKV2Activity_ViewBinding(final OssJKV2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, since it must be both cast into the
    // activity field and kept uncast for listener removal.
    View view;
    // findRequiredViewAsType does the lookup and cast in one step and is used for views that only
    // need a field and no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Clickable views take two steps instead: a plain lookup whose error text mentions both the
    // field and onViewClicked, then a checked cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // The listener is an anonymous class that captures target, so the view keeps a reference to
    // the activity until unbind clears the listener. Debouncing drops a second tap that arrives
    // before the first one's handling has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners call the same method with the tapped view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Bound for field access only; taps on it reach no handler from this class.
    target.mIvLeftSize = Utils.findRequiredViewAsType(source, R.id.ivLeftSize, "field 'mIvLeftSize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Scroll container, header and outer layout are bound for the activity to use directly; none
    // of them gets a listener here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    // mVWarn is typed as plain View, so no castView step is needed; the found view goes straight
    // into the field.
    view = Utils.findRequiredView(source, R.id.vWarn, "field 'mVWarn' and method 'onViewClicked'");
    target.mVWarn = view;
    vWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Warning icon, count and label sit beside the clickable vWarn view but have no listeners of
    // their own, so a tap on them only reaches the handler if vWarn covers them.
    target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.ivWarn, "field 'mIvWarn'", ImageView.class);
    target.mTvWarnNum = Utils.findRequiredViewAsType(source, R.id.tvWarnNum, "field 'mTvWarnNum'", TextView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'mTvWarn'", TextView.class);
    // Plant section title: the same pattern as vWarn, an untyped view stored both in the activity
    // and in vPlantTitleView.
    view = Utils.findRequiredView(source, R.id.vPlantTitle, "field 'mVPlantTitle' and method 'onViewClicked'");
    target.mVPlantTitle = view;
    vPlantTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPlantTitleNote = Utils.findRequiredViewAsType(source, R.id.tvPlantTitleNote, "field 'mTvPlantTitleNote'", TextView.class);
    target.mIvPlantTitleMore = Utils.findRequiredViewAsType(source, R.id.ivPlantTitleMore, "field 'mIvPlantTitleMore'", ImageView.class);
    // Several number fields use AutoFitTextViewTwo or AutofitTextViewThree; a layout view of
    // another class makes the cast throw here.
    target.mTvPlantNum = Utils.findRequiredViewAsType(source, R.id.tvPlantNum, "field 'mTvPlantNum'", AutoFitTextViewTwo.class);
    // Lottie animation view, bound for the activity to drive; nothing here starts or stops it.
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mTvTodayEle = Utils.findRequiredViewAsType(source, R.id.tvTodayEle, "field 'mTvTodayEle'", AutoFitTextView.class);
    target.mTvTotalEle = Utils.findRequiredViewAsType(source, R.id.tvTotalEle, "field 'mTvTotalEle'", AutofitTextViewThree.class);
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'mTvMonthMoney'", AutoFitTextViewTwo.class);
    target.mTvTotleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotleMoney, "field 'mTvTotleMoney'", AutofitTextViewThree.class);
    target.mTvAllPower = Utils.findRequiredViewAsType(source, R.id.tvAllPower, "field 'mTvAllPower'", TextView.class);
    target.mLlEnergy = Utils.findRequiredViewAsType(source, R.id.llEnergy, "field 'mLlEnergy'", LinearLayout.class);
    // The on, error and off plant counts each pair a text field with a clickable LinearLayout;
    // only the layouts get listeners.
    target.mTvPlantOnNum = Utils.findRequiredViewAsType(source, R.id.tvPlantOnNum, "field 'mTvPlantOnNum'", AutoFitTextViewTwo.class);
    // Typed as LinearLayout, so this one goes through castView, unlike the plain View title
    // fields.
    view = Utils.findRequiredView(source, R.id.llPlantOnNum, "field 'mLlPlantOnNum' and method 'onViewClicked'");
    target.mLlPlantOnNum = Utils.castView(view, R.id.llPlantOnNum, "field 'mLlPlantOnNum'", LinearLayout.class);
    llPlantOnNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPlantErrorNum = Utils.findRequiredViewAsType(source, R.id.tvPlantErrorNum, "field 'mTvPlantErrorNum'", AutoFitTextViewTwo.class);
    view = Utils.findRequiredView(source, R.id.llPlantErrorNum, "field 'mLlPlantErrorNum' and method 'onViewClicked'");
    target.mLlPlantErrorNum = Utils.castView(view, R.id.llPlantErrorNum, "field 'mLlPlantErrorNum'", LinearLayout.class);
    llPlantErrorNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPlantOffNum = Utils.findRequiredViewAsType(source, R.id.tvPlantOffNum, "field 'mTvPlantOffNum'", AutoFitTextViewTwo.class);
    view = Utils.findRequiredView(source, R.id.llPlantOffNum, "field 'mLlPlantOffNum' and method 'onViewClicked'");
    target.mLlPlantOffNum = Utils.castView(view, R.id.llPlantOffNum, "field 'mLlPlantOffNum'", LinearLayout.class);
    llPlantOffNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container of the three plant status rows; bound without a listener.
    target.mLlPlantStatus = Utils.findRequiredViewAsType(source, R.id.llPlantStatus, "field 'mLlPlantStatus'", LinearLayout.class);
    // Device section title, clickable like the plant title.
    view = Utils.findRequiredView(source, R.id.vDeviceTitle, "field 'mVDeviceTitle' and method 'onViewClicked'");
    target.mVDeviceTitle = view;
    vDeviceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDeviceTitleNote = Utils.findRequiredViewAsType(source, R.id.tvDeviceTitleNote, "field 'mTvDeviceTitleNote'", TextView.class);
    target.mIvDeviceTitleMore = Utils.findRequiredViewAsType(source, R.id.ivDeviceTitleMore, "field 'mIvDeviceTitleMore'", ImageView.class);
    target.mTvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'mTvDeviceNum'", AutoFitTextViewTwo.class);
    // Online and error device areas are clickable views; the icons and texts bound after them are
    // not.
    view = Utils.findRequiredView(source, R.id.vDeviceOnline, "field 'mVDeviceOnline' and method 'onViewClicked'");
    target.mVDeviceOnline = view;
    vDeviceOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vDeviceError, "field 'mVDeviceError' and method 'onViewClicked'");
    target.mVDeviceError = view;
    vDeviceErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvDeviceOnline = Utils.findRequiredViewAsType(source, R.id.ivDeviceOnline, "field 'mIvDeviceOnline'", ImageView.class);
    target.mTvDeviceOnlineTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceOnlineTitle, "field 'mTvDeviceOnlineTitle'", AutoFitTextViewTwo.class);
    target.mTvDeviceOnlineNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceOnlineNum, "field 'mTvDeviceOnlineNum'", AutoFitTextViewTwo.class);
    target.mIvDeviceError = Utils.findRequiredViewAsType(source, R.id.ivDeviceError, "field 'mIvDeviceError'", ImageView.class);
    target.mTvDeviceErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvDeviceErrorTitle, "field 'mTvDeviceErrorTitle'", AutoFitTextViewTwo.class);
    target.mTvDeviceErrorNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceErrorNum, "field 'mTvDeviceErrorNum'", AutoFitTextViewTwo.class);
    // User section title, clickable; its note, arrow and count below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.vUserTitle, "field 'mVUserTitle' and method 'onViewClicked'");
    target.mVUserTitle = view;
    vUserTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvUserTitleNote = Utils.findRequiredViewAsType(source, R.id.tvUserTitleNote, "field 'mTvUserTitleNote'", TextView.class);
    target.mIvUserTitleMore = Utils.findRequiredViewAsType(source, R.id.ivUserTitleMore, "field 'mIvUserTitleMore'", ImageView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'mTvUserNum'", AutoFitTextViewTwo.class);
    // Order section title, the last of the clickable section headers.
    view = Utils.findRequiredView(source, R.id.vOrderTitle, "field 'mVOrderTitle' and method 'onViewClicked'");
    target.mVOrderTitle = view;
    vOrderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvOrderTitleNote = Utils.findRequiredViewAsType(source, R.id.tvOrderTitleNote, "field 'mTvOrderTitleNote'", TextView.class);
    target.mIvOrderTitleMore = Utils.findRequiredViewAsType(source, R.id.ivOrderTitleMore, "field 'mIvOrderTitleMore'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'mTvOrderNum'", AutoFitTextViewTwo.class);
    // Search icon, the final ImageView with a listener; it shares onViewClicked with the other
    // thirteen clickable views.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ConstraintLayout Group objects set the visibility of the views they reference, so the
    // activity can show or hide a whole section through one field each.
    target.mGroupWarn = Utils.findRequiredViewAsType(source, R.id.groupWarn, "field 'mGroupWarn'", Group.class);
    target.mGroupPlant = Utils.findRequiredViewAsType(source, R.id.groupPlant, "field 'mGroupPlant'", Group.class);
    target.mGroupDevice = Utils.findRequiredViewAsType(source, R.id.groupDevice, "field 'mGroupDevice'", Group.class);
    target.mGroupUser = Utils.findRequiredViewAsType(source, R.id.groupUser, "field 'mGroupUser'", Group.class);
    target.mGroupOrder = Utils.findRequiredViewAsType(source, R.id.groupOrder, "field 'mGroupOrder'", Group.class);
    // Swipe-to-refresh container; its refresh listener is not set here.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // Message row: the only clickable view whose activity field lacks the m prefix; the error text
    // uses the name llNewMsg as written.
    view = Utils.findRequiredView(source, R.id.llNewMsg, "field 'llNewMsg' and method 'onViewClicked'");
    target.llNewMsg = Utils.castView(view, R.id.llNewMsg, "field 'llNewMsg'", LinearLayout.class);
    llNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.tvNewContent, "field 'tvNewContent'", TextView.class);
    target.tvNewNote = Utils.findRequiredViewAsType(source, R.id.tvNewNote, "field 'tvNewNote'", TextView.class);
    target.ivNewsPoint = Utils.findRequiredViewAsType(source, R.id.ivNewsPoint, "field 'ivNewsPoint'", ImageView.class);
    target.llNoteContainer = Utils.findRequiredViewAsType(source, R.id.llNoteContainer, "field 'llNoteContainer'", LinearLayout.class);
    // Last binding; any view added to the constructor needs a matching null in unbind, and a
    // clickable one also needs a field here plus a listener removal.
    target.recycleViewGD = Utils.findRequiredViewAsType(source, R.id.recycleViewGD, "field 'recycleViewGD'", RecyclerView.class);
  }

  /**
   * CallSuper requires overrides to call this, since it alone clears the activity fields and
   * listeners set above.
   */
  @Override
  @CallSuper
  public void unbind() {
    OssJKV2Activity target = this.target;
    // A second call, or any call after a failed clear, throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call, even if a step below throws.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity no
    // longer holds references to the bound view hierarchy.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mIvLeftSize = null;
    target.mIvRight = null;
    target.scrollView = null;
    target.mRelativeLayout1 = null;
    target.mHeaderView = null;
    target.mVWarn = null;
    target.mIvWarn = null;
    target.mTvWarnNum = null;
    target.mTvWarn = null;
    target.mVPlantTitle = null;
    target.mTvPlantTitleNote = null;
    target.mIvPlantTitleMore = null;
    target.mTvPlantNum = null;
    target.mAnimationView = null;
    target.mTvTodayEle = null;
    target.mTvTotalEle = null;
    target.mTvMonthMoney = null;
    target.mTvTotleMoney = null;
    target.mTvAllPower = null;
    target.mLlEnergy = null;
    target.mTvPlantOnNum = null;
    target.mLlPlantOnNum = null;
    target.mTvPlantErrorNum = null;
    target.mLlPlantErrorNum = null;
    target.mTvPlantOffNum = null;
    target.mLlPlantOffNum = null;
    target.mLlPlantStatus = null;
    target.mVDeviceTitle = null;
    target.mTvDeviceTitleNote = null;
    target.mIvDeviceTitleMore = null;
    target.mTvDeviceNum = null;
    target.mVDeviceOnline = null;
    target.mVDeviceError = null;
    target.mIvDeviceOnline = null;
    target.mTvDeviceOnlineTitle = null;
    target.mTvDeviceOnlineNum = null;
    target.mIvDeviceError = null;
    target.mTvDeviceErrorTitle = null;
    target.mTvDeviceErrorNum = null;
    target.mVUserTitle = null;
    target.mTvUserTitleNote = null;
    target.mIvUserTitleMore = null;
    target.mTvUserNum = null;
    target.mVOrderTitle = null;
    target.mTvOrderTitleNote = null;
    target.mIvOrderTitleMore = null;
    target.mTvOrderNum = null;
    target.mIvSearch = null;
    target.mGroupWarn = null;
    target.mGroupPlant = null;
    target.mGroupDevice = null;
    target.mGroupUser = null;
    target.mGroupOrder = null;
    target.mSwipeRefresh = null;
    target.llNewMsg = null;
    target.tvNewContent = null;
    target.tvNewNote = null;
    target.ivNewsPoint = null;
    target.llNoteContainer = null;
    target.recycleViewGD = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // and nulling the stored view drops this binding's own reference to it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    vWarnView.setOnClickListener(null);
    vWarnView = null;
    vPlantTitleView.setOnClickListener(null);
    vPlantTitleView = null;
    llPlantOnNumView.setOnClickListener(null);
    llPlantOnNumView = null;
    llPlantErrorNumView.setOnClickListener(null);
    llPlantErrorNumView = null;
    llPlantOffNumView.setOnClickListener(null);
    llPlantOffNumView = null;
    vDeviceTitleView.setOnClickListener(null);
    vDeviceTitleView = null;
    vDeviceOnlineView.setOnClickListener(null);
    vDeviceOnlineView = null;
    vDeviceErrorView.setOnClickListener(null);
    vDeviceErrorView = null;
    vUserTitleView.setOnClickListener(null);
    vUserTitleView = null;
    vOrderTitleView.setOnClickListener(null);
    vOrderTitleView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // Last of the fourteen listener removals; each must match a setOnClickListener call in the
    // constructor, or a view keeps its listener and its reference to the activity.
    llNewMsgView.setOnClickListener(null);
    llNewMsgView = null;
  }
}
