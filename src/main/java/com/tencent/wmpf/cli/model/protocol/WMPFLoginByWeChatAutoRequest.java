/*
 * Defines an argument-free request for automatic WeChat login. It carries only the base
 * sync-invoke fields and is typed to WMPFLoginByWeChatAutoResponse as its reply.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFLoginByWeChatAutoRequest extends AbstractWMPFSyncInvokeRequest<WMPFLoginByWeChatAutoResponse> {

    protected WMPFLoginByWeChatAutoRequest(Parcel in) {
        super(in);
    }

    public WMPFLoginByWeChatAutoRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields beyond the base are written, so the Parcel constructor reads nothing after
        // super(in).
        super.writeToParcel(dest, flags);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Selects the LOGIN_BY_WE_CHAT_AUTO stub entry; together with the reply type, this is what
        // separates it from the other argument-free requests here.
        return WMPFSyncInvokeImplStub.LOGIN_BY_WE_CHAT_AUTO;
    }

    public static final Creator<WMPFLoginByWeChatAutoRequest> CREATOR = new Creator<WMPFLoginByWeChatAutoRequest>() {
        @Override
        public WMPFLoginByWeChatAutoRequest createFromParcel(Parcel in) {
            return new WMPFLoginByWeChatAutoRequest(in);
        }

        @Override
        public WMPFLoginByWeChatAutoRequest[] newArray(int size) {
            return new WMPFLoginByWeChatAutoRequest[size];
        }
    };
}
