/*
 * Puts the views from an OssJKDeviceList3Activity layout into the activity's fields and sends
 * clicks on five of them to its onClick; unbind clears both. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it. For each clickable view it keeps
 * its own reference for later listener removal. These views are the list and table icons, the
 * search, status and device-type rows, three text views, a plain main container and four
 * RecyclerViews. unbind may run only once; a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssJKDeviceList3Activity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks this binding as already released.
     */
    private OssJKDeviceList3Activity target;

    /**
     * Private references to the five clickable views, kept so unbind can remove their listeners.
     */
    private View view2131231788;
    private View view2131231921;
    private View view2131232377;
    private View view2131232387;
    private View view2131232304;

    @UiThread
    public OssJKDeviceList3Activity_ViewBinding(OssJKDeviceList3Activity target) {
        // Uses the decor view as the search root, so setContentView must have run before this
        // binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssJKDeviceList3Activity_ViewBinding(final OssJKDeviceList3Activity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        // If the view is missing or has the wrong type, the quoted field and method names appear
        // in the thrown error.
        view = Utils.findRequiredView(source, R.id.ivList, "field 'mIvList' and method 'onClick'");
        target.mIvList = Utils.castView(view, R.id.ivList, "field 'mIvList'", ImageView.class);
        view2131231788 = view;
        // Every listener in this class forwards to the same onClick, so that method has to branch
        // on the clicked view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTable, "field 'mIvTable' and method 'onClick'");
        target.mIvTable = Utils.castView(view, R.id.ivTable, "field 'mIvTable'", ImageView.class);
        view2131231921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        view2131232377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four RecyclerViews are only stored here; adapters and layout managers are left to
        // the activity.
        target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
        target.mTvStatusType = Utils.findRequiredViewAsType(source, R.id.tvStatusType, "field 'mTvStatusType'", AutoFitTextView.class);
        target.mTvStatusCount = Utils.findRequiredViewAsType(source, R.id.tvStatusCount, "field 'mTvStatusCount'", AutoFitTextView.class);
        target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llStatus, "field 'mLlStatus' and method 'onClick'");
        target.mLlStatus = Utils.castView(view, R.id.llStatus, "field 'mLlStatus'", LinearLayout.class);
        view2131232387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_Main is stored as a plain View, so no type is checked for it.
        target.ll_Main = Utils.findRequiredView(source, R.id.ll_Main, "field 'll_Main'");
        target.mRvMainHeader = Utils.findRequiredViewAsType(source, R.id.rvMainHeader, "field 'mRvMainHeader'", RecyclerView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'mRvMain'", RecyclerView.class);
        // This row gets a click listener but no field on the activity, so the reference below is
        // the only one the binding keeps.
        view = Utils.findRequiredView(source, R.id.llDeviceType, "method 'onClick'");
        view2131232304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OssJKDeviceList3Activity target = this.target;
        // A second unbind fails here right away instead of throwing a NullPointerException further
        // down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means this binding counts as released even if a later step throws.
        this.target = null;

        // Setting each field to null tells the activity's code that the views are gone after
        // unbind.
        target.headerView = null;
        target.mIvList = null;
        target.mIvTable = null;
        target.llSearch = null;
        target.mRvSort = null;
        target.mTvStatusType = null;
        target.mTvStatusCount = null;
        target.mTvDeviceType = null;
        target.mLlStatus = null;
        target.ll_Main = null;
        target.mRvMainHeader = null;
        target.mRvList = null;
        target.mRvMain = null;

        // All five listeners are removed, including the device-type row's, which the activity
        // holds no field for. This drops the captured activity from views that may still be alive.
        view2131231788.setOnClickListener(null);
        view2131231788 = null;
        view2131231921.setOnClickListener(null);
        view2131231921 = null;
        view2131232377.setOnClickListener(null);
        view2131232377 = null;
        view2131232387.setOnClickListener(null);
        view2131232387 = null;
        view2131232304.setOnClickListener(null);
        view2131232304 = null;
    }
}
