/*
 * Runs in the service process as the IPC task that receives every wrapped synchronous request,
 * finds the handler registered for the request's stub name, and returns its response. Handler
 * classes are registered with addTaskImpl, instantiated lazily on first use and cached per name.
 * Before calling a handler, it may check the caller's invoke token and measures transit and
 * handler time from the client's timestamp. It turns a thrown exception into an error response and
 * runs the registered hooks before and after the callback.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.SystemClock;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvokeLogic;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.WMPFSyncInvokeRequestWrapper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 提供同步 IPC 的调度功能
 */
public class WMPFSyncInvokeDispatcher implements IPCAsyncInvokeTask<WMPFSyncInvokeRequestWrapper, AbstractWMPFSyncInvokeResponse> {
    private static final String TAG = "WMPFCli.SyncInvoke";

    public static void addTaskImpl(WMPFSyncInvokeImplStub stub, Class<? extends AbsWMPFSyncInvokeTask> impl) {
        // Registers with token checking turned on.
        addTaskImpl(stub, impl, true);
    }

    public static void addTaskImpl(WMPFSyncInvokeImplStub stub, Class<? extends AbsWMPFSyncInvokeTask> impl, boolean checkInvokeToken) {
        String apiName = stub.name();
        // Stub names must be unique: registering a second class under a name already in tasks
        // throws, even for the same class.
        if (tasks.get(apiName) != null) {
            throw new IllegalStateException("different api can not has a same name");
        }

        tasks.put(apiName, impl);
        needCheckInvokeTokenMap.put(apiName, checkInvokeToken);
    }

    public static void addCallbackHook(WMPFInvokeCallbackHook hook) {
        callbackHooks.add(hook);
    }

    /**
     * Registered handler classes by stub name; tasksObjs holds the single instance created from
     * each on first invoke.
     */
    protected static final Map<String, Class<? extends AbsWMPFSyncInvokeTask>> tasks = new HashMap<>();
    protected static final Map<String, AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest<?>, AbstractWMPFSyncInvokeResponse>> tasksObjs = new HashMap<>();
    // 是否需要验证 invokeToken
    protected static final Map<String, Boolean> needCheckInvokeTokenMap = new HashMap<>();

    public interface WMPFInvokeCallbackHook {
        void onPreCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp);

        void onPostCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp);
    }

    /**
     * Hooks run in insertion order, before and after each callback.
     */
    private static final LinkedList<WMPFInvokeCallbackHook> callbackHooks = new LinkedList<>();

    public boolean checkInvokeToken(String invokeToken, int callingUid) {
        if (!WMPFInvokeToken.INSTANCE.checkInvokeToken(invokeToken, callingUid)) {
            Log.w(TAG, "invoke: check invoke token fail");
            return false;
        }
        return true;
    }

    @Override
    public void invoke(WMPFSyncInvokeRequestWrapper wrapper, IPCInvokeCallback<AbstractWMPFSyncInvokeResponse> callback) {
        WMPFSyncInvokeImplStub implStub = wrapper.getImplStub();
        AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest<?>, AbstractWMPFSyncInvokeResponse> impl;

        String apiName = implStub.name();
        // Locking on the class makes the lookup-and-create step atomic, so concurrent first calls
        // for one name create only one instance.
        synchronized (WMPFSyncInvokeDispatcher.class) {
            impl = tasksObjs.get(apiName);
            if (impl == null) {
                Class<? extends AbsWMPFSyncInvokeTask> implClazz = tasks.get(implStub.name());
                try {
                    if (implClazz == null) {
                        throw new InstantiationException("no task registered for " + apiName);
                    }
                    impl = implClazz.newInstance();
                    tasksObjs.put(apiName, impl);
                } catch (IllegalAccessException | InstantiationException e) {
                    Log.w(TAG, String.format("invoke: no suitable implementation to sync invoke [%s]", implStub.name()));
                    // No handler or no usable no-arg constructor: the client gets a null response,
                    // which its invokeSync reports as a disconnect.
                    callback.onCallback(null);
                    return;
                }
            }
        }

        AbstractWMPFSyncInvokeRequest<?> request = wrapper.getRequest();

        // Example: stamped at 1000 ms in the client and read here at 1030 gives invokeCostMs 30;
        // if the handler finishes at 1080, implCostMs below is 1080 - 1000 - 30 = 50.
        long invokeCostMs = SystemClock.uptimeMillis() - request.getInvokeTimestamp();

        boolean isInvokeTokenOk = true;
        // Checked only when the caller is not the WMPF app itself and the API was registered with
        // checking on; a name missing from the map counts as no check.
        if (!skipCheckInvokeToken(wrapper) && Boolean.TRUE.equals(needCheckInvokeTokenMap.get(apiName))) {
            isInvokeTokenOk = checkInvokeToken(request.getClientInvokeToken(), WMPFService.getIPCThreadLocalCallingUid());
        }

        AbstractWMPFSyncInvokeResponse response;
        if (isInvokeTokenOk) {
            try {
                response = impl.onInvoke(request);
            } catch (Throwable e) {
                // Any Throwable, including Errors, becomes an ErrType_NORMAL response with code -1
                // and the stack text in errMsg, built from the handler's response class.
                response = createResponse(impl, new TaskError(
                        TaskError.ErrType_NORMAL,
                        -1,
                        "catch: " + e + ", stack: " + android.util.Log.getStackTraceString(e)
                ));

                Log.w(TAG, "invoke [%s] failed [%s]", implStub.name(), android.util.Log.getStackTraceString(e));
            }
        } else {
            // A failed token check skips the handler entirely.
            response = createResponse(impl, TaskError.ERR_INVOKE_TOKEN);
        }

        long implCostMs = SystemClock.uptimeMillis() - request.getInvokeTimestamp() - invokeCostMs;

        Log.i(TAG, "invoke [%s] ipc cost [%d]ms, impl cost [%d]ms, req=[%s], resp=[%s]", implStub.name(), invokeCostMs, implCostMs, request, response);

        // One throwing pre-hook stops the remaining pre-hooks but not the callback.
        try {
            for (WMPFInvokeCallbackHook hook : callbackHooks) {
                hook.onPreCallback(request, response);
            }
        } catch (Exception e) {
            Log.e(TAG, "invoke [%s] pre callback hook invoke failed [%s]", implStub.name(), e);
        }

        try {
            callback.onCallback(response);

        } finally {
            // Post-hooks run in finally, so they still run if the callback throws.
            try {
                for (WMPFInvokeCallbackHook hook : callbackHooks) {
                    hook.onPostCallback(request, response);
                }
            } catch (Exception e) {
                Log.e(TAG, "invoke [%s] post callback hook invoke failed [%s]", implStub.name(), e);
            }
        }
    }

    private boolean skipCheckInvokeToken(WMPFSyncInvokeRequestWrapper wrapper) {
        // The claimed package id comes from the request, so it is not enough on its own; the
        // binder calling uid must also map to that package.
        if (!WMPFInfo.WMPF_APP_PACKAGE_NAME.equals(wrapper.getRequest().getClientApplicationId())) {
            return false;
        }
        return isCallingUidOfPackage(WMPFService.getIPCThreadLocalCallingUid(), WMPFInfo.WMPF_APP_PACKAGE_NAME);
    }

    private static boolean isCallingUidOfPackage(int callingUid, String packageName) {
        try {
            String[] packages = IPCInvokeLogic.getContext().getPackageManager().getPackagesForUid(callingUid);
            // getPackagesForUid returns null for an unknown uid.
            if (packages == null) {
                return false;
            }
            for (String pkg : packages) {
                if (packageName.equals(pkg)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "resolve calling package failed [%s]", e.getMessage());
        }
        return false;
    }

    public AbstractWMPFSyncInvokeResponse createResponse(AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest<?>,
            AbstractWMPFSyncInvokeResponse> impl,
                                                         TaskError err) {
        try {
            // Needs the response class to have an accessible no-arg constructor; otherwise null is
            // returned and passed on to the callback.
            AbstractWMPFSyncInvokeResponse response = impl.getRespClass().newInstance();
            response.setError(err);
            return response;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e(TAG, "invoke [%s] failed [%s]", impl.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }
}
