/*
 * Carries the reply to a preload request with no fields of its own, so its parcel holds only the
 * base response fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFPreloadResponse extends AbstractWMPFSyncInvokeResponse {

    protected WMPFPreloadResponse(Parcel in) {
        super(in);
    }

    public WMPFPreloadResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base fields, which keeps this in step with the Parcel constructor
        // reading only super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Creator<WMPFPreloadResponse> CREATOR = new Creator<WMPFPreloadResponse>() {
        @Override
        public WMPFPreloadResponse createFromParcel(Parcel in) {
            return new WMPFPreloadResponse(in);
        }

        @Override
        public WMPFPreloadResponse[] newArray(int size) {
            return new WMPFPreloadResponse[size];
        }
    };
}
