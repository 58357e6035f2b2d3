/*
 * Realm record keyed by primaryKey. Since primaryKey has no setter and defaults to 0, each
 * instance carries key 0. Under a unique primary key, that means at most one stored row.
 */
package com.welbedex.shinephone.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** The stored server address: one row, primaryKey 0. */
public class UrlBean extends RealmObject {
    @PrimaryKey
    private int primaryKey;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Shows only the url with a label, for example "url:null" when unset.
        return "url:" + url;
    }
}
