/*
 * Checks that ShortVideoManager's draft state survives a simulated process restart. Each test
 * fills the singleton, saves it with saveCacheMsg, then calls relaunch, which drops the cached
 * instance so getInstance rebuilds it from what was saved. setUp initialises BaseConfig with the
 * application before the first getInstance, and its relaunch clears any instance left by an
 * earlier test.
 */
package com.example.social.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ShortVideoStatusHelper;

/**
 * A short video draft outlives the app: what cropping left is offered as an unfinished edit after
 * a relaunch, and a published draft is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoManagerTest {

    @Before
    public void setUp() throws Exception {
        BaseConfig.init(RuntimeEnvironment.getApplication());
        relaunch();
    }

    /** A new process: the manager is built again from what was saved. */
    private static ShortVideoManager relaunch() throws Exception {
        // The static mInstance field is private, so reflection clears it; with it null, the next
        // getInstance builds a fresh manager rather than returning the one holding in-memory
        // values.
        Field instance = ShortVideoManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ShortVideoManager.getInstance();
    }

    private static void cropFinished() {
        ShortVideoManager manager = ShortVideoManager.getInstance();
        manager.setVideoStatue(2);
        manager.setVideoParam(new AliyunVideoParam.Builder().outputWidth(720).outputHeight(1280).build());
        manager.setCurrentVideoPath("/sdcard/crop/1.mp4");
        manager.setVideoTime(12000);
        manager.setCurrentProjectJsonPath("/sdcard/crop/1.json");
        // saveCacheMsg comes last so that every value set above is in the saved copy.
        manager.saveCacheMsg();
    }

    @Test
    public void croppedDraftIsAnUnfinishedEditAfterRelaunch() throws Exception {
        cropFinished();

        ShortVideoManager manager = relaunch();
        // The status 2 saved by cropFinished is read back through ShortVideoStatusHelper as 3.
        assertEquals(3, ShortVideoStatusHelper.getParam());
        assertEquals("/sdcard/crop/1.mp4", manager.getCurrentVideoPath());
        // The file name is the last segment of "/sdcard/crop/1.mp4", so "1.mp4".
        assertEquals("1.mp4", manager.getVideoFileName());
        assertEquals(12000, manager.getVideoTime());
        assertEquals("/sdcard/crop/1.json", manager.getCurrentProjectJsonPath());
        assertEquals(720, manager.getVideoParam().getOutputWidth());
        assertEquals(1280, manager.getVideoParam().getOutputHeight());
    }

    @Test
    public void publishedDraftIsGone() throws Exception {
        cropFinished();
        ShortVideoManager manager = ShortVideoManager.getInstance();
        manager.setVideoStatue(4);
        manager.setIntroduce("hello");
        manager.saveCacheMsg();
        // The crash flag is set after the save; the final assertion expects it false once the
        // cache is cleared and the manager relaunched.
        manager.setCrash(true);
        assertEquals("hello", relaunch().getIntroduce());

        // After clearPublishCacheMsg, the path and introduction come back null, yet the status 7
        // set afterwards is still read after the relaunch without another saveCacheMsg call.
        ShortVideoManager.getInstance().clearPublishCacheMsg();
        ShortVideoManager.getInstance().setVideoStatue(7);

        manager = relaunch();
        assertNull(manager.getCurrentVideoPath());
        assertNull(manager.getIntroduce());
        assertFalse(manager.isCrash());
        assertEquals(7, manager.getVideoStatue());
    }
}
