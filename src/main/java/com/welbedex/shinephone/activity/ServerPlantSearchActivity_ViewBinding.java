/*
 * Binds the search screen's header, two text inputs and button into the activity's fields, and
 * sends button clicks to toSearch through a debouncing listener. unbind clears the fields and
 * removes the listener, and fails if it runs twice.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerPlantSearchActivity_ViewBinding implements Unbinder {
  private ServerPlantSearchActivity target;

  private View view2131230897;

  @UiThread
  public ServerPlantSearchActivity_ViewBinding(ServerPlantSearchActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlantSearchActivity_ViewBinding(ServerPlantSearchActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.etPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'etPlantName'", EditText.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
    // The button is found once and then cast, so the same view fills btnSearch and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'toSearch'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    // Kept so unbind can remove the listener from this view.
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPlantSearchActivity target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.etPlantName = null;
    target.etCapacity = null;
    target.btnSearch = null;

    // Non-null here, because a missing button fails during construction.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
  }
}
