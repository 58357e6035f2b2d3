/*
 * Mirrors a nested weather response: data holds a list whose items each carry basic place info and
 * current conditions. A value is reached through a chain such as
 * getData().getHeWeather6().get(0).getNow().getTmp(). Any step may be null or the list empty, so
 * each step needs a check.
 */
package com.welbedex.shinephone.bean.overview;

import java.util.List;

/** The weather answer of the plant's city: its location and the weather now. */
public class OVWeatherBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The field name is capitalized as it stands. Index 0 can be read only after checking that
         * the list is non-null and non-empty.
         */
        private List<HeWeather6Bean> HeWeather6;

        public List<HeWeather6Bean> getHeWeather6() { return HeWeather6; }

        public static class HeWeather6Bean {
            private BasicBean basic;
            private NowBean now;

            public BasicBean getBasic() { return basic; }
            public NowBean getNow() { return now; }

            public static class BasicBean {
                private String location, parent_city, sr, ss;

                public String getLocation() { return location; }
                public String getParent_city() { return parent_city; }
                public String getSr() { return sr; }
                public String getSs() { return ss; }
            }

            public static class NowBean {
                /**
                 * Temperature and wind are strings, so they must be parsed before comparing as
                 * numbers.
                 */
                private String cond_code, cond_txt, tmp, wind_spd, wind_dir;

                public String getCond_code() { return cond_code; }
                public String getCond_txt() { return cond_txt; }
                public String getTmp() { return tmp; }
                public String getWind_spd() { return wind_spd; }
                public String getWind_dir() { return wind_dir; }
            }
        }
    }
}
