/*
 * Empty reply to WMPFStartAppRequest with no fields of its own, so parceling is left to
 * AbstractWMPFSyncInvokeResponse and CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFStartAppResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFStartAppResponse> CREATOR = new Parcelable.Creator<WMPFStartAppResponse>() {
        @Override
        public WMPFStartAppResponse createFromParcel(Parcel in) {
            return new WMPFStartAppResponse(in);
        }

        @Override
        public WMPFStartAppResponse[] newArray(int size) {
            return new WMPFStartAppResponse[size];
        }
    };

    protected WMPFStartAppResponse(Parcel in) {
        super(in);
    }

    public WMPFStartAppResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields added later belong after this call and after super(in), in matching order.
        super.writeToParcel(dest, flags);
    }
}
