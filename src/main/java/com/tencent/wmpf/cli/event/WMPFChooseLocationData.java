/*
 * Immutable Parcelable carrying a mini program's app id and a latitude and longitude as floats,
 * used as the CHOOSE_LOCATION payload.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFChooseLocationData implements Parcelable {

    private final String appId;
    private final float latitude;
    private final float longitude;

    public WMPFChooseLocationData(String appId, float latitude, float longitude) {
        this.appId = appId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads in exactly the order writeToParcel writes: appId, latitude, longitude; since both
     * coordinates are floats, swapping two reads would not fail but would exchange their values.
     */
    protected WMPFChooseLocationData(Parcel in) {
        appId = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
    }

    /**
     * Android uses this to rebuild instances whenever the object is read back as a Parcelable, for
     * example through readParcelable in WMPFClientEventData.
     */
    public static final Creator<WMPFChooseLocationData> CREATOR = new Creator<WMPFChooseLocationData>() {
        @Override
        public WMPFChooseLocationData createFromParcel(Parcel in) {
            return new WMPFChooseLocationData(in);
        }

        @Override
        public WMPFChooseLocationData[] newArray(int size) {
            return new WMPFChooseLocationData[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appId);
        parcel.writeFloat(latitude);
        parcel.writeFloat(longitude);
    }
}
