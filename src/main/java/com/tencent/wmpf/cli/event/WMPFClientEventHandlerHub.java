/*
 * Keeps at most one handler per WMPFClientEvent in a process-wide singleton and dispatches
 * incoming IPC events to them. The Remote variants check device activation and send a request
 * naming the event before they update the local map; the plain register and unregister only touch
 * the map. WMPFClientReceiver is the IPC task that turns an incoming event name into its enum
 * constant, looks up the handler and calls its onInvoke with the payload and the IPC callback.
 * When no handler is registered, it replies with a Bundle flagged INTERNAL_KEY_NO_HANDLER.
 */
package com.tencent.wmpf.cli.event;

import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WMPFClientEventHandlerHub {
    /**
     * Bundle key set to true in the reply when no handler is registered, so the caller can tell a
     * missing handler from a real result.
     */
    public static final String INTERNAL_KEY_NO_HANDLER = "__no_handler";

    private static final String TAG = "WMPFCli.EvtHandlerHub";

    /**
     * ConcurrentHashMap so that registration and IPC dispatch can run on different threads; keyed
     * by type(), so each event has at most one handler.
     */
    private final Map<WMPFClientEvent, WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable>>
            eventHandlers;

    private WMPFClientEventHandlerHub() {
        eventHandlers = new ConcurrentHashMap<>();
    }

    public static WMPFClientEventHandlerHub getInstance() {
        return Holder.INSTANCE;
    }

    public void registerEventHandler(WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable>
                                             eventHandler) {
        // The first registration wins: a second handler for an event already present is only
        // logged, not stored, so the old one must be unregistered before it can be replaced.
        if (eventHandlers.containsKey(eventHandler.type())) {
            Log.i(TAG, "contains key" + eventHandler.type().name());
        } else {
            eventHandlers.put(eventHandler.type(), eventHandler);
            Log.i(TAG, "register [%s]", eventHandler.type().name());
        }
    }

    public void registerEventHandlerRemote(WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable>
                                                       eventHandler) throws WMPFApiException {
        // If the activation check or call() throws WMPFApiException, the local map is left
        // unchanged; the handler is stored only after the remote request returns.
        WMPFCliUtil.assertDeviceActivated();
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();

        WMPFClientEventHandlerHub.getInstance().registerEventHandler(eventHandler);
    }

    public void unregisterEventHandler(WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable>
                                               eventHandler) {
        Log.i(TAG, "remove [%s]", eventHandler.type().name());
        // Removes by event type, not by instance, so whatever handler is stored for that type is
        // dropped, even if a different object is passed.
        eventHandlers.remove(eventHandler.type());
    }

    public void unregisterEventHandlerRemote(WMPFClientEventHandler<? extends Parcelable,
            ? extends Parcelable> eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();

        // The local entry is removed only after the remote request returns; if call() throws, the
        // handler stays registered locally.
        WMPFClientEventHandlerHub.getInstance().unregisterEventHandler(eventHandler);
    }

    public WMPFClientEventHandler<Parcelable, Parcelable> getEventHandler(WMPFClientEvent event) {
        // The cast is not checked at runtime because the wildcard types are erased, so a payload's
        // class is first checked where the handler uses it.
        return (WMPFClientEventHandler<Parcelable, Parcelable>) eventHandlers.get(event);
    }

    public static class WMPFClientReceiver implements IPCAsyncInvokeTask<WMPFClientEventData, Parcelable> {
        private static final String TAG = "WMPFCli.EvtReceiver";

        @Override
        public void invoke(WMPFClientEventData eventData,
                           IPCInvokeCallback<Parcelable> ipcInvokeCallback) {
            String eventName = eventData.getName();
            // Enum.valueOf throws IllegalArgumentException for a name with no matching constant
            // and NullPointerException for a null name.
            WMPFClientEvent event = WMPFClientEvent.valueOf(eventName);
            WMPFClientEventHandler<Parcelable, Parcelable> handler =
                    WMPFClientEventHandlerHub.getInstance().getEventHandler(event);
            if (handler == null) {
                Log.w(TAG, "invoke: no handler for event " + eventName);
                Bundle bundle = new Bundle();
                bundle.putBoolean(INTERNAL_KEY_NO_HANDLER, true);
                // Replies at once with the flag Bundle, so the caller gets an answer even without
                // a handler.
                ipcInvokeCallback.onCallback(bundle);
            } else {
                // The handler decides when to answer through ipcInvokeCallback;
                // WMPFClientEventListener subclasses answer automatically.
                handler.onInvoke(eventData.getData(), ipcInvokeCallback);
            }
        }
    }

    /**
     * Incoming event names must equal these constant names exactly, and register or unregister
     * requests send the same names through name().
     */
    public enum WMPFClientEvent {
        OPEN_LOCATION,
        CHOOSE_LOCATION,
        MAKE_PHONE_CALL,
        GET_VEHICLE_INFO,
        LIFE_CYCLE,
        PUSH_MSG,
        MUSIC_STATUS,
        LAUNCH_MINI_PROGRAM,
        DEVICE_ACTIVATION_OUTDATED;
    }

    /**
     * Lazy holder: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final WMPFClientEventHandlerHub INSTANCE = new WMPFClientEventHandlerHub();
    }
}
