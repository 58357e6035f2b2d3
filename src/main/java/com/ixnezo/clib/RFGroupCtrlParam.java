/*
 * Bundles a gateway handle, a group id and a control payload for one group command; the
 * constructor sets the flag from the payload's type.
 */
package com.ixnezo.clib;

public class RFGroupCtrlParam
{
	public static final int GDT_NONE_SPCAIL = 0;
	public static final int GDT_LAMP_COLOR_CTRL = 1;

	public int gw_handle;
	public int group_id;
	public int flag;
	public Object data;
	
	public RFGroupCtrlParam(int gw_handle, int group_id, Object o)
	{
		this.gw_handle = gw_handle;
		this.group_id = group_id;
		// Only an RFLightState is stored. Any other object leaves flag at GDT_NONE_SPCAIL (0) and
		// data null.
		if (o instanceof RFLightState) {
			this.flag = GDT_LAMP_COLOR_CTRL;
			this.data = o;
		}
	}
}
