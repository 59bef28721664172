/*
 * Reply to the charger-disconnected request, sent as a Parcel. It adds no state, so reading and
 * writing are left entirely to AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSendChargerDisconnectedResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Static CREATOR that Android uses to unmarshal this type; newArray only allocates, so every
     * slot starts null.
     */
    public static final Parcelable.Creator<WMPFSendChargerDisconnectedResponse> CREATOR = new Parcelable.Creator<WMPFSendChargerDisconnectedResponse>() {
        @Override
        public WMPFSendChargerDisconnectedResponse createFromParcel(Parcel in) {
            return new WMPFSendChargerDisconnectedResponse(in);
        }

        @Override
        public WMPFSendChargerDisconnectedResponse[] newArray(int size) {
            return new WMPFSendChargerDisconnectedResponse[size];
        }
    };

    protected WMPFSendChargerDisconnectedResponse(Parcel in) {
        super(in);
    }

    /**
     * No-argument constructor for building a reply in-process; the Parcel constructor is the path
     * used when unmarshalling.
     */
    public WMPFSendChargerDisconnectedResponse(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
