/*
 * Immutable push-message event data whose only content is the message body. It is parcelled as a
 * single string: writeToParcel writes it and the constructor used by CREATOR reads it back.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息事件数据
 */
public final class WMPFPushMsgData implements Parcelable {

    private final String msgBody;

    public WMPFPushMsgData(String msgBody) {
        this.msgBody = msgBody;
    }

    /**
     * Reads the single string that writeToParcel writes.
     */
    protected WMPFPushMsgData(Parcel in) {
        msgBody = in.readString();
    }

    public static final Creator<WMPFPushMsgData> CREATOR = new Creator<WMPFPushMsgData>() {
        @Override
        public WMPFPushMsgData createFromParcel(Parcel in) {
            return new WMPFPushMsgData(in);
        }

        @Override
        public WMPFPushMsgData[] newArray(int size) {
            return new WMPFPushMsgData[size];
        }
    };

    public String getMsgBody() {
        return msgBody;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgBody);
    }
}
