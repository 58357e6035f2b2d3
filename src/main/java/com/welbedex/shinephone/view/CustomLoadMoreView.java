/*
 * Points the list library's load-more footer at the app's own row layout.
 */
package com.welbedex.shinephone.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.welbedex.shinephone.R;

/** The app's "loading more" row. */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }
}
