package com.tencent.mm.ipcinvoker.activate;

/**
 * Stand-in for outside code (the IPC library): registers the services when IPCInvokerBoot is set
 * up.
 */
public class DefaultInitDelegate {
    public void onAttachServiceInfo(IPCInvokerInitializer initializer) {
    }
}
