/*
 * Only fixes its request and response type arguments, which createResult and TaskImpl rely on; it
 * adds no behavior.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.proto.WMPFLoginByCarWeChatRequest;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatResponse;

public class IPCInvokerTask_AuthorizeByCarWeChat extends
        WMPFAsyncInvokeTask<IPCInvokerTask_AuthorizeByCarWeChat, WMPFLoginByCarWeChatRequest, WMPFLoginByCarWeChatResponse> {
}
