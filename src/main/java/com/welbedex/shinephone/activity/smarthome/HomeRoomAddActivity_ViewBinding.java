/*
 * Wires the room-add screen's views into HomeRoomAddActivity's fields and sends clicks from seven
 * views to its single onViewClicked handler. The two-argument constructor looks up each view by id
 * in the source view and assigns it to the activity. For clickable views it also keeps a private
 * reference and attaches a debouncing listener. The one-argument constructor uses the activity
 * window's decor view as the source. unbind reverses this: it clears every activity field,
 * detaches the seven listeners, drops the private references, and may be called only once per
 * binding.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.support.constraint.Guideline;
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

public class HomeRoomAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which also marks this binding
   * as cleared.
   */
  private HomeRoomAddActivity target;

  /**
   * Private references to the clickable views, kept so unbind can still remove their listeners
   * after it has nulled the activity's fields.
   */
  private View ivLeftView;

  private View tvRightView;

  private View ivRoomImgSelectView;

  private View ivRoomImg1View;

  private View ivRoomImg2View;

  private View ivRoomImg3View;

  private View tvDefautedView;

  @UiThread
  public HomeRoomAddActivity_ViewBinding(HomeRoomAddActivity target) {
    // Searching from the decor view covers the whole window content, so every id looked up below
    // must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRoomAddActivity_ViewBinding(final HomeRoomAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the field,
    // stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a renamed or removed id fails here at bind time
    // rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutoFitTextView.class);
    // The description names both the field and the click method, so a failure message points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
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
    target.guideLeft15 = Utils.findRequiredViewAsType(source, R.id.guideLeft15, "field 'guideLeft15'", Guideline.class);
    target.guideRight15 = Utils.findRequiredViewAsType(source, R.id.guideRight15, "field 'guideRight15'", Guideline.class);
    target.barRoom = Utils.findRequiredViewAsType(source, R.id.barRoom, "field 'barRoom'", Barrier.class);
    // viewName, viewSelect and the viewImg fields are bound as plain View with no cast, so their
    // layout type can change without touching this code.
    target.viewName = Utils.findRequiredView(source, R.id.viewName, "field 'viewName'");
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", TextView.class);
    target.etNameValue = Utils.findRequiredViewAsType(source, R.id.etNameValue, "field 'etNameValue'", EditText.class);
    target.viewSelect = Utils.findRequiredView(source, R.id.viewSelect, "field 'viewSelect'");
    target.tvNoteSelect = Utils.findRequiredViewAsType(source, R.id.tvNoteSelect, "field 'tvNoteSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImgSelect, "field 'ivRoomImgSelect' and method 'onViewClicked'");
    target.ivRoomImgSelect = Utils.castView(view, R.id.ivRoomImgSelect, "field 'ivRoomImgSelect'", ImageView.class);
    ivRoomImgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewImg2 = Utils.findRequiredView(source, R.id.viewImg2, "field 'viewImg2'");
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tvNote1, "field 'tvNote1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImg1, "field 'ivRoomImg1' and method 'onViewClicked'");
    target.ivRoomImg1 = Utils.castView(view, R.id.ivRoomImg1, "field 'ivRoomImg1'", ImageView.class);
    ivRoomImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewImg3 = Utils.findRequiredView(source, R.id.viewImg3, "field 'viewImg3'");
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tvNote2, "field 'tvNote2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImg2, "field 'ivRoomImg2' and method 'onViewClicked'");
    target.ivRoomImg2 = Utils.castView(view, R.id.ivRoomImg2, "field 'ivRoomImg2'", ImageView.class);
    ivRoomImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewImg4 = Utils.findRequiredView(source, R.id.viewImg4, "field 'viewImg4'");
    target.tvNote3 = Utils.findRequiredViewAsType(source, R.id.tvNote3, "field 'tvNote3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRoomImg3, "field 'ivRoomImg3' and method 'onViewClicked'");
    target.ivRoomImg3 = Utils.castView(view, R.id.ivRoomImg3, "field 'ivRoomImg3'", ImageView.class);
    ivRoomImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_defauted and the field name tvDefauted differ; the id, not the field name,
    // decides which view is bound.
    view = Utils.findRequiredView(source, R.id.tv_defauted, "field 'tvDefauted' and method 'onViewClicked'");
    target.tvDefauted = Utils.castView(view, R.id.tv_defauted, "field 'tvDefauted'", TextView.class);
    tvDefautedView = view;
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
    HomeRoomAddActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding is already marked as spent
    // when the rest of the teardown runs.
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree; the activity must not
    // touch these fields after unbind.
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.headerView = null;
    target.guideLeft15 = null;
    target.guideRight15 = null;
    target.barRoom = null;
    target.viewName = null;
    target.tvNameTitle = null;
    target.etNameValue = null;
    target.viewSelect = null;
    target.tvNoteSelect = null;
    target.ivRoomImgSelect = null;
    target.viewImg2 = null;
    target.tvNote1 = null;
    target.ivRoomImg1 = null;
    target.viewImg3 = null;
    target.tvNote2 = null;
    target.ivRoomImg2 = null;
    target.viewImg4 = null;
    target.tvNote3 = null;
    target.ivRoomImg3 = null;
    target.tvDefauted = null;

    // Listeners are removed through the private references because the activity's fields were just
    // set to null; each anonymous listener holds the activity, so detaching it breaks the link
    // from the view back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRoomImgSelectView.setOnClickListener(null);
    ivRoomImgSelectView = null;
    ivRoomImg1View.setOnClickListener(null);
    ivRoomImg1View = null;
    ivRoomImg2View.setOnClickListener(null);
    ivRoomImg2View = null;
    ivRoomImg3View.setOnClickListener(null);
    ivRoomImg3View = null;
    tvDefautedView.setOnClickListener(null);
    tvDefautedView = null;
  }
}
