/*
 * Request for the device-activation sync call that carries one WMPFDevice across a Parcel, and its
 * generic parameter fixes WMPFActivateDeviceSyncResponse as the reply type. The protected Parcel
 * constructor reads in the same order that writeToParcel writes: the base class's fields first,
 * then the device.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFActivateDeviceSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFActivateDeviceSyncResponse> {

    private final WMPFDevice wmpfDevice;

    public static final Parcelable.Creator<WMPFActivateDeviceSyncRequest> CREATOR = new Parcelable.Creator<WMPFActivateDeviceSyncRequest>() {
        @Override
        public WMPFActivateDeviceSyncRequest createFromParcel(Parcel in) {
            return new WMPFActivateDeviceSyncRequest(in);
        }

        @Override
        public WMPFActivateDeviceSyncRequest[] newArray(int size) {
            return new WMPFActivateDeviceSyncRequest[size];
        }
    };

    protected WMPFActivateDeviceSyncRequest(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel writes the base fields before the
        // device. The WMPFDevice class loader is passed so that the nested Parcelable can be
        // resolved while it is read.
        wmpfDevice = in.readParcelable(WMPFDevice.class.getClassLoader());
    }

    public WMPFActivateDeviceSyncRequest(WMPFDevice wmpfDevice) {
        super();
        this.wmpfDevice = wmpfDevice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(wmpfDevice, 0);
    }

    public WMPFDevice getWmpfDevice() {
        return wmpfDevice;
    }

    @Override
    public String toString() {
        return super.toString() +
                "WMPFActivateDeviceSyncRequest{wmpfDevice=" + wmpfDevice + '}';
    }

    /**
     * Returns ACTIVATE_DEVICE, the WMPFSyncInvokeImplStub constant for this call; camelToUnder in
     * the protocol generator turns the name ActivateDevice into exactly this value.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.ACTIVATE_DEVICE;
    }
}
