/*
 * Builds the single shared registry of device types for this kit. Each constructor step pairs a
 * subtype array with one row of extended types per subtype, wraps them in a device type object and
 * appends it to supportDevType after the base gateway entries. Most steps also copy the same pairs
 * into the public subTypes and extTypes lists, which stay index-aligned so that extTypes.get(i)
 * holds the extended types for subTypes.get(i). Lookups then go through the base class search in
 * registration order.
 */
package com.ixnezo.wukit.support_devs.hi_sets;

import com.ixnezo.wukit.support_devs.LhxHK.KitLhxHkDevType;
import com.ixnezo.wukit.support_devs.camera.KitCameraDevType;
import com.ixnezo.wukit.support_devs.centerAc.KitCenterAcDevType;
import com.ixnezo.wukit.support_devs.eh_wk.KitEhWukongDevType;
import com.ixnezo.wukit.support_devs.kxm.KitKxmThermDevType;
import com.ixnezo.wukit.support_devs.rfCurtain.KitCurtainDevType;
import com.ixnezo.wukit.support_devs.rfInduction.KitRfInductionDevType;
import com.ixnezo.wukit.support_devs.rfMagnetic.KitMagneticDevType;
import com.ixnezo.wukit.support_devs.rfgas.KitRfGasDevType;
import com.ixnezo.wukit.support_devs.rfhtl.KitHtlDevType;
import com.ixnezo.wukit.support_devs.rfslf.KitSlfDevType;
import com.ixnezo.wukit.support_devs.wifiCurtain.KitWifiCurtainDevType;
import com.ixnezo.wukit.support_devs.wukong.KitWukongDevType;
import com.ixnezo.wukit.support_devs.wuneng.KitWunengDevType;

import java.util.ArrayList;

public class KitHiSetsTypeHelper extends HiSetBaseTypeHelper {
	
	/**
	 * Created by getInstance on its first call and returned on every later call.
	 */
	private static KitHiSetsTypeHelper _instance = null;
	/**
	 * Parallel to extTypes and may repeat a subtype; for example, subtype 30 is appended once for
	 * each gateway-based registration that copies its pairs here.
	 */
	public ArrayList<Integer> subTypes = new ArrayList<Integer>();
	public ArrayList<ArrayList<Integer>> extTypes = new ArrayList<ArrayList<Integer>>();

	public static KitHiSetsTypeHelper getInstance(){
		if(_instance==null){
			_instance = new KitHiSetsTypeHelper();
		}
		return _instance;
	}
	
	/**
	 * Each block assigns fresh arrays to the subtypes and exttypes locals before constructing a
	 * type, so type objects built earlier keep their own arrays.
	 */
	protected KitHiSetsTypeHelper(){
		int[] subtypes = new int[]{16};
		int[][] exttypes = new int[][]{{1, 10}};
		KitWukongDevType wukongDevType = new KitWukongDevType(subtypes, exttypes);
		supportDevType.add(wukongDevType);
		addSubTypes(subtypes);
		addExtTypes(exttypes);
		subtypes = new int[]{16};
		exttypes = new int[][]{{7}};
		KitEhWukongDevType ehWukongDevType = new KitEhWukongDevType(subtypes, exttypes);
		supportDevType.add(ehWukongDevType);
		addSubTypes(subtypes);
		addExtTypes(exttypes);
		// Two subtypes need two ext rows, one per subtype. This registration and the wifi curtain
		// one below are not copied into subTypes or extTypes, so those lists cover only the other
		// entries.
		subtypes = new int[]{21, 22};
		exttypes = new int[][]{{1, 2, 3, 4, 5, 7, 8}
							,{1, 2, 3, 4, 5, 7, 8}};
		KitWunengDevType wunengDevType = new KitWunengDevType(subtypes, exttypes);
		supportDevType.add(wunengDevType);
		subtypes = new int[]{96};
        exttypes = new int[][]{{8}};
		KitKxmThermDevType kxmThermType = new KitKxmThermDevType(subtypes, exttypes);
		supportDevType.add(kxmThermType);
		addSubTypes(subtypes);
		addExtTypes(exttypes);
		// The trailing comma still leaves exactly two rows, matching the two subtypes, so
		// addSubTypes and addExtTypes add equal counts.
		subtypes = new int[]{55, 3};
		exttypes = new int[][]{{0, 1, 2, 3, 255},
				{0, 1, 2, 3, 255},
	
		};
		KitCameraDevType cameraDevType = new KitCameraDevType(subtypes, exttypes);
		supportDevType.add(cameraDevType);
		addSubTypes(subtypes);
		addExtTypes(exttypes);
		subtypes = new int[]{101};
		exttypes = new int[][]{{1}};
		KitWifiCurtainDevType curtainType = new KitWifiCurtainDevType(subtypes, exttypes);
		supportDevType.add(curtainType);
		subtypes = new int[]{30};
		exttypes = new int[][]{{37, 75, 76,
								156, 102, 145,
				146, 180}};
		KitSlfDevType rfgwDevType = new KitSlfDevType(subtypes, exttypes);
		supportDevType.add(rfgwDevType);
        addSubTypes(subtypes);
        addExtTypes(exttypes);
		subtypes = new int[]{30};
		exttypes = new int[][]{{36, 43}};
		KitMagneticDevType RFDoorMagnetDev = new KitMagneticDevType(subtypes, exttypes);
		supportDevType.add(RFDoorMagnetDev);
        addSubTypes(subtypes);
        addExtTypes(exttypes);
		subtypes = new int[]{30};
		exttypes = new int[][]{{40, 108}};
		KitRfInductionDevType RFInducationDev= new KitRfInductionDevType(subtypes, exttypes);
		supportDevType.add(RFInducationDev);
		addSubTypes(subtypes);
        addExtTypes(exttypes);
		subtypes = new int[]{30};
		exttypes = new int[][]{{50}};
		KitRfGasDevType RFGasDev= new KitRfGasDevType(subtypes, exttypes);
		supportDevType.add(RFGasDev);
        addSubTypes(subtypes);
        addExtTypes(exttypes);
		subtypes = new int[]{30};
		exttypes = new int[][]{{66}};
		KitCurtainDevType RFCurtainDev= new KitCurtainDevType(subtypes, exttypes);
		supportDevType.add(RFCurtainDev);
        addSubTypes(subtypes);
        addExtTypes(exttypes);
        subtypes = new int[]{30};
        exttypes = new int[][]{{49}};
        KitHtlDevType rfhtlDevType = new KitHtlDevType(subtypes, exttypes);
        supportDevType.add(rfhtlDevType);
        addSubTypes(subtypes);
        addExtTypes(exttypes);

        subtypes = new int[]{30};
        exttypes = new int[][]{{235}};
        KitCenterAcDevType mCenterAcDev= new KitCenterAcDevType(subtypes, exttypes);
        supportDevType.add(mCenterAcDev);
        addSubTypes(subtypes);
        addExtTypes(exttypes);
		subtypes = new int[]{30};
		exttypes = new int[][]{{242}};
		KitLhxHkDevType mLhxHKDev= new KitLhxHkDevType(subtypes, exttypes);
		supportDevType.add(mLhxHKDev);
		addSubTypes(subtypes);
		addExtTypes(exttypes);

	}

	/**
	 * Appends each subtype in array order; it is always called just before addExtTypes with the
	 * matching arrays, so positions in the two lists line up.
	 */
	private void addSubTypes(int[] subtype){
		for(int i=0; i<subtype.length; ++i){
			subTypes.add(subtype[i]);
		}
	}

	/**
	 * Copies every row into a new ArrayList, one per subtype; for example, the first block's {{1,
	 * 10}} appends [1, 10] at index 0 beside subtype 16, and the next block adds [7] beside a
	 * second 16.
	 */
	private void addExtTypes(int[][] extType){
		for(int i=0; i<extType.length; ++i){
			ArrayList<Integer> temp = new ArrayList<Integer>();
			for(int j=0; j<extType[i].length; ++j){
				temp.add(extType[i][j]);
			}
			extTypes.add(temp);
		}
	}
}
