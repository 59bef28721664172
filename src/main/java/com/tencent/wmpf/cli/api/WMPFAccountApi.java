package com.tencent.wmpf.cli.api;

/**
 * Account options sent with the authorize request.
 */
public final class WMPFAccountApi {

    private WMPFAccountApi() {
    }

    /**
     * 登录界面样式
     */
    public enum WMPFLoginUIStyle {
        FULLSCREEN
    }
}
