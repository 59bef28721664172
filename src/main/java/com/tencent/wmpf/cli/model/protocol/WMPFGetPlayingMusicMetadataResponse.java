/*
 * Carries the currently playing music metadata and a playing flag back from a sync invoke. The
 * values come either from the two-argument constructor on the sending side or from the Parcel
 * constructor. The Parcel constructor reads the base fields, then the metadata, then the flag, in
 * the order writeToParcel writes them. The no-argument constructor leaves musicData null and
 * isPlaying false.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.api.WMPFMusicMetadata;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFGetPlayingMusicMetadataResponse extends AbstractWMPFSyncInvokeResponse {

    private WMPFMusicMetadata musicData;

    private boolean isPlaying;

    protected WMPFGetPlayingMusicMetadataResponse(Parcel in) {
        super(in);
        // The WMPFMusicMetadata class loader is passed so the metadata class can be resolved on
        // unparceling; a null written by writeParcelable comes back as null.
        musicData = in.readParcelable(WMPFMusicMetadata.class.getClassLoader());
        boolean[] tmp = new boolean[1];
        // The flag travels as a one-element boolean array. readBooleanArray needs the destination
        // length to match the written length, so tmp must stay size 1 to pair with the array built
        // in writeToParcel.
        in.readBooleanArray(tmp);
        isPlaying = tmp[0];
    }

    public WMPFGetPlayingMusicMetadataResponse(WMPFMusicMetadata musicData, boolean isPlaying) {
        super();
        this.musicData = musicData;
        this.isPlaying = isPlaying;
    }

    public WMPFGetPlayingMusicMetadataResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(musicData, flags);
        dest.writeBooleanArray(new boolean[]{isPlaying});
    }

    public WMPFMusicMetadata getMusicData() {
        return musicData;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public static final Creator<WMPFGetPlayingMusicMetadataResponse> CREATOR = new Creator<WMPFGetPlayingMusicMetadataResponse>() {
        @Override
        public WMPFGetPlayingMusicMetadataResponse createFromParcel(Parcel in) {
            return new WMPFGetPlayingMusicMetadataResponse(in);
        }

        @Override
        public WMPFGetPlayingMusicMetadataResponse[] newArray(int size) {
            return new WMPFGetPlayingMusicMetadataResponse[size];
        }
    };

    @Override
    public String toString() {
        return "WMPFGetMusicDataResponse{" +
                "musicData=" + musicData +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
