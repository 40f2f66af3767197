package cn.welbenix.mapgo.view.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.utils.PollUtil;
import cn.welbenix.mapgo.view.activity.MainActivity;


/**
 * The app reports where the phone is (PollUtil, from the device's location), and the
 * nearby-people list shows the other users who did, with their distance.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopBackend() {
        PollUtil.stopLocation();
        backend.stop();
    }

    /** The phone is at that place, and the app reports it for the user logged in. */
    private static void reportPlace(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        PollUtil.startLocation(RuntimeEnvironment.getApplication());
        AppDriver.waitFor(() -> String.valueOf(latitude).equals(BaseConfig.getLatitude()));
        AppDriver.run(Duration.ofMillis(500));
        PollUtil.stopLocation();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void nearbyListShowsWhoReportedTheirPlaceWithTheDistance() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000002");
        reportPlace(30.2741, 120.1551);

        AppDriver.switchTo("13800000001");
        reportPlace(30.2841, 120.1551);

        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PeopleFragment.newInstance()).commitNow();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("1.1km"));
        assertTrue(AppDriver.visibleTexts(main).contains("阿杰"));
        // His age tag shows his birth years' label (born in 1993), and his sex mark stands out on it.
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(main)).contains("90后"));
        AppDriver.standsOut(main.findViewById(cn.welbenix.mapgo.R.id.iv_sex));
    }
}
