/*
 * Defines an argument-free request for the mini program list. It carries only the base sync-invoke
 * fields and is typed to WMPFGetMiniProgramListResponse as its reply.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetMiniProgramListRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetMiniProgramListResponse> {

    protected WMPFGetMiniProgramListRequest(Parcel in) {
        super(in);
    }

    public WMPFGetMiniProgramListRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written after the base fields, so the Parcel constructor must read nothing
        // beyond super(in).
        super.writeToParcel(dest, flags);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Ties this request to the GET_MINI_PROGRAM_LIST stub entry; apart from its reply type,
        // this constant is all that separates it from the recently used list request.
        return WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_LIST;
    }

    public static final Creator<WMPFGetMiniProgramListRequest> CREATOR = new Creator<WMPFGetMiniProgramListRequest>() {
        @Override
        public WMPFGetMiniProgramListRequest createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramListRequest(in);
        }

        @Override
        public WMPFGetMiniProgramListRequest[] newArray(int size) {
            return new WMPFGetMiniProgramListRequest[size];
        }
    };
}
