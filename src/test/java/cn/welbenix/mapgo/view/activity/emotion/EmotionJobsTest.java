package cn.welbenix.mapgo.view.activity.emotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
import cn.welbenix.mapgo.vm.activity.order.OrderPayResultVM;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsClassFragmentVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;
import cn.welbenix.mapgo.widgets.dialog.EmotionClassDialog;

/** Jobs L62 and L63: the emotion area's home with its banners and daily article; buying a course from the balance. */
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

    @SuppressWarnings("unchecked")
    static <VM> VM viewModel(Object screen) {
        try {
            Class<?> owner = screen instanceof Activity ? cn.welbenix.base.view.base.ComBaseActivity.class
                    : cn.welbenix.base.view.base.ComBaseFragment.class;
            java.lang.reflect.Field field = owner.getDeclaredField("viewModel");
            field.setAccessible(true);
            return (VM) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        assertEquals("https://img.app.example/emotion/banner3.jpg", head.mBannerThreeUrlField.get());
        EmotionClassListVM daily = (EmotionClassListVM) area.items.stream().filter(i -> i instanceof EmotionClassListVM).findFirst().get();
        assertEquals("如何开启一段对话", daily.classTitleField.get());
        assertEquals("阿杰", daily.teacherNick.get());
    }

    @Test
    public void aCourseBoughtFromTheBalanceIsListedAsBought() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startEmotionClass(0, "");
        EmotionDetailsClassFragmentVM courses = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !courses.items.isEmpty());
        EmotionClassListVM course = (EmotionClassListVM) courses.items.get(0);
        assertEquals("¥ 99～199", course.classStrCountField.get());
        course.clickItem();
        EmotionClassDetailsActivity details = (EmotionClassDetailsActivity) AppDriver.run(Duration.ofMillis(500));
        EmotionClassDetailsActivityVM detail = viewModel(details);
        AppDriver.waitFor(() -> "¥ 99～199 立即购买".equals(detail.aountField.get()));

        detail.clickByBuySecond();
        AppDriver.run(Duration.ofMillis(300));
        EmotionClassDialog dialog = (EmotionClassDialog) details.getSupportFragmentManager().findFragmentByTag("emotionclass");
        dialog.setChooseModel(dialog.getListOfCourse().get(0));
        dialog.getDialog().findViewById(R.id.btn_comfirm).performClick();
        OrderPayActivity pay = (OrderPayActivity) AppDriver.run(Duration.ofMillis(500));
        OrderPayActivityVM payVM = viewModel(pay);
        assertEquals("99", payVM.countField.get());
        AppDriver.waitFor(() -> payVM.leftMoneyDoubleField.get() != null);
        ActivityOrderpayBinding form = AppDriver.binding(pay);
        form.cbRmb.setChecked(true);
        payVM.clickPay();
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof OrderPayResultActivity);

        ((OrderPayResultVM) viewModel(AppDriver.top())).clickCheckOrder();
        EmotionDetailsClassFragmentVM mine = listOf(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !mine.items.isEmpty());
        assertEquals("恋爱沟通课", ((EmotionBuyClassNewListVM) mine.items.get(0)).title.get());
    }
}
