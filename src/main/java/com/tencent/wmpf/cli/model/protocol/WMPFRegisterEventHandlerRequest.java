/*
 * Sync invoke request naming one event that WMPF should send to this client, typed to get
 * WMPFRegisterEventHandlerResponse back. The event name is parcelled after the base request's
 * fields, and getStub returns REGISTER_EVENT_HANDLER.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Asks WMPF to send the named event, a WMPFClientEventHandlerHub.WMPFClientEvent name, to this
 * client.
 */
public class WMPFRegisterEventHandlerRequest extends AbstractWMPFSyncInvokeRequest<WMPFRegisterEventHandlerResponse> {

    private String eventName;

    /**
     * Base fields first, then the event name, in the order writeToParcel writes them.
     */
    protected WMPFRegisterEventHandlerRequest(Parcel in) {
        super(in);
        eventName = in.readString();
    }

    /**
     * eventName stays null until setEventName is called. If it is never set, the null is written
     * as is.
     */
    public WMPFRegisterEventHandlerRequest() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(eventName);
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.REGISTER_EVENT_HANDLER;
    }

    public static final Creator<WMPFRegisterEventHandlerRequest> CREATOR = new Creator<WMPFRegisterEventHandlerRequest>() {
        @Override
        public WMPFRegisterEventHandlerRequest createFromParcel(Parcel in) {
            return new WMPFRegisterEventHandlerRequest(in);
        }

        @Override
        public WMPFRegisterEventHandlerRequest[] newArray(int size) {
            return new WMPFRegisterEventHandlerRequest[size];
        }
    };
}
