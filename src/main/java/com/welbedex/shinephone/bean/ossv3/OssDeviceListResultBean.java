/*
 * Wraps one server answer: a result code, a message, and obj, which holds a list of
 * OssDeviceAllBean rows and pageSizeCount. Only getters exist, so obj, its list and msg are null
 * when absent and the int fields read 0.
 */
package com.welbedex.shinephone.bean.ossv3;

import com.welbedex.shinephone.bean.OssDeviceAllBean;

import java.util.List;

/** A page of the installer's devices of one type, and the number of pages. */
public class OssDeviceListResultBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private List<OssDeviceAllBean> deviceDataList;
        private int pageSizeCount;

        public List<OssDeviceAllBean> getDeviceDataList() {
            return deviceDataList;
        }

        public int getPageSizeCount() {
            return pageSizeCount;
        }
    }
}
