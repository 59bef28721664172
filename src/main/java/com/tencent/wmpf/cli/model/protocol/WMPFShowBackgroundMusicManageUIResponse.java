/*
 * Empty reply for WMPFShowBackgroundMusicManageUIRequest that carries no fields of its own, so
 * both parceling paths defer wholly to AbstractWMPFSyncInvokeResponse, and CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFShowBackgroundMusicManageUIResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFShowBackgroundMusicManageUIResponse> CREATOR = new Parcelable.Creator<WMPFShowBackgroundMusicManageUIResponse>() {
        @Override
        public WMPFShowBackgroundMusicManageUIResponse createFromParcel(Parcel in) {
            return new WMPFShowBackgroundMusicManageUIResponse(in);
        }

        @Override
        public WMPFShowBackgroundMusicManageUIResponse[] newArray(int size) {
            return new WMPFShowBackgroundMusicManageUIResponse[size];
        }
    };

    protected WMPFShowBackgroundMusicManageUIResponse(Parcel in) {
        super(in);
    }

    public WMPFShowBackgroundMusicManageUIResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // New fields would go after this call and be read after super(in), so the read and write
        // orders stay aligned.
        super.writeToParcel(dest, flags);
    }
}
