// Stand-in for the Tuya SDK's MeshPccUtil (not served by any registry).
package com.tuya.smart.common;

public class MeshPccUtil {
    /** The product category code follows the vendor type in the category: "02" + pcc. */
    public static String getPccCode(String category) {
        return category != null && category.length() >= 6 ? category.substring(2, 6) : "";
    }
}
