package cn.welbenix.mapgo.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomListActivity;
import cn.welbenix.mapgo.vm.list.RadioItemListVM;

/** Job F29: join a chat room, see the host's seat, and queue for a mic seat. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void joinsAChatRoomAndQueuesForASeatOnce() throws Exception {
        ((MainActivity) AppDriver.startLoggedIn("13800000001")).getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        RadioRoomListActivity list = (RadioRoomListActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioListBinding rooms = AppDriver.binding(list);
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        RadioItemListVM chat = rooms.getViewModel().items.stream().filter(r -> !r.isRadio.get()).findFirst().get();
        assertEquals("周末夜聊", chat.title.get());

        chat.itemClick();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof ChatRoomActivity);
        Activity room = AppDriver.top();
        // Seat 0 is the host's; once the seats are in, the listener may ask for one.
        TextView wheat = room.findViewById(R.id.tv_wheat_up);
        AppDriver.waitFor(() -> "我要\n上麦".equals(wheat.getText().toString()));
        assertTrue(AppDriver.visibleTexts(room).contains("阿杰"));

        wheat.performClick();
        AppDriver.run(Duration.ofMillis(500));
        Thread.sleep(1100);
        // The server keeps the place in the queue: asking again is refused.
        wheat.performClick();
        AppDriver.waitFor(() -> "你已经在排麦了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.top() == room);
    }
}
