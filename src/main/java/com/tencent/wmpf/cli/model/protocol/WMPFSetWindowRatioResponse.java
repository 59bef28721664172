/*
 * Reply to the window-ratio request, carried as a Parcel with no fields beyond those of
 * AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetWindowRatioResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android's Parcelable contract requires this public static CREATOR; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<WMPFSetWindowRatioResponse> CREATOR = new Parcelable.Creator<WMPFSetWindowRatioResponse>() {
        @Override
        public WMPFSetWindowRatioResponse createFromParcel(Parcel in) {
            return new WMPFSetWindowRatioResponse(in);
        }

        @Override
        public WMPFSetWindowRatioResponse[] newArray(int size) {
            return new WMPFSetWindowRatioResponse[size];
        }
    };



    protected WMPFSetWindowRatioResponse(Parcel in) {
        super(in);
    }
    public WMPFSetWindowRatioResponse(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only base-class state, because the Parcel constructor reads nothing after
        // super(in).
        super.writeToParcel(dest, flags);
    }
}
