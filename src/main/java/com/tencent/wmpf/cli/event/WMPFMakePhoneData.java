/*
 * Immutable Parcelable carrying a mini program's app id and the phone number to dial for
 * MAKE_PHONE_CALL, both written and read as strings in the order appId, then phoneNumber.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFMakePhoneData implements Parcelable {

    // appId 小程序 app id, phoneNumber 拨号号码
    private final String appId;
    private final String phoneNumber;

    public WMPFMakePhoneData(String appId, String phoneNumber) {
        this.appId = appId;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The read order must mirror writeToParcel; as both fields are strings, swapping them would
     * not fail but would exchange app id and number.
     */
    protected WMPFMakePhoneData(Parcel in) {
        appId = in.readString();
        phoneNumber = in.readString();
    }

    public static final Creator<WMPFMakePhoneData> CREATOR = new Creator<WMPFMakePhoneData>() {
        @Override
        public WMPFMakePhoneData createFromParcel(Parcel in) {
            return new WMPFMakePhoneData(in);
        }

        @Override
        public WMPFMakePhoneData[] newArray(int size) {
            return new WMPFMakePhoneData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads back.
        dest.writeString(appId);
        dest.writeString(phoneNumber);
    }

    public String getAppId() {
        return appId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
