/*
 * Robolectric test of the download path end to end. It taps the first feed row's download button,
 * checks that DownloadPage is the started activity, then builds DownloadPage from that same intent
 * and taps its button. The shadow DownloadManager records the enqueued request instead of
 * downloading it, so the test can read back its URI, destination and title.
 */
package club.ixmeria.storynime_animevideostatuswa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** An item's DOWNLOAD opens DownloadPage, which downloads that item's video. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadsTheChosenVideo() {
        Activity feed = FeedTest.open(status_anime1.class).get();
        RecyclerView list = feed.findViewById(R.id.exo_plus_rcr);
        // Position 0 is laid out because FeedTest.open idles the main looper after setup.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        Intent toDownload = shadowOf(feed).getNextStartedActivity();
        assertEquals(DownloadPage.class.getName(), toDownload.getComponent().getClassName());

        // Reusing the captured intent carries over the extras the row put there, so the title and
        // URL checked below come from the feed item.
        Activity page = Robolectric.buildActivity(DownloadPage.class, toDownload).setup().get();
        assertEquals("  #anime  ", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        page.findViewById(R.id.download).performClick();

        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(downloads.getRequest(0));
        assertEquals("http://media.example/vidotaku/my_status_anime_114.mp4",
                request.getUri().toString());
        // Only the suffix is checked, because the absolute path of the public Downloads directory
        // depends on the test environment.
        assertTrue(request.getDestination().getPath().endsWith("/Download/my_status_anime_114.mp4"));
        assertEquals("  #anime  ", request.getTitle().toString());
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
    }
}
