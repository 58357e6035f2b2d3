/*
 * Static helpers over the default Realm that store and read the app's local records: the logged-in
 * user, notices, server URLs, plant devices, login history and smart-home device order. Each
 * method opens Realm.getDefaultInstance() and runs its query, doing writes inside
 * executeTransaction. Every exception is caught and printed, and the method then returns null, an
 * empty string or nothing instead of throwing. The current user is the UserBean row with
 * primarykey 0, and getUserName feeds its account name into notice storage and lookup, so notices
 * are kept per account. queryUrl reads a URL cached in Cons before trying the database, and addUrl
 * fills that cache.
 */
package com.welbedex.shinephone.sqlite;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.realm.UrlBean;
import com.welbedex.shinephone.bean.smarthome.HomeDevSortBean;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;
import com.welbedex.shinephone.bean.v2.LoginHistoryBean;
import com.welbedex.shinephone.util.Cons;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.util.LogUtil;

/**
 * @explain Realm操作工具类
 */
public class RealmUtils {
    /**
     * 获取用户名
     *
     * @return
     */
    public static String getUserName() {
        // Starts empty, so when queryUserBean finds no current user, the exception from
        // getAccountName is caught and an empty name is returned.
        String userName = "";
        try {
            UserBean userBean = queryUserBean();
            userName = userBean.getAccountName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }

    public static String getUserId() {
        // Same fallback as getUserName: when no current user is stored, the returned id stays
        // empty.
        String userId = "";
        try {
            UserBean userBean = queryUserBean();
            userId = userBean.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * 添加通知
     */
    public static void addNoticeExtraBean(@NotNull NoticeExtraBean extraBean) {
        try {
            //设置相关用户名
            extraBean.setUserName(getUserName());
            LogUtil.i("addNoticeExtraBean" + extraBean.toString());
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // The managed copy returned by copyToRealm is not used further; only the stored
                // row matters.
                NoticeExtraBean copyToRealm = realm.copyToRealm(extraBean);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过type查询通知
     *
     * @param type
     * @return
     */
    public static List<NoticeExtraBean> queryNoticesByType(int type) {
        List<NoticeExtraBean> noticeBeanList = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            String userName = getUserName();
            // Only notices that belong to the current account and have the given type match.
            RealmResults<NoticeExtraBean> noticeBeans = mRealm.where(NoticeExtraBean.class).equalTo("userName", userName).equalTo("type", type).findAll();
            LogUtil.i("queryNoticesByType:" + noticeBeans.toString());
            //根据时间排序
            noticeBeans = noticeBeans.sort("date", Sort.DESCENDING);
            noticeBeanList = mRealm.copyFromRealm(noticeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if any step threw, otherwise a list that may be empty.
        return noticeBeanList;
    }

    /**
     * 删除通Type对应的的通知
     */
    public static void deleteNoticesByType(int type) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            String userName = getUserName();
            // The query runs outside the transaction, and the matching rows are deleted inside it.
            RealmResults<NoticeExtraBean> noticeBeans = mRealm.where(NoticeExtraBean.class).equalTo("userName", userName).equalTo("type", type).findAll();
            LogUtil.i("deleteNoticesByType:" + noticeBeans.toString());
            mRealm.executeTransaction(realm -> {
                noticeBeans.deleteAllFromRealm();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加UserBean
     */
    public static void addUserBean(@NotNull UserBean userName) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // insertOrUpdate writes the bean and updates the row that shares its primary key, if
            // one exists.
            mRealm.executeTransaction(realm -> realm.insertOrUpdate(userName));
            LogUtil.i("addUserBean:" + userName.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除UserBean
     */
    private static void deleteUserBean() {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Matches every stored UserBean, not only the current one.
            RealmResults<UserBean> noticeBeans = mRealm.where(UserBean.class).findAll();
            LogUtil.i("deleteUserBean:" + noticeBeans.toString());
            mRealm.executeTransaction(realm -> noticeBeans.deleteAllFromRealm());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询当前登录用户
     */
    public static UserBean queryUserBean() {
        UserBean userName = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // The current user is the row whose primarykey is 0; null is returned when no such row
            // exists or the query fails.
            userName = mRealm.where(UserBean.class).equalTo("primarykey", 0).findFirst();
            LogUtil.i("queryUserBean:" + userName.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }

    /**
     * 查询全部用户
     */
    public static List<UserBean> queryUserBeans() {
        List<UserBean> userBeanList = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // All stored users, detached with copyFromRealm; null if the query throws.
            RealmResults<UserBean> userBeans = mRealm.where(UserBean.class).findAll();
            LogUtil.i("queryUserBean:" + userBeans.toString());
            userBeanList = mRealm.copyFromRealm(userBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userBeanList;
    }

    /**
     * 插入地址Bean
     *
     * @param url
     */
    public static void addUrl(String url) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Writes the URL row first, then updates the in-memory cache that queryUrl checks
            // first.
            mRealm.executeTransaction(realm -> {
                UrlBean urlBean = new UrlBean();
                urlBean.setUrl(url);
                realm.insertOrUpdate(urlBean);
            });
            //插入缓存
            Cons.setRealUrl(url);
            //手机默认国码
            if (url.contains("-cn")) {
                Cons.setCountryCode("86");
            } else {
                Cons.setCountryCode("33");
            }
            LogUtil.i("addUrl:" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询地址Bean
     *
     * @return 地址信息
     */
    public static String queryUrl() {
        String url = "";
        // A non-empty cached URL wins; otherwise the UrlBean row with primaryKey 0 is read. The
        // empty default is returned if that row is missing or the read fails, and a value read
        // from the database is not written back to the cache here.
        if (!TextUtils.isEmpty(Cons.getRealUrl())) {
            url = Cons.getRealUrl();
            LogUtil.i("queryUrl缓存:" + Cons.getRealUrl());
        } else {
            try {
                Realm mRealm = Realm.getDefaultInstance();
                UrlBean urlBean = mRealm.where(UrlBean.class).equalTo("primaryKey", 0).findFirst();
                LogUtil.i("queryUrl数据库:" + urlBean.toString());
                url = urlBean.getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return url;
    }

    /**
     * 查询全部地址Bean
     *
     * @return 地址信息
     */
    public static List<UrlBean> queryUrls() {
        List<UrlBean> userBeanList = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<UrlBean> urlBeans = mRealm.where(UrlBean.class).findAll();
            LogUtil.i("queryUrl:" + urlBeans);
            userBeanList = mRealm.copyFromRealm(urlBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userBeanList;
    }

    /**
     * 查询电站所有设备
     *
     * @return
     */
    public static List<Fragment1ListBean> queryPlantAllDevices(String plantId) {
        List<Fragment1ListBean> listBeans = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Devices are matched by plantId and copied out detached; null if the query throws.
            RealmResults<Fragment1ListBean> noticeBeans = mRealm.where(Fragment1ListBean.class).equalTo("plantId", plantId).findAll();
            LogUtil.i("queryPlantAllDevices:" + noticeBeans.toString());
            listBeans = mRealm.copyFromRealm(noticeBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listBeans;
    }

    /**
     * Deletes the plant's stored devices, so that a device gone from the plant is no longer shown.
     */
    public static void deletePlantDevices(String plantId) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Removes every stored device row for this plant, so only devices added again
            // afterwards through addPlantDeviceBean remain.
            RealmResults<Fragment1ListBean> deviceBeans = mRealm.where(Fragment1ListBean.class).equalTo("plantId", plantId).findAll();
            mRealm.executeTransaction(realm -> {
                deviceBeans.deleteAllFromRealm();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加PlantDeviceBean
     *
     * @param bean
     */
    public static void addPlantDeviceBean(@NonNull Fragment1ListBean bean) {

        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // Looks for a stored row with the same serial number; when one exists the bean is
                // not inserted again, only its timeId is refreshed, and its other fields stay as
                // they were.
                Fragment1ListBean urlBean = mRealm.where(Fragment1ListBean.class).equalTo("deviceSn", bean.getDeviceSn()).findFirst();
                //首次查询,直接插入
                if (urlBean == null) {
                    // First sighting of this deviceSn, so the whole bean is copied in.
                    Fragment1ListBean copyToRealm = realm.copyToRealm(bean);
                    LogUtil.i("addPlantDeviceBean插入:" + bean.toString());
                } else {
                    //刷新数值变化timeId
                    urlBean.setTimeId(bean.getTimeId());
                    LogUtil.i("addPlantDeviceBean更新:" + bean.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加历史登录
     *
     * @param loginShowBean
     */
    public static void addLoginHistoryBean(@NotNull LoginHistoryBean loginShowBean) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // Stamps the current time in milliseconds as a string; while all stamps have the
                // same digit count, sorting these strings follows time order, so the newest login
                // comes first.
                loginShowBean.setTimestamp(String.valueOf(System.currentTimeMillis()));
                realm.insertOrUpdate(loginShowBean);
            });
            LogUtil.i("addLoginHistoryBean:" + loginShowBean.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有历史登录
     *
     * @return
     */
    public static List<LoginHistoryBean> queryAllLoginHistoryBean() {
        List<LoginHistoryBean> beans = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            RealmResults<LoginHistoryBean> notices = mRealm.where(LoginHistoryBean.class).findAll();
            //根据时间排序
            notices = notices.sort("timestamp", Sort.DESCENDING);
            LogUtil.i("queryAllLoginHistoryBean:" + notices.toString());
            beans = mRealm.copyFromRealm(notices);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }


    /**
     * 获取当前存储的登录信息
     *
     * @return
     */
    public static LoginHistoryBean queryNowLoginHistoryBean() {
        LoginHistoryBean notice = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // With no rows, the first() call below throws, and the catch leaves the returned login
            // null.
            RealmResults<LoginHistoryBean> notices = mRealm.where(LoginHistoryBean.class).findAll();
            //没有历史登录信息
            if (notices == null) {
                return null;
            }
            //根据时间排序
            notices = notices.sort("timestamp", Sort.DESCENDING);
            //取时间最大的，也就是最后一次纪录
            notice = notices.first();
            LogUtil.i("queryNowLoginHistoryBean:" + notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notice;
    }


    /**
     * 增加本地化顺序
     *
     * @param dataBean
     */
    public static void addSmartTopDev(HomeDevSortBean dataBean) {
        try {
            Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                // Stamps the current time so querySmartDevList lists the most recently added entry
                // first.
                dataBean.setTime(String.valueOf(System.currentTimeMillis()));
                realm.insertOrUpdate(dataBean);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 智能家居设备列表
     *
     * @return
     */
    public static List<HomeDevSortBean> querySmartDevList(String userId) {
        List<HomeDevSortBean> homeDevListBeans = null;
        try {
            Realm mRealm = Realm.getDefaultInstance();
            // Entries for this user only, newest time first, copied out detached; null if the
            // query throws.
            RealmResults<HomeDevSortBean> notices = mRealm.where(HomeDevSortBean.class)
                    .equalTo("userId", userId).findAll();
            //时间大的在前
            notices = notices.sort("time", Sort.DESCENDING);
            homeDevListBeans = mRealm.copyFromRealm(notices);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeDevListBeans;
    }

}
