/*
 * Reply to an authorization request that holds the OAuth code string. The code stays null unless
 * the constructor, the setter or the Parcel sets it. It is written after the base class's fields,
 * and the Parcel constructor reads it back from that same position.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFAuthorizeSyncResponse extends AbstractWMPFSyncInvokeResponse {
    private String oauthCode;

    protected WMPFAuthorizeSyncResponse(Parcel in) {
        super(in);
        oauthCode = in.readString();
    }

    public WMPFAuthorizeSyncResponse() {
        super();
    }

    /**
     * Assigns only the code; the base no-argument constructor still runs first, implicitly.
     */
    public WMPFAuthorizeSyncResponse(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public static final Parcelable.Creator<WMPFAuthorizeSyncResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeSyncResponse>() {
        @Override
        public WMPFAuthorizeSyncResponse createFromParcel(Parcel in) {
            return new WMPFAuthorizeSyncResponse(in);
        }

        @Override
        public WMPFAuthorizeSyncResponse[] newArray(int size) {
            return new WMPFAuthorizeSyncResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // This write must stay in the same position as the readString in the Parcel constructor,
        // after the base fields.
        parcel.writeString(oauthCode);
    }

    public String getOauthCode() {
        return oauthCode;
    }

    public void setOauthCode(String oauthCode) {
        this.oauthCode = oauthCode;
    }
}
