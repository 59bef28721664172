/*
 * Immutable event data naming the mini program that asks for vehicle information. It crosses
 * processes as a Parcelable whose only content is the appId string, written by writeToParcel and
 * read back by the Parcel constructor.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取车辆信息事件数据
 */
public final class WMPFGetVehicleData implements Parcelable {

    // appId 请求车辆信息的小程序 app id
    private final String appId;

    public WMPFGetVehicleData(String appId) {
        this.appId = appId;
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected WMPFGetVehicleData(Parcel in) {
        appId = in.readString();
    }

    public static final Creator<WMPFGetVehicleData> CREATOR = new Creator<WMPFGetVehicleData>() {
        @Override
        public WMPFGetVehicleData createFromParcel(Parcel in) {
            return new WMPFGetVehicleData(in);
        }

        @Override
        public WMPFGetVehicleData[] newArray(int size) {
            return new WMPFGetVehicleData[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
    }
}
