package com.tencent.wmpf.cli.task.pb;

import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.proto.WMPFBaseResponse;

/**
 * 辅助类
 */
public class WMPFBaseResponseHelper {
    /**
     * 实例化正确的返回公共参数
     *
     * @return 返回
     */
    public static WMPFBaseResponse checked() {
        // Same values a new AbstractWMPFSyncInvokeResponse starts with.
        return checked(TaskError.OK);
    }

    /**
     * 实例化返回公共参数
     *
     * @param errType 错误类型
     * @param errCode 错误代码
     * @param errMsg  错误信息
     * @return 返回
     */
    public static WMPFBaseResponse checked(int errType, int errCode, String errMsg) {
        // errType alone decides failure on the client: any non-zero value makes
        // WMPFIPCInvoker.invokeSync throw WMPFApiException, whatever errCode holds.
        WMPFBaseResponse baseResponse = new WMPFBaseResponse();
        baseResponse.errType = errType;
        baseResponse.errCode = errCode;
        baseResponse.errMsg = errMsg;
        return baseResponse;
    }

    /**
     * 实例化返回公共参数
     *
     * @param taskError 错误类型
     * @return 返回
     */
    public static WMPFBaseResponse checked(TaskError taskError) {
        WMPFBaseResponse baseResponse = new WMPFBaseResponse();
        baseResponse.errType = taskError.errType;
        baseResponse.errCode = taskError.errCode;
        baseResponse.errMsg = taskError.errMsg;
        return baseResponse;
    }
}
