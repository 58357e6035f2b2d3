// Stand-in for the Tuya SDK's DpsParseBean (not served by any registry).
package com.tuya.smart.android.blemesh.bean;

public class DpsParseBean {
}
