/*
 * Checks the launcher that the manifest declares rather than one named by class. startLauncher
 * resolves the launch intent through the package manager and starts that activity, and the test
 * then clicks each grid card in turn, checking its label and the page it starts.
 */
package club.ixmeria.storynime_animevideostatuswa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher that the manifest names shows three cards, each opening its section. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Starts the activity that the manifest names as launcher, found through the package manager. */
    static Activity startLauncher() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idled so that the GridView lays out its children; getChildAt below sees only laid-out
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cardsOpenTheirSections() throws Exception {
        Activity launcher = startLauncher();
        GridView grid = launcher.findViewById(R.id.gridview);
        String[] labels = {"Status Anime", "Status Update", "Kaos Otaku"};
        Class<?>[] pages = {status_anime1.class, status_update1.class, otaku_thsirt1.class};
        // All three cards must be laid out on screen, since getChildAt counts only the views laid
        // out.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.texticon);
            assertEquals(labels[i], label.getText().toString());
            // performItemClick calls the grid's listener with position i, and
            // getNextStartedActivity consumes each intent as it is read, so every iteration sees
            // only its own click.
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }
}
