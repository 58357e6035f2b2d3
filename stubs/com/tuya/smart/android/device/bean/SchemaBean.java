// Stand-in for the Tuya SDK's SchemaBean (not served by any registry).
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    private String id;
    private String code;
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
