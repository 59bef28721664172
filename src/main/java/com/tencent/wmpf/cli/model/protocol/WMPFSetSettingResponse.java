/*
 * Reply to a setting update, carried across a Parcel. It adds no fields, so its wire form equals
 * that of AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetSettingResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * CREATOR lets Android rebuild replies from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<WMPFSetSettingResponse> CREATOR = new Parcelable.Creator<WMPFSetSettingResponse>() {
        @Override
        public WMPFSetSettingResponse createFromParcel(Parcel in) {
            return new WMPFSetSettingResponse(in);
        }

        @Override
        public WMPFSetSettingResponse[] newArray(int size) {
            return new WMPFSetSettingResponse[size];
        }
    };


    protected WMPFSetSettingResponse(Parcel in) {
        super(in);
    }
    public WMPFSetSettingResponse() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Leaves all writing to the superclass, which matches super(in) in the constructor.
        super.writeToParcel(dest, flags);
    }
}
