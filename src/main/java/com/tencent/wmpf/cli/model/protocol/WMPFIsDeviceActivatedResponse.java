/*
 * Returns the activation state of a device as a single flag after the base response fields. The
 * sender fills it with setActivated, and the receiver reads it through isActivated; the
 * no-argument constructor leaves it false.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFIsDeviceActivatedResponse extends AbstractWMPFSyncInvokeResponse {

    private boolean isActivated;

    protected WMPFIsDeviceActivatedResponse(Parcel in) {
        super(in);
        // The flag is carried as an int, 1 for true and 0 for false. Any nonzero value read here
        // counts as activated, so a written 1 comes back as true.
        isActivated = in.readInt() != 0;
    }

    public WMPFIsDeviceActivatedResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isActivated ? 1 : 0);
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public static final Creator<WMPFIsDeviceActivatedResponse> CREATOR = new Creator<WMPFIsDeviceActivatedResponse>() {
        @Override
        public WMPFIsDeviceActivatedResponse createFromParcel(Parcel in) {
            return new WMPFIsDeviceActivatedResponse(in);
        }

        @Override
        public WMPFIsDeviceActivatedResponse[] newArray(int size) {
            return new WMPFIsDeviceActivatedResponse[size];
        }
    };

    @Override
    public String toString() {
        return "WMPFIsDeviceActivatedResponse{" +
                "isActivated=" + isActivated +
                '}';
    }
}
