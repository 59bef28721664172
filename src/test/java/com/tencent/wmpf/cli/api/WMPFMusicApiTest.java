/*
 * Drives WMPFMusicApi against a host playlist. Playback commands change what getPlayingMetadata
 * and isPlaying report. A registered status listener receives the host's play states until it is
 * unregistered. Every call goes through the worker thread.
 */
package com.tencent.wmpf.cli.api;

import static com.tencent.wmpf.WorkerThread.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.HostTestSupport;
import com.tencent.wmpf.cli.event.AbstractOnMusicStatusEventListener;
import com.tencent.wmpf.cli.event.WMPFMusicStatusData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFMusicApiTest extends HostTestSupport {

    @Test
    public void commandsChangeWhatIsPlaying() throws Exception {
        activate();
        WMPFMusicApi music = WMPF.getInstance().getMusicApi();
        // Nothing is playing before a playlist is set, so the metadata is null.
        assertNull(call(music::getPlayingMetadata));
        // Sets app wx1's playlist; play starts at its first title.
        host.setPlaylist("wx1", "first", "second", "third");

        call(() -> { music.play(); return null; });
        assertTrue(call(music::isPlaying));
        call(() -> { music.seek(42); return null; });
        WMPFMusicMetadata playing = call(music::getPlayingMetadata);
        assertEquals("first", playing.getTitle());
        assertEquals("wx1", playing.getAppId());
        assertEquals(42, playing.getCurrentPosition());
        assertEquals(WMPFMusicMetadata.STATUS_PLAYING, playing.getStatus());

        call(() -> { music.pause(); return null; });
        assertFalse(call(music::isPlaying));
        assertEquals(WMPFMusicMetadata.STATUS_PAUSED, call(music::getPlayingMetadata).getStatus());
        // From paused, playOrPause resumes.
        call(() -> { music.playOrPause(); return null; });
        assertTrue(call(music::isPlaying));

        call(() -> { music.next(); return null; });
        assertEquals("second", call(music::getPlayingMetadata).getTitle());
        // next moved first to second. The first previous goes back to first, and the second wraps
        // to the last title, third.
        call(() -> { music.previous(); return null; });
        call(() -> { music.previous(); return null; });
        assertEquals("third", call(music::getPlayingMetadata).getTitle());

        call(() -> { music.stop(); return null; });
        assertFalse(call(music::isPlaying));
        call(() -> { music.showManageUI(); return null; });
        // Counts the host's manage-UI requests; one call gives 1.
        assertEquals(1, host.musicManageUiShown);
    }

    @Test
    public void statusListenerGetsTheHostStatusUntilUnregistered() throws Exception {
        activate();
        WMPFMusicApi music = WMPF.getInstance().getMusicApi();
        host.setPlaylist("wx1", "first");
        List<WMPFMusicController.WMPFMusicPlayStatus> statuses = new ArrayList<>();
        AbstractOnMusicStatusEventListener listener = new AbstractOnMusicStatusEventListener() {
            @Override
            public void onInvoke(WMPFMusicStatusData data) {
                statuses.add(data.getStatus());
            }
        };
        call(() -> { music.registerMusicPlayStatusListener(listener); return null; });

        // Play, pause, play yield ON_START, ON_PAUSE, ON_RESUME: the second play resumes rather
        // than starts.
        call(() -> { music.play(); return null; });
        call(() -> { music.pause(); return null; });
        call(() -> { music.play(); return null; });
        // State 5 comes straight from the host and maps to ON_COMPLETE.
        host.notifyMusicState(5);
        call(() -> { music.unregisterMusicPlayStatusListener(listener); return null; });
        // Stopped after unregistering, so no ON_STOP reaches the list.
        call(() -> { music.stop(); return null; });

        assertEquals(List.of(WMPFMusicController.WMPFMusicPlayStatus.ON_START, WMPFMusicController.WMPFMusicPlayStatus.ON_PAUSE,
                WMPFMusicController.WMPFMusicPlayStatus.ON_RESUME, WMPFMusicController.WMPFMusicPlayStatus.ON_COMPLETE), statuses);
    }
}
