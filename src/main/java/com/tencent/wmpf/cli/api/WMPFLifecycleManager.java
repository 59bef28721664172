/*
 * Keeps one process-wide list of WMPF lifecycle listeners and passes events to them from three
 * sources: lifecycle events pushed through the client event hub, the WMPF service process dying,
 * and the IPC link to it reconnecting. Adding the first listener triggers init, which asserts
 * activation, wakes WMPF, hooks the IPC death and reconnect listeners, asks the device to send
 * LIFE_CYCLE events and registers a hub handler. Removing the last listener unhooks the two IPC
 * listeners. Every dispatch copies the list under its lock and calls listeners outside it.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.IRemoteProcDied;
import com.tencent.mm.ipcinvoker.IRemoteServiceReconnect;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.event.AbstractWMPFLifecycleEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.ArrayList;
import java.util.List;

public final class WMPFLifecycleManager {

    private static final String TAG = "WMPFCli.Lifecycle";

    /**
     * Guarded by its own monitor, which add and remove also hold, so init and cleanup run under
     * it. Duplicates are kept, so a listener added twice is called twice per event.
     */
    private final List<WMPFLifecycleListener> lifecycleListeners;
    /**
     * Created once per manager so that the same instances are passed to IPCInvoker on add and on
     * remove.
     */
    private final RemoteProcDied remoteProcDiedListener;
    private final RemoteReconnected remoteReconnectedListener;

    private WMPFLifecycleManager() {
        lifecycleListeners = new ArrayList<>();
        remoteProcDiedListener = new RemoteProcDied();
        remoteReconnectedListener = new RemoteReconnected();
    }

    public static WMPFLifecycleManager getInstance() {
        return LifecycleManagerHolder.lifecycleManager;
    }

    /**
     * 注册 WMPF 生命周期回调
     *
     * @throws WMPFApiException -
     */
    public void addWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) throws WMPFApiException {
        // init runs only on the change from zero listeners to one, while the lock is held. If it
        // throws, the listener is not added and the list stays empty, so the next call retries
        // init.
        synchronized (lifecycleListeners) {
            if (lifecycleListeners.isEmpty()) {
                init();
            }
            lifecycleListeners.add(lifecycleListener);
        }
    }

    private void init() throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        // 确保 WMPF 已被启动
        WMPFDeviceApi.getInstance().wakeupWMPFIfNeed();

        IPCInvoker.addRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.addRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);

        // 通知设备注册 lifecycle 事件
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE.name());
        request.call();

        WMPFClientEventHandlerHub.getInstance().registerEventHandler(
                new AbstractWMPFLifecycleEventHandler() {
                    @Override
                    public void onInvoke(WMPFLifecycleData lifecycleData, IPCInvokeCallback<IPCVoid> callback) {
                        WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum = lifecycleData.getLifecycleEnum();
                        WMPFLifecycleManager.this.notify(lifecycleData.getAppId(), lifecycleEnum);
                        // The IPC reply is sent only after every listener has returned from
                        // notify.
                        callback.onCallback(IPCVoid.VOID);
                    }
                }
        );
    }

    private void notify(String appId, WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum) {
        List<WMPFLifecycleListener> tmp;
        synchronized (lifecycleListeners) {
            // The snapshot is taken under the lock so that callbacks run without holding it. A
            // listener may add or remove listeners during its callback without changing this loop.
            tmp = new ArrayList<>(lifecycleListeners);
        }
        for (WMPFLifecycleListener lifecycleListener : tmp) {
            // Maps each event to one callback. LOGIN and LOGOUT carry no app id, and the other
            // five pass appId through. Any value not listed here is ignored.
            switch (lifecycleEnum) {
                case LOGIN: {
                    lifecycleListener.onWMPFLogin();
                    break;
                }
                case LOGOUT: {
                    lifecycleListener.onWMPFLogout();
                    break;
                }
                case ENTER_MULTI_WINDOW_MODE: {
                    lifecycleListener.onMiniProgramEnterMultiWindowMode(appId);
                    break;
                }
                case EXIT_MULTI_WINDOW_MODE: {
                    lifecycleListener.onMiniProgramExitMultiWindowMode(appId);
                    break;
                }
                case FOREGROUND: {
                    lifecycleListener.onMiniProgramForeground(appId);
                    break;
                }
                case BACKGROUND: {
                    lifecycleListener.onMiniProgramBackground(appId);
                    break;
                }
                case DESTROY: {
                    lifecycleListener.onMiniProgramDestroy(appId);
                    break;
                }
            }
        }
    }

    /**
     * 移除 WMPF 生命周期回调
     */
    public void removeWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) {
        synchronized (lifecycleListeners) {
            // remove drops only the first equal entry. If the list is empty afterwards, including
            // when it was already empty, cleanup runs.
            lifecycleListeners.remove(lifecycleListener);
            if (lifecycleListeners.isEmpty()) {
                cleanup();
            }
        }
    }

    private void cleanup() {
        IPCInvoker.removeRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.removeRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);
    }

    /**
     * Runs when the IPC connection to the WMPF service process is set up again; each listener gets
     * onWMPFRestart.
     */
    private class RemoteReconnected implements IRemoteServiceReconnect {
        @Override
        public void onReconnect() {
            List<WMPFLifecycleListener> tmp;
            synchronized (lifecycleListeners) {
                tmp = new ArrayList<>(lifecycleListeners);
            }
            for (WMPFLifecycleListener lifecycleListener : tmp) {
                lifecycleListener.onWMPFRestart();
            }
        }
    }

    /**
     * Runs when the WMPF service process dies; each listener gets onWMPFFinish.
     */
    private class RemoteProcDied implements IRemoteProcDied {
        @Override
        public void onDied() {
            List<WMPFLifecycleListener> tmp;
            synchronized (lifecycleListeners) {
                tmp = new ArrayList<>(lifecycleListeners);
            }
            for (WMPFLifecycleListener lifecycleListener : tmp) {
                lifecycleListener.onWMPFFinish();
            }
        }
    }

    /**
     * The JVM creates the single instance when getInstance first touches this holder, and class
     * initialization keeps that creation to one thread.
     */
    private static final class LifecycleManagerHolder {
        static final WMPFLifecycleManager lifecycleManager = new WMPFLifecycleManager();
    }

}
