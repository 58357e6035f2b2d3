/*
 * Extends CommTimer with an on/off value and a switch mask. The int constructor derives both from
 * the timer type through updateExtData. The no-argument constructor and generateTimer leave both
 * at 0.
 */
package com.ixnezo.clib;

public class CommTimerExt86Box extends CommTimer {
    public short onoff;
    public short mask;   // 多开关控制，目前只用了第一位

    /**
     * super(TYPE_ON) already seeds the current time and enables the timer, but mask and onoff stay
     * 0 because updateExtData is not called.
     */
    public CommTimerExt86Box() {
        super(TYPE_ON);
        type = TYPE_ON;
    }

    public CommTimerExt86Box(int t) {
        super(t);
        updateExtData();
    }

    public CommTimerExt86Box(short onoff, short mask) {
        super(TYPE_ON);
        type = TYPE_ON;
        this.onoff = onoff;
        this.mask = mask;
    }

    /**
     * Bit 0 of the mask is always set; onoff is 0 only for TYPE_OFF and 1 for every other type,
     * including unknown ones.
     */
    public void updateExtData() {
        switch (this.type) {
            case TYPE_OFF:
                mask = 0x01;
                onoff = 0;
                break;
            case TYPE_PERIOD_ONOFF:
                mask = 0x01;
                onoff = 1;
                break;
            case TYPE_ON:
            default:
                mask = 0x01;
                onoff = 1;
                break;
        }
    }

    /**
     * Returns a fresh default instance and copies nothing from this timer.
     */
    public CommTimer generateTimer() {
        CommTimer timer = new CommTimerExt86Box();
        return timer;
    }

	@Override
	public String toString() {
		return "CommTimerExt86Box{" +
				"mask=" + mask +
				", onoff=" + onoff +
				'}';
	}
}
