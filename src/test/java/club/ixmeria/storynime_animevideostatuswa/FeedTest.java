/*
 * Robolectric tests of the feed pages, plus helpers that other tests reuse. open builds and idles
 * a page, text reads a row's view, next drives the ad dialog through to the next page, and
 * assertBackCloses checks a section's last page. In these tests the ad ends in a no-fill error, so
 * next relies on that error to dismiss the dialog and start the following page.
 */
package club.ixmeria.storynime_animevideostatuswa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The feed pages list their videos and lead on, through the ad, to the next page. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    static <T extends Activity> ActivityController<T> open(Class<T> page) {
        ActivityController<T> controller = Robolectric.buildActivity(page).setup();
        // setup() runs create through resume, but posted work, such as the first layout and
        // playVideo's global-layout listener, runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static String text(Activity page, int position, int id) {
        RecyclerView list = page.findViewById(R.id.exo_plus_rcr);
        // The row must be laid out for findViewHolderForAdapterPosition to find it; ShopTest.title
        // scrolls there first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /** Taps Next and lets the ad answer: the dialog shows, then the no-fill error takes over. */
    static Intent next(Activity page) {
        page.findViewById(R.id.next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("LOAD AD!", shadowOf(dialog).getTitle().toString());
        // Idling delivers the ad's load result; after that the dialog must be gone and the next
        // page must have started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shadowOf(page).getNextStartedActivity();
    }

    static void assertBackCloses(Class<? extends Activity> lastPage) {
        Activity page = open(lastPage).get();
        // On a section's last page the Next button reads BACK and finishes the page instead of
        // starting another.
        Button back = page.findViewById(R.id.next);
        assertEquals("BACK", back.getText().toString());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void animeFeedListsVideosAndLeadsOn() {
        Activity page = open(status_anime1.class).get();
        assertEquals("  #anime  ", text(page, 0, R.id.tvTitle));
        assertEquals("@sample_channel", text(page, 0, R.id.tvUserHandle));
        assertEquals(status_anime2.class.getName(), next(page).getComponent().getClassName());

        assertBackCloses(status_anime18.class);
    }

    @Test
    public void updateFeedListsVideosAndLeadsOn() {
        Activity page = open(status_update7.class).get();
        assertEquals("  #status_update  ", text(page, 0, R.id.tvTitle));
        assertEquals("@status_channel", text(page, 0, R.id.tvUserHandle));
        assertEquals(status_update8.class.getName(), next(page).getComponent().getClassName());
        assertTrue(page.isFinishing());

        assertBackCloses(status_update8.class);
    }

    /** Every page whose Next passes through an interstitial. */
    static final Class<?>[] AD_PAGES = {status_anime1.class, status_anime2.class,
            status_anime3.class, status_anime4.class, status_anime5.class, status_anime6.class,
            status_anime7.class, status_anime8.class, status_anime9.class, status_anime10.class,
            status_anime11.class, status_anime12.class, status_anime13.class, status_anime14.class,
            status_anime15.class, status_anime16.class, status_anime17.class, status_update1.class,
            status_update2.class, status_update3.class, status_update4.class, status_update5.class,
            status_update6.class, status_update7.class};

    @Test
    public void adErrorWhilePausedClosesTheDialogAndNextLeadsOnOnceResumed() {
        // Runs the same pause scenario on each listed page in turn, naming the page in failure
        // messages.
        for (Class<?> pageClass : AD_PAGES) {
            ActivityController<? extends Activity> controller =
                    open(pageClass.asSubclass(Activity.class));
            Activity page = controller.get();
            page.findViewById(R.id.next).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Pauses while the ad is loading, then idles: the error must close the dialog but
            // start nothing while the page is paused.
            controller.pause();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pageClass.getSimpleName(), dialog.isShowing());
            assertNull(shadowOf(page).getNextStartedActivity());

            // After resume, a fresh tap of Next must still reach the next page, so the ad flow has
            // to be restartable.
            controller.resume();
            assertNotNull(pageClass.getSimpleName(), next(page));
            // Destroying each page before the next iteration keeps its player and dialog out of
            // the following page's checks.
            controller.pause().stop().destroy();
        }
    }
}
