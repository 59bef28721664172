/*
 * Asks for a launch from the raw contents of a scanned QR code, answered by
 * WMPFLaunchByQRScanCodeResponse. The code string is fixed at construction, either by the public
 * constructor or by reading it from a parcel right after the base fields. writeToParcel writes it
 * back in that same position.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFLaunchByQRScanCodeRequest extends AbstractWMPFSyncInvokeRequest<WMPFLaunchByQRScanCodeResponse> {

    /**
     * The field is final and has no setter, so each scanned code needs a new request. The string
     * may be null, which writeString and readString carry through as null.
     */
    private final String qrCodeRawData;

    public WMPFLaunchByQRScanCodeRequest(String qrCodeRawData) {
        super();
        this.qrCodeRawData = qrCodeRawData;
    }

    protected WMPFLaunchByQRScanCodeRequest(Parcel in) {
        super(in);
        qrCodeRawData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(qrCodeRawData);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.LAUNCH_BY_QR_SCAN_CODE;
    }

    public String getQrCodeRawData() {
        return qrCodeRawData;
    }

    public static final Creator<WMPFLaunchByQRScanCodeRequest> CREATOR = new Creator<WMPFLaunchByQRScanCodeRequest>() {
        @Override
        public WMPFLaunchByQRScanCodeRequest createFromParcel(Parcel in) {
            return new WMPFLaunchByQRScanCodeRequest(in);
        }

        @Override
        public WMPFLaunchByQRScanCodeRequest[] newArray(int size) {
            return new WMPFLaunchByQRScanCodeRequest[size];
        }
    };
}
