/*
 * Request with no fields of its own that asks for every setting. Only the base class's data
 * crosses the Parcel, and the generic parameter binds WMPFGetAllSettingResponse as the reply.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetAllSettingRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetAllSettingResponse> {
    public static final Parcelable.Creator<WMPFGetAllSettingRequest> CREATOR = new Parcelable.Creator<WMPFGetAllSettingRequest>() {
        @Override
        public WMPFGetAllSettingRequest createFromParcel(Parcel in) {
            return new WMPFGetAllSettingRequest(in);
        }

        @Override
        public WMPFGetAllSettingRequest[] newArray(int size) {
            return new WMPFGetAllSettingRequest[size];
        }
    };

    protected WMPFGetAllSettingRequest(Parcel in) {
        super(in);
    }

    public WMPFGetAllSettingRequest() {
        super();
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
     * Returns GET_ALL_SETTING, the same value camelToUnder yields for GetAllSetting: each capital
     * after the first starts a segment, giving GET, ALL and SETTING.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.GET_ALL_SETTING;
    }
}
