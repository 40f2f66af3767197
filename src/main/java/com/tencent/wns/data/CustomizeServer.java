/*
 * Describes an access server that the app supplies: a type string, an address, an operator that is
 * never null, and an optional byte buffer. The class copies these across processes through a
 * Parcel, field by field.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wns.config.Operator;

/**
 * An access server the app names itself (a debug or a free-traffic server): its kind, address,
 * operator and the business bytes sent to its proxy.
 */
public class CustomizeServer implements Parcelable {

    private String type;
    private String accAddress;
    /**
     * Starts as Unknown, and setOperator maps null to Unknown, so writeToParcel can call
     * operator.name() without checking for null.
     */
    private Operator operator = Operator.Unknown;
    private byte[] bizBuf;

    public void setType(String type) {
        this.type = type;
    }

    public String getAccAddress() {
        return accAddress;
    }

    public void setAccAddress(String accAddress) {
        this.accAddress = accAddress;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator == null ? Operator.Unknown : operator;
    }

    public byte[] getBizBuf() {
        return bizBuf;
    }

    public void setBizBuf(byte[] bizBuf) {
        this.bizBuf = bizBuf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // createFromParcel must read in this exact order: type, address, operator name, bytes.
        out.writeString(type);
        out.writeString(accAddress);
        out.writeString(operator.name());
        out.writeByteArray(bizBuf);
    }

    public static final Creator<CustomizeServer> CREATOR = new Creator<CustomizeServer>() {
        @Override
        public CustomizeServer createFromParcel(Parcel in) {
            CustomizeServer s = new CustomizeServer();
            s.type = in.readString();
            s.accAddress = in.readString();
            // valueOf throws IllegalArgumentException for a name that no Operator constant has.
            s.operator = Operator.valueOf(in.readString());
            // Android's createByteArray returns null when a null array was written, so a missing
            // bizBuf comes back as null.
            s.bizBuf = in.createByteArray();
            return s;
        }

        @Override
        public CustomizeServer[] newArray(int size) {
            return new CustomizeServer[size];
        }
    };

    @Override
    public String toString() {
        return "CustomizeServer[" + type + ", " + accAddress + ", " + operator + "]";
    }
}
