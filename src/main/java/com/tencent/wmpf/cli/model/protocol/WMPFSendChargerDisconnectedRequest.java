/*
 * Signals a charger disconnection as a request that carries no payload beyond its base-class
 * fields; the generic argument pairs it with WMPFSendChargerDisconnectedResponse. Both the Parcel
 * constructor and writeToParcel handle only what the superclass handles, so the two stay in step
 * without any extra ordering.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSendChargerDisconnectedRequest extends AbstractWMPFSyncInvokeRequest<WMPFSendChargerDisconnectedResponse> {
    public static final Parcelable.Creator<WMPFSendChargerDisconnectedRequest> CREATOR = new Parcelable.Creator<WMPFSendChargerDisconnectedRequest>() {
        @Override
        public WMPFSendChargerDisconnectedRequest createFromParcel(Parcel in) {
            return new WMPFSendChargerDisconnectedRequest(in);
        }

        @Override
        public WMPFSendChargerDisconnectedRequest[] newArray(int size) {
            return new WMPFSendChargerDisconnectedRequest[size];
        }
    };


    protected WMPFSendChargerDisconnectedRequest(Parcel in) {
        super(in);
    }

    public WMPFSendChargerDisconnectedRequest(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Returns the SEND_CHARGER_DISCONNECTED stub constant, which differs from the constant the
        // charger-connected request returns.
        return WMPFSyncInvokeImplStub.SEND_CHARGER_DISCONNECTED;
    }
}
