/*
 * Reply to the driving-status request. It holds no fields, so it parcels only what
 * AbstractWMPFSyncInvokeResponse writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetDrivingStatusResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android's Parcelable contract requires this public static CREATOR to rebuild the reply on
     * the receiving side.
     */
    public static final Parcelable.Creator<WMPFSetDrivingStatusResponse> CREATOR = new Parcelable.Creator<WMPFSetDrivingStatusResponse>() {
        @Override
        public WMPFSetDrivingStatusResponse createFromParcel(Parcel in) {
            return new WMPFSetDrivingStatusResponse(in);
        }

        @Override
        public WMPFSetDrivingStatusResponse[] newArray(int size) {
            return new WMPFSetDrivingStatusResponse[size];
        }
    };


    protected WMPFSetDrivingStatusResponse(Parcel in) {
        super(in);
    }
    public WMPFSetDrivingStatusResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing after the superclass, because the Parcel constructor reads nothing after
        // super(in).
        super.writeToParcel(dest, flags);
    }
}
