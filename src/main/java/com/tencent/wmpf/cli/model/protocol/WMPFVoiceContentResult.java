/*
 * Parcelable voice result that holds a handled flag, an answer string and an int request ID. Its
 * fields are filled by setters after the no-arg constructor and are parceled in the order flag,
 * answer, ID.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public final class WMPFVoiceContentResult implements Parcelable {

    public static final Parcelable.Creator<WMPFVoiceContentResult> CREATOR = new Parcelable.Creator<WMPFVoiceContentResult>() {
        @Override
        public WMPFVoiceContentResult createFromParcel(Parcel in) {
            return new WMPFVoiceContentResult(in);
        }

        @Override
        public WMPFVoiceContentResult[] newArray(int size) {
            return new WMPFVoiceContentResult[size];
        }
    };

    // 是否已处理语音留言请求
    private boolean handled;

    // 语音留言结果回复
    private String answer;

    // 请求ID
    private int requestUId;

    protected WMPFVoiceContentResult(Parcel in) {
        // The flag travels as an int, 1 or 0 from writeToParcel, and any nonzero value reads as
        // true; the order flag, answer, ID must match writeToParcel.
        this.handled = in.readInt() != 0;
        this.answer = in.readString();
        this.requestUId = in.readInt();
    }

    public WMPFVoiceContentResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.handled ? 1 : 0);
        parcel.writeString(this.answer);
        parcel.writeInt(this.requestUId);
    }

    /**
     * The getter is named isWMPFHandled while the setter is setHandled, but both work on the same
     * handled field.
     */
    public boolean isWMPFHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getRequestUId() {
        return requestUId;
    }

    public void setRequestUId(int requestUId) {
        this.requestUId = requestUId;
    }
}
