package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Base of the multi-type lists whose rows go into the screen shots of a page. */
public abstract class ScreenShootBaseMultiItemBaseAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public ScreenShootBaseMultiItemBaseAdapter(List<T> data) {
        super(data);
    }
}
