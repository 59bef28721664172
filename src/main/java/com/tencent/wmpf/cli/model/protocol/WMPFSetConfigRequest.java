/*
 * Carries a single keyboard-control flag in a request answered by WMPFSetConfigResponse. Callers
 * set the flag with the setter after using the no-argument constructor. The value crosses the
 * Parcel as an int written after the base-class fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetConfigRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetConfigResponse> {
    public static final Parcelable.Creator<WMPFSetConfigRequest> CREATOR = new Parcelable.Creator<WMPFSetConfigRequest>() {
        @Override
        public WMPFSetConfigRequest createFromParcel(Parcel in) {
            return new WMPFSetConfigRequest(in);
        }

        @Override
        public WMPFSetConfigRequest[] newArray(int size) {
            return new WMPFSetConfigRequest[size];
        }
    };

    /**
     * Stays false until setEnableKeyboardControl is called.
     */
    private boolean enableKeyboardControl;

    public WMPFSetConfigRequest() {
    }

    protected WMPFSetConfigRequest(Parcel in) {
        super(in);
        // Any nonzero int reads as true, so the 1 or 0 written by writeToParcel round-trips; a
        // stray 2 would also read as true.
        this.enableKeyboardControl = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.enableKeyboardControl ? 1 : 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_CONFIG;
    }

    public boolean isEnableKeyboardControl() {
        return enableKeyboardControl;
    }

    public void setEnableKeyboardControl(boolean enableKeyboardControl) {
        this.enableKeyboardControl = enableKeyboardControl;
    }
}
