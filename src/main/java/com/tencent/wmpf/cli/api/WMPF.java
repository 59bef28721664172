/*
 * Hands out the client's API objects from one lazily built WMPF singleton. Each getter forwards to
 * that API class's own getInstance, so repeated calls return the same API objects. Lifecycle
 * registration is passed straight to WMPFLifecycleManager's singleton.
 */
package com.tencent.wmpf.cli.api;

/**
 * 客户端接口入口，各个 API 的单例由此获取
 */
public final class WMPF {

    /**
     * The nested holder class is loaded only on the first getInstance call, so INSTANCE is created
     * then, once, with the JVM's class-initialisation guarantee.
     */
    private static class Holder {
        private static final WMPF INSTANCE = new WMPF();
    }

    private WMPF() {
    }

    public static WMPF getInstance() {
        return Holder.INSTANCE;
    }

    public WMPFDeviceApi getDeviceApi() {
        return WMPFDeviceApi.getInstance();
    }

    public WMPFMiniProgramApi getMiniProgramApi() {
        return WMPFMiniProgramApi.getInstance();
    }

    public WMPFMiniProgramDeviceApi getMiniProgramDeviceApi() {
        return WMPFMiniProgramDeviceApi.getInstance();
    }

    public WMPFMusicApi getMusicApi() {
        return WMPFMusicApi.getInstance();
    }

    public WMPFSettingApi getSettingApi() {
        return WMPFSettingApi.getInstance();
    }

    public WMPFUiApi getUiApi() {
        return WMPFUiApi.getInstance();
    }

    public WMPFVoiceAssistantApi getVoiceAssistantApi() {
        return WMPFVoiceAssistantApi.getInstance();
    }

    /**
     * 注册 WMPF 生命周期回调
     *
     * @see WMPFLifecycleManager#addWMPFLifecycleListener(WMPFLifecycleListener)
     */
    public void addWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) throws WMPFApiException {
        WMPFLifecycleManager.getInstance().addWMPFLifecycleListener(lifecycleListener);
    }
}
