/*
 * Immutable pair of charger brand and charger id for vehicle charging, carried between processes
 * as two strings in a Parcel and printed by toString.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFVehicleChargeInfo implements Parcelable {
    /**
     * Reads brand, then id, in the order writeToParcel writes them. Either may be null, since
     * writeString and readString carry nulls.
     */
    protected WMPFVehicleChargeInfo(Parcel in) {
        chargerBrand = in.readString();
        chargerId = in.readString();
    }

    public WMPFVehicleChargeInfo(String chargerBrand, String chargerId) {
        this.chargerBrand = chargerBrand;
        this.chargerId = chargerId;
    }

    /**
     * Parcel readers use CREATOR to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<WMPFVehicleChargeInfo> CREATOR = new Creator<WMPFVehicleChargeInfo>() {
        @Override
        public WMPFVehicleChargeInfo createFromParcel(Parcel in) {
            return new WMPFVehicleChargeInfo(in);
        }

        @Override
        public WMPFVehicleChargeInfo[] newArray(int size) {
            return new WMPFVehicleChargeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargerBrand);
        dest.writeString(chargerId);
    }

    public String getChargerBrand() {
        return chargerBrand;
    }

    public String getChargerId() {
        return chargerId;
    }

    @Override
    public String toString() {
        return "WMPFVehicleChargeInfo{" +
                "chargerBrand='" + chargerBrand + '\'' +
                ", chargerId='" + chargerId + '\'' +
                '}';
    }

    private final String chargerBrand;
    private final String chargerId;
}
