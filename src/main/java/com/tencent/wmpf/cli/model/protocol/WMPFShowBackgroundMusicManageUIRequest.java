/*
 * Parcelable sync-invoke request tied to the SHOW_BACKGROUND_MUSIC_MANAGE_U_I stub that expects a
 * WMPFShowBackgroundMusicManageUIResponse. Its one option, forceRequestFullscreen, is false after
 * the no-arg constructor and is set through its setter before sending. The flag travels as an int
 * after the superclass fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFShowBackgroundMusicManageUIRequest extends AbstractWMPFSyncInvokeRequest<WMPFShowBackgroundMusicManageUIResponse> {

    public static final Parcelable.Creator<WMPFShowBackgroundMusicManageUIRequest> CREATOR = new Parcelable.Creator<WMPFShowBackgroundMusicManageUIRequest>() {
        @Override
        public WMPFShowBackgroundMusicManageUIRequest createFromParcel(Parcel in) {
            return new WMPFShowBackgroundMusicManageUIRequest(in);
        }

        @Override
        public WMPFShowBackgroundMusicManageUIRequest[] newArray(int size) {
            return new WMPFShowBackgroundMusicManageUIRequest[size];
        }
    };

    /**
     * Not final because the no-arg constructor leaves it false and the setter fills it in after
     * construction.
     */
    private boolean forceRequestFullscreen;

    protected WMPFShowBackgroundMusicManageUIRequest(Parcel in) {
        super(in);
        // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
        forceRequestFullscreen = in.readInt() != 0;
    }

    public WMPFShowBackgroundMusicManageUIRequest() {

    }

    public boolean isForceRequestFullscreen() {
        return forceRequestFullscreen;
    }

    public void setForceRequestFullscreen(boolean forceRequestFullscreen) {
        this.forceRequestFullscreen = forceRequestFullscreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Encoded as 1 or 0 because the flag is carried as an int.
        dest.writeInt(forceRequestFullscreen ? 1 : 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SHOW_BACKGROUND_MUSIC_MANAGE_U_I;
    }

    @Override
    public String toString() {
        return "WMPFShowBackgroundMusicManageUIRequest{"
                + "forceRequestFullscreen=" + forceRequestFullscreen
                + '}';
    }
}
