/*
 * Immutable holder for a location event: app id, latitude and longitude as floats, an integer
 * scale, a name and an address. It crosses process boundaries as a Parcel, written by
 * writeToParcel and rebuilt through CREATOR by the private Parcel constructor. toString prints
 * every field for logging.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定位事件数据
 */
public final class WMPFOpenLocationData implements Parcelable {

    private final String appId;
    private final float latitude;
    private final float longitude;
    private final int scale;
    private final String name;
    private final String address;

    /**
     * Reads the fields in exactly the order writeToParcel writes them (string, float, float, int,
     * string, string). Changing the order on one side without the other shifts every later field.
     */
    private WMPFOpenLocationData(Parcel in) {
        appId = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        scale = in.readInt();
        name = in.readString();
        address = in.readString();
    }

    public WMPFOpenLocationData(String appId, float latitude, float longitude, int scale, String name, String address) {
        this.appId = appId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.name = name;
        this.address = address;
    }

    /**
     * Parcel readers use CREATOR to rebuild instances; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<WMPFOpenLocationData> CREATOR = new Creator<WMPFOpenLocationData>() {
        @Override
        public WMPFOpenLocationData createFromParcel(Parcel in) {
            return new WMPFOpenLocationData(in);
        }

        @Override
        public WMPFOpenLocationData[] newArray(int size) {
            return new WMPFOpenLocationData[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getScale() {
        return scale;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeInt(scale);
        dest.writeString(name);
        dest.writeString(address);
    }

    @Override
    public String toString() {
        return "WMPFOpenLocationData{" +
                "appId='" + appId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", scale=" + scale +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
