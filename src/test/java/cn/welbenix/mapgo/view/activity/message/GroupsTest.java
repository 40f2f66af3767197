/*
 * Drives group creation, invitations and joining under Robolectric, against a backend started per
 * test. createGroup fills in the create-group screen, checks that submitting without an avatar is
 * refused, takes the avatar from the camera through the crop step or from the gallery, then
 * submits and confirms. myGroups opens the group screen and reads the group-list view model out of
 * ComBaseFragment's viewModel field by reflection. tick reports a row's tick colour on the invite
 * screen, so ticked and unticked rows can be told apart. The tests build on these: the owner's new
 * group with its invited fans; a search, an application and the owner's consent; a system notice
 * without words; and a join dialog that must not survive its screen being recreated.
 */
package cn.welbenix.mapgo.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.webkit.MimeTypeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivitySetUpGroupBinding;
import cn.welbenix.mapgo.databinding.ActivityMSearchBinding;
import cn.welbenix.mapgo.view.activity.ApplyForJoinGroupActivity;
import cn.welbenix.mapgo.view.activity.MSearchActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.SetupGroupActivity;
import cn.welbenix.mapgo.view.fragment.MSearchGroupFragment;
import cn.welbenix.mapgo.vm.activity.message.MessageHeadViewActivityVM;
import cn.welbenix.mapgo.vm.fragment.MSearchGroupFragmentVM;
import cn.welbenix.mapgo.vm.list.MSearchGroupListVM;
import cn.welbenix.mapgo.vm.list.SystemMessageListVM;
import cn.welbenix.mapgo.view.fragment.GroupMessageFragment;
import cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM;
import cn.welbenix.mapgo.vm.fragment.GroupMessageFragmentVM;
import cn.welbenix.mapgo.vm.list.GroupMessageListVM;

/**
 * Create a group (avatar, name, summary), then it heads my groups and takes the fans its owner invites; another user
 * finds it by search and applies, the owner agrees in the system messages, and it is in the
 * applicant's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A picture in the gallery that the system picker hands back. */
    private static Uri picture(Activity activity) throws IOException {
        // A fixed name in the cache directory means each call overwrites the same 8×8 PNG file.
        File file = new File(activity.getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The mapping lets a lookup by the .png extension return image/png when the app reads the
        // picked file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        return Uri.fromFile(file);
    }

    /** Creates a group through the create-group screen: avatar from the camera or the gallery, name, summary, confirm. */
    private static void createGroup(String name, boolean camera) throws IOException {
        // The create-group screen opens for whichever user is logged in, and that user owns the
        // new group.
        Navigation.startSetupGroup();
        SetupGroupActivity setup = (SetupGroupActivity) AppDriver.run(Duration.ofMillis(300));
        ActivitySetUpGroupBinding form = AppDriver.binding(setup);
        SetupGroupActivityVM vm = form.getViewModel();
        form.etName.setText(name);
        form.etGroupAbstract.setText("每周六一起爬山");
        AppDriver.tap(AppDriver.find(setup.getWindow().getDecorView(), "提交申请"));
        // Submitting with the name and summary filled in but no avatar gives the
        // upload-group-avatar toast, so the avatar is checked among the first fields.
        assertEquals("请上传群头像", ShadowToast.getTextOfLatestToast());

        // The avatar picture offers the picker, whose words read on its window drawn alone: the camera, whose
        // photo is cropped, or the gallery.
        if (camera) AppDriver.standsOut(form.ivSetUpGroup); // drawn where the test draws: the empty picture stands out
        AppDriver.touch(form.ivSetUpGroup);
        // Grants the runtime permissions that touching the avatar asks for, and the picker opens
        // only after they are granted.
        AppDriver.answerPermissions(setup, true);
        AppDriver.run(Duration.ofMillis(200));
        // The picker is the DialogFragment shown under the tag "bottomPhotoPickDialog".
        DialogFragment picker = (DialogFragment) setup.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        if (camera) {
            // An empty list from unreadWords is the pass condition for the picker as drawn on the
            // camera path.
            assertEquals("[]", AppDriver.unreadWords(picker.getDialog().getWindow().getDecorView()).toString());
            AppDriver.touch(picker.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
            // After the photo is answered, the app starts the crop activity. Its intent is
            // answered with the input URI as the output, so the photo comes back as the crop
            // result unchanged.
            AppDriver.camera(setup);
            Intent crop = shadowOf(setup).getNextStartedActivity();
            shadowOf(setup).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI,
                    crop.<Uri>getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI)));
        } else {
            AppDriver.tap(picker.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_upload_from_local));
            // On the gallery path, the next activity started for a result is the system picker,
            // and it is answered with the PNG written by picture.
            Intent pick = shadowOf(setup).getNextStartedActivityForResult().intent;
            shadowOf(setup).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(setup)));
        }
        FragmentManager fm = setup.getSupportFragmentManager();
        // Each poll calls submitApplications again until the confirm dialog is present.
        // executePendingTransactions makes a dialog committed in that same poll findable by its
        // tag before the check.
        AppDriver.waitFor(() -> {
            if (fm.findFragmentByTag("ConfirmSetupGroupDialog") == null) {
                vm.submitApplications();
                fm.executePendingTransactions();
            }
            return fm.findFragmentByTag("ConfirmSetupGroupDialog") != null;
        });
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag("ConfirmSetupGroupDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(setup::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

    }

    /** The group head (the caller's own group) or rows of my groups. */
    private static GroupMessageFragmentVM myGroups() throws ReflectiveOperationException {
        Navigation.startGroup();
        Activity groups = AppDriver.run(Duration.ofMillis(300));
        // Every test that reads my groups depends on navigation landing on GroupActivity, so the
        // check fails early with the screen it actually got.
        assertTrue("opened " + groups, groups instanceof GroupActivity);
        GroupMessageFragmentVM list = null;
        for (Fragment f : ((GroupActivity) groups).getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupMessageFragment) {
                // The view model is read from ComBaseFragment's own viewModel field by reflection.
                // If no GroupMessageFragment is present, null is returned.
                java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("viewModel");
                field.setAccessible(true);
                list = (GroupMessageFragmentVM) field.get(f);
            }
        }
        return list;
    }

    /** The colour of the tick on the invite list's row that reads this name, which stands 3:1 or more on what is drawn behind it. */
    private static int tick(Activity invite, String name) {
        // The row is the grandparent of the view that shows the name, and its first child is the
        // tick.
        android.view.ViewGroup row = (android.view.ViewGroup) AppDriver.find(invite.getWindow().getDecorView(), name).getParent().getParent();
        return AppDriver.standsOut(row.getChildAt(0));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void createdGroupHeadsMyGroups() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        createGroup("周末爬山群", true);

        // The new group is item 0 of my groups. Its picture must end with a key of the backend's
        // stored files, so the uploaded avatar reached it, and "1" member is the owner alone.
        GroupMessageListVM mine = (GroupMessageListVM) myGroups().items.get(0);
        AppDriver.waitFor(() -> "周末爬山群".equals(mine.groupName.get()));
        assertTrue(mine.groupPicture.get(), backend.store.files.keySet().stream().anyMatch(mine.groupPicture.get()::endsWith));
        assertEquals("1", mine.userNum.get());

        // Two fans of the owner are invited from the fans tab: ticking both shows 确定(2), which invites them.
        backend.store.createUser("13800000003", AppDriver.SEED_PASSWORD, false);
        for (String phone : new String[] {"13800000002", "13800000003"}) {
            com.alibaba.fastjson.JSONObject focus = new com.alibaba.fastjson.JSONObject();
            focus.put("refUserId", backend.store.usersByPhone.get("13800000001").userId);
            assertEquals(1000, AppDriver.otherPhone(backend, phone, "mine/addFocus", focus).getIntValue("code"));
        }
        Navigation.startInviteUserAddGroup(new Intent().putExtra("groupId", mine.groupId.get()));
        Activity invite = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + invite, invite instanceof cn.welbenix.mapgo.view.activity.MInviteUserAddGroupActivity);
        AppDriver.tapText(invite, "粉丝");
        AppDriver.run(Duration.ofMillis(300));
        // The pages slide over to 粉丝 as the phone draws its frames.
        AppDriver.drawFrame(invite);
        AppDriver.tapText(invite, "阿杰");
        // A ticked fan's tick is drawn in another colour than an unticked one's.
        assertNotEquals(tick(invite, "阿杰"), tick(invite, "用户0003"));
        AppDriver.tapText(invite, "用户0003");
        // The confirm button counts the ticked fans: after two ticks it reads 确定(2).
        AppDriver.tapText(invite, "确定(2)");
        AppDriver.waitFor(invite::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        GroupMessageListVM invited = (GroupMessageListVM) myGroups().items.get(0);
        // The member count goes from 1 to 3 once both invited fans are in.
        AppDriver.waitFor(() -> "3".equals(invited.userNum.get()));
    }

    @Test
    public void searchedGroupTakesTheMemberTheOwnerAgreesTo() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");
        createGroup("周末爬山群", false);
        AppDriver.switchTo("13800000002");

        Navigation.startMSearch(new Intent().putExtra("type", 0));
        MSearchActivity search = (MSearchActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityMSearchBinding form = AppDriver.binding(search);
        form.edit.setText("爬山");
        // The view model's search runs directly here, with no keyboard action.
        form.getViewModel().search();
        MSearchGroupFragmentVM found = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof MSearchGroupFragment) {
                java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("viewModel");
                field.setAccessible(true);
                found = (MSearchGroupFragmentVM) field.get(f);
            }
        }
        MSearchGroupFragmentVM results = found;
        // As in the user search, the wait expects two items with the found group at index 1.
        AppDriver.waitFor(() -> results.items.size() == 2);
        MSearchGroupListVM group = (MSearchGroupListVM) results.items.get(1);
        assertEquals("周末爬山群", group.groupName.get());
        // joinGroup opens the apply screen, and its menu item sends the application.
        group.joinGroup();
        ApplyForJoinGroupActivity apply = (ApplyForJoinGroupActivity) AppDriver.run(Duration.ofMillis(300));
        apply.getTvMenu().performClick();
        AppDriver.waitFor(apply::isFinishing);
        assertEquals("申请已发送", ShadowToast.getTextOfLatestToast());
        search.finish();

        AppDriver.switchTo("13800000001");
        Navigation.startMessageHeadView(new Intent().putExtra("extra_common_var", 3));
        Activity system = AppDriver.run(Duration.ofMillis(300));
        // The system-messages view model comes from ComBaseActivity's viewModel field by
        // reflection, in the same way as myGroups.
        java.lang.reflect.Field field = cn.welbenix.base.view.base.ComBaseActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        MessageHeadViewActivityVM messages = (MessageHeadViewActivityVM) field.get(system);
        AppDriver.waitFor(() -> messages.items.size() == 1);
        ((SystemMessageListVM) messages.items.get(0)).agreeJoinGroup();
        AppDriver.waitFor(() -> "此群同意".equals(ShadowToast.getTextOfLatestToast()));
        system.finish();

        AppDriver.switchTo("13800000002");
        GroupMessageFragmentVM mine = myGroups();
        // The applicant's group list now has two items, with the joined group at index 1 and a
        // count of "2", the owner plus the applicant.
        AppDriver.waitFor(() -> mine.items.size() == 2);
        GroupMessageListVM joined = (GroupMessageListVM) mine.items.get(1);
        assertEquals("周末爬山群", joined.groupName.get());
        assertEquals("2", joined.userNum.get());
    }

    /** A version notice that comes with a title and no words shows its row among the system messages. */
    @Test
    public void aSystemMessageWithoutWordsShowsItsRow() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        com.alibaba.fastjson.JSONObject notice = new com.alibaba.fastjson.JSONObject();
        notice.put("messageId", "1");
        // Type 3 with a title and no messageContent key is the wordless notice under test.
        notice.put("messageType", 3);
        notice.put("messageTitle", "版本更新");
        notice.put("messageNoticeTime", "2026-12-18 10:00:00");
        backend.store.systemMessages.computeIfAbsent(BaseConfig.getUserId(), id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(notice);
        Navigation.startMessageHeadView(new Intent().putExtra("extra_common_var", 3));
        Activity system = AppDriver.run(Duration.ofMillis(300));
        MessageHeadViewActivityVM messages = AppDriver.viewModel(system);
        AppDriver.waitFor(() -> messages.items.size() == 1);
        SystemMessageListVM row = (SystemMessageListVM) messages.items.get(0);
        assertEquals("版本更新", row.messageTitleField.get());
        // isHaveContentField false means the row is marked as having no words to show.
        assertEquals(false, row.isHaveContentField.get());
    }

    /** The dialog on a request to join, open when its screen is made anew (the phone turned), closes. */
    @Test
    public void joinRequestDialogClosesWhenItsScreenIsMadeAnew() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startMessageHeadView(new Intent().putExtra("extra_common_var", 3));
        android.support.v4.app.FragmentActivity system = (android.support.v4.app.FragmentActivity) AppDriver.run(Duration.ofMillis(300));
        cn.welbenix.mapgo.widgets.dialog.ApplyJoinGroupDialog dialog = new cn.welbenix.mapgo.widgets.dialog.ApplyJoinGroupDialog();
        // An empty model is enough to show the dialog, since the test only checks whether it
        // survives.
        dialog.setData(new cn.welbenix.mapgo.model.message.MasterCheckApplyListModel());
        dialog.show(system.getSupportFragmentManager(), "apply");
        AppDriver.run(Duration.ofMillis(300));
        // recreate stands in for turning the phone. After the looper runs, the screen on top is
        // the new instance, and its fragment manager must have no fragment tagged "apply".
        system.recreate();
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(null, ((android.support.v4.app.FragmentActivity) cn.welbenix.base.utils.ActivityUtils.peek()).getSupportFragmentManager().findFragmentByTag("apply"));
    }
}
