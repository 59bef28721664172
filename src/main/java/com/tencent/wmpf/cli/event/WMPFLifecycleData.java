/*
 * Mutable Parcelable describing a lifecycle change of one mini program: its app id and a
 * WMPFLifecycleEnum value, set through setters after the no-argument constructor. The enum travels
 * as its name() string and is restored with valueOf.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFLifecycleData implements Parcelable {

    // appId 小程序 app id, lifecycleEnum 生命周期标志
    private String appId;
    private WMPFLifecycleEnum lifecycleEnum;

    protected WMPFLifecycleData(Parcel in) {
        appId = in.readString();
        // valueOf throws if the string names no constant or is null, so both processes need the
        // same constant names.
        lifecycleEnum = WMPFLifecycleEnum.valueOf(in.readString());
    }

    /**
     * Both fields start null; lifecycleEnum must be set before writeToParcel, which calls name()
     * on it.
     */
    public WMPFLifecycleData() {

    }

    public static final Creator<WMPFLifecycleData> CREATOR = new Creator<WMPFLifecycleData>() {
        @Override
        public WMPFLifecycleData createFromParcel(Parcel in) {
            return new WMPFLifecycleData(in);
        }

        @Override
        public WMPFLifecycleData[] newArray(int size) {
            return new WMPFLifecycleData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        // A null lifecycleEnum throws NullPointerException here.
        dest.writeString(lifecycleEnum.name());
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public WMPFLifecycleEnum getLifecycleEnum() {
        return lifecycleEnum;
    }

    public void setLifecycleEnum(WMPFLifecycleEnum lifecycleEnum) {
        this.lifecycleEnum = lifecycleEnum;
    }

    @Override
    public String toString() {
        return "WMPFLifecycleData{" +
                "appId='" + appId + '\'' +
                ", lifecycleEnum=" + lifecycleEnum +
                '}';
    }

    /**
     * 生命周期标志
     */
    public enum WMPFLifecycleEnum {
        /**
         * Constants cross process boundaries by name, so renaming one breaks parcels between sides
         * that disagree on the names.
         */
        FOREGROUND, BACKGROUND, DESTROY, ENTER_MULTI_WINDOW_MODE, EXIT_MULTI_WINDOW_MODE, LOGOUT, LOGIN
    }
}
