// Stand-in for the Tuya SDK's GwSearcher (not served by any registry).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;

public class GwSearcher implements ITuyaGwSearcher {
}
