/*
 * Lazily created singleton holding two static int-keyed SparseArrays and the most recently passed
 * Context. The arrays are created only together with the first instance, and each getInstance call
 * overwrites the stored context.
 */
package com.ixnezo.clib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class DevUpgradeInfo {

	private static final int LANGUAGE_ZH = 1;
	private static final int LANGUAGE_EN = 2;

	private int language = LANGUAGE_ZH;

	public static SparseArray<DevStateInfo> readyUpgradeDev;
	public static SparseArray<Integer> readyUpgradeDevObjecthandle;
	private static DevUpgradeInfo _instance;

	private DevUpgradeInfo() {

	}

	private View menuItemView;

	@SuppressLint("UseSparseArrays")
	public static DevUpgradeInfo getInstance(Context ctx) {
		if (null == _instance) {
			_instance = new DevUpgradeInfo();
			
			readyUpgradeDev = new SparseArray<DevStateInfo>();
			readyUpgradeDevObjecthandle = new SparseArray<Integer>();
		}
		_instance.context = ctx;
		return _instance;
	}

	private Context context;

}
