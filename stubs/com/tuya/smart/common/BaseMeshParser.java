// Stand-in for the Tuya SDK's BaseMeshParser (not served by any registry).
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.sdk.sigmesh.bean.DpCommandBean;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseMeshParser {
    /** One vendor DP action per switch DP of the dps, in DP order. */
    public List<DeviceAction> getActions(String dps, Map<String, SchemaBean> schemaBeanMap, boolean isUiSyn) {
        List<DeviceAction> actions = new ArrayList<>();
        Map<String, Object> map = JSONObject.parseObject(DpConverter.convert(schemaBeanMap, dps), Feature.OrderedField);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getKey().startsWith("switch_")) {
                DeviceAction action = createVendorAction(e.getKey(), e.getValue(), schemaBeanMap, isUiSyn);
                if (action != null) actions.add(action);
            }
        }
        return actions;
    }

    public String parseDps(String schemaName, MeshMessage message) {
        return null;
    }

    public List<DeviceAction> getDefaultActions() {
        return new ArrayList<>();
    }

    public abstract List<Integer> getSwitchDpIds(Map<String, SchemaBean> dps);

    protected SchemaBean findSchemaBean(String code, Map<String, SchemaBean> schemaBeanMap) {
        for (SchemaBean bean : schemaBeanMap.values()) {
            if (code.equals(bean.getCode())) return bean;
        }
        return null;
    }

    protected DeviceAction createVendorAction(String code, Object data, Map<String, SchemaBean> schemaBeanMap, boolean isOn) {
        SchemaBean schema = findSchemaBean(code, schemaBeanMap);
        return schema == null ? null : new DpCommandAction(Collections.singletonList(new DpCommandBean(Integer.parseInt(schema.getId()), data)));
    }
}
