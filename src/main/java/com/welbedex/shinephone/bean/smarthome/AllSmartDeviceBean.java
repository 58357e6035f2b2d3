/*
 * The outer class is only a container for the nested device type. DataBean can be passed between
 * Android components as a Parcelable. writeToParcel writes six fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. A new field
 * must be added at the same position in both, or values shift into the wrong fields.
 */
package com.welbedex.shinephone.bean.smarthome;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The devices a scene or linkage can use (MyAllDeviceActivity). */
public class AllSmartDeviceBean {

    /** One device; handed on to the linkage screens as a Parcelable ("settingBean"). */
    public static class DataBean implements Parcelable {
        private String devId;
        private String devType;
        private String name;
        private int connectors;
        private int road;
        private List<String> nameList;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getConnectors() {
            return connectors;
        }

        public void setConnectors(int connectors) {
            this.connectors = connectors;
        }

        public int getRoad() {
            return road;
        }

        public void setRoad(int road) {
            this.road = road;
        }

        public List<String> getNameList() {
            return nameList;
        }

        public void setNameList(List<String> nameList) {
            this.nameList = nameList;
        }


        /**
         * Kept alongside the Parcel constructor, since declaring any constructor removes Java's
         * default one.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote: three strings, two ints, then a string
         * list. createStringArrayList returns a new list, or null if null was written.
         */
        protected DataBean(Parcel in) {
            devId = in.readString();
            devType = in.readString();
            name = in.readString();
            connectors = in.readInt();
            road = in.readInt();
            nameList = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(devId);
            dest.writeString(devType);
            dest.writeString(name);
            dest.writeInt(connectors);
            dest.writeInt(road);
            // writeStringList accepts a null list and marks it so that the read side gets null
            // back.
            dest.writeStringList(nameList);
        }

        @Override
        public int describeContents() {
            // 0, since no file descriptors are written.
            return 0;
        }

        /**
         * Android finds this by the exact name CREATOR, so it must stay public static final.
         * newArray returns an array of nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
