/*
 * Holds a fixed snapshot of the music being played and moves it across IPC as a Parcelable. All
 * seven fields are final and are set either by the public constructor or from a Parcel through
 * CREATOR. The parcel order is title, avatar, currentPosition, duration, singer, status, appId,
 * which differs from the constructor's argument order.
 */
package com.tencent.wmpf.cli.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFMusicMetadata implements Parcelable {
    /**
     * Status codes that getStatus is documented to return.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED = 2;

    /**
     * Android uses this to rebuild instances on the receiving side through the protected Parcel
     * constructor.
     */
    public static final Creator<WMPFMusicMetadata> CREATOR = new Creator<WMPFMusicMetadata>() {
        @Override
        public WMPFMusicMetadata createFromParcel(Parcel in) {
            return new WMPFMusicMetadata(in);
        }

        @Override
        public WMPFMusicMetadata[] newArray(int size) {
            return new WMPFMusicMetadata[size];
        }
    };
    private final int status;
    private final String appId;
    private final String title;
    private final String avatar;
    private final int currentPosition;
    private final int duration;
    private final String singer;

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone shifts every later
     * field, e.g. status would receive singer's slot.
     */
    protected WMPFMusicMetadata(Parcel in) {
        title = in.readString();
        avatar = in.readString();
        currentPosition = in.readInt();
        duration = in.readInt();
        singer = in.readString();
        status = in.readInt();
        appId = in.readString();
    }

    public WMPFMusicMetadata(
            int status, String appId, String title, String avatar, int currentPosition, int duration, String singer
    ) {
        this.status = status;
        this.appId = appId;
        this.title = title;
        this.avatar = avatar;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.singer = singer;
    }

    @Override
    public int describeContents() {
        // Zero marks no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order field for field.
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeInt(currentPosition);
        dest.writeInt(duration);
        dest.writeString(singer);
        dest.writeInt(status);
        dest.writeString(appId);
    }

    /**
     * 获取音乐播放状态
     *
     * @return 返回当前音乐播放状态，可能的值有 STATUS_IDLE（空闲状态）、STATUS_PLAYING（正在播放）、
     * STATUS_PAUSED（暂停状态）
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取相关小程序的appId
     *
     * @return 返回音乐相关小程序的 appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 获取音乐名
     *
     * @return 返回音乐的名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取当前播放的音乐进度
     *
     * @return 返回音乐的当前播放进度
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 获取音乐总时长
     *
     * @return 返回音乐的总时长
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 获取音乐家信息
     */
    public String getSinger() {
        return singer;
    }

    /**
     * 获取音乐的头像
     */
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        // String fields are quoted except appId.
        return "WMPFMusicMetadata{" +
                "status=" + status +
                ", appId=" + appId +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", currentPosition=" + currentPosition +
                ", duration=" + duration +
                ", singer='" + singer + '\'' +
                '}';
    }
}
