/*
 * Request that starts authorization and carries the login UI style, which defaults to FULLSCREEN.
 * After the base class's fields the style crosses the Parcel as its enum constant name and is
 * rebuilt with valueOf. The written name must therefore match a WMPFLoginUIStyle constant on the
 * receiving side.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFAccountApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFAuthorizeSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFAuthorizeSyncResponse> {

    private WMPFAccountApi.WMPFLoginUIStyle uiStyle = WMPFAccountApi.WMPFLoginUIStyle.FULLSCREEN;

    public WMPFAuthorizeSyncRequest() {
        super();
    }

    protected WMPFAuthorizeSyncRequest(Parcel in) {
        super(in);
        // valueOf throws IllegalArgumentException for a name that is not a WMPFLoginUIStyle
        // constant, so sender and receiver must share the same enum constants.
        uiStyle = WMPFAccountApi.WMPFLoginUIStyle.valueOf(in.readString());
    }

    public static final Parcelable.Creator<WMPFAuthorizeSyncRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeSyncRequest>() {
        @Override
        public WMPFAuthorizeSyncRequest createFromParcel(Parcel in) {
            return new WMPFAuthorizeSyncRequest(in);
        }

        @Override
        public WMPFAuthorizeSyncRequest[] newArray(int size) {
            return new WMPFAuthorizeSyncRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(uiStyle.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.AUTHORIZE;
    }

    public WMPFAccountApi.WMPFLoginUIStyle getUiStyle() {
        return uiStyle;
    }

    /**
     * The style set here must be non-null by the time writeToParcel runs, because that method
     * calls name() on it.
     */
    public void setUiStyle(WMPFAccountApi.WMPFLoginUIStyle uiStyle) {
        this.uiStyle = uiStyle;
    }
}
