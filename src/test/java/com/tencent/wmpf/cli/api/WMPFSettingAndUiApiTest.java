/*
 * Tests WMPFSettingApi and WMPFUiApi against the host's settings and UI state. Setting reads are
 * cached on the client. A value changed directly on the host is not seen until the host finishes
 * and restarts, while setSetting and the UI setters show on the next read. Unknown keys fail with
 * the not-support error code, and bad zoom or ratio arguments are refused before the host is
 * reached.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.task.TaskError;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The setting API is a singleton that keeps its lifecycle listener for the whole class, so the
 * names order the tests and the cache test makes the first settings call.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class WMPFSettingAndUiApiTest extends HostTestSupport {

    @Test
    public void settingsReadAndTheNextReadSeesASetValue() throws Exception {
        activate();
        WMPFSettingApi api = WMPF.getInstance().getSettingApi();

        // The host exposes two keys; configCapsuleScale starts at 1.0 with four selectable values.
        assertArrayEquals(new String[]{"configCapsuleScale", "configCapsuleCompatModeScale"}, call(api::getAllKeys));
        assertEquals("1.0", call(() -> api.getValue("configCapsuleScale")));
        assertEquals("1.0", call(() -> api.getDefaultValue("configCapsuleScale")));
        assertArrayEquals(new String[]{"0.8", "1.0", "1.2", "1.5"}, call(() -> api.getAllSelectItem("configCapsuleScale")));

        call(() -> { api.setSetting("configCapsuleScale", "1.5"); return null; });

        // setSetting changes the value the next read sees but leaves the default at 1.0.
        assertEquals("1.5", call(() -> api.getValue("configCapsuleScale")));
        assertEquals("1.0", call(() -> api.getDefaultValue("configCapsuleScale")));
    }

    @Test
    public void settingCacheIsDroppedWhenTheHostFinishes() throws Exception {
        WMPFSettingApi settings = WMPF.getInstance().getSettingApi();
        // Runs before any activate in this test, and the call fails with WMPFApiException.
        assertThrows(WMPFApiException.class, () -> call(() -> settings.getValue("configCapsuleScale")));
        activate();
        assertEquals("1.0", call(() -> settings.getValue("configCapsuleScale")));

        host.settings.get("configCapsuleScale").setValue("1.2");
        // Changed on the host directly, bypassing the API, so the cached 1.0 is still returned.
        assertEquals("1.0", call(() -> settings.getValue("configCapsuleScale")));

        // Stopping the host drops the cache, so after restarting the read fetches 1.2.
        host.stop();
        host.start();
        assertEquals("1.2", call(() -> settings.getValue("configCapsuleScale")));
    }

    @Test
    public void unknownSettingKeyIsNotSupported() throws Exception {
        activate();
        WMPFSettingApi api = WMPF.getInstance().getSettingApi();

        // Kept in insertion order and keyed by method name, which is also the assertion message. A
        // failure thus names the call that did not throw or threw the wrong code.
        Map<String, Callable<?>> unknownKeyCalls = new LinkedHashMap<>();
        unknownKeyCalls.put("getValue", () -> api.getValue("nope"));
        unknownKeyCalls.put("getDefaultValue", () -> api.getDefaultValue("nope"));
        unknownKeyCalls.put("getAllSelectItem", () -> api.getAllSelectItem("nope"));
        unknownKeyCalls.put("setSetting", () -> { api.setSetting("nope", "1"); return null; });
        for (Map.Entry<String, Callable<?>> unknownKeyCall : unknownKeyCalls.entrySet()) {
            WMPFApiException e = assertThrows(unknownKeyCall.getKey(), WMPFApiException.class, () -> call(unknownKeyCall.getValue()));
            assertEquals(unknownKeyCall.getKey(), TaskError.NOT_SUPPORT_ERRCODE, e.errCode);
        }
    }

    @Test
    public void uiSettingsReachTheHost() throws Exception {
        activate();
        WMPFUiApi ui = WMPF.getInstance().getUiApi();

        call(() -> { ui.setZoom(1.5f); return null; });
        // A negative ratio is accepted and stored as given; only zero is refused below.
        call(() -> { ui.setWindowRatio(-16f / 9); return null; });
        call(() -> { ui.setCapsuleCompatModeScale(0.8); return null; });
        call(() -> { ui.setCapsuleScale(1.2); return null; });
        call(() -> { ui.setCloseActionType(WMPFUiApi.WMPFCloseActionType.TYPE_LOGOUT); return null; });
        call(() -> { ui.setReloadActionType(WMPFUiApi.WMPFReloadActionType.HIDDEN); return null; });

        assertEquals(1.5f, host.zoom, 0f);
        assertEquals(-16f / 9, host.windowRatio, 0f);
        // The compat scale lands in the host settings as the string 0.8. The capsule scale set
        // through the UI API reads back as 1.2 through the setting API.
        assertEquals("0.8", host.settings.get("configCapsuleCompatModeScale").getValue());
        assertEquals("1.2", call(() -> WMPF.getInstance().getSettingApi().getValue("configCapsuleScale")));
        assertEquals(WMPFUiApi.WMPFCloseActionType.TYPE_LOGOUT, host.closeActionType);
        assertEquals(WMPFUiApi.WMPFReloadActionType.HIDDEN, host.reloadActionType);
    }

    @Test
    public void badZoomAndRatioThrowBeforeAnyCall() {
        // Sorts first by name and has no activate: the arguments are refused before any host call,
        // so the host zoom stays 0.
        WMPFUiApi ui = WMPF.getInstance().getUiApi();

        assertThrows(IllegalArgumentException.class, () -> call(() -> { ui.setZoom(0f); return null; }));
        assertThrows(IllegalArgumentException.class, () -> call(() -> { ui.setZoom(-1f); return null; }));
        assertThrows(IllegalArgumentException.class, () -> call(() -> { ui.setWindowRatio(0f); return null; }));
        assertEquals(0f, host.zoom, 0f);
    }
}
