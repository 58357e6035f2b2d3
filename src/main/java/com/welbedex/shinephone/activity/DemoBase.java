package com.welbedex.shinephone.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.T;

import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's screens: the shared header (ivLeft, tvTitle, tvRight of an included
 * headerView), toasts, navigation and the app language.
 */
public class DemoBase extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** This screen, as the context its helpers take. */
    protected Context mContext = this;

    /** Screens annotated (or extending one annotated) with xUtils' @ContentView get their layout and @ViewInject views here. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Class<?> c = getClass(); c != DemoBase.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(org.xutils.view.annotation.ContentView.class)) {
                org.xutils.x.view().inject(this);
                break;
            }
        }
    }

    /** True, with a toast, when one of the fields holds no text: the screen then sends nothing. */
    public boolean isEmpty(TextView... views) {
        for (TextView v : views) {
            if (TextUtils.isEmpty(v.getText().toString().trim())) {
                toast(R.string.all_blank);
                return true;
            }
        }
        return false;
    }

    /** 0 for Chinese, 1 for any other language. */
    public int getLanguage() {
        return Locale.getDefault().getLanguage().startsWith("zh") ? 0 : 1;
    }

    public void toast(int resId) {
        T.make(resId, this);
    }

    public void toast(String text) {
        T.make(text, this);
    }

    /** Opens the screen; finishes this one when asked. */
    public void jumpTo(Class<?> clazz, boolean finish) {
        startActivity(new Intent(this, clazz));
        if (finish) finish();
    }

    /** Opens the screen the intent names; finishes this one when asked. */
    public void jumpTo(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) finish();
    }

    /** Sets the header's left image (-1 keeps the layout's) and its click. */
    public void setHeaderImage(View headerView, int resId, Position position, View.OnClickListener listener) {
        ImageView iv = headerView.findViewById(R.id.ivLeft);
        if (resId != -1) iv.setImageResource(resId);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(listener);
    }

    public void setHeaderTitle(View headerView, String title) {
        TextView tv = headerView.findViewById(R.id.tvTitle);
        tv.setText(title);
    }

    /** A screen of only the shared header: the title given and a back that closes it. */
    protected void showHeaderOnly(String title) {
        setContentView(R.layout.header_title);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
    }

    /** Sets the header's right text and its click. */
    public void setHeaderTvRight(View headerView, String text, View.OnClickListener listener) {
        TextView tv = headerView.findViewById(R.id.tvRight);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(listener);
    }

    public void setHeaderTvTitle(View headerView, String text, View.OnClickListener listener) {
        setHeaderTvRight(headerView, text, listener);
    }

    /** Called when the permissions asked for with requestCode are granted; screens that ask override it. */
    @Override
    public void onPermissionsGranted(int requestCode, java.util.List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, java.util.List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** The language code the smart-home server takes. */
    public String smarthomeGetLanguage() {
        return com.welbedex.shinephone.util.MyUtils.smarthomeGetLanguage(this);
    }
}
