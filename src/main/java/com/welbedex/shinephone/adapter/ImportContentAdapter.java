/*
 * Binds grid cells of imported content, one cell per list item, and colours header cells
 * differently from data cells. The grid width comes from the row field, or a fixed 4 when not
 * everything is shown.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ImportContentBean;

import java.util.List;

public class ImportContentAdapter extends BaseQuickAdapter<ImportContentBean, BaseViewHolder> {

    private int row = -1;
    private int col = -1;
    private boolean isShowAll = true;

    public ImportContentAdapter(@LayoutRes int layoutResId, @Nullable List<ImportContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImportContentBean item) {
        TextView tv = helper.getView(R.id.tvGridContent);
        tv.setText(item.getText());

        //首行和首列使用标题颜色，未显示全部时按4列计算
        int nowPos = helper.getAdapterPosition();
        int col = !isShowAll ? 4 : row;
        // With width 4, position 8 gives 8 % 4 = 0 (first cell of a line) and position 2 gives 2 /
        // 4 = 0 (first line), so both take the title colour; position 5 gives 1 and 1 and takes
        // the value colour. When isShowAll is true, setRow() must have been given a nonzero value,
        // because row is used as the divisor.
        int color = nowPos % col == 0 || nowPos / col == 0 ? R.color.max_main_text_content : R.color.inver_value;
        tv.setTextColor(ContextCompat.getColor(mContext,color));
    }

    public void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public boolean isShowAll(){
        return isShowAll;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setCol(int col) {
        this.col = col;
    }
}
