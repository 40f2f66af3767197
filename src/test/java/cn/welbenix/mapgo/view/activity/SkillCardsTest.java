package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.vm.PicHeaderInfoVM;
import cn.welbenix.mapgo.vm.activity.ContractActivityVM;
import cn.welbenix.mapgo.vm.activity.VideoListVM;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * A skill card's detail shows its talent and skill, and takes a comment with a face; a booking-home card opens its skill's video
 * and books it; the talents' list, in the bubble circle's rows, shows each talent's skills, and a skill opens the
 * talent's videos with that skill's video first.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillCardsTest {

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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aSkillCardOfTheSquareOpensWithItsTalentAndSkill() {
        android.support.v4.app.FragmentActivity main = (android.support.v4.app.FragmentActivity) AppDriver.startLoggedIn("13800000001");
        // No screen hosts the skill square any more (see SquareHeadTest): it is put on the main screen.
        cn.welbenix.mapgo.view.fragment.SquareHeadFragment square = cn.welbenix.mapgo.view.fragment.SquareHeadFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "square").commitNow();
        AppDriver.waitFor(() -> square.getChildFragmentManager().getFragments().size() > 0
                && !((cn.welbenix.mapgo.vm.fragment.SquareCardViewVM) AppDriver.viewModel(square.getChildFragmentManager().getFragments().get(0))).items.isEmpty());
        cn.welbenix.mapgo.vm.fragment.SquareCardViewVM cards = AppDriver.viewModel(square.getChildFragmentManager().getFragments().get(0));
        ((cn.welbenix.mapgo.vm.SquareCardViewListVM) cards.items.get(0)).gotoDetail();

        PicInfoCommentActivity detail = (PicInfoCommentActivity) AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.vm.activity.PicInfoCommentVM vm = AppDriver.viewModel(detail);
        AppDriver.waitFor(() -> vm.mergeItems.stream().anyMatch(i -> i instanceof PicHeaderInfoVM));
        PicHeaderInfoVM head = (PicHeaderInfoVM) vm.mergeItems.stream().filter(i -> i instanceof PicHeaderInfoVM).findFirst().get();
        assertEquals("阿杰", head.name.get());
        assertEquals("王者荣耀", head.skillName.get());
        assertEquals("国服打野，带你稳上王者", head.description.get());
        assertEquals("1/1", vm.textpage.get());
        // The title bar lies over the card's picture: its white arrow and ⋯ stand out there.
        cn.welbenix.mapgo.databinding.ActivityPicInfoCommentBinding form = AppDriver.binding(detail);
        AppDriver.layOut(detail);
        AppDriver.standsOut(form.ivTurnBlack);
        AppDriver.standsOut(form.ivTurnBlackMore);
        // Scrolled down, the bar is white with dark icons; the head's follow picture stands out before and after a finger
        // follows 阿杰, in two colours told apart.
        form.list.scrollBy(0, 600);
        AppDriver.standsOut(form.ivTurnBlack);
        AppDriver.standsOut(form.ivTurnBlackMore);
        android.view.View follow = showing(form.list, cn.welbenix.mapgo.R.drawable.video_fouces_btn);
        int before = AppDriver.standsOut(follow);
        AppDriver.touch(follow);
        AppDriver.waitFor(head.isFouce::get);
        assertTrue(AppDriver.contrast(before, AppDriver.standsOut(follow)) >= 2);

        // 评论 opens the comment box; a face from the face button's panel goes into it, and the comment sent carries it.
        AppDriver.tap(form.rlServiceComment);
        form.editComment.setText("带我上分");
        form.editComment.setSelection(form.editComment.length());
        assertEquals(detail.getResources().getDrawable(cn.welbenix.mapgo.R.drawable.ic_emoji_reply).getConstantState(),
                form.btnFace.getBackground().getConstantState());
        AppDriver.tap(form.btnFace);
        AppDriver.tap(AppDriver.find(AppDriver.layOut(detail).findViewById(cn.welbenix.mapgo.R.id.vp_contains),
                android.widget.GridView.class).getChildAt(0));
        assertEquals("带我上分[微笑]", form.editComment.getText().toString());
        // With the keyboard down the bar (评论, 送礼, 约TA) shows again: at phone size it lies beside the box and the open panel.
        AppDriver.run(Duration.ofMillis(100));
        AppDriver.layOut(detail.getWindow().getDecorView());
        android.graphics.Rect bar = AppDriver.bounds(form.llVideoExternal), box = AppDriver.bounds(form.editComment), panel = AppDriver.bounds(form.llFace);
        assertTrue(bar + " " + box + " " + panel, form.llVideoExternal.isShown() && panel.height() > 0 && box.height() > 0
                && !android.graphics.Rect.intersects(bar, box) && !android.graphics.Rect.intersects(bar, panel) && bar.bottom <= 1920);
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> vm.diffItems.stream().anyMatch(c -> "带我上分[微笑]".equals(String.valueOf(c.textField.get()))));
        // The send with the panel open folded the box away: 评论 brings it back with 发送; so it does after a touch on
        // the list folds the open panel, and a second comment with a face is sent.
        assertTrue(!form.tvSend.isShown());
        AppDriver.tap(form.rlServiceComment);
        assertTrue(form.tvSend.isShown());
        AppDriver.tap(form.btnFace);
        // The card's head fills the list and takes a touch that stays put; a drag, as a user scrolls the list, reaches it.
        long now = android.os.SystemClock.uptimeMillis();
        for (int y : new int[] {600, 500, 400}) {
            form.list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, y == 600 ? android.view.MotionEvent.ACTION_DOWN
                    : android.view.MotionEvent.ACTION_MOVE, 540, y, 0));
        }
        assertTrue(!form.tvSend.isShown());
        AppDriver.tap(form.rlServiceComment);
        form.editComment.setText("再来一局");
        form.editComment.setSelection(form.editComment.length());
        AppDriver.tap(form.btnFace);
        AppDriver.tap(AppDriver.find(AppDriver.layOut(detail).findViewById(cn.welbenix.mapgo.R.id.vp_contains),
                android.widget.GridView.class).getChildAt(0));
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject().fluentPut("content", "随时来")
                .fluentPut("commonId", detail.getIntent().getStringExtra("extra_moment_item")).fluentPut("commentType", 0));
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> vm.diffItems.stream().anyMatch(c -> "再来一局[微笑]".equals(String.valueOf(c.textField.get()))));
        // A finger on 阿杰's comment (sent meanwhile, listed on the reload after one's own) sets the box to reply
        // to him, and the words sent answer it; a finger on one's own comment offers to delete it, and 确定 deletes it.
        AppDriver.waitFor(() -> vm.diffItems.size() == 3);
        form.list.scrollToPosition(vm.mergeItems.size() - 1); // the comments lie under the card's head
        AppDriver.run(java.time.Duration.ofMillis(100));
        AppDriver.repliesThenDeletes(detail, form.editComment, form.tvSend, vm.diffItems, 3, "随时来", "好嘞", "cacheClearConfirmDialog", "确定");
        // A finger on the card's arrow leaves it.
        AppDriver.touch(form.ivTurnBlack);
        assertTrue(detail.isFinishing());
    }

    /** The square's recommended skill cards read at the phone's size, their age tags (90后) and sex marks too, 阿杰's and 小林's. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void theSquaresRecommendedCardsReadTheirAgeTags() {
        android.support.v4.app.FragmentActivity main = (android.support.v4.app.FragmentActivity) AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.view.fragment.SquareCommendFragment square = cn.welbenix.mapgo.view.fragment.SquareCommendFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square, "commend").commitNow();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(main)).contains("摄影"));
        for (String nick : new String[] {"阿杰", "小林"}) {
            android.widget.TextView age = AppDriver.row(square.getView(), nick).findViewById(cn.welbenix.mapgo.R.id.tv_home_page_sex);
            assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(age));
            AppDriver.markStandsOut(age);
        }
        // 小林's own card offers delete, which stands out on it; a finger on it asks whether to delete.
        android.view.View delete = AppDriver.row(square.getView(), "小林").findViewById(cn.welbenix.mapgo.R.id.iv_delete);
        AppDriver.standsOut(delete);
        AppDriver.touch(delete);
        AppDriver.run(java.time.Duration.ofMillis(300));
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TantanDialog");
        assertTrue(AppDriver.find(ask.getDialog().getWindow().getDecorView(), "确定要删除吗？") != null);
        // 阿杰 can't delete her card; her finger on 确认 does: 删除动态成功, and it is gone from the list, and after reopening.
        long xiaolin = backend.store.usersByPhone.get("13800000001").userId;
        com.alibaba.fastjson.JSONObject card = new com.alibaba.fastjson.JSONObject();
        card.put("deleteType", 1);
        card.put("commonId", AppDriver.<cn.welbenix.mapgo.vm.fragment.SquareCommendVM>viewModel(square).items.stream()
                .filter(i -> i.onFouceId.get() == xiaolin).findFirst().get().dynamicId.get());
        assertTrue(BackendServer.OK != AppDriver.otherPhone(backend, "13800000002", "homepage/delete", card).getIntValue("code"));
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        AppDriver.touch(ask.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_comfirm));
        AppDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        assertEquals("删除动态成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(main)).contains("摄影"));
        main.getSupportFragmentManager().beginTransaction().remove(square).commitNow();
        cn.welbenix.mapgo.view.fragment.SquareCommendFragment reopened = cn.welbenix.mapgo.view.fragment.SquareCommendFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reopened).commitNow();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(main)).contains("王者荣耀"));
        assertTrue(AppDriver.visibleTexts(main).toString(), !AppDriver.visibleTexts(main).contains("摄影"));
        // 阿杰's card's comment count opens its skill comments; a finger on his comment there sets the box to reply
        // to him, and the words sent answer it; a finger on one's own comment offers to delete it, and 确定 deletes it.
        long ajie = backend.store.usersByPhone.get("13800000002").userId;
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject().fluentPut("content", "随时来")
                .fluentPut("commonId", AppDriver.<cn.welbenix.mapgo.vm.fragment.SquareCommendVM>viewModel(reopened).items.stream()
                        .filter(i -> i.onFouceId.get() == ajie).findFirst().get().dynamicId.get()).fluentPut("commentType", 1));
        AppDriver.touch(AppDriver.row(reopened.getView(), "阿杰").findViewById(cn.welbenix.mapgo.R.id.tv_comment_count));
        SkillCommentActivity skill = (SkillCommentActivity) AppDriver.run(Duration.ofMillis(800));
        cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding page = AppDriver.binding(skill);
        AppDriver.repliesThenDeletes(skill, page.editComment, page.tvSend, page.getViewModel().diffItems,
                1, "随时来", "好嘞", "cacheClearConfirmDialog", "确定");
    }

    /**
     * A skill's card on the booking home opens the post it stands for, the skill's video, whose 约TA books that skill;
     * so does a card of the talent's homepage.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aBookingHomeCardOpensItsPostWhichBooksTheSkill() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startContractHome();
        android.app.Activity home = AppDriver.run(Duration.ofMillis(300));
        cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM booking = AppDriver.viewModel(home);
        AppDriver.waitFor(() -> booking.items.size() == 3);
        // The 语音聊天 card (50 元 an hour), as the page shows it at phone size.
        android.app.Activity form = bookFromCard(home, "¥50/时", "语音聊天", "chat.mp4", "50.00", true);

        // 阿杰's avatar on the form opens his homepage, whose 游戏陪玩 card (80 元 an hour) opens that skill's video.
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding>binding(form).flAvatar);
        android.app.Activity homepage = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + homepage, homepage instanceof OthersHomePageActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(homepage)).contains("¥80/时"));
        bookFromCard(homepage, "¥80/时", "游戏陪玩", "game.mp4", "80.00", false);
    }

    /**
     * Taps the skill card showing that price: its video list opens with the skill's video (that file) first, whose 约TA opens the booking form at that total;
     * with follow, the video's 简介 first follows its talent.
     */
    private android.app.Activity bookFromCard(android.app.Activity screen, String price, String skill, String video, String total, boolean follow) {
        android.view.View card = android.databinding.DataBindingUtil.findBinding(
                AppDriver.find(AppDriver.layOut(screen).getWindow().getDecorView(), price)).getRoot();
        // The booking home scrolls to the card first: at the phone's size it lies below the screen.
        AppDriver.layOut(card.getRootView());
        card.requestRectangleOnScreen(new android.graphics.Rect(0, 0, card.getWidth(), card.getHeight()), true);
        AppDriver.tap(card);
        android.app.Activity post = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + post, post instanceof VideoListActivity);
        VideoListVM videos = AppDriver.viewModel(post);
        AppDriver.waitFor(() -> !videos.modelList.isEmpty());
        assertEquals(skill, videos.modelList.get(0).getSkillName());
        assertEquals("https://media.app.example/skill/" + video, videos.modelList.get(0).getVideoUrl());
        if (follow) {
            followFromIntro((VideoListActivity) post);
        }

        // 约TA, on the player's strip, takes a finger.
        AppDriver.touch(AppDriver.find(AppDriver.layOut(post).getWindow().getDecorView(), "约TA"));
        android.app.Activity form = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + form, form instanceof ContractPeopleActivity);
        cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM order = AppDriver.viewModel(form);
        AppDriver.waitFor(() -> total.equals(order.finaPriceField.get()));
        assertEquals(skill, order.skillFields.get());
        return form;
    }

    /** The video's 简介 (the player's 服务介绍) opens below it: a finger on its follow follows 阿杰, and the video still shows and plays above it. */
    private void followFromIntro(VideoListActivity post) {
        cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault player = AppDriver.find(AppDriver.layOut(post).getWindow().getDecorView(),
                cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault.class);
        // The picture area and the cover fill the player's shown strip (the pager's), the controls over them, closed and with the 简介 open.
        java.util.function.Consumer<String> fills = when -> {
            android.graphics.Rect strip = AppDriver.bounds(AppDriver.onScreen(AppDriver.<cn.welbenix.mapgo.databinding.ActivityVideoListBinding>binding(post).viewPager));
            assertEquals(when, strip, AppDriver.bounds(player.mTexture_container));
            assertTrue(when, !player.mImageViewHoldVideo.isShown() || strip.equals(AppDriver.bounds(player.mImageViewHoldVideo)));
        };
        fills.accept("closed");
        AppDriver.touch(player.findViewById(cn.welbenix.mapgo.R.id.rl_service_introduce));
        AppDriver.run(Duration.ofMillis(500));
        fills.accept("简介 open");
        cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding intro = AppDriver.binding(post.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.InfoIntroduceFragment).findFirst().get());
        AppDriver.waitFor(() -> "阿杰".contentEquals(intro.tvVideoUserName.getText()));
        android.view.View followButton = showing(AppDriver.layOut(post).getWindow().getDecorView(), cn.welbenix.mapgo.R.drawable.video_fouces_btn);
        // The phone's player gets its surface: the video plays in the strip above the 简介.
        cn.welbenix.mapgo.component.videoplayer.ijk.IjkMediaManagerImpl manager = cn.welbenix.mapgo.component.videoplayer.ijk.IjkMediaManagerImplControl.getInstance().getFinalManager(post.getKey());
        // Its first frame shows at 0.1 s (what=3, MEDIA_INFO_VIDEO_RENDERING_START), as a phone's player tells.
        org.robolectric.shadows.ShadowMediaPlayer.MediaInfo video = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(15000, 0);
        video.scheduleInfoAtOffset(100, 3, 0);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(manager.getCurrentPlaySource()), video);
        manager.getTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 250);
        AppDriver.touch(followButton);
        long buyer = backend.store.usersByPhone.get("13800000001").userId, ajie = backend.store.usersByPhone.get("13800000002").userId;
        AppDriver.waitFor(() -> backend.store.follows.getOrDefault(buyer, java.util.Collections.emptySet()).contains(ajie));
        // The page's bottom panel and 详情 column (#CC000000) stay shown with the 简介 open: the 简介 to its end (the level mark) and the 评论 lie clear of them.
        cn.welbenix.mapgo.databinding.ActivityVideoListBinding page = AppDriver.binding(post);
        java.util.function.Consumer<android.view.View> clear = shown -> {
            android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(shown));
            for (android.view.View over : new android.view.View[] {page.llBottomVideoDetails, page.llVideoDetails}) {
                assertTrue(at + " under " + AppDriver.bounds(over), !over.isShown() || !android.graphics.Rect.intersects(at, AppDriver.bounds(over)));
            }
        };
        intro.getRoot().scrollTo(0, 10000);
        clear.accept(intro.getRoot());
        clear.accept(intro.ivLevel);
        clear.accept(commentTab(post).getRoot());
        // Once its first frame shows, the play control on the strip pauses and plays it by a finger.
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(player.mImageViewControlPlay);
        assertTrue(!manager.getMediaPlayer().isPlaying());
        AppDriver.touch(player.mImageViewControlPlay);
        assertTrue(AppDriver.bounds(AppDriver.onScreen(player)) + "", player.isShown() && player.getHeight() > 0 && manager.getMediaPlayer().isPlaying());
        // 约TA on the strip takes a finger with the 简介 open: the booking form opens.
        AppDriver.touch(player.rl_meet);
        android.app.Activity form = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + form, form instanceof ContractPeopleActivity);
        form.finish();
        // The corner's expand brings the video back to the full screen.
        AppDriver.touch(AppDriver.<cn.welbenix.mapgo.databinding.ActivityVideoListBinding>binding(post).rlVideoShrink);
        AppDriver.run(Duration.ofMillis(500));
        fills.accept("expanded");
        // The reward picture shows on the video, and a finger on it opens the gifts to send 阿杰.
        AppDriver.standsOut(player.mIvReward);
        AppDriver.touch(player.mIvReward);
        AppDriver.run(Duration.ofMillis(300));
        ((android.support.v4.app.DialogFragment) post.getSupportFragmentManager().findFragmentByTag("reward")).dismiss();
        // 送礼, in the column of 简介 and 约TA, reads, and a finger on it opens those gifts too.
        AppDriver.run(Duration.ofMillis(300));
        assertTrue("送礼 not shown in " + player.rl_gift, AppDriver.find(player.rl_gift, "送礼") != null && player.rl_gift.getParent() == player.rl_meet.getParent()
                && post.getSupportFragmentManager().findFragmentByTag("reward") == null);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(player.rl_gift));
        AppDriver.touch(player.rl_gift);
        AppDriver.run(Duration.ofMillis(300));
        ((android.support.v4.app.DialogFragment) post.getSupportFragmentManager().findFragmentByTag("reward")).dismiss();
        // 收起 shrinks the video to its strip and 详情 brings the full view back, the time bar left hidden: the player's name and time read above the panel.
        AppDriver.touch(page.tvVideoDetailsChangeSize);
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.touch(page.tvVideoDetailsChangeBig);
        AppDriver.run(Duration.ofMillis(500));
        fills.accept("详情");
        clear.accept(player.mTvName);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(player.mTvName, player.mTvTime));
    }

    /** The picture under root that shows this drawable. */
    private static android.view.View showing(android.view.View root, int drawable) {
        android.graphics.drawable.Drawable.ConstantState shown = root.getResources().getDrawable(drawable).getConstantState();
        return AppDriver.find(root, v -> v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null
                && shown.equals(((android.widget.ImageView) v).getDrawable().getConstantState()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aTalentsSkillOpensTheirVideos() {
        AppDriver.startLoggedIn("13800000001");
        // The discover page's web view routes to the talents' list this way.
        Navigation.startContract();
        android.app.Activity list = AppDriver.run(Duration.ofMillis(500));
        ContractActivityVM talents = AppDriver.viewModel(list);
        AppDriver.waitFor(() -> talents.items.size() == 1);
        PaoPaoCircleListVM talent = (PaoPaoCircleListVM) talents.items.get(0);
        assertEquals("语音聊天", talent.skillsOneNameFields.get());
        assertEquals("游戏陪玩", talent.skillsTwoNameFields.get());

        // The skills' names read on their pictures (the placeholder, as none loads here); a finger on the second skill's
        // picture in the talent's row, as the list shows it at phone size, opens its videos.
        android.view.View rows = AppDriver.layOut(list).getWindow().getDecorView();
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(AppDriver.find(rows, "语音聊天"), AppDriver.find(rows, "游戏陪玩")));
        AppDriver.touch((android.view.View) AppDriver.find(rows, "游戏陪玩").getParent());
        android.app.Activity post = AppDriver.run(Duration.ofMillis(500));
        VideoListVM videos = AppDriver.viewModel(post);
        AppDriver.waitFor(() -> videos.modelList.size() == 2);
        assertEquals("游戏陪玩", videos.modelList.get(0).getSkillName());
        assertEquals("https://media.app.example/skill/game.mp4", videos.modelList.get(0).getVideoUrl());
        assertEquals("阿杰", videos.modelList.get(0).getNick());

        // In full view the video's time and seek bar and the page's own controls (the bottom panel's count and 收起, 详情 at the side)
        // read and take a finger; 收起 shrinks the video to its strip, and 详情 brings the full view back.
        cn.welbenix.mapgo.databinding.ActivityVideoListBinding page = AppDriver.binding(post);
        android.view.View screen = AppDriver.layOut(post).getWindow().getDecorView();
        cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault player = AppDriver.find(screen, cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault.class);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(screen));
        AppDriver.touch(player.mSeekBar);
        assertTrue(player.mSeekBar.getProgress() > 0);
        AppDriver.touch(page.tvVideoDetailsChangeSize);
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(750, AppDriver.bounds(AppDriver.onScreen(page.viewPager)).height());
        AppDriver.touch(page.tvVideoDetailsChangeBig);
        AppDriver.run(Duration.ofMillis(500));
        assertTrue(page.llBottomVideoDetails.isShown() && AppDriver.bounds(AppDriver.onScreen(page.viewPager)).height() == 1920);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(screen));

        // 收起 left no 简介 or 评论 on that page: the skill, opened again, shows them. 阿杰 asks under his video; on the 评论 tab
        // 小林 comments and answers him (a finger on 阿杰's row), both stored and listed.
        com.alibaba.fastjson.JSONObject asked = new com.alibaba.fastjson.JSONObject();
        asked.put("commentType", 1);
        asked.put("commonId", videos.modelList.get(0).getDynamicId());
        asked.put("content", "想玩哪个位置？");
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", asked);
        post.finish();
        AppDriver.tap((android.view.View) AppDriver.find(AppDriver.layOut(AppDriver.run(Duration.ofMillis(300))).getWindow().getDecorView(), "游戏陪玩").getParent());
        android.app.Activity again = AppDriver.run(Duration.ofMillis(500));
        VideoListVM shown = AppDriver.viewModel(again);
        AppDriver.waitFor(() -> shown.modelList.size() == 2);
        cn.welbenix.mapgo.databinding.FragmentCommentBinding box = commentOnVideo(again, "带我上个星耀");
        assertTrue(AppDriver.visibleTexts(again).contains("想玩哪个位置？"));
        AppDriver.touch(AppDriver.find(box.list, "阿杰"));
        assertEquals("回复：阿杰", String.valueOf(box.editComment.getHint()));
        commentOnVideo(again, "打野");
        assertTrue(AppDriver.visibleTexts(again).contains("回复@阿杰"));
    }

    /**
     * 阿杰, certified for a third skill (唱歌), shows in the talents' list with the three skills' tiles at
     * IncludeMediaVM's size (312 px), their names read on them, and his row's 打赏 and 立即预约 apart; a finger on the third
     * opens that skill's videos.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aTalentsThreeSkillsShowAsTiles() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        com.alibaba.fastjson.JSONObject sing = new com.alibaba.fastjson.JSONObject();
        sing.put("authenticationId", 0);
        sing.put("skillId", 3);
        sing.put("skillPrice", 60);
        sing.put("description", "民谣和流行");
        sing.put("videoUrl", "https://media.app.example/skill/ajie-sing.mp4");
        sing.put("videoCover", backend.store.filesAddress + "seed/live/star.png");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000002", "authentication/technique", sing).getIntValue("code"));
        certify(backend.store.usersByPhone.get("13800000002").userId, "3");

        Navigation.startContract();
        android.app.Activity list = AppDriver.run(Duration.ofMillis(500));
        ContractActivityVM talents = AppDriver.viewModel(list);
        AppDriver.waitFor(() -> talents.items.size() == 1);
        android.view.View row = AppDriver.row(AppDriver.layOut(list).getWindow().getDecorView(), "阿杰");
        android.support.v7.widget.RecyclerView grid = AppDriver.find(row, android.support.v7.widget.RecyclerView.class);
        String[] skills = {"语音聊天", "游戏陪玩", "唱歌"};
        assertEquals(skills.length, grid.getChildCount());
        for (int i = 0; i < skills.length; i++) {
            android.graphics.Rect tile = AppDriver.bounds(AppDriver.onScreen(grid.getChildAt(i).findViewById(cn.welbenix.mapgo.R.id.iv_media)));
            android.graphics.Rect name = AppDriver.bounds(AppDriver.find(grid.getChildAt(i), skills[i]));
            assertTrue(skills[i] + " " + tile + " " + name, tile.width() == 312 && tile.height() == 312 && tile.contains(name));
        }
        // A seed skill's tile shows its picture.
        android.view.View chat = grid.getChildAt(0).findViewById(cn.welbenix.mapgo.R.id.iv_media);
        AppDriver.picture(chat);
        AppDriver.standsOut(chat);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(row));
        AppDriver.readApart(AppDriver.find(row, "打赏"), AppDriver.find(row, "立即预约"));
        AppDriver.touch(grid.getChildAt(2).findViewById(cn.welbenix.mapgo.R.id.iv_media));
        android.app.Activity post = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + post, post instanceof VideoListActivity);
        VideoListVM videos = AppDriver.viewModel(post);
        AppDriver.waitFor(() -> videos.modelList.size() == 3);
        assertEquals("唱歌", videos.modelList.get(0).getSkillName());
        assertEquals("https://media.app.example/skill/ajie-sing.mp4", videos.modelList.get(0).getVideoUrl());
    }

    /** A video card whose author has since removed his only video opens the video list: it lists none and stays open. */
    @Test
    public void aVideoListWithNoVideosLeftOpensEmpty() {
        AppDriver.startLoggedIn("13800000001");
        long author = backend.store.createUser("13800000003", "abc12345", false).userId;
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Navigation.startVideoList("1", String.valueOf(author));
        android.app.Activity post = AppDriver.run(Duration.ofMillis(500));
        AppDriver.run(Duration.ofMillis(500));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue("crashed: " + crash[0], crash[0] == null);
        assertTrue("landed on " + post, post instanceof VideoListActivity);
        assertTrue(AppDriver.<VideoListVM>viewModel(post).modelList.isEmpty());
        assertTrue(!post.isFinishing());
    }

    /** A skill type's list of talents (游戏): its close under the title stands out, and a finger on it leaves the list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aSkillTypesTalentsCloseByTheirControl() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startDoyen(1, "游戏");
        android.app.Activity doyen = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + doyen, doyen instanceof SquareCommendActivity && AppDriver.visibleTexts(doyen).contains("游戏"));
        android.view.View close = ((android.view.ViewGroup) AppDriver.find(doyen.getWindow().getDecorView(), "游戏").getParent()).getChildAt(1);
        AppDriver.standsOut(close);
        AppDriver.touch(close);
        assertTrue(doyen.isFinishing());
    }

    /** The platform's review certifies the talent's skill of that type that waits for it (the stand-in reviews none itself). */
    @SuppressWarnings("unchecked")
    private void certify(long talent, String skillId) throws ReflectiveOperationException {
        java.lang.reflect.Method of = Class.forName("backend.TalentEndpoints").getDeclaredMethod("of", backend.Store.class);
        of.setAccessible(true);
        Object talents = of.invoke(null, backend.store);
        java.util.List<com.alibaba.fastjson.JSONObject>[] lists = new java.util.List[2];
        for (int i = 0; i < 2; i++) {
            java.lang.reflect.Field field = talents.getClass().getDeclaredField(i == 0 ? "applications" : "skills");
            field.setAccessible(true);
            lists[i] = (java.util.List<com.alibaba.fastjson.JSONObject>) field.get(talents);
        }
        com.alibaba.fastjson.JSONObject skill = lists[0].stream()
                .filter(s -> s.getLongValue("userId") == talent && skillId.equals(s.getString("skillId"))).findFirst().get();
        lists[0].remove(skill);
        skill.put("verifyState", 2);
        lists[1].add(skill);
    }

    /**
     * A finger sends these words from the video list's 评论 tab (beside the 简介 that the player opens): 评论成功, and they are
     * listed there. Returns the tab's binding.
     */
    static cn.welbenix.mapgo.databinding.FragmentCommentBinding commentOnVideo(android.app.Activity post, String words) {
        if (!AppDriver.<VideoListVM>viewModel(post).isSamll.get()) {
            AppDriver.touch(AppDriver.find(AppDriver.layOut(post).getWindow().getDecorView(),
                    cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault.class).findViewById(cn.welbenix.mapgo.R.id.rl_service_introduce));
            AppDriver.run(Duration.ofMillis(500));
        }
        cn.welbenix.mapgo.databinding.FragmentCommentBinding box = commentTab(post);
        AppDriver.touch(box.editComment);
        box.editComment.setText(words);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        AppDriver.touch(box.tvSend);
        AppDriver.waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(post)).contains(words));
        return box;
    }

    /** A finger on the video list's 评论 tab shows it; returns its binding. */
    private static cn.welbenix.mapgo.databinding.FragmentCommentBinding commentTab(android.app.Activity post) {
        AppDriver.touch(AppDriver.<cn.welbenix.mapgo.databinding.ActivityVideoListBinding>binding(post).rbVideoTwo);
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.drawFrame(post);
        return AppDriver.binding(((VideoListActivity) post).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.CommentFragment).findFirst().get());
    }
}
