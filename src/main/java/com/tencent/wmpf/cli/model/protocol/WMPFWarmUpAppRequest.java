/*
 * Sync-invoke request bound to the WARM_UP_APP stub and answered by WMPFWarmUpAppResponse,
 * carrying WMPFStartAppParams and an optional float-window size held as an android.graphics.Point.
 * params is final and fixed at construction, while floatWindowSize is set afterward through its
 * setter and may stay null. Both are parceled with writeParcelable after the superclass fields,
 * params first, and are read back in the same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFWarmUpAppRequest extends AbstractWMPFSyncInvokeRequest<WMPFWarmUpAppResponse> {

    public static final Parcelable.Creator<WMPFWarmUpAppRequest> CREATOR = new Parcelable.Creator<WMPFWarmUpAppRequest>() {
        @Override
        public WMPFWarmUpAppRequest createFromParcel(Parcel in) {
            return new WMPFWarmUpAppRequest(in);
        }

        @Override
        public WMPFWarmUpAppRequest[] newArray(int size) {
            return new WMPFWarmUpAppRequest[size];
        }
    };

    private final WMPFStartAppParams params;

    /**
     * Left null unless setFloatWindowSize is called; writeParcelable and readParcelable carry a
     * null through as null.
     */
    private Point floatWindowSize;

    protected WMPFWarmUpAppRequest(Parcel in) {
        super(in);
        // The final params must be assigned here, straight after super(in), because it comes
        // before floatWindowSize in the parcel order.
        this.params = in.readParcelable(getClass().getClassLoader());
        this.floatWindowSize = in.readParcelable(getClass().getClassLoader());
    }

    public WMPFWarmUpAppRequest(WMPFStartAppParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.params, 0);
        dest.writeParcelable(this.floatWindowSize, 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.WARM_UP_APP;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public Point getFloatWindowSize() {
        return floatWindowSize;
    }

    public void setFloatWindowSize(Point floatWindowSize) {
        this.floatWindowSize = floatWindowSize;
    }

    @Override
    public String toString() {
        return "WMPFWarmUpAppRequest{"
                + "floatWindowSize=" + this.floatWindowSize
                + ", params=" + this.params
                + '}';
    }
}
