/*
 * Carries a music player status across a Parcel as a single int, the ordinal of the enum constant.
 * The writer and the reader must therefore share the same order of WMPFMusicPlayStatus constants.
 * writeToParcel writes -1 for a null status, and the Parcel constructor turns any index outside
 * the range of the constants back into null.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFMusicController;

/**
 * 播放器状态事件数据
 */
public final class WMPFMusicStatusData implements Parcelable {
    private WMPFMusicController.WMPFMusicPlayStatus status;

    public WMPFMusicStatusData() {}

    public WMPFMusicStatusData(WMPFMusicController.WMPFMusicPlayStatus status) {
        this.status = status;
    }

    /**
     * The index is checked against the range before it is used, so -1, or an index beyond the last
     * constant, gives null instead of throwing ArrayIndexOutOfBoundsException. For example, 2 maps
     * to the third constant when at least three exist.
     */
    protected WMPFMusicStatusData(Parcel in) {
        int statusIndex = in.readInt();
        if (statusIndex >= 0 && statusIndex < WMPFMusicController.WMPFMusicPlayStatus.values().length) {
            status = WMPFMusicController.WMPFMusicPlayStatus.values()[statusIndex];
        } else {
            status = null;
        }
    }

    public static final Creator<WMPFMusicStatusData> CREATOR = new Creator<WMPFMusicStatusData>() {
        @Override
        public WMPFMusicStatusData createFromParcel(Parcel in) {
            return new WMPFMusicStatusData(in);
        }

        @Override
        public WMPFMusicStatusData[] newArray(int size) {
            return new WMPFMusicStatusData[size];
        }
    };

    public WMPFMusicController.WMPFMusicPlayStatus getStatus() {
        return status;
    }

    public void setStatus(WMPFMusicController.WMPFMusicPlayStatus status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // a negative index is read back as a null status
        dest.writeInt(status == null ? -1 : status.ordinal());
    }
}
