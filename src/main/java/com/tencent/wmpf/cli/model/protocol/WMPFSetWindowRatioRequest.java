/*
 * Sends a single float window ratio in a request answered by WMPFSetWindowRatioResponse. The ratio
 * is fixed at construction and written to the Parcel after the base-class fields. The Parcel
 * constructor reads it back in the same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetWindowRatioRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetWindowRatioResponse> {
    public static final Parcelable.Creator<WMPFSetWindowRatioRequest> CREATOR = new Parcelable.Creator<WMPFSetWindowRatioRequest>() {
        @Override
        public WMPFSetWindowRatioRequest createFromParcel(Parcel in) {
            return new WMPFSetWindowRatioRequest(in);
        }

        @Override
        public WMPFSetWindowRatioRequest[] newArray(int size) {
            return new WMPFSetWindowRatioRequest[size];
        }
    };

    /**
     * No range is checked here, so any float, including zero, negatives or NaN, passes through
     * unchanged.
     */
    private final float windowRatio;


    protected WMPFSetWindowRatioRequest(Parcel in) {
        super(in);
        this.windowRatio = in.readFloat();
    }

    public WMPFSetWindowRatioRequest(float windowRatio) {
        this.windowRatio = windowRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getWindowRatio() {
        return windowRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow super.writeToParcel so that readFloat in the Parcel constructor finds the
        // value in the same position.
        dest.writeFloat(this.windowRatio);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_WINDOW_RATIO;
    }
}
