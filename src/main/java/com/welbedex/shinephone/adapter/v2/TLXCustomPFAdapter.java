package com.welbedex.shinephone.adapter.v2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TLXCusPFBean;

import java.util.List;

/** The points of a custom PF curve: each row edits its load percentage and power factor in place. */
public class TLXCustomPFAdapter extends BaseQuickAdapter<TLXCusPFBean, BaseViewHolder> {

    public TLXCustomPFAdapter(int layoutResId, List<TLXCusPFBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TLXCusPFBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        bind(helper.getView(R.id.etPowerPer), item.getPowerPer(), text -> item.setPowerPer(text));
        bind(helper.getView(R.id.etPowerPoint), item.getPowerPoint(), text -> item.setPowerPoint(text));
    }

    private interface Setter {
        void set(String text);
    }

    /** Shows the value and writes what is typed back to the row's point (the previous row's watcher is dropped). */
    private void bind(EditText et, String value, Setter setter) {
        Object old = et.getTag();
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
        et.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.set(s.toString());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }
}
