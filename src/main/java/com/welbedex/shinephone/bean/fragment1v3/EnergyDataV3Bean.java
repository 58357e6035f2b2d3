package com.welbedex.shinephone.bean.fragment1v3;

import java.util.List;

/** A row of the energy data table: its time (minutes, a number, or a day count, by the table's type) and its values. */
public class EnergyDataV3Bean {
    private float time;
    private List<Float> values;

    public float getTime() {
        return time;
    }

    public List<Float> getValues() {
        return values;
    }
}
