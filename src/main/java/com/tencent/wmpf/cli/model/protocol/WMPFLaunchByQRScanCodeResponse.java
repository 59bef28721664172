/*
 * Response to launching a mini program by QR scan code. It adds no fields, so parcelling is
 * handled entirely by AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response that carries only the base response fields.
 */
public class WMPFLaunchByQRScanCodeResponse extends AbstractWMPFSyncInvokeResponse {
    public static final Parcelable.Creator<WMPFLaunchByQRScanCodeResponse> CREATOR = new Parcelable.Creator<WMPFLaunchByQRScanCodeResponse>() {
        @Override
        public WMPFLaunchByQRScanCodeResponse createFromParcel(Parcel in) {
            return new WMPFLaunchByQRScanCodeResponse(in);
        }

        @Override
        public WMPFLaunchByQRScanCodeResponse[] newArray(int size) {
            return new WMPFLaunchByQRScanCodeResponse[size];
        }
    };

    /**
     * Java inserts an implicit super() call here. The base fields keep whatever the base
     * constructor sets.
     */
    public WMPFLaunchByQRScanCodeResponse() {
    }

    protected WMPFLaunchByQRScanCodeResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
