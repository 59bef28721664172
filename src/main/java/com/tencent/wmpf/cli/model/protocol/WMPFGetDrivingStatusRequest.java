/*
 * Request with no fields of its own that asks for the driving status and is paired with
 * WMPFGetDrivingStatusResponse through the generic parameter. Only the base class's data is
 * written to the Parcel.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetDrivingStatusRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetDrivingStatusResponse> {
    public static final Parcelable.Creator<WMPFGetDrivingStatusRequest> CREATOR = new Parcelable.Creator<WMPFGetDrivingStatusRequest>() {
        @Override
        public WMPFGetDrivingStatusRequest createFromParcel(Parcel in) {
            return new WMPFGetDrivingStatusRequest(in);
        }

        @Override
        public WMPFGetDrivingStatusRequest[] newArray(int size) {
            return new WMPFGetDrivingStatusRequest[size];
        }
    };

    protected WMPFGetDrivingStatusRequest(Parcel in) {
        super(in);
    }

    /**
     * The empty body still runs the base no-argument constructor implicitly, just like the
     * explicit super() in the other requests.
     */
    public WMPFGetDrivingStatusRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * GET_DRIVING_STATUS matches what camelToUnder gives for GetDrivingStatus.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.GET_DRIVING_STATUS;
    }
}
