/*
 * Request with no fields of its own for the mini program device info; the generic parameter names
 * WMPFGetMiniProgramDeviceInfoResponse as the reply. Only the base class's data goes through the
 * Parcel, in both directions.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetMiniProgramDeviceInfoRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetMiniProgramDeviceInfoResponse> {
    public static final Parcelable.Creator<WMPFGetMiniProgramDeviceInfoRequest> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramDeviceInfoRequest>() {
        @Override
        public WMPFGetMiniProgramDeviceInfoRequest createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramDeviceInfoRequest(in);
        }

        @Override
        public WMPFGetMiniProgramDeviceInfoRequest[] newArray(int size) {
            return new WMPFGetMiniProgramDeviceInfoRequest[size];
        }
    };

    protected WMPFGetMiniProgramDeviceInfoRequest(Parcel in) {
        super(in);
    }

    public WMPFGetMiniProgramDeviceInfoRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing of its own, which keeps it in step with the Parcel constructor, which reads
     * only through super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * GET_MINI_PROGRAM_DEVICE_INFO is what camelToUnder yields for GetMiniProgramDeviceInfo, one
     * segment for each capital.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_DEVICE_INFO;
    }
}
