/*
 * Keeps a cache of device sub type and ext type keyed by serial number, loaded from a JSON file in
 * the app's files directory and rewritten whenever a new serial is added. Three parallel lists
 * hold serial, ext type and sub type at the same index, so every add or clear must touch all three
 * together. The single instance loads the file in its constructor. setDevType then either fills a
 * DevInfo from the cache or records its types, and getDevType answers lookups without touching the
 * file.
 */
package com.ixnezo.utils;

import android.content.Context;

import com.ixnezo.clib.DevInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches device sub and ext types by serial number in a local JSON file.
 */
public class DevLocalInfoUtil {

    /**
     * Created on the first getInstance call; later calls ignore their Context, so the first one
     * fixes the file location.
     */
    private static DevLocalInfoUtil instance_;
    private ArrayList<Long> devSn = new ArrayList<Long>(10);
    private ArrayList<Integer> devExtType = new ArrayList<Integer>(10);
    private ArrayList<Integer> devSubType = new ArrayList<Integer>(10);
    private File jsonFile;
    private static final String DEVLOCAL_JSON_DATA_FILE_NAME = "local_json";
    private static final String DEVLOCAL_TYPE_JSON = "dev_local_type_info";
    private static final String DEVLOCAL_SN = "sn";
    private static final String DEVLOCAL_EXT_TYPE = "ext_type";
    private static final String DEVLOCAL_SUB_TYPE = "sub_type";

    public static DevLocalInfoUtil getInstance(Context context) {
        if (instance_ == null) {
            instance_ = new DevLocalInfoUtil(context);
        }
        return instance_;
    }

    private DevLocalInfoUtil(Context context) {
        // The file holds one object whose dev_local_type_info array has an entry per device with
        // sn, ext_type and sub_type keys.
        String jsonFilePath = context.getFilesDir() + "/" + DEVLOCAL_JSON_DATA_FILE_NAME;
        jsonFile = new File(jsonFilePath);
        getLocalDevJsonData();
    }

    public void getLocalDevJsonData() {
        JSONObject data = null;
        if (jsonFile != null && jsonFile.exists()) {
            StringBuffer jsonString = new StringBuffer();
            InputStream fs = null;
            try {
                fs = new FileInputStream(jsonFile);
                byte[] b = new byte[1024];
                int len;
                // Reads the whole file in 1024-byte chunks into one string before parsing.
                while ((len = fs.read(b)) > 0) {
                    jsonString.append(new String(b, 0, len, "UTF-8"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fs != null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                data = new JSONObject(jsonString.toString());
                JSONArray getArr = data.getJSONArray(DEVLOCAL_TYPE_JSON);
                int offset = getArr.length();
                // The lists are cleared only after the array is found, so a file that fails to
                // parse or lacks the key leaves the earlier cache in place.
                devSn.clear();
                devExtType.clear();
                devSubType.clear();
                for (int i = 0; i < offset; i++) {
                    data = (JSONObject) getArr.get(i);
                    devSn.add(data.getLong(DEVLOCAL_SN));
                    devExtType.add(data.getInt(DEVLOCAL_EXT_TYPE));
                    devSubType.add(data.getInt(DEVLOCAL_SUB_TYPE));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDevType(DevInfo dev) {
        if (dev != null) {
            int offset = devSn.size();
            int i = 0;
            if (offset > 0) {
                for (; i < offset; i++) {
                    // The Long from the list is unboxed, so this compares serial values, not
                    // object identity.
                    if (devSn.get(i) == dev.sn) {
                        // A cached entry wins: it overwrites whatever types the DevInfo carried.
                        dev.sub_type = devSubType.get(i);
                        dev.ext_type = devExtType.get(i);
                        break;
                    }
                }
            }
            // i equals offset only when no serial matched, including an empty cache. New entries
            // are stored only when both types lie in 1..254; e.g. a sub_type of 0 or 255 is never
            // cached.
            if (i == offset && (dev.sub_type > 0 && dev.sub_type < 0xff) && (dev.ext_type > 0 && dev.ext_type < 0xff)) {
                devSn.add(dev.sn);
                devExtType.add(dev.ext_type);
                devSubType.add(dev.sub_type);
                // Each new serial rewrites the whole file; a failed write is not reported to the
                // caller, and the in-memory entry stays.
                saveDevTypeToJSON();
            }
        }
    }

    public DevType getDevType(long sn) {
        int offset = devSn.size();
        if (offset > 0) {
            for (int i = 0; i < offset; i++) {
                if (devSn.get(i) == sn) {
                    DevType dtyp = new DevType();
                    dtyp.sub_type = devSubType.get(i);
                    dtyp.ext_type = devExtType.get(i);
                    return dtyp;
                }
            }
        }
        // null means the serial is not cached.
        return null;
    }

    private boolean saveDevTypeToJSON() {
        JSONObject setData = new JSONObject();
        JSONArray setArr = new JSONArray();
        JSONObject temp;

        int offset = devSn.size();
        for (int i = 0; i < offset; i++) {
            temp = new JSONObject();
            try {
                temp.put(DEVLOCAL_SN, devSn.get(i));
                temp.put(DEVLOCAL_EXT_TYPE, devExtType.get(i));
                temp.put(DEVLOCAL_SUB_TYPE, devSubType.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setArr.put(temp);
        }
        try {
            setData.put(DEVLOCAL_TYPE_JSON, setArr);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        PrintStream ps = null;
        try {
            // FileOutputStream truncates the file, so the written JSON replaces the previous
            // contents entirely.
            ps = new PrintStream(new FileOutputStream(jsonFile));
            ps.print(setData.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }

    public static final class DevType {
        public int sub_type;
        public int ext_type;
    }

}
