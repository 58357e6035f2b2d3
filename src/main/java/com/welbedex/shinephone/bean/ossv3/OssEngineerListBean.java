/*
 * Has only getters, so a caller must null-check obj before asking it for the OssEngineerBean
 * entries.
 */
package com.welbedex.shinephone.bean.ossv3;

import java.util.List;

/** The engineer list answer: obj.userList. */
public class OssEngineerListBean {
    private ObjBean obj;

    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<OssEngineerBean> userList;

        public List<OssEngineerBean> getUserList() { return userList; }
    }
}
