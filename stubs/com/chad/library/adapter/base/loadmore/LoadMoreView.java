// Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry): the row shown while the next page loads.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
    /** Layout of the row shown at the end of the list while a load-more request runs. */
    public abstract int getLayoutId();
}
