package cn.welbenix.mapgo.view.activity.emotion;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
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
import cn.welbenix.mapgo.databinding.ActivityOrderpayBinding;
import cn.welbenix.mapgo.view.activity.order.OrderPayActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayResultActivity;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsClassFragment;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionAreaActivityVM;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionClassDetailsActivityVM;
import cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsClassFragmentVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;
import cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM;
import cn.welbenix.mapgo.widgets.dialog.EmotionClassDialog;

/** The emotion area's home with its banners and daily article; buying a course from the balance; love classes, their room for student and teacher, and the teacher's list of them; the seiyuu list. */
@RunWith(RobolectricTestRunner.class)
public class EmotionJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static EmotionDetailsClassFragmentVM listOf(Activity screen) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof EmotionDetailsClassFragment) {
                return viewModel(f);
            }
        }
        throw new AssertionError("no list on " + screen);
    }

    @Test
    public void areaHomeShowsItsBannersAndTheDailyArticle() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionArea();
        EmotionAreaActivityVM area = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> area.items.stream().anyMatch(i -> i instanceof EmotionClassListVM));
        EmotionAreaHeadListVM head = (EmotionAreaHeadListVM) area.items.get(0);
        assertEquals(backend.store.filesAddress + "seed/emotion/banner3.png", head.mBannerThreeUrlField.get());
        EmotionClassListVM daily = (EmotionClassListVM) area.items.stream().filter(i -> i instanceof EmotionClassListVM).findFirst().get();
        assertEquals("如何开启一段对话", daily.classTitleField.get());
        assertEquals("阿杰", daily.teacherNick.get());

        // The second banner opens the area's live classes; 更多 of the daily picks opens the area's tab pages too.
        Activity home = AppDriver.top();
        AppDriver.tap(AppDriver.layOut(home).findViewById(R.id.cv_action2));
        assertTrue(AppDriver.run(Duration.ofMillis(500)) instanceof EmotionAreaDetailsActivity);
        AppDriver.top().finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tapText(home, "更多");
        assertTrue(AppDriver.run(Duration.ofMillis(500)) instanceof EmotionAreaDetailsActivity);
        AppDriver.top().finish();
        AppDriver.run(Duration.ofMillis(300));

        // The daily article opens with its head and the comment section.
        AppDriver.tapText(home, "如何开启一段对话");
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof EmotionArticlesActivity);
        EmotionArticlesActivity article = (EmotionArticlesActivity) AppDriver.top();
        android.support.v7.widget.RecyclerView rows = article.findViewById(R.id.list);
        AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        // Lays the list out so that its rows (the head, the html body, the comment section's title) are bound.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(article))
                .containsAll(java.util.Arrays.asList("如何开启一段对话", "阿杰", "评论")));

        // 写评论 opens the comment box; the comment sent, with a face from the face button's panel, is listed under the article.
        AppDriver.tapText(article, "写评论");
        android.widget.EditText box = article.findViewById(R.id.edit_comment);
        box.setText("问得真诚，聊得自然");
        box.setSelection(box.length());
        View faceButton = article.findViewById(R.id.btn_face);
        assertEquals(article.getResources().getDrawable(R.drawable.ic_emoji_reply).getConstantState(), faceButton.getBackground().getConstantState());
        AppDriver.tap(faceButton);
        android.widget.GridView faces = AppDriver.find(AppDriver.layOut(article).findViewById(R.id.vp_contains), android.widget.GridView.class);
        AppDriver.tap(faces.getChildAt(0));
        assertEquals("问得真诚，聊得自然[微笑]", box.getText().toString());
        // With the keyboard down the bar (写评论, 获取微信) shows again: at phone size it lies beside the box and
        // the open panel, not over them.
        AppDriver.run(Duration.ofMillis(100));
        AppDriver.layOut(article.getWindow().getDecorView());
        android.graphics.Rect bar = AppDriver.bounds(article.findViewById(R.id.ll_video_external));
        android.graphics.Rect panel = AppDriver.bounds(article.findViewById(R.id.ll_face));
        assertTrue(article.findViewById(R.id.ll_video_external).isShown() && panel.height() > 0);
        assertTrue(bar + " " + AppDriver.bounds(box) + " " + panel, !android.graphics.Rect.intersects(bar, AppDriver.bounds(box))
                && !android.graphics.Rect.intersects(bar, panel) && bar.bottom <= 1920);
        AppDriver.tapText(article, "发送");
        AppDriver.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(article)).contains("问得真诚，聊得自然[微笑]"));
    }

    /** An area home whose server sends a single top banner still lists its daily article. */
    @Test
    public void anAreaHomeWithOneTopBannerStillListsItsDailyArticle() {
        BackendServer.Endpoint page = AppDriver.endpoint(backend, "home/emotionHomePage");
        backend.on("/home/emotionHomePage", (body, user) -> {
            com.alibaba.fastjson.JSONObject answer = (com.alibaba.fastjson.JSONObject) page.handle(body, user);
            answer.put("emotionTopBanner", new com.alibaba.fastjson.JSONArray(answer.getJSONArray("emotionTopBanner").subList(0, 1)));
            return answer;
        });
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionArea();
        EmotionAreaActivityVM area = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> area.items.stream().anyMatch(i -> i instanceof EmotionClassListVM));
        assertTrue(area.items.get(0) instanceof EmotionAreaHeadListVM);
    }

    /**
     * Today's love classes; booking one holds, a class that has not started can't be entered yet, and once its teacher opens it the
     * student enters the room. Her WeChat id pushed there (推送微信) is listed in her room and his; a finger on it shows her WeChat.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own size
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aBookedLoveClassStaysBookedAndWaitsForItsStart() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startLoveClassToday();
        cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM lesson = todaysClass();
        assertEquals("怎样让对方记住你", lesson.titleField.get());
        assertEquals("未开播", lesson.statuField.get());
        AppDriver.tapText(AppDriver.top(), "预约");
        AppDriver.waitFor(() -> "已预约".equals(lesson.orderStrField.get()));
        assertEquals("预约成功，直播开课时为你提醒", ShadowToast.getTextOfLatestToast());
        AppDriver.tapText(AppDriver.top(), "怎样让对方记住你");
        AppDriver.waitFor(() -> "该课程当前未开播".equals(ShadowToast.getTextOfLatestToast()));

        Navigation.startLoveClassToday();
        assertEquals("已预约", todaysClass().orderStrField.get());

        AppDriver.switchTo("13800000002");
        Activity teachers = openTeachersClass();
        AppDriver.tapText(teachers, "推送微信");
        AppDriver.run(Duration.ofMillis(300));
        View ask = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) teachers).getSupportFragmentManager()
                .findFragmentByTag("sendWX")).getDialog().getWindow().getDecorView();
        AppDriver.find(ask, android.widget.EditText.class).setText("ajie_love_class");
        AppDriver.tapText(ask, "发送");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(teachers)).contains("ajie_love_class"));
        // She greets the class, and 小林's phone enters it: her row reads, his entry shows on the rows' white in the given grey, and the count takes him in.
        say(teachers, "欢迎大家来听课");
        AppDriver.otherPhone(backend, "13800000001", "openClass/audienceEntry", new com.alibaba.fastjson.JSONObject().fluentPut("openClassId", 1));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(teachers)).containsAll(java.util.List.of("阿杰：欢迎大家来听课", "小林 进入了直播间", "2人在线")));
        assertEquals("[小林 进入了直播间 #ff999999 on #ffffffff]", AppDriver.unreadWords(teachers.findViewById(R.id.recycler_view)).toString());
        AppDriver.switchTo("13800000001");
        Navigation.startLoveClass();
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(AppDriver.run(Duration.ofMillis(500)))).contains("怎样让对方记住你"));
        Navigation.startLoveClassToday();
        todaysClass();
        AppDriver.tapText(AppDriver.top(), "怎样让对方记住你");
        Activity room = AppDriver.run(Duration.ofMillis(1000));
        assertTrue(String.valueOf(room), room instanceof TeacherRoomActivity);
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(room)).contains("获取微信"));
        // The room's messages take the screen's height under its bars, over the voice stream's view.
        assertTrue(room.findViewById(R.id.fl_contair).getHeight() > 960);
        // She pushes her WeChat id again while he is in, from her phone (as her 推送微信 sends it): his room lists it.
        long teacher = backend.store.usersByPhone.get("13800000002").userId;
        com.alibaba.fastjson.JSONObject push = new com.alibaba.fastjson.JSONObject().fluentPut("roomId", teacher).fluentPut("user_id", teacher)
                .fluentPut("nick", "阿杰").fluentPut("content", "ajie_love_class");
        assertTrue(com.tencent.imsdk.TIMServer.sendGroupMessage("class-1", String.valueOf(teacher),
                new com.alibaba.fastjson.JSONObject().fluentPut("type", 1006).fluentPut("data", push).toJSONString()));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(room)).contains("ajie_love_class"));
        // A finger on it shows her WeChat.
        AppDriver.touch(AppDriver.find(room.getWindow().getDecorView(), "ajie_love_class"));
        android.support.v4.app.FragmentManager windows = ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager();
        AppDriver.waitFor(() -> windows.findFragmentByTag("studentWX") != null);
        AppDriver.run(Duration.ofMillis(300));
        TextView number = ((android.support.v4.app.DialogFragment) windows.findFragmentByTag("studentWX")).getDialog().findViewById(R.id.tv_number);
        assertEquals("ajie_love_class", number.getText().toString());
        // He greets her by the room's field, and her greeting reaches his room.
        say(room, "老师好");
        assertTrue(com.tencent.imsdk.TIMServer.sendGroupMessage("class-1", String.valueOf(teacher), new com.alibaba.fastjson.JSONObject().fluentPut("type", 1000)
                .fluentPut("data", ((com.alibaba.fastjson.JSONObject) push.clone()).fluentPut("content", "欢迎大家来听课")).toJSONString()));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(room)).containsAll(java.util.List.of("小林：老师好", "阿杰：欢迎大家来听课")));
        // The room's rows read: the class's title and time, the report prompt, the push, who got her WeChat and the chat.
        View rows = AppDriver.layOut(room).findViewById(R.id.recycler_view);
        assertEquals("[]", AppDriver.unreadWords(rows).toString());
    }

    /** A pull up under the last love class finds no more, and no empty row comes in under the classes. */
    @Test
    public void aPullUpPastTheLastLoveClassAddsNoEmptyRow() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startLoveClass();
        Activity page = AppDriver.layOut(AppDriver.run(Duration.ofMillis(500)));
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassPageActivityVM classes = viewModel(page);
        AppDriver.waitFor(() -> classes.items.size() > 1);
        int rows = classes.items.size();
        cn.welbenix.base.widget.refresh.SmartRefreshLayout list = page.findViewById(R.id.rf_layout);
        long time = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 360, 1000, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 10, android.view.MotionEvent.ACTION_MOVE, 360, 1000 - 70 * i, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 200, android.view.MotionEvent.ACTION_UP, 360, 300, 0));
        assertEquals(cn.welbenix.base.widget.refresh.constant.RefreshState.Loading, list.getState());
        AppDriver.waitFor(() -> list.getState() == cn.welbenix.base.widget.refresh.constant.RefreshState.None);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(rows, classes.items.size());
    }

    /** Types the words in the class room's field, a finger on it first, and sends them by the keyboard's send. */
    private static void say(Activity room, String words) {
        android.widget.EditText field = room.findViewById(R.id.et_text);
        AppDriver.touch(field);
        field.setText(words);
        // The keyboard's send comes to the room as its Enter key, which only the window in front takes; the host gives none the focus.
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    /** As the teacher, opens the first class of the prepare list; returns the screen that this leads to. */
    private static Activity openTeachersClass() {
        Navigation.startBoardClassPrepare();
        cn.welbenix.mapgo.vm.activity.emotion.BoardcastClassPrepareActivityVM prepare = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !prepare.items.isEmpty());
        AppDriver.tapText(AppDriver.top(), "开课");
        return AppDriver.run(Duration.ofMillis(1000));
    }

    /** The course's detail as the logged-in user sees it, opened from a chat with that user (0: none): the texts it shows. */
    private static java.util.List<String> courseDetailTexts(long chatUserId) {
        Navigation.startEmotionDetails(1, chatUserId, false, "", "");
        Activity course = AppDriver.run(Duration.ofMillis(500));
        EmotionClassDetailsActivityVM detail = viewModel(course);
        AppDriver.waitFor(() -> detail.aountField.get() != null);
        return AppDriver.visibleTexts(AppDriver.layOut(course));
    }

    /**
     * Only a teacher sees the class prepare list, with the class still to open; opening it enters the room.
     * Only the course's teacher sees its price tools on its detail; a student sees asking and buying. The teacher
     * changes a course's price for one user for 30 minutes, and that user's course detail counts them down.
     */
    @Test
    public void onlyATeacherSeesTheClassesToOpenAndChangesAPriceForOneUser() {
        AppDriver.startLoggedIn("13800000001");
        java.util.List<String> student = courseDetailTexts(0);
        assertTrue(student.toString(), student.contains("在线咨询") && !student.contains("修改价格"));
        Navigation.startBoardClassPrepare();
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> "你暂时无权限查看，如有疑问请联系客服".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.switchTo("13800000002");
        java.util.List<String> teacher = courseDetailTexts(backend.store.usersByPhone.get("13800000001").userId);
        assertTrue(teacher.toString(), teacher.contains("修改价格") && !teacher.contains("在线咨询"));
        Navigation.startBoardClassPrepare();
        cn.welbenix.mapgo.vm.activity.emotion.BoardcastClassPrepareActivityVM prepare = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !prepare.items.isEmpty());
        cn.welbenix.mapgo.vm.list.emotion.ClassPrepareListVM lesson = (cn.welbenix.mapgo.vm.list.emotion.ClassPrepareListVM) prepare.items.get(0);
        assertEquals("怎样让对方记住你", lesson.titleField.get());
        assertEquals("开课", lesson.btnStrField.get());
        // Opening it enters the voice classroom, where the teacher pushes a WeChat contact to the students.
        AppDriver.tapText(AppDriver.top(), "开课");
        Activity room = AppDriver.run(Duration.ofMillis(1000));
        assertTrue(String.valueOf(room), room instanceof TeacherRoomActivity);
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(room)).contains("推送微信"));

        Navigation.startEmotionChangePrepare(backend.store.usersByPhone.get("13800000001").userId);
        cn.welbenix.mapgo.vm.activity.emotion.EmotionSalePrepareActivityVM sale = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !sale.items.isEmpty());
        AppDriver.tapText(AppDriver.top(), "恋爱沟通课");
        EmotionClassDetailsActivity details = (EmotionClassDetailsActivity) AppDriver.run(Duration.ofMillis(500));
        EmotionClassDetailsActivityVM detail = viewModel(details);
        AppDriver.waitFor(() -> "修改价格".equals(detail.teacherTextField.get()));
        AppDriver.tapText(details, "修改价格");
        AppDriver.run(Duration.ofMillis(300));
        EmotionClassDialog types = (EmotionClassDialog) details.getSupportFragmentManager().findFragmentByTag("emotionclass");
        types.setChooseModel(types.getListOfCourse().get(1));
        AppDriver.tap(types.getDialog().findViewById(R.id.btn_comfirm));
        Activity changePage = AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.databinding.ActivityEmotionChangepageBinding change = AppDriver.binding(changePage);
        change.etPrice.setText("59");
        change.etTime.setText("30");
        AppDriver.tapText(changePage, "修改");
        AppDriver.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.switchTo("13800000001");
        Navigation.startEmotionClass(0, "");
        EmotionDetailsClassFragmentVM courses = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !courses.items.isEmpty());
        AppDriver.tapText(AppDriver.top(), "恋爱沟通课");
        EmotionClassDetailsActivityVM changed = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> changed.buyTimeField.get() != null);
        assertTrue(changed.buyTimeField.get(), changed.buyTimeField.get().matches("(29|30)分钟后恢复原价¥199"));
        assertEquals("¥ 59 立即购买", changed.aountField.get());
    }

    private static cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM todaysClass() {
        cn.welbenix.mapgo.vm.activity.emotion.LoveClassTodayActivityVM today = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> today.items.stream().anyMatch(i -> i instanceof cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM));
        return (cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM) today.items.stream()
                .filter(i -> i instanceof cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM).findFirst().get();
    }

    /** The seiyuu list shows each voice talent; a like counts once per user and stays; a tip is paid from the coins. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aSeiyuuLikedOnceStaysLiked() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startGotoSeiyuu();
        cn.welbenix.mapgo.vm.activity.emotion.SeiyuuListActivityVM list = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !list.items.isEmpty());
        SeiyuuListVM seiyuu = (SeiyuuListVM) list.items.get(0);
        assertEquals("阿杰", seiyuu.nickField.get());
        assertEquals("0", seiyuu.likeNumField.get());
        TextView likes = AppDriver.find(AppDriver.layOut(AppDriver.top()).getWindow().getDecorView(), "0");
        android.graphics.drawable.Drawable notLiked = likes.getCompoundDrawables()[0];
        // The mark not liked stands 3:1 or more on what is drawn behind it.
        android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(likes));
        likes.setVisibility(View.INVISIBLE);
        int behind = AppDriver.drawFrame(likes.getRootView()).getPixel(at.centerX(), at.centerY());
        likes.setVisibility(View.VISIBLE);
        int mark = ((android.graphics.drawable.GradientDrawable) notLiked).getColor().getDefaultColor();
        assertTrue(String.format("#%x on #%x", mark, behind), AppDriver.contrast(mark, behind) >= 3);
        AppDriver.tapText(AppDriver.top(), "0");
        AppDriver.waitFor(() -> seiyuu.isLike.get());
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", seiyuu.likeNumField.get());
        // The liked mark is drawn in another colour than the mark not liked.
        assertNotEquals(((android.graphics.drawable.GradientDrawable) notLiked).getColor().getDefaultColor(),
                ((android.graphics.drawable.GradientDrawable) likes.getCompoundDrawables()[0]).getColor().getDefaultColor());

        Navigation.startGotoSeiyuu();
        cn.welbenix.mapgo.vm.activity.emotion.SeiyuuListActivityVM again = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !again.items.isEmpty());
        SeiyuuListVM liked = (SeiyuuListVM) again.items.get(0);
        assertTrue(liked.isLike.get());
        assertEquals("1", liked.likeNumField.get());

        // The tip icon opens the gifts; the rose (10 coins) is picked and given.
        Activity screen = AppDriver.top();
        AppDriver.tapText(screen, "打赏");
        AppDriver.run(Duration.ofMillis(500));
        View gifts = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("reward")).getDialog().getWindow().getDecorView();
        AppDriver.tapText(gifts, "玫瑰");
        AppDriver.tapText(gifts, "打赏");
        AppDriver.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, backend.store.rewards.stream().filter(r -> r.getIntValue("channel") == 5)
                .mapToLong(r -> r.getLongValue("coins")).sum());
    }

    @Test
    public void aCourseBoughtFromTheBalanceIsListedAsBought() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionClass(0, "");
        EmotionDetailsClassFragmentVM courses = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !courses.items.isEmpty());
        EmotionClassListVM course = (EmotionClassListVM) courses.items.get(0);
        assertEquals("¥ 99～199", course.classStrCountField.get());
        AppDriver.tapText(AppDriver.top(), "恋爱沟通课");
        EmotionClassDetailsActivity details = (EmotionClassDetailsActivity) AppDriver.run(Duration.ofMillis(500));
        EmotionClassDetailsActivityVM detail = viewModel(details);
        AppDriver.waitFor(() -> "¥ 99～199 立即购买".equals(detail.aountField.get()));
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(details)).contains("最新评论"));

        AppDriver.tapText(details, "¥ 99～199 立即购买");
        AppDriver.run(Duration.ofMillis(300));
        EmotionClassDialog dialog = (EmotionClassDialog) details.getSupportFragmentManager().findFragmentByTag("emotionclass");
        dialog.setChooseModel(dialog.getListOfCourse().get(0));
        AppDriver.tap(dialog.getDialog().findViewById(R.id.btn_comfirm));
        OrderPayActivity pay = (OrderPayActivity) AppDriver.run(Duration.ofMillis(500));
        OrderPayActivityVM payVM = viewModel(pay);
        assertEquals("99", payVM.countField.get());
        AppDriver.waitFor(() -> payVM.leftMoneyDoubleField.get() != null);
        ActivityOrderpayBinding form = AppDriver.binding(pay);
        form.cbRmb.setChecked(true);
        AppDriver.tapText(pay, "支付");
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof OrderPayResultActivity);

        AppDriver.tapText(AppDriver.top(), "查看订单");
        EmotionDetailsClassFragmentVM mine = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !mine.items.isEmpty());
        assertEquals("恋爱沟通课", ((EmotionBuyClassNewListVM) mine.items.get(0)).title.get());
        AppDriver.run(Duration.ofMillis(300));
        java.util.List<String> shown = AppDriver.visibleTexts(AppDriver.top());
        assertTrue(shown.toString(), shown.contains("恋爱沟通课") && !shown.contains("null"));
    }

    /** Where several labels may be chosen, a tapped label is chosen, and a second tap lets it go. */
    @Test
    public void aTappedLabelIsChosenWhereSeveralMayBe() {
        cn.welbenix.mapgo.widgets.LineBreakLayout labels = new cn.welbenix.mapgo.widgets.LineBreakLayout(org.robolectric.RuntimeEnvironment.getApplication());
        labels.setOnSelectedChangedListener(chosen -> { });
        labels.setLabels(new java.util.ArrayList<>(java.util.List.of(new cn.welbenix.mapgo.model.emotion.CourseModel())), null, false);
        labels.getChildAt(0).performClick();
        assertEquals(1, labels.getSelectedLables().size());
        labels.getChildAt(0).performClick();
        assertEquals(0, labels.getSelectedLables().size());
    }

    /** Labels given as nothing show no label. */
    @Test
    public void labelsGivenAsNothingShowNone() {
        cn.welbenix.mapgo.widgets.LineBreakLayout labels = new cn.welbenix.mapgo.widgets.LineBreakLayout(org.robolectric.RuntimeEnvironment.getApplication());
        labels.setLabels(null, null, false);
        assertEquals(0, labels.getChildCount());
    }

    /** Labels given again from the same list keep that list's courses. */
    @Test
    public void labelsGivenAgainKeepTheirList() {
        cn.welbenix.mapgo.widgets.LineBreakLayout labels = new cn.welbenix.mapgo.widgets.LineBreakLayout(org.robolectric.RuntimeEnvironment.getApplication());
        java.util.List<cn.welbenix.mapgo.model.emotion.CourseModel> courses = new java.util.ArrayList<>(java.util.List.of(new cn.welbenix.mapgo.model.emotion.CourseModel()));
        labels.setLabels(courses, null, false);
        labels.setLabels(courses, null, false);
        assertEquals(1, courses.size());
    }

    /** Labels given anew show only the new ones. */
    @Test
    public void labelsGivenAnewShowOnlyTheNewOnes() {
        cn.welbenix.mapgo.widgets.LineBreakLayout labels = new cn.welbenix.mapgo.widgets.LineBreakLayout(org.robolectric.RuntimeEnvironment.getApplication());
        labels.setLabels(new java.util.ArrayList<>(java.util.List.of(new cn.welbenix.mapgo.model.emotion.CourseModel(), new cn.welbenix.mapgo.model.emotion.CourseModel())), null, false);
        labels.setLabels(new java.util.ArrayList<>(java.util.List.of(new cn.welbenix.mapgo.model.emotion.CourseModel())), null, false);
        assertEquals(1, labels.getChildCount());
    }

    /** Two labels whose widths just fill a row are laid out inside the height measured for them. */
    @Test
    public void labelsNearARowsEndStayInTheirMeasuredHeight() {
        cn.welbenix.mapgo.widgets.LineBreakLayout labels = new cn.welbenix.mapgo.widgets.LineBreakLayout(org.robolectric.RuntimeEnvironment.getApplication());
        cn.welbenix.mapgo.model.emotion.CourseModel course = new cn.welbenix.mapgo.model.emotion.CourseModel();
        course.setTypeName("恋爱沟通课");
        labels.setLabels(new java.util.ArrayList<>(java.util.List.of(course, course)), null, false);
        labels.getChildAt(0).measure(0, 0);
        int space = cn.welbenix.base.utils.UIUtils.dip2px(15), label = labels.getChildAt(0).getMeasuredWidth();
        labels.measure(View.MeasureSpec.makeMeasureSpec(2 * (label + space) + 2 * space, View.MeasureSpec.EXACTLY), 0);
        labels.layout(0, 0, labels.getMeasuredWidth(), labels.getMeasuredHeight());
        assertTrue(labels.getChildAt(1).getBottom() <= labels.getMeasuredHeight());
    }

    /** A course list that cannot be had says so. */
    @Test
    public void aCourseListThatFailsSaysSo() {
        backend.on("/emotion/customList", (body, user) -> { throw new RuntimeException("down"); });
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionClass(0, "");
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An article list that cannot be had says so. */
    @Test
    public void anArticleListThatFailsSaysSo() {
        backend.on("/emotion/realStuff/list", (body, user) -> { throw new RuntimeException("down"); });
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionClass(2, "");
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A course list that the server sends as nothing shows the empty row. */
    @Test
    public void aCourseListSentAsNothingShowsTheEmptyRow() {
        backend.on("/emotion/customList", (body, user) -> null);
        AppDriver.startLoggedIn("13800000001");
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Navigation.startEmotionClass(0, "");
        EmotionDetailsClassFragmentVM courses = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !courses.items.isEmpty());
        AppDriver.run(Duration.ofMillis(300));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue("crashed: " + crash[0], crash[0] == null);
        assertEquals("暂无情感课程", ((cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM) courses.items.get(0)).titleField.get());
    }

    /** A live class closed from the prepare list and tapped again is not sent as live once more. */
    @Test
    public void aClosedClassTappedAgainIsNotSentAsLive() {
        AppDriver.startLoggedIn("13800000002");
        openTeachersClass();
        Navigation.startBoardClassPrepare();
        cn.welbenix.mapgo.vm.activity.emotion.BoardcastClassPrepareActivityVM prepare = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !prepare.items.isEmpty());
        BackendServer.Endpoint answer = AppDriver.endpoint(backend, "openClass/startOrClose");
        java.util.List<Integer> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        backend.on("/openClass/startOrClose", (body, user) -> {
            sent.add(body.getIntValue("state"));
            return answer.handle(body, user);
        });
        AppDriver.tapText(AppDriver.top(), "关播");
        AppDriver.waitFor(() -> "关播成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tapText(AppDriver.top(), "开播");
        AppDriver.waitFor(() -> sent.size() == 2);
        assertEquals(java.util.List.of(1, 2), sent);
    }
}
