/*
 * Reply that reports two int storage-usage readings, one before a trim and one after, on top of
 * the superclass state. The two-argument constructor fills both, and the no-arg one leaves them at
 * 0. They are parceled after the superclass fields, before first and after second, and the Parcel
 * constructor reads them back in that order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFTrimStorageResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFTrimStorageResponse> CREATOR = new Parcelable.Creator<WMPFTrimStorageResponse>() {
        @Override
        public WMPFTrimStorageResponse createFromParcel(Parcel in) {
            return new WMPFTrimStorageResponse(in);
        }

        @Override
        public WMPFTrimStorageResponse[] newArray(int size) {
            return new WMPFTrimStorageResponse[size];
        }
    };

    private int beforeTrimStorageUsage;
    private int afterTrimStorageUsage;

    protected WMPFTrimStorageResponse(Parcel in) {
        super(in);
        // Order matters here: both values are plain untagged ints, so swapping these two reads
        // would swap the before and after values.
        this.beforeTrimStorageUsage = in.readInt();
        this.afterTrimStorageUsage = in.readInt();
    }

    public WMPFTrimStorageResponse(int beforeTrimStorageUsage, int afterTrimStorageUsage) {
        this.beforeTrimStorageUsage = beforeTrimStorageUsage;
        this.afterTrimStorageUsage = afterTrimStorageUsage;
    }

    public WMPFTrimStorageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBeforeTrimStorageUsage() {
        return beforeTrimStorageUsage;
    }

    public int getAfterTrimStorageUsage() {
        return afterTrimStorageUsage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.beforeTrimStorageUsage);
        dest.writeInt(this.afterTrimStorageUsage);
    }
}
