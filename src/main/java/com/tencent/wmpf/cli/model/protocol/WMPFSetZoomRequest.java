/*
 * Carries a single float zoom value as a parcelable sync-invoke request whose typed reply is
 * WMPFSetZoomResponse and whose stub is SET_ZOOM. The superclass state goes first in the parcel
 * and the float follows, so the Parcel constructor and writeToParcel must keep that same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSetZoomRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetZoomResponse> {

    public static final Parcelable.Creator<WMPFSetZoomRequest> CREATOR = new Parcelable.Creator<WMPFSetZoomRequest>() {
        @Override
        public WMPFSetZoomRequest createFromParcel(Parcel in) {
            return new WMPFSetZoomRequest(in);
        }

        @Override
        public WMPFSetZoomRequest[] newArray(int size) {
            return new WMPFSetZoomRequest[size];
        }
    };

    private final float zoom;

    protected WMPFSetZoomRequest(Parcel in) {
        super(in);
        // Read after super(in) so it lines up with the float that writeToParcel writes after
        // super.writeToParcel.
        this.zoom = in.readFloat();
    }

    public WMPFSetZoomRequest(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.zoom);
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_ZOOM;
    }

    @Override
    public String toString() {
        return "WMPFSetZoomRequest{"
                + "zoom=" + zoom
                + '}';
    }
}
