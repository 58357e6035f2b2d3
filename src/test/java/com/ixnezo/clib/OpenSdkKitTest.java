/*
 * Drives the kit through its public calls after seeding devices straight into CLib, and checks
 * handles, events, renaming, removal and central air-conditioner control. The kit is one shared
 * instance and CLib keeps static state, so each test uses its own serial numbers. JUnit builds a
 * new test object per method, so events starts empty in each test.
 */
package com.ixnezo.clib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnezo.wukit.kits.BaseKit;
import com.ixnezo.wukit.kits.WukitEventHandler;
import com.ixnezo.wukit.support_devs.centerAc.CenterAcKit;
import com.ixnezo.wukit.support_devs.hi_sets.OpenSdkKit;
import com.ixnezo.wukit.user.KitLanDev;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OpenSdkKitTest {
    private final OpenSdkKit kit = OpenSdkKit.getInstance_2();
    private final List<int[]> events = new ArrayList<>();

    /**
     * Builds a LAN device record with only serial, type and extended type set.
     */
    private static LanDevInfo device(long sn, int type, int ext) {
        LanDevInfo d = new LanDevInfo();
        d.dev_sn = sn;
        d.dev_type = type;
        d.ext_type = ext;
        return d;
    }

    @Test
    public void smartConfigBringsWaitingDeviceOntoLan() {
        CLib.plugIn(device(200000000001L, 16, 1));
        // Registers for exactly the smart-config success event with handle 0; each event is
        // recorded as its number and handle.
        kit.registerEvent(BaseKit.EVENT_SMART_CONFIG_OK, BaseKit.EVENT_SMART_CONFIG_OK, 0, (e, h, err) -> events.add(new int[]{e, h}));
        assertEquals(0, kit.startSmartConfig("home", "secret", 0, 60));
        kit.stopSmartConfig();
        assertEquals(1, events.size());
        KitLanDev found = null;
        // The event's handle must match a LAN device; if none does, found stays null and the next
        // line throws.
        for (KitLanDev d : kit.getLanDevInfo()) if (d.handle == events.get(0)[1]) found = d;
        assertEquals(200000000001L, found.dev_sn);
    }

    @Test
    public void addedDeviceIsRenamedWithEventsAndRemoved() {
        CLib.lan.add(device(200000000002L, 16, 7));
        // addDev takes the serial as decimal text plus a second string and returns the new
        // device's handle.
        int handle = kit.addDev("200000000002", "123456");
        assertTrue(kit.getAllDevHandles().contains(handle));
        assertEquals(200000000002L, kit.getSn(handle));
        assertTrue(kit.isOnline(handle));
        assertEquals(BaseKit.DevType.DEV_EHWK, kit.getDevType(handle));

        WukitEventHandler handler = (e, h, err) -> events.add(new int[]{e, h});
        // Records every event from 0 to 99 for this handle; the second registration below covers
        // only the update event.
        kit.registerEvent(0, 99, handle, handler);
        List<Integer> updates = new ArrayList<>();
        WukitEventHandler updateOnly = (e, h, err) -> updates.add(e);
        kit.registerEvent(BaseKit.EVENT_DEV_UPDATE, BaseKit.EVENT_DEV_UPDATE, handle, updateOnly);
        assertEquals(0, kit.rename(handle, "bedroom"));
        assertEquals(BaseKit.EVENT_DEV_UPDATE, events.get(0)[0]);
        // then the device tells it has taken the name (event 7), which is beyond the second registration's range
        assertEquals(7, events.get(1)[0]);
        // The narrower handler saw the update but not event 7.
        assertEquals(List.of(BaseKit.EVENT_DEV_UPDATE), updates);
        kit.unRegisterEvent(updateOnly);
        assertEquals("bedroom", KitUserManager.getInstance().findWifiDev(handle).getDevInfo().commonInfo.name);
        kit.unRegisterEvent(handler);
        kit.rename(handle, "hall");
        // Still two: after unRegisterEvent, the second rename reaches no handler.
        assertEquals(2, events.size());

        assertEquals(0, kit.delDev(handle));
        assertFalse(kit.getAllDevHandles().contains(handle));
        assertEquals(0, kit.getSn(handle));
        // Once deleted, the handle reads as serial 0 and renaming it fails with -3.
        assertEquals(-3, kit.rename(handle, "gone"));
    }

    @Test
    public void centerAcSetIsReadBackAndWrongKindsRefused() {
        CLib.lan.add(device(200000000003L, 30, 1));
        // The slave is registered under the serial of the LAN device just added, and the kit
        // resolves its own handle as DEV_CENTER_AC.
        Slave ac = CLib.plugInSlave(200000000003L, 300000000001L, 30, 235);
        kit.addDev("200000000003", "123456");
        assertEquals(BaseKit.DevType.DEV_CENTER_AC, kit.getDevType(ac.handle));
        assertEquals(BaseKit.DevType.DEV_CENTER_AC, CenterAcKit.getInstance().getDevType(ac.handle));

        // Index 2 is passed as a byte; the state read back keeps it at position 2 of the onoff and
        // temp arrays.
        assertEquals(0, kit.centerCtrlOnOff(ac.handle, (byte) 2, true));
        assertEquals(0, kit.centerCtrlTemp(ac.handle, (byte) 2, (byte) 24));
        CenterControlInfo info = kit.centerCtrlInfo(ac.handle).mAcControlInfo;
        assertTrue(info.onoff[2]);
        assertEquals(24, info.temp[2]);

        assertEquals(0, kit.centerCtrlTimerset(ac.handle, new CommTimer(CommTimer.TYPE_ON)));
        CommTimer t = kit.centerCtrlInfo(ac.handle).mTimers.timers[0];
        // The timer's id is taken from the list read back after the set.
        assertEquals(0, kit.centerCtrlTimerDel(ac.handle, t.id));
        assertEquals(0, kit.centerCtrlInfo(ac.handle).mTimers.timers.length);

        // -2 refuses a call meant for another kind of device; -5 refuses an unknown handle.
        assertEquals(-2, kit.rfslfSetPower(ac.handle, 0, true));
        assertEquals(-5, kit.centerCtrlOnOff(987654, (byte) 2, true));
    }
}
