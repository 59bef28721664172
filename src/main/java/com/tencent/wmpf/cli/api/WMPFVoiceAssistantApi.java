/*
 * Single shared entry point for voice assistant calls; each public method asserts the device is
 * activated, which throws WMPFApiException otherwise.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.model.protocol.WMPFVoiceContent;
import com.tencent.wmpf.cli.model.protocol.WMPFVoiceContentResult;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFVoiceAssistantApi {

    /**
     * Holder creates the instance lazily and thread-safely on first getInstance.
     */
    private static class Holder {
        public static final WMPFVoiceAssistantApi INSTANCE = new WMPFVoiceAssistantApi();
    }

    private WMPFVoiceAssistantApi() {
    }

    static WMPFVoiceAssistantApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Callback that receives a WMPFVoiceContentResult through onExecuted.
     */
    public interface WMPFVoiceContentResultCallback {
        void onExecuted(final WMPFVoiceContentResult commandResult);
    }

    /**
     * 外部主动发送语音文本
     */
    public void sendVoiceContentToWMPF(final WMPFVoiceContent content) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
    }

    public void registerVoiceContentExecutedResult(final WMPFVoiceContentResultCallback commandResultCallback) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
    }
}
