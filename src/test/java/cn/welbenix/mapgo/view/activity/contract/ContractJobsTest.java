package cn.welbenix.mapgo.view.activity.contract;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.welbenix.mapgo.databinding.ActivityUnionListBinding;
import cn.welbenix.mapgo.view.activity.ContractPeopleActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayActivity;
import cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;
import cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM;
import cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM;
import cn.welbenix.mapgo.vm.activity.order.DiscountCouponVM;
import cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

/** The booking home by skill, booking a talent (a flash-sale offer; the form with a coupon), joining a talent guild. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void bookingHomeGroupsSkillsAndAFlashSaleOfferOpensItsPayment() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startContractHome();
        ContractHomeActivity home = (ContractHomeActivity) AppDriver.run(Duration.ofMillis(300));
        ContractHomeVM vm = viewModel(home);
        AppDriver.waitFor(() -> vm.items.size() == 3);
        assertEquals("特价专区", vm.items.get(0).title.get());
        assertEquals("语音聊天", vm.items.get(1).title.get());
        assertEquals("游戏陪玩", vm.items.get(2).title.get());
        ContractTypeListItemVM flashSale = vm.items.get(0);
        HomeFrameCtInsideListVM offer = (HomeFrameCtInsideListVM) flashSale.items.get(0);
        assertEquals("阿杰", offer.nickField.get());
        assertEquals("已抢0/10单", offer.receiveField.get());
        // Its banner's page fills the pager with the banner's picture.
        View banners = AppDriver.<cn.welbenix.mapgo.databinding.ActivityContractHomeBinding>binding(home).squareBannerClips;
        View page = AppDriver.find(AppDriver.onScreen(banners), v -> v.getId() == cn.welbenix.mapgo.R.id.iv_vp_clip);
        AppDriver.picture(page);
        assertEquals(banners.getWidth() + "×" + banners.getHeight(), page.getWidth() + "×" + page.getHeight());
        AppDriver.standsOut(page);
        // 情感专区 reads on the picture served under it.
        AppDriver.picture(AppDriver.<cn.welbenix.mapgo.databinding.ActivityContractHomeBinding>binding(home).ivSpecialPrice);
        assertEquals("[]", AppDriver.unreadWords(home.findViewById(R.id.tv_emotion_title)).toString());
        // At phone size the page shows each section, and the offer's card is what the user taps.
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(home)).containsAll(java.util.Arrays.asList("特价专区", "语音聊天", "游戏陪玩")));
        cn.welbenix.mapgo.databinding.ItemContractTypeViewBinding lastSection = android.databinding.DataBindingUtil.findBinding(AppDriver.find(home.getWindow().getDecorView(), "游戏陪玩"));
        AppDriver.tap(lastSection.tvChange);
        View card = android.databinding.DataBindingUtil.findBinding(AppDriver.find(home.getWindow().getDecorView(), "已抢0/10单")).getRoot();

        AppDriver.tap(card);
        Activity top = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + top, top instanceof OrderPayActivity);
        OrderPayActivityVM pay = viewModel(top);
        AppDriver.waitFor(() -> "9.90".equals(pay.countField.get()));

        // While that order is unpaid, the offer can't be taken again.
        top.finish();
        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tap(card);
        AppDriver.waitFor(() -> "您有未支付的秒杀订单".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A top banner that comes without its fixed blocks still turns its carousel on the booking home. */
    @Test
    public void aTopBannerWithoutItsFixedBlocksStillShowsItsCarousel() {
        BackendServer.Endpoint banner = AppDriver.endpoint(backend, "home/contractHeaderBanner");
        backend.on("/home/contractHeaderBanner", (body, user) -> {
            com.alibaba.fastjson.JSONObject answer = (com.alibaba.fastjson.JSONObject) ((com.alibaba.fastjson.JSONObject) banner.handle(body, user)).clone();
            answer.remove("fiexd");
            return answer;
        });
        AppDriver.startLoggedIn("13800000001");
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Navigation.startContractHome();
        ContractHomeActivity home = (ContractHomeActivity) AppDriver.run(Duration.ofMillis(300));
        cn.welbenix.mapgo.databinding.ActivityContractHomeBinding page = AppDriver.binding(home);
        AppDriver.waitFor(() -> page.indicator.getChildCount() == 1);
        AppDriver.run(Duration.ofMillis(300));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue("crashed: " + crash[0], crash[0] == null);
        assertTrue(((ContractHomeVM) viewModel(home)).isShowTopBanner.get());
    }

    /** A top banner that the server hides stays hidden on the booking home though it still sends its carousel. */
    @Test
    public void aTopBannerTheServerHidesStaysHidden() {
        BackendServer.Endpoint banner = AppDriver.endpoint(backend, "home/contractHeaderBanner");
        backend.on("/home/contractHeaderBanner", (body, user) -> {
            com.alibaba.fastjson.JSONObject answer = (com.alibaba.fastjson.JSONObject) ((com.alibaba.fastjson.JSONObject) banner.handle(body, user)).clone();
            answer.put("isShow", false);
            return answer;
        });
        AppDriver.startLoggedIn("13800000001");
        Navigation.startContractHome();
        ContractHomeActivity home = (ContractHomeActivity) AppDriver.run(Duration.ofMillis(300));
        cn.welbenix.mapgo.databinding.ActivityContractHomeBinding page = AppDriver.binding(home);
        AppDriver.waitFor(() -> page.indicator.getChildCount() == 1);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(View.GONE, page.squareRelativelayout.getVisibility());
    }

    /**
     * The booking form: from a talent's homepage, a coupon picked on the coupon page comes off the price; a change of
     * duration lets it go, so the order costs what the form shows.
     */
    @Test
    public void aPickedCouponComesOffTheBookingsPrice() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startOthersInfo(backend.store.usersByPhone.get("13800000002").userId, "", 0, "其它");
        OthersHomePageVM homepage = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> homepage.nickname.get() != null && "阿杰".contentEquals(homepage.nickname.get()));
        homepage.gotoMeeting();
        Activity form = AppDriver.run(Duration.ofMillis(500));
        assertTrue("landed on " + form, form instanceof ContractPeopleActivity);
        ContractPeopleActivityVM booking = viewModel(form);
        AppDriver.waitFor(() -> "1张可用".equals(booking.couponNumField.get()));
        assertEquals("50.00", booking.finaPriceField.get());
        // The total is paid in 元, as the pay page says.
        assertEquals("元", ((cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding) AppDriver.binding(form)).tvYuan.getText().toString());

        AppDriver.tap((View) AppDriver.find(form.getWindow().getDecorView(), "1张可用").getParent());
        Activity couponPage = AppDriver.run(Duration.ofMillis(500));
        DiscountCouponVM coupons = viewModel(couponPage);
        AppDriver.waitFor(() -> !coupons.diffItems.isEmpty());
        RecyclerView couponList = AppDriver.find(AppDriver.layOut(couponPage).getWindow().getDecorView(), RecyclerView.class);
        AppDriver.tap(((ViewGroup) ((ViewGroup) couponList.getChildAt(0)).getChildAt(0)).getChildAt(0));
        assertTrue(AppDriver.run(Duration.ofMillis(300)) == form);
        assertEquals("-10.00", booking.couponField.get());
        assertEquals("40.00", booking.finaPriceField.get());

        // Two hours instead of one: the coupon is let go with its discount, and the form shows the whole 100.00 again,
        // which the order costs.
        booking.clickHour();
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.find(picker, android.widget.NumberPicker.class).setValue(1);
        AppDriver.find(picker, "确定").performClick();
        AppDriver.waitFor(() -> "100.00".equals(booking.finaPriceField.get()));
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tap(AppDriver.find(form.getWindow().getDecorView(), "约单"));
        OrderPayActivityVM pay = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> pay.countField.get() != null);
        assertEquals("100.00", pay.countField.get());
    }

    /** A user applies to join a talent guild with a reason; a second application is refused while it waits. */
    @Test
    public void aUserAppliesToJoinAGuildOnce() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startUnionList();
        ContractUnionActivity screen = (ContractUnionActivity) AppDriver.run(Duration.ofMillis(500));
        RecyclerView list = ((ActivityUnionListBinding) AppDriver.binding(screen)).rvContent;
        RecyclerView.Adapter adapter = list.getAdapter();
        AppDriver.waitFor(() -> adapter.getItemCount() == 1);
        // The row as the list shows it at phone size.
        AppDriver.layOut(screen);
        View row = list.getChildAt(0);
        assertEquals("星河公会", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        AppDriver.tap(row.findViewById(R.id.tv_join));
        AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("joinDialog") != null);
        ViewGroup dialog = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("joinDialog").getView();
        ((EditText) dialog.getChildAt(1)).setText("想和大家一起接单");
        AppDriver.tap(((ViewGroup) dialog.getChildAt(2)).getChildAt(1));
        AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ResultDialog") != null);

        Thread.sleep(600);
        AppDriver.tap(row.findViewById(R.id.tv_join));
        AppDriver.waitFor(() -> "已提交申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The booking form's start time: late in the evening every hour that the picker lists can be picked. */
    @Test
    public void aLateEveningStartTimeIsPicked() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            AppDriver.startLoggedIn("13800000001");
            Navigation.startOthersInfo(backend.store.usersByPhone.get("13800000002").userId, "", 0, "其它");
            OthersHomePageVM homepage = viewModel(AppDriver.run(Duration.ofMillis(300)));
            AppDriver.waitFor(() -> homepage.nickname.get() != null && "阿杰".contentEquals(homepage.nickname.get()));
            homepage.gotoMeeting();
            Activity form = AppDriver.run(Duration.ofMillis(500));
            ContractPeopleActivityVM booking = viewModel(form);
            // At 22:30 the last hour of today is offered; at 23:25 the list is tomorrow's, and 5点 is picked.
            assertEquals(pickStartAt(form, booking, 22, 30, 0, Integer.MAX_VALUE) + " 23:00", booking.startTime.get());
            assertEquals(pickStartAt(form, booking, 23, 25, 1, 5) + " 05:00", booking.startTime.get());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Sets the clock's zone to this hour and minute, opens the start time picker and picks the hour row; gives the day picked as MM-dd. */
    private static String pickStartAt(Activity form, ContractPeopleActivityVM booking, int hour, int minute, int dayAfter, int hourRow) {
        long now = new java.util.Date().getTime();
        long offset = Math.floorMod((hour * 60L + minute) * 60000 - now % 86400000 + 43200000, 86400000) - 43200000;
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) offset, "late"));
        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tap((View) AppDriver.find(form.getWindow().getDecorView(), booking.startTime.get()).getParent());
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker hours = (android.widget.NumberPicker) AppDriver.find(picker, v -> v instanceof android.widget.NumberPicker && v.getVisibility() == View.VISIBLE
                && ((android.widget.NumberPicker) v).getDisplayedValues()[0].endsWith("点"));
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(hours, "setValueInternal",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Math.min(hourRow, hours.getMaxValue())),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        AppDriver.tapText(picker, "确定");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, dayAfter);
        return new java.text.SimpleDateFormat("MM-dd").format(day.getTime());
    }
}
