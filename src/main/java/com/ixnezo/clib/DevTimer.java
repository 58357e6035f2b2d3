/*
 * Base timer record that sorts by time of day, copies through its copy constructor and turns into
 * a parameter map; del and modify return -1 and the descriptions are empty here.
 */
package com.ixnezo.clib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DevTimer implements Comparable<DevTimer>, Cloneable{
	public int id;
	public boolean enable;
	public int week;
	public int hour;
	public int minute;
	public boolean onoff;
	
	public DevTimer() {
		
	}
	
	public DevTimer(DevTimer dt) {
		this.id = dt.id;
		this.enable = dt.enable;
		this.week = dt.week;
		this.hour = dt.hour;
		this.minute = dt.minute;
		this.onoff = dt.onoff;
	}

	/**
	 * 生成定时器参数，参数：hour, minute, week, enable, onoff, id
	 */
	public Map<String, Object> generateMap() {
		Map<String, Object> mapParams = new HashMap<String, Object>();
		mapParams.put("hour", this.hour);
		mapParams.put("minute", this.minute);
		mapParams.put("week", this.week);
		mapParams.put("enable", this.enable);
		mapParams.put("onoff", this.onoff);
		mapParams.put("id", this.id);
		return mapParams;
	}

	public int del(int socket) {
		return -1;
	}

	@Override
	public int compareTo(DevTimer other) {
		// Compares minutes since midnight only, so 8:30 (510) sorts before 9:05 (545), and timers
		// at the same time compare equal whatever their week, id or state.
		int otherTimes = other.hour * 60 + other.minute;
		int currentTimes = this.hour * 60 + this.minute;
		return currentTimes > otherTimes ? 1 : (currentTimes == otherTimes ? 0 : -1);
	}

	public int modify(int socket) {
		return -1;
	}
	
	/**
	 * 任务开启时的描述
	 */
	public String getOnDesc(Context ctx) {
		return "";
	}

	/**
	 * 任务关闭时的描述
	 */
	public String getOffDesc(Context ctx) {
		return "";
	}
	
	/**
	 * 任务编辑界面显示的信息
	 */
	public String getEditOnDesc(Context ctx) {
		// Delegates to getOnDesc, so a subclass that overrides only getOnDesc changes the edit
		// text as well.
		return getOnDesc(ctx);
	}

	public String getEditOffDesc(Context ctx) {
		return getOffDesc(ctx);
	}

	@Override
	public DevTimer clone() {
		// Builds a new DevTimer rather than calling Object.clone, so a subclass that does not
		// override this gets back a plain DevTimer without its own fields.
		return new DevTimer(this);
	}
	
	
}
