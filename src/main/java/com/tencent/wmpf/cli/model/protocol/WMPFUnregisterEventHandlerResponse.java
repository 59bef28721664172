/*
 * Empty reply type with no fields of its own. Parcel reading goes through super(in), and it
 * inherits writeToParcel, so both directions cover only superclass state.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFUnregisterEventHandlerResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFUnregisterEventHandlerResponse> CREATOR =
            new Parcelable.Creator<WMPFUnregisterEventHandlerResponse>() {
                @Override
                public WMPFUnregisterEventHandlerResponse createFromParcel(Parcel in) {
                    return new WMPFUnregisterEventHandlerResponse(in);
                }

                @Override
                public WMPFUnregisterEventHandlerResponse[] newArray(int size) {
                    return new WMPFUnregisterEventHandlerResponse[size];
                }
            };

    public WMPFUnregisterEventHandlerResponse() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a parcel; the public no-arg constructor serves
     * direct creation.
     */
    protected WMPFUnregisterEventHandlerResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
