/*
 * Post-processes an OssDeviceManagerBean whose pagers each group device records under one server.
 * setUserUrl and getAllDevice stamp each record with its pager's server id, and getAllDevice also
 * stamps the server URL and flattens every pager's records into one list.
 * getAllDeviceBeanByServerId appends a later result's records onto an earlier bean, pager by
 * pager, and getAllNums adds up the per-pager counters. All of them change the given objects in
 * place rather than building copies of the records.
 */
package com.welbedex.shinephone.util.v2;

import com.welbedex.shinephone.bean.ossv3.OssDeviceManagerBean;

import java.util.ArrayList;
import java.util.List;

public class OssDeviceManagerUtils {


    /**
     * Returns the same bean it was given; a null bean, null pagers or a null record list are each
     * skipped.
     */
    public static OssDeviceManagerBean setUserUrl(OssDeviceManagerBean bean) {
        if (bean != null) {
            List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
            if (pagers != null) {
                for (OssDeviceManagerBean.Pager pager : pagers) {
                    int serverId = pager.getServerId();
                    List<OssDeviceManagerBean.Pager.Data> datas = pager.getDatas();
                    if (datas != null) {
                        for (OssDeviceManagerBean.Pager.Data data : datas) {
                            data.setServerDataId(serverId);
                        }
                    }
                }
            }
        }
        return bean;
    }


    /**
     * Returns null for a null bean and an empty list when pagers is null. Example: pager A (server
     * 1, 2 records) and pager B (server 2, 3 records) give a list of 5, the first two stamped with
     * id 1 and A's URL.
     */
    public static List<OssDeviceManagerBean.Pager.Data> getAllDevice(OssDeviceManagerBean bean) {
        List<OssDeviceManagerBean.Pager.Data> datas=null;
        if (bean == null) {
            return datas;
        }
        List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
        datas = new ArrayList<>();
        if (pagers != null) {
            for (OssDeviceManagerBean.Pager pager : pagers) {
                int serverId = pager.getServerId();
                List<OssDeviceManagerBean.Pager.Data> datas1 = pager.getDatas();
                if (datas1 != null) {
                    for (OssDeviceManagerBean.Pager.Data data : datas1) {
                        data.setServerDataId(serverId);
                        data.setServerUrl(pager.getServerUrl());
                    }
                    // The result holds the same Data objects as the pagers, so later changes to
                    // either are seen in both.
                    datas.addAll(datas1);
                }
            }
        }
        return datas;
    }

    /**
     * Merges by position: pager i of now is appended to pager i of pre, so now must have at least
     * as many pagers as pre, in the same server order, and pre's record lists must be non-null.
     * pre is changed and returned; if either bean is null the other is returned unchanged.
     */
    public static OssDeviceManagerBean getAllDeviceBeanByServerId(OssDeviceManagerBean pre,OssDeviceManagerBean now) {
        if (pre == null) {
            return now;
        }
        if (now == null) {
            return pre;
        }
        List<OssDeviceManagerBean.Pager> preDataBeanList = pre.getPagers();
        List<OssDeviceManagerBean.Pager> nowDataBeanList = now.getPagers();
        // Example: pre pager 0 holds 10 records and now pager 0 holds 5, so pre pager 0 ends with
        // 15 and now's empty or null lists add nothing.
        for (int i = 0; i < preDataBeanList.size(); i++) {
            List<OssDeviceManagerBean.Pager.Data> preDataBeanList1 = preDataBeanList.get(i).getDatas();
            List<OssDeviceManagerBean.Pager.Data> noWDataBeanList1 = nowDataBeanList.get(i).getDatas();
            if (noWDataBeanList1 != null && noWDataBeanList1.size() > 0) {
                preDataBeanList1.addAll(noWDataBeanList1);
            }
        }

        return pre;
    }

    /**
     * Returns null for a null bean; otherwise pagers and every pager's Nums must be non-null.
     */
    public static OssDeviceManagerBean.Pager.Nums getAllNums(OssDeviceManagerBean bean) {
        OssDeviceManagerBean.Pager.Nums nums=null;
        if (bean == null) {
            return nums;
        }

        List<OssDeviceManagerBean.Pager> pagers = bean.getPagers();
        nums = new OssDeviceManagerBean.Pager.Nums();
        // Each counter field of the new Nums gets every pager's value added to it, so onlineNum
        // values of 3 and 4 add 7 to the starting value.
        for (OssDeviceManagerBean.Pager pager : pagers) {
            OssDeviceManagerBean.Pager.Nums nums1 = pager.getNums();
            nums.setFaultNum(nums1.getFaultNum() + nums.getFaultNum());
            nums.setLostNum(nums1.getLostNum() + nums.getLostNum());
            nums.setOnlineNum(nums1.getOnlineNum() + nums.getOnlineNum());
            nums.setWaitNum(nums1.getWaitNum() + nums.getWaitNum());
            nums.setTotalNum(nums1.getTotalNum() + nums.getTotalNum());
            nums.setChargeNum(nums1.getChargeNum() + nums.getChargeNum());
            nums.setDischargeNum(nums1.getDischargeNum() + nums.getDischargeNum());
            nums.setOfflineNum(nums1.getOfflineNum() + nums.getOfflineNum());
            nums.setNullNum(nums1.getNullNum() + nums.getNullNum());
        }
        return nums;
    }
}
