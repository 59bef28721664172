/*
 * Robolectric example of an app's start-up order. It installs WMPFHostStandIn, calls WMPFBoot.init
 * with the device, and then runs every blocking call on a worker thread. That thread activates the
 * device, stores the returned token, and checks activation. It then launches a mini program, lists
 * the recently used mini programs and reads one setting.
 */
package com.example.wmpfsimple;

import android.app.Application;

import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.WxaItem;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFIsDeviceActivatedRequest;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.host.WMPFHostStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * How an app starts the library: WMPFBoot.init with its device, then the calls on a worker thread.
 * The host app is the stand-in of stubs/host. Run it with
 * {@code mvn -B test -Dtest=WMPFSimpleExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFSimpleExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host is installed with the client's own version before init, so WMPFBoot sees a host
        // when it starts.
        WMPFHostStandIn.install(app, WMPFInfo.getClientVersion());

        WMPFDevice device = new WMPFDevice(BuildConfig.HOST_APPID, BuildConfig.PRODUCT_ID, BuildConfig.DEVICE_ID,
                BuildConfig.DEVICE_SN, BuildConfig.DEVICE_SIGN);
        WMPFBoot.init(app, device);

        // The calls block on IPC, and WMPFCliUtil.assertWorkerThread rejects the main looper's
        // thread, so they run on a separate executor.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            String token = new WMPFActivateDeviceSyncRequest(device).call().getInvokeToken();
            // Later requests only carry the token after it has been stored. This step must
            // therefore follow activation and come before any other call.
            WMPFIPCInvoker.initInvokeToken(token);
            System.out.println("activated: " + new WMPFIsDeviceActivatedRequest().call().isActivated());

            WMPF.getInstance().getMiniProgramApi().launchMiniProgram(
                    new WMPFStartAppParams(BuildConfig.WXA_APPID, "", WMPFStartAppParams.WMPFAppType.APP_TYPE_RELEASE));
            System.out.println("launched: " + BuildConfig.WXA_APPID);

            for (WxaItem item : new WMPFGetMiniProgramRecentlyUsedListRequest().call().getMiniProgramInfos()) {
                System.out.println("recently used: " + item.appId);
            }

            // Takes the first key returned by getAllKeys. An empty key array would throw
            // ArrayIndexOutOfBoundsException here.
            String key = WMPF.getInstance().getSettingApi().getAllKeys()[0];
            System.out.println("setting " + key + " = " + WMPF.getInstance().getSettingApi().getValue(key));
            return null;
        }).get();
        worker.shutdown();
    }
}
