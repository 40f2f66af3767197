package cn.welbenix.video.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The video editor shows the length of a clip as minutes and seconds, two digits each.
 */
public class CommonUtilsTest {

    @Test
    public void secondsShowAsMinutesAndSeconds() {
        assertEquals("00:09", CommonUtils.changeSecondToMS(9));
        assertEquals("01:15", CommonUtils.changeSecondToMS(75));
        assertEquals("75:00", CommonUtils.changeSecondToMS(4500));
    }
}
