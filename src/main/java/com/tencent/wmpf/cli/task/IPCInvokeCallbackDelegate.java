/*
 * Wraps an IPC callback so that each response is stamped with the request's send time and its cost
 * is logged before the wrapped callback receives it. WMPFAsyncInvokeTask sets that timestamp right
 * after it builds the delegate and before it hands the call to TaskImpl.
 */
package com.tencent.wmpf.cli.task;

import android.os.SystemClock;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

public class IPCInvokeCallbackDelegate<ResultType extends WMPFResponse> implements IPCInvokeCallback<ResultType> {
    private static final String TAG = "WMPFCli.IPCCbDelegate";

    private IPCInvokeCallback<ResultType> impl;
    /**
     * -1 means no send time was set, and onCallback then logs that the cost can't be computed.
     */
    private long invokeTimestamp = -1;

    IPCInvokeCallbackDelegate(IPCInvokeCallback<ResultType> impl) {
        this.impl = impl;
    }

    @Override
    public void onCallback(ResultType resultType) {
        // This is written even when it is -1, so the response carries whatever value the delegate
        // held. The logged cost is only meaningful when the timestamp also came from
        // SystemClock.uptimeMillis.
        resultType.baseResponse.reqTimestamp = invokeTimestamp;
        if (invokeTimestamp >= 0) {
            long timeCostMs = SystemClock.uptimeMillis() - invokeTimestamp;
            Log.i(TAG, "onCallback: resp [%s] cost = [%d]ms", resultType.getClass().getCanonicalName(), timeCostMs);
        } else {
            Log.i(TAG, "onCallback: resp [%s] aar is unsupported to compute time cost", resultType.getClass().getCanonicalName());
        }

        impl.onCallback(resultType);
    }

    public void setReqTimestamp(long invokeTimestamp) {
        this.invokeTimestamp = invokeTimestamp;
    }
}
