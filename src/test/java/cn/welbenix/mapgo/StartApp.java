package cn.welbenix.mapgo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (README): the backend stand-in, then the app from its launcher intent; the splash runs
 * its course, and the screen it lands on is printed (activity and visible texts) and saved as start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        try {
            AppDriver.answerPermissions(AppDriver.launch(), true);
            Activity screen = AppDriver.run(Duration.ofSeconds(8));
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts: " + AppDriver.visibleTexts(screen));
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: start.png");
        } finally {
            backend.stop();
        }
    }
}
