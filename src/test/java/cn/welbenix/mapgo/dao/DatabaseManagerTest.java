/*
 * Checks, in a Robolectric app with a plain Application, that DatabaseManager keeps one value per
 * key: user-info strings per key, one location per user id and a single background. Each kind is
 * written more than once and then read back, so the later write must be the one returned. The
 * opening null check only holds if the database holds no "token" entry when the test starts.
 */
package cn.welbenix.mapgo.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app keeps its settings, each user's last location and the chosen background in its local
 * database: a value stored again under the same key or for the same user replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /**
     * Only the user id and city vary between calls, so two writes for one user differ just by
     * city. For example, location(7, "杭州") stores user id "7".
     */
    private static LocationInfo location(long userId, String cityName) {
        LocationInfo info = new LocationInfo();
        info.setUserId(String.valueOf(userId));
        info.setCityName(cityName);
        info.setLatitude(30.27417);
        info.setLongitude(120.155165);
        return info;
    }

    @Test
    public void storedValuesReplaceOlderOnes() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());

        assertNull(db.getUserInfo("token"));
        db.setUserInfo("token", "first");
        db.setUserInfo("token", "second");
        db.setUserInfo("alias", "a1");
        assertEquals("second", db.getUserInfo("token").getValue());
        assertEquals("a1", db.getUserInfo("alias").getValue());

        // User 8 is written between the two writes for user 7, so the reads show replacement per
        // user, not just the newest row winning.
        db.setLocation(location(7, "杭州"));
        db.setLocation(location(8, "上海"));
        db.setLocation(location(7, "宁波"));
        assertEquals("宁波", db.getLocation(7).getCityName());
        // A delta of 0 asks for the exact stored double, since every location gets the same
        // latitude constant.
        assertEquals(30.27417, db.getLocation(7).getLatitude(), 0);
        assertEquals("上海", db.getLocation(8).getCityName());

        // backGround acts as the setter here: after two calls, getBackGround must return the
        // second name.
        db.backGround("bg-1.png");
        db.backGround("bg-2.png");
        assertEquals("bg-2.png", db.getBackGround().getBackGround());
    }
}
