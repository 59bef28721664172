/*
 * Returns an OAuth code string after the base response fields, as the reply to the automatic
 * WeChat login request. The sender sets the code with setOauthCode, and writeToParcel writes it
 * after the base fields. The Parcel constructor reads it back from that position, and it stays
 * null when never set.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFLoginByWeChatAutoResponse extends AbstractWMPFSyncInvokeResponse {

    private String oauthCode;

    protected WMPFLoginByWeChatAutoResponse(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel; readString returns null if a null code was
        // written.
        oauthCode = in.readString();
    }

    public WMPFLoginByWeChatAutoResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(oauthCode);
    }

    public String getOauthCode() {
        return oauthCode;
    }

    public void setOauthCode(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public static final Creator<WMPFLoginByWeChatAutoResponse> CREATOR = new Creator<WMPFLoginByWeChatAutoResponse>() {
        @Override
        public WMPFLoginByWeChatAutoResponse createFromParcel(Parcel in) {
            return new WMPFLoginByWeChatAutoResponse(in);
        }

        @Override
        public WMPFLoginByWeChatAutoResponse[] newArray(int size) {
            return new WMPFLoginByWeChatAutoResponse[size];
        }
    };
}
