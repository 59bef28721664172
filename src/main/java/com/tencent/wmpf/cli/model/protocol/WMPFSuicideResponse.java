/*
 * Empty reply to WMPFSuicideRequest that defines no fields, so parceling defers to
 * AbstractWMPFSyncInvokeResponse and CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSuicideResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSuicideResponse> CREATOR = new Parcelable.Creator<WMPFSuicideResponse>() {
        @Override
        public WMPFSuicideResponse createFromParcel(Parcel in) {
            return new WMPFSuicideResponse(in);
        }

        @Override
        public WMPFSuicideResponse[] newArray(int size) {
            return new WMPFSuicideResponse[size];
        }
    };

    protected WMPFSuicideResponse(Parcel in) {
        super(in);
    }

    public WMPFSuicideResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be written after this call and read after super(in) in the
        // same order.
        super.writeToParcel(dest, flags);
    }
}
