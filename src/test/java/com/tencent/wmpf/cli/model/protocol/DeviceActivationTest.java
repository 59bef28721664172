/*
 * Checks how activation gates the client. It covers the activated query before and after
 * activation and for a different device, the NO_ACTIVATE error each gated API throws before
 * activation without reaching the host, and WMPFDisconnectedException when the host package is
 * missing. It also checks that once the host demands invoke tokens, requests fail with
 * ERR_INVOKE_TOKEN until the token returned by activation is installed through
 * WMPFIPCInvoker.initInvokeToken.
 */
package com.tencent.wmpf.cli.model.protocol;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFDisconnectedException;
import com.tencent.wmpf.cli.api.WMPFLifecycleListener;
import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.api.WMPFVoiceAssistantApi;
import com.tencent.wmpf.cli.event.AbstractOnMusicStatusEventListener;
import com.tencent.wmpf.cli.event.AbstractOnOpenLocationEventHandler;
import com.tencent.wmpf.cli.event.WMPFMusicStatusData;
import com.tencent.wmpf.cli.event.WMPFOpenLocationData;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest extends HostTestSupport {

    /**
     * Launch params shared by the tests. Its appId "wx1" is what the token test later expects at
     * the head of host.recentApps.
     */
    private static final WMPFStartAppParams APP = new WMPFStartAppParams("wx1", "", WMPFStartAppParams.WMPFAppType.APP_TYPE_RELEASE);

    @Test
    public void activatedDeviceIsReportedActivated() throws Exception {
        // Before activate() the query reports not activated.
        assertFalse(call(() -> new WMPFIsDeviceActivatedRequest().call()).isActivated());

        activate();

        assertTrue(call(() -> new WMPFIsDeviceActivatedRequest().call()).isActivated());
        WMPFIsDeviceActivatedRequest sameDevice = new WMPFIsDeviceActivatedRequest();
        sameDevice.setDevice(DEVICE);
        // Asking explicitly about the device that was activated also reports true.
        assertTrue(call(sameDevice::call).isActivated());
        WMPFIsDeviceActivatedRequest otherDevice = new WMPFIsDeviceActivatedRequest();
        otherDevice.setDevice(new WMPFDevice("wxhost", 7, 2, "device-2", "signature"));
        // A different WMPFDevice is reported not activated, so the answer depends on which device
        // is asked about and not only on whether activation happened.
        assertFalse(call(otherDevice::call).isActivated());
    }

    @Test
    public void voiceAssistantCallsPassOnceActivated() throws Exception {
        activate();
        WMPFVoiceAssistantApi voice = WMPF.getInstance().getVoiceAssistantApi();

        // Neither voice call has an assertion: the test passes as long as both return without
        // throwing once activated.
        call(() -> { voice.sendVoiceContentToWMPF(new WMPFVoiceContent()); return null; });
        call(() -> { voice.registerVoiceContentExecutedResult(result -> { }); return null; });
    }

    @Test
    public void everyApiThatAssertsActivationThrows10006BeforeIt() {
        WMPF wmpf = WMPF.getInstance();
        // Several entries pass null or empty arguments. The test still expects NO_ACTIVATE, so the
        // activation check must come before anything that looks at the arguments.
        Callable<?>[] calls = {
                () -> { wmpf.getMiniProgramApi().launchMiniProgram(APP); return null; },
                () -> { wmpf.getMiniProgramApi().warmUpApp(APP); return null; },
                () -> { wmpf.getMiniProgramApi().closeWxaApp("wx1", false); return null; },
                () -> { wmpf.getMiniProgramApi().launchByQRScanCode(); return null; },
                () -> { wmpf.getMiniProgramApi().registerOpenLocationEventHandler(new AbstractOnOpenLocationEventHandler() {
                    @Override
                    public void onInvoke(WMPFOpenLocationData data, IPCInvokeCallback<IPCVoid> callback) {
                    }
                }); return null; },
                () -> { wmpf.getMusicApi().play(); return null; },
                () -> wmpf.getMusicApi().isPlaying(),
                () -> { wmpf.getMusicApi().registerMusicPlayStatusListener(new AbstractOnMusicStatusEventListener() {
                    @Override
                    public void onInvoke(WMPFMusicStatusData data) {
                    }
                }); return null; },
                () -> wmpf.getSettingApi().getAllKeys(),
                () -> { wmpf.getUiApi().setCloseActionType(WMPFUiApi.WMPFCloseActionType.TYPE_CLOSE); return null; },
                () -> { wmpf.getUiApi().setZoom(2f); return null; },
                () -> { wmpf.getVoiceAssistantApi().sendVoiceContentToWMPF(null); return null; },
                () -> { wmpf.getVoiceAssistantApi().registerVoiceContentExecutedResult(null); return null; },
                () -> { wmpf.addWMPFLifecycleListener(new WMPFLifecycleListener() { }); return null; },
        };
        // Each call must throw WMPFApiException with NO_ACTIVATE's code. A call that succeeds, or
        // fails with another code, fails the test.
        for (Callable<?> apiCall : calls) {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> call(apiCall));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.errCode);
        }
        // The refused registration and launch calls must leave no trace on the host: no registered
        // event and no recent app.
        assertTrue(host.registeredEvents.isEmpty());
        assertTrue(host.recentApps.isEmpty());
    }

    @Test
    public void hostNotInstalledIsDisconnected() {
        // Removing the host package from the shadow package manager makes the host look
        // uninstalled.
        shadowOf(app.getPackageManager()).removePackage(WMPFInfo.WMPF_APP_PACKAGE_NAME);

        // Activation and the gated launch both report disconnection rather than NO_ACTIVATE, so
        // for the gated call the connection check comes first.
        assertThrows(WMPFDisconnectedException.class, () -> call(() -> new WMPFActivateDeviceSyncRequest(DEVICE).call()));
        assertThrows(WMPFDisconnectedException.class,
                () -> call(() -> { WMPF.getInstance().getMiniProgramApi().launchMiniProgram(APP); return null; }));
    }

    @Test
    public void invokeTokenGoesOnEveryRequestAndAWrongOneIsRefused() throws Exception {
        // From here on, the fake host checks an invoke token on requests.
        host.requireInvokeTokens();
        // Activation succeeds without a token, and its response supplies the token that later
        // calls need.
        String token = activate().getInvokeToken();

        // Without the token, both the mini program list request and the driving status request are
        // refused with ERR_INVOKE_TOKEN's code.
        WMPFApiException refused = assertThrows(WMPFApiException.class, () -> call(() -> new WMPFGetMiniProgramListRequest().call()));
        assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, refused.errCode);
        refused = assertThrows(WMPFApiException.class, () -> call(() -> new WMPFGetDrivingStatusRequest().call()));
        assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, refused.errCode);

        // Installing the token makes getDeviceApi().getInvokeToken return it and lets the launch
        // reach the host.
        WMPFIPCInvoker.initInvokeToken(token);
        assertEquals(token, WMPF.getInstance().getDeviceApi().getInvokeToken());
        call(() -> { WMPF.getInstance().getMiniProgramApi().launchMiniProgram(APP); return null; });
        assertEquals("wx1", host.recentApps.get(0));

        // Any other string, here the token with "not-" in front, is refused again.
        WMPFIPCInvoker.initInvokeToken("not-" + token);
        refused = assertThrows(WMPFApiException.class, () -> call(() -> new WMPFGetMiniProgramListRequest().call()));
        assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, refused.errCode);
    }
}
