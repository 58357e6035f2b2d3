package com.welbedex.shinephone.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Writes pictures to files. */
public class FileUtils {

    /** Copies the stream into the file; returns its path, or "" when it could not be written. */
    public static String fileOut(InputStream in, File file) {
        try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
            byte[] b = new byte[4096];
            for (int n; (n = is.read(b)) > 0; ) out.write(b, 0, n);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
