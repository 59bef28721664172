package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;

/**
 * 声明接口调用的时候涉及哪些类型
 */
public class IPCInvokerTask_PrefetchDeviceToken extends
        WMPFAsyncInvokeTask<IPCInvokerTask_PrefetchDeviceToken, WMPFPrefetchDeviceTokenRequest, WMPFPrefetchDeviceTokenResponse> {
}
