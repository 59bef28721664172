/*
 * Controls background music playback in WMPF and reports its state. The simple commands go through
 * operateMusic, which asserts activation and sends a WMPFMusicCtrlRequest with one Command, while
 * seek sends the same request type with a position. isPlaying and getPlayingMetadata each send a
 * fresh metadata request and read different parts of its response. Status listeners are registered
 * through the shared event hub.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.event.AbstractOnMusicStatusEventListener;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFShowBackgroundMusicManageUIRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFMusicApi {

    static WMPFMusicApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 播放音乐
     */
    public void play() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.PLAY);
    }

    /**
     * 暂停音乐
     */
    public void pause() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.PAUSE);
    }

    /**
     * 跳转到指定位置
     */
    public void seek(int position) throws WMPFApiException {
        // seek does not use operateMusic because its request also carries the target position,
        // which is passed through without a range check here.
        WMPFCliUtil.assertDeviceActivated();

        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(WMPFMusicController.Command.SEEK, position);
        request.call();
    }

    /**
     * 播放或暂停音乐
     */
    public void playOrPause() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.PLAY_OR_PAUSE);
    }

    /**
     * 播放前一条音乐
     */
    public void previous() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.PREVIOUS);
    }

    /**
     * 播放下一条音乐
     */
    public void next() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.NEXT);
    }

    /**
     * 停止音乐，退出播放
     */
    public void stop() throws WMPFApiException {
        operateMusic(WMPFMusicController.Command.STOP);
    }

    /**
     * 当前播放状态
     *
     * @return true 播放中，false 未播放
     */
    public boolean isPlaying() throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        // Each call sends its own metadata request, so calling isPlaying and then
        // getPlayingMetadata costs two round trips and may see different states.
        return request.call().isPlaying();
    }

    /**
     * Shared path for every command that takes no argument; callers choose only the Command value.
     */
    private void operateMusic(WMPFMusicController.Command cmd) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFMusicCtrlRequest request = new WMPFMusicCtrlRequest(cmd);
        request.call();
    }

    /**
     * 获取当前播放音乐的数据
     */
    public WMPFMusicMetadata getPlayingMetadata() throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        return request.call().getMusicData();
    }

    /**
     * 显示一个管理音乐播放状态的 UI
     */
    public void showManageUI() throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();

        WMPFShowBackgroundMusicManageUIRequest request = new WMPFShowBackgroundMusicManageUIRequest();
        request.call();
    }

    /**
     * 注册一个监听器以监听音乐播放状态改变事件
     *
     * @param listener 音乐播放状态监听器
     */
    public void registerMusicPlayStatusListener(AbstractOnMusicStatusEventListener listener) throws WMPFApiException {
        // Unlike the other methods, no activation assertion runs here; registration is handed
        // entirely to the hub's remote variant.
        WMPFClientEventHandlerHub.getInstance().registerEventHandlerRemote(listener);
    }

    /**
     * 注销一个音乐播放状态监听器
     *
     * @param listener 音乐播放状态监听器
     */
    public void unregisterMusicPlayStatusListener(AbstractOnMusicStatusEventListener listener) throws WMPFApiException {
        // Undoes registration through the hub's remote unregister call.
        WMPFClientEventHandlerHub.getInstance().unregisterEventHandlerRemote(listener);
    }

    /**
     * INSTANCE is created when getInstance first uses Holder.
     */
    static class Holder {
        static WMPFMusicApi INSTANCE = new WMPFMusicApi();
    }
}
