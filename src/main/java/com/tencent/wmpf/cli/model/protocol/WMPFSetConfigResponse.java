/*
 * Response to a set-config request. It adds no fields, so its parcel content is only what
 * AbstractWMPFSyncInvokeResponse writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response that carries only the base response fields.
 */
public class WMPFSetConfigResponse extends AbstractWMPFSyncInvokeResponse {
    public static final Parcelable.Creator<WMPFSetConfigResponse> CREATOR = new Parcelable.Creator<WMPFSetConfigResponse>() {
        @Override
        public WMPFSetConfigResponse createFromParcel(Parcel in) {
            return new WMPFSetConfigResponse(in);
        }

        @Override
        public WMPFSetConfigResponse[] newArray(int size) {
            return new WMPFSetConfigResponse[size];
        }
    };

    public WMPFSetConfigResponse() {
    }

    protected WMPFSetConfigResponse(Parcel in) {
        super(in);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
