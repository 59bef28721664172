package com.tencent.mm.ipcinvoker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for outside code (the IPC library): the service of one process. Its end tells the
 * died listeners of that process, and its creation after such an end the reconnect listeners.
 */
public abstract class BaseIPCService extends Service {

    /**
     * The uid of the caller while a task runs.
     */
    protected static final ThreadLocal<Integer> binderUidThreadLocal = new ThreadLocal<>();

    public abstract String getProcessName();

    @Override
    public void onCreate() {
        super.onCreate();
        IPCInvoker.onServiceCreated(getProcessName());
    }

    @Override
    public void onDestroy() {
        IPCInvoker.onServiceDestroyed(getProcessName());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
