/*
 * Sends a WMPFDrivingStatus value in a request answered by WMPFSetDrivingStatusResponse. The
 * status is fixed at construction and travels as an int after the base-class fields. writeToParcel
 * writes the enum ordinal, and the Parcel constructor turns that int back into a status with an
 * explicit switch.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetDrivingStatusRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetDrivingStatusResponse> {
    public static final Parcelable.Creator<WMPFSetDrivingStatusRequest> CREATOR = new Parcelable.Creator<WMPFSetDrivingStatusRequest>() {
        @Override
        public WMPFSetDrivingStatusRequest createFromParcel(Parcel in) {
            return new WMPFSetDrivingStatusRequest(in);
        }

        @Override
        public WMPFSetDrivingStatusRequest[] newArray(int size) {
            return new WMPFSetDrivingStatusRequest[size];
        }
    };

    /**
     * Final, so each request keeps the status it was built with or read from the Parcel.
     */
    private final WMPFDrivingStatus drivingStatus;


    protected WMPFSetDrivingStatusRequest(Parcel in) {
        super(in);
        int value = in.readInt();
        // Maps 0 to ACTIVE and every other int, including 1 and out-of-range values such as 7 or
        // -1, to INACTIVE, so an unexpected value never throws here.
        switch (value) {
            case 0:
                drivingStatus = WMPFDrivingStatus.ACTIVE;
                break;
            case 1:
                drivingStatus = WMPFDrivingStatus.INACTIVE;
                break;
            default:
                drivingStatus = WMPFDrivingStatus.INACTIVE;
                break;
        }
    }

    public WMPFSetDrivingStatusRequest(WMPFDrivingStatus drivingStatus) {
        this.drivingStatus = drivingStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The switch in the Parcel constructor reads this ordinal back; a null status throws
        // NullPointerException at this call.
        dest.writeInt(this.drivingStatus.ordinal());
    }

    public WMPFDrivingStatus getDrivingStatus() {
        return drivingStatus;
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_DRIVING_STATUS;
    }

    @Override
    public String toString() {
        return "WMPFSetDrivingStatusRequest{" +
                "drivingStatus=" + this.drivingStatus +
                '}';
    }
}
