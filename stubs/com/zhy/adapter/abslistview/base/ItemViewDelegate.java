// Stand-in for baseAdapter by zhy (not served by any registry): one row type of a list adapter: its layout, which items it takes, how it fills a row.
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
