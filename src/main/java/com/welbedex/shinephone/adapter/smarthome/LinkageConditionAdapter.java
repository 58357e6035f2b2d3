/*
 * Shows linkage conditions as a multi-type list of add-button items and condition items. Each
 * condition item displays a grid-power title, a comparison text and selected or unselected
 * styling. Selection is kept in both nowSelectPosition and each bean's selected flag.
 * setNowSelectPosition clears the previous bean's flag and sets the new one. replaceData reapplies
 * the selection to the new list, falling back to position 0.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;

import java.util.Collection;
import java.util.List;

public class LinkageConditionAdapter extends BaseMultiItemQuickAdapter<LinkageConditionConfigBean,BaseViewHolder> {
	public static final int LINKAGE_CONDITION_ADD_ITEM = 1;
	public static final int LINKAGE_CONDITION_NORMAL_ITEM = 0;
	/**
	 * -1 means no item has been selected yet.
	 */
	private int nowSelectPosition = -1;
	private Context context;
	public LinkageConditionAdapter(Context context, List<LinkageConditionConfigBean> data) {
		super(data);
		addItemType(LINKAGE_CONDITION_ADD_ITEM, R.layout.item_linkage_add);
		addItemType(LINKAGE_CONDITION_NORMAL_ITEM,R.layout.item_linkage_condition_layout);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, LinkageConditionConfigBean item) {
		// Add-button items bind nothing, so their layout stays as inflated.
		if(item.getItemType() != LINKAGE_CONDITION_ADD_ITEM){
			String limitType = item.getLimitType();
			String limitValue = item.getLimitValue();
			boolean selected = item.isSelected();
			ConstraintLayout background = helper.getView(R.id.cl_condition_background);
			TextView tvTittle = helper.getView(R.id.tvLinkName);
			TextView tvCondition = helper.getView(R.id.tvCondition);
			ImageView ivEdit = helper.getView(R.id.iv_edit);

			if(selected){
				background.setBackgroundResource(R.drawable.linkage_blue_bg);
				tvCondition.setTextColor(ContextCompat.getColor(context,R.color.white1));
				tvTittle.setTextColor(ContextCompat.getColor(context,R.color.white1));
				ivEdit.setImageResource(R.drawable.edit_icon_white);
			}else {
				background.setBackgroundResource(R.drawable.shape_gray_stroke);
				tvCondition.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
				tvTittle.setTextColor(ContextCompat.getColor(context,R.color.content_bg_white));
				ivEdit.setImageResource(R.drawable.edit_icon);
			}
			// If either field is empty, the condition text is cleared. For example,
			// "greater" and "100" give " > 100 W "; any other type is shown as "=".
			if (!TextUtils.isEmpty(limitType) && !TextUtils.isEmpty(limitValue)) {
				String condition;
				switch (limitType) {
					case "greater":
						condition = " > " + limitValue + " W ";
	                    break;
					case "less":
						condition = " < " + limitValue + " W ";
	                    break;
					default:
						condition = " = " + limitValue + " W ";
						break;
				}
				tvCondition.setText(condition);
			} else {
				tvCondition.setText("");
			}
			// flag 1 selects the feed-to-grid power title; any other flag selects the grid draw
			// power title.
			tvTittle.setText(item.getFlag() == 1 ?  R.string.m馈回电网功率 : R.string.m电网取电功率);
			helper.addOnClickListener(R.id.flEdit);
		}

	}

	public int getNowSelectPosition() {
		return nowSelectPosition;
	}

	/**
	 * A position at or past the item count is ignored. The previous bean is unflagged only if its
	 * old index still lies in range.
	 */
	public void setNowSelectPosition(int position) {
		int itemCount = getItemCount();
		if(position < itemCount){
			try {
				if(nowSelectPosition != position){
					if (nowSelectPosition >= 0 && nowSelectPosition < getItemCount()){
						LinkageConditionConfigBean itemPre = getItem(nowSelectPosition);
						assert itemPre != null;
						itemPre.setSelected(false);
					}
					nowSelectPosition = position;
				}
				LinkageConditionConfigBean itemNow = getItem(nowSelectPosition);
				assert itemNow != null;
				// notifyDataSetChanged runs only when the flag actually changes, so repeating the
				// current position does not rebind the list. Exceptions from getItem are printed
				// and skipped.
				if(!itemNow.isSelected()){
					itemNow.setSelected(true);
					notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void replaceData(@NonNull Collection<? extends LinkageConditionConfigBean> newData) {
		super.replaceData(newData);
		// Keeps the old index if it fits the new list, else selects 0. For example, index 3 with a
		// two-item new list moves the selection to 0.
		int nowPos = 0;
		if(nowSelectPosition >=0 && nowSelectPosition < newData.size() ){
			nowPos = nowSelectPosition;
		}
		setNowSelectPosition(nowPos);
	}
}
