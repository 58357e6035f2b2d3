/*
 * One time/value point, copied from another with its value divided by a unit.
 */
package com.ixnezo.clib;

public class RFJd4in1HourPointItem 
{
	public int time;
	public int value;
	public RFJd4in1HourPointItem(int unit, RFJd4in1HourPointItem item)
	{
		if (null == item) {
			return;
		}
		this.time = item.time;
		// Integer division truncates toward zero: 257/10 gives 25 and -15/10 gives -1; a unit of 0
		// throws ArithmeticException.
		this.value = item.value/unit;
	}

}
