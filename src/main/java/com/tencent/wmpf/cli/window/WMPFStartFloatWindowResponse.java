/*
 * Response to a start floating window request. It adds an integer token after the parent
 * response's data in a Parcel.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class WMPFStartFloatWindowResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFStartFloatWindowResponse> CREATOR//
            = new Parcelable.Creator<WMPFStartFloatWindowResponse>() {
        @Override
        public WMPFStartFloatWindowResponse createFromParcel(Parcel in) {
            return new WMPFStartFloatWindowResponse(in);
        }

        @Override
        public WMPFStartFloatWindowResponse[] newArray(int size) {
            return new WMPFStartFloatWindowResponse[size];
        }
    };

    // Stays zero until setFloatWindowToken or a parcel read assigns it.
    @SuppressWarnings("CanBeFinal")
    private int floatWindowToken;

    // Private, so a Parcel yields instances only through CREATOR. The token is read after the
    // parent's data, matching writeToParcel.
    private WMPFStartFloatWindowResponse(Parcel in) {
        super(in);
        floatWindowToken = in.readInt();
    }

    public WMPFStartFloatWindowResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, and the token must stay last to match the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(floatWindowToken);
    }

    public int getFloatWindowToken() {
        return floatWindowToken;
    }

    public void setFloatWindowToken(int floatWindowToken) {
        this.floatWindowToken = floatWindowToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WMPFStartFloatWindowResponse{" +
                "floatWindowToken=" + floatWindowToken +
                '}';
    }
}
