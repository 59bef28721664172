/*
 * Parcelable wrapper that holds the WMPFStartAppParams of a LAUNCH_MINI_PROGRAM event.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFStartAppParams;

public final class WMPFLaunchMiniProgramData implements Parcelable {

    private final WMPFStartAppParams params;

    private WMPFLaunchMiniProgramData(Parcel in) {
        // Reads the nested params, whose class name precedes their fields in the parcel, and loads
        // that class with this class's loader.
        params = in.readParcelable(getClass().getClassLoader());
    }

    public WMPFLaunchMiniProgramData(WMPFStartAppParams params) {
        this.params = params;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested params, which writeParcelable prefixes with
        // their class name.
        dest.writeParcelable(params, flags);
    }

    public static final Creator<WMPFLaunchMiniProgramData> CREATOR = new Creator<WMPFLaunchMiniProgramData>() {
        @Override
        public WMPFLaunchMiniProgramData createFromParcel(Parcel in) {
            return new WMPFLaunchMiniProgramData(in);
        }

        @Override
        public WMPFLaunchMiniProgramData[] newArray(int size) {
            return new WMPFLaunchMiniProgramData[size];
        }
    };

    @Override
    public String toString() {
        // The params part relies on WMPFStartAppParams.toString.
        return "WMPFLaunchMiniProgramData{" +
                "params=" + params +
                '}';
    }
}
