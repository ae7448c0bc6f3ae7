/*
 * Robolectric tests of exo_plus_rcr on status_anime1: which video the single player loads, where
 * its PlayerView sits, how mute toggles the volume, and how scrolling, pause and destroy affect
 * playback. The helpers read the player's current URI and cast a row's holder.
 */
package club.ixmeria.storynime_animevideostatuswa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The feed plays the video in view, mutes on demand, pauses and releases with the page. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    static String playing(exo_plus_rcr list) {
        // Reads back the URI that playVideo passed to MediaItem.fromUri.
        return list.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static viewholder_rcr holder(exo_plus_rcr list, int position) {
        return (viewholder_rcr) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void playsTheVideoInViewWithItsControls() {
        ActivityController<status_anime1> controller = FeedTest.open(status_anime1.class);
        exo_plus_rcr list = controller.get().findViewById(R.id.exo_plus_rcr);

        assertEquals("http://media.example/vidotaku/my_status_anime_114.mp4", playing(list));
        viewholder_rcr first = holder(list, 0);
        assertTrue(first.mediaContainer.getChildAt(0) instanceof PlayerView);
        // The spinner shows because the player is still in the buffering state at this point.
        assertEquals(View.VISIBLE, first.progressBar.getVisibility());

        first.volumeControl.performClick();
        assertEquals(0f, list.player.getVolume(), 0f);
        first.volumeControl.performClick();
        assertEquals(1f, list.player.getVolume(), 0f);

        // playVideo(true) targets the last item, position 14, which must be laid out for the call
        // to switch rows; that is why the test scrolls and idles first.
        list.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        list.playVideo(true);
        assertEquals("http://media.example/vidotaku/my_status_anime_15.mp4", playing(list));
        assertTrue(holder(list, 14).mediaContainer.getChildAt(0) instanceof PlayerView);

        controller.pause();
        // onPausePlayer only pauses, so the player still exists but playWhenReady is false.
        assertFalse(list.player.getPlayWhenReady());
        controller.stop().destroy();
        // destroy leads to releasePlayer, which sets the field to null.
        assertNull(list.player);
    }

    @Test
    public void whenScrollingStopsTheItemMostInViewPlays() {
        exo_plus_rcr list = FeedTest.open(status_anime1.class).get().findViewById(R.id.exo_plus_rcr);
        int itemHeight = list.getChildAt(0).getHeight();
        // Moves item 0 up by its height minus a third of the list, which leaves a third of the
        // list's height to item 0 and puts item 1 most in view; the smooth scroll ends idle, which
        // triggers playVideo(false).
        list.smoothScrollBy(0, itemHeight - list.getHeight() / 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("http://media.example/vidotaku/my_status_anime_2.mp4", playing(list));
        assertTrue(holder(list, 1).mediaContainer.getChildAt(0) instanceof PlayerView);
        // The old row got its cover back from resetVideoView.
        assertEquals(View.VISIBLE, holder(list, 0).mediaCoverImage.getVisibility());
    }
}
