/*
 * Carries the reply to an event-handler registration across a Parcel. It adds no fields and
 * inherits writeToParcel unchanged, so its wire form is whatever AbstractWMPFSyncInvokeResponse
 * writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFRegisterEventHandlerResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Android looks up this public static CREATOR when unmarshalling, and createFromParcel hands
     * off to the Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFRegisterEventHandlerResponse> CREATOR = new Parcelable.Creator<WMPFRegisterEventHandlerResponse>() {
        @Override
        public WMPFRegisterEventHandlerResponse createFromParcel(Parcel in) {
            return new WMPFRegisterEventHandlerResponse(in);
        }

        @Override
        public WMPFRegisterEventHandlerResponse[] newArray(int size) {
            return new WMPFRegisterEventHandlerResponse[size];
        }
    };

    public WMPFRegisterEventHandlerResponse() {
    }

    /**
     * Reads only the base-class fields, which matches the inherited writeToParcel.
     */
    protected WMPFRegisterEventHandlerResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
