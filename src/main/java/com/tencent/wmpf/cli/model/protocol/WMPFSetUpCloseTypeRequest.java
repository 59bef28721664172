/*
 * Carries a WMPFUiApi.WMPFCloseActionType choice in a request answered by
 * WMPFSetUpCloseTypeResponse. The type starts at TYPE_NULL and can be changed with setType. It
 * crosses the Parcel as the enum constant's name, written after the base-class fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetUpCloseTypeRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetUpCloseTypeResponse> {
    public static final Parcelable.Creator<WMPFSetUpCloseTypeRequest> CREATOR = new Parcelable.Creator<WMPFSetUpCloseTypeRequest>() {
        @Override
        public WMPFSetUpCloseTypeRequest createFromParcel(Parcel in) {
            return new WMPFSetUpCloseTypeRequest(in);
        }

        @Override
        public WMPFSetUpCloseTypeRequest[] newArray(int size) {
            return new WMPFSetUpCloseTypeRequest[size];
        }
    };

    /**
     * Starts at TYPE_NULL so a request whose type was never set still serializes; after
     * setType(null), writeToParcel throws NullPointerException.
     */
    WMPFUiApi.WMPFCloseActionType type = WMPFUiApi.WMPFCloseActionType.TYPE_NULL;


    public WMPFSetUpCloseTypeRequest() {
    }

    protected WMPFSetUpCloseTypeRequest(Parcel in) {
        super(in);
        // valueOf turns the written name back into a constant, for example "TYPE_NULL" into
        // TYPE_NULL. A name the receiving enum lacks throws IllegalArgumentException, and a null
        // string throws NullPointerException.
        type = WMPFUiApi.WMPFCloseActionType.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Because the name is written rather than the ordinal, reordering the enum constants
        // leaves the wire value unchanged.
        dest.writeString(type.name());
    }
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_UP_CLOSE_TYPE;
    }

    public WMPFUiApi.WMPFCloseActionType getType() {
        return type;
    }

    public void setType(WMPFUiApi.WMPFCloseActionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WMPFSetUpCloseTypeRequest{" +
                "type=" + type +
                '}';
    }
}
