package com.welbedex.shinephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welbedex.shinephone.activity.LoginActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapterV2;
import com.welbedex.shinephone.eventbus.MyEventBusIndex;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusIndexTest extends AppTestBase {

    /**
     * Polls until `from` has started an activity, checks the target class by name, then builds and
     * sets up that activity from the same intent. The one-slot array carries the intent out of the
     * lambda, because getNextStartedActivity removes it from the queue as it returns it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static String plantName(RecyclerView list) {
        // the tab may be hidden under the plant page, where its rows are not laid out again
        ServerPlantDetailAdapterV2 adapter = (ServerPlantDetailAdapterV2) list.getAdapter();
        // Returns null while the adapter holds no plant, so the waits keep polling instead of
        // failing on getItem(0).
        return adapter.getData().isEmpty() ? null : adapter.getItem(0).getPlantName();
    }

    @Test
    public void aPlantRenamedOnItsAdminScreenIsRenamedInThePlantsTab() throws Exception {
        // the app's EventBus is the one with the index
        assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));
        server.addUser("ivy", "pw");
        server.plants.addPlant(server.users.get("ivy"), "Old");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("ivy");
        ((EditText) login.findViewById(R.id.etPwd)).setText("pw");
        click(login.findViewById(R.id.btnLogin));
        MainActivity main = next(login, MainActivity.class);
        // Selects the tab whose list, rvDetail, the name checks read.
        click(main.findViewById(R.id.radio_button1));
        RecyclerView list = main.findViewById(R.id.rvDetail);
        waitFor(() -> "Old".equals(plantName(list)));

        // the plant opens its page, whose detail icon opens the plant's admin screen
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Runs the plant page's fragment transaction at once, so ivH1PlantDetail exists before the
        // next findViewById.
        main.getSupportFragmentManager().executePendingTransactions();
        click(main.findViewById(R.id.ivH1PlantDetail));
        PlantAdminV2Activity admin = next(main, PlantAdminV2Activity.class);
        EditText name = admin.findViewById(R.id.etPlantName);
        waitFor(() -> "Old".equals(name.getText().toString()));
        // tvEdit is pressed before the name is typed, and tvSave then sends the edited name.
        click(admin.findViewById(R.id.tvEdit));
        name.setText("New");
        click(admin.findViewById(R.id.tvSave));
        // the admin screen's MessagePlantEventBean makes the plants tab read its list again
        waitFor(() -> "New".equals(plantName(list)));
    }

    @Test
    public void everyClassTheIndexNamesDeclaresItsSubscriberMethods() throws Exception {
        // SUBSCRIBER_INDEX is a private static field, so it is opened up and read with a null
        // owner.
        java.lang.reflect.Field field = MyEventBusIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<?, ?> index = (Map<?, ?>) field.get(null);
        // A size floor keeps an empty or near-empty index from letting the loop below pass without
        // checking anything.
        assertTrue(index.size() > 100);
        for (Object info : index.values()) {
            // throws for a handler that its class does not declare with that name and event type
            assertTrue(((SubscriberInfo) info).getSubscriberMethods().length > 0);
        }
    }
}
