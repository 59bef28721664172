package com.tencent.mm.ipcinvoker;

import android.content.Context;

/**
 * Stand-in for outside code (the IPC library): the context that IPCInvokerBoot was set up with.
 */
public final class IPCInvokeLogic {
    private static volatile Context sContext;

    private IPCInvokeLogic() {
    }

    static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getCurrentProcessName() {
        return sContext.getApplicationInfo().processName;
    }
}
