/*
 * Client-side entry points for mini program actions: scanning or passing a QR code, launching
 * normally or in a float window, warming up, preloading, closing, and registering handlers for
 * location and phone-call events. Each method builds a request object and sends it. Most use
 * request.call(), while closeWxaApp uses WMPFIPCInvoker.invokeSync with a task class. Nearly every
 * method asserts device activation before building anything; preload only wakes WMPF. Handler
 * registration pairs a remote request that names the event type with a local entry in the shared
 * WMPFClientEventHandlerHub.
 */
package com.tencent.wmpf.cli.api;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.cli.event.AbstractOnChooseLocationEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnMakePhoneCallEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnOpenLocationEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppRequest;
import com.tencent.wmpf.cli.task.IPCInvokerTask_CloseWxaApp;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.cli.window.WMPFFloatWindowSpecific;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFMiniProgramApi {

    private static final String TAG = "WMPFCli.MP";

    /**
     * Fetched once in the constructor. The register and unregister methods below use it for the
     * local half of each event handler registration.
     */
    private final WMPFClientEventHandlerHub eventHandlerHub;

    private WMPFMiniProgramApi() {
        eventHandlerHub = WMPFClientEventHandlerHub.getInstance();
    }

    /**
     * Returns the single instance, created lazily through the Holder class.
     */
    static WMPFMiniProgramApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 扫码并跳转小程序
     * <p>
     * 如果需要自行处理二维码后跳转小程序，请调用另一个重载方法
     *
     * @see WMPFMiniProgramApi#launchByQRScanCode(String)
     */
    public void launchByQRScanCode() throws WMPFApiException {
        launchByQRScanCode(null);
    }

    /**
     * 扫码并跳转小程序
     * <p>
     * 如果需要自主处理二维码，而在二维码中正好存在小程序跳转信息。<br>
     * 可以调用当前方法，以此启动微信进一步处理小程序。
     *
     * @see WMPFMiniProgramApi#launchByQRScanCode()
     */
    public void launchByQRScanCode(String qrCodeRawData) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // qrCodeRawData goes into the request as given, including the null passed by the
        // no-argument overload.
        WMPFLaunchByQRScanCodeRequest request = new WMPFLaunchByQRScanCodeRequest(qrCodeRawData);
        request.call();
    }

    /**
     * 以悬浮窗的形式启动一个小程序
     *
     * @param params         -
     * @param floatSpecific  -
     * @return 悬浮窗 Token，用于标识悬浮窗口
     * @throws WMPFApiException when device is not activated or an error occurred
     */
    public int startFloatWindowApp(WMPFStartAppParams params, WMPFFloatWindowSpecific floatSpecific) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // 基于最小的大小计算
        if (floatSpecific.getPortraitWidth() > floatSpecific.getPortraitHeight()) {
            throw new IllegalArgumentException(String.format("check your specific. portraitWidth[%d] must lesser than portraitHeight[%d]", floatSpecific.getPortraitWidth(), floatSpecific.getPortraitHeight()));
        }
        // 基于最大的大小计算
        if (floatSpecific.getLandscapeWidth() < floatSpecific.getLandscapeHeight()) {
            throw new IllegalArgumentException(String.format("check your specific. landscapeWidth[%d] must greater than landscapeHeight[%d]", floatSpecific.getLandscapeWidth(), floatSpecific.getLandscapeHeight()));
        }

        Context context = WMPFBoot.getAppContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is returned, the display check is skipped and the request is still
        // sent.
        if (wm != null) {
            Point point = new Point();
            // getRealSize reports the full physical display, including system bars, so the edges
            // are compared against the whole screen.
            wm.getDefaultDisplay().getRealSize(point);
            int maxEdge = Math.max(point.x, point.y);
            int minEdge = Math.min(point.x, point.y);

            // The largest spec edge is compared with the display's long edge, and the smallest
            // with its short edge. Example: a 1080x1920 display gives maxEdge 1920 and minEdge
            // 1080. Portrait 600x1000 and landscape 1000x600 give specMaxEdge 1000 and specMinEdge
            // 600, so no warning. With a portrait height of 2000, specMaxEdge becomes 2000, which
            // is above 1920, and a warning is logged.
            int specMaxEdge = Math.max(floatSpecific.getPortraitHeight(), floatSpecific.getLandscapeWidth());
            int specMinEdge = Math.min(floatSpecific.getLandscapeHeight(), floatSpecific.getPortraitWidth());
            // Exceeding the display only logs a warning; the window is still requested with the
            // given sizes.
            if (maxEdge < specMaxEdge || specMinEdge > minEdge) {
                Log.w(TAG,
                        String.format("spec width or height out of display's bounds." +
                                        "This may cause unexpected behavior." +
                                        "spec [%s], point [%s]",
                                floatSpecific.toString(), point.toString()));
            }
        }
        WMPFStartFloatWindowRequest request = new WMPFStartFloatWindowRequest();
        request.setParams(params);
        request.setFloatSpecific(floatSpecific);
        return request.call().getFloatWindowToken();
    }

    /**
     * 预热指定小程序
     *
     * @param params -
     */
    public void warmUpApp(WMPFStartAppParams params) throws WMPFApiException {
        warmUpApp(params, null);
    }

    /**
     * @param floatWindowSize 默认大小的悬浮窗大小
     */
    public void warmUpApp(WMPFStartAppParams params, Point floatWindowSize) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFWarmUpAppRequest request = new WMPFWarmUpAppRequest(params);
        // A size is set only when it is non-null, so the one-argument overload leaves the
        // request's own default in place.
        if (floatWindowSize != null) {
            // warmUp app with float window
            request.setFloatWindowSize(floatWindowSize);
        }
        request.call();
    }

    /**
     * 预下载一个小程序。
     * <p>
     * 该方法会调用 {@link WMPFDeviceApi#wakeupWMPFIfNeed()}.
     * </p>
     *
     * @param appId 需要下载的小程序 id
     * @see WMPFMiniProgramApi#launchMiniProgram(WMPFStartAppParams, boolean, LandscapeMode)
     */
    public void preload(String appId) throws WMPFApiException {
        // Unlike most methods here, no activation assertion runs; the only step before the request
        // is waking WMPF if needed.
        WMPFDeviceApi.getInstance().wakeupWMPFIfNeed();

        WMPFPreloadRequest request = new WMPFPreloadRequest();
        request.setAppId(appId);
        request.call();
    }

    /**
     * 启动小程序
     *
     * @param params -
     * @see WMPFMiniProgramApi#launchMiniProgram(WMPFStartAppParams, boolean, LandscapeMode)
     */
    public void launchMiniProgram(WMPFStartAppParams params) throws WMPFApiException {
        launchMiniProgram(params, false);
    }

    /**
     * 启动小程序
     *
     * @param params          启动参数
     * @param forceFullScreen 强制全屏
     * @see WMPFMiniProgramApi#launchMiniProgram(WMPFStartAppParams, boolean, LandscapeMode)
     */
    public void launchMiniProgram(WMPFStartAppParams params, boolean forceFullScreen) throws WMPFApiException {
        launchMiniProgram(params, forceFullScreen, LandscapeMode.NORMAL);
    }

    /**
     * 启动小程序
     *
     * @param params          启动参数
     * @param forceFullScreen 强制全屏
     * @param landscapeMode   横屏方式
     */
    public void launchMiniProgram(WMPFStartAppParams params, boolean forceFullScreen, LandscapeMode landscapeMode) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // All three settings are applied before call(). The shorter overloads reach this point
        // with forceFullScreen false and LandscapeMode.NORMAL as defaults.
        WMPFStartAppRequest request = new WMPFStartAppRequest();
        request.setLandscapeMode(landscapeMode);
        request.setForceFullScreen(forceFullScreen);
        request.setParams(params);
        request.call();
    }

    /**
     * @param request 启动请求
     */
    public void launchMiniProgram(WMPFStartAppRequest request) throws WMPFApiException {
        // The caller supplies a fully built request; this method only adds the activation check
        // before sending it.
        WMPFCliUtil.assertDeviceActivated();

        request.call();
    }

    /**
     * 关闭指定小程序
     *
     * @param appId          小程序 id
     * @param keepRunProcess 关闭小程序时是否保持运行
     */
    public void closeWxaApp(String appId, boolean keepRunProcess) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFCloseWxaAppRequest request = new WMPFCloseWxaAppRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.appId = appId;
        request.keepRunning = keepRunProcess;
        // Sent synchronously through IPCInvokerTask_CloseWxaApp; the value that invokeSync returns
        // is not used.
        WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_CloseWxaApp.class);
    }

    /**
     * 注册一个"打开位置"事件处理器
     *
     * @param eventHandler -
     */
    public void registerOpenLocationEventHandler(AbstractOnOpenLocationEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // The remote registration comes first, keyed by the handler's event type name. If call()
        // throws, the handler is never added to the hub, so no half registration remains.
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(eventHandler);
    }

    /**
     * 注销一个"打开位置"事件处理器
     *
     * @param eventHandler -
     */
    public void unregisterOpenLocationEventHandler(AbstractOnOpenLocationEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // The remote unregistration runs before the local one. If call() throws, the handler stays
        // in the hub.
        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.unregisterEventHandler(eventHandler);
    }

    /**
     * 注册一个"选择位置"事件处理器
     *
     * @param eventHandler -
     */
    public void registerChooseLocationEventHandler(AbstractOnChooseLocationEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // Same two-step order as the open-location pair: first the remote request by event type
        // name, then the hub.
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(eventHandler);
    }

    /**
     * 注销一个"选择位置"事件处理器
     *
     * @param eventHandler -
     */
    public void unregisterChooseLocationEventHandler(AbstractOnChooseLocationEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.unregisterEventHandler(eventHandler);
    }

    /**
     * 注册一个"拨打电话"事件处理器
     *
     * @param eventHandler -
     */
    public void registerMakePhoneCallEventHandler(AbstractOnMakePhoneCallEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // Same remote-then-hub order as the location handlers.
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(eventHandler);
    }

    /**
     * 注销一个"拨打电话"事件处理器
     *
     * @param eventHandler -
     */
    public void unregisterMakePhoneCallEventHandler(AbstractOnMakePhoneCallEventHandler eventHandler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        request.setEventName(eventHandler.type().name());
        request.call();
        eventHandlerHub.unregisterEventHandler(eventHandler);
    }

    /**
     * Passed unchanged to WMPFStartAppRequest.setLandscapeMode. NORMAL is the value the shorter
     * launchMiniProgram overloads use.
     */
    public enum LandscapeMode {
        /**
         * 正常启动小程序，小程序会自适应竖屏/横屏
         */
        NORMAL,
        /**
         * 以横屏方式启动小程序，无论小程序是否支持横屏
         */
        LANDSCAPE,
        /**
         * 以横屏方式启动小程序，根据小程序配置是否支持横屏，而决定是否强制横屏
         */
        LANDSCAPE_COMPAT,
        /**
         * 以横屏方式启动小程序，根据小程序配置是否支持横屏，而决定是否强制竖屏
         */
        FORCE_COMPAT
    }

    /**
     * Holds the single instance, created through class initialization on the first getInstance
     * call.
     */
    private static class Holder {
        private static final WMPFMiniProgramApi INSTANCE = new WMPFMiniProgramApi();
    }
}
