/*
 * Checks WMPFMusicController on its own executor. Commands are submitted to the executor rather
 * than run at once, so the test waits on it before reading the host. Every listener hears each
 * play state the host reports. Host states 1 to 6 map to statuses and other numbers are dropped.
 * The controller keeps one host subscription however many listeners it holds, and release ends it.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.api.WMPFMusicController.WMPFMusicPlayStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class WMPFMusicControllerTest extends HostTestSupport {

    /**
     * Shared by the controller and awaitCommands, so the wait is queued behind the controller's
     * commands.
     */
    private final WMPFClientDefaultExecutor executor = new WMPFClientDefaultExecutor();

    /** The executor runs one call at a time, so this returns after every command submitted before. */
    private void awaitCommands() throws Exception {
        executor.submit(() -> null).get();
    }

    @Test
    public void commandsRunOnTheExecutorAndTheListenerGetsEveryState() throws Exception {
        host.setPlaylist("wx1", "first", "second");
        WMPFMusicController controller = new WMPFMusicController(executor);
        List<WMPFMusicPlayStatus> statuses = new ArrayList<>();
        controller.addMusicPlayStatusListener(new WMPFMusicController.WMPFMusicStatusChangedListener() {
            @Override
            public void onChanged(WMPFMusicPlayStatus status) {
                // Removes itself while the ON_COMPLETE dispatch is running; the other listener
                // still receives that status and ON_ERROR after it.
                if (status == WMPFMusicPlayStatus.ON_COMPLETE) {
                    controller.removeMusicPlayStatusListener(this);
                }
            }
        });
        controller.addMusicPlayStatusListener(statuses::add);

        controller.play();
        controller.seek(7);
        awaitCommands();
        assertTrue(call(controller::isPlaying));
        assertEquals(7, call(controller::getPlayingMetadata).getCurrentPosition());
        controller.next();
        controller.pause();
        controller.playOrPause();
        controller.previous();
        controller.stop();
        awaitCommands();
        assertFalse(call(controller::isPlaying));
        // next went from first to second and previous back to first, and stop keeps that title.
        assertEquals("first", call(controller::getPlayingMetadata).getTitle());

        // States 1 to 6 give ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_COMPLETE and ON_ERROR, the
        // last six expected entries. The first six come from the commands, where seek adds none.
        for (int state = 1; state <= 6; state++) {
            host.notifyMusicState(state);
        }

        assertEquals(List.of(WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_PAUSE,
                WMPFMusicPlayStatus.ON_RESUME, WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_STOP,
                WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_RESUME, WMPFMusicPlayStatus.ON_PAUSE,
                WMPFMusicPlayStatus.ON_STOP, WMPFMusicPlayStatus.ON_COMPLETE, WMPFMusicPlayStatus.ON_ERROR), statuses);
        controller.release();
    }

    @Test
    public void anUnknownStateReachesNoListener() {
        WMPFMusicController controller = new WMPFMusicController(executor);
        List<WMPFMusicPlayStatus> statuses = new ArrayList<>();
        controller.addMusicPlayStatusListener(statuses::add);

        // Values outside 1 to 6 produce no status.
        host.notifyMusicState(7);
        host.notifyMusicState(0);

        assertEquals(List.of(), statuses);
        controller.release();
    }

    @Test
    public void releaseUnsubscribes() {
        WMPFMusicController controller = new WMPFMusicController(executor);
        List<WMPFMusicPlayStatus> statuses = new ArrayList<>();
        controller.addMusicPlayStatusListener(statuses::add);
        // Two listeners, yet the host counts a single subscriber for the controller.
        controller.addMusicPlayStatusListener(statuses::add);
        assertEquals(1, host.musicSubscriberCount());

        controller.release();
        // After release the host has no subscriber, so this state reaches neither listener.
        host.notifyMusicState(1);

        assertEquals(0, host.musicSubscriberCount());
        assertEquals(List.of(), statuses);
    }
}
