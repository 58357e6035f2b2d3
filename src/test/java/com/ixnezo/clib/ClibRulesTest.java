/*
 * Robolectric tests for three rules of the device library: period timers that wrap past midnight,
 * device types that survive a fresh DevLocalInfoUtil instance, and equality of door lock states.
 */
package com.ixnezo.clib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnezo.utils.DevLocalInfoUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClibRulesTest {

    @Test
    public void periodTimerSendsStartAndDurationAcrossMidnight() {
        int handle = 9101;
        AirplugPeriodTimer t = new AirplugPeriodTimer();
        t.ext_data_type = 2;
        t.hour = 23;
        t.minute = 50;
        t.duration = 30;
        t.resetTimeData();
        // 23:50 plus 30 minutes wraps to 00:20.
        assertEquals("00:20", t.getOffTime());

        t.onHour = 22;
        t.onMinutes = 0;
        t.offHour = 6;
        t.offMinutes = 30;
        assertEquals(0, t.modify(handle));
        PeriodTimer sent = (PeriodTimer) CLib.timers(handle).get(t.id);
        assertEquals(22, sent.hour);
        // 510 minutes is the span from 22:00 to 06:30: 120 minutes up to midnight plus 390 after
        // it.
        assertEquals(510, sent.duration);
        assertTrue(sent.onoff);

        t.onHour = AirplugPeriodTimer.INVALID_HOUR;
        t.offHour = AirplugPeriodTimer.INVALID_HOUR;
        // With both hours invalid, the change is refused with -5, while del still removes the
        // timer sent earlier.
        assertEquals(-5, t.modify(handle));
        assertEquals(0, t.del(handle));
        assertFalse(CLib.timers(handle).containsKey(t.id));
    }

    @Test
    public void devTypesAreCachedToFileAndReadBack() throws Exception {
        DevInfo dev = new DevInfo();
        dev.sn = 123456789012L;
        dev.sub_type = 30;
        dev.ext_type = 2;
        DevLocalInfoUtil.getInstance(RuntimeEnvironment.getApplication()).setDevType(dev);

        // Clearing the static singleton by reflection forces getInstance to build a new object, so
        // the sub_type read next cannot come from the first instance's memory.
        Field f = DevLocalInfoUtil.class.getDeclaredField("instance_");
        f.setAccessible(true);
        f.set(null, null);
        DevLocalInfoUtil fresh = DevLocalInfoUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(30, fresh.getDevType(dev.sn).sub_type);

        DevInfo again = new DevInfo();
        again.sn = dev.sn;
        fresh.setDevType(again);
        // A DevInfo carrying only the serial number gets its ext_type filled in from the cache.
        assertEquals(2, again.ext_type);
    }

    @Test
    public void doorLockStatesThatAreEqualShareAHashCode() {
        RFDoorLockState a = new RFDoorLockState();
        RFDoorLockState b = new RFDoorLockState();
        a.is_guard = b.is_guard = true;
        a.battary = 80;
        b.battary = RFDoorLockState.BATTARY_LOW;
        b.is_door_open = true;
        // The states differ in battary and is_door_open yet must be equal. Equal objects must then
        // share a hash code under the Object contract.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }
}
