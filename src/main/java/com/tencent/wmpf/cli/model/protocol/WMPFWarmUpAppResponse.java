/*
 * Empty reply to WMPFWarmUpAppRequest with no fields, so parceling is left to
 * AbstractWMPFSyncInvokeResponse and CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFWarmUpAppResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFWarmUpAppResponse> CREATOR = new Parcelable.Creator<WMPFWarmUpAppResponse>() {
        @Override
        public WMPFWarmUpAppResponse createFromParcel(Parcel in) {
            return new WMPFWarmUpAppResponse(in);
        }

        @Override
        public WMPFWarmUpAppResponse[] newArray(int size) {
            return new WMPFWarmUpAppResponse[size];
        }
    };

    protected WMPFWarmUpAppResponse(Parcel in) {
        super(in);
    }

    public WMPFWarmUpAppResponse() {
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
