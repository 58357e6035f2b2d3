package com.welbedex.shinephone.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads the app's pictures (a file, an address or a resource) into image views with Glide. */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void showImageAct(Context context, int placeholder, int error, String path, ImageView view) {
        Glide.with(context).load(path).placeholder(placeholder).error(error).into(view);
    }

    public void showImageAct(Context context, int placeholder, int error, int resId, ImageView view) {
        Glide.with(context).load(resId).placeholder(placeholder).error(error).into(view);
    }

    public void showImageAct(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public void showImageAct(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    /** For a file that is rewritten in place: neither the memory nor the disk cache is used. */
    public void showImageActNoCache(Context context, int placeholder, int error, String path, ImageView view) {
        Glide.with(context).load(path).placeholder(placeholder).error(error)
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
