/*
 * Holds process-wide state for the client library: the application Context and the device
 * description. Both live in static fields, are set by one of the two init overloads, and are read
 * back through the static getters. Each init stores the context first, then the device, then
 * registers IPC services, except when the running package is the WMPF app itself. The overload
 * that takes a device throws once any device is stored, including one stored by the other
 * overload, which always overwrites the device with one built from empty strings and zeros. Other
 * classes here call getAppContext, so init must run before them.
 */
package com.tencent.wmpf.app;

import android.content.Context;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.mm.ipcinvoker.IPCInvokerBoot;
import com.tencent.mm.ipcinvoker.activate.DefaultInitDelegate;
import com.tencent.mm.ipcinvoker.activate.IPCInvokerInitializer;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.utils.WMPFCliUtil;

@SuppressWarnings("unused")
public class WMPFBoot {
    private static Context sApplicationContext;
    private static WMPFDevice sWMPFDevice;

    private WMPFBoot() {

    }

    public static Context getAppContext() {
        return sApplicationContext;
    }

    /**
     * 初始化小程序启动器
     * @param appContext Application对象
     * @param wmpfDevice 宿主设备信息
     */
    public synchronized static void init(final Context appContext, final WMPFDevice wmpfDevice) {
        sApplicationContext = appContext;
        if (sWMPFDevice != null) {
            throw new IllegalStateException("WMPF Device been initialized");
        }
        sWMPFDevice = wmpfDevice;
        setupInvokerBoot(appContext);
    }

    public synchronized static void init(final Context appContext) {
        sApplicationContext = appContext;
        sWMPFDevice = new WMPFDevice("", 0, 0, "", "");
        setupInvokerBoot(appContext);
    }

    private static void setupInvokerBoot(final Context appContext) {
        // WMPF自身进程无需初始化IPCInvoker
        if (!appContext.getPackageName().equals(WMPFInfo.WMPF_APP_PACKAGE_NAME)) {
            // Registration goes through IPCInvokerInitDelegate below, which maps process names to
            // service classes.
            IPCInvokerBoot.setup(appContext, new IPCInvokerInitDelegate());
        }
    }

    public static WMPFDevice getWMPFDevice() {
        return sWMPFDevice;
    }

    /**
     * Maps the client's own process name to WMPFCliMainProcessService and the WMPF package's
     * process to WMPFService, so IPC can be routed to either side.
     */
    public static class IPCInvokerInitDelegate extends DefaultInitDelegate {
        @Override
        public void onAttachServiceInfo(IPCInvokerInitializer initializer) {
            initializer.addIPCService(WMPFCliUtil.getCliProcessName(), WMPFCliMainProcessService.class);
            initializer.addIPCService(WMPFService.WMPF_SERVICE_PROCESS_NAME, WMPFService.class);
        }
    }

    public static class WMPFCliMainProcessService extends BaseIPCService {
        @Override
        public String getProcessName() {
            return WMPFCliUtil.getCliProcessName();
        }
    }
}
