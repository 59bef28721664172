/*
 * Base class for WMPF lifecycle callbacks, registered through WMPF.addWMPFLifecycleListener. Each
 * method is an empty no-op, so a subclass overrides only the events it needs and ignores the rest.
 */
package com.tencent.wmpf.cli.api;

/**
 * WMPF 生命周期回调，每个方法默认为空实现，按需覆写
 */
public abstract class WMPFLifecycleListener {

    public void onWMPFLogin() {
    }

    public void onWMPFLogout() {
    }

    public void onMiniProgramEnterMultiWindowMode(String appId) {
    }

    public void onMiniProgramExitMultiWindowMode(String appId) {
    }

    public void onMiniProgramForeground(String appId) {
    }

    public void onMiniProgramBackground(String appId) {
    }

    public void onMiniProgramDestroy(String appId) {
    }

    /**
     * WMPF 进程重新启动
     */
    public void onWMPFRestart() {
    }

    /**
     * WMPF 进程结束
     */
    public void onWMPFFinish() {
    }
}
