package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;

/**
 * 声明接口调用的时候涉及哪些类型
 */
public class IPCInvokerTask_NotifyBackgroundMusic extends
        WMPFAsyncInvokeTask<IPCInvokerTask_NotifyBackgroundMusic, WMPFNotifyBackgroundMusicRequest, WMPFNotifyBackgroundMusicResponse> {
}
