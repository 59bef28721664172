package com.tencent.mm.ipcinvoker;

import android.content.Context;

import com.tencent.mm.ipcinvoker.activate.DefaultInitDelegate;
import com.tencent.mm.ipcinvoker.activate.IPCInvokerInitializer;

/**
 * Stand-in for outside code (the IPC library): keeps the context and lets the delegate register
 * the service of each process.
 */
public final class IPCInvokerBoot {
    private IPCInvokerBoot() {
    }

    public static void setup(Context context, DefaultInitDelegate delegate) {
        IPCInvokeLogic.setContext(context);
        delegate.onAttachServiceInfo(new IPCInvokerInitializer());
    }
}
