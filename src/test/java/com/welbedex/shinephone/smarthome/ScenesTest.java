/*
 * Drives the smart-home scene and linkage screens under Robolectric against the base class's
 * server, then checks what that server stored and what the Tuya device data reports. Each next
 * screen is built from the intent the previous one recorded, taken with
 * shadowOf(...).getNextStartedActivity(), so a test walks the same chain of screens the app
 * starts. Scenes go from the list's add button through the add-quick screen and the device setting
 * screen to a save. Linkages start at AddLinkageActivity or LinkageListActivity and end as a
 * server linkage tied to a meter by mainId. Two tests first call TuyaDpCommandTest.socketInHome,
 * so that a signed-in account with an activated socket exists before a scene or linkage switches
 * it.
 */
package com.welbedex.shinephone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.welbedex.shinephone.AppTestBase;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.AddLinkageActivity;
import com.welbedex.shinephone.activity.smarthome.DevSettingActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageDetailActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageDetailV2Activity;
import com.welbedex.shinephone.activity.smarthome.LinkageListActivity;
import com.welbedex.shinephone.activity.smarthome.LinkageSettingActivity;
import com.welbedex.shinephone.activity.smarthome.ScenecsAddQuickActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesConditionDetailActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesConditionSettingActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesListActivity;
import com.welbedex.shinephone.activity.smarthome.ScenesQuickDetailActivity;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageTaskBean;
import com.welbedex.shinephone.bean.smarthome.PvLinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesConditionBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Scenes: made on the screens, kept by the server, run on the device; a PV linkage run by its meter. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest extends AppTestBase {

    /** The add-quick-scene screen as the scene list opens it, with the socket set to turn on (DevSettingActivity, as MyAllDeviceActivity opens it). */
    private ScenecsAddQuickActivity quickSceneWithSocketOn(String devId) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        ScenesListActivity list = Robolectric.buildActivity(ScenesListActivity.class).setup().get();
        // The add button only records the intent it starts; getNextStartedActivity removes it from
        // the queue, so each such intent can be read once.
        click(list.findViewById(R.id.iv_add_onclick));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ScenecsAddQuickActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the add screen gets exactly the extras the list gave
        // it.
        ScenecsAddQuickActivity add = Robolectric.buildActivity(ScenecsAddQuickActivity.class, next).setup().get();
        // The setting screen reads this bean from the "settingBean" extra and "addType" as an int;
        // the bundle mirrors that shape.
        SceneLinkageDevSettingBean device = new SceneLinkageDevSettingBean();
        device.setDevId(devId);
        device.setDevName("socket");
        device.setDevType("socket");
        Bundle b = new Bundle();
        b.putParcelable("settingBean", device);
        b.putInt("addType", 2);
        // The setting screen is built from its own intent, not from one the add screen started,
        // yet its Next adds a row to the add screen's list, as the count check below shows.
        DevSettingActivity set = Robolectric.buildActivity(DevSettingActivity.class, new Intent().putExtras(b)).setup().get();
        // On a socket the thermostat switch is hidden; only the socket switch is offered.
        assertFalse(set.findViewById(R.id.ivThemostatSwitch).isShown());
        // Turns the socket on; saving the scene later records this task with linkType "open".
        click(set.findViewById(R.id.ivSocketSwitch));
        click(set.findViewById(R.id.btnNext));
        // Exactly one task row means Next delivered the single socket task to the open add screen.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) add.findViewById(R.id.rv_task_device)).getAdapter().getItemCount());
        return add;
    }

    @Test
    public void sceneMadeWithATaskRunsOnTheDeviceAndIsRenamed() throws Exception {
        // Gives the scene a real activated socket, so running the scene can change the socket's
        // DP.
        String devId = TuyaDpCommandTest.socketInHome("sock1");
        ScenecsAddQuickActivity add = quickSceneWithSocketOn(devId);
        ((EditText) add.findViewById(R.id.et_name)).setText("Evening");
        // A name and one task are both present, so this save passes the checks that
        // sceneWithoutNameOrTaskIsRefused exercises.
        click(add.findViewById(R.id.btn_save));
        // The add screen finishes only once the save is done, so waiting on isFinishing orders the
        // server checks after it.
        waitFor(add::isFinishing);
        // The scene store is read by its first value; this scene is the only one this test has
        // saved.
        JSONObject scene = server.scenes.scenes.values().iterator().next();
        assertEquals("Evening", scene.getString("name"));
        // The scene is stored under the name SmartHomeUtil reports for the signed-in user.
        assertEquals(SmartHomeUtil.getUserName(), scene.getString("userId"));
        assertEquals("open", scene.getJSONArray("conf").getJSONObject(0).getString("linkType"));
        // Firing by cid runs the stored conf on the device, which should set DP "1" (the socket's
        // switch) to true.
        server.scenes.fire(scene.getString("cid"));
        waitFor(() -> Boolean.TRUE.equals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get("1")));
        // the scene list's row opens it; renamed there, it keeps the new name
        ScenesListActivity list = Robolectric.buildActivity(ScenesListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_task_onclick);
        // The list fills from the server after setup returns, so the test waits for its single
        // row.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // Without an explicit measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.srl_background));
        // The row click started the quick-detail screen; building it from that intent hands over
        // the scene the row stood for.
        ScenesQuickDetailActivity detail = Robolectric.buildActivity(ScenesQuickDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The name is edited in place: open the editor, type, confirm with iv_name_save, then
        // btn_save sends the whole scene.
        click(detail.findViewById(R.id.iv_edit_name));
        ((EditText) detail.findViewById(R.id.et_scenes_name)).setText("Night");
        click(detail.findViewById(R.id.iv_name_save));
        click(detail.findViewById(R.id.btn_save));
        // Looked up again by the cid of the first save, which shows the rename updated that scene
        // rather than adding a second one.
        waitFor(() -> "Night".equals(server.scenes.scenes.get(scene.optString("cid")).optString("name")));
    }

    @Test
    public void sceneWithoutNameOrTaskIsRefused() throws Exception {
        // The device id is never activated in a home here, since both saves in this test are
        // refused before the scene store is touched.
        ScenecsAddQuickActivity add = quickSceneWithSocketOn("sock2");
        // A task exists but no name is set, so the name toast is expected.
        click(add.findViewById(R.id.btn_save));
        // The latest toast is compared with the resource text, so the check holds in any locale.
        assertEquals(add.getString(R.string.m393场景名称未设置), ShadowToast.getTextOfLatestToast());
        // Built with no intent, so it holds no tasks; naming it isolates the task check.
        ScenecsAddQuickActivity empty = Robolectric.buildActivity(ScenecsAddQuickActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.et_name)).setText("Empty");
        click(empty.findViewById(R.id.btn_save));
        // With a name but no task, the device toast comes instead.
        assertEquals(empty.getString(R.string.m设备不能为空), ShadowToast.getTextOfLatestToast());
        // Neither refusal closes its screen, and the empty store shows no request got through.
        assertFalse(add.isFinishing() || empty.isFinishing());
        assertTrue(server.scenes.scenes.isEmpty());
    }

    /** A conditional scene edited on its detail screen and refused by the server is still unsaved, so leaving warns. */
    @Test
    public void conditionalSceneRefusedOnSavingStillWarnsOnLeaving() throws Exception {
        // Built in the shape the detail screen parses from "beanJson": isCondition 1, one task in
        // conf and one socket condition, under cid "77".
        JSONObject scene = new JSONObject().put("cid", "77").put("name", "Cold").put("status", "0").put("isCondition", 1)
                .put("conf", new org.json.JSONArray().put(new JSONObject().put("devId", "sock1").put("devType", "socket").put("linkType", "open")))
                .put("condition", new org.json.JSONArray().put(new JSONObject().put("devId", "sock2").put("devType", "socket")));
        ScenesConditionDetailActivity a = Robolectric.buildActivity(ScenesConditionDetailActivity.class,
                new Intent().putExtra("beanJson", scene.toString())).setup().get();
        // Toggling the status makes an edit, so the scene now differs from what the screen was
        // opened with.
        click(a.findViewById(R.id.iv_status));
        click(a.findViewById(R.id.btn_save));
        // The server has no scene with cid 77 and answers with this message, which the screen
        // shows as a toast; String.valueOf turns a missing toast into "null" instead of throwing.
        waitFor(() -> "no such cid".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Leaving after the failed save must not close the screen, since the edit was never
        // stored.
        click(a.findViewById(R.id.ivLeft));
        assertFalse(a.isFinishing());
        // The warning appears as a dialog fragment under the tag "circleDialog".
        org.junit.Assert.assertNotNull(a.getSupportFragmentManager().findFragmentByTag("circleDialog"));
    }

    /** A scene condition on a socket offers only its switch; a thermostat's also offers its temperature. */
    @Test
    public void conditionRowsFollowTheDeviceType() {
        // The same checks run once per device type, so the only difference between the passes is
        // the temperature row.
        for (String type : new String[]{"socket", "thermostat"}) {
            ScenesConditionBean bean = new ScenesConditionBean();
            bean.setDevType(type);
            // The cast makes putExtra take the Parcelable overload, which is how the setting
            // screen reads "settingBean".
            Intent i = new Intent().putExtra("settingBean", (android.os.Parcelable) bean).putExtra("sceneName", "Evening");
            ScenesConditionSettingActivity set = Robolectric.buildActivity(ScenesConditionSettingActivity.class, i).setup().get();
            assertTrue(set.findViewById(R.id.iv_switch_onoff).isShown());
            // For "socket" the expected value is false, so the temperature row must be hidden
            // there; for "thermostat" it must be shown.
            assertEquals("thermostat".equals(type), set.findViewById(R.id.v_temp_click).isShown());
        }
    }

    @Test
    public void linkageMadeForADeviceRunsWhenItsMeterFeedsIn() throws Exception {
        // A distinct socket id keeps this test's device apart from the one in
        // sceneMadeWithATaskRunsOnTheDeviceAndIsRenamed.
        String devId = TuyaDpCommandTest.socketInHome("sock3");
        // The user's meter joins the user's devices (as the add-device screens report it); the server proposes it as the main device.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/tuya/addDevice").openConnection();
        c.setDoOutput(true);
        // Form fields: the signed-in user's name as uid, the meter's id and its type "ameter".
        c.getOutputStream().write(("uid=" + SmartHomeUtil.getUserName() + "&devId=meter1&devType=ameter").getBytes());
        assertEquals(200, c.getResponseCode());
        // As SmartConfigFinishActivity opens it after a device is added (addType 1, the device bean).
        AllSmartDeviceBean.DataBean socket = new AllSmartDeviceBean.DataBean();
        socket.setDevType("socket");
        socket.setDevId(devId);
        socket.setName("socket");
        Bundle b = new Bundle();
        b.putInt("addType", 1);
        b.putParcelable("settingBean", socket);
        AddLinkageActivity add = Robolectric.buildActivity(AddLinkageActivity.class, new Intent().putExtras(b)).setup().get();
        EditText name = add.findViewById(R.id.etNameValue);
        // The name field is filled only after the screen's load returns, so the save waits until
        // it has text.
        waitFor(() -> name.getText().length() > 0);
        // The maximum run time row stays hidden on this screen as opened here.
        assertFalse(add.findViewById(R.id.tv_maxtime).isShown());
        click(add.findViewById(R.id.btnSave));
        waitFor(add::isFinishing);
        // The only linkage stored so far is read back.
        JSONObject linkage = server.scenes.linkages.values().iterator().next();
        // The main device is the meter registered above, so the server tied the linkage to that
        // meter.
        assertEquals("meter1", linkage.getString("mainId"));
        // The linkage list, as the home page opens it with the user's meters, shows it; its card opens the linkage's editor.
        java.util.ArrayList<AmmeterBean> meters = new java.util.ArrayList<>();
        // Two meters make the list's "+" ask which one to use instead of going straight on.
        for (String sn : new String[]{"meter0", "meter1"}) {
            AmmeterBean meter = new AmmeterBean();
            meter.setDeviceSn(sn);
            meter.setDeviceName("Meter " + sn);
            meters.add(meter);
        }
        // The list reads its meters from the "ammeterlist" extra as Parcelables.
        Intent open = new Intent().putParcelableArrayListExtra("ammeterlist", meters);
        LinkageListActivity list = Robolectric.buildActivity(LinkageListActivity.class, open).setup().get();
        // with two meters its "+" asks for one and hands on that meter's serial number
        click(list.findViewById(R.id.ivRight));
        // The choice dialog is found as a DialogFragment by its tag and its ListView searched in
        // the dialog window's view tree.
        DialogFragment choice = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("circleDialog");
        ListView choices = findList(choice.getDialog().getWindow().getDecorView());
        // Position 1 is the second meter added above, meter1, which must be the serial the next
        // screen gets.
        choices.performItemClick(null, 1, 1);
        // Reading this intent also removes it, so the card and row clicks below each read their
        // own intent.
        assertEquals("meter1", shadowOf(list).getNextStartedActivity().getStringExtra("ammeterId"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The list's linkages arrive asynchronously; exactly one, the one just saved, must show.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        // Laid out by hand so the first row has a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The card's background opens the newer detail screen, without building it.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.background_parent));
        assertEquals(LinkageDetailV2Activity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // the row opens the linkage's detail, loaded by its id
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        LinkageDetailActivity detail = Robolectric.buildActivity(LinkageDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail loads the linkage by its id; the wait ends when the shown name equals the
        // stored one.
        waitFor(() -> linkage.optString("name").equals(((android.widget.TextView) detail.findViewById(R.id.tvNameValue)).getText().toString()));
        // A meter reading of 500 should switch the socket on (DP "1" true), and a later 10 should
        // switch it off, which shows the server runs the linkage on the meter's power.
        server.scenes.meterPower("meter1", 500);
        waitFor(() -> Boolean.TRUE.equals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get("1")));
        server.scenes.meterPower("meter1", 10);
        waitFor(() -> Boolean.FALSE.equals(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getDps().get("1")));
    }

    /** The device list a linkage or scene picks from hands on a switch panel's ways in the order of their numbers. */
    @Test
    public void aSwitchPanelsWaysKeepTheirNumbers() throws Exception {
        // A switch panel owned by the signed-in user is placed directly in the server's device
        // map.
        com.welbedex.shinephone.standin.SmartHomeCalls.Device panel = new com.welbedex.shinephone.standin.SmartHomeCalls.Device("sw1", SmartHomeUtil.getUserName());
        panel.devType = "switch";
        String[] ways = {"Hall", "Porch", "Garden"};
        // Way numbers start at 1: Hall is way 1, Porch 2 and Garden 3.
        for (int i = 0; i < ways.length; i++) panel.wayNames.put(i + 1, ways[i]);
        server.smartHome.devices.put(panel.devId, panel);
        // addType 1 opens the device list in the mode that picks a device for a linkage or scene.
        com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity all = Robolectric.buildActivity(
                com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity.class, new Intent().putExtra("addType", 1)).setup().get();
        RecyclerView rows = all.findViewById(R.id.rvDevice);
        // The list loads asynchronously; the panel is its only row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        AllSmartDeviceBean.DataBean bean = (AllSmartDeviceBean.DataBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        // The names come back as Hall, Porch, Garden, the order of way numbers 1, 2, 3.
        assertEquals(java.util.Arrays.asList(ways), bean.getNameList());
    }

    /** A device that drives a load opens the load screen from the linkage's device list; the power set there is its load's. */
    @Test
    public void aDevicesLoadPowerIsSetOnTheLoadScreen() throws Exception {
        // The socket's type "socket" is the key under which the server holds its loads below.
        com.welbedex.shinephone.standin.SmartHomeCalls.Device heater = new com.welbedex.shinephone.standin.SmartHomeCalls.Device("sock7", SmartHomeUtil.getUserName());
        heater.devType = "socket";
        server.smartHome.devices.put(heater.devId, heater);
        // One load is offered for sockets: "Water heater" at 2000 W.
        server.scenes.loads.put("socket", new org.json.JSONArray().put(new JSONObject().put("deviceName", "Water heater").put("devicePower", "2000").put("loadType", "1")));
        AmmeterBean meter = new AmmeterBean();
        meter.setDeviceSn("meter1");
        // the linkage list's "+" with the home's one meter
        LinkageListActivity linkages = Robolectric.buildActivity(LinkageListActivity.class,
                new Intent().putParcelableArrayListExtra("ammeterlist", new java.util.ArrayList<>(java.util.Collections.singletonList(meter)))).setup().get();
        // With one meter the "+" goes straight on to the device list, with no choice dialog.
        click(linkages.findViewById(R.id.ivRight));
        com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity all = Robolectric.buildActivity(
                com.welbedex.shinephone.activity.smarthome.MyAllDeviceActivity.class, shadowOf(linkages).getNextStartedActivity()).setup().get();
        RecyclerView rows = all.findViewById(R.id.rvDevice);
        // The first row is waited on because the device list fills after setup.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // peek leaves the intent in place for the get below, which removes it.
        waitFor(() -> shadowOf(all).peekNextStartedActivity() != null);
        com.welbedex.shinephone.activity.smarthome.LinakgeLoadActivity load = Robolectric.buildActivity(
                com.welbedex.shinephone.activity.smarthome.LinakgeLoadActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        // Tapping the type opens a dialog with a NumberPicker; it is waited on because the dialog
        // appears asynchronously.
        click(load.findViewById(R.id.v_device_type));
        waitFor(() -> AcRemoteTest.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.NumberPicker.class, null) != null);
        // Index 0 is the only offered load, so the type must read "Water heater".
        AcRemoteTest.pick(load, 0);
        assertEquals("Water heater", ((android.widget.TextView) load.findViewById(R.id.tv_type_value)).getText().toString());
        ((EditText) load.findViewById(R.id.et_power)).setText("1800");
        // Saving sends the typed 1800 rather than the load's 2000 and goes on to
        // AddLinkageActivity.
        click(load.findViewById(R.id.tvRight));
        waitFor(() -> shadowOf(load).peekNextStartedActivity() != null);
        assertEquals(AddLinkageActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
        // The server holds the saved power per device type, here "1800" under "socket".
        assertEquals("1800", server.scenes.loadPowers.get("socket"));
    }

    /** A linkage's task edited for its power keeps its temperature; a task added to it keeps its way. */
    @Test
    public void linkageTasksKeepWhatTheirEditorGave() {
        // A thermostat task triggered by power greater than 300 with set type "1" and a set
        // temperature of 26.5; the edit below must keep that temperature.
        LinkageTaskBean heat = new LinkageTaskBean();
        heat.setId("0");
        heat.setFlag("1");
        heat.setType("greater");
        heat.setPower("300");
        heat.setSetType("1");
        heat.setOnoff("1");
        heat.setRoad("1");
        heat.setSetTemp("26.5");
        PvLinkageBean.DeviceBean device = new PvLinkageBean.DeviceBean();
        device.setDevId("th1");
        device.setDevType("thermostat");
        Bundle b = new Bundle();
        // An empty linkage is enough here; only the task list is checked.
        b.putParcelable("pvLinkageBean", new PvLinkageBean());
        b.putParcelable("deviceBean", device);
        b.putParcelableArrayList("linkageTaskBeans", new java.util.ArrayList<>(java.util.Collections.singletonList(heat)));
        LinkageDetailV2Activity detail = Robolectric.buildActivity(LinkageDetailV2Activity.class, new Intent().putExtras(b)).setup().get();
        // The detail's task list is the adapter whose data the editor and the EventBus post
        // change.
        BaseQuickAdapter<?, ?> tasks = (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_conditon)).getAdapter();

        // The editor is built on its own with the task as "configBean" and isAdd false, yet saving
        // it changes the open detail's list.
        LinkageSettingActivity edit = Robolectric.buildActivity(LinkageSettingActivity.class, new Intent().putExtra("isAdd", false)
                .putExtra("deviceId", "th1").putExtra("deviceType", "thermostat").putExtra("configBean", heat)).setup().get();
        ((EditText) edit.findViewById(R.id.et_power)).setText("500");
        click(edit.findViewById(R.id.tvRight));
        // The first row is the same task, now at power 500, with its 26.5 temperature kept.
        LinkageTaskBean edited = (LinkageTaskBean) tasks.getData().get(0);
        assertEquals("500", edited.getPower());
        assertEquals("26.5", edited.getSetTemp());

        // a new task (no id) of a switch panel's second way, as its editor posts it
        LinkageTaskBean porch = new LinkageTaskBean();
        // With no id the detail takes it as a new task and appends it after the existing one, at
        // index 1.
        porch.setRoad("2");
        porch.setRoadName("Porch");
        // Posted on the default EventBus, as the task's editor posts a new task.
        EventBus.getDefault().post(porch);
        assertEquals("Porch", ((LinkageTaskBean) tasks.getData().get(1)).getRoadName());
    }

    /** A task's run time switched off on its editor leaves the linkage with no run time. */
    @Test
    public void aRunTimeSwitchedOffOnTheTaskIsSavedAsNone() throws Exception {
        // This task uses set type "2", and the device has a maximum run time of 30, so the detail
        // shows the run time row.
        LinkageTaskBean on = new LinkageTaskBean();
        on.setId("0");
        on.setFlag("1");
        on.setType("greater");
        on.setPower("300");
        on.setSetType("2");
        on.setOnoff("1");
        on.setRoad("1");
        PvLinkageBean.DeviceBean device = new PvLinkageBean.DeviceBean();
        device.setDevId("sock1");
        device.setDevType("socket");
        device.setMaxTime("30");
        PvLinkageBean linkage = new PvLinkageBean();
        linkage.setName("Heater");
        linkage.setMainId("meter1");
        linkage.setStartTime("00:00");
        linkage.setEndTime("23:59");
        Bundle b = new Bundle();
        b.putParcelable("pvLinkageBean", linkage);
        b.putParcelable("deviceBean", device);
        b.putParcelableArrayList("linkageTaskBeans", new java.util.ArrayList<>(java.util.Collections.singletonList(on)));
        LinkageDetailV2Activity detail = Robolectric.buildActivity(LinkageDetailV2Activity.class, new Intent().putExtras(b)).setup().get();
        // The run time row shows because the device carries a maximum time of 30.
        assertTrue(detail.findViewById(R.id.cl_time_max).isShown());

        // the task's editor as the task list opens it; its run time is switched off and saved
        LinkageSettingActivity edit = Robolectric.buildActivity(LinkageSettingActivity.class, new Intent().putExtra("isAdd", false)
                .putExtra("deviceId", "sock1").putExtra("deviceType", "socket").putExtra("configBean", on)
                .putExtra("startMax", "30").putExtra("startMin", "0")).setup().get();
        // Switching off the task's run time with startMax 30 and startMin 0 given, then saving,
        // must reach the open detail.
        click(edit.findViewById(R.id.iv_time_max_status));
        click(edit.findViewById(R.id.tvRight));
        // The row hides on the detail once the task arrives without a run time.
        assertFalse(detail.findViewById(R.id.cl_time_max).isShown());

        // Saving the linkage stores it; the screen finishes when the server accepts it.
        click(detail.findViewById(R.id.btnSave));
        waitFor(detail::isFinishing);
        JSONObject saved = server.scenes.linkages.values().iterator().next();
        // No run time is stored as "0" in the task's maxTime, not as 30.
        assertEquals("0", saved.getJSONArray("conf").getJSONObject(0).getString("maxTime"));
    }
}
