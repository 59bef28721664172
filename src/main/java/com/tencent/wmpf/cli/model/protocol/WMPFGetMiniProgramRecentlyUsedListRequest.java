/*
 * Defines an argument-free request for the recently used mini program list. It carries only the
 * base sync-invoke fields and is paired with WMPFGetMiniProgramRecentlyUsedListResponse as its
 * reply type.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetMiniProgramRecentlyUsedListRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetMiniProgramRecentlyUsedListResponse> {

    protected WMPFGetMiniProgramRecentlyUsedListRequest(Parcel in) {
        super(in);
    }

    public WMPFGetMiniProgramRecentlyUsedListRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields of its own follow the base fields, which matches the Parcel constructor
        // reading nothing after super(in).
        super.writeToParcel(dest, flags);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Apart from the type argument, this constant is the only thing separating this request
        // from the full list request.
        return WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_RECENTLY_USED_LIST;
    }

    public static final Creator<WMPFGetMiniProgramRecentlyUsedListRequest> CREATOR = new Creator<WMPFGetMiniProgramRecentlyUsedListRequest>() {
        @Override
        public WMPFGetMiniProgramRecentlyUsedListRequest createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramRecentlyUsedListRequest(in);
        }

        @Override
        public WMPFGetMiniProgramRecentlyUsedListRequest[] newArray(int size) {
            return new WMPFGetMiniProgramRecentlyUsedListRequest[size];
        }
    };
}
