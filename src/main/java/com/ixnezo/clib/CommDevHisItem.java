/*
 * Stores one device history record; its natural order puts the highest index first.
 */
package com.ixnezo.clib;

import java.io.Serializable;

public class CommDevHisItem implements Serializable, Comparable<CommDevHisItem> {

	public long sn;
	public int timestamp;
	public int index;
	public int id;
	public boolean valid;

	@Override
	public int compareTo(CommDevHisItem another) {
		return another.index - this.index;
	}
	
}
