/*
 * Adds SIG mesh light handling to the base mesh parser, for devices with up to seven switch data
 * points (switch_1 to switch_7). getActions keeps the base actions and appends one vendor action
 * per non-switch DP. getSwitchDpIds reports which switch DPs the schema actually defines.
 * getDefaultActions adds on/off status queries for elements 1 to 6. parseDps turns a null result
 * from the base into an empty string.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SigMeshLightParser extends BaseMeshParser {
    public static final String DP_SWITCH_1 = "switch_1";
    public static final String DP_SWITCH_2 = "switch_2";
    public static final String DP_SWITCH_3 = "switch_3";
    public static final String DP_SWITCH_4 = "switch_4";
    private static final String TAG = "TuyaSigMeshParser";
    public static final String DP_SWITCH_5 = "switch_5";
    public static final String DP_SWITCH_6 = "switch_6";
    public static final String DP_SWITCH_7 = "switch_7";

    @Override
    public List<DeviceAction> getActions(String dps, Map<String, SchemaBean> schemaBeanMap, boolean isUiSyn) {
        // Base actions come first and the light actions are appended after them, so callers see
        // the base order kept.
        List<DeviceAction> result = super.getActions(dps, schemaBeanMap, isUiSyn);

        List<DeviceAction> children = getLightActions(dps, schemaBeanMap, isUiSyn);

        result.addAll(children);

        return result;
    }

    private List<DeviceAction> getLightActions(String dps, Map<String, SchemaBean> schemaBeanMap, boolean isOn) {
        // The converted JSON's keys are compared against codes such as switch_1 below, so the
        // conversion must produce code-keyed JSON for the switch filter to work.
        String realDps = DpConverter.convert(schemaBeanMap, dps);

        List<DeviceAction> actionList = new ArrayList<>();
        // A LinkedHashMap keeps the JSON key order, so the actions come out in the same order as
        // the DPs in the payload.
        LinkedHashMap<String, Object> convertMap = JSONObject.parseObject(realDps, new TypeReference<LinkedHashMap<String, Object>>() {
        });
        Iterator<Map.Entry<String, Object>> iterator = convertMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> protocol = iterator.next();
            String code = protocol.getKey();
            // switch DPs are not turned into vendor actions
            if (TextUtils.equals(code, DP_SWITCH_1) || TextUtils.equals(code, DP_SWITCH_2)
                    || TextUtils.equals(code, DP_SWITCH_3) || TextUtils.equals(code, DP_SWITCH_4)
                    || TextUtils.equals(code, DP_SWITCH_5) || TextUtils.equals(code, DP_SWITCH_6)
                    || TextUtils.equals(code, DP_SWITCH_7)) {
                continue;
            }
            Object data = protocol.getValue();
            // A null action is only logged and that DP is dropped; the loop still goes on to build
            // actions for the remaining DPs.
            DeviceAction vendorAction = createVendorAction(code, data, schemaBeanMap, isOn);
            if (vendorAction != null) {
                actionList.add(vendorAction);
            } else {
                TuyaLogger.e(TAG, code + "  schemaBean is null skip");
            }
        }

        return actionList;
    }

    @Override
    public String parseDps(String schemaName, MeshMessage message) {
        String result = super.parseDps(schemaName,message);
        // Both null and empty become "", so callers can use the result without a null check.
        if(TextUtils.isEmpty(result)){
            result = "";
        }
        return result;
    }

    @Override
    public List<DeviceAction> getDefaultActions() {
        List<DeviceAction> defaultActions = super.getDefaultActions();
        // One GenericOnOffGetAction is added for each element index from 1 through 6, after the
        // base defaults.
        defaultActions.add(createOnOffGetAction(1));
        defaultActions.add(createOnOffGetAction(2));
        defaultActions.add(createOnOffGetAction(3));
        defaultActions.add(createOnOffGetAction(4));
        defaultActions.add(createOnOffGetAction(5));
        defaultActions.add(createOnOffGetAction(6));
        return defaultActions;
    }

    @Override
    public List<Integer> getSwitchDpIds(Map<String, SchemaBean> dps) {
        List<Integer> result = new ArrayList<>();
        SchemaBean schemaBean2 = findSchemaBean(DP_SWITCH_1, dps);
        SchemaBean schemaBean3 = findSchemaBean(DP_SWITCH_2, dps);
        SchemaBean schemaBean4 = findSchemaBean(DP_SWITCH_3, dps);
        SchemaBean schemaBean5 = findSchemaBean(DP_SWITCH_4, dps);
        SchemaBean schemaBean6 = findSchemaBean(DP_SWITCH_5, dps);
        SchemaBean schemaBean7 = findSchemaBean(DP_SWITCH_6, dps);
        SchemaBean schemaBean8 = findSchemaBean(DP_SWITCH_7, dps);
        // Only switches the schema defines are added, in switch_1 to switch_7 order. For example,
        // a schema with switch_1 at id 1 and switch_3 at id 3 yields [1, 3]. An empty schema
        // yields an empty list.
        if (schemaBean2 != null) {
            result.add(Integer.valueOf(schemaBean2.getId()));
        }
        if (schemaBean3 != null) {
            result.add(Integer.valueOf(schemaBean3.getId()));
        }
        if (schemaBean4 != null) {
            result.add(Integer.valueOf(schemaBean4.getId()));
        }
        if (schemaBean5 != null) {
            result.add(Integer.valueOf(schemaBean5.getId()));
        }
        if (schemaBean6 != null) {
            result.add(Integer.valueOf(schemaBean6.getId()));
        }
        if (schemaBean7 != null) {
            result.add(Integer.valueOf(schemaBean7.getId()));
        }
        if (schemaBean8 != null) {
            result.add(Integer.valueOf(schemaBean8.getId()));
        }
        return result;
    }

    /**
     * The element index selects which mesh element the on/off status query is addressed to.
     */
    protected DeviceAction createOnOffGetAction(int index){
        GenericOnOffGetAction action = new GenericOnOffGetAction();
        action.setElementIndex(index);
        return action;
    }

}
