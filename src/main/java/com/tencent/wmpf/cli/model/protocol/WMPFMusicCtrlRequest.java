/*
 * Asks for a music playback command with an optional position, answered by WMPFMusicCtrlResponse.
 * Both values are fixed at construction, and the one-argument constructor sets position to 0.
 * writeToParcel writes the enum name and then the position after the base fields, and the Parcel
 * constructor reads them back in that order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.api.WMPFMusicController;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFMusicCtrlRequest extends AbstractWMPFSyncInvokeRequest<WMPFMusicCtrlResponse> {

    private final WMPFMusicController.Command command;

    private final int position;

    protected WMPFMusicCtrlRequest(Parcel in) {
        super(in);
        // The command travels by name, so both sides need the same Command constants; valueOf
        // throws IllegalArgumentException on a name it does not know.
        command = WMPFMusicController.Command.valueOf(in.readString());
        position = in.readInt();
    }

    public WMPFMusicCtrlRequest(WMPFMusicController.Command command) {
        this(command, 0);
    }

    public WMPFMusicCtrlRequest(WMPFMusicController.Command command, int position) {
        super();
        this.command = command;
        this.position = position;
    }

    public WMPFMusicController.Command getCommand() {
        return command;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(command.name());
        // Written after the command name; reading the int before the string would misalign both
        // values.
        dest.writeInt(position);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER;
    }

    public static final Creator<WMPFMusicCtrlRequest> CREATOR = new Creator<WMPFMusicCtrlRequest>() {
        @Override
        public WMPFMusicCtrlRequest createFromParcel(Parcel in) {
            return new WMPFMusicCtrlRequest(in);
        }

        @Override
        public WMPFMusicCtrlRequest[] newArray(int size) {
            return new WMPFMusicCtrlRequest[size];
        }
    };
}
