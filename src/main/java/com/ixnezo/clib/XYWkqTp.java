/*
 * Holds one time point as four bytes (a valid flag, start and end indexes and a temperature), with
 * helpers to copy, clear, test and compare them.
 */
package com.ixnezo.clib;

public class XYWkqTp implements Cloneable {
    public byte valid;
    public byte start_index;
    public byte end_index;
    public byte temp;

    public XYWkqTp(byte valid, byte start_index, byte end_index, byte temp) {
        this.valid = valid;
        this.start_index = start_index;
        this.end_index = end_index;
        this.temp = temp;
    }

    @Override
    public String toString() {
        return "XYWkqTp [valid=" + (int) valid + ", start_index="
                + (int) start_index + ", end_index=" + (int) end_index
                + ", temp=" + (int) temp + "]";
    }

    public void copyFrom(XYWkqTp copy) {
        this.valid = copy.valid;
        this.start_index = copy.start_index;
        this.end_index = copy.end_index;
        this.temp = copy.temp;
    }

    public void setInvalide() {
        this.valid = 0;
        this.start_index = 0;
        this.end_index = 0;
        this.temp = 0;
    }

    public boolean isInvalide() {
        // start_index and temp are ignored, so a point with valid 0 and end_index 0 counts as
        // invalid whatever its start or temperature.
        return this.valid == 0 && this.end_index == 0;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is picked only when the argument's
     * static type is XYWkqTp.
     */
    public boolean equals(XYWkqTp other) {
        return this.valid == other.valid
                && this.start_index == other.start_index
                && this.end_index == other.end_index
                && this.temp == other.temp;
    }

    @Override
    public XYWkqTp clone() {
        Object cloneObj = null;
        try {
            // All fields are primitives, so the field copy made by Object.clone is complete.
            cloneObj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (XYWkqTp) cloneObj;
    }
}
