/*
 * Parcelable sync-invoke request for the SUICIDE stub, answered by WMPFSuicideResponse. It holds
 * no fields, so its parcel contains only superclass state, and the request is marked only by the
 * stub it returns.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSuicideRequest extends AbstractWMPFSyncInvokeRequest<WMPFSuicideResponse> {

    public static final Parcelable.Creator<WMPFSuicideRequest> CREATOR = new Parcelable.Creator<WMPFSuicideRequest>() {
        @Override
        public WMPFSuicideRequest createFromParcel(Parcel in) {
            return new WMPFSuicideRequest(in);
        }

        @Override
        public WMPFSuicideRequest[] newArray(int size) {
            return new WMPFSuicideRequest[size];
        }
    };

    protected WMPFSuicideRequest(Parcel in) {
        super(in);
    }

    public WMPFSuicideRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * No payload is sent, so this stub constant alone ties the request to its operation.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SUICIDE;
    }
}
