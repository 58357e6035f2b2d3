/*
 * Copies a series of hourly points and reports its extremes and lookups by time. When type is 0,
 * the copy divides every value by 10 using integer division. An empty or null series reports 0 for
 * both maximum and minimum.
 */
package com.ixnezo.clib;

public class RFJd4in1HourPoint
{
	public int type;
	public boolean valid;
	public int n;
	public RFJd4in1HourPointItem[] value;

	/**
	 * A null source leaves every field at its default, with value null and n 0.
	 */
	public RFJd4in1HourPoint(RFJd4in1HourPoint point)
	{
		if (null == point) {
			return;
		}
		this.type = point.type;
		this.valid = point.valid;
		this.n = point.n;
		// value is allocated only when n > 0. The loop reads point.value[0..n-1], so the source
		// array must hold at least n entries.
		if (this.n > 0) {
			this.value = new RFJd4in1HourPointItem[n];
		}
		int unit = 1;
		if (this.type == 0) {
			unit = 10;
		}
		for (int i = 0; i < n; ++i) {
			this.value[i] = new RFJd4in1HourPointItem(unit, point.value[i]);
		}
	}
	
	/**
	 * Returns the time of entry n-1, or 0 when there are no entries.
	 */
	public int getOldPointTime()
	{
		return ((n > 0) ? (value[n-1].time) : 0);
	}
	
	/**
	 * An empty or null array returns 0; a series whose true maximum is Integer.MIN_VALUE also
	 * returns 0.
	 */
	public int getMaxValue()
	{
		int ret = Integer.MIN_VALUE;
		
		if (null != value) {
			for (RFJd4in1HourPointItem pointItem : value) {
				if (pointItem.value > ret) {
					ret = pointItem.value;
				}
			}
		}
		if (Integer.MIN_VALUE == ret) ret = 0;
		return ret;
	}
	
	/**
	 * An empty or null array returns 0; a series whose true minimum is Integer.MAX_VALUE also
	 * returns 0.
	 */
	public int getMinValue()
	{
		int ret = Integer.MAX_VALUE;
		
		if (null != value) {
			for (RFJd4in1HourPointItem pointItem : value) {
				if (pointItem.value < ret) {
					ret = pointItem.value;
				}
			}
		}
		if (Integer.MAX_VALUE == ret) ret = 0;
		return ret;
	}
	
	/**
	 * Returns the first point whose time matches exactly, or null.
	 */
	public RFJd4in1HourPointItem findPointByTime(int time)
	{
		if (null != value) {
			for (RFJd4in1HourPointItem pointItem : value) {
				if (pointItem.time == time) {
					return pointItem;
				}
			}
		}
		return null;
	}
}
