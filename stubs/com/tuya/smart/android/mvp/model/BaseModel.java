// Stand-in for the Tuya SDK's BaseModel (not served by any registry).
package com.tuya.smart.android.mvp.model;

import android.content.Context;

public abstract class BaseModel {
    protected final Context mContext;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public abstract void onDestroy();
}
