/*
 * Reports whether a music control command succeeded, carrying one flag after the base response
 * fields. The flag is set by the boolean constructor or read from a parcel, and the no-argument
 * constructor leaves it false.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFMusicCtrlResponse extends AbstractWMPFSyncInvokeResponse {

    private boolean isSuccess;

    public WMPFMusicCtrlResponse(boolean isSuccess) {
        super();
        this.isSuccess = isSuccess;
    }

    protected WMPFMusicCtrlResponse(Parcel in) {
        super(in);
        boolean[] tmp = new boolean[1];
        // The flag is a one-element boolean array, and readBooleanArray requires the target length
        // to match the written one, so tmp stays size 1.
        in.readBooleanArray(tmp);
        isSuccess = tmp[0];
    }

    public WMPFMusicCtrlResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBooleanArray(new boolean[]{isSuccess});
    }

    @Override
    public boolean isSuccessful() {
        return isSuccess;
    }

    public static final Creator<WMPFMusicCtrlResponse> CREATOR = new Creator<WMPFMusicCtrlResponse>() {
        @Override
        public WMPFMusicCtrlResponse createFromParcel(Parcel in) {
            return new WMPFMusicCtrlResponse(in);
        }

        @Override
        public WMPFMusicCtrlResponse[] newArray(int size) {
            return new WMPFMusicCtrlResponse[size];
        }
    };
}
