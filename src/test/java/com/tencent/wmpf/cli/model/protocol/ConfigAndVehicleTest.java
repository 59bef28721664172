/*
 * Checks that configuration and vehicle requests reach the fake host. It covers keyboard control,
 * the default global config JSON, reading and setting driving status, charger connect and
 * disconnect, and the suicide request that stops the host. Each request runs through
 * WorkerThread.call, and the test then reads the resulting state directly from the host's fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.model.WMPFProcessStrategy;
import com.tencent.wmpf.cli.model.WMPFVehicleChargeInfo;
import com.tencent.wmpf.cli.task.IPCInvokerTask_InitGlobalConfig;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndVehicleTest extends HostTestSupport {

    @Test
    public void configReachesTheHost() throws Exception {
        WMPFSetConfigRequest keyboard = new WMPFSetConfigRequest();
        keyboard.setEnableKeyboardControl(true);
        call(keyboard::call);
        assertTrue(host.keyboardControl);

        WMPFInitGlobalConfigRequest init = new WMPFInitGlobalConfigRequest();
        init.baseRequest = WMPFBaseRequestHelper.checked();
        // The default JSON is sent unchanged, so the checks below pin each default as the host
        // receives it, for example zoom 1.0 and ratio -1.0.
        init.globalConfigJson = IPCInvokerTask_InitGlobalConfig.getDefaultConfigJson();
        call(() -> WMPFIPCInvoker.invokeSync(init, IPCInvokerTask_InitGlobalConfig.class));

        // The delta is 0 because the defaults must arrive exactly.
        assertEquals(1.0, host.globalConfig.getDouble(IPCInvokerTask_InitGlobalConfig.UI_ZOOM), 0);
        assertEquals(-1.0, host.globalConfig.getDouble(IPCInvokerTask_InitGlobalConfig.UI_RATIO), 0);
        assertEquals(IPCInvokerTask_InitGlobalConfig.TYPE_CLOSE_OR_LOGOUT, host.globalConfig.getInt(IPCInvokerTask_InitGlobalConfig.CloseButtonActionType));
        assertEquals(0, host.globalConfig.getInt(IPCInvokerTask_InitGlobalConfig.RELOAD_BUTTON_ACTION_TYPE));
        assertEquals(WMPFProcessStrategy.MOST.name(), host.globalConfig.getString(IPCInvokerTask_InitGlobalConfig.PROCESS_STRATEGY));
        // The expected default USB camera name, compared as the literal string the default JSON
        // carries.
        assertEquals("/dev/bus/usb/002/007", host.globalConfig.getString(IPCInvokerTask_InitGlobalConfig.USB_CAMERA_NAME));
        // The default JSON leaves the SKYLINE key out entirely rather than setting it to some
        // value.
        assertFalse(host.globalConfig.has(IPCInvokerTask_InitGlobalConfig.SKYLINE));
    }

    @Test
    public void drivingStatusChargerAndSuicide() throws Exception {
        // The driving status reads INACTIVE before any set call.
        assertEquals(WMPFDrivingStatus.INACTIVE, call(() -> new WMPFGetDrivingStatusRequest().call()).getDrivingStatus());
        call(() -> new WMPFSetDrivingStatusRequest(WMPFDrivingStatus.ACTIVE).call());
        assertEquals(WMPFDrivingStatus.ACTIVE, call(() -> new WMPFGetDrivingStatusRequest().call()).getDrivingStatus());

        call(() -> new WMPFSendChargerConnectedRequest(new WMPFVehicleChargeInfo("brand", "charger-7")).call());
        assertEquals("charger-7", host.charger.getChargerId());
        assertEquals("brand", host.charger.getChargerBrand());
        call(() -> new WMPFSendChargerDisconnectedRequest().call());
        // Disconnecting sets the host's charger to null rather than keeping the last one
        // connected.
        assertNull(host.charger);

        // The suicide request reports success, and the host's running flag goes to false.
        assertTrue(call(() -> new WMPFSuicideRequest().call()).isSuccessful());
        assertFalse(host.running);
    }
}
