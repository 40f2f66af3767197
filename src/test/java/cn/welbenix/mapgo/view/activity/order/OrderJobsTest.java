package cn.welbenix.mapgo.view.activity.order;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOrderManageBinding;
import cn.welbenix.mapgo.databinding.ActivityOrderRatingBinding;
import cn.welbenix.mapgo.databinding.ActivityOrderpayBinding;
import cn.welbenix.mapgo.view.fragment.order.OrderFragment;
import cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillVM;
import cn.welbenix.mapgo.vm.activity.order.BalanceVM;
import cn.welbenix.mapgo.vm.activity.order.BillIncomeVM;
import cn.welbenix.mapgo.vm.activity.order.OrderDetailVM;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeVM;
import cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM;
import cn.welbenix.mapgo.vm.activity.order.PPMoneyReChargeVM;
import cn.welbenix.mapgo.databinding.ActivityPpmoneyRechargeBinding;
import cn.welbenix.mapgo.databinding.ActivityWithdrawBinding;
import cn.welbenix.mapgo.vm.activity.order.WithdrawVM;
import cn.welbenix.mapgo.vm.fragment.order.OrderFragmentVM;
import cn.welbenix.mapgo.vm.list.OrderListVM;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

/**
 * Paying an order from the balance and reading it in the balance's
 * bill, and its top-up packages; the talent accepting it, the buyer confirming the service and rating it, the
 * talent's income; the bubble-coin recharge page; withdrawing.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The seed buyer takes the talent's flash-sale offer on the booking home and lands on its payment. */
    private OrderPayActivity bookFlashSale() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startContractHome();
        ContractHomeVM home = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> !home.items.isEmpty());
        java.util.concurrent.Semaphore figures = AppDriver.hold(backend, "order/getOrderById");
        ((HomeFrameCtInsideListVM) home.items.get(0).items.get(0)).itemOnclick();
        OrderPayActivity pay = (OrderPayActivity) AppDriver.run(Duration.ofMillis(500));
        OrderPayActivityVM vm = viewModel(pay);
        // 支付 looks off until the order's figures come in.
        AppDriver.looksOffUntilFilled(AppDriver.find(pay.getWindow().getDecorView(), "支付"), () -> {
            figures.release();
            AppDriver.waitFor(vm.isCanClick::get);
        });
        AppDriver.waitFor(() -> vm.isCanClick.get() && vm.leftMoneyDoubleField.get() != null);
        return pay;
    }

    /** The seed buyer books the talent's voice chat (50 元 an hour) from the talent's homepage and lands on its payment. */
    private OrderPayActivity bookTalent() {
        AppDriver.startLoggedIn("13800000001");
        return bookTalentAgain();
    }

    /** The buyer, logged in already, books the talent's voice chat once more and lands on its payment. */
    private OrderPayActivity bookTalentAgain() {
        Navigation.startOthersInfo(backend.store.usersByPhone.get("13800000002").userId, "", 0, "其它");
        cn.welbenix.mapgo.vm.activity.OthersHomePageVM homepage = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> homepage.nickname.get() != null && "阿杰".contentEquals(homepage.nickname.get()));
        homepage.gotoMeeting();
        Activity form = AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> "50.00".equals(((cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM) viewModel(form)).finaPriceField.get()));
        AppDriver.tap(AppDriver.find(form.getWindow().getDecorView(), "约单"));
        OrderPayActivity pay = (OrderPayActivity) AppDriver.run(Duration.ofMillis(500));
        OrderPayActivityVM vm = viewModel(pay);
        AppDriver.waitFor(() -> vm.isCanClick.get() && vm.leftMoneyDoubleField.get() != null);
        return pay;
    }

    private OrderDetailActivity payFromBalance(OrderPayActivity pay) {
        ActivityOrderpayBinding form = AppDriver.binding(pay);
        AppDriver.tap((android.view.View) form.cbRmb.getParent());
        try {
            Thread.sleep(700); // a tap within 600 ms of the booking's is ignored as a double tap
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.touch(AppDriver.find(pay.getWindow().getDecorView(), "支付"));
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof OrderPayResultActivity);
        AppDriver.tap(AppDriver.find(AppDriver.top().getWindow().getDecorView(), "查看订单"));
        return (OrderDetailActivity) AppDriver.run(Duration.ofMillis(300));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void payingFromTheBalanceTakesTheMoneyAndShowsInTheBill() {
        OrderPayActivity pay = bookFlashSale();
        assertEquals("(¥200.00)", ((OrderPayActivityVM) viewModel(pay)).leftMoneyField.get());
        OrderDetailActivity detail = payFromBalance(pay);
        OrderDetailVM order = viewModel(detail);
        AppDriver.waitFor(() -> "待接单".equals(order.stateNameField.get()));
        assertEquals("¥ 9.90", order.finalPayField.get());

        ActivityUtils.push(BalanceActivity.class);
        Activity wallet = AppDriver.run(Duration.ofMillis(300));
        BalanceVM balance = viewModel(wallet);
        cn.welbenix.mapgo.databinding.ActivityBalanceBinding walletForm = AppDriver.binding(wallet);
        AppDriver.tap(((android.view.ViewGroup) walletForm.llRecharge.getChildAt(0)).getChildAt(1));
        BalanceBillVM bill = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> "190.10".equals(bill.moneyCoinField.get()) && !bill.items.isEmpty());
        BillIncomeVM entry = (BillIncomeVM) bill.items.get(0).items.get(0);
        assertEquals("-9.90", entry.increase.get());

        // A finger on 返回 leaves the bill. The bill button's popup pages the cash bill and the coin bill; the cash bill holds the payment.
        Activity billPage = AppDriver.top();
        AppDriver.touch(AppDriver.<cn.welbenix.mapgo.databinding.ActivityBalanceBillBinding>binding(billPage).iconBack);
        assertTrue(billPage.isFinishing());
        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tap(AppDriver.find(wallet.getWindow().getDecorView(), "账单"));
        AppDriver.run(Duration.ofMillis(300));
        java.util.List<cn.welbenix.mapgo.vm.fragment.order.MyBillFragmentVM> tabs = ((BalanceActivity) AppDriver.top())
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.order.MyBillFragment)
                .map(f -> (cn.welbenix.mapgo.vm.fragment.order.MyBillFragmentVM) viewModel(f)).collect(java.util.stream.Collectors.toList());
        assertEquals(2, tabs.size());
        AppDriver.waitFor(() -> !tabs.get(0).items.isEmpty());
        // The coin bill (泡泡币账单) holds no cash: no coins moved, so it has no record.
        AppDriver.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(cn.welbenix.mapgo.R.id.tv_bill_pp));
        AppDriver.waitFor(() -> "暂无记录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tabs.get(1).items.isEmpty());
        // Opened a second time, the popup shows its own pages with the payment.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        AppDriver.tap(AppDriver.find(AppDriver.top().getWindow().getDecorView(), "账单"));
        android.view.View again = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> {
            AppDriver.layOut(again);
            return AppDriver.find(again, "-9.90") != null;
        });
        // 现金账单, 泡泡币账单 and the rows read on the popup's own backing (the amount's given red stands 4.1:1 on white).
        assertEquals("[]", AppDriver.unreadWords(again.findViewById(cn.welbenix.mapgo.R.id.tv_bill_cash),
                again.findViewById(cn.welbenix.mapgo.R.id.tv_bill_pp), AppDriver.find(again, "订单支付-语音聊天")).toString());

        // Topping the balance up offers the server's packages, the gift shown beside those that have one.
        AppDriver.tap(walletForm.ivBtnCash);
        Activity recharge = AppDriver.layOut(AppDriver.run(Duration.ofMillis(300)));
        cn.welbenix.mapgo.vm.activity.order.BalanceRechargeVM packages = viewModel(recharge);
        AppDriver.waitFor(() -> packages.diffItems.size() == 3 && "190.10".equals(packages.myMoneyField.get()));
        assertEquals("50元", packages.diffItems.get(1).ppCoinField.get());
        assertEquals("送2元", packages.diffItems.get(1).realMoneyField.get());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(recharge)).contains("送2元"));
        // A package and a pay channel enable 充值; only one channel is ticked at a time.
        cn.welbenix.mapgo.databinding.ActivityBalanceRechargeBinding form = AppDriver.binding(recharge);
        AppDriver.tap(form.recyclerView.getChildAt(1));
        AppDriver.tap(form.rlAli);
        assertTrue(packages.isPayEnabled.get());
        AppDriver.tap(form.rlWeixin);
        assertFalse(form.cbAli.isChecked());
        assertTrue(AppDriver.visibleTexts(recharge).containsAll(java.util.Arrays.asList("支付宝", "微信", "充值")));

        // A finger on 返回 leaves the top-up, then the income bill (收益账单), then the wallet itself by its arrow.
        AppDriver.touch(form.iconBack);
        assertTrue(recharge.isFinishing());
        AppDriver.run(Duration.ofMillis(300));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        AppDriver.tap(AppDriver.find(wallet.getWindow().getDecorView(), "收益账单"));
        Activity income = AppDriver.run(Duration.ofMillis(300));
        assertTrue("on " + income, income instanceof IncomeActivity);
        AppDriver.touch(AppDriver.<cn.welbenix.mapgo.databinding.ActivityIncomeBinding>binding(income).iconBack);
        assertTrue(income.isFinishing());
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(walletForm.iconBack);
        assertTrue(wallet.isFinishing());
    }

    /**
     * The buyer pays from the balance, then, before the answer comes, picks Alipay and taps 支付 again; the
     * balance's answer still reads as a balance payment (paid, result page), not as Alipay's.
     */
    @Test
    public void aBalancePaymentAnsweredAfterSwitchingToAlipayStillShowsPaid() throws Exception {
        OrderPayActivity pay = bookTalent();
        BackendServer.Endpoint payment = AppDriver.endpoint(backend, "exchange/orderPayment");
        java.util.concurrent.Semaphore balanceGoes = new java.util.concurrent.Semaphore(0);
        java.util.concurrent.Semaphore alipayGoes = new java.util.concurrent.Semaphore(0);
        // The balance payment waits for the test; the Alipay one is answered after it.
        backend.on("exchange/orderPayment", (body, user) -> {
            boolean balance = body.getIntValue("payType") == 3;
            (balance ? balanceGoes : alipayGoes).acquireUninterruptibly();
            try {
                return payment.handle(body, user);
            } finally {
                if (balance) alipayGoes.release();
            }
        });
        ActivityOrderpayBinding form = AppDriver.binding(pay);
        AppDriver.tap((android.view.View) form.cbRmb.getParent());
        Thread.sleep(700); // a tap within 600 ms of the last is ignored as a double tap
        AppDriver.touch(AppDriver.find(pay.getWindow().getDecorView(), "支付"));
        AppDriver.tap((android.view.View) form.cbAli.getParent());
        Thread.sleep(700);
        AppDriver.touch(AppDriver.find(pay.getWindow().getDecorView(), "支付"));
        balanceGoes.release();
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof OrderPayResultActivity);
    }

    /**
     * A talent with two orders received opens 我的订单 from the Mine tab, which lists the orders he received,
     * and rejects the first with a reason; the list keeps the second.
     */
    @Test
    public void aTalentRejectsTheFirstOfTwoOrdersReceived() throws InterruptedException {
        payFromBalance(bookTalent());
        Thread.sleep(700); // 约单 within 600 ms of the last tap (支付) is ignored as a double tap
        payFromBalance(bookTalentAgain());
        cn.welbenix.mapgo.view.activity.MainActivity main = (cn.welbenix.mapgo.view.activity.MainActivity) AppDriver.switchTo("13800000002");
        AppDriver.tap(((cn.welbenix.mapgo.databinding.ActivityMainBinding) AppDriver.binding(main)).tabMine);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(main)).contains("阿杰"));
        AppDriver.tapText(main, "我的订单");
        OrderManageActivity talentOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        OrderFragmentVM waiting = fragmentVM(talentOrders, 0);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 2);
        long rejected = waiting.diffItems.get(0).getOrderId();
        long kept = waiting.diffItems.get(1).getOrderId();
        cn.welbenix.mapgo.databinding.ItemOrderListBinding row = orderRow(talentOrders, 0);
        assertEquals("拒绝", row.firstBtn.getText().toString());
        AppDriver.tap(row.firstBtn);
        Fragment tab = talentOrders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && ((OrderFragment) f).orderType == 0).findFirst().get();
        AppDriver.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("rejectDialog") != null);
        AppDriver.tapText(tab.getChildFragmentManager().findFragmentByTag("rejectDialog").getView(), "狠心拒绝");
        Activity reason = AppDriver.run(Duration.ofMillis(500));
        assertTrue(String.valueOf(reason), reason instanceof cn.welbenix.mapgo.view.activity.OrderRejectActivity);
        AppDriver.<EditText>find(reason.getWindow().getDecorView(), EditText.class).setText("今晚没空");
        AppDriver.tapText(reason, "提交");
        AppDriver.waitFor(reason::isFinishing);
        assertTrue(AppDriver.run(Duration.ofMillis(500)) == talentOrders);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 1);
        assertEquals(kept, waiting.diffItems.get(0).getOrderId());
        assertTrue(rejected != kept);
        AppDriver.layOut(talentOrders);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(kept, ((OrderListVM) android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ItemOrderListBinding>getBinding(
                AppDriver.find(tab.getView(), android.support.v7.widget.RecyclerView.class).getChildAt(0)).getViewModel()).getOrderId());
    }

    /** An order's detail names the other party by its role: the talent to the buyer, the buyer to the talent. */
    @Test
    public void theOrderDetailNamesTheOtherPartysRole() {
        OrderDetailActivity detailPage = payFromBalance(bookTalent());
        OrderDetailVM buyers = viewModel(detailPage);
        AppDriver.waitFor(() -> "阿杰".equals(buyers.otherNickFiled.get()));
        assertEquals("达人", buyers.otherRoleTypeName.get());

        AppDriver.switchTo("13800000002");
        Navigation.startOrderDetail(detailPage.getOrderId());
        OrderDetailVM talents = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> talents.otherNickFiled.get() != null && !"阿杰".equals(talents.otherNickFiled.get()));
        assertEquals("购买者", talents.otherRoleTypeName.get());
    }

    /** Once the talent has accepted, the buyer appeals for a refund with a reason and a photo, and follows the appeal. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void buyerAppealsForARefundAndFollowsIt() throws Exception {
        long orderId = payFromBalance(bookTalent()).getOrderId();
        AppDriver.switchTo("13800000002");
        Navigation.startOrderManage(1, 0);
        OrderManageActivity talentOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        OrderFragmentVM waiting = fragmentVM(talentOrders, 0);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 1);
        AppDriver.tap(orderRow(talentOrders, 0).tvReject);
        AppDriver.waitFor(() -> waiting.diffItems.isEmpty());

        AppDriver.switchTo("13800000001");
        Navigation.startOrderDetail(orderId);
        Activity detailPage = AppDriver.run(Duration.ofMillis(300));
        OrderDetailVM detail = viewModel(detailPage);
        AppDriver.waitFor(() -> "申请退款".equals(detail.firstBtnTextField.get()));
        Thread.sleep(700); // a tap within 600 ms of the last one is ignored as a double tap
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding>binding(detailPage).tvSubmitFirst);
        OrderComplainActivity form = (OrderComplainActivity) AppDriver.run(Duration.ofMillis(300));
        // The title bar (申诉) sits at the top of the screen, above the reason box, at phone size.
        cn.welbenix.mapgo.databinding.ActivityOrderComplainBinding appealForm = AppDriver.binding(AppDriver.layOut(form));
        assertEquals("申诉", appealForm.toolbar.getTitle().toString());
        assertTrue(AppDriver.visibleTexts(form).contains("申诉"));
        assertTrue(top(appealForm.toolbar) + appealForm.toolbar.getHeight() <= top(appealForm.edtPublishText));
        AppDriver.tap(appealForm.edtPublishText);
        // 提交 looks off until there are words, and a finger on it then does nothing.
        AppDriver.touch(appealForm.tvSubmit);
        assertFalse(form.isFinishing());
        AppDriver.looksOffUntilFilled(appealForm.tvSubmit, () -> appealForm.edtPublishText.setText("达人迟到了一个小时"));
        // The add tile's picker (the camera allowed): 拍照 hands the camera a content address, whose picture is uploaded.
        org.robolectric.Shadows.shadowOf(form.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        Thread.sleep(700);
        AppDriver.standsOut(AppDriver.find(form.getWindow().getDecorView(), v -> v.getId() == cn.welbenix.mapgo.R.id.iv_reason));
        AppDriver.tap(AppDriver.find(form.getWindow().getDecorView(), v -> v.getId() == cn.welbenix.mapgo.R.id.iv_reason));
        android.support.v4.app.DialogFragment pick = (android.support.v4.app.DialogFragment)
                form.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        AppDriver.touch(pick.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
        AppDriver.camera(form);
        Thread.sleep(700);
        AppDriver.touch(appealForm.tvSubmit);
        AppDriver.waitFor(form::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
        Navigation.startOrderComplainDetail(orderId);
        cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM appeal = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> appeal.reasonField.get() != null);
        assertEquals("达人迟到了一个小时", appeal.reasonField.get());
        assertTrue(appeal.firstImageUrl.get(), backend.store.files.keySet().stream().anyMatch(appeal.firstImageUrl.get()::endsWith));
        assertEquals("¥50.00", appeal.refundField.get());
        assertTrue(appeal.isOwner.get());

        // Appealed once: the detail no longer offers the refund.
        Navigation.startOrderDetail(orderId);
        OrderDetailVM again = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> "待完成".equals(again.stateNameField.get()));
        assertFalse("申请退款".equals(again.firstBtnTextField.get()));
    }

    /**
     * Four of five stars on the phone's screen: the filled ones (the middle) and the empty one (the last) each stand out
     * on the page, 3:1 or more, and the filled and the empty one's middles stand 3:1 apart.
     */
    private static void starsShow(cn.welbenix.mapgo.widgets.rating.RatingStarView stars) {
        int filled = AppDriver.standsOut(stars);
        android.graphics.Rect at = AppDriver.bounds(stars);
        android.graphics.Bitmap shot = AppDriver.drawFrame(stars.getRootView());
        stars.setVisibility(android.view.View.INVISIBLE);
        int page = AppDriver.drawFrame(stars.getRootView()).getPixel(at.right - 1, at.centerY());
        stars.setVisibility(android.view.View.VISIBLE);
        double most = 0;
        for (int x = at.right - at.width() / 5; x < at.right; x++) {
            for (int y = at.top; y < at.bottom; y++) {
                most = Math.max(most, AppDriver.contrast(shot.getPixel(x, y), page));
            }
        }
        int empty = shot.getPixel(at.right - at.width() / 10, at.centerY());
        assertTrue(String.format("the empty star stands %.2f:1 on #%x", most, page), most >= 3);
        assertTrue(String.format("#%x and #%x stand %.2f:1", filled, empty, AppDriver.contrast(filled, empty)), AppDriver.contrast(filled, empty) >= 3);
    }

    /**
     * The talent accepts, the buyer confirms the service and rates it four stars; the
     * talent's income holds the order, and the talent's homepage shows the rating on its ten-point scale, the orders
     * taken (on the page and on each skill's card) and the talent's ID.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void talentAcceptsThenTheBuyerConfirmsAndRates() throws InterruptedException {
        payFromBalance(bookTalent());
        AppDriver.switchTo("13800000002");
        Navigation.startOrderManage(1, 0);
        OrderManageActivity talentOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        OrderFragmentVM waiting = fragmentVM(talentOrders, 0);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 1);
        OrderListVM row = (OrderListVM) waiting.diffItems.get(0);
        assertEquals("接受", row.secondBtnText.get());
        AppDriver.tap(orderRow(talentOrders, 0).tvReject);
        AppDriver.waitFor(waiting.diffItems::isEmpty);

        AppDriver.switchTo("13800000001");
        Navigation.startOrderManage(0, 0);
        OrderManageActivity buyerOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityOrderManageBinding tabs = AppDriver.binding(buyerOrders);
        tabs.viewPager.setCurrentItem(2);
        OrderFragmentVM inService = fragmentVM(buyerOrders, 2);
        AppDriver.waitFor(() -> inService.diffItems.size() == 1);
        Thread.sleep(700); // a tap within 600 ms of the last one (the talent's 接受) is ignored as a double tap
        AppDriver.tap(orderRow(buyerOrders, 2).tvReject);
        AppDriver.waitFor(() -> "服务已经成功完成".equals(ShadowToast.getTextOfLatestToast()));

        tabs.viewPager.setCurrentItem(3);
        OrderFragmentVM finished = fragmentVM(buyerOrders, 3);
        AppDriver.waitFor(() -> finished.diffItems.size() == 1);
        OrderListVM done = (OrderListVM) finished.diffItems.get(0);
        assertEquals("交易成功", done.orderStatusField.get());
        // The order is rated from its detail.
        Navigation.startOrderDetail(done.getOrderId());
        Activity detailPage = AppDriver.run(Duration.ofMillis(300));
        OrderDetailVM detail = viewModel(detailPage);
        AppDriver.waitFor(() -> "去评价".equals(detail.matchBtnText.get()));
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding>binding(detailPage).tvMatchBtn);
        OrderRatingActivity rating = (OrderRatingActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityOrderRatingBinding form = AppDriver.binding(rating);
        form.ratingStar.setRating(4);
        // The comment box and 提交 sit under the title bar (评分), at phone size.
        android.view.View page = AppDriver.layOut(rating).getWindow().getDecorView();
        EditText comment = AppDriver.find(page, EditText.class);
        android.view.View submit = AppDriver.find(page, "提交");
        assertEquals("评分", form.toolbar.getTitle().toString());
        assertTrue(top(comment) >= top(form.toolbar) + form.toolbar.getHeight() && top(submit) > top(comment) && top(submit) + submit.getHeight() <= 1920);
        starsShow(form.ratingStar);
        AppDriver.tap(comment);
        comment.setText("很耐心");
        AppDriver.tap(submit);
        AppDriver.waitFor(rating::isFinishing);
        // Rated once: the detail now offers the review instead.
        Navigation.startOrderDetail(done.getOrderId());
        OrderDetailVM rated = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> "查看评价".equals(rated.matchBtnText.get()));
        long talent = backend.store.usersByPhone.get("13800000002").userId;
        Navigation.startOthersInfo(talent, "", 0, "其它");
        Activity homepage = AppDriver.run(Duration.ofMillis(500));
        Fragment personal = ((android.support.v4.app.FragmentActivity) homepage).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.MyPersonalDataFragment).findFirst().get();
        cn.welbenix.mapgo.vm.fragment.MyPersonalDataVM data = viewModel(personal);
        AppDriver.waitFor(() -> "8.0分".equals(data.orderScore.get()));
        // The order row shows the count, the stars and the score, the score whole, apart and read on the phone's screen.
        cn.welbenix.mapgo.databinding.FragmentMyPersonalDataBinding personalPage = AppDriver.binding(personal);
        android.widget.TextView score = AppDriver.find(AppDriver.layOut(homepage).getWindow().getDecorView(), "8.0分");
        assertTrue(score.getWidth() + " px", score.getWidth() >= score.getPaint().measureText("8.0分"));
        AppDriver.readApart(personalPage.tvOrderNum, personalPage.ratingStar, score);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords((android.view.View) score.getParent()));
        starsShow(personalPage.ratingStar);
        assertEquals(4f, data.ratingStarField.get(), 0);
        assertEquals("累计接单量:1单", data.orderNum.get());
        assertEquals("已接1单", ((cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM) data.items.get(0)).receiveField.get());
        // Each card counts its own skill's orders: none was taken for 游戏陪玩.
        assertEquals("已接0单", ((cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM) data.items.get(1)).receiveField.get());
        assertEquals("ID:" + talent, AppDriver.<cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding>binding(homepage)
                .getViewModel().mpLabel.get());

        // The talent's income holds what the order earned.
        AppDriver.switchTo("13800000002");
        Navigation.startMyIncome();
        Activity incomePage = AppDriver.run(Duration.ofMillis(300));
        MyIncomeVM income = viewModel(incomePage);
        AppDriver.waitFor(() -> income.orderNum.get() != null);
        assertEquals("¥ 50.00", income.orderNum.get().toString());
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMyIncomeBinding>binding(incomePage).consOrder);
        cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM detailOfIncome = viewModel(AppDriver.run(Duration.ofMillis(300)));
        AppDriver.waitFor(() -> "50.00".equals(detailOfIncome.count.get()) && !detailOfIncome.items.isEmpty());
    }

    /** A talent with a full page of orders accepts the first and scrolls to the list's end: the accepted order stays off it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void anAcceptedOrderStaysOffTheListWhenTheNextPageLoads() {
        backend.store.usersByPhone.get("13800000001").availableAmount = 1000;
        for (int i = 0; i < 20; i++) {
            com.alibaba.fastjson.JSONObject booking = new com.alibaba.fastjson.JSONObject()
                    .fluentPut("teacherId", backend.store.usersByPhone.get("13800000002").userId).fluentPut("authenticationId", 1)
                    .fluentPut("buyCount", 1).fluentPut("beginTime", "2026-12-20 20:00");
            long orderId = AppDriver.otherPhone(backend, "13800000001", "order/addOrder", booking).getJSONObject("data").getLongValue("orderId");
            AppDriver.otherPhone(backend, "13800000001", "exchange/orderPayment",
                    new com.alibaba.fastjson.JSONObject().fluentPut("orderId", orderId).fluentPut("payType", 3));
        }
        BackendServer.Endpoint orders = AppDriver.endpoint(backend, "mine/getMeetOrders");
        java.util.List<Integer> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
        backend.on("mine/getMeetOrders", (body, user) -> {
            pages.add(body.getIntValue("currentPage"));
            return orders.handle(body, user);
        });
        AppDriver.startLoggedIn("13800000002");
        Navigation.startOrderManage(1, 0);
        OrderManageActivity talentOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        OrderFragmentVM waiting = fragmentVM(talentOrders, 0);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 20);
        long accepted = waiting.diffItems.get(0).getOrderId();
        AppDriver.tap(orderRow(talentOrders, 0).tvReject);
        AppDriver.waitFor(() -> waiting.diffItems.size() == 19);
        Fragment tab = talentOrders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && ((OrderFragment) f).orderType == 0).findFirst().get();
        AppDriver.layOut(talentOrders);
        AppDriver.find(tab.getView(), android.support.v7.widget.RecyclerView.class).scrollBy(0, 100000);
        AppDriver.waitFor(() -> pages.contains(2));
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(19, waiting.diffItems.size());
        for (OrderListVM row : waiting.diffItems) {
            assertTrue(row.getOrderId() != accepted);
        }
    }

    /** A confirm that the service refuses, the order being confirmed meanwhile on the buyer's other phone, says why. */
    @Test
    public void aConfirmTheServiceRefusesSaysWhy() throws InterruptedException {
        long orderId = payFromBalance(bookTalent()).getOrderId();
        AppDriver.otherPhone(backend, "13800000002", "order/receiveOrder", new com.alibaba.fastjson.JSONObject().fluentPut("orderId", orderId));
        Navigation.startOrderManage(0, 0);
        OrderManageActivity buyerOrders = (OrderManageActivity) AppDriver.run(Duration.ofMillis(500));
        AppDriver.<ActivityOrderManageBinding>binding(buyerOrders).viewPager.setCurrentItem(2);
        OrderFragmentVM inService = fragmentVM(buyerOrders, 2);
        AppDriver.waitFor(() -> inService.diffItems.size() == 1);
        AppDriver.otherPhone(backend, "13800000001", "order/confirmOrder", new com.alibaba.fastjson.JSONObject().fluentPut("orderId", orderId));
        Thread.sleep(700); // a tap within 600 ms of the last one (查看订单) is ignored as a double tap
        AppDriver.tap(orderRow(buyerOrders, 2).tvReject);
        AppDriver.waitFor(() -> "服务尚未开始".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The coin packages and the coins held; paying by WeChat needs its app (Alipay and WeChat Pay stay unpaid here). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own screen, so no keyboard seems open
    public void bubbleCoinRechargeShowsPackagesAndWeChatNeedsItsApp() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startRecharge();
        PPMoneyRechargeActivity recharge = (PPMoneyRechargeActivity) AppDriver.run(Duration.ofMillis(300));
        PPMoneyReChargeVM vm = viewModel(recharge);
        AppDriver.waitFor(() -> vm.diffItems.size() == 3 && vm.myPPMoneyField.get() != null);
        assertEquals("我的泡币(个):100", vm.myPPMoneyField.get());
        assertEquals("300", vm.diffItems.get(1).ppCoinField.get());
        assertEquals("30元", vm.diffItems.get(1).realMoneyField.get());
        assertTrue(vm.diffItems.get(0).isTagSelected.get());

        ActivityPpmoneyRechargeBinding form = AppDriver.binding(recharge);
        AppDriver.tap(form.recyclerView.getChildAt(1));
        assertTrue(vm.diffItems.get(1).isTagSelected.get());
        AppDriver.tap(form.rlWeixin);
        AppDriver.tap(AppDriver.find(recharge.getWindow().getDecorView(), "充值"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(recharge)).contains("30元"));

        // 购买记录 and the coin record (泡泡币明细, which no screen links), empty for this buyer, keep their title bar,
        // whose arrow a finger leaves them by.
        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tap(AppDriver.find(recharge.getWindow().getDecorView(), "购买记录"));
        leaveEmptyRecord(AppDriver.run(Duration.ofMillis(300)), "购买记录", "暂无购买记录~");
        ActivityUtils.push(cn.welbenix.mapgo.view.activity.order.PPMoneyRecordActivity.class);
        leaveEmptyRecord(AppDriver.run(Duration.ofMillis(300)), "泡泡币明细", "暂无记录");
    }

    /** The record page shows its empty word under its title bar; a finger on the bar's arrow leaves it. */
    private static void leaveEmptyRecord(Activity records, String title, String empty) {
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(records)).containsAll(java.util.Arrays.asList(title, empty)));
        android.view.View arrow = AppDriver.find(((cn.welbenix.base.view.base.ComBaseLceToolbarActivity<?, ?>) records).getToolbar(),
                android.widget.ImageButton.class);
        assertTrue(records + " shows no arrow", arrow != null);
        AppDriver.touch(arrow);
        assertTrue(records.isFinishing());
        AppDriver.run(Duration.ofMillis(300));
    }

    /** Withdrawing checks the amount, and money goes out only to a bound, certified Alipay account. */
    @Test
    public void withdrawingNeedsACertifiedAlipayAccount() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startWithdraw();
        WithdrawActivity screen = (WithdrawActivity) AppDriver.run(Duration.ofMillis(300));
        WithdrawVM vm = viewModel(screen);
        AppDriver.waitFor(() -> vm.canWithdrawAmount.get() != null);
        assertTrue(vm.canWithdrawAmount.get(), vm.canWithdrawAmount.get().contains("200.00"));
        // With no Alipay account the screen offers to add one; its button, under the title, says 提现.
        java.util.List<String> labels = AppDriver.visibleTexts(screen);
        assertTrue(labels.toString(), labels.contains("添加支付宝账号") && java.util.Collections.frequency(labels, "提现") == 2);
        EditText amount = ((ActivityWithdrawBinding) AppDriver.binding(screen)).etWithdraw;
        amount.setText("500");
        assertTrue(AppDriver.visibleTexts(AppDriver.run(Duration.ofMillis(100))).contains("余额不足，无法提现"));
        amount.setText("50");
        assertEquals("提现金额必须大于100元", vm.withdrawErrorTip.get());
        assertFalse(vm.isWithdrawEnabled.get());
        amount.setText("150");
        assertTrue(vm.isWithdrawEnabled.get());
        assertFalse(AppDriver.visibleTexts(AppDriver.run(Duration.ofMillis(100))).contains(vm.withdrawErrorTip.get()));
        AppDriver.tap(AppDriver.find(screen.getWindow().getDecorView(), "提现", true));
        AppDriver.waitFor(() -> "请先绑定并认证支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /** Where the view's top is on the screen. */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static OrderFragmentVM fragmentVM(OrderManageActivity screen, int state) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && ((OrderFragment) f).orderType == state) {
                return viewModel(f);
            }
        }
        throw new AssertionError("no order tab " + state);
    }

    /** The first row of the order tab as the list shows it at phone size. */
    private static cn.welbenix.mapgo.databinding.ItemOrderListBinding orderRow(OrderManageActivity screen, int state) {
        AppDriver.layOut(screen);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && ((OrderFragment) f).orderType == state) {
                android.support.v7.widget.RecyclerView list = AppDriver.find(f.getView(), android.support.v7.widget.RecyclerView.class);
                return android.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
            }
        }
        throw new AssertionError("no order tab " + state);
    }
}
