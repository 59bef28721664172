package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;

/**
 * 声明接口调用的时候涉及哪些类型
 */
public class IPCInvokerTask_CloseWxaApp extends
        WMPFAsyncInvokeTask<IPCInvokerTask_CloseWxaApp, WMPFCloseWxaAppRequest, WMPFCloseWxaAppResponse> {
}
