/*
 * Request to start a floating window, carrying the window layout in a WMPFFloatWindowSpecific and
 * the launch parameters in a WMPFStartAppParams. Both are written to a Parcel after the parent
 * request's data. getStub returns START_FLOAT_WINDOW for the parent class to use.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class WMPFStartFloatWindowRequest extends AbstractWMPFSyncInvokeRequest<WMPFStartFloatWindowResponse> {

    private WMPFFloatWindowSpecific floatSpecific;
    private WMPFStartAppParams params;

    @SuppressWarnings("CreatorCreatesNewInstance")
    public static final Parcelable.Creator<WMPFStartFloatWindowRequest> CREATOR = new Parcelable.Creator<WMPFStartFloatWindowRequest>() {
        @Override
        public WMPFStartFloatWindowRequest createFromParcel(Parcel in) {
            return new WMPFStartFloatWindowRequest(in);
        }

        @Override
        public WMPFStartFloatWindowRequest[] newArray(int size) {
            return new WMPFStartFloatWindowRequest[size];
        }
    };

    // Reads the parent's fields first and then the two parcelables, matching the order in
    // writeToParcel. Each parcelable is read with its own class loader.
    public WMPFStartFloatWindowRequest(Parcel in) {
        super(in);
        floatSpecific = in.readParcelable(WMPFFloatWindowSpecific.class.getClassLoader());
        params = in.readParcelable(WMPFStartAppParams.class.getClassLoader());
    }


    public WMPFFloatWindowSpecific getFloatSpecific() {
        return floatSpecific;
    }

    public void setFloatSpecific(WMPFFloatWindowSpecific floatSpecific) {
        this.floatSpecific = floatSpecific;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public void setParams(WMPFStartAppParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first keeps the parent's data ahead of these fields, which is the order
        // the Parcel constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(floatSpecific, 0);
        dest.writeParcelable(params, 0);
    }

    // Leaves both fields null until the setters are called.
    public WMPFStartFloatWindowRequest() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.START_FLOAT_WINDOW;
    }

    @Override
    public String toString() {
        return "WMPFStartFloatWindowRequest{" +
                "floatSpecific=" + floatSpecific +
                ", params=" + params +
                '}';
    }
}
