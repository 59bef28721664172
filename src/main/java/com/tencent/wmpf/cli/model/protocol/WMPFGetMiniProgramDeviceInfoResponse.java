/*
 * Response to a sync invoke request, carrying the device's modelId and sn. It extends
 * AbstractWMPFSyncInvokeResponse, so the base class's parcelled fields come first. writeToParcel
 * writes the base part and then the two strings, and the Parcel constructor reads them back in the
 * same sequence.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * The device as mini programs see it: the model id and sn it was registered with.
 */
public class WMPFGetMiniProgramDeviceInfoResponse extends AbstractWMPFSyncInvokeResponse {
    public static final Parcelable.Creator<WMPFGetMiniProgramDeviceInfoResponse> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramDeviceInfoResponse>() {
        @Override
        public WMPFGetMiniProgramDeviceInfoResponse createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramDeviceInfoResponse(in);
        }

        @Override
        public WMPFGetMiniProgramDeviceInfoResponse[] newArray(int size) {
            return new WMPFGetMiniProgramDeviceInfoResponse[size];
        }
    };

    private String modelId;

    private String sn;

    /**
     * Leaves modelId and sn null. They then parcel as null strings, and toString prints them as
     * null.
     */
    public WMPFGetMiniProgramDeviceInfoResponse() {
        super();
    }

    public WMPFGetMiniProgramDeviceInfoResponse(String modelId, String sn) {
        super();
        this.modelId = modelId;
        this.sn = sn;
    }

    /**
     * super(in) must run first to consume the base response fields. Only then are the two strings
     * read, mirroring writeToParcel, which calls super before writing its own fields.
     */
    protected WMPFGetMiniProgramDeviceInfoResponse(Parcel in) {
        super(in);
        modelId = in.readString();
        sn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(modelId);
        dest.writeString(sn);
    }

    public String getModelId() {
        return modelId;
    }

    public String getSn() {
        return sn;
    }

    @Override
    public String toString() {
        return "WMPFGetMiniProgramDeviceInfoResponse{" +
                "modelId='" + modelId + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}
