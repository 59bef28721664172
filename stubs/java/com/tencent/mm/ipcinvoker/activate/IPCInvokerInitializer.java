package com.tencent.mm.ipcinvoker.activate;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.tools.PackageNameUtil;

/**
 * Stand-in for outside code (the IPC library): registers a service under the package its process
 * name begins with.
 */
public class IPCInvokerInitializer {
    public void addIPCService(String processName, Class<? extends BaseIPCService> serviceClass) {
        IPCInvoker.addIPCService(PackageNameUtil.fromProcessName(processName, processName), processName, serviceClass);
    }
}
