/*
 * Reply to the close-type request. It declares no fields, so parceling reads and writes only what
 * AbstractWMPFSyncInvokeResponse handles.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetUpCloseTypeResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android requires this static CREATOR to unmarshal the reply from a Parcel.
     */
    public static final Parcelable.Creator<WMPFSetUpCloseTypeResponse> CREATOR = new Parcelable.Creator<WMPFSetUpCloseTypeResponse>() {
        @Override
        public WMPFSetUpCloseTypeResponse createFromParcel(Parcel in) {
            return new WMPFSetUpCloseTypeResponse(in);
        }

        @Override
        public WMPFSetUpCloseTypeResponse[] newArray(int size) {
            return new WMPFSetUpCloseTypeResponse[size];
        }
    };

    protected WMPFSetUpCloseTypeResponse(Parcel in) {
        super(in);
    }

    public WMPFSetUpCloseTypeResponse() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only base-class state, which super(in) in the Parcel constructor reads back.
        super.writeToParcel(dest, flags);
    }
}
