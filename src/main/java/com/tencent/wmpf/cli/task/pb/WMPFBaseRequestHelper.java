/*
 * Builds a WMPFBaseRequest with only clientVersion set from WMPFInfo, leaving the caller's
 * package, token and timestamp for WMPFIPCInvoker.invokeAsync to fill.
 */
package com.tencent.wmpf.cli.task.pb;

import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.proto.WMPFBaseRequest;

/**
 * 辅助类
 */
public class WMPFBaseRequestHelper {
    /**
     * 实例化正确的请求公共参数
     *
     * @return 请求
     */
    public static WMPFBaseRequest checked() {
        WMPFBaseRequest baseRequest = new WMPFBaseRequest();
        baseRequest.clientVersion = WMPFInfo.getClientVersion();
        return baseRequest;
    }
}
