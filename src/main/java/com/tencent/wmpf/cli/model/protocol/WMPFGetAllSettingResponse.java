/*
 * Reply that lists settings as an array of WMPFSettingItem, which is null until set. The array is
 * written as a typed array after the base fields and rebuilt through WMPFSettingItem.CREATOR, so
 * element order and count survive the trip.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

import java.util.Arrays;

public class WMPFGetAllSettingResponse extends AbstractWMPFSyncInvokeResponse {
    protected WMPFGetAllSettingResponse(Parcel in) {
        super(in);
        // createTypedArray returns null when a null array was written, so a reply sent without
        // items arrives with getSettingItems() still null, not empty.
        settingItems = in.createTypedArray(WMPFSettingItem.CREATOR);
    }

    public static final Parcelable.Creator<WMPFGetAllSettingResponse> CREATOR = new Parcelable.Creator<WMPFGetAllSettingResponse>() {
        @Override
        public WMPFGetAllSettingResponse createFromParcel(Parcel in) {
            return new WMPFGetAllSettingResponse(in);
        }

        @Override
        public WMPFGetAllSettingResponse[] newArray(int size) {
            return new WMPFGetAllSettingResponse[size];
        }
    };
    private WMPFSettingItem[] settingItems = null;

    public WMPFGetAllSettingResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(settingItems, flags);
    }

    public WMPFSettingItem[] getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(WMPFSettingItem[] settingItems) {
        this.settingItems = settingItems;
    }

    /**
     * Arrays.toString prints "null" for a missing array instead of throwing.
     */
    @Override
    public String toString() {
        return "WMPFGetAllSettingResponse{" +
                "settingItems=" + Arrays.toString(settingItems) +
                '}';
    }
}
