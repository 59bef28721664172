/*
 * Reply that carries one WMPFDrivingStatus, fixed at construction and INACTIVE by default. After
 * the base fields the status crosses the Parcel as an int: writeToParcel sends the enum ordinal,
 * and the Parcel constructor maps that number back to a constant.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFGetDrivingStatusResponse extends AbstractWMPFSyncInvokeResponse {
    private final WMPFDrivingStatus drivingStatus;

    public static final Parcelable.Creator<WMPFGetDrivingStatusResponse> CREATOR = new Parcelable.Creator<WMPFGetDrivingStatusResponse>() {
        @Override
        public WMPFGetDrivingStatusResponse createFromParcel(Parcel in) {
            return new WMPFGetDrivingStatusResponse(in);
        }

        @Override
        public WMPFGetDrivingStatusResponse[] newArray(int size) {
            return new WMPFGetDrivingStatusResponse[size];
        }
    };

    protected WMPFGetDrivingStatusResponse(Parcel in) {
        super(in);
        // Reading decodes 0 as ACTIVE and 1 as INACTIVE, so the enum ordinals must follow that
        // order. Any other number, such as 2 from a third constant, also falls back to INACTIVE.
        switch (in.readInt()) {
            case 0:
                this.drivingStatus = WMPFDrivingStatus.ACTIVE;
                break;
            case 1:
                this.drivingStatus = WMPFDrivingStatus.INACTIVE;
                break;
            default:
                this.drivingStatus = WMPFDrivingStatus.INACTIVE;
        }
    }

    public WMPFGetDrivingStatusResponse() {
        this(WMPFDrivingStatus.INACTIVE);
    }

    public WMPFGetDrivingStatusResponse(WMPFDrivingStatus drivingStatus) {
        super();
        this.drivingStatus = drivingStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // drivingStatus must be non-null here, since ordinal() is called on it.
        dest.writeInt(this.drivingStatus.ordinal());
    }

    public WMPFDrivingStatus getDrivingStatus() {
        return drivingStatus;
    }

    @Override
    public String toString() {
        return "WMPFGetDrivingStatusResponse{" +
                "drivingStatus=" + drivingStatus +
                '}';
    }
}
