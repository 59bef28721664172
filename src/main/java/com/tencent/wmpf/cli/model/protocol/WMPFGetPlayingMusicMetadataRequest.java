/*
 * Sync invoke request for the playing music's metadata, typed so that its response is
 * WMPFGetPlayingMusicMetadataResponse. It has no fields of its own, so writeToParcel and the
 * Parcel constructor only pass through the base request's fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Asks for the playing music's metadata and state. Carries no fields of its own.
 */
public class WMPFGetPlayingMusicMetadataRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetPlayingMusicMetadataResponse> {

    protected WMPFGetPlayingMusicMetadataRequest(Parcel in) {
        super(in);
    }

    public WMPFGetPlayingMusicMetadataRequest() {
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
     * Returns the GET_MUSIC_PLAY_DATA stub constant, which ties this request class to its entry in
     * WMPFSyncInvokeImplStub. Other request classes return their own constants.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA;
    }

    public static final Creator<WMPFGetPlayingMusicMetadataRequest> CREATOR = new Creator<WMPFGetPlayingMusicMetadataRequest>() {
        @Override
        public WMPFGetPlayingMusicMetadataRequest createFromParcel(Parcel in) {
            return new WMPFGetPlayingMusicMetadataRequest(in);
        }

        @Override
        public WMPFGetPlayingMusicMetadataRequest[] newArray(int size) {
            return new WMPFGetPlayingMusicMetadataRequest[size];
        }
    };
}
