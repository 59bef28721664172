/*
 * Asks for a mini program to be preloaded by its appId, answered by WMPFPreloadResponse. The appId
 * is set with setAppId before sending and written after the base fields. The Parcel constructor
 * reads it back from that position.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFPreloadRequest extends AbstractWMPFSyncInvokeRequest<WMPFPreloadResponse> {

    /**
     *  需要预加载的小程序APPID
     */
    private String appId;

    protected WMPFPreloadRequest(Parcel in) {
        super(in);
        // Read after super(in) to follow the order writeToParcel uses; if no appId was set, null
        // is written and read back as null.
        appId = in.readString();
    }

    public WMPFPreloadRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.PRELOAD;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public static final Creator<WMPFPreloadRequest> CREATOR = new Creator<WMPFPreloadRequest>() {
        @Override
        public WMPFPreloadRequest createFromParcel(Parcel in) {
            return new WMPFPreloadRequest(in);
        }

        @Override
        public WMPFPreloadRequest[] newArray(int size) {
            return new WMPFPreloadRequest[size];
        }
    };
}
