/*
 * Async task that only fixes its request and response types; createResult reads the third one to
 * build error responses.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

public class IPCInvokerTask_RegisterMiniProgramDevice extends
        WMPFAsyncInvokeTask<IPCInvokerTask_RegisterMiniProgramDevice, WMPFRegisterMiniProgramDeviceRequest, WMPFRegisterMiniProgramDeviceResponse> {

}
