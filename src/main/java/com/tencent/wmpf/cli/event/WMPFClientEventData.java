/*
 * Envelope sent over IPC for one client event: the event name, which WMPFClientReceiver matches
 * against WMPFClientEvent constants with valueOf, plus that event's Parcelable payload.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件封装
 */
public final class WMPFClientEventData implements Parcelable {

    private final String name;
    private final Parcelable data;

    private WMPFClientEventData(Parcel in) {
        name = in.readString();
        // The payload's concrete class name is read from the parcel and loaded with this class's
        // loader, so payload types must be visible to that loader.
        data = in.readParcelable(getClass().getClassLoader());
    }

    public WMPFClientEventData(String name, Parcelable data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Parcelable getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes the payload's class name followed by its fields, with flags 0; a null payload is
        // written as null and reads back as null.
        dest.writeParcelable(data, 0);
    }

    public static final Creator<WMPFClientEventData> CREATOR = new Creator<WMPFClientEventData>() {
        @Override
        public WMPFClientEventData createFromParcel(Parcel in) {
            return new WMPFClientEventData(in);
        }

        @Override
        public WMPFClientEventData[] newArray(int size) {
            return new WMPFClientEventData[size];
        }
    };
}
