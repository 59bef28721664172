package com.tencent.mm.ipcinvoker.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for outside code (the IPC library): the empty result.
 */
public final class IPCVoid implements Parcelable {
    public static final IPCVoid VOID = new IPCVoid();

    public static final Creator<IPCVoid> CREATOR = new Creator<IPCVoid>() {
        @Override
        public IPCVoid createFromParcel(Parcel in) {
            return VOID;
        }

        @Override
        public IPCVoid[] newArray(int size) {
            return new IPCVoid[size];
        }
    };

    private IPCVoid() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
