/*
 * Single shared entry point for UI settings of the mini program window. Zoom, window ratio, close
 * action and reload action each check their input where needed, assert the device is activated and
 * send a dedicated request through call. The two capsule scale setters instead go through
 * WMPFSettingApi.setSetting under fixed keys, passing the value as a decimal string, which also
 * clears that class's cached settings.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFUiApi {

    private static final String TAG = "WMPFCli.Ui";

    /**
     * Passed unchanged into WMPFSetUpCloseTypeRequest; TYPE_NULL stands for leaving the action
     * unset.
     */
    public enum WMPFCloseActionType {
        TYPE_NULL, /* 不设置 */
        TYPE_CLOSE_OR_LOGOUT, /* 关闭或者注销 */
        TYPE_LOGOUT, /* 注销 */
        TYPE_CLOSE, /* 关闭 */
        TYPE_BAN, /* 禁用 */
    }

    public enum WMPFReloadActionType {
        DEFAULT, /* 默认行为 */
        HIDDEN, /* 隐藏 */
    }

    /**
     * Holder gives lazy, thread-safe creation on the first getInstance call.
     */
    private static class Holder {
        private static final WMPFUiApi INSTANCE = new WMPFUiApi();
    }

    private WMPFUiApi() {
    }

    static WMPFUiApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置缩放比例
     *
     * @param zoom 希望缩放的比例，例如2则为放大为2倍，0.5则为缩小为原尺寸的50%
     */
    public void setZoom(float zoom) throws WMPFApiException {
        // Zero and negatives are rejected before any IPC; e.g. 0 or -1 throw, 0.5 goes on.
        if (zoom <= 0) {
            throw new IllegalArgumentException("zoom should be positive");
        }
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetZoomRequest request = new WMPFSetZoomRequest(zoom);
        request.call();
    }

    /**
     * 设置小程序的窗口的宽高比
     *
     * @param ratio 宽度/高度
     */
    public void setWindowRatio(float ratio) throws WMPFApiException {
        // Only an exact zero is rejected; negative ratios are sent unchanged.
        if (ratio == 0) {
            throw new IllegalArgumentException("ratio cannot be zero");
        }
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetWindowRatioRequest request = new WMPFSetWindowRatioRequest(ratio);
        request.call();
    }

    /**
     * 设置小程序窗口兼容模式scale
     */
    public void setCapsuleCompatModeScale(double scale) throws WMPFApiException {
        // Double.toString(1.25) sends "1.25"; activation is checked inside setSetting.
        WMPFSettingApi.getInstance().setSetting("configCapsuleCompatModeScale", Double.toString(scale));
    }

    /**
     * 设置小程序档位scale
     */
    public void setCapsuleScale(double scale) throws WMPFApiException {
        WMPFSettingApi.getInstance().setSetting("configCapsuleScale", Double.toString(scale));
    }

    /**
     * 外部设置：设置关闭行为
     *
     * @param closeActionType 关闭行为
     */
    public void setCloseActionType(final WMPFCloseActionType closeActionType) throws WMPFApiException {
        // closeActionType is not null-checked here and goes to the request unchanged.
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetUpCloseTypeRequest request = new WMPFSetUpCloseTypeRequest();
        request.setType(closeActionType);
        request.call();
    }

    /**
     * 外部设置：设置拉取后的UI行为
     *
     * @param reloadActionType 拉取后的UI行为
     */
    public void setReloadActionType(final WMPFReloadActionType reloadActionType) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetUpReloadTypeRequest request = new WMPFSetUpReloadTypeRequest();
        request.setType(reloadActionType);
        request.call();
    }

}
