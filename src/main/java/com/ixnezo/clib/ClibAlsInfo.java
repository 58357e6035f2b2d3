/*
 * Groups the diagnostic sections for the link server, DNS, devices and smart config. It maps an IP
 * to a domain name through the DNS section's items. The reflection-based formatInstance here is
 * shared by the toString methods of other diagnostic classes.
 */
package com.ixnezo.clib;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class ClibAlsInfo
{
	public ClibAlsLaInfo la_analysis;
	public ClibAlsDnsInfo dns_analysis;
	public ClibAlsDevInfo dev_analysis;
	public ClibAlsSmartConfigInfo smart_config_analysis;

	public String getCurrentDom(){
	    return getDomByIp(la_analysis.ip_probe);
    }

    public String getLaDom(){
        return getDomByIp(la_analysis.ip_linkserver);
    }

    private String getDomByIp(int ip){
	    return getDomByIp(this,ip);
    }

    /**
     * Returns the dn of the first DNS item whose ip array contains the value. It returns "unknown"
     * when alsInfo or its item array is null, or when nothing matches.
     */
    public static String getDomByIp(ClibAlsInfo alsInfo,int ip){
        if (alsInfo != null && alsInfo.dns_analysis.item != null){
            for ( ClibAlsDnsItem item : alsInfo.dns_analysis.item){
                if (item.ip != null) for (int ii: item.ip){
                    if (ip == ii)
                        return item.dn;
                }
            }
        }
        return "unknown";
    }

    /**
     * For example, null gives "null", an empty array gives "[]", and {1, 2} gives "[1,2]".
     */
    public static String formatIntArrayToString(int[] array_data) {
        String ret;
        if (array_data == null) {
            ret = "null";
        } else {
            ret = array_data.length == 0 ? "[]" : "[";
            for (int k = 0; k < array_data.length; k++) {
                ret += array_data[k];
                if (k != array_data.length - 1) {
                    ret += ",";
                } else {
                    ret += "]";
                }
            }
        }
        return ret;
    }


    @Override
    public String toString() {
        return formatInstance(this);
    }

	/**
	 * Walks the public fields reported by getFields, printing "name:" and then the value. An int
	 * array is printed in brackets; other arrays have their elements' toString results joined with
	 * no separator or newline. Any other value is followed by a newline.
	 */
	public static String formatInstance(Object object) {
		String msg;
        if(object == null){
            msg="null"+"\n";
        }else{
		Field[] fields = object.getClass().getFields();
		StringBuilder builder = new StringBuilder();
		if (fields != null) {
			try {
				Field temp;
				for (int i = 0; i < fields.length; i++) {
					temp = fields[i];
					builder.append(temp.getName()).append(":");
					if(temp.getType().isArray()) {
						if(temp.getType() == int[].class) {
							int[] tmpVal = (int[]) temp.get(object);
							builder.append(formatIntArrayToString(tmpVal));
						} else {
							Object arObj =  temp.get(object);
							if(arObj != null){
								int l = Array.getLength(arObj);
								for(int k=0; k<l; k++) {
									builder.append(Array.get(arObj, k).toString());
								}
							}
						}
					} else {
						// A null value here throws inside the try, so the catch prints the stack
						// trace and the output stops at this field, keeping what was built so far.
						builder.append(temp.get(object).toString()).append("\n");
					}
				}
			} catch (Exception e) {
                e.printStackTrace();
            }
		}
		msg = builder.length() == 0 ? "null" : builder.toString();
        }
		return msg;
	}
}
