/*
 * Holds the parameters for starting a mini program: app id, launch path and which build to open
 * (release, development or trial, per the enum comments). The type crosses a Parcel as its
 * constant name and is restored with valueOf, so both sides must share the constant names.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小程序启动参数
 */
public final class WMPFStartAppParams implements Parcelable {
    String appId;
    String path;
    WMPFAppType appType;

    public WMPFStartAppParams(String appId, String path, WMPFAppType appType) {
        this.appId = appId;
        this.path = path;
        this.appType = appType;
    }

    protected WMPFStartAppParams(Parcel in) {
        appId = in.readString();
        path = in.readString();
        // valueOf throws IllegalArgumentException for any name that is not one of the three
        // constants, so a parcel carrying a name the reader's enum lacks cannot be read.
        appType = WMPFAppType.valueOf(in.readString());
    }

    public static final Creator<WMPFStartAppParams> CREATOR = new Creator<WMPFStartAppParams>() {
        @Override
        public WMPFStartAppParams createFromParcel(Parcel in) {
            return new WMPFStartAppParams(in);
        }

        @Override
        public WMPFStartAppParams[] newArray(int size) {
            return new WMPFStartAppParams[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public WMPFAppType getAppType() {
        return appType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(path);
        dest.writeString(appType.name());
    }

    @Override
    public String toString() {
        return "WMPFStartAppParams{" +
                "appId='" + appId + '\'' +
                ", path='" + path + '\'' +
                ", appType=" + appType +
                '}';
    }

    public enum WMPFAppType {
        APP_TYPE_RELEASE/**小程序正式版**/,
        APP_TYPE_DEV/**小程序开发版**/,
        APP_TYPE_EXP/**小程序体验版**/
    }
}
