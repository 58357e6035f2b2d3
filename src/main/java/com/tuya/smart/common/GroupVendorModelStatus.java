/*
 * Reads a mesh access message's payload after the base class parses it: byte 0 as an unsigned
 * status, byte 1 as extra, bytes 2 and 3 as a hex group id.
 */
package com.tuya.smart.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tuya.sdk.sigmesh.bean.AccessMessage;

public class GroupVendorModelStatus extends ModelStatusBase implements Parcelable {

    private static final int MODEL_ID= 205;
    private static final String TAG="TuyaVendorModelStatus";
    private int status;
    private int extra;
    private String groupId;


    public GroupVendorModelStatus(@NonNull AccessMessage message, int modelId) {
        super(message,modelId);
    }

    @Override
    public void parse(){
        try {
            super.parse();
            status = (data[0]&0xff);
            // Unlike status, extra is not masked, so a 0xFF byte reads as -1.
            extra = data[1];
            // bytes 2-3 hold the group id, big-endian
            int id = (data[2]<<8)+(data[3]&0xff) &0xffff;
            // For example, bytes 0x01 and 0xC0 give 448, formatted as "1c0"; "%02x" pads small
            // ids, so 5 becomes "05".
            groupId = String.format("%02x",id);
        }catch (Exception e){
            // A payload shorter than four bytes ends up here, and the fields after the failing
            // read stay unset.
            ThrowableExtension.printStackTrace(e);
            TuyaLogger.e(TAG,"parse group vendor data exception !!");
        }
    }


    @Override
    public int getModelId() {
        return MODEL_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
    }

    public String getGroupId() {
        return groupId;
    }
}
