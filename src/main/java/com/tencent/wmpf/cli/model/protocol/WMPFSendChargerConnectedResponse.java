/*
 * Reply type for the charger-connected request. It declares no fields of its own, so its parcel
 * form is exactly what AbstractWMPFSyncInvokeResponse writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSendChargerConnectedResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android's Parcelable contract requires this static CREATOR to rebuild instances on the
     * receiving side.
     */
    public static final Parcelable.Creator<WMPFSendChargerConnectedResponse> CREATOR = new Parcelable.Creator<WMPFSendChargerConnectedResponse>() {
        @Override
        public WMPFSendChargerConnectedResponse createFromParcel(Parcel in) {
            return new WMPFSendChargerConnectedResponse(in);
        }

        @Override
        public WMPFSendChargerConnectedResponse[] newArray(int size) {
            return new WMPFSendChargerConnectedResponse[size];
        }
    };


    protected WMPFSendChargerConnectedResponse(Parcel in) {
        super(in);
    }
    public WMPFSendChargerConnectedResponse(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base-class fields, because the Parcel constructor reads nothing more.
        super.writeToParcel(dest, flags);
    }
}
