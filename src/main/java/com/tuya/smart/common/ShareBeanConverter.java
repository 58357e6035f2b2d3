/*
 * Converts personal-share beans into home SDK beans. Each bean conversion first serializes the
 * source with fastjson and parses the text into the target type, so fields with matching JSON
 * names copy over. Explicit setters then fill fields whose names differ. Device lists are rebuilt
 * element by element because their element types differ. The list methods apply the single-bean
 * conversions in input order.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.personal.bean.DevShareBean;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShareBeanConverter {
    /**
     * Round-trips the bean through JSON for matching fields, then replaces devices with a
     * hand-built list. The source devices list must be non-null.
     */
    public static ShareSentUserDetailBean convertSentUserDetail(UserShareInfoBean userShareInfoBean) {
        String json = JSON.toJSONString(userShareInfoBean);
        ShareSentUserDetailBean shareSentUserDetailBean = JSON.parseObject(json, ShareSentUserDetailBean.class);
        shareSentUserDetailBean.setDevices(convertDevices(userShareInfoBean.getDevices()));
        return shareSentUserDetailBean;
    }

    /**
     * Same steps as the sent-side conversion, applied to a received share. The devices list again
     * must be non-null.
     */
    public static ShareReceivedUserDetailBean convertReceivedUserDetail(UserReceivedShareInfoBean userReceivedShareInfoBean) {
        String json = JSON.toJSONString(userReceivedShareInfoBean);
        ShareReceivedUserDetailBean shareReceivedUserDetailBean = JSON.parseObject(json, ShareReceivedUserDetailBean.class);
        shareReceivedUserDetailBean.setDevices(convertDevices(userReceivedShareInfoBean.getDevices()));
        return shareReceivedUserDetailBean;
    }

    /**
     * Returns a new list in source order, and an empty input gives an empty list. A null list
     * throws when the loop starts. id maps to devId and name to deviceName, and the other fields
     * keep their names.
     */
    private static List<DeviceShareBean> convertDevices(List<DevShareBean> devices) {
        List<DeviceShareBean> list = new ArrayList<>();
        for (DevShareBean shareBean : devices) {
            DeviceShareBean deviceBean = new DeviceShareBean();
            deviceBean.setDevId(shareBean.getId());
            deviceBean.setDeviceName(shareBean.getName());
            deviceBean.setHomeName(shareBean.getHomeName());
            deviceBean.setIconUrl(shareBean.getIconUrl());
            deviceBean.setRoom(shareBean.getRoom());
            deviceBean.setShare(shareBean.isShare());
            deviceBean.setTempShare(shareBean.isTempShare());
            list.add(deviceBean);
        }
        return list;
    }

    /**
     * remarkName is set twice, first from name and then from memberName, so memberName is the
     * value kept. gid must be non-null because intValue is called on it, and a gid outside int
     * range wraps on narrowing.
     */
    public static SharedUserInfoBean convertPerson(PersonBean personBean) {
        String json = JSON.toJSONString(personBean);
        SharedUserInfoBean userInfoBean = JSON.parseObject(json, SharedUserInfoBean.class);
        userInfoBean.setRemarkName(personBean.getName());
        userInfoBean.setMemeberId(personBean.getId());
        userInfoBean.setUserName(personBean.getUsername());
        userInfoBean.setHomeId(personBean.getGid().intValue());
        userInfoBean.setRemarkName(personBean.getMemberName());
        userInfoBean.setIconUrl(personBean.getHeadPic());
        return userInfoBean;
    }

    /**
     * Only the head picture and the name need mapping by hand here; all other fields rely on
     * matching JSON names.
     */
    public static SharedUserInfoBean convertSharer(SharerInfoBean sharerInfoBean) {
        String json = JSON.toJSONString(sharerInfoBean);
        SharedUserInfoBean userInfoBean = JSON.parseObject(json, SharedUserInfoBean.class);
        userInfoBean.setIconUrl(sharerInfoBean.getHeadPic());
        userInfoBean.setRemarkName(sharerInfoBean.getName());
        return userInfoBean;
    }

    /**
     * Converts each person in order with convertPerson, so every element must meet that method's
     * gid rule. A null list throws.
     */
    public static List<SharedUserInfoBean> convertPersonList(List<PersonBean> personBeanList) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (PersonBean bean : personBeanList) {
            SharedUserInfoBean sharedUserInfoBean = convertPerson(bean);
            list.add(sharedUserInfoBean);
        }
        return list;
    }

    /**
     * The source id becomes the member id, and receivedName becomes the remark name.
     */
    public static  SharedUserInfoBean convertReceivedShare(UserReceivedShareBean userReceivedShareBean) {
        String json = JSON.toJSONString(userReceivedShareBean);
        SharedUserInfoBean userInfoBean = JSON.parseObject(json, SharedUserInfoBean.class);
        userInfoBean.setMemeberId(userReceivedShareBean.getId());
        userInfoBean.setRemarkName(userReceivedShareBean.getReceivedName());
        return userInfoBean;
    }

    /**
     * Maps each received share in order through convertReceivedShare. A null list throws.
     */
    public static List<SharedUserInfoBean> convertReceivedShareList(List<UserReceivedShareBean> userReceivedShareBeanList) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (UserReceivedShareBean bean : userReceivedShareBeanList) {
            SharedUserInfoBean sharedUserInfoBean = convertReceivedShare(bean);
            list.add(sharedUserInfoBean);
        }
        return list;
    }

    /**
     * Unlike convertPerson, gid is passed to setHomeId without an intValue call. remarkName comes
     * only from name.
     */
    public static SharedUserInfoBean convertDevShareUser(DevShareUserBean devShareUserBean) {
        String json = JSON.toJSONString(devShareUserBean);
        SharedUserInfoBean sharedUserInfoBean = JSON.parseObject(json, SharedUserInfoBean.class);
        sharedUserInfoBean.setMemeberId(devShareUserBean.getId());
        sharedUserInfoBean.setIconUrl(devShareUserBean.getHeadPic());
        sharedUserInfoBean.setRemarkName(devShareUserBean.getName());
        sharedUserInfoBean.setUserName(devShareUserBean.getUsername());
        sharedUserInfoBean.setHomeId(devShareUserBean.getGid());
        return  sharedUserInfoBean;
    }

    /**
     * Maps each share user in order through convertDevShareUser. An empty list yields an empty
     * result.
     */
    public static List<SharedUserInfoBean> convertDevShareUserList(List<DevShareUserBean> devShareUserBeanList) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (DevShareUserBean devShareUserBean : devShareUserBeanList) {
            SharedUserInfoBean sharedUserInfoBean = convertDevShareUser(devShareUserBean);
            list.add(sharedUserInfoBean);
        }
        return list;
    }
}
