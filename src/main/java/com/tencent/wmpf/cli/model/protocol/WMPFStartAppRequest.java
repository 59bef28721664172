/*
 * Bundles what is needed to start a mini program into a sync-invoke request bound to the START_APP
 * stub, with WMPFStartAppResponse as its reply. Callers build it with the no-arg constructor and
 * fill params, the full-screen flag, landscape mode, display id and picture-in-picture flag
 * through setters. writeToParcel and the Parcel constructor share one fixed order after the
 * superclass fields: params, full-screen int, mode name, display id, picture-in-picture int. The
 * last two are read only while data remains, so a parcel that stops after the mode still decodes.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFMiniProgramApi;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFStartAppRequest extends AbstractWMPFSyncInvokeRequest<WMPFStartAppResponse> {

    public static final Parcelable.Creator<WMPFStartAppRequest> CREATOR = new Parcelable.Creator<WMPFStartAppRequest>() {
        @Override
        public WMPFStartAppRequest createFromParcel(Parcel in) {
            return new WMPFStartAppRequest(in);
        }

        @Override
        public WMPFStartAppRequest[] newArray(int size) {
            return new WMPFStartAppRequest[size];
        }
    };

    private WMPFStartAppParams params;
    private boolean forceFullScreen;
    /**
     * Starts at NORMAL so that writeToParcel has a constant whose name() it can write even when
     * the setter is never called.
     */
    private WMPFMiniProgramApi.LandscapeMode landscapeMode = WMPFMiniProgramApi.LandscapeMode.NORMAL;
    private int displayId;
    private boolean enterPictureInPicture;

    public WMPFStartAppRequest() {

    }

    protected WMPFStartAppRequest(Parcel in) {
        super(in);
        this.params = in.readParcelable(WMPFStartAppParams.class.getClassLoader());
        this.forceFullScreen = in.readInt() != 0;
        // The mode travels as its constant name, and valueOf maps it back; it throws
        // IllegalArgumentException for a name that is not a LandscapeMode constant.
        this.landscapeMode = WMPFMiniProgramApi.LandscapeMode.valueOf(in.readString());
        // dataAvail() is the number of bytes left past the read position, so if none remain,
        // displayId keeps its default 0 and enterPictureInPicture stays false.
        if (in.dataAvail() > 0) {
            this.displayId = in.readInt();
        }
        if (in.dataAvail() > 0) {
            this.enterPictureInPicture = in.readInt() != 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.params, 0);
        dest.writeInt(forceFullScreen ? 1 : 0);
        dest.writeString(landscapeMode.name());
        dest.writeInt(this.displayId);
        dest.writeInt(this.enterPictureInPicture ? 1 : 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.START_APP;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public void setParams(WMPFStartAppParams params) {
        this.params = params;
    }

    public boolean isForceFullScreen() {
        return forceFullScreen;
    }

    public void setForceFullScreen(boolean forceFullScreen) {
        this.forceFullScreen = forceFullScreen;
    }

    public WMPFMiniProgramApi.LandscapeMode getLandscapeMode() {
        return landscapeMode;
    }

    public void setLandscapeMode(WMPFMiniProgramApi.LandscapeMode landscapeMode) {
        this.landscapeMode = landscapeMode;
    }

    public int getDisplayId() {
        return displayId;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public boolean isEnterPictureInPicture() {
        return enterPictureInPicture;
    }

    public void setEnterPictureInPicture(boolean enterPictureInPicture) {
        this.enterPictureInPicture = enterPictureInPicture;
    }

    @Override
    public String toString() {
        return "WMPFStartAppRequest{"
                + "params=" + params
                + ", forceFullScreen=" + forceFullScreen
                + ", landscapeMode=" + landscapeMode
                + ", displayId=" + displayId
                + ", enterPictureInPicture=" + enterPictureInPicture
                + '}';
    }
}
