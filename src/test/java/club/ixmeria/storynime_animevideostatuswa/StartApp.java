/*
 * Gets the launcher activity from LauncherTest, draws its decor view into an ARGB bitmap and
 * writes that bitmap as a PNG, so the screen is only captured after the activity's window has been
 * laid out.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app (README: mvn -B test -Dtest=StartApp): Robolectric launches the manifest's
 * launcher activity and its screen is saved to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity launcher = LauncherTest.startLauncher();
        View screen = launcher.getWindow().getDecorView();
        // The size comes from the decor view's laid-out width and height, so a zero size makes
        // createBitmap throw instead of saving an empty image.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist;
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream png = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Started " + launcher.getClass().getName() + "; its screen: target/launcher.png");
    }
}
