package com.tencent.wmpf.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.wmpf.app.WMPFClientProvider;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPFMusicController;
import com.tencent.wmpf.cli.api.WMPFMusicMetadata;
import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.api.WMPFWakeUpInvokeActivityLauncher;
import com.tencent.wmpf.cli.event.WMPFClientEventData;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFMusicStatusData;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.WMPFVehicleChargeInfo;
import com.tencent.wmpf.cli.model.WMPFWakeUpResponse;
import com.tencent.wmpf.cli.model.WxaItem;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.task.IInvokeToken;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the host app, package com.tencent.wmpf, which is another program and is not rebuilt
 * here. Under Robolectric it installs that package and its running process, registers a task for
 * each request the library sends, and answers from the state that the requests set. It sends
 * events to the client for the names registered with it, records what reaches its provider,
 * answers a started wake-up activity, and can stop and start again.
 */
public final class WMPFHostStandIn {

    private static final String META_DATA_CLI_SDK_VERSION = "com.tencent.wmpf.BuildInfo.WMPF_CLI_SDK_VERSION";

    private static volatile WMPFHostStandIn current;

    private final Application app;
    private WMPFService service;
    public volatile boolean running;

    // device and account
    public volatile WMPFDevice activatedDevice;
    public volatile boolean loggedIn;
    public volatile String oauthCode;
    private int loginCount;

    // mini programs, in the order they were first seen
    public final Set<String> knownApps = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Launched apps, the most recent first. */
    public final List<String> recentApps = Collections.synchronizedList(new ArrayList<>());
    public final List<String> preloadedApps = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Point> warmedUpApps = new ConcurrentHashMap<>();
    public final List<String> closedApps = Collections.synchronizedList(new ArrayList<>());
    /** The raw QR data of each scan launch, null where the host scanned itself. */
    public final List<String> scannedCodes = Collections.synchronizedList(new ArrayList<>());
    public final Map<Integer, String> floatWindows = new ConcurrentHashMap<>();
    public volatile WMPFStartAppRequest lastLaunch;

    /** Event name to the client process that registered it. */
    public final Map<String, String> registeredEvents = new ConcurrentHashMap<>();

    public final Map<String, WMPFSettingItem> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile float zoom;
    public volatile float windowRatio;
    public volatile WMPFUiApi.WMPFCloseActionType closeActionType;
    public volatile WMPFUiApi.WMPFReloadActionType reloadActionType;
    public volatile boolean keyboardControl;
    public volatile JSONObject globalConfig;

    // music
    private volatile String musicAppId;
    private final List<String> playlist = Collections.synchronizedList(new ArrayList<>());
    private volatile int trackIndex;
    private volatile int musicPosition;
    volatile int musicStatus = WMPFMusicMetadata.STATUS_IDLE;
    public volatile int musicManageUiShown;
    /** Client package to its background music subscription. */
    final Map<String, IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse>> musicSubscribers = new ConcurrentHashMap<>();

    // vehicle and mini program device
    public volatile WMPFDrivingStatus drivingStatus = WMPFDrivingStatus.INACTIVE;
    public volatile WMPFVehicleChargeInfo charger;
    public volatile String deviceModelId;
    public volatile String deviceSn;

    /** Started wake-up activities not yet answered, the oldest first. */
    private final Queue<Intent> pendingWakeUps = new ArrayDeque<>();
    WMPFHostProvider provider;

    private WMPFHostStandIn(Application app) {
        this.app = app;
        addScaleSetting("configCapsuleScale");
        addScaleSetting("configCapsuleCompatModeScale");
    }

    static WMPFHostStandIn current() {
        return current;
    }

    /**
     * Installs the host package with its meta-data, registers its tasks and provider, and starts
     * it.
     */
    public static WMPFHostStandIn install(Application app, int cliSdkVersion) {
        WMPFHostStandIn host = new WMPFHostStandIn(app);
        current = host;

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = WMPFInfo.WMPF_APP_PACKAGE_NAME;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = WMPFInfo.WMPF_APP_PACKAGE_NAME;
        packageInfo.applicationInfo.metaData = new Bundle();
        packageInfo.applicationInfo.metaData.putInt(META_DATA_CLI_SDK_VERSION, cliSdkVersion);
        shadowOf(app.getPackageManager()).installPackage(packageInfo);

        WMPFHostTasks.register();
        host.provider = Robolectric.setupContentProvider(WMPFHostProvider.class,
                WMPFClientProvider.InvokeChannelConstants.Cli2WMPF.AUTHORITY);
        host.start();
        return host;
    }

    /**
     * Creates the host's service and its running process. A start after a stop tells the client's
     * reconnect listeners.
     */
    public synchronized void start() {
        if (running) {
            return;
        }
        service = new WMPFService();
        service.onCreate();
        running = true;
        setProcessRunning(true);
    }

    /**
     * Ends the host's service and its process, which tells the client's died listeners.
     */
    public synchronized void stop() {
        if (!running) {
            return;
        }
        running = false;
        setProcessRunning(false);
        service.onDestroy();
        musicSubscribers.clear();
    }

    private void setProcessRunning(boolean isRunning) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        if (isRunning) {
            processes.add(new ActivityManager.RunningAppProcessInfo(WMPFService.WMPF_SERVICE_PROCESS_NAME, 4242,
                    new String[]{WMPFInfo.WMPF_APP_PACKAGE_NAME}));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    /**
     * From now on a request must carry the invoke token that activation gave to its caller's uid.
     */
    public void requireInvokeTokens() {
        Map<Integer, String> tokens = new ConcurrentHashMap<>();
        WMPFInvokeToken.INSTANCE.initInvokeToken(new IInvokeToken() {
            @Override
            public String genPkgToken(String pkgName) {
                return "";
            }

            @Override
            public String consumePkgToken(String pkgToken) {
                return "";
            }

            @Override
            public String genInvokeToken(int clientPid) {
                String token = UUID.randomUUID().toString();
                tokens.put(clientPid, token);
                return token;
            }

            @Override
            public String getInvokeToken(int clientPid) {
                return tokens.get(clientPid);
            }

            @Override
            public void clearInvokeToken(int clientPid) {
                tokens.remove(clientPid);
            }

            @Override
            public boolean checkInvokeToken(String token, int clientPid) {
                return token != null && token.equals(tokens.get(clientPid));
            }
        });
    }

    /**
     * Sends an event to the client that registered its name.
     *
     * @return the client's answer, or null when no client registered the event
     */
    public Parcelable sendEvent(WMPFClientEventHandlerHub.WMPFClientEvent event, Parcelable data) {
        String clientProcess = registeredEvents.get(event.name());
        if (clientProcess == null) {
            return null;
        }
        AtomicReference<Parcelable> answer = new AtomicReference<>();
        IPCInvoker.invokeAsync(clientProcess, new WMPFClientEventData(event.name(), data),
                WMPFClientEventHandlerHub.WMPFClientReceiver.class, answer::set);
        return answer.get();
    }

    /**
     * Answers the oldest started activity of the host's wake-up activity, which also starts the
     * host. A launcher's start, which carries a result key, gets retCode back.
     *
     * @return the intent answered, or null when none was started
     */
    public synchronized Intent answerWakeUp(int retCode) {
        List<Intent> started = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (WMPFService.WMPF_WAKE_UP_ACTIVITY.equals(next.getComponent().getClassName())) {
                started.add(0, next);
            }
        }
        pendingWakeUps.addAll(started);
        Intent intent = pendingWakeUps.poll();
        if (intent == null) {
            return null;
        }
        start();
        if (intent.hasExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_RES_KEY)) {
            WMPFWakeUpInvokeActivityLauncher.sendResult(
                    intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PROCESS_NAME),
                    intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PACKAGE_NAME),
                    new WMPFWakeUpResponse(intent.getIntExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_RES_KEY, -1), retCode));
        }
        return intent;
    }

    /** What the client's provider inserted at callbackInvokeChannel. */
    public List<ContentValues> invokeChannelCallbacks() {
        return provider.callbacks;
    }

    /** What the client's provider inserted at notifyInvokeChannelEvent. */
    public List<ContentValues> invokeChannelEvents() {
        return provider.events;
    }

    // --- state the tasks change ---

    private void addScaleSetting(String key) {
        settings.put(key, WMPFSettingItem.createDoubleSetting(key, 1.0, 1.0, new double[]{0.8, 1.0, 1.2, 1.5},
                value -> settings.get(key).setValue(Double.toString(value))));
    }

    synchronized String login() {
        loggedIn = true;
        oauthCode = "code-" + activatedDevice.getDeviceId() + "-" + (++loginCount);
        return oauthCode;
    }

    public String openId() {
        return loggedIn ? "openid-" + activatedDevice.getHostAppId() + "-" + activatedDevice.getDeviceId() : "";
    }

    void launch(String appId) {
        knownApps.add(appId);
        synchronized (recentApps) {
            recentApps.remove(appId);
            recentApps.add(0, appId);
        }
    }

    static WxaItem[] items(Iterable<String> appIds) {
        List<WxaItem> items = new ArrayList<>();
        for (String appId : appIds) {
            WxaItem item = new WxaItem();
            item.appId = appId;
            items.add(item);
        }
        return items.toArray(new WxaItem[0]);
    }

    /**
     * Plays the given titles of a mini program in the background, from the first.
     */
    public void setPlaylist(String appId, String... titles) {
        musicAppId = appId;
        knownApps.add(appId);
        synchronized (playlist) {
            playlist.clear();
            Collections.addAll(playlist, titles);
        }
        trackIndex = 0;
        musicPosition = 0;
        musicStatus = WMPFMusicMetadata.STATUS_IDLE;
    }

    /**
     * @return false when there is nothing to play
     */
    synchronized boolean musicCommand(WMPFMusicController.Command command, int position) {
        if (playlist.isEmpty()) {
            return false;
        }
        switch (command) {
            case PLAY:
                play();
                break;
            case PAUSE:
                pause();
                break;
            case PLAY_OR_PAUSE:
                if (musicStatus == WMPFMusicMetadata.STATUS_PLAYING) {
                    pause();
                } else {
                    play();
                }
                break;
            case STOP:
                musicStatus = WMPFMusicMetadata.STATUS_IDLE;
                musicPosition = 0;
                notifyMusicState(4);
                break;
            case NEXT:
            case PREVIOUS:
                int step = command == WMPFMusicController.Command.NEXT ? 1 : playlist.size() - 1;
                trackIndex = (trackIndex + step) % playlist.size();
                musicPosition = 0;
                musicStatus = WMPFMusicMetadata.STATUS_IDLE;
                play();
                break;
            case SEEK:
                musicPosition = position;
                break;
        }
        return true;
    }

    private void play() {
        int state = musicStatus == WMPFMusicMetadata.STATUS_PAUSED ? 2 : 1;
        musicStatus = WMPFMusicMetadata.STATUS_PLAYING;
        notifyMusicState(state);
    }

    private void pause() {
        if (musicStatus == WMPFMusicMetadata.STATUS_PLAYING) {
            musicStatus = WMPFMusicMetadata.STATUS_PAUSED;
            notifyMusicState(3);
        }
    }

    /** Clients subscribed to the background music state. */
    public int musicSubscriberCount() {
        return musicSubscribers.size();
    }

    WMPFMusicMetadata musicMetadata() {
        if (playlist.isEmpty()) {
            return null;
        }
        return new WMPFMusicMetadata(musicStatus, musicAppId, playlist.get(trackIndex), null, musicPosition, 0, null);
    }

    /**
     * Tells the background music subscribers and the MUSIC_STATUS event of a play state: 1 start,
     * 2 resume, 3 pause, 4 stop, 5 complete, 6 error.
     */
    public void notifyMusicState(int state) {
        for (IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse> subscriber : musicSubscribers.values()) {
            WMPFNotifyBackgroundMusicResponse response = WMPFHostTasks.ok(new WMPFNotifyBackgroundMusicResponse());
            response.state = state;
            subscriber.onCallback(response);
        }
        WMPFMusicController.WMPFMusicPlayStatus[] statuses = WMPFMusicController.WMPFMusicPlayStatus.values();
        if (state >= 1 && state <= statuses.length) {
            sendEvent(WMPFClientEventHandlerHub.WMPFClientEvent.MUSIC_STATUS, new WMPFMusicStatusData(statuses[state - 1]));
        }
    }
}
