/*
 * Runs the audio course details screen. The constructor reads the course id and the starting tab
 * from the launching Intent and requests the course details. A successful reply fills the
 * observable header and price fields, builds three tab fragments into a ViewPager tied to a custom
 * TabLayout, and registers this object with the static upload manager. Page changes then update
 * currentTab and currentItem, report analytics and toggle the bottom bar, which only appears on
 * the third tab for a purchased course. Buying sends a purchase request, or starts playback if the
 * course is already bought. detach must run when the page closes so the upload listeners are
 * removed.
 */
package cn.welbenix.mapgo.vm.activity.audiocourse;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityAudioCourseDetailsBinding;
import cn.welbenix.mapgo.event.CoursePlayEvent;
import cn.welbenix.mapgo.model.audiocourse.CourseDetailsModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioCourseSensorModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioSensorsManager;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;
import cn.welbenix.mapgo.view.activity.audiocourse.AudioCourseDetailsActivity;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseCommentFragment;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseContentFragment;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseIntroductFragment;

import com.alibaba.fastjson.JSONObject;
import com.example.social.controller.adapter.HomePageTopRecommendAdapter;
import com.example.social.helper.HomePageTabAnimHelper;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.manager.ShortVideoUploadManager;
import com.example.social.model.HomePageTopRecommendModel;
import com.example.social.widget.TouchTransmitRecyclerView;
import com.example.social.widget.tabLayout.TabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * View model behind AudioCourseDetailsActivity; as the touch callback of TouchTransmitRecyclerView
 * it disposes the pending subscription for either touch state.
 */
public class AudioCourseDetailsVM extends BaseRvVM implements TouchTransmitRecyclerView.ITouchEventCallBack {
    private String TAG = "SocialHomePageFragmentVM";

    /**
     * Generated binding of the details layout; it is written directly for the toolbar, price
     * paint, blurred background, tabs and pager.
     */
    private ActivityAudioCourseDetailsBinding binding;
    /**
     * Owning activity, used to read the Intent, finish the page, reach its fragment manager and
     * resources, and host the share dialog.
     */
    private AudioCourseDetailsActivity audioCourseDetailsActivity;
    public ObservableField<Boolean> isVisiblePublishDynamicField = new ObservableField<>(false); //发布按钮是否显示
    public ObservableField<Boolean> isShowBottom = new ObservableField<>(true); //底部是否显示
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> imageBack = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    /**
     * Struck-through original price line, built in initData from courseDetailsModel.price.
     */
    public ObservableField<String> price = new ObservableField<>();
    /**
     * Text of the bottom action button: either the discounted price with a purchase suffix, or the
     * enter-course label once the course is bought.
     */
    public ObservableField<String> discountedPrice = new ObservableField<>();

    ArrayList<HomePageTopRecommendModel> mTopRecommendData = new ArrayList<>();
    private HomePageTopRecommendAdapter mHomePageTopRecommendAdapter;
    private int mTopRecommendCurrentPosition;
    private View mTopRecommendEmptyView;
    private LiveHomePagerAdapter mVpPagerAdapter;
    /**
     * Pager pages in fixed order: introduction, content, comment, matching positions 0, 1 and 2 in
     * onPageSelected.
     */
    private ArrayList<Fragment> mData = new ArrayList<>();
    /**
     * Tab titles, filled by initTitle in the same order as mData so title i labels page i.
     */
    private ArrayList<String> mTitle = new ArrayList<>();
    private IHomePageOtherBusiness mIHomePagePublishDynamicIsVisible;
    private CourseIntroductFragment courseIntroductFragment;
    private CourseContentFragment courseContentFragment;
    private CourseCommentFragment courseCommentFragment;
    /**
     * Fragment of the page currently selected; starts as the introduction fragment and is
     * reassigned on each page change.
     */
    private ComBaseFragment mCurrentFragment;
    private Disposable subscribe;

    /**
     * Course id from the extra "audio_course_id", or -1 when the extra is missing; it is the
     * request parameter and the argument passed to every tab fragment.
     */
    public int courseId;
    /**
     * Tab label sent to analytics; the default literal stands for the first tab until
     * onPageSelected replaces it with a string resource.
     */
    private String currentTab = "简介";
    /**
     * Starting page index from the Intent, -1 when absent; later 0, 1 or 2 after page changes, and
     * it decides whether the bottom bar is shown.
     */
    public int currentItem;

    public String getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(String currentTab) {
        this.currentTab = currentTab;
    }

    public AudioCourseDetailsVM(ActivityAudioCourseDetailsBinding binding, AudioCourseDetailsActivity audioCourseDetailsActivity) {
        this.audioCourseDetailsActivity = audioCourseDetailsActivity;
        this.binding = binding;
        Intent intent = audioCourseDetailsActivity.getIntent();
        // getIntExtra returns the given default -1 when the key is absent, so a missing id is sent
        // to the server as -1.
        courseId = intent.getIntExtra("audio_course_id", -1);
        currentItem = intent.getIntExtra("audio_course_currentItem", -1);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioCourseDetailsActivity.finish();
            }
        });
        // The load is asynchronous, so courseDetailsModel stays null until the reply arrives;
        // methods that can run earlier guard against that.
        initMainData();
    }

    private void initMainData() {
        // Request body is a JSON object holding only courseId.
        JSONObject object = new JSONObject();
        object.put("courseId", courseId);
        HttpClient.getApi(AudioCourseApi.class).getCourseDetail(object)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseDetailsModel>() {
                    @Override
                    public void onNext2(@NonNull CourseDetailsModel courseDetailsModel) {
                        // A null body leaves the page without tabs or fragments and registers no
                        // upload listeners.
                        if (courseDetailsModel == null) {
                            return;
                        }
                        // Stored before the setup calls below because initData, senser and
                        // initFragment all read this field.
                        AudioCourseDetailsVM.this.courseDetailsModel = courseDetailsModel;
                        initData();
                        senser();
                        // Order matters: the custom tab layout is set before setVpAdapter calls
                        // setupWithViewPager, and initTitle and initFragment fill both lists
                        // before the adapter is built from them. setVpListener runs after
                        // setCurrentItem, so the initial page jump does not reach onPageSelected,
                        // and the bottom state from initData stays in place.
                        setTabLayoutCusLayout();
                        setTabLayoutSelectListener();
                        initTitle();
                        initFragment();
                        setVpAdapter();
                        setVpListener();
                        // Listeners are added on every successful load; detach removes them when
                        // the page is destroyed.
                        setUploadProgressListener();
                    }


                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On any load error the message is toasted and the page closes, since
                        // there is nothing to show.
                        UIUtils.toastMessage(e.getMessage());
                        if (audioCourseDetailsActivity != null) {
                            audioCourseDetailsActivity.finish();
                        }

                    }


                });
    }

    /**
     * Details of the loaded course; null until the first successful reply. bugCourse writes its
     * isBuy flag locally after a purchase.
     */
    public CourseDetailsModel courseDetailsModel;

    /**
     * Copies the reply into the bound fields and picks the bottom bar state from price, isBuy and
     * isFree.
     */
    private void initData() {
        avatar.set(courseDetailsModel.avatar);
        image.set(courseDetailsModel.coverUrl);
        // The cover bitmap is blurred with BitmapUtils.blur and then posted to imageBack, so the
        // view is set on the main thread whatever thread the load listener runs on.
        ImageLoader.loadImage(audioCourseDetailsActivity, courseDetailsModel.coverUrl, new OnImageLoadFinishListener() {
            @Override
            public void onFinish(final Bitmap bitmap) {
                final Bitmap blurBitmap = BitmapUtils.blur(audioCourseDetailsActivity, bitmap, 25, 1f);
                binding.imageBack.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.imageBack.setImageBitmap(blurBitmap);
                    }
                });

            }
        });
        title.set(courseDetailsModel.title);
        nickname.set(courseDetailsModel.nick);
        binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
        binding.tvPrice.getPaint().setAntiAlias(true);
        // Example: a price of 100 yields the original-price prefix, FormatUtils.formatShort(100)
        // and the coin unit.
        price.set("原价：" + FormatUtils.formatShort(courseDetailsModel.price) + "泡泡币");
        // Case order: a zero price wins first and shows the free icon with no buy bar, leaving
        // isShowPrice at its prior value. Bought courses show the enter label with no struck
        // price. Otherwise the struck price and buy bar show, and the free icon only when isFree
        // is not 1. Example: price 100, isBuy 0, isFree 0 sets all three flags true.
        if (courseDetailsModel.price == 0) {
            isShowFree.set(true);
            isShowNeedBuy.set(false);
        } else if (courseDetailsModel.isBuy == 1) {
            isShowFree.set(false);
            isShowNeedBuy.set(true);
            isShowPrice.set(false);
            discountedPrice.set("进入课程");
        } else {
            if (courseDetailsModel.isFree == 1) {
                isShowFree.set(false);
                isShowPrice.set(true);
                isShowNeedBuy.set(true);
                discountedPrice.set(FormatUtils.formatShort(courseDetailsModel.discountedPrice) + "泡泡币购买");
            } else {
                isShowFree.set(true);
                isShowPrice.set(true);
                isShowNeedBuy.set(true);
                discountedPrice.set(FormatUtils.formatShort(courseDetailsModel.discountedPrice) + "泡泡币购买");
            }
        }

        // The bottom bar shows only when the starting tab is index 2 and the course is bought; -1,
        // 0 and 1 hide it.
        if (currentItem == 2) {
            if (courseDetailsModel.isBuy == 1) {
                isShowBottom.set(true);
            } else {
                isShowBottom.set(false);
            }
        } else {
            isShowBottom.set(false);
        }
    }

    /**
     * Puts the bottom bar into the bought state after a purchase, matching the isBuy == 1 branch
     * of initData. Callers must set isBuy first, since the visibility check reads it.
     */
    private void setBottomState() {
        isShowFree.set(false);
        isShowNeedBuy.set(true);
        isShowPrice.set(false);
        discountedPrice.set("进入课程");
        if (currentItem == 2) {
            if (courseDetailsModel.isBuy == 1) {
                isShowBottom.set(true);
            } else {
                isShowBottom.set(false);
            }
        } else {
            isShowBottom.set(false);
        }
    }

    /**
     * Makes every tab use the custom item layout, then styles the selection indicator 4dp tall and
     * 32dp wide in the yellow color resource.
     */
    private void setTabLayoutCusLayout() {
        binding.tlHomePageTab.setDesignLayoutTabTextLayoutImpl(new TabLayout.IDesignLayoutTabTextLayout() {
            @Override
            public int getDesignLayoutTabTextLayout() {
                return R.layout.tab_layout_item_home_page_tab;
            }

        });
        /* 此处重新更新所有的子Tab，使自定义的TAB设置生效 */
        binding.tlHomePageTab.updateAllTabs();
        binding.tlHomePageTab.setSelectedTabIndicatorHeight(UIUtils.dip2px(4));
        binding.tlHomePageTab.setSelectedTabIndicatorColor(BaseConfig.getContext().getResources().getColor(R.color.color_ffe552));
        binding.tlHomePageTab.setSelectedTabIndicatorWidth(UIUtils.dip2px(32));
    }


    /**
     * Appends the three tab titles from string resources; the order must match initFragment.
     */
    private void initTitle() {
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.course_introduct));
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.course_content));
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.course_comment));
    }

    /**
     * Shows the progress HUD on the application context, then creates the three fragments for this
     * course; only the content fragment also receives the cover URL.
     */
    private void initFragment() {
        if (BaseConfig.getContext() != null) {
            ProgressHUD.show(BaseConfig.getContext(), "", true, null);
        }
        courseIntroductFragment = CourseIntroductFragment.newInstance(String.valueOf(courseId), "0", false);
        courseContentFragment = CourseContentFragment.newInstance(String.valueOf(courseId), courseDetailsModel.coverUrl, false);
        courseCommentFragment = CourseCommentFragment.newInstance(String.valueOf(courseId), "0", false);
        mData.add(courseIntroductFragment);
        mData.add(courseContentFragment);
        mData.add(courseCommentFragment);
    }

    private void setVpAdapter() {
        // The adapter is built from the shared mTitle and mData lists, so both must be filled
        // first.
        mVpPagerAdapter = new LiveHomePagerAdapter(audioCourseDetailsActivity.getSupportFragmentManager(), mTitle, mData);
        binding.vpHomePageContent.setAdapter(mVpPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles.
        binding.tlHomePageTab.setupWithViewPager(binding.vpHomePageContent);
        // ViewPager clamps the index into range, so a missing extra (-1) opens the first page.
        binding.vpHomePageContent.setCurrentItem(currentItem);
        // A limit of 2 with three pages keeps all of them alive, so switching tabs does not
        // recreate fragments.
        binding.vpHomePageContent.setOffscreenPageLimit(2);
    }

    /**
     * Animates the tab text larger on selection and smaller on deselection; reselecting does
     * nothing.
     */
    private void setTabLayoutSelectListener() {
        binding.tlHomePageTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animBigFont(((TabLayout.TabView) tab.mView).mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animSmallFont(((TabLayout.TabView) tab.mView).mTextView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void setVpListener() {
        binding.vpHomePageContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Introduction page: records the tab, reports it, then hides the bottom bar. A
                // null fragment returns before any of that.
                if (position == 0) {

                    mCurrentFragment = courseIntroductFragment;
                    if (mCurrentFragment == null) {
                        return;
                    }
                    currentTab = audioCourseDetailsActivity.getResources().getString(R.string.course_introduct);
                    currentItem = 0;
                    changeTabSenesors();
                    // The bottom bar is hidden first; without a network the toast is shown and the
                    // method returns.
                    isShowBottom.set(false);
                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                        return;
                    }
                    if (!BaseConfig.isNet()) {
                        return;
                    }

                } else if (position == 1) {
                    // Content page: the bottom bar is hidden and the tab reported before the
                    // fragment null check, unlike position 0.
                    mCurrentFragment = courseContentFragment;
                    currentTab = audioCourseDetailsActivity.getResources().getString(R.string.course_content);
                    currentItem = 1;
                    isShowBottom.set(false);
                    changeTabSenesors();
                    if (mCurrentFragment == null) {
                        return;
                    }
                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                    }
                } else {
                    // Comment page (any position other than 0 and 1): the bar shows only for a
                    // loaded, bought course; a null model hides it.
                    if (courseDetailsModel != null) {
                        if (courseDetailsModel.isBuy == 1) {
                            isShowBottom.set(true);
                        } else {
                            isShowBottom.set(false);
                        }
                    } else {
                        isShowBottom.set(false);
                    }
                    mCurrentFragment = courseCommentFragment;
                    // currentTab is set before changeTabSenesors because sensorsClickTab reports
                    // its current value.
                    currentTab = audioCourseDetailsActivity.getResources().getString(R.string.course_comment);
                    currentItem = 2;
                    changeTabSenesors();
                    if (mCurrentFragment == null) {
                        return;
                    }
                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs once at setup, so the tracked fragment is the introduction page even when the pager
        // opened on another index.
        mCurrentFragment = courseIntroductFragment;
    }

    /**
     * Offline notice: dark background, white text, shown at the top with an 11dp vertical offset.
     */
    private void showNetErrorToast() {
        ToastUtils.showCusBgMsgColorAndGravityToast(
                "#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(11), "网络异常请检查后重试");
    }

    private void setFirstTabDefaultAnim() {
        HomePageTabAnimHelper.animBigFont(((TabLayout.TabView) binding.tlHomePageTab.getTabAt(0).mView).mTextView);
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
    }

    /**
     * Converts the dp height to pixels and writes it into the layout params; those params must be
     * CoordinatorLayout.LayoutParams or the cast throws.
     */
    private void setTopRecommendHeight(int height) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.alHomePageTopRecommend.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(height);
        binding.alHomePageTopRecommend.setLayoutParams(layoutParams);
    }

    private void initAnim() {
    }


    /**
     * Reports the browse event with title, teacher id and nickname, then starts the analytics
     * timer keyed "leaveFMdetails".
     */
    public void senser() {
        if (courseDetailsModel == null) {
            return;
        }
        AudioCourseSensorModel model = new AudioCourseSensorModel();
        model.setFmName(courseDetailsModel.title);
        model.setTeacherID(String.valueOf(courseDetailsModel.teacherId));
        // String.valueOf turns a null nickname into the text "null" rather than throwing.
        model.setTeacherName(String.valueOf(courseDetailsModel.nick));
        AudioSensorsManager.browseFMdetails(model);
        SensorsDataUtils.trackTimerStart("leaveFMdetails");

    }

    /**
     * Same payload as senser but reported as a play event; dynamicPublish calls it after playback
     * starts.
     */
    public void senserPlay() {
        if (courseDetailsModel == null) {
            return;
        }
        AudioCourseSensorModel model = new AudioCourseSensorModel();
        model.setFmName(courseDetailsModel.title);
        model.setTeacherID(String.valueOf(courseDetailsModel.teacherId));
        model.setTeacherName(String.valueOf(courseDetailsModel.nick));
        AudioSensorsManager.playFMdetails(model);
    }

    /**
     * Adds the share channel label to the payload; clickShare may pass null when no channel
     * matched.
     */
    public void senserShare(String shareType) {
        if (courseDetailsModel == null) {
            return;
        }
        AudioCourseSensorModel model = new AudioCourseSensorModel();
        model.setFmName(courseDetailsModel.title);
        model.setTeacherID(String.valueOf(courseDetailsModel.teacherId));
        model.setTeacherName(String.valueOf(courseDetailsModel.nick));
        model.setShareType(shareType);
        AudioSensorsManager.shareFM(model);
    }

    /**
     * Purchase click report; bugCourse calls it before checking isBuy, so already-bought courses
     * are counted too.
     */
    public void senserBuy() {
        if (courseDetailsModel == null) {
            return;
        }
        AudioCourseSensorModel model = new AudioCourseSensorModel();
        model.setFmName(courseDetailsModel.title);
        model.setTeacherID(String.valueOf(courseDetailsModel.teacherId));
        model.setTeacherName(String.valueOf(courseDetailsModel.nick));
        AudioSensorsManager.clickPurchase(model);
    }


    /**
     * Disposes the subscription only if it is still live, then clears the reference; a null or
     * already disposed one is left alone.
     */
    public void stopRxJava() {
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
                subscribe = null;
            }
        }
    }


    public void onInVisible() {

    }


    public void onVisible() {

    }


    /**
     * 动态发布按钮点击
     */
    public void dynamicPublish() {
        // Guest users stop at the check, so nothing is posted or played.
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
            return;
        }
        // Announces playback on the event bus, sets the player cover and starts course playback.
        // It reads courseDetailsModel without a null check, so it must only run after the details
        // have loaded.
        EventBus.getDefault().post(new CoursePlayEvent());
        CourseDataManager.getInstance().changeCover(courseDetailsModel.coverUrl);
        CourseMediaPlayUtils.getInstance().onClickItem(courseId, 1);
        senserPlay();
    }

    /**
     * Only initData and setBottomState change these flags; each starts true until the details
     * arrive.
     */
    public ObservableBoolean isShowPrice = new ObservableBoolean(true);//是否显示划掉的价格
    public ObservableBoolean isShowFree = new ObservableBoolean(true);//是否显示表示免费的“免费”图标
    public ObservableBoolean isShowNeedBuy = new ObservableBoolean(true);//是否显示购买资源

    @Override
    public void callBack(boolean isStop) {
        if (isStop) {
            stopRxJava();
        } else {
            stopRxJava();
        }
    }

    /**
     * Does nothing until details are loaded. An isBuy of exactly 0 sends the purchase request; any
     * other value enters the course through dynamicPublish.
     */
    public void bugCourse() {
        if (courseDetailsModel == null) {
            return;
        }
        senserBuy();
        if (courseDetailsModel.isBuy == 0) {
            JSONObject object = new JSONObject();
            // Same body shape as the details request: courseId only.
            object.put("courseId", courseId);
            HttpClient.getApi(AudioCourseApi.class).BugCourse(object)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CourseDetailsModel>() {
                        @Override
                        public void onNext2(@NonNull CourseDetailsModel r) {
                            // The local flag is flipped instead of reloading details, and the
                            // reply body r is not read.
                            courseDetailsModel.isBuy = 1;
                            setBottomState();
                            if (courseContentFragment != null) {
                                // Refreshes the content tab so it can reflect the purchase.
                                courseContentFragment.doRefresh(String.valueOf(courseId));
                            }
                            UIUtils.toastMessage("购买成功");
                        }


                        @Override
                        public void onError2(@NonNull Throwable e) {
                           // An ApiException with this specific code opens the order-cancel dialog
                           // with the server message; every other failure is toasted.
                           if(e instanceof ApiException && ((ApiException) e).getCode()==14011){
                               CourseDataManager.getInstance().showOrderCancelDialog(e.getMessage());
                           }else{
                               UIUtils.toastMessage(e.getMessage());
                           }

                        }


                    });
        } else {
            dynamicPublish();
        }
    }

    private void sensorsClickTab() {
        AudioSensorsManager.clickTabEmotionInstruction(currentTab);
    }

    /**
     * Reports the tab click with the current currentTab, then starts the tab exit timing.
     */
    private void changeTabSenesors() {
        sensorsClickTab();
        AudioSensorsManager.startExitTab();
    }

    /**
     * Sends the leave report with the same course fields; skipped when details never loaded.
     */
    public void onDestroy() {
        if (courseDetailsModel == null) {
            return;
        }
        AudioCourseSensorModel model = new AudioCourseSensorModel();
        model.setFmName(courseDetailsModel.title);
        model.setTeacherID(String.valueOf(courseDetailsModel.teacherId));
        model.setTeacherName(String.valueOf(courseDetailsModel.nick));
        AudioSensorsManager.leaveFMdetails(model);
    }

    /**
     * Upload status label: a preparing text at start, then "n%" while uploading, then two timed
     * status texts after success.
     */
    public ObservableField<String> progressNum = new ObservableField<>();
    /**
     * Selects the large or small style of the upload indicator; false while preparing and during
     * the success texts, true for percentages, on error and when the success sequence ends.
     */
    public ObservableBoolean progressSizeLarge = new ObservableBoolean(true);

    /**
     * Forwards upload manager callbacks to the methods below; it must be the same instance passed
     * to add and remove so removal matches.
     */
    private ShortVideoUploadManager.UploadProgressListener progressListener = new ShortVideoUploadManager.UploadProgressListener() {
        @Override
        public void onStart() {
            onProgressStart();

        }

        @Override
        public void onProgress(int progress) {
            receiveProgress(progress);
        }

        @Override
        public void onFinish() {
            onProgressFinish();
        }
    };
    /**
     * Success starts the timed status texts, error restores the large style, and completion does
     * nothing.
     */
    private ShortVideoUploadManager.ResultListener resultListener = new ShortVideoUploadManager.ResultListener() {
        @Override
        public void onSucess() {
            changePublishBtnState();
        }

        @Override
        public void onError() {
            progressSizeLarge.set(true);

        }

        @Override
        public void onComplete() {

        }
    };
    private void onProgressFinish() {

    }

    private void onProgressStart() {
        progressSizeLarge.set(false);
        progressNum.set("准备中");

    }

    Disposable disposable;

    public void receiveProgress(int progress) {
        progressSizeLarge.set(true);
        // Example: progress 42 shows "42%" with the large style.
        progressNum.set(progress + "%");

    }

    /**
     * 更改发布按钮状态
     */
    private void changePublishBtnState() {
        progressSizeLarge.set(false);
        // intervalRange(0, 3, 0, 2, SECONDS) emits 0, 1 and 2 at 0s, 2s and 4s. 0 sets the success
        // text, 1 the review text, 2 changes nothing, and completion after the last emission
        // restores the large style.
        disposable = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 0) {
                            progressNum.set("上传成功");
                        } else if (aLong == 1) {
                            progressNum.set("审核中");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressSizeLarge.set(true);
                    }
                })
                .subscribe();
    }

    /**
     * Registers both listeners with the static upload manager; detach removes the same instances.
     */
    private void setUploadProgressListener() {
        ShortVideoUploadManager.addUploadProgressListener(progressListener);
        ShortVideoUploadManager.addResultListener(resultListener);
    }

    @Override
    public void detach() {
        // The static upload manager would otherwise keep this page and call into it once closed.
        super.detach();
        ShortVideoUploadManager.removeUploadProgressListener(progressListener);
        ShortVideoUploadManager.removeResultListener(resultListener);
    }

    /**
     * Guests stop at the check. The dialog callback needs a loaded course with a non-empty share
     * URL, otherwise it toasts and returns before sharing.
     */
    public void clickShare() {
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
            return;
        }
        BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<BottomShareDialog.BottomShareEnum>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                ShareModel shareModel = new ShareModel();
                String shareType = null;
                if (courseDetailsModel == null || TextUtils.isEmpty(courseDetailsModel.shareUrl)) {
                    UIUtils.toastMessage("shareUrl为空");
                    return;
                }
                // The share card uses the course URL and cover, the teacher nickname as title and
                // the course title as description.
                shareModel.setUrl(courseDetailsModel.shareUrl);
                shareModel.setImageUrl(courseDetailsModel.coverUrl);
                shareModel.setTitle(courseDetailsModel.nick);
                shareModel.setDescription(courseDetailsModel.title);
                // Each channel maps to its SHARE_MEDIA target and analytics label; any other
                // choice shares nothing and reports a null type.
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND:
                        shareType = "微信";
                        UMShareHelper.newInstance(audioCourseDetailsActivity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                        break;
                    case WEIXIN_CIRCLE:
                        shareType = "朋友圈";
                        UMShareHelper.newInstance(audioCourseDetailsActivity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                        break;
                    case QZONE:
                        shareType = "QQ空间";
                        UMShareHelper.newInstance(audioCourseDetailsActivity).doShare(SHARE_MEDIA.QZONE, shareModel);
                        break;
                    case QQ:
                        shareType = "QQ";
                        UMShareHelper.newInstance(audioCourseDetailsActivity).doShare(SHARE_MEDIA.QQ, shareModel);
                        break;
                    case SINA:
                        shareType = "微博";
                        UMShareHelper.newInstance(audioCourseDetailsActivity).doShare(SHARE_MEDIA.SINA, shareModel);
                        break;
                    default:
                        break;
                }
                senserShare(shareType);
            }
        }));
        // Visibility setters are applied after show, on the dialog instance just shown.
        dialog.show(audioCourseDetailsActivity.getSupportFragmentManager(), "BottomShareDialog");
        dialog.setIsVisiblePaoPao(false);
        dialog.setToolVisible(false);
    }


    private void initIHomePagePublishDynamicIsVisible() {

    }

    /**
     * Pager adapter over parallel title and fragment lists. The one-argument constructor leaves
     * both lists unset, so getItem, getCount and getPageTitle need the four-argument form.
     */
    public static class VpPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;
        private ArrayList<String> mTitle;
        private ArrayList<Fragment> mData;


        public VpPagerAdapter(FragmentManager fm, Context context, ArrayList<String> title, ArrayList<Fragment> data) {
            super(fm);
            mContext = context;
            mTitle = title;
            mData = data;
        }

        public VpPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Index i must be within mData, and mTitle must be at least as long for getPageTitle
            // to work.
            return mData.get(i);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

    }
}
