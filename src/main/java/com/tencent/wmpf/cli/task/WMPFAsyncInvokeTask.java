/*
 * Entry point the IPC framework calls for each async task. invoke wraps the caller's callback in a
 * timing delegate and passes the task to TaskImpl, which dispatches to a registered instance of
 * the same class. checkArgsValid, checkInvokeToken and onInvoke are called on that registered
 * instance. createResult builds error responses from the task's third type argument.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 所有异步接口调用任务的基类，实际调用转交给 TaskImpl 中注册的实现
 */
public class WMPFAsyncInvokeTask<T extends IPCAsyncInvokeTask<InputType, ResultType>, InputType extends WMPFRequest, ResultType extends WMPFResponse>
        implements IPCAsyncInvokeTask<InputType, ResultType> {

    protected WMPFAsyncInvokeTask() {
    }

    /**
     * final, so subclasses can't bypass the delegate and the TaskImpl routing.
     */
    @Override
    public final void invoke(InputType data, IPCInvokeCallback<ResultType> callback) {
        IPCInvokeCallbackDelegate<ResultType> delegate = new IPCInvokeCallbackDelegate<>(callback);
        // data or its baseRequest may be missing; TaskImpl then answers INVALID_DATA.
        if (data != null && data.baseRequest != null) {
            delegate.setReqTimestamp(data.baseRequest.invokeTimestamp);
        }
        TaskImpl.invoke(this, data, delegate);
    }

    public void onInvoke(InputType data, IPCInvokeCallback<ResultType> callback) {
    }

    public boolean checkArgsValid(InputType data) {
        return data != null && data.baseRequest != null;
    }

    public boolean checkInvokeToken(String clientInvokeToken, int callingUid) {
        return WMPFInvokeToken.INSTANCE.checkInvokeToken(clientInvokeToken, callingUid);
    }

    public ResultType createResult() {
        // This works only for classes that extend WMPFAsyncInvokeTask directly with concrete type
        // arguments. For example, IPCInvokerTask_PrefetchDeviceToken yields
        // WMPFPrefetchDeviceTokenResponse at index 2, and that class needs an accessible no-arg
        // constructor.
        Type genType = getClass().getGenericSuperclass();
        Type[] actualTypeArguments = ((ParameterizedType) genType).getActualTypeArguments();
        try {
            return ((Class<ResultType>) actualTypeArguments[2]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // ignore
            return null;
        }
    }

}
