/*
 * Holds a work-order receiver (an id, a type code, a name, a job id and a company name) and
 * carries it through an Android Parcel. writeToParcel writes the two ints and then the three
 * strings, and the Parcel constructor reads them back in that same order, so a change to one must
 * be mirrored in the other. The only constructor takes a Parcel, so instances do not come from a
 * plain new call.
 */
package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

/** A work-order receiver: an engineer (engineerType 1) or a service company (engineerType 2). */
public class OssEngineerBean implements Parcelable {
    private int id, engineerType;
    private String name, jobId, companyName;

    public int getId() { return id; }
    public int getEngineerType() { return engineerType; }
    public String getName() { return name; }
    public String getJobId() { return jobId; }
    public String getCompanyName() { return companyName; }

    /**
     * The ints are read before the strings, matching the write order; reading a string first would
     * take the int bytes as text.
     */
    protected OssEngineerBean(Parcel in) {
        id = in.readInt();
        engineerType = in.readInt();
        name = in.readString();
        jobId = in.readString();
        companyName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(engineerType);
        dest.writeString(name);
        dest.writeString(jobId);
        dest.writeString(companyName);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so the flag mask is 0.
        return 0;
    }

    public static final Creator<OssEngineerBean> CREATOR = new Creator<OssEngineerBean>() {
        @Override
        public OssEngineerBean createFromParcel(Parcel in) {
            return new OssEngineerBean(in);
        }

        @Override
        public OssEngineerBean[] newArray(int size) {
            return new OssEngineerBean[size];
        }
    };
}
