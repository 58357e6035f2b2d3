/*
 * Holds a type, a name and label strings, and builds two Paint objects with fixed colors; the
 * remaining fields stay at their defaults until callers set them.
 */
package com.ixnezo.clib;

import android.graphics.Paint;

public class HealthPointData {
    public String char_name;
    public int fm_id;
    public float grap;
    public int hdt;
    public Paint[] paints;
    public String[] XYname;
    public int max;
    public int min;
    public HealthPointData(int type,String name,String[] XYstring){
        this.hdt=type;
        this.char_name=name;
        this.XYname=XYstring;
        Paint p1 = new Paint();
        Paint p2 = new Paint();
        p1.setColor(0xff1c86ee);
        p2.setColor(0xff32cd32);
        paints = new Paint[2];
        paints[0] = p1;
        paints[1] = p2;
    }
}
