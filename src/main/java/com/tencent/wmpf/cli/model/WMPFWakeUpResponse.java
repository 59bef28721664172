/*
 * Immutable result sent back by the wake-up activity. resultKey identifies which waiting callback
 * it answers, and retCode carries the outcome. The object is parcelled as two ints, written and
 * read in the same order.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 唤醒 Activity 的回传结果
 */
public final class WMPFWakeUpResponse implements Parcelable {

    /**
     * The INTENT_EXT_RES_KEY of the started activity, which finds the waiting callback.
     */
    private final int resultKey;
    /**
     * One of WMPFWakeUpInvokeActivityLauncher.RET_CODE_*.
     */
    private final int retCode;

    public WMPFWakeUpResponse(int resultKey, int retCode) {
        this.resultKey = resultKey;
        this.retCode = retCode;
    }

    /**
     * Reads resultKey and then retCode, matching writeToParcel. Since both are ints, a reversed
     * order would not fail; it would silently swap the key and the code.
     */
    protected WMPFWakeUpResponse(Parcel in) {
        resultKey = in.readInt();
        retCode = in.readInt();
    }

    public static final Creator<WMPFWakeUpResponse> CREATOR = new Creator<WMPFWakeUpResponse>() {
        @Override
        public WMPFWakeUpResponse createFromParcel(Parcel in) {
            return new WMPFWakeUpResponse(in);
        }

        @Override
        public WMPFWakeUpResponse[] newArray(int size) {
            return new WMPFWakeUpResponse[size];
        }
    };

    public int getResultKey() {
        return resultKey;
    }

    public int getRetCode() {
        return retCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultKey);
        dest.writeInt(retCode);
    }
}
