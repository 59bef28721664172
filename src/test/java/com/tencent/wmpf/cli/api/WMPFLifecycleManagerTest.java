/*
 * Checks that host lifecycle events reach listeners added through WMPF, and stop reaching them
 * once removed. sendLifecycle packs an app id and lifecycle value into WMPFLifecycleData and
 * pushes it through the host as a LIFE_CYCLE event. Stopping the host gives a finish, starting it
 * gives a restart, and a suicide request gives another finish. Listeners are added on the worker
 * thread via call. Removal goes straight to the manager singleton, which outlives each test and is
 * therefore cleaned up after every test.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub.WMPFClientEvent;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFLifecycleManagerTest extends HostTestSupport {

    /**
     * Callbacks in arrival order; each test compares the whole list.
     */
    private final List<String> calls = new ArrayList<>();

    private final WMPFLifecycleListener recorder = new WMPFLifecycleListener() {
        @Override
        public void onWMPFLogin() {
            calls.add("login");
        }

        @Override
        public void onWMPFLogout() {
            calls.add("logout");
        }

        @Override
        public void onMiniProgramEnterMultiWindowMode(String appId) {
            calls.add("enter " + appId);
        }

        @Override
        public void onMiniProgramExitMultiWindowMode(String appId) {
            calls.add("exit " + appId);
        }

        @Override
        public void onMiniProgramForeground(String appId) {
            calls.add("foreground " + appId);
        }

        @Override
        public void onMiniProgramBackground(String appId) {
            calls.add("background " + appId);
        }

        @Override
        public void onMiniProgramDestroy(String appId) {
            calls.add("destroy " + appId);
        }

        @Override
        public void onWMPFRestart() {
            calls.add("restart");
        }

        @Override
        public void onWMPFFinish() {
            calls.add("finish");
        }
    };

    @After
    public void removeListener() {
        WMPFLifecycleManager.getInstance().removeWMPFLifecycleListener(recorder);
    }

    private Parcelable sendLifecycle(String appId, WMPFLifecycleData.WMPFLifecycleEnum lifecycle) {
        WMPFLifecycleData data = new WMPFLifecycleData();
        data.setAppId(appId);
        data.setLifecycleEnum(lifecycle);
        // Returns whatever the host's event dispatch answered; the first test expects IPCVoid.VOID
        // for every lifecycle value.
        return host.sendEvent(WMPFClientEvent.LIFE_CYCLE, data);
    }

    @Test
    public void hostLifecycleReachesTheListener() throws Exception {
        activate();
        call(() -> { WMPF.getInstance().addWMPFLifecycleListener(recorder); return null; });

        // Walks every lifecycle value in declaration order. The first seven expected entries,
        // foreground through login, follow that order, carrying app id wx1 where the callback
        // takes one.
        for (WMPFLifecycleData.WMPFLifecycleEnum lifecycle : WMPFLifecycleData.WMPFLifecycleEnum.values()) {
            assertSame(IPCVoid.VOID, sendLifecycle("wx1", lifecycle));
        }
        host.stop();
        host.start();
        // Runs on the worker thread and, like host.stop, ends in onWMPFFinish, giving the last
        // finish after the restart.
        call(() -> new WMPFSuicideRequest().call());

        assertEquals(List.of("foreground wx1", "background wx1", "destroy wx1", "enter wx1", "exit wx1",
                "logout", "login", "finish", "restart", "finish"), calls);
    }

    @Test
    public void removingTheLastListenerDetaches() throws Exception {
        activate();
        call(() -> { WMPF.getInstance().addWMPFLifecycleListener(recorder); return null; });

        // Removed through the manager though added through WMPF; neither the lifecycle event nor
        // the stop and start below reach recorder afterwards.
        WMPFLifecycleManager.getInstance().removeWMPFLifecycleListener(recorder);
        sendLifecycle("wx1", WMPFLifecycleData.WMPFLifecycleEnum.FOREGROUND);
        host.stop();
        host.start();

        assertEquals(List.of(), calls);
    }

    @Test
    public void aListenerMayRemoveItselfWhileTheOthersAreCalled() throws Exception {
        activate();
        // Overrides only onWMPFFinish and removes itself from inside that callback, while recorder
        // is still waiting to be called for the same event.
        WMPFLifecycleListener once = new WMPFLifecycleListener() {
            @Override
            public void onWMPFFinish() {
                calls.add("once");
                WMPFLifecycleManager.getInstance().removeWMPFLifecycleListener(this);
            }
        };
        call(() -> { WMPF.getInstance().addWMPFLifecycleListener(once); return null; });
        call(() -> { WMPF.getInstance().addWMPFLifecycleListener(recorder); return null; });

        // The first stop calls once, then recorder. The start calls only recorder. The second stop
        // finds once gone, so the list ends once, finish, restart, finish.
        host.stop();
        host.start();
        host.stop();

        assertEquals(List.of("once", "finish", "restart", "finish"), calls);
    }
}
