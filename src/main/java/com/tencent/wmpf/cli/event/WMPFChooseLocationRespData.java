/*
 * Immutable location chosen by the user, returned for a choose-location event, that crosses the
 * process boundary as a Parcelable. writeToParcel writes name, address, latitude and longitude,
 * and the Parcel constructor called by CREATOR reads them back in that same order.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择位置事件的返回：选中的位置
 */
public final class WMPFChooseLocationRespData implements Parcelable {

    private final String name;
    private final String address;
    private final float latitude;
    private final float longitude;

    public WMPFChooseLocationRespData(String name, String address, float latitude, float longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The reads must match writeToParcel's order and types exactly (two strings, then two floats).
     * Swapping any pair would put the wrong values into the fields.
     */
    protected WMPFChooseLocationRespData(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
    }

    public static final Creator<WMPFChooseLocationRespData> CREATOR = new Creator<WMPFChooseLocationRespData>() {
        @Override
        public WMPFChooseLocationRespData createFromParcel(Parcel in) {
            return new WMPFChooseLocationRespData(in);
        }

        @Override
        public WMPFChooseLocationRespData[] newArray(int size) {
            return new WMPFChooseLocationRespData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeFloat(latitude);
        parcel.writeFloat(longitude);
    }
}
