/*
 * Request with no fields of its own that asks for the current authorization status. Only the base
 * class's data crosses the Parcel, and the generic parameter binds WMPFAuthorizeStatusSyncResponse
 * as the reply.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFAuthorizeStatusSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFAuthorizeStatusSyncResponse> {
    public static final Parcelable.Creator<WMPFAuthorizeStatusSyncRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeStatusSyncRequest>() {
        @Override
        public WMPFAuthorizeStatusSyncRequest createFromParcel(Parcel in) {
            return new WMPFAuthorizeStatusSyncRequest(in);
        }

        @Override
        public WMPFAuthorizeStatusSyncRequest[] newArray(int size) {
            return new WMPFAuthorizeStatusSyncRequest[size];
        }
    };

    protected WMPFAuthorizeStatusSyncRequest(Parcel in) {
        super(in);
    }

    public WMPFAuthorizeStatusSyncRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing beyond the base fields, so it stays in step with the Parcel constructor,
     * which reads only through super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * AUTHORIZE_STATUS is the constant camelToUnder produces for AuthorizeStatus.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.AUTHORIZE_STATUS;
    }
}
