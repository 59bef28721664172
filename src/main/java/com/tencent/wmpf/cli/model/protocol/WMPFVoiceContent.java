/*
 * Plain parcelable holder for the text of a voice request and its int request ID, not tied to any
 * sync-invoke base class. Fields are set through setters after the no-arg constructor and are
 * parceled as the string first, then the int.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFVoiceContent implements Parcelable {

    public static final Parcelable.Creator<WMPFVoiceContent> CREATOR = new Parcelable.Creator<WMPFVoiceContent>() {
        @Override
        public WMPFVoiceContent createFromParcel(Parcel in) {
            return new WMPFVoiceContent(in);
        }

        @Override
        public WMPFVoiceContent[] newArray(int size) {
            return new WMPFVoiceContent[size];
        }
    };

    // 语音请求内容
    private String content;

    // 请求ID
    private int requestUId;

    protected WMPFVoiceContent(Parcel in) {
        // Reads in the same order that writeToParcel writes, content first and then the ID. A null
        // content is written and read back as null by Parcel's string methods.
        this.content = in.readString();
        this.requestUId = in.readInt();
    }

    public WMPFVoiceContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeInt(this.requestUId);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRequestUId() {
        return requestUId;
    }

    public void setRequestUId(int requestUId) {
        this.requestUId = requestUId;
    }
}
