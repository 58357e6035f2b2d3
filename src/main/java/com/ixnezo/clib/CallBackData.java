/*
 * Carries the event, handle and error code of one callback as a single object.
 */
package com.ixnezo.clib;

public class CallBackData {
	public int mEvent;   //事件
	public int mHandle;  //句柄
	public int mErrNo;    //错误码
	
	public CallBackData(int event,int handle,int err_no) {
		this.mEvent = event;
		this.mHandle = handle;
		this.mErrNo = err_no;
	}
}
