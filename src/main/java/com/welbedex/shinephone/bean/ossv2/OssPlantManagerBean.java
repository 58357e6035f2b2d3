/*
 * Describes a plant list entry as nested types: Pager encloses Data, which holds sixteen String
 * fields and can pass through an Android Parcel. Data writes all sixteen as one string array, and
 * its Parcel constructor reads that array back by fixed index. The order in writeToParcel and the
 * indexes in the constructor must therefore stay identical, so adding, removing or reordering a
 * field means changing both.
 */
package com.welbedex.shinephone.bean.ossv2;

import android.os.Parcel;
import android.os.Parcelable;

/** A page of the installer's plants, as the server's plant list and plant detail answer them. */
public class OssPlantManagerBean {

    /**
     * Pager has no fields of its own; it only encloses Data.
     */
    public static class Pager {

        /** One plant: names, owner, installer, place, money and energy figures, status (1 online, -1 offline, 3 fault). */
        public static class Data implements Parcelable {
            /**
             * Every value is a String, counts, energies and status included, so a status check
             * compares text such as "1" rather than a number.
             */
            private String pId, plantName, alias, accountName, iCode, groupId, cityText, timezone, creatDate, deviceCount,
                    nominal_power, etoday, etotal, lowEnergy, formula_money, status;

            /**
             * Leaves every field null.
             */
            public Data() {
            }

            protected Data(Parcel in) {
                // createStringArray returns the entries in written order, so index 0 to 15 must
                // match the positions in writeToParcel; a parcel holding fewer than sixteen
                // entries makes this line throw ArrayIndexOutOfBoundsException.
                String[] v = in.createStringArray();
                pId = v[0]; plantName = v[1]; alias = v[2]; accountName = v[3]; iCode = v[4]; groupId = v[5];
                cityText = v[6]; timezone = v[7]; creatDate = v[8]; deviceCount = v[9]; nominal_power = v[10];
                etoday = v[11]; etotal = v[12]; lowEnergy = v[13]; formula_money = v[14]; status = v[15];
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Packing the fields into one array lets the reader restore them by position; for
                // example, plantName is slot 1 and status is slot 15. A null field is carried as a
                // null element.
                dest.writeStringArray(new String[]{pId, plantName, alias, accountName, iCode, groupId, cityText, timezone,
                        creatDate, deviceCount, nominal_power, etoday, etotal, lowEnergy, formula_money, status});
            }

            @Override
            public int describeContents() {
                // Nothing in the parcel is a file descriptor, so the flag mask is 0.
                return 0;
            }

            /**
             * The Android framework looks up this public static field by the name CREATOR to
             * rebuild Data from a Parcel, so its name and modifiers must stay as they are.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel in) {
                    return new Data(in);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };

            public String getpId() { return pId; }
            public String getPlantName() { return plantName; }
            public String getAlias() { return alias; }
            public String getAccountName() { return accountName; }
            public String getiCode() { return iCode; }
            public String getGroupId() { return groupId; }
            public String getCityText() { return cityText; }
            public String getTimezone() { return timezone; }
            public String getCreatDate() { return creatDate; }
            public String getDeviceCount() { return deviceCount; }
            public String getNominal_power() { return nominal_power; }
            public String getEtoday() { return etoday; }
            public String getEtotal() { return etotal; }
            public String getLowEnergy() { return lowEnergy; }
            public String getFormula_money() { return formula_money; }
            public String getStatus() { return status; }
        }
    }
}
