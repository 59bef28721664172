/*
 * Routes async task calls to implementations registered by task class, and turns failures before
 * dispatch into typed error responses. Either setup method stores an implementation in one static
 * map. invoke looks it up by the task's exact runtime class, validates the arguments and checks
 * the caller's invoke token against the IPC calling uid. It then logs how long the request took to
 * arrive and hands the request and callback to the implementation's onInvoke. Each rejection goes
 * through callback, which builds an empty response of the task's result type and fills only its
 * baseResponse.
 */
package com.tencent.wmpf.cli.task;

import android.os.Parcelable;
import android.os.SystemClock;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCSyncInvokeTask;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.task.pb.WMPFBaseResponseHelper;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.util.HashMap;

public class TaskImpl {

    private static final String TAG = "WMPFCli.TaskImpl";

    /**
     * Both setup methods write here and invoke reads from here. A second registration for the same
     * class replaces the first.
     */
    private static final HashMap<Class<?>, Object> IMPLEMENTATIONS = new HashMap<>();

    public static <T extends IPCAsyncInvokeTask<InputType, ResultType>, InputType extends Parcelable, ResultType extends Parcelable>
    void setupAsyncTaskImpl(Class<T> taskImplClass, Object impl) {
        IMPLEMENTATIONS.put(taskImplClass, impl);
    }

    public static <T extends IPCSyncInvokeTask<InputType, ResultType>, InputType extends Parcelable, ResultType extends Parcelable>
    void setupSyncTaskImpl(Class<T> taskImplClass, Object impl) {
        IMPLEMENTATIONS.put(taskImplClass, impl);
    }

    public static <T extends WMPFAsyncInvokeTask, InputType extends WMPFRequest, ResultType extends WMPFResponse> void invoke(T task,
                                                                                                                             InputType data,
                                                                                                                             IPCInvokeCallback<ResultType> callback) {
        Class taskClass = task.getClass();
        // Lookup is by exact class, so an implementation registered under a parent class is not
        // found for a subclass task.
        Object impl = IMPLEMENTATIONS.get(taskClass);
        // This fails for a missing entry and for an implementation that is not an instance of the
        // task class, and either case yields NOT_SUPPORT.
        if (taskClass.isInstance(impl)) {
            // checkArgsValid runs on the registered implementation, not on task. Its default
            // guarantees that data and baseRequest are non-null before the dereferences below.
            if (((WMPFAsyncInvokeTask) impl).checkArgsValid(data)) {
                // 校验调用方的 invoke token
                if (!((WMPFAsyncInvokeTask) impl).checkInvokeToken(data.baseRequest.clientInvokeToken, WMPFService.getIPCThreadLocalCallingUid())) {
                    callback(task, callback, TaskError.ERR_INVOKE_TOKEN);
                    return;
                }
                // -1 marks a request that carries no send time. Otherwise, a send time of 1380
                // with uptimeMillis at 1500 logs a cost of 120 ms.
                if (data.baseRequest.invokeTimestamp != -1) {
                    long askTimeCostMs = SystemClock.uptimeMillis() - data.baseRequest.invokeTimestamp;
                    Log.i(TAG, String.format("invoke [%s]: timeCost = [%d]ms", data.getClass().getCanonicalName(), askTimeCostMs));
                } else {
                    Log.i(TAG, String.format("invoke [%s]: aar is unsupported to compute time cost", data.getClass().getCanonicalName()));
                }

                ((WMPFAsyncInvokeTask) impl).onInvoke(data, callback);
            } else {
                Log.e(TAG, String.format(" invalid data to async inovke: %s", taskClass));
                callback(task, callback, TaskError.INVALID_DATA);
            }
        } else {
            Log.e(TAG, String.format(" no suitable implementation to async invoke: %s", taskClass));
            callback(task, callback, TaskError.NOT_SUPPORT);
        }
    }

    private static <ResultType extends WMPFResponse> void callback(WMPFAsyncInvokeTask task, IPCInvokeCallback<ResultType> callback, TaskError taskError) {
        // The response type comes from task's own type arguments, not from impl. When createResult
        // returns null, the error is only logged and the caller's callback is not called.
        ResultType result = (ResultType) task.createResult();
        if (result == null) {
            Log.e(TAG, "result is null, return");
            return;
        }
        Log.w(TAG, String.format("callback: task=[%s],taskError=[%s]", task.getClass().getSimpleName(), taskError.toString()));
        // Only baseResponse is set; the other response fields keep what the no-arg constructor
        // gave them.
        result.baseResponse = WMPFBaseResponseHelper.checked(taskError);
        callback.onCallback(result);
    }

}
