/*
 * Defines a request asking whether a given WMPFDevice is activated, answered by
 * WMPFIsDeviceActivatedResponse. The caller sets the device before sending. writeToParcel puts it
 * after the base fields, and the Parcel constructor reads it back in that order using the
 * WMPFDevice class loader.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFIsDeviceActivatedRequest extends AbstractWMPFSyncInvokeRequest<WMPFIsDeviceActivatedResponse> {

    private WMPFDevice device;

    protected WMPFIsDeviceActivatedRequest(Parcel in) {
        super(in);
        device = in.readParcelable(WMPFDevice.class.getClassLoader());
    }

    public WMPFIsDeviceActivatedRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The device is written with flags 0 rather than the flags passed in; if no device was
        // set, null is written and read back as null.
        dest.writeParcelable(device, 0);
    }

    @Override
    public String getClientInvokeToken() {
        // Only delegates to the base, so the token is returned unchanged.
        return super.getClientInvokeToken();
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.IS_DEVICE_ACTIVATED;
    }

    public WMPFDevice getDevice() {
        return device;
    }

    public void setDevice(WMPFDevice device) {
        this.device = device;
    }

    public static final Creator<WMPFIsDeviceActivatedRequest> CREATOR = new Creator<WMPFIsDeviceActivatedRequest>() {
        @Override
        public WMPFIsDeviceActivatedRequest createFromParcel(Parcel in) {
            return new WMPFIsDeviceActivatedRequest(in);
        }

        @Override
        public WMPFIsDeviceActivatedRequest[] newArray(int size) {
            return new WMPFIsDeviceActivatedRequest[size];
        }
    };
}
