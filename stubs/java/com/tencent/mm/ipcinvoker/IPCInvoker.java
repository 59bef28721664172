/*
 * Keeps registrations of process to package, and per-process lists of died and reconnect
 * listeners, in static maps that BaseIPCService's create and destroy calls feed. invokeAsync
 * checks the registration and the installed package, builds the task, and then runs it
 * synchronously on the caller's own thread, whereas the library hands each call to a bound service
 * in the target process.
 */
package com.tencent.mm.ipcinvoker;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.tencent.mm.ipcinvoker.tools.Log;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for outside code (the IPC library). Every process of this stand-in lives in the one
 * process that runs it, so a call runs in place, but as it would across processes: the data and
 * each result cross an android.os.Parcel, the task is created from its class, and the caller's uid
 * is set in BaseIPCService.binderUidThreadLocal while it runs.
 */
public final class IPCInvoker {
    private static final String TAG = "IPC.IPCInvoker";

    /**
     * Process name to the package that owns it.
     */
    private static final Map<String, String> services = new ConcurrentHashMap<>();
    private static final Map<String, List<IRemoteProcDied>> procDiedListeners = new ConcurrentHashMap<>();
    private static final Map<String, List<IRemoteServiceReconnect>> reconnectListeners = new ConcurrentHashMap<>();
    private static final Set<String> diedProcesses = ConcurrentHashMap.newKeySet();

    private IPCInvoker() {
    }

    /**
     * serviceClass is ignored in this stub, which only records the package, while the library uses
     * that class to bind to the remote process's service.
     */
    public static void addIPCService(String packageName, String processName, Class<? extends BaseIPCService> serviceClass) {
        services.put(processName, packageName);
    }

    /**
     * @return false when the call could not be made; an IPCInvokeCallbackEx is told why
     */
    public static <T extends IPCAsyncInvokeTask<InputType, ResultType>, InputType extends Parcelable, ResultType extends Parcelable>
    boolean invokeAsync(String processName, InputType data, Class<T> taskClass, IPCInvokeCallback<ResultType> callback) {
        IPCInvokeCallbackEx<ResultType> callbackEx = callback instanceof IPCInvokeCallbackEx
                ? (IPCInvokeCallbackEx<ResultType>) callback : null;
        String packageName = services.get(processName);
        if (packageName == null || !isInstalled(packageName)) {
            Log.w(TAG, "invokeAsync: no bridge to process [%s]", processName);
            if (callbackEx != null) {
                callbackEx.onBridgeNotFound();
            }
            return false;
        }

        InputType remoteData;
        T task;
        try {
            remoteData = crossParcel(data);
            Constructor<T> constructor = taskClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            task = constructor.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "invokeAsync: [%s] failed: %s", taskClass.getName(), e);
            if (callbackEx != null) {
                callbackEx.onCaughtInvokeException(e);
            }
            return false;
        }

        Integer callerUid = BaseIPCService.binderUidThreadLocal.get();
        BaseIPCService.binderUidThreadLocal.set(Process.myUid());
        try {
            task.invoke(remoteData, result -> deliver(crossParcel(result), callback));
        } catch (RuntimeException e) {
            Log.e(TAG, "invokeAsync: task [%s] threw %s", taskClass.getName(), e);
            if (callbackEx != null) {
                callbackEx.onCaughtRemoteException(e.toString());
            }
        } finally {
            BaseIPCService.binderUidThreadLocal.set(callerUid);
        }
        return true;
    }

    /**
     * A throw in the caller's own callback stays on the caller's side.
     */
    private static <ResultType> void deliver(ResultType result, IPCInvokeCallback<ResultType> callback) {
        try {
            callback.onCallback(result);
        } catch (RuntimeException e) {
            Log.e(TAG, "deliver: callback threw %s", e);
            if (callback instanceof IPCInvokeCallbackEx) {
                ((IPCInvokeCallbackEx<ResultType>) callback).onCaughtInvokeException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <P extends Parcelable> P crossParcel(P value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            parcel.setDataPosition(0);
            return (P) parcel.readParcelable(IPCInvoker.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    private static boolean isInstalled(String packageName) {
        try {
            IPCInvokeLogic.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void addRemoteProcDiedListener(String processName, IRemoteProcDied listener) {
        procDiedListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeRemoteProcDiedListener(String processName, IRemoteProcDied listener) {
        procDiedListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>()).remove(listener);
    }

    public static void addRemoteServiceReconnectListener(String processName, IRemoteServiceReconnect listener) {
        reconnectListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeRemoteServiceReconnectListener(String processName, IRemoteServiceReconnect listener) {
        reconnectListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>()).remove(listener);
    }

    static void onServiceDestroyed(String processName) {
        diedProcesses.add(processName);
        for (IRemoteProcDied listener : procDiedListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>())) {
            listener.onDied();
        }
    }

    static void onServiceCreated(String processName) {
        if (!diedProcesses.remove(processName)) {
            return;
        }
        for (IRemoteServiceReconnect listener : reconnectListeners.computeIfAbsent(processName, k -> new CopyOnWriteArrayList<>())) {
            listener.onReconnect();
        }
    }
}
