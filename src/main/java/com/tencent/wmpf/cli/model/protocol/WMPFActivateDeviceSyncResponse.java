/*
 * Reply to device activation that holds one invoke token string, which stays null when the
 * no-argument constructor is used. The token goes into the Parcel after the base class's fields,
 * and the Parcel constructor reads both back in that same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFActivateDeviceSyncResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFActivateDeviceSyncResponse> CREATOR = new Parcelable.Creator<WMPFActivateDeviceSyncResponse>() {
        @Override
        public WMPFActivateDeviceSyncResponse createFromParcel(Parcel in) {
            return new WMPFActivateDeviceSyncResponse(in);
        }

        @Override
        public WMPFActivateDeviceSyncResponse[] newArray(int size) {
            return new WMPFActivateDeviceSyncResponse[size];
        }
    };

    private String invokeToken;

    /**
     * Has no explicit super() call, but Java still runs the base no-argument constructor before
     * the token is assigned.
     */
    public WMPFActivateDeviceSyncResponse(String token) {
        this.invokeToken = token;
    }

    protected WMPFActivateDeviceSyncResponse(Parcel in) {
        super(in);
        // Read after super(in) to line up with writeToParcel, where the token follows the base
        // fields. A null token written with writeString reads back as null.
        invokeToken = in.readString();
    }

    public WMPFActivateDeviceSyncResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(invokeToken);
    }

    public String getInvokeToken() {
        return invokeToken;
    }

    public void setInvokeToken(String invokeToken) {
        this.invokeToken = invokeToken;
    }

    @Override
    public String toString() {
        return "WMPFActivateDeviceSyncResponse{" +
                "invokeToken='" + invokeToken + '\'' +
                '}';
    }
}
