/*
 * Mutable public-field record of a mini program entry: app id, icon URL, nickname and icon image
 * bytes, passed through a Parcel in that field order.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WxaItem implements Parcelable {

    public static final Creator<WxaItem> CREATOR = new Creator<WxaItem>() {
        @Override
        public WxaItem createFromParcel(Parcel source) {
            return new WxaItem(source);
        }

        @Override
        public WxaItem[] newArray(int size) {
            return new WxaItem[size];
        }
    };

    public String appId;
    public String appIconURL;
    public String appNickName;
    public byte[] appIconPNG;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appIconURL);
        dest.writeString(appNickName);
        dest.writeByteArray(appIconPNG);
    }

    public WxaItem() {
    }

    protected WxaItem(Parcel in) {
        appId = in.readString();
        appIconURL = in.readString();
        // The nickname and the icon bytes are read only while unread bytes remain. A parcel that
        // ends after the URL leaves them null instead of failing.
        if (in.dataAvail() > 0) {
            appNickName = in.readString();
        }
        if (in.dataAvail() > 0) {
            appIconPNG = in.createByteArray();
        }
    }
}
