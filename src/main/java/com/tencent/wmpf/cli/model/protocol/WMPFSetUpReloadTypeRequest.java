/*
 * Carries a WMPFUiApi.WMPFReloadActionType in a request answered by WMPFSetUpReloadTypeResponse.
 * The type starts at DEFAULT and may be replaced through setType. It is written to the Parcel by
 * constant name after the base-class fields and restored with valueOf on the receiving side.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetUpReloadTypeRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetUpReloadTypeResponse> {
    public static final Parcelable.Creator<WMPFSetUpReloadTypeRequest> CREATOR = new Parcelable.Creator<WMPFSetUpReloadTypeRequest>() {
        @Override
        public WMPFSetUpReloadTypeRequest createFromParcel(Parcel in) {
            return new WMPFSetUpReloadTypeRequest(in);
        }

        @Override
        public WMPFSetUpReloadTypeRequest[] newArray(int size) {
            return new WMPFSetUpReloadTypeRequest[size];
        }
    };


    /**
     * With DEFAULT as the starting value, writeToParcel has a non-null type even when setType is
     * never called; setType(null) would make type.name() throw NullPointerException.
     */
    private WMPFUiApi.WMPFReloadActionType type = WMPFUiApi.WMPFReloadActionType.DEFAULT;

    public WMPFSetUpReloadTypeRequest() {
    }

    protected WMPFSetUpReloadTypeRequest(Parcel in) {
        super(in);
        // An unknown name makes valueOf throw IllegalArgumentException, for example when the
        // sender's enum has a constant the receiver lacks.
        type = WMPFUiApi.WMPFReloadActionType.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing the name rather than the ordinal means reordering the enum leaves the wire value
        // unchanged, but renaming a constant changes it.
        dest.writeString(type.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_UP_RELOAD_TYPE;
    }

    public void setType(WMPFUiApi.WMPFReloadActionType type) {
        this.type = type;
    }

    public WMPFUiApi.WMPFReloadActionType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "WMPFSetUpReloadTypeRequest{" +
                "type=" + type +
                '}';
    }
}
