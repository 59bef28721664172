/*
 * Drives WMPFMiniProgramApi on the worker thread and checks what the host recorded: launch
 * requests, warm-ups, preloads, closes, scans, float windows and the two list requests. Most tests
 * activate first. The wake-up test instead relies on the host running at the start, then stops it
 * to see preload start the host's wake-up activity and wait for its answer. A launch also puts the
 * app on the host's recent list; closing removes it, and the list requests read it back.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.WxaItem;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.window.WMPFFloatWindowSpecific;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFMiniProgramApiTest extends HostTestSupport {

    /**
     * Release-type start parameters with the fixed path pages/index, varying only the app id.
     */
    private static WMPFStartAppParams app(String appId) {
        return new WMPFStartAppParams(appId, "pages/index", WMPFStartAppParams.WMPFAppType.APP_TYPE_RELEASE);
    }

    /**
     * Keeps the items' order, so the assertions check ordering as well as membership.
     */
    private static List<String> appIds(WxaItem[] items) {
        List<String> appIds = new ArrayList<>();
        for (WxaItem item : items) {
            appIds.add(item.appId);
        }
        return appIds;
    }

    @Test
    public void launchInItsFourForms() throws Exception {
        activate();
        WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();

        // The one-argument form leaves landscape mode NORMAL and full screen off.
        call(() -> { api.launchMiniProgram(app("wx1")); return null; });
        assertEquals(WMPFMiniProgramApi.LandscapeMode.NORMAL, host.lastLaunch.getLandscapeMode());
        assertFalse(host.lastLaunch.isForceFullScreen());
        assertEquals("pages/index", host.lastLaunch.getParams().getPath());

        call(() -> { api.launchMiniProgram(app("wx2"), true); return null; });
        assertTrue(host.lastLaunch.isForceFullScreen());
        assertEquals(WMPFMiniProgramApi.LandscapeMode.NORMAL, host.lastLaunch.getLandscapeMode());

        call(() -> { api.launchMiniProgram(app("wx3"), false, WMPFMiniProgramApi.LandscapeMode.LANDSCAPE_COMPAT); return null; });
        assertEquals(WMPFMiniProgramApi.LandscapeMode.LANDSCAPE_COMPAT, host.lastLaunch.getLandscapeMode());

        // The request form carries what the shorter overloads do not: a display id and
        // picture-in-picture.
        WMPFStartAppRequest request = new WMPFStartAppRequest();
        request.setParams(app("wx1"));
        request.setDisplayId(2);
        request.setEnterPictureInPicture(true);
        call(() -> { api.launchMiniProgram(request); return null; });
        assertEquals(2, host.lastLaunch.getDisplayId());
        assertTrue(host.lastLaunch.isEnterPictureInPicture());

        // Launches went wx1, wx2, wx3, wx1. The recent list is newest first and holds wx1 once, so
        // the relaunch moved it to the front: wx1, wx3, wx2.
        assertEquals(List.of("wx1", "wx3", "wx2"), host.recentApps);
    }

    @Test
    public void warmUpPreloadCloseAndScan() throws Exception {
        activate();
        WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();

        call(() -> { api.warmUpApp(app("wx1")); return null; });
        call(() -> { api.warmUpApp(app("wx2"), new Point(300, 400)); return null; });
        // Warming up without a size records an empty Point, (0, 0).
        assertEquals(new Point(), host.warmedUpApps.get("wx1"));
        assertEquals(new Point(300, 400), host.warmedUpApps.get("wx2"));

        call(() -> { api.preload("wx3"); return null; });
        assertEquals(List.of("wx3"), host.preloadedApps);

        call(() -> { api.launchMiniProgram(app("wx1")); return null; });
        call(() -> { api.closeWxaApp("wx1", false); return null; });
        assertEquals(List.of("wx1"), host.closedApps);
        // Closing wx1 also takes it off the recent list, which held only wx1.
        assertTrue(host.recentApps.isEmpty());

        call(() -> { api.launchByQRScanCode(); return null; });
        call(() -> { api.launchByQRScanCode("https://example.com/qr?id=1"); return null; });
        // The no-argument scan reaches the host as a null code; Arrays.asList is used because
        // List.of rejects null.
        assertEquals(Arrays.asList(null, "https://example.com/qr?id=1"), host.scannedCodes);
    }

    @Test
    public void preloadWakesTheHostOnlyWhenItIsNotRunning() throws Exception {
        // No activate here: the host starts out running, so preload starts no activity.
        call(() -> { WMPF.getInstance().getMiniProgramApi().preload("wx1"); return null; });
        assertNull(shadowOf(app).getNextStartedActivity());

        host.stop();
        call(() -> { WMPF.getInstance().getMiniProgramApi().preload("wx2"); return null; });

        // Answering the pending wake-up with RET_CODE_SUCCESS returns the intent that was started
        // and lets the preload go on.
        Intent wakeUp = host.answerWakeUp(WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS);
        assertEquals(WMPFService.WMPF_WAKE_UP_ACTIVITY, wakeUp.getComponent().getClassName());
        assertEquals("com.tencent.wmpf", wakeUp.getComponent().getPackageName());
        assertEquals("DEFAULT", wakeUp.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_ACTION_KEY));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity context.
        assertTrue((wakeUp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(host.running);
        // wx2 is preloaded after the wake-up, behind wx1 from before the stop.
        assertEquals(List.of("wx1", "wx2"), host.preloadedApps);

        host.stop();
        // With the host package gone and unresolved activities checked, starting the wake-up
        // activity fails, which preload reports as WMPFDisconnectedException.
        shadowOf(app.getPackageManager()).removePackage("com.tencent.wmpf");
        shadowOf(app).checkActivities(true);
        assertThrows(WMPFDisconnectedException.class, () -> call(() -> { WMPF.getInstance().getMiniProgramApi().preload("wx3"); return null; }));
    }

    @Test
    public void floatWindowGetsTheHostTokenAndASpecIsChecked() throws Exception {
        activate();
        WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();
        // In this spec the first value is below the second and the third is above the fourth.
        // widePortrait breaks the first with 600 over 500, tallLandscape breaks the second with
        // 300 under 500, and both are rejected.
        WMPFFloatWindowSpecific spec = new WMPFFloatWindowSpecific(300, 500, 500, 300, 8f, 0, 0, false);

        // Each start returns an int key under which the host stores the launched app id.
        int first = call(() -> api.startFloatWindowApp(app("wx1"), spec));
        int second = call(() -> api.startFloatWindowApp(app("wx2"), spec));

        assertEquals("wx1", host.floatWindows.get(first));
        assertEquals("wx2", host.floatWindows.get(second));
        WMPFFloatWindowSpecific widePortrait = new WMPFFloatWindowSpecific(600, 500, 700, 300, 8f, 0, 0, false);
        assertThrows(IllegalArgumentException.class, () -> call(() -> api.startFloatWindowApp(app("wx3"), widePortrait)));
        WMPFFloatWindowSpecific tallLandscape = new WMPFFloatWindowSpecific(300, 500, 300, 500, 8f, 0, 0, false);
        assertThrows(IllegalArgumentException.class, () -> call(() -> api.startFloatWindowApp(app("wx3"), tallLandscape)));
        // Only the two accepted windows reached the host; the rejected specs threw before any
        // call.
        assertEquals(2, host.floatWindows.size());
    }

    @Test
    public void listsHoldTheAppsTheHostHasAndTheRecentOnesFirst() throws Exception {
        activate();
        WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();
        call(() -> { api.preload("wx1"); return null; });
        call(() -> { api.launchMiniProgram(app("wx2")); return null; });
        call(() -> { api.launchMiniProgram(app("wx3")); return null; });

        // The full list holds every app the host has, preloaded wx1 included, in arrival order.
        // The recent list holds only the two launched apps, newest first.
        assertEquals(List.of("wx1", "wx2", "wx3"), appIds(call(() -> new WMPFGetMiniProgramListRequest().call()).getMiniProgramInfos()));
        assertEquals(List.of("wx3", "wx2"), appIds(call(() -> new WMPFGetMiniProgramRecentlyUsedListRequest().call()).getMiniProgramInfos()));
    }
}
