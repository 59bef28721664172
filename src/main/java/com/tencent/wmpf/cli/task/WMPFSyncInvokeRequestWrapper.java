/*
 * Parcelable envelope that carries a sync request across processes together with the
 * WMPFSyncInvokeImplStub constant that names its handler. The stub travels as its enum name and
 * the request as a nested parcelable. writeToParcel and the Parcel constructor must therefore keep
 * the same order.
 */
package com.tencent.wmpf.cli.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public final class WMPFSyncInvokeRequestWrapper implements Parcelable {

    private final WMPFSyncInvokeImplStub implStub;
    private final AbstractWMPFSyncInvokeRequest<? extends AbstractWMPFSyncInvokeResponse> request;

    public WMPFSyncInvokeRequestWrapper(AbstractWMPFSyncInvokeRequest<? extends AbstractWMPFSyncInvokeResponse> request, WMPFSyncInvokeImplStub implStub) {
        this.implStub = implStub;
        this.request = request;
    }

    protected WMPFSyncInvokeRequestWrapper(Parcel in) {
        // valueOf throws IllegalArgumentException if the reading side's enum lacks the name that
        // was written.
        implStub = WMPFSyncInvokeImplStub.valueOf(in.readString());
        // The concrete request class must be loadable through this wrapper's class loader for
        // reading to succeed.
        request = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stub is written first and the request second, matching the read order in the Parcel
        // constructor.
        dest.writeString(implStub.name());
        dest.writeParcelable(request, 0);
    }

    public static final Creator<WMPFSyncInvokeRequestWrapper> CREATOR = new Creator<WMPFSyncInvokeRequestWrapper>() {
        @Override
        public WMPFSyncInvokeRequestWrapper createFromParcel(Parcel in) {
            return new WMPFSyncInvokeRequestWrapper(in);
        }

        @Override
        public WMPFSyncInvokeRequestWrapper[] newArray(int size) {
            return new WMPFSyncInvokeRequestWrapper[size];
        }
    };

    public WMPFSyncInvokeImplStub getImplStub() {
        return implStub;
    }

    /**
     * Returns the raw type, so callers lose the compile-time response type that request carries.
     */
    public AbstractWMPFSyncInvokeRequest getRequest() {
        return request;
    }
}
