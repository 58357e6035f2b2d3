/*
 * A Parcelable holder so the invoice details can travel between Android components. The public
 * empty constructor builds it for the setters, and the Parcel constructor rebuilds it from what
 * writeToParcel wrote.
 */
package com.welbedex.shinephone.bean.flow;

import android.os.Parcel;
import android.os.Parcelable;

/** The invoice details of a data-plan payment. */
public class FlowInvoiceBean implements Parcelable {
    private boolean invoice;
    private String inCompany, inTaxId, inPhone, inAddress, inNote, inContact;

    public FlowInvoiceBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: one byte for the flag, then the six strings.
     * A new field must be added at the same place in both methods, or every later string lands in
     * the wrong field.
     */
    protected FlowInvoiceBean(Parcel in) {
        invoice = in.readByte() != 0;
        inCompany = in.readString();
        inTaxId = in.readString();
        inPhone = in.readString();
        inAddress = in.readString();
        inNote = in.readString();
        inContact = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (invoice ? 1 : 0));
        dest.writeString(inCompany);
        dest.writeString(inTaxId);
        dest.writeString(inPhone);
        dest.writeString(inAddress);
        dest.writeString(inNote);
        dest.writeString(inContact);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel and to make arrays of it, so it
     * must stay public static final under this name.
     */
    public static final Creator<FlowInvoiceBean> CREATOR = new Creator<FlowInvoiceBean>() {
        @Override
        public FlowInvoiceBean createFromParcel(Parcel in) {
            return new FlowInvoiceBean(in);
        }

        @Override
        public FlowInvoiceBean[] newArray(int size) {
            return new FlowInvoiceBean[size];
        }
    };

    public boolean isInvoice() { return invoice; }
    public void setInvoice(boolean invoice) { this.invoice = invoice; }
    public String getInCompany() { return inCompany; }
    public void setInCompany(String inCompany) { this.inCompany = inCompany; }
    public String getInTaxId() { return inTaxId; }
    public void setInTaxId(String inTaxId) { this.inTaxId = inTaxId; }
    public String getInPhone() { return inPhone; }
    public void setInPhone(String inPhone) { this.inPhone = inPhone; }
    public String getInAddress() { return inAddress; }
    public void setInAddress(String inAddress) { this.inAddress = inAddress; }
    public String getInNote() { return inNote; }
    public void setInNote(String inNote) { this.inNote = inNote; }
    public String getInContact() { return inContact; }
    public void setInContact(String inContact) { this.inContact = inContact; }
}
