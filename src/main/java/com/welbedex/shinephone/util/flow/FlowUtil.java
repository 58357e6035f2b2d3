package com.welbedex.shinephone.util.flow;

import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowMainBean;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the data-plan screens. */
public class FlowUtil {

    /** The dataloggers checked in the list. */
    public static List<FlowMainBean> getAllSelect(FlowMainAdapter adapter) {
        List<FlowMainBean> list = new ArrayList<>();
        for (FlowMainBean bean : adapter.getData()) {
            if (bean.isCheck()) list.add(bean);
        }
        return list;
    }
}
