/*
 * Replaces io.rong.common.ParcelUtils of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.common;

import android.os.Parcel;

/** Stand-in for Rong IM's ParcelUtils: nullable strings in a Parcel (a flag, then the value). */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 0 ? null : in.readString();
    }
}
