// Stand-in for the Tuya SDK's TuyaDNS (not served by any registry).
package com.tuya.smart.android.network.http.dns;

public class TuyaDNS {
}
