package com.welbedex.shinephone.bean;

import java.util.List;

/** The curves a device type offers for each range (day, month, year, total): type, name and unit of each. */
public class CurveParameterBean {
    private int result;
    private String msg;
    private ObjBean obj;

    public int getResult() { return result; }
    public String getMsg() { return msg; }
    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private List<TotalBean> day;
        private List<TotalBean> month;
        private List<TotalBean> year;
        private List<TotalBean> total;

        public List<TotalBean> getDay() { return day; }
        public List<TotalBean> getMonth() { return month; }
        public List<TotalBean> getYear() { return year; }
        public List<TotalBean> getTotal() { return total; }

        public static class TotalBean {
            private String type;
            private String name;
            private String unit;

            public String getType() { return type; }
            public String getName() { return name; }
            public String getUnit() { return unit; }

            /** The picker shows the curve's name. */
            @Override
            public String toString() { return name; }
        }
    }
}
