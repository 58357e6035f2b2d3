package com.welbedex.shinephone.bean;

import java.util.List;

/** A device's important data as a table: the first row and column are titles. */
public class ImportContentResultBean {
    private int result;
    private ObjBean obj;

    public int getResult() { return result; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<List<String>> parameterGreat;

        public List<List<String>> getParameterGreat() { return parameterGreat; }
    }
}
