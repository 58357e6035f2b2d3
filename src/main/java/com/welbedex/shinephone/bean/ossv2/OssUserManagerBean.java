/*
 * Describes a user list entry as nested types: Pager encloses Data, ten String fields that can
 * pass through an Android Parcel. Data writes each field with its own writeString call inside a
 * loop, and its Parcel constructor reads them back one at a time. Both must keep the same field
 * order, because nothing in the parcel marks which value is which.
 */
package com.welbedex.shinephone.bean.ossv2;

import android.os.Parcel;
import android.os.Parcelable;

/** A page of the installer's users (owner accounts), as the server's user list and user detail answer them. */
public class OssUserManagerBean {

    public static class Pager {

        /** One user: account, contact, registration and the installer (agent) code. */
        public static class Data implements Parcelable {
            private String uId, accountName, alias, activeName, phoneNum, email, company, creatDate, deviceCount, iCode;

            public Data() {
            }

            protected Data(Parcel in) {
                // The reads must follow the loop's order in writeToParcel exactly; since every
                // value is a String, swapping two lines would silently put, for example, the email
                // into the phone field.
                uId = in.readString();
                accountName = in.readString();
                alias = in.readString();
                activeName = in.readString();
                phoneNum = in.readString();
                email = in.readString();
                company = in.readString();
                creatDate = in.readString();
                deviceCount = in.readString();
                iCode = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This array literal fixes the write order that the constructor reads back; a null
                // field is written and read back as null.
                for (String s : new String[]{uId, accountName, alias, activeName, phoneNum, email, company, creatDate, deviceCount, iCode}) {
                    dest.writeString(s);
                }
            }

            @Override
            public int describeContents() {
                // Nothing in the parcel is a file descriptor, so the flag mask is 0.
                return 0;
            }

            /**
             * The Android framework looks up this static field by the name CREATOR to rebuild
             * Data, so its name must stay unchanged.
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

            public String getuId() { return uId; }
            public String getAccountName() { return accountName; }
            public String getAlias() { return alias; }
            public String getActiveName() { return activeName; }
            public String getPhoneNum() { return phoneNum; }
            public String getEmail() { return email; }
            public String getCompany() { return company; }
            public String getCreatDate() { return creatDate; }
            public String getDeviceCount() { return deviceCount; }
            public String getiCode() { return iCode; }
        }
    }
}
