/*
 * Reply to the authorization-status query that holds an authorized flag, an OAuth code and an open
 * id. The defaults are false and empty strings, so a reply built with the no-argument constructor
 * reports unauthorized and has no null strings. After the base data the fields cross the Parcel in
 * a fixed order: flag, code, id.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFAuthorizeStatusSyncResponse extends AbstractWMPFSyncInvokeResponse {
    public static final Parcelable.Creator<WMPFAuthorizeStatusSyncResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeStatusSyncResponse>() {
        @Override
        public WMPFAuthorizeStatusSyncResponse createFromParcel(Parcel in) {
            return new WMPFAuthorizeStatusSyncResponse(in);
        }

        @Override
        public WMPFAuthorizeStatusSyncResponse[] newArray(int size) {
            return new WMPFAuthorizeStatusSyncResponse[size];
        }
    };

    public WMPFAuthorizeStatusSyncResponse() {
        super();
    }

    protected WMPFAuthorizeStatusSyncResponse(Parcel in) {
        super(in);
        // The flag travels as an int. writeToParcel stores 1 or 0, and any nonzero value read back
        // becomes true.
        isAuthorized = in.readInt() != 0;
        oauthCode = in.readString();
        openId = in.readString();
    }

    public WMPFAuthorizeStatusSyncResponse(boolean isAuthorized, String code, String openId) {
        this.isAuthorized = isAuthorized;
        this.oauthCode = code;
        this.openId = openId;
    }

    /**
     * These initializers run after the super constructor and before each constructor body,
     * whatever their position in the file. The explicit constructor and the Parcel constructor
     * therefore overwrite the defaults.
     */
    private boolean isAuthorized = false;
    private String oauthCode = "";
    private String openId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isAuthorized ? 1 : 0);
        dest.writeString(oauthCode);
        dest.writeString(openId);
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public String getOauthCode() {
        return oauthCode;
    }

    public String getOpenId() {
        return openId;
    }
}
