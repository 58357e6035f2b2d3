// Stand-in for baseAdapter by zhy (not served by any registry): one row type of a MultiItemTypeAdapter: its layout, which items it takes, how it fills a row.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
