/*
 * Sync invoke request naming one event that WMPF should stop sending to this client, typed to get
 * WMPFUnregisterEventHandlerResponse back. The event name is parcelled after the base request's
 * fields, and getStub returns UN_REGISTER_EVENT_HANDLER.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Asks WMPF to stop sending the named event to this client.
 */
public class WMPFUnregisterEventHandlerRequest extends AbstractWMPFSyncInvokeRequest<WMPFUnregisterEventHandlerResponse> {

    private String eventName;

    /**
     * Reads the base fields and then the event name, the same order writeToParcel uses.
     */
    protected WMPFUnregisterEventHandlerRequest(Parcel in) {
        super(in);
        eventName = in.readString();
    }

    /**
     * eventName is null until setEventName is called.
     */
    public WMPFUnregisterEventHandlerRequest() {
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
        return WMPFSyncInvokeImplStub.UN_REGISTER_EVENT_HANDLER;
    }

    public static final Creator<WMPFUnregisterEventHandlerRequest> CREATOR = new Creator<WMPFUnregisterEventHandlerRequest>() {
        @Override
        public WMPFUnregisterEventHandlerRequest createFromParcel(Parcel in) {
            return new WMPFUnregisterEventHandlerRequest(in);
        }

        @Override
        public WMPFUnregisterEventHandlerRequest[] newArray(int size) {
            return new WMPFUnregisterEventHandlerRequest[size];
        }
    };
}
