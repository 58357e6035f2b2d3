/*
 * Renders the login screen under native graphics on a fixed 360x720 dp xhdpi screen. start builds
 * the login activity as visible, so its decor view is attached and laid out with a real size. It
 * dumps that tree depth-first through print, then draws the same decor view into an ARGB bitmap
 * and writes it as PNG.
 */
package com.welbedex.shinephone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbedex.shinephone.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (its host): with the server stand-in running, creates the
 * launcher activity, prints the visible view tree and saves target/screen.png.
 * Run: mvn test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launcher extends AppTestBase {

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view gets a size; a zero width or height
        // would make createBitmap throw.
        Activity act = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = act.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("server stand-in: " + server.url() + "; screen saved to target/screen.png");
    }

    private static void print(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id (NO_ID is -1) print no name, so getResourceEntryName is only asked
        // for real ids.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent before the child's line.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
