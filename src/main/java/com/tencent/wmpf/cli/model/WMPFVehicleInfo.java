/*
 * Immutable vehicle brand and model returned for a GET_VEHICLE_INFO event. It crosses processes as
 * a Parcelable holding two strings. writeToParcel writes the brand and then the model, and CREATOR
 * rebuilds the object through the Parcel constructor.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆信息，GET_VEHICLE_INFO 事件的返回
 */
public final class WMPFVehicleInfo implements Parcelable {

    private final String vehicleBrand;
    private final String vehicleModel;

    public WMPFVehicleInfo(String vehicleBrand, String vehicleModel) {
        this.vehicleBrand = vehicleBrand;
        this.vehicleModel = vehicleModel;
    }

    /**
     * The brand is read before the model because that is the order writeToParcel writes them.
     * Reversing either side would swap the two values.
     */
    protected WMPFVehicleInfo(Parcel in) {
        vehicleBrand = in.readString();
        vehicleModel = in.readString();
    }

    public static final Creator<WMPFVehicleInfo> CREATOR = new Creator<WMPFVehicleInfo>() {
        @Override
        public WMPFVehicleInfo createFromParcel(Parcel in) {
            return new WMPFVehicleInfo(in);
        }

        @Override
        public WMPFVehicleInfo[] newArray(int size) {
            return new WMPFVehicleInfo[size];
        }
    };

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicleBrand);
        dest.writeString(vehicleModel);
    }
}
