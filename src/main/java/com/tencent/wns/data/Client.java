/*
 * Holds the app's id, business kind, QUA text and release number. These are fixed after
 * construction, and the class passes them between processes as a Parcel.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app that uses WNS: its app id, kind of business, version text (QUA) and release number.
 */
public class Client implements Parcelable {

    private int appId;
    private Const.BusinessType business;
    private String qua;
    private int release;

    public Client(int appId, Const.BusinessType business, String qua, int release) {
        this.appId = appId;
        this.business = business;
        this.qua = qua;
        this.release = release;
    }

    public int getAppId() {
        return appId;
    }

    public Const.BusinessType getBusiness() {
        return business;
    }

    public String getQUA() {
        return qua;
    }

    public int getRelease() {
        return release;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(appId);
        // The enum travels as its name, with null as a null string, so the reader rebuilds it with
        // valueOf. valueOf throws for a name that no BusinessType constant has.
        out.writeString(business == null ? null : business.name());
        out.writeString(qua);
        out.writeInt(release);
    }

    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            int appId = in.readInt();
            String business = in.readString();
            // Reads in the order writeToParcel wrote: appId, business name, qua, release. The last
            // two reads are constructor arguments, which Java evaluates left to right, so the
            // order holds.
            return new Client(appId, business == null ? null : Const.BusinessType.valueOf(business), in.readString(),
                    in.readInt());
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };
}
