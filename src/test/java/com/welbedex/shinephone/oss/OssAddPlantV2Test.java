/*
 * Checks that the installer's add-plant form can be submitted with the name as its only typed
 * field. The owner arrives as a result from the user-or-plant picker, another field is set through
 * a dialog, and the country arrives as a result. The plant reaches the server only once a name is
 * given. lastButton finds the dialog's button to click.
 */
package com.welbedex.shinephone.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.ossactivity.v2.OssAddPlantActivity;
import com.welbedex.shinephone.standin.AppServer;
import com.welbedex.shinephone.standin.PlantCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OssAddPlantV2Test extends AppTestBase {

    @Test
    public void aPlantIsAddedOnlyWithItsName() throws Exception {
        // The owner's id is kept to check that the new plant is linked to this user.
        AppServer.User owner = server.addUser("owner1", "pw");
        OssTest.loginInstaller(server);
        OssAddPlantActivity add = Robolectric.buildActivity(OssAddPlantActivity.class).setup().get();

        click(add.findViewById(R.id.power_r2));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(OssGetUserOrPlantActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's reply is simulated with the serverId and username extras.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("serverId", "1").putExtra("username", "owner1"));
        click(add.findViewById(R.id.power_r3));
        // The last Button in depth-first order is clicked. It is found by type because its text is
        // not checked.
        click(lastButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        click(add.findViewById(R.id.power_r4));
        // Result code 1 carries the country back to the form.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("country", "France"));

        click(add.findViewById(R.id.btnOk));
        assertEquals(add.getString(R.string.m675请填写电站名称), ShadowToast.getTextOfLatestToast());
        // Without a name, the m675 toast shows and no plant is created.
        assertTrue(server.plants.plants.isEmpty());

        ((EditText) add.findViewById(R.id.et1)).setText("Barn");
        click(add.findViewById(R.id.btnOk));
        // Once a name is typed, the form posts and exactly one plant appears on the server.
        waitFor(() -> server.plants.plants.size() == 1);
        PlantCalls.Plant plant = server.plants.plants.get(0);
        // Joining the three fields into one string checks owner id, name and country in a single
        // assertion.
        assertEquals(owner.id + " Barn France", plant.userId + " " + plant.plantName + " " + plant.country);
    }

    private static View lastButton(View v) {
        // found is overwritten by every later Button in the subtree, so the result is the last one
        // in depth-first order, or null if there is none.
        View found = v instanceof Button ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = lastButton(((ViewGroup) v).getChildAt(i));
                if (b != null) found = b;
            }
        }
        return found;
    }
}
