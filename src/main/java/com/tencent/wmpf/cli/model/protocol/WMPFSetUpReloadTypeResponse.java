/*
 * Reply to the reload-type request. With no fields of its own, its Parcel form is exactly the
 * AbstractWMPFSyncInvokeResponse state.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetUpReloadTypeResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android uses this static CREATOR to rebuild the reply; createFromParcel calls the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFSetUpReloadTypeResponse> CREATOR = new Parcelable.Creator<WMPFSetUpReloadTypeResponse>() {
        @Override
        public WMPFSetUpReloadTypeResponse createFromParcel(Parcel in) {
            return new WMPFSetUpReloadTypeResponse(in);
        }

        @Override
        public WMPFSetUpReloadTypeResponse[] newArray(int size) {
            return new WMPFSetUpReloadTypeResponse[size];
        }
    };

    protected WMPFSetUpReloadTypeResponse(Parcel in) {
        super(in);
    }

    public WMPFSetUpReloadTypeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing after the superclass, which mirrors super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
    }
}
