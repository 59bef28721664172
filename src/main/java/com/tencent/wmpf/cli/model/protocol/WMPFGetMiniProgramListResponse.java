/*
 * Carries the reply to the mini program list request: the base response fields followed by a typed
 * array of WxaItem entries. Writing and reading use the same order, base fields first, so a parcel
 * produced by writeToParcel is rebuilt by the Parcel constructor. The sender fills the array
 * through the setter, and the receiver reads it through the getter.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.model.WxaItem;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

import java.util.Arrays;

public class WMPFGetMiniProgramListResponse extends AbstractWMPFSyncInvokeResponse {

    private WxaItem[] miniProgramInfos;

    protected WMPFGetMiniProgramListResponse(Parcel in) {
        super(in);
        // createTypedArray yields null when a null array was written, so callers of
        // getMiniProgramInfos must handle null as well as an empty array.
        miniProgramInfos = in.createTypedArray(WxaItem.CREATOR);
    }

    public WMPFGetMiniProgramListResponse() {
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
        return miniProgramInfos;
    }

    public void setMiniProgramInfos(WxaItem[] miniProgramInfos) {
        this.miniProgramInfos = miniProgramInfos;
    }

    public static final Creator<WMPFGetMiniProgramListResponse> CREATOR = new Creator<WMPFGetMiniProgramListResponse>() {
        @Override
        public WMPFGetMiniProgramListResponse createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramListResponse(in);
        }

        @Override
        public WMPFGetMiniProgramListResponse[] newArray(int size) {
            return new WMPFGetMiniProgramListResponse[size];
        }
    };

    @Override
    public String toString() {
        return "WMPFGetMiniProgramListResponse{" +
                "miniProgramInfos=" + Arrays.toString(miniProgramInfos) +
                '}';
    }
}
