/*
 * Sends requests to the WMPF service process through IPCInvoker, either with a callback or
 * blocking for the reply. Both paths first stamp the caller's package, the invoke token (only when
 * the request has none) and the uptime into the request. They then hand it to
 * IPCInvoker.invokeAsync with a task class that runs in the service process. The two invokeSync
 * methods turn that async call into a blocking one with a CountDownLatch counted down by whichever
 * callback fires. They then convert a remote exception, a missing bridge, a null reply or a non-OK
 * errType into a thrown WMPFApiException subtype. The second invokeSync routes every request
 * through WMPFSyncInvokeDispatcher, which picks the handler by stub name.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.SystemClock;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvokeCallbackEx;
import com.tencent.mm.ipcinvoker.IPCInvokeLogic;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFApiInterruptedException;
import com.tencent.wmpf.cli.api.WMPFDeviceApi;
import com.tencent.wmpf.cli.api.WMPFDisconnectedException;
import com.tencent.wmpf.cli.api.WMPFRemoteException;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.WMPFAsyncInvokeTask;
import com.tencent.wmpf.cli.task.WMPFSyncInvokeRequestWrapper;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * IPC 调用器。
 * WMPF 进程间调用门面。
 */
public final class WMPFIPCInvoker {
    private static final String TAG = "WMPFCli.IPCInvoker";

    public static String sInvokeToken = "";

    /**
     * Fetched once when the class loads; both invoke paths read the fallback token from it.
     */
    private static final WMPFDeviceApi deviceApi = WMPF.getInstance().getDeviceApi();

    /**
     * Sequence number that only pairs the request and response log lines of one invokeSync call;
     * starts at 0.
     */
    private static final AtomicInteger requestId = new AtomicInteger(0);

    /**
     * 禁止该类实例化，只允许提供一些静态方法用于统一调用。
     */
    private WMPFIPCInvoker() {
    }

    /**
     * Stores the token on the device API, where invokeAsync and invokeSync later read it for
     * requests that carry none.
     */
    public static void initInvokeToken(String invokeToken){
        WMPF.getInstance().getDeviceApi().setInvokeToken(invokeToken);
    }
    /**
     * 异步 IPC 调用。
     * @param data 请求参数
     * @param task {@link WMPFAsyncInvokeTask} 子类，
     *             负责具体特定类型异步调用的类
     * @param callback 回调
     * @return 是否调用成功
     */
    public static <T extends WMPFAsyncInvokeTask<?, Request, Response>, Request extends WMPFRequest, Response extends WMPFResponse>
    boolean invokeAsync(Request data, Class<T> task, IPCInvokeCallback<Response> callback) {
        Log.i(TAG, String.format("invokeAsync: invoke [%s]", task.getSimpleName()));
        data.baseRequest.clientApplicationId = IPCInvokeLogic.getContext().getPackageName();
        // A token set on the request itself wins; null or empty falls back to the device API
        // token.
        if (data.baseRequest.clientInvokeToken == null || data.baseRequest.clientInvokeToken.length() == 0) {
            data.baseRequest.clientInvokeToken = deviceApi.getInvokeToken();
        }
        // Uptime is counted since boot for the whole device, so the service process can subtract
        // it from its own clock to measure transit time.
        data.baseRequest.invokeTimestamp = SystemClock.uptimeMillis();
        return IPCInvoker.invokeAsync(WMPFService.WMPF_SERVICE_PROCESS_NAME, data, task, callback);
    }

    /**
     * 同步 IPC 调用。
     * @param data 请求参数
     * @param task {@link WMPFAsyncInvokeTask} 子类，
     *             负责具体特定类型调用的类。
     * @return 请求结果，异步调用的结果
     * @throws WMPFApiException 调用失败的各种情况
     */
    public static <T extends WMPFAsyncInvokeTask<?, Request, Response>,
            Request extends WMPFRequest, Response extends WMPFResponse>
    Response invokeSync(Request data, Class<T> task) throws WMPFApiException {
        // The callbacks run on another thread, so the result and the error are handed back through
        // atomic references, and the latch releases the caller once any one of them fires.
        final AtomicReference<WMPFApiException> exception = new AtomicReference<>();
        final AtomicReference<Response> response = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);
        invokeAsync(data, task, new IPCInvokeCallbackEx<Response>() {
            @Override
            public void onCallback(Response data) {
                response.set(data);
                latch.countDown();
            }

            @Override
            public void onCaughtInvokeException(Exception e) {
                Log.e(TAG, "onCaughtInvokeException: " + e.getMessage());
                exception.set(new WMPFRemoteException(e));
                latch.countDown();
            }

            @Override
            public void onBridgeNotFound() {
                Log.e(TAG, "onBridgeNotFound");
                exception.set(new WMPFDisconnectedException());
                latch.countDown();
            }
        });

        try {
            // No timeout: returns only once a callback counts down or the thread is interrupted,
            // which surfaces as WMPFApiInterruptedException.
            latch.await();
        } catch (InterruptedException e) {
            throw new WMPFApiInterruptedException(e);
        }


        // Checks run in order: a callback exception first, then an empty reply (treated as a lost
        // connection), then a non-OK errType carried in the base response.
        if (exception.get() != null) {
            throw exception.get();
        }

        if (response.get() == null) {
            throw new WMPFDisconnectedException();
        }

        if (response.get().baseResponse.errType != TaskError.ErrType_OK) {
            throw new WMPFApiException(response.get().baseResponse.errType, response.get().baseResponse.errCode, response.get().baseResponse.errMsg);
        }

        return response.get();
    }

    public static <T extends AbstractWMPFSyncInvokeResponse> T invokeSync(WMPFSyncInvokeImplStub implStub, AbstractWMPFSyncInvokeRequest<T> request) throws WMPFApiException {
        int rId = requestId.getAndIncrement();
        Log.i(TAG, String.format(Locale.getDefault(), "invokeSync >>>> request [%s] [%s] rId [%d] ", implStub.name(), request,rId));

        request.setClientApplicationId(IPCInvokeLogic.getContext().getPackageName());
        // Unlike invokeAsync, this path also overwrites clientVersion and clientProcessName, so
        // values set by the caller are replaced.
        request.setClientVersion(WMPFInfo.getClientVersion());
        request.setClientProcessName(WMPFCliUtil.getCliProcessName());
        if (request.getClientInvokeToken() == null || request.getClientInvokeToken().length() == 0) {
            request.setClientInvokeToken(deviceApi.getInvokeToken());
        }
        request.setInvokeTimestamp(SystemClock.uptimeMillis());

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<AbstractWMPFSyncInvokeResponse> ref = new AtomicReference<>();
        final AtomicReference<WMPFApiException> ex = new AtomicReference<>();

        // The request is wrapped with its stub so the dispatcher in the service process can look
        // up the handler registered under implStub.name().
        IPCInvoker.invokeAsync(
                WMPFService.WMPF_SERVICE_PROCESS_NAME,
                new WMPFSyncInvokeRequestWrapper(request, implStub),
                WMPFSyncInvokeDispatcher.class,
                new IPCInvokeCallbackEx<AbstractWMPFSyncInvokeResponse>() {
                    @Override
                    public void onCallback(AbstractWMPFSyncInvokeResponse data) {
                        ref.set(data);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onCaughtInvokeException(Exception e) {
                        Log.e(TAG, "onCaughtInvokeException: " + e.getMessage());
                        ex.set(new WMPFRemoteException(e));
                        countDownLatch.countDown();
                    }

                    // Extra failure path not present in the generic invokeSync: the remote side
                    // reports an error as a string.
                    @Override
                    public void onCaughtRemoteException(String data) {
                        Log.e(TAG, "onCaughtRemoteException: " + data);
                        ex.set(new WMPFRemoteException(data));
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onBridgeNotFound() {
                        Log.e(TAG, "onBridgeNotFound");
                        ex.set(new WMPFDisconnectedException());
                        countDownLatch.countDown();
                    }
                }
        );

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            throw new WMPFApiInterruptedException(e);
        }

        Log.i(TAG, String.format(Locale.getDefault(), "invokeSync <<<< response [%s] rId [%d]", ref.get(), rId));

        if (ex.get() != null) {
            throw ex.get();
        }

        // The dispatcher answers null when no handler is registered for the stub or a response
        // cannot be built, which ends up here as a disconnect.
        if (ref.get() == null) {
            throw new WMPFDisconnectedException();
        }

        // Only a non-OK errType throws; a response with an OK errType but a different code or
        // message is returned as is.
        if (ref.get().getErrType() != TaskError.ErrType_OK) {
            throw new WMPFApiException(ref.get().getErrType(), ref.get().getErrCode(), ref.get().getErrMsg());
        }

        return (T) ref.get();
    }
}
