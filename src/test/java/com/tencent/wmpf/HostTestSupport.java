/*
 * Base class for tests that need a running host. Before each test it installs WMPFHostStandIn and
 * initialises WMPFBoot. After each test it stops the host and clears both invoke tokens.
 * activate() activates the shared DEVICE on a worker thread.
 */
package com.tencent.wmpf;

import android.app.Application;

import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncResponse;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.host.WMPFHostStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the host stand-in and the library for each test, as an app's start does.
 */
public abstract class HostTestSupport {

    protected static final WMPFDevice DEVICE = new WMPFDevice("wxhost", 7, 2, "device-1", "signature");

    protected Application app;
    protected WMPFHostStandIn host;

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        host = WMPFHostStandIn.install(app, WMPFInfo.getClientVersion());
        WMPFBoot.init(app);
    }

    @After
    public void stopHost() {
        host.stop();
        // Both token stores are cleared so that a token from one test's activation does not carry
        // into the next test.
        WMPFInvokeToken.INSTANCE.initInvokeToken(null);
        WMPFIPCInvoker.initInvokeToken("");
    }

    protected static WMPFActivateDeviceSyncResponse activate() throws Exception {
        // The request blocks, so it runs through WorkerThread.call, which rethrows the request's
        // own exception.
        return WorkerThread.call(() -> new WMPFActivateDeviceSyncRequest(DEVICE).call());
    }
}
