/*
 * Checks the radio room list end to end in Robolectric against a local backend that is started
 * before each test and stopped after it. The test logs in, opens the live home and then the
 * multi-room list, and waits for two rooms. It taps start, grants the permissions, and on the
 * create page applies for a chat room, which then stays under review. It then creates a radio room
 * named by the test and checks that the room page opens and stays on top. Finally the list's view
 * model is called again until its titles include the new room.
 */
package cn.welbenix.mapgo.view.activity.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.stream.Collectors;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.vm.activity.radio.RadioRoomListVM;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;

/** Browse the voice rooms, apply to host chat rooms, open a radio room. */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomListJobTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Joins the item titles with commas in list order, so one assertEquals checks both names and
     * order; an empty list gives "".
     */
    private static String roomNames(RadioRoomListVM vm) {
        return vm.items.stream().map(item -> item.title.get()).collect(Collectors.joining(","));
    }

    @Test
    public void appliesForChatRoomsThenOpensARadioRoomThatTheListShows() {
        ((cn.welbenix.mapgo.view.activity.MainActivity) AppDriver.startLoggedIn("13800000001")).getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        RadioRoomListActivity list = (RadioRoomListActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioListBinding rooms = AppDriver.binding(list);
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        assertEquals("周末夜聊,阿杰的晚安电台", roomNames(rooms.getViewModel()));
        assertEquals("聊天室", rooms.getViewModel().items.get(0).roomType.get());

        // Start: the caller is a verified host, so after the permissions the create page opens.
        AppDriver.tap(rooms.imgStart);
        // Waits until the list activity has requested a permission, so answerPermissions has a
        // request to answer.
        AppDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(list).getLastRequestedPermission() != null);
        AppDriver.answerPermissions(list, true);
        CreateRadioActivity create = (CreateRadioActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioCreateBinding form = AppDriver.binding(create);
        AppDriver.waitFor(() -> "审核认证".equals(form.tvChatRoomRemark.getText().toString()));

        // Chat rooms need an approved application: applying leaves it under review.
        AppDriver.tap((android.view.View) form.tvChatRoom.getParent());
        AppDriver.run(Duration.ofMillis(200));
        // The apply dialog is looked up by its fragment tag "MultiDialog"; the cast fails if that
        // tag holds another fragment type.
        MultiDialog apply = (MultiDialog) ((FragmentActivity) create).getSupportFragmentManager().findFragmentByTag("MultiDialog");
        AppDriver.tap(apply.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_comfirm));
        AppDriver.waitFor(() -> "审核中".equals(form.tvChatRoomRemark.getText().toString()));
        // A second tap while under review is expected to show the status as a toast rather than
        // the dialog.
        AppDriver.tap((android.view.View) form.tvChatRoom.getParent());
        AppDriver.run(Duration.ofMillis(200));
        assertEquals("审核中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        form.edtPublishText.setText("深夜电台");
        AppDriver.tap((android.view.View) form.tvRadio.getParent());
        AppDriver.tap(AppDriver.find(form.getRoot(), "创建房间"));
        // Waiting for the create page to finish means the activity taken next is the one creation
        // started.
        AppDriver.waitFor(() -> create.isFinishing());
        Activity room = AppDriver.run(Duration.ofMillis(1000));
        assertTrue("opened " + room, room instanceof RadioRoomChatActivity);
        // After another second the room must still be the top activity, so it did not close
        // itself.
        AppDriver.run(Duration.ofMillis(1000));
        assertTrue(AppDriver.top() == room);

        // Calls the view model's setId with an empty id and true, then waits until the titles
        // include the name typed on the form.
        rooms.getViewModel().setId("", true);
        AppDriver.waitFor(() -> roomNames(rooms.getViewModel()).contains("深夜电台"));
    }
}
