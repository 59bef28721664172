/*
 * Wraps three device-identity calls to WMPF: reading mini program device info, registering a
 * device by app id, model id, serial number and ticket, and prefetching a device token. The info
 * call sends a request object through call(). The other two fill a proto request, including a
 * baseRequest from WMPFBaseRequestHelper.checked(), and run it synchronously with
 * WMPFIPCInvoker.invokeSync and a matching task class. None of these methods asserts device
 * activation first.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramDeviceInfoRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramDeviceInfoResponse;
import com.tencent.wmpf.cli.task.IPCInvokerTask_PrefetchDeviceToken;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterMiniProgramDevice;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

public class WMPFMiniProgramDeviceApi {

    private static final String TAG = "WMPFCli.MPDevice";

    private WMPFMiniProgramDeviceApi() {
    }

    static WMPFMiniProgramDeviceApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取小程序的设备信息
     *
     * @return 小程序的设备信息
     */
    public WMPFGetMiniProgramDeviceInfoResponse getMiniProgramDeviceInfo() throws WMPFApiException {
        WMPFGetMiniProgramDeviceInfoRequest request = new WMPFGetMiniProgramDeviceInfoRequest();
        return request.call();
    }

    /**
     * 注册小程序设备
     *
     * @param appId    小程序 id
     * @param modelId  型号 id
     * @param sn       设备的 sn
     * @param snTicket ticket
     * @return 注册设备的结果
     */
    public WMPFRegisterMiniProgramDeviceResponse registerMiniProgramDevice(String appId, String modelId, String sn, String snTicket) throws WMPFApiException {
        WMPFRegisterMiniProgramDeviceRequest request = new WMPFRegisterMiniProgramDeviceRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.appId = appId;
        request.modelId = modelId;
        request.sn = sn;
        request.snTicket = snTicket;
        // The four strings are copied into the request unchanged, and the response from invokeSync
        // is returned as the result.
        return WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_RegisterMiniProgramDevice.class);
    }

    /**
     * 预取设备 Token
     *
     * @return PrefetchDeviceTokenResponse
     */
    public WMPFPrefetchDeviceTokenResponse prefetchDeviceToken() throws WMPFApiException {
        WMPFPrefetchDeviceTokenRequest request = new WMPFPrefetchDeviceTokenRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        // Only the baseRequest is set; the token comes back in the synchronous response.
        return WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_PrefetchDeviceToken.class);
    }

    /**
     * Holds the single instance, created on the first getInstance call.
     */
    private static class Holder {
        private static final WMPFMiniProgramDeviceApi INSTANCE = new WMPFMiniProgramDeviceApi();
    }
}
