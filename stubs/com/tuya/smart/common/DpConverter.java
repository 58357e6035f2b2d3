// Stand-in for the Tuya SDK's DpConverter (not served by any registry).
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class DpConverter {
    /** Rewrites a dps JSON keyed by dp id into one keyed by the schema codes; ids without a schema keep their id. */
    public static String convert(Map<String, SchemaBean> schemaBeanMap, String dps) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : JSONObject.parseObject(dps, Feature.OrderedField).entrySet()) {
            SchemaBean schema = schemaBeanMap == null ? null : schemaBeanMap.get(e.getKey());
            out.put(schema == null ? e.getKey() : schema.getCode(), e.getValue());
        }
        return JSONObject.toJSONString(out);
    }

    /** The first byte of the category names the vendor type, for example "01" for lights. */
    public static String getVendorType(String category) {
        return category != null && category.length() >= 2 ? category.substring(0, 2) : "";
    }
}
