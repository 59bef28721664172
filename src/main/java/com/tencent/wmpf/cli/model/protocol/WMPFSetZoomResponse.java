/*
 * Empty reply paired with WMPFSetZoomRequest that adds no fields, so parceling reads and writes
 * only what the superclass handles, and CREATOR rebuilds it through the protected Parcel
 * constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetZoomResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetZoomResponse> CREATOR = new Parcelable.Creator<WMPFSetZoomResponse>() {
        @Override
        public WMPFSetZoomResponse createFromParcel(Parcel in) {
            return new WMPFSetZoomResponse(in);
        }

        @Override
        public WMPFSetZoomResponse[] newArray(int size) {
            return new WMPFSetZoomResponse[size];
        }
    };

    protected WMPFSetZoomResponse(Parcel in) {
        super(in);
    }

    public WMPFSetZoomResponse() {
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
