/*
 * Packs a vehicle charge-info object into a request that crosses processes as a Parcel; the
 * generic argument pairs it with WMPFSendChargerConnectedResponse. writeToParcel writes the
 * base-class fields first and then the info object, and the Parcel constructor reads them back in
 * that same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFVehicleChargeInfo;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSendChargerConnectedRequest extends AbstractWMPFSyncInvokeRequest<WMPFSendChargerConnectedResponse> {
    public static final Parcelable.Creator<WMPFSendChargerConnectedRequest> CREATOR = new Parcelable.Creator<WMPFSendChargerConnectedRequest>() {
        @Override
        public WMPFSendChargerConnectedRequest createFromParcel(Parcel in) {
            return new WMPFSendChargerConnectedRequest(in);
        }

        @Override
        public WMPFSendChargerConnectedRequest[] newArray(int size) {
            return new WMPFSendChargerConnectedRequest[size];
        }
    };

    private final WMPFVehicleChargeInfo info;

    protected WMPFSendChargerConnectedRequest(Parcel in) {
        super(in);
        // writeParcelable stores the class name ahead of the object, so reading needs a class
        // loader that can resolve WMPFVehicleChargeInfo; a null info reads back as null.
        info = in.readParcelable(WMPFVehicleChargeInfo.class.getClassLoader());
    }

    public WMPFSendChargerConnectedRequest(WMPFVehicleChargeInfo info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel so the field order matches the Parcel constructor.
        dest.writeParcelable(info, 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SEND_CHARGER_CONNECTED;
    }

    public WMPFVehicleChargeInfo getInfo() {
        return info;
    }
}
