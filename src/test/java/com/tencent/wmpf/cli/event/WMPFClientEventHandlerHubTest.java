/*
 * Checks that WMPFClientEventHandlerHub keeps one handler per client event and routes each event
 * the host sends to that handler. Whatever the handler passes to its callback becomes the return
 * value of the host's sendEvent. Handlers are registered either through the mini program API or
 * directly on the hub, and the fake host records the registered event names in registeredEvents.
 * Once an event is unregistered, sending it returns null. Calls that talk to the host go through
 * WorkerThread.call, because the dispatcher test shows that a request made on the main thread
 * throws.
 */
package com.tencent.wmpf.cli.event;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFMiniProgramApi;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub.WMPFClientEvent;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.WMPFVehicleInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFClientEventHandlerHubTest extends HostTestSupport {

    /**
     * Collects the strings handlers build, in the order their events arrived, so assertions can
     * check both content and order.
     */
    private final List<Object> received = new ArrayList<>();

    @Test
    public void miniProgramEventHandlersGetTheHostEventsAndAnswer() throws Exception {
        // Activation comes first because DeviceActivationTest shows the mini program registration
        // APIs throw the not-activated error before it.
        activate();
        WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();
        AbstractOnOpenLocationEventHandler openLocation = new AbstractOnOpenLocationEventHandler() {
            @Override
            public void onInvoke(WMPFOpenLocationData data, IPCInvokeCallback<IPCVoid> callback) {
                received.add(data.getName() + "@" + data.getLatitude() + "," + data.getLongitude() + " x" + data.getScale());
                // Answering IPCVoid.VOID is what makes the host's sendEvent return IPCVoid.VOID
                // below.
                callback.onCallback(IPCVoid.VOID);
            }
        };
        AbstractOnChooseLocationEventHandler chooseLocation = new AbstractOnChooseLocationEventHandler() {
            @Override
            public void onInvoke(WMPFChooseLocationData data, IPCInvokeCallback<WMPFChooseLocationRespData> callback) {
                // The reply is derived from the request so both directions are visible: appId
                // "wx2" at 10,20 comes back as "chosen by wx2" at 11,21.
                callback.onCallback(new WMPFChooseLocationRespData("chosen by " + data.getAppId(), "street 1",
                        data.getLatitude() + 1, data.getLongitude() + 1));
            }
        };
        AbstractOnMakePhoneCallEventHandler makePhoneCall = new AbstractOnMakePhoneCallEventHandler() {
            @Override
            public void onInvoke(WMPFMakePhoneData data, IPCInvokeCallback<IPCVoid> callback) {
                received.add(data.getAppId() + " calls " + data.getPhoneNumber());
                callback.onCallback(IPCVoid.VOID);
            }
        };
        call(() -> { api.registerOpenLocationEventHandler(openLocation); return null; });
        call(() -> { api.registerChooseLocationEventHandler(chooseLocation); return null; });
        call(() -> { api.registerMakePhoneCallEventHandler(makePhoneCall); return null; });

        assertSame(IPCVoid.VOID, host.sendEvent(WMPFClientEvent.OPEN_LOCATION,
                new WMPFOpenLocationData("wx1", 22.5f, 113.9f, 16, "tower", "road 2")));
        // This event answers with a typed reply, so the Parcelable from sendEvent is cast back to
        // WMPFChooseLocationRespData.
        WMPFChooseLocationRespData chosen = (WMPFChooseLocationRespData) host.sendEvent(WMPFClientEvent.CHOOSE_LOCATION,
                new WMPFChooseLocationData("wx2", 10f, 20f));
        assertSame(IPCVoid.VOID, host.sendEvent(WMPFClientEvent.MAKE_PHONE_CALL, new WMPFMakePhoneData("wx3", "10086")));

        // The choose-location handler adds nothing to received, so only the other two events
        // appear, in the order they were sent.
        assertEquals(List.of("tower@22.5,113.9 x16", "wx3 calls 10086"), received);
        assertEquals("chosen by wx2", chosen.getName());
        assertEquals("street 1", chosen.getAddress());
        assertEquals(11f, chosen.getLatitude(), 0f);
        assertEquals(21f, chosen.getLongitude(), 0f);

        call(() -> { api.unregisterOpenLocationEventHandler(openLocation); return null; });
        call(() -> { api.unregisterChooseLocationEventHandler(chooseLocation); return null; });
        call(() -> { api.unregisterMakePhoneCallEventHandler(makePhoneCall); return null; });

        // After all three unregister calls the host lists no events, the hub holds no handler, and
        // an event sent anyway answers null.
        assertTrue(host.registeredEvents.isEmpty());
        assertNull(WMPFClientEventHandlerHub.getInstance().getEventHandler(WMPFClientEvent.CHOOSE_LOCATION));
        assertNull(host.sendEvent(WMPFClientEvent.OPEN_LOCATION, new WMPFOpenLocationData("wx1", 0f, 0f, 1, "", "")));
    }

    @Test
    public void anEventWithNoHandlerAnswersNoHandler() throws Exception {
        // Registers the event name with the host directly, without putting a handler in the hub,
        // so the host routes an event that has no handler on this side.
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(WMPFClientEvent.MAKE_PHONE_CALL.name());
        call(request::call);

        Parcelable answer = host.sendEvent(WMPFClientEvent.MAKE_PHONE_CALL, new WMPFMakePhoneData("wx1", "110"));

        // The hub answers such an event with a Bundle whose INTERNAL_KEY_NO_HANDLER flag is true,
        // not with null.
        assertTrue(((Bundle) answer).getBoolean(WMPFClientEventHandlerHub.INTERNAL_KEY_NO_HANDLER));
    }

    @Test
    public void oneHandlerPerEventAndTheFirstStays() {
        WMPFClientEventHandlerHub hub = WMPFClientEventHandlerHub.getInstance();
        AbstractOnDeviceActivationOutdatedEventListener first = new AbstractOnDeviceActivationOutdatedEventListener() {
            @Override
            public void onInvoke(IPCVoid data) {
            }
        };
        AbstractOnDeviceActivationOutdatedEventListener second = new AbstractOnDeviceActivationOutdatedEventListener() {
            @Override
            public void onInvoke(IPCVoid data) {
            }
        };

        // Clears whatever the shared hub instance may already hold for this event so the test
        // starts from an empty slot. It also shows that unregistering an absent handler does not
        // throw.
        hub.unregisterEventHandler(first);

        hub.registerEventHandler(first);
        // Registering a second handler for an event that already has one is ignored, and the first
        // one stays.
        hub.registerEventHandler(second);
        assertSame(first, hub.getEventHandler(WMPFClientEvent.DEVICE_ACTIVATION_OUTDATED));

        // Unregistering through the second handler still empties the slot, so removal is keyed by
        // event type and not by handler identity.
        hub.unregisterEventHandler(second);
        assertNull(hub.getEventHandler(WMPFClientEvent.DEVICE_ACTIVATION_OUTDATED));
    }

    @Test
    public void otherEventsReachTheirListenersThroughTheHub() throws Exception {
        activate();
        WMPFClientEventHandlerHub hub = WMPFClientEventHandlerHub.getInstance();
        AbstractOnPushMsgEventListener pushMsg = new AbstractOnPushMsgEventListener() {
            @Override
            public void onInvoke(WMPFPushMsgData data) {
                received.add("push " + data.getMsgBody());
            }
        };
        AbstractGetVehicleInfoEventHandler vehicleInfo = new AbstractGetVehicleInfoEventHandler() {
            @Override
            public void onInvoke(WMPFGetVehicleData data, IPCInvokeCallback<WMPFVehicleInfo> callback) {
                callback.onCallback(new WMPFVehicleInfo("brand for " + data.getAppId(), "model-3"));
            }
        };
        AbstractOnLaunchMiniProgramEventHandler launch = new AbstractOnLaunchMiniProgramEventHandler() {
            @Override
            public void onInvoke(WMPFLaunchMiniProgramData data, IPCInvokeCallback<IPCVoid> callback) {
                received.add("launch " + data.getParams().getAppId() + " " + data.getParams().getAppType());
                callback.onCallback(IPCVoid.VOID);
            }
        };
        AbstractOnDeviceActivationOutdatedEventListener outdated = new AbstractOnDeviceActivationOutdatedEventListener() {
            @Override
            public void onInvoke(IPCVoid data) {
                received.add("outdated");
            }
        };
        // Both kinds are registered the same way: listeners, which only receive, and handlers,
        // which answer through a callback.
        for (WMPFClientEventHandler<?, ?> handler : List.of(pushMsg, vehicleInfo, launch, outdated)) {
            call(() -> { hub.registerEventHandlerRemote(handler); return null; });
        }

        // The push listener has no callback, yet sendEvent still returns IPCVoid.VOID, so the
        // answer for listener events comes from the hub.
        assertSame(IPCVoid.VOID, host.sendEvent(WMPFClientEvent.PUSH_MSG, new WMPFPushMsgData("hello")));
        WMPFVehicleInfo info = (WMPFVehicleInfo) host.sendEvent(WMPFClientEvent.GET_VEHICLE_INFO, new WMPFGetVehicleData("wx9"));
        host.sendEvent(WMPFClientEvent.LAUNCH_MINI_PROGRAM, new WMPFLaunchMiniProgramData(
                new WMPFStartAppParams("wx5", "", WMPFStartAppParams.WMPFAppType.APP_TYPE_DEV)));
        assertSame(IPCVoid.VOID, host.sendEvent(WMPFClientEvent.DEVICE_ACTIVATION_OUTDATED, IPCVoid.VOID));

        // The vehicle-info handler adds nothing to received. The three entries follow the send
        // order.
        assertEquals(List.of("push hello", "launch wx5 APP_TYPE_DEV", "outdated"), received);
        assertEquals("brand for wx9", info.getVehicleBrand());
        assertEquals("model-3", info.getVehicleModel());

        // After remote unregistration the host drops PUSH_MSG, and a new push answers null without
        // reaching the listener, so received stays at three entries.
        call(() -> { hub.unregisterEventHandlerRemote(pushMsg); return null; });
        assertFalse(host.registeredEvents.containsKey(WMPFClientEvent.PUSH_MSG.name()));
        assertNull(host.sendEvent(WMPFClientEvent.PUSH_MSG, new WMPFPushMsgData("again")));
        assertEquals(3, received.size());
    }
}
