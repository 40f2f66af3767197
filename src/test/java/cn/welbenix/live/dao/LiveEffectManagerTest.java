/*
 * Writes two effect files into the cache: a zip holding a single movie.spec entry, and a
 * plain-text file. Each file, plus a path that never exists, is handed to LiveEffectManager
 * together with a listener that records the last success and counts failures. await pumps the main
 * looper until the expected number of callbacks has arrived.
 */
package cn.welbenix.live.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.opensource.svgaplayer.SVGADrawable;

import cn.welbenix.base.config.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A gift effect file that parses is handed on to play; one that does not is reported failed, so
 * the effect queue moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveEffectManagerTest {

    /**
     * Holds only the last drawable, so it counts as at most one callback in await.
     */
    private SVGADrawable played;
    private int failures;

    private final LiveEffectManager.SvgAnimatorPlayListener listener = new LiveEffectManager.SvgAnimatorPlayListener() {
        @Override
        public void onPlaySuccess(SVGADrawable videoItem) {
            played = videoItem;
        }

        @Override
        public void onPlayFailed() {
            failures++;
        }
    };

    /**
     * Tries at most 500 rounds of 10 ms, about 5 s. After one success, await(3) waits for two
     * failures, since the total must reach 3.
     */
    private void await(int callbacks) throws InterruptedException {
        for (int i = 0; i < 500 && (played != null ? 1 : 0) + failures < callbacks; i++) {
            Thread.sleep(10);
            // Callbacks posted to the main thread run only when its looper is idled.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void parsedEffectPlaysAndBrokenOneFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the config that the manager reads before any effect starts.
        BaseConfig.init(app);
        File good = new File(app.getCacheDir(), "car.svga");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(good))) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            // The spec declares 60 frames at 20 fps on a 750×1334 view box; the 60 is checked
            // after parsing.
            zip.write("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":1334},\"fps\":20,\"frames\":60}}".getBytes("UTF-8"));
            zip.closeEntry();
        }
        File broken = new File(app.getCacheDir(), "broken.svga");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an animation".getBytes("UTF-8"));
        }

        LiveEffectManager.get().startSvgAnimator(app, 1, good.getAbsolutePath(), "car", listener);
        await(1);
        assertNotNull(played);
        assertEquals(60, played.getVideoItem().getFrames());

        LiveEffectManager.get().startSvgAnimator(app, 1, broken.getAbsolutePath(), "broken", listener);
        // This path is never created, so the call must fail like the broken file.
        LiveEffectManager.get().startSvgAnimator(app, 1, new File(app.getCacheDir(), "missing.svga").getAbsolutePath(), "missing", listener);
        await(3);
        // The broken file and the missing one fail once each.
        assertEquals(2, failures);
    }
}
