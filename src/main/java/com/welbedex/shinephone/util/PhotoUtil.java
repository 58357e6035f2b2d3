package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/** Taking a photo, picking one from the gallery and cropping it. */
public class PhotoUtil {

    public static File getFile() {
        return getFile(false);
    }

    /** The file a photo or crop is written to; crop=true names the cropped copy. */
    public static File getFile(boolean crop) {
        File dir = new File(Environment.getExternalStorageDirectory(), "shinephone");
        dir.mkdirs();
        return new File(dir, crop ? "crop.jpg" : "photo.jpg");
    }

    /** The file as the camera app may write it: a content uri of the app's file provider. */
    public static Uri getImageUri(Context context, File file) {
        return android.support.v4.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void takePicture(Activity act, Uri uri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivityForResult(intent, requestCode);
    }

    public static void openPic(Activity act, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        act.startActivityForResult(intent, requestCode);
    }

    /** Crops a picked picture into the crop file; returns the crop file's uri. */
    public static Uri startCropImageAct(Activity act, Uri source) {
        Uri destination = Uri.fromFile(getFile(true));
        startCrop(act, source, destination);
        return destination;
    }

    public static void startCrop(Activity act, Uri source, Uri destination) {
        UCrop.of(source, destination).start(act);
    }
}
