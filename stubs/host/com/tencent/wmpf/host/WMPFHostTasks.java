/*
 * Answers each library request from the state of the current WMPFHostStandIn, read through host()
 * at call time, so a task the dispatcher builds sees whichever host install set last. Sync tasks
 * reach the dispatcher once per process, while the async ones are set again on each register call,
 * and a successful SUICIDE answer stops the host through a callback hook.
 */
package com.tencent.wmpf.host;

import android.graphics.Point;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPFMusicMetadata;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeStatusSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeStatusSyncResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeSyncResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetDrivingStatusRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetDrivingStatusResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramDeviceInfoRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramDeviceInfoResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFIsDeviceActivatedRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFIsDeviceActivatedResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFLoginByWeChatAutoRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFLoginByWeChatAutoResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSendChargerConnectedRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSendChargerConnectedResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSendChargerDisconnectedRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSendChargerDisconnectedResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetConfigRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetConfigResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetDrivingStatusRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetDrivingStatusResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFShowBackgroundMusicManageUIRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFShowBackgroundMusicManageUIResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.IPCInvokerTask_AuthorizeByCarWeChat;
import com.tencent.wmpf.cli.task.IPCInvokerTask_CloseWxaApp;
import com.tencent.wmpf.cli.task.IPCInvokerTask_InitGlobalConfig;
import com.tencent.wmpf.cli.task.IPCInvokerTask_NotifyBackgroundMusic;
import com.tencent.wmpf.cli.task.IPCInvokerTask_PrefetchDeviceToken;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterEventHandler;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterMiniProgramDevice;
import com.tencent.wmpf.cli.task.IPCInvokerTask_UnregisterEventHandler;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.TaskImpl;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;
import com.tencent.wmpf.cli.task.pb.WMPFBaseResponseHelper;
import com.tencent.wmpf.cli.task.pb.WMPFSyncInvokeDispatcher;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowRequest;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowResponse;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigRequest;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigResponse;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatRequest;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatResponse;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;

/**
 * Part of the host app stand-in (see WMPFHostStandIn): the host's task for each request of the
 * library. The dispatcher creates the sync tasks from their classes, so each reads and changes
 * the state of the running stand-in.
 */
public final class WMPFHostTasks {

    /**
     * Never reset, so a later install in the same process keeps the task classes already given to
     * the dispatcher.
     */
    private static boolean registered;

    private WMPFHostTasks() {
    }

    static WMPFHostStandIn host() {
        return WMPFHostStandIn.current();
    }

    static <T extends WMPFResponse> T ok(T response) {
        response.baseResponse = WMPFBaseResponseHelper.checked();
        return response;
    }

    /**
     * The dispatcher takes one task per stub for the life of the process; the async tasks are
     * set again for each stand-in.
     */
    static synchronized void register() {
        registerAsyncTasks();
        // The async tasks are set before this check, so each install replaces them even when the
        // sync tasks are already registered.
        if (registered) {
            return;
        }
        registered = true;
        // no invoke token exists before activation
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.ACTIVATE_DEVICE, ActivateDevice.class, false);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.IS_DEVICE_ACTIVATED, IsDeviceActivated.class, false);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.AUTHORIZE, Authorize.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.AUTHORIZE_STATUS, AuthorizeStatus.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.LOGIN_BY_WE_CHAT_AUTO, LoginByWeChatAuto.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.START_APP, StartApp.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.PRELOAD, Preload.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.WARM_UP_APP, WarmUpApp.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.LAUNCH_BY_QR_SCAN_CODE, LaunchByQRScanCode.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.START_FLOAT_WINDOW, StartFloatWindow.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_LIST, GetMiniProgramList.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_RECENTLY_USED_LIST, GetMiniProgramRecentlyUsedList.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.REGISTER_EVENT_HANDLER, RegisterEventHandler.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.UN_REGISTER_EVENT_HANDLER, UnregisterEventHandler.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_ALL_SETTING, GetAllSetting.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_SETTING, SetSetting.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_ZOOM, SetZoom.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_WINDOW_RATIO, SetWindowRatio.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_UP_CLOSE_TYPE, SetUpCloseType.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_UP_RELOAD_TYPE, SetUpReloadType.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_CONFIG, SetConfig.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER, MusicCtrl.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA, GetPlayingMusicMetadata.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SHOW_BACKGROUND_MUSIC_MANAGE_U_I, ShowBackgroundMusicManageUI.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_DRIVING_STATUS, GetDrivingStatus.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_DRIVING_STATUS, SetDrivingStatus.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SEND_CHARGER_CONNECTED, SendChargerConnected.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SEND_CHARGER_DISCONNECTED, SendChargerDisconnected.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SUICIDE, Suicide.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_DEVICE_INFO, GetMiniProgramDeviceInfo.class);
        // the host ends once its answer to SUICIDE is sent
        WMPFSyncInvokeDispatcher.addCallbackHook(new WMPFSyncInvokeDispatcher.WMPFInvokeCallbackHook() {
            @Override
            public void onPreCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp) {
            }

            @Override
            public void onPostCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse rsp) {
                // A failed SUICIDE leaves the host running.
                if (req instanceof WMPFSuicideRequest && rsp.isSuccessful()) {
                    host().stop();
                }
            }
        });
    }

    private static void registerAsyncTasks() {
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_AuthorizeByCarWeChat.class, new IPCInvokerTask_AuthorizeByCarWeChat() {
            @Override
            public void onInvoke(WMPFLoginByCarWeChatRequest data, IPCInvokeCallback<WMPFLoginByCarWeChatResponse> callback) {
                WMPFLoginByCarWeChatResponse response = ok(new WMPFLoginByCarWeChatResponse());
                WMPFDevice device = host().activatedDevice;
                // No activated device gives NO_ACTIVATE and a hostAppId other than the activated
                // device's gives AUTH_ERR_USER_OTHERS; only a match logs in, which raises the
                // count in the next oauth code.
                if (device == null) {
                    response.baseResponse = WMPFBaseResponseHelper.checked(TaskError.NO_ACTIVATE);
                } else if (!device.getHostAppId().equals(data.hostAppId)) {
                    response.baseResponse = WMPFBaseResponseHelper.checked(TaskError.AUTH_ERR_USER_OTHERS);
                } else {
                    host().login();
                }
                callback.onCallback(response);
            }
        });
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_InitGlobalConfig.class, new IPCInvokerTask_InitGlobalConfig() {
            @Override
            public void onInvoke(WMPFInitGlobalConfigRequest data, IPCInvokeCallback<WMPFInitGlobalConfigResponse> callback) {
                WMPFInitGlobalConfigResponse response = ok(new WMPFInitGlobalConfigResponse());
                try {
                    host().globalConfig = new JSONObject(data.globalConfigJson);
                } catch (JSONException | NullPointerException e) {
                    response.baseResponse = WMPFBaseResponseHelper.checked(TaskError.INVALID_DATA);
                }
                callback.onCallback(response);
            }
        });
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_RegisterMiniProgramDevice.class, new IPCInvokerTask_RegisterMiniProgramDevice() {
            @Override
            public void onInvoke(WMPFRegisterMiniProgramDeviceRequest data, IPCInvokeCallback<WMPFRegisterMiniProgramDeviceResponse> callback) {
                host().deviceModelId = data.modelId;
                host().deviceSn = data.sn;
                WMPFRegisterMiniProgramDeviceResponse response = ok(new WMPFRegisterMiniProgramDeviceResponse());
                response.errMsg = "registered " + data.sn;
                callback.onCallback(response);
            }
        });
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_PrefetchDeviceToken.class, new IPCInvokerTask_PrefetchDeviceToken() {
            @Override
            public void onInvoke(WMPFPrefetchDeviceTokenRequest data, IPCInvokeCallback<WMPFPrefetchDeviceTokenResponse> callback) {
                WMPFPrefetchDeviceTokenResponse response = ok(new WMPFPrefetchDeviceTokenResponse());
                // Fails with FAIL until a mini program device has been registered, as only that
                // task sets deviceSn.
                if (host().deviceSn == null) {
                    response.baseResponse = WMPFBaseResponseHelper.checked(TaskError.FAIL.withMessage("no mini program device registered"));
                } else {
                    response.errMsg = "token prefetched for " + host().deviceSn;
                }
                callback.onCallback(response);
            }
        });
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_CloseWxaApp.class, new IPCInvokerTask_CloseWxaApp() {
            @Override
            public void onInvoke(WMPFCloseWxaAppRequest data, IPCInvokeCallback<WMPFCloseWxaAppResponse> callback) {
                host().closedApps.add(data.appId);
                // The app is always recorded as closed, but it leaves the recent list only when
                // keepRunning is false.
                if (!data.keepRunning) {
                    host().recentApps.remove(data.appId);
                }
                callback.onCallback(ok(new WMPFCloseWxaAppResponse()));
            }
        });
        TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_NotifyBackgroundMusic.class, new IPCInvokerTask_NotifyBackgroundMusic() {
            @Override
            public void onInvoke(WMPFNotifyBackgroundMusicRequest data, IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse> callback) {
                String client = data.baseRequest.clientApplicationId;
                // A subscription keeps the callback without answering; notifyMusicState answers
                // through it later, and stop clears all subscriptions, while unsubscribing answers
                // at once.
                if (data.notify) {
                    host().musicSubscribers.put(client, callback);
                } else {
                    host().musicSubscribers.remove(client);
                    callback.onCallback(ok(new WMPFNotifyBackgroundMusicResponse()));
                }
            }
        });
    }

    /**
     * The response class is the second type argument of the task's superclass.
     */
    abstract static class Task<REQ extends AbstractWMPFSyncInvokeRequest<? extends RESP>, RESP extends AbstractWMPFSyncInvokeResponse>
            extends AbsWMPFSyncInvokeTask<REQ, RESP> {
        @Override
        @SuppressWarnings("unchecked")
        public Class<RESP> getRespClass() {
            // Index 1 of the direct superclass's type arguments is RESP, so a task must extend
            // Task directly with concrete types; RegisterEventHandler and UnregisterEventHandler
            // extend other classes and return their class by hand.
            return (Class<RESP>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        }
    }

    public static class ActivateDevice extends Task<WMPFActivateDeviceSyncRequest, WMPFActivateDeviceSyncResponse> {
        @Override
        public WMPFActivateDeviceSyncResponse onInvoke(WMPFActivateDeviceSyncRequest request) {
            WMPFDevice device = request.getWmpfDevice();
            WMPFActivateDeviceSyncResponse response = new WMPFActivateDeviceSyncResponse();
            // A null or blank device fails with ACTIVATE_FAIL and keeps any earlier activation;
            // otherwise the device replaces it and the caller's uid gets a fresh invoke token.
            if (device == null || device.isBlank()) {
                response.setError(TaskError.ACTIVATE_FAIL);
                return response;
            }
            host().activatedDevice = device;
            response.setInvokeToken(WMPFInvokeToken.INSTANCE.genInvokeToken(WMPFService.getIPCThreadLocalCallingUid()));
            return response;
        }
    }

    public static class IsDeviceActivated extends Task<WMPFIsDeviceActivatedRequest, WMPFIsDeviceActivatedResponse> {
        @Override
        public WMPFIsDeviceActivatedResponse onInvoke(WMPFIsDeviceActivatedRequest request) {
            WMPFDevice activated = host().activatedDevice;
            WMPFIsDeviceActivatedResponse response = new WMPFIsDeviceActivatedResponse();
            // Without a device in the request the answer is whether any device is activated; with
            // one, whether it equals the activated device.
            response.setActivated(request.getDevice() == null ? activated != null : request.getDevice().equals(activated));
            return response;
        }
    }

    public static class Authorize extends Task<WMPFAuthorizeSyncRequest, WMPFAuthorizeSyncResponse> {
        @Override
        public WMPFAuthorizeSyncResponse onInvoke(WMPFAuthorizeSyncRequest request) {
            WMPFAuthorizeSyncResponse response = new WMPFAuthorizeSyncResponse();
            if (host().activatedDevice == null) {
                response.setError(TaskError.NO_ACTIVATE);
            } else {
                response.setOauthCode(host().login());
            }
            return response;
        }
    }

    public static class AuthorizeStatus extends Task<WMPFAuthorizeStatusSyncRequest, WMPFAuthorizeStatusSyncResponse> {
        @Override
        public WMPFAuthorizeStatusSyncResponse onInvoke(WMPFAuthorizeStatusSyncRequest request) {
            WMPFHostStandIn host = host();
            // The code is an empty string until a login has happened.
            return new WMPFAuthorizeStatusSyncResponse(host.loggedIn, host.loggedIn ? host.oauthCode : "", host.openId());
        }
    }

    public static class LoginByWeChatAuto extends Task<WMPFLoginByWeChatAutoRequest, WMPFLoginByWeChatAutoResponse> {
        @Override
        public WMPFLoginByWeChatAutoResponse onInvoke(WMPFLoginByWeChatAutoRequest request) {
            WMPFLoginByWeChatAutoResponse response = new WMPFLoginByWeChatAutoResponse();
            if (host().activatedDevice == null) {
                response.setError(TaskError.NO_ACTIVATE);
            } else {
                response.setOauthCode(host().login());
            }
            return response;
        }
    }

    public static class StartApp extends Task<WMPFStartAppRequest, WMPFStartAppResponse> {
        @Override
        public WMPFStartAppResponse onInvoke(WMPFStartAppRequest request) {
            host().lastLaunch = request;
            host().launch(request.getParams().getAppId());
            return new WMPFStartAppResponse();
        }
    }

    public static class Preload extends Task<WMPFPreloadRequest, WMPFPreloadResponse> {
        @Override
        public WMPFPreloadResponse onInvoke(WMPFPreloadRequest request) {
            host().preloadedApps.add(request.getAppId());
            host().knownApps.add(request.getAppId());
            return new WMPFPreloadResponse();
        }
    }

    public static class WarmUpApp extends Task<WMPFWarmUpAppRequest, WMPFWarmUpAppResponse> {
        @Override
        public WMPFWarmUpAppResponse onInvoke(WMPFWarmUpAppRequest request) {
            String appId = request.getParams().getAppId();
            // A request without a float window size records an empty Point.
            host().warmedUpApps.put(appId, request.getFloatWindowSize() == null ? new Point() : request.getFloatWindowSize());
            host().knownApps.add(appId);
            return new WMPFWarmUpAppResponse();
        }
    }

    public static class LaunchByQRScanCode extends Task<WMPFLaunchByQRScanCodeRequest, WMPFLaunchByQRScanCodeResponse> {
        @Override
        public WMPFLaunchByQRScanCodeResponse onInvoke(WMPFLaunchByQRScanCodeRequest request) {
            host().scannedCodes.add(request.getQrCodeRawData());
            return new WMPFLaunchByQRScanCodeResponse();
        }
    }

    public static class StartFloatWindow extends Task<WMPFStartFloatWindowRequest, WMPFStartFloatWindowResponse> {
        @Override
        public WMPFStartFloatWindowResponse onInvoke(WMPFStartFloatWindowRequest request) {
            WMPFHostStandIn host = host();
            String appId = request.getParams().getAppId();
            WMPFStartFloatWindowResponse response = new WMPFStartFloatWindowResponse();
            synchronized (host.floatWindows) {
                // Tokens come from the map size plus one, so the first window gets 1 and the
                // second 2; no entry is removed here.
                int token = host.floatWindows.size() + 1;
                host.floatWindows.put(token, appId);
                response.setFloatWindowToken(token);
            }
            host.launch(appId);
            return response;
        }
    }

    public static class GetMiniProgramList extends Task<WMPFGetMiniProgramListRequest, WMPFGetMiniProgramListResponse> {
        @Override
        public WMPFGetMiniProgramListResponse onInvoke(WMPFGetMiniProgramListRequest request) {
            WMPFGetMiniProgramListResponse response = new WMPFGetMiniProgramListResponse();
            synchronized (host().knownApps) {
                response.setMiniProgramInfos(WMPFHostStandIn.items(host().knownApps));
            }
            return response;
        }
    }

    public static class GetMiniProgramRecentlyUsedList extends Task<WMPFGetMiniProgramRecentlyUsedListRequest, WMPFGetMiniProgramRecentlyUsedListResponse> {
        @Override
        public WMPFGetMiniProgramRecentlyUsedListResponse onInvoke(WMPFGetMiniProgramRecentlyUsedListRequest request) {
            WMPFGetMiniProgramRecentlyUsedListResponse response = new WMPFGetMiniProgramRecentlyUsedListResponse();
            synchronized (host().recentApps) {
                response.setMiniProgramInfos(WMPFHostStandIn.items(host().recentApps));
            }
            return response;
        }
    }

    public static class RegisterEventHandler extends IPCInvokerTask_RegisterEventHandler {
        @Override
        public WMPFRegisterEventHandlerResponse onInvoke(WMPFRegisterEventHandlerRequest request) {
            // One client process per event name: a later registration of the same name replaces
            // the earlier one, and unregistering removes it whichever process asks.
            host().registeredEvents.put(request.getEventName(), request.getClientProcessName());
            return new WMPFRegisterEventHandlerResponse();
        }

        @Override
        public Class<WMPFRegisterEventHandlerResponse> getRespClass() {
            return WMPFRegisterEventHandlerResponse.class;
        }
    }

    public static class UnregisterEventHandler extends IPCInvokerTask_UnregisterEventHandler {
        @Override
        public WMPFUnregisterEventHandlerResponse onInvoke(WMPFUnregisterEventHandlerRequest request) {
            host().registeredEvents.remove(request.getEventName());
            return new WMPFUnregisterEventHandlerResponse();
        }

        @Override
        public Class<WMPFUnregisterEventHandlerResponse> getRespClass() {
            return WMPFUnregisterEventHandlerResponse.class;
        }
    }

    public static class GetAllSetting extends Task<WMPFGetAllSettingRequest, WMPFGetAllSettingResponse> {
        @Override
        public WMPFGetAllSettingResponse onInvoke(WMPFGetAllSettingRequest request) {
            WMPFGetAllSettingResponse response = new WMPFGetAllSettingResponse();
            synchronized (host().settings) {
                response.setSettingItems(host().settings.values().toArray(new WMPFSettingItem[0]));
            }
            return response;
        }
    }

    public static class SetSetting extends Task<WMPFSetSettingRequest, WMPFSetSettingResponse> {
        @Override
        public WMPFSetSettingResponse onInvoke(WMPFSetSettingRequest request) {
            WMPFSetSettingResponse response = new WMPFSetSettingResponse();
            WMPFSettingItem item = host().settings.get(request.getKey());
            // Only keys already in settings are accepted, which here are the two scale settings
            // the host adds when built; any other key gives NOT_SUPPORT.
            if (item == null) {
                response.setError(TaskError.NOT_SUPPORT);
            } else {
                item.callOnSet(request.getValue());
            }
            return response;
        }
    }

    public static class SetZoom extends Task<WMPFSetZoomRequest, WMPFSetZoomResponse> {
        @Override
        public WMPFSetZoomResponse onInvoke(WMPFSetZoomRequest request) {
            host().zoom = request.getZoom();
            return new WMPFSetZoomResponse();
        }
    }

    public static class SetWindowRatio extends Task<WMPFSetWindowRatioRequest, WMPFSetWindowRatioResponse> {
        @Override
        public WMPFSetWindowRatioResponse onInvoke(WMPFSetWindowRatioRequest request) {
            host().windowRatio = request.getWindowRatio();
            return new WMPFSetWindowRatioResponse();
        }
    }

    public static class SetUpCloseType extends Task<WMPFSetUpCloseTypeRequest, WMPFSetUpCloseTypeResponse> {
        @Override
        public WMPFSetUpCloseTypeResponse onInvoke(WMPFSetUpCloseTypeRequest request) {
            host().closeActionType = request.getType();
            return new WMPFSetUpCloseTypeResponse();
        }
    }

    public static class SetUpReloadType extends Task<WMPFSetUpReloadTypeRequest, WMPFSetUpReloadTypeResponse> {
        @Override
        public WMPFSetUpReloadTypeResponse onInvoke(WMPFSetUpReloadTypeRequest request) {
            host().reloadActionType = request.getType();
            return new WMPFSetUpReloadTypeResponse();
        }
    }

    public static class SetConfig extends Task<WMPFSetConfigRequest, WMPFSetConfigResponse> {
        @Override
        public WMPFSetConfigResponse onInvoke(WMPFSetConfigRequest request) {
            host().keyboardControl = request.isEnableKeyboardControl();
            return new WMPFSetConfigResponse();
        }
    }

    public static class MusicCtrl extends Task<WMPFMusicCtrlRequest, WMPFMusicCtrlResponse> {
        @Override
        public WMPFMusicCtrlResponse onInvoke(WMPFMusicCtrlRequest request) {
            // The answer is false when the playlist is empty.
            return new WMPFMusicCtrlResponse(host().musicCommand(request.getCommand(), request.getPosition()));
        }
    }

    public static class GetPlayingMusicMetadata extends Task<WMPFGetPlayingMusicMetadataRequest, WMPFGetPlayingMusicMetadataResponse> {
        @Override
        public WMPFGetPlayingMusicMetadataResponse onInvoke(WMPFGetPlayingMusicMetadataRequest request) {
            WMPFHostStandIn host = host();
            // Locks the host as musicCommand does, so status and metadata come from one state.
            synchronized (host) {
                return new WMPFGetPlayingMusicMetadataResponse(host.musicMetadata(), host.musicStatus == WMPFMusicMetadata.STATUS_PLAYING);
            }
        }
    }

    public static class ShowBackgroundMusicManageUI extends Task<WMPFShowBackgroundMusicManageUIRequest, WMPFShowBackgroundMusicManageUIResponse> {
        @Override
        public WMPFShowBackgroundMusicManageUIResponse onInvoke(WMPFShowBackgroundMusicManageUIRequest request) {
            host().musicManageUiShown++;
            return new WMPFShowBackgroundMusicManageUIResponse();
        }
    }

    public static class GetDrivingStatus extends Task<WMPFGetDrivingStatusRequest, WMPFGetDrivingStatusResponse> {
        @Override
        public WMPFGetDrivingStatusResponse onInvoke(WMPFGetDrivingStatusRequest request) {
            return new WMPFGetDrivingStatusResponse(host().drivingStatus);
        }
    }

    public static class SetDrivingStatus extends Task<WMPFSetDrivingStatusRequest, WMPFSetDrivingStatusResponse> {
        @Override
        public WMPFSetDrivingStatusResponse onInvoke(WMPFSetDrivingStatusRequest request) {
            host().drivingStatus = request.getDrivingStatus();
            return new WMPFSetDrivingStatusResponse();
        }
    }

    public static class SendChargerConnected extends Task<WMPFSendChargerConnectedRequest, WMPFSendChargerConnectedResponse> {
        @Override
        public WMPFSendChargerConnectedResponse onInvoke(WMPFSendChargerConnectedRequest request) {
            host().charger = request.getInfo();
            return new WMPFSendChargerConnectedResponse();
        }
    }

    public static class SendChargerDisconnected extends Task<WMPFSendChargerDisconnectedRequest, WMPFSendChargerDisconnectedResponse> {
        @Override
        public WMPFSendChargerDisconnectedResponse onInvoke(WMPFSendChargerDisconnectedRequest request) {
            host().charger = null;
            return new WMPFSendChargerDisconnectedResponse();
        }
    }

    public static class Suicide extends Task<WMPFSuicideRequest, WMPFSuicideResponse> {
        @Override
        public WMPFSuicideResponse onInvoke(WMPFSuicideRequest request) {
            // The answer is empty; the stop happens in the callback hook registered above.
            return new WMPFSuicideResponse();
        }
    }

    public static class GetMiniProgramDeviceInfo extends Task<WMPFGetMiniProgramDeviceInfoRequest, WMPFGetMiniProgramDeviceInfoResponse> {
        @Override
        public WMPFGetMiniProgramDeviceInfoResponse onInvoke(WMPFGetMiniProgramDeviceInfoRequest request) {
            return new WMPFGetMiniProgramDeviceInfoResponse(host().deviceModelId, host().deviceSn);
        }
    }
}
