/*
 * Carries the reply to the recently used list request as the base response fields followed by a
 * WxaItem typed array. Its layout matches the full list response field for field, but the two
 * remain separate types, each with its own CREATOR.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.model.WxaItem;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

import java.util.Arrays;

public class WMPFGetMiniProgramRecentlyUsedListResponse extends AbstractWMPFSyncInvokeResponse {

    private WxaItem[] miniProgramInfos;

    protected WMPFGetMiniProgramRecentlyUsedListResponse(Parcel in) {
        super(in);
        // Must stay after super(in): Parcel reads are positional, so the order here mirrors
        // writeToParcel, where the array follows the base fields.
        miniProgramInfos = in.createTypedArray(WxaItem.CREATOR);
    }

    public WMPFGetMiniProgramRecentlyUsedListResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(miniProgramInfos, flags);
    }

    public WxaItem[] getMiniProgramInfos() {
        // Returns the stored array itself; it is null when nothing was set or when a null array
        // was parceled.
        return miniProgramInfos;
    }

    public void setMiniProgramInfos(WxaItem[] miniProgramInfos) {
        this.miniProgramInfos = miniProgramInfos;
    }

    public static final Creator<WMPFGetMiniProgramRecentlyUsedListResponse> CREATOR = new Creator<WMPFGetMiniProgramRecentlyUsedListResponse>() {
        @Override
        public WMPFGetMiniProgramRecentlyUsedListResponse createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramRecentlyUsedListResponse(in);
        }

        @Override
        public WMPFGetMiniProgramRecentlyUsedListResponse[] newArray(int size) {
            return new WMPFGetMiniProgramRecentlyUsedListResponse[size];
        }
    };

    @Override
    public String toString() {
        return "WMPFGetMiniProgramRecentlyUsedListResponse{" +
                "miniProgramInfos=" + Arrays.toString(miniProgramInfos) +
                '}';
    }
}
