package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads the app's pictures (a file, an address or a resource) into image views with Glide. */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /** Glide for the context; a closed screen's late answer loads with the application's (Glide refuses a destroyed activity). */
    private static RequestManager glide(Context context) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return Glide.with(context.getApplicationContext());
        return Glide.with(context);
    }

    public void showImageAct(Context context, int placeholder, int error, String path, ImageView view) {
        glide(context).load(path).placeholder(placeholder).error(error).into(view);
    }

    public void showImageAct(Context context, int placeholder, int error, int resId, ImageView view) {
        glide(context).load(resId).placeholder(placeholder).error(error).into(view);
    }

    public void showImageAct(Context context, int resId, ImageView view) {
        glide(context).load(resId).into(view);
    }

    public void showImageAct(Context context, String path, ImageView view) {
        glide(context).load(path).into(view);
    }

    /** For a file that is rewritten in place: neither the memory nor the disk cache is used. */
    public void showImageActNoCache(Context context, int placeholder, int error, String path, ImageView view) {
        glide(context).load(path).placeholder(placeholder).error(error)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    public void showImageContext(Context context, int placeholder, int error, String path, ImageView view) {
        showImageAct(context, placeholder, error, path, view);
    }

    public void showImageContext(Context context, int placeholder, int error, int resId, ImageView view) {
        showImageAct(context, placeholder, error, resId, view);
    }

    public void showImageContext(Context context, String path, ImageView view) {
        showImageAct(context, path, view);
    }

    public void setImageBackground(Context context, int resId, View view) {
        view.setBackgroundResource(resId);
    }
}
