/*
 * Sends music playback commands to the host over IPC and passes playback state changes on to
 * registered listeners. Each command becomes a WMPFMusicCtrlRequest that submitCommand hands to
 * the executor, whose task calls invokeSync with MUSIC_CTRL_HANDLER and logs failures instead of
 * throwing. The first added listener turns on an async background-music notification, guarded by
 * an atomic flag. Its callback maps the integer state to WMPFMusicPlayStatus and calls each
 * listener in a snapshot of the list. release shuts the executor, turns the notification off and
 * drops all listeners, while the metadata queries run synchronously on the caller's thread and
 * throw WMPFApiException.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.IPCInvokerTask_NotifyBackgroundMusic;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class WMPFMusicController {
    private static final String TAG = "WMPFCli.MusicCtrl";
    /**
     * Runs every command off the caller's thread; release() releases it whether this class created
     * it or it was passed in.
     */
    private final WMPFClientDefaultExecutor executor;
    /**
     * Guarded by synchronizing on the list itself; being an ArrayList it keeps duplicates, so a
     * listener added twice is called twice per change and remove takes out one copy.
     */
    private final List<WMPFMusicStatusChangedListener> statusChangedListenerList = new ArrayList<>();
    /**
     * True while the notify=true subscription is active; getAndSet makes start and stop
     * idempotent, and the callback reads it to drop events that arrive after stop.
     */
    private final AtomicBoolean isListeningPlayStatusChange = new AtomicBoolean(false);

    public WMPFMusicController() {
        executor = new WMPFClientDefaultExecutor();
        init();
    }

    public WMPFMusicController(WMPFClientDefaultExecutor executor) {
        this.executor = executor;
        init();
    }

    private void init() {
    }

    public void play() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.PLAY);
        submitCommand(request);
    }

    public void pause() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.PAUSE);
        submitCommand(request);
    }

    /**
     * The position is put into the request unchanged; no range check is done here.
     */
    public void seek(int position) {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.SEEK, position);
        submitCommand(request);
    }

    public void previous() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.PREVIOUS);
        submitCommand(request);
    }

    public void stop() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.STOP);
        submitCommand(request);
    }

    public void playOrPause() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.PLAY_OR_PAUSE);
        submitCommand(request);
    }

    public void next() {
        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(Command.NEXT);
        submitCommand(request);
    }

    /**
     * Ends the subscription and empties the list under its lock, so a callback taking a snapshot
     * sees the list either before or after the clear.
     */
    public void release() {
        executor.release();
        stopListenPlayStatus();
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.clear();
        }
    }

    /**
     * Each add calls startListenPlayStatus, but only the first one while not listening sends a
     * request; removing listeners never turns the subscription off, only release does.
     */
    public void addMusicPlayStatusListener(WMPFMusicStatusChangedListener listener) {
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.add(listener);
            startListenPlayStatus();
        }
    }

    public void removeMusicPlayStatusListener(WMPFMusicStatusChangedListener listener) {
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.remove(listener);
        }
    }

    private void startListenPlayStatus() {
        // Only the caller that flips false to true sends the request; e.g. a second
        // addMusicPlayStatusListener finds true and returns here.
        if (isListeningPlayStatusChange.getAndSet(true)) {
            return;
        }

        WMPFNotifyBackgroundMusicRequest request = new WMPFNotifyBackgroundMusicRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.notify = true;

        WMPFIPCInvoker.invokeAsync(
                request,
                IPCInvokerTask_NotifyBackgroundMusic.class,
                new IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse>() {
                    @Override
                    public void onCallback(WMPFNotifyBackgroundMusicResponse wmpfNotifyBackgroundMusicResponse) {
                        // Drops null responses and any event that lands after stopListenPlayStatus
                        // has cleared the flag.
                        if (wmpfNotifyBackgroundMusicResponse == null
                                || !isListeningPlayStatusChange.get()) {
                            return;
                        }
                        // mapPlayStatus throws IllegalArgumentException for a state outside 1 to
                        // 6, and that exception is raised inside this callback.
                        WMPFMusicPlayStatus playStatus = mapPlayStatus(wmpfNotifyBackgroundMusicResponse.state);

                        // Listeners run over a snapshot, so one may add or remove listeners
                        // inside onChanged without changing the loop.
                        List<WMPFMusicStatusChangedListener> tmp;
                        synchronized (statusChangedListenerList) {
                            tmp = new ArrayList<>(statusChangedListenerList);
                        }
                        for (WMPFMusicStatusChangedListener listener : tmp) {
                            listener.onChanged(playStatus);
                        }

                    }
                }
        );
    }

    private void stopListenPlayStatus() {
        // Clearing the flag before sending notify=false lets callbacks already in flight see false
        // and skip their listeners.
        if (!isListeningPlayStatusChange.getAndSet(false)) {
            return;
        }

        WMPFNotifyBackgroundMusicRequest request = new WMPFNotifyBackgroundMusicRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.notify = false;

        WMPFIPCInvoker.invokeAsync(
                request,
                IPCInvokerTask_NotifyBackgroundMusic.class,
                new IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse>() {
                    @Override
                    public void onCallback(WMPFNotifyBackgroundMusicResponse wmpfNotifyBackgroundMusicResponse) {

                    }
                }
        );
    }

    /**
     * Maps 1 ON_START, 2 ON_RESUME, 3 ON_PAUSE, 4 ON_STOP, 5 ON_COMPLETE and 6 ON_ERROR; e.g. 3
     * gives ON_PAUSE, while 0 or 7 reach the default and throw.
     */
    private static WMPFMusicPlayStatus mapPlayStatus(int status) {
        WMPFMusicPlayStatus ret;
        switch (status) {
            case 1: {
                ret = WMPFMusicPlayStatus.ON_START;
                break;
            }
            case 2: {
                ret = WMPFMusicPlayStatus.ON_RESUME;
                break;
            }
            case 4: {
                ret = WMPFMusicPlayStatus.ON_STOP;
                break;
            }
            case 5: {
                ret = WMPFMusicPlayStatus.ON_COMPLETE;
                break;
            }
            case 3: {
                ret = WMPFMusicPlayStatus.ON_PAUSE;
                break;
            }
            case 6: {
                ret = WMPFMusicPlayStatus.ON_ERROR;
                break;
            }
            default:
                throw new IllegalArgumentException(String.format("not impl this status [%d]", status));
        }
        return ret;
    }

    /**
     * Fire and forget: the caller gets no result, and an unsuccessful response or WMPFApiException
     * is only logged with the command name.
     */
    private void submitCommand(final WMPFMusicCtrlRequest request) {
        executor.submit(
                new Callable<Void>() {
                    @Override
                    public Void call() {
                        WMPFSyncInvokeImplStub stub = WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER;
                        try {
                            WMPFMusicCtrlResponse resp = WMPFIPCInvoker.invokeSync(stub, request);
                            if (!resp.isSuccessful()) {
                                Log.e(TAG, "submitCommand "+ request.getCommand() + " fail");
                            }
                        } catch (WMPFApiException e) {
                            Log.e(TAG, "submitCommand "+ request.getCommand() + ": " + e.getMessage());
                        }
                        return null;
                    }
                }
        );
    }

    /**
     * Blocks the calling thread on invokeSync with GET_MUSIC_PLAY_DATA and lets WMPFApiException
     * propagate.
     */
    public WMPFMusicMetadata getPlayingMetadata() throws WMPFApiException {
        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        WMPFGetPlayingMusicMetadataResponse resp = WMPFIPCInvoker.invokeSync(WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA, request);
        return resp.getMusicData();
    }

    /**
     * Sends the same metadata request through the request's own call method rather than invokeSync
     * and returns only the response's playing flag.
     */
    public boolean isPlaying() throws WMPFApiException {
        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        WMPFGetPlayingMusicMetadataResponse resp = request.call();

        return resp.isPlaying();
    }

    public interface WMPFMusicStatusChangedListener {
        void onChanged(WMPFMusicPlayStatus status);
    }

    public enum WMPFMusicPlayStatus {
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_COMPLETE,
        ON_ERROR,
    }

    public enum Command {
        PLAY,
        PAUSE,
        PREVIOUS,
        NEXT,
        PLAY_OR_PAUSE,
        STOP,
        SEEK
    }
}
