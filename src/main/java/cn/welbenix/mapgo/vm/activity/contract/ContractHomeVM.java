/*
 * Drives the contract home screen. The constructor shows a shared progress HUD and starts four
 * requests: the middle banner, the top carousel, the ranking boards and the entrance image. Each
 * fills observable fields that the layout binds to. The ranking request chains into the category
 * list request, so the boards are stored before each row view model is built with them, and a
 * row's change callback later swaps only that row. The carousel uses one ViewPager, one indicator
 * dot per banner, and a three-second RxJava timer that touches pause and release restarts. Click
 * handlers check guest state, send tracking events and hand off to Navigation.
 */
package cn.welbenix.mapgo.vm.activity.contract;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.live.widgets.live.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ContractHomeAdapter;
import cn.welbenix.mapgo.api.HomeApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityContractHomeBinding;
import cn.welbenix.mapgo.databinding.ItemContractTypeViewBinding;
import cn.welbenix.mapgo.model.ContractBannerModel;
import cn.welbenix.mapgo.model.home.contract.ContractBoardModel;
import cn.welbenix.mapgo.model.home.contract.ContractHomeListModel;
import cn.welbenix.mapgo.model.home.contract.ContractTopBannerModel;
import cn.welbenix.mapgo.model.talent.UserAuthenModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.sensors.map.base.OrderSensorModel;
import cn.welbenix.mapgo.view.activity.contract.ContractHomeActivity;
import cn.welbenix.mapgo.widgets.dialog.VerifyDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Rows live in the inherited items collection: getData appends to it and changeItItem replaces
 * entries in it by index.
 */
public class ContractHomeVM extends BaseRvVM<ContractTypeListItemVM> {

    /**
     * 中间 运营位banner
     */
    public List<String> mContractMiddleBannerListModels;
    /**
     * Each field holds one of the first three strings from the middle-banner response, and
     * middleBannerClick maps the same indexes 0 to 2 to destinations.
     */
    public ObservableField<String> mBannerOneUrlField = new ObservableField<>();
    public ObservableField<String> mBannerTwoUrlField = new ObservableField<>();
    public ObservableField<String> mBannerThreeUrlField = new ObservableField<>();
    /**
     * 是否显示轮播图
     */
    public ObservableBoolean isShowTopBanner = new ObservableBoolean(true);
    /**
     * Picture URLs of the fixed block's two divisions, each set only when the top banner response
     * carries that division.
     */
    public ObservableField<String> firstBlockUrlField = new ObservableField<>();
    public ObservableField<String> secondBlockUrlField = new ObservableField<>();
    /**
     * 上一个指示器位置
     */
    private int lastPosition;
    private int firstJumpType = 0, secondJumpType = 0;
    private ObservableField<String> firstJumpUrlField = new ObservableField<>();
    private ObservableField<String> secondJumpUrlField = new ObservableField<>();

    /**
     * Set only by getEntrance: both flags go true together with url when the first entry is
     * non-null, and both go false on an empty list or an error.
     */
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final ObservableBoolean isGif = new ObservableBoolean(false);
    public final ObservableField<String> url = new ObservableField<>();

    /**
     * 数据集合
     */
    private ArrayList<ContractBoardModel> contractBoardModels = new ArrayList<>();

    /**
     * Fixes carousel sizing before any banner arrives. Width is the screen width minus 60 dp, and
     * initVp divides it by 2.7, so a 1080-pixel screen at density 3 gives (1080 - 180) / 2.7 = 333
     * pixels of pager height. The HUD shown here is closed by the list, ranking and change
     * callbacks, not by the banner or entrance requests.
     */
    public ContractHomeVM(ActivityContractHomeBinding cvb, ContractHomeActivity activity) {
        this.cvb = cvb;
        this.activity = activity;
        indicatorImages = new ArrayList<>();
        scale = 2.7;
        width = (ScreenUtil.getWidthScreen(BaseConfig.getContext()) - UIUtils.dip2px(60));
        ProgressHUD.show(activity, "", true, null);
        // None of these four calls waits for another, and their callbacks may arrive in any order;
        // getData is started from the ranking callback, not from here.
        getMiddleBanner();
        getTopBanner();
        getTeacherRankingList();
        getEntrance();
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Appends one row view model per returned category, using its list index as the row
        // position and passing contractBoardModels, which the ranking callback filled just before.
        // Rows are added without clearing items first.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(HomeApi.class).getContractHomeListModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ContractHomeListModel>>(activity, true) {
            @Override
            public void onNext2(@NonNull List<ContractHomeListModel> models) {
                // An empty response returns early; the request's observer still closes the shared
                // HUD when the request completes.
                if (models == null || models.size() == 0) {
                    return;
                }
                int len = models.size();
                for (int i = 0; i < len; i++) {
                    ContractTypeListItemVM itemVM = new ContractTypeListItemVM(models.get(i), activity, i, contractBoardModels);
                    // Each row sends its change request back here, so changeItItem can reload and
                    // replace just that row.
                    itemVM.setOnChangeState(new ContractTypeListItemVM.onChangeState() {
                        @Override
                        public void changeContract(String typeId) {
                            changeItItem(typeId);
                        }
                    });
                    items.add(itemVM);
                }
                ProgressHUD.dismissHUD();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                ProgressHUD.dismissHUD();
            }
        });
    }

    /**
     * 达人排行榜
     */
    public void getTeacherRankingList() {
        // Requests the ranking boards with type 1. On success it stores them and then loads the
        // category list; on failure the list is never requested and only the HUD is closed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 1);
        HttpClient.getApi(HomeApi.class).getTeacherRankingList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ContractBoardModel>>(activity, true) {
                    @Override
                    public void onNext2(@NonNull List<ContractBoardModel> contractBoards) {
                        getRandingList(contractBoards);
                        getData();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ProgressHUD.dismissHUD();
                    }
                });
    }

    /**
     * 获得数据集合
     */
    public void getRandingList(List<ContractBoardModel> contractBoardModel) {
        // A null response keeps the previous boards. Otherwise the list is cleared and refilled in
        // place, keeping the same instance that getData hands to each row.
        if (contractBoardModel == null) {
            return;
        }
        contractBoardModels.clear();
        contractBoardModels.addAll(contractBoardModel);
    }

    private ContractTypeListItemVM contractTypeListItemVM;

    /**
     * Reloads one category. The first model of the response replaces the row whose model skill id
     * equals the given id, keeping that row's index and attaching a fresh change callback. An
     * empty response, or no matching row, leaves items unchanged.
     */
    private void changeItItem(String skillId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("typeId", skillId);
        HttpClient.getApi(HomeApi.class).getHomeChange(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ContractHomeListModel>>(activity, true) {
                    @Override
                    public void onNext2(@NonNull List<ContractHomeListModel> models) {
                        if (models == null || models.size() == 0) {
                            return;
                        }
                        // The scan stops at the first match, so if skill ids repeat, only the
                        // earliest row is replaced.
                        for (int i = 0; i < items.size(); i++) {
                            if (skillId.equals(items.get(i).model.getSkillId())) {
                                contractTypeListItemVM = new ContractTypeListItemVM(models.get(0), activity, i, contractBoardModels);
                                contractTypeListItemVM.setOnChangeState(new ContractTypeListItemVM.onChangeState() {
                                    @Override
                                    public void changeContract(String typeId) {
                                        changeItItem(typeId);
                                    }
                                });
                                items.set(i, contractTypeListItemVM);
                                break;
                            }
                        }
                        ProgressHUD.dismissHUD();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ProgressHUD.dismissHUD();
                    }
                });
    }

    /**
     * 中间的 运营位跳转列表
     */
    public void getMiddleBanner() {
        // Needs at least three strings. A shorter or null list leaves all three fields unset, and
        // entries past the third are ignored. Errors are swallowed, so the fields then keep
        // whatever they held.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(HomeApi.class).getContractMiddleBannerListModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext2(List<String> contractBannerListModels) {
                        if (contractBannerListModels == null || contractBannerListModels.size() < 3) {
                            return;
                        }

                        mContractMiddleBannerListModels = contractBannerListModels;

                        mBannerOneUrlField.set(mContractMiddleBannerListModels.get(0));
                        mBannerTwoUrlField.set(mContractMiddleBannerListModels.get(1));
                        mBannerThreeUrlField.set(mContractMiddleBannerListModels.get(2));

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 处理banner 点击事件
     *
     * @param index 点击的index
     */
    public void middleBannerClick(int index) {

        // Index 0 opens the emotion area, and 1 and 2 open its details page with that same number;
        // any other index does nothing.
        switch (index) {
            case 0:
                loveSkills();
                break;
            case 1:
                loveOpenClass();
                break;
            case 2:
                affectiveCurriculum();
                break;
            default:
                break;
        }

    }

    /**
     * 获取轮播图
     */
    public void getTopBanner() {
        // Always passes 1 to setBannerData, so any response expands the carousel container. An
        // error leaves the layout as inflated.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(HomeApi.class).getContractTopBanner(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ContractTopBannerModel>() {
                    @Override
                    public void onNext2(@NonNull ContractTopBannerModel contractTopBannerModel) {
                        if (contractTopBannerModel == null) {
                            return;
                        }
                        // setBannerData runs right after this and overrides the flag to false when
                        // the carousel list is empty or null.
                        isShowTopBanner.set(contractTopBannerModel.isShow());
                        setBannerData(contractTopBannerModel.getCarousel(), 1);

                        // A banner without the fixed block keeps only the carousel.
                        if (contractTopBannerModel.getFiexd() == null) {
                            return;
                        }
                        // Each division is checked on its own, so one block can show a picture
                        // while the other stays empty.
                        if (contractTopBannerModel.getFiexd().getEmotionDivision() != null) {
                            firstBlockUrlField.set(contractTopBannerModel.getFiexd().getEmotionDivision().getPicUrl());
                        }

                        if (contractTopBannerModel.getFiexd().getSeiyuuDivision() != null) {
                            secondBlockUrlField.set(contractTopBannerModel.getFiexd().getSeiyuuDivision().getPicUrl());
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Records the click before opening the ranking page in a web view.
     */
    public void rankingList() {
        OrderSensorModel orderSensorModel = new OrderSensorModel();
        orderSensorModel.setElement_name("排行榜icon");
        BaseSensorsManager.clickInOrderIndex(orderSensorModel);
        Navigation.startWebView("https://active.app.example/ranking/ranking.html", "", "11");
    }

    public void search() {
        Navigation.startSquareSearchResult("约单");
    }

    /**发布技能前判断是否 审核 & 达人*/
    public void showAuther() {

        // The dialog cannot be cancelled, so only its buttons close it. Position 0 just dismisses;
        // position 1 opens the first verification step and then dismisses; any other position
        // leaves the dialog open.
        VerifyDialog dialog = VerifyDialog.newInstance();
        dialog.setContetnt("需要成为达人才可发布技能信息");
        dialog.setCancelable(false);
        dialog.setClickListener(position -> {
            switch (position) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    Navigation.startVerifyOne();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "VerifyDialog");
    }

    /**判断 个人权限跳转*/
    public void userAuthen() {
        // Guests stop at checkGuest. For others, an isAutonym of 0 leads on to isTalent: 0 opens
        // skill publishing and any other value opens becoming a talent. A nonzero isAutonym shows
        // the verification dialog instead. The request is tied to the activity lifecycle.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(TalentApi.class).userAuthentication(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserAuthenModel>(activity, true) {
                    @Override
                    public void onNext2(@NonNull UserAuthenModel userAuthenModel) {
                        if (userAuthenModel == null) {
                            return;
                        }
                        if (userAuthenModel.getIsAutonym() == 0) {
                            if (userAuthenModel.getIsTalent() == 0) {
                                Navigation.startPublishSkill();
                            } else {
                                Navigation.startBecomeTalent();
                            }

                        } else {
                            showAuther();
                        }
                    }

                    // Replaces completion handling with an empty body, so BaseObserver's own
                    // completion logic does not run for this request.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * secondKill opens the same area but adds a guest check and a tracking event first.
     */
    public void loveSkills() {
        Navigation.startEmotionArea();
    }


    public void loveOpenClass() {
        Navigation.startEmotionAreaDetails(1);
    }


    public void affectiveCurriculum() {
        Navigation.startEmotionAreaDetails(2);
    }

    /**
     * For non-guests only, since the guest check returns first; the tracking event is sent after
     * navigation has started.
     */
    public void seiYuu() {
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        Navigation.startGotoSeiyuu();

        OrderSensorModel orderSensorModel = new OrderSensorModel();
        orderSensorModel.setElement_name("声优专区");
        BaseSensorsManager.clickInOrderIndex(orderSensorModel);

    }

    /**
     * Same order as seiYuu: guest check, then navigation, then the tracking event.
     */
    public void secondKill() {
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }

        Navigation.startEmotionArea();

        OrderSensorModel orderSensorModel = new OrderSensorModel();
        orderSensorModel.setElement_name("情感专区");
        BaseSensorsManager.clickInOrderIndex(orderSensorModel);

    }

    /**
     * Non-guests get a clickWindow event and then the limited-offer web view.
     */
    public void gotoEntry() {
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        SensorsDataUtils.track("clickWindow");
        Navigation.startWebView("https://share.app.example/buy_limit/", "", "10");
    }

    /**
     * 轮播图绑定数据
     */
    private void initVp(List<ContractBannerModel> list) {
        // Builds a fresh adapter on each call and sets the pager height to width divided by scale.
        // The offscreen limit of 3 keeps up to three pages on each side created, and the 10 dp
        // page gap is converted to pixels through the display metrics.
        mViewPager = cvb.squareBannerClips;
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (width / scale);
        mViewPager.setLayoutParams(params);
        topAdapter = new ContractHomeAdapter(list, activity);
        mViewPager.setAdapter(topAdapter);
        //显示长度
        mViewPager.setOffscreenPageLimit(3);
        //动态设置item的间距
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, BaseConfig.getContext()
                .getResources().getDisplayMetrics()));
    }

    /**
     * 轮播banner 数据源
     *
     * @param isLoading 0 时收起轮播区域布局，其他值展开
     */
    public void setBannerData(List<ContractBannerModel> list, int isLoading) {
        // Layout params are edited on the object the view already holds. A value of 0 collapses
        // the container to zero size with only a 24 dp bottom margin. Any other value makes it 88
        // dp tall and full width, with 18 dp above. An empty or null list then hides the indicator
        // and the top banner, and returns before the pager or timer is touched. Without a binding
        // there is no view to change.
        if (cvb == null) {
            return;
        }
        if (isLoading == 0) {
            ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) cvb.squareRelativelayout.getLayoutParams();
            linearLayoutParams.height = 0;
            linearLayoutParams.width = 0;
            linearLayoutParams.setMargins(0, 0, 0, UIUtils.dip2px(24));
        } else {
            ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) cvb.squareRelativelayout.getLayoutParams();
            linearLayoutParams.height = UIUtils.dip2px(88);
            linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearLayoutParams.setMargins(0, UIUtils.dip2px(18), 0, UIUtils.dip2px(24));
        }
        if (list == null || list.size() == 0) {
            isShowTopBanner.set(false);
            cvb.indicator.setVisibility(View.GONE);
            return;
        }
        // A non-empty list keeps the isShow flag that getTopBanner set just before.
        cvb.indicator.setVisibility(View.VISIBLE);
        initVp(list);
        createIndicator(list.size());
        //banner 监听
        initChangePage();
        // Starts far from page zero at an index chosen from the list size: with 3 banners, 10000 %
        // 3 = 1, so the pager opens at page 1001.
        int currentItem = 10000 % list.size();
        mViewPager.setCurrentItem(currentItem + 1000);


        //开启轮循
        stopRxjava();
        // The timer is stopped just before this restart so only one interval runs, because
        // startRxjava overwrites the stored disposable.
        startRxjava();
        // Down and move pause auto-scrolling, and up restarts it after performing the click.
        // Returning false leaves the swipe itself to the pager.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getAction();
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        stopRxjava();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stopRxjava();
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        startRxjava();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Registered before the jump to the start page, so that jump can update the dots. Each call
     * adds one more listener to the pager.
     */
    private void initChangePage() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dot index is the page index modulo the dot count. With 3 dots, selecting
                // page 1001 recolors dot 2 and stores lastPosition as 1002. The next selection
                // then resets dot (1002 - 1 + 3) % 3 = 2 before coloring the new one.
                int size = indicatorImages.size();
                ImageView lastImage = indicatorImages.get((lastPosition - 1 + size) % size);
                // The previous dot gets shape_banner_selected and the current one gets
                // shape_banner_unselected, the same pairing createIndicator uses for dot 0 versus
                // the rest.
                lastImage.setImageResource(R.drawable.shape_banner_selected);
                ImageView currentImage = indicatorImages.get((position + size) % size);
                currentImage.setImageResource(R.drawable.shape_banner_unselected);
                lastPosition = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the dots from scratch so repeated banner loads don't stack them. Each dot is 12 by
     * 3 dp with 5-pixel side margins, and dot 0 starts with the current-page drawable.
     */
    private void createIndicator(int size) {
        indicatorImages.clear();
        cvb.indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(cvb.indicator.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(12), UIUtils.dip2px(3));
            params.leftMargin = 5;
            params.rightMargin = 5;
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_banner_unselected);
            } else {
                imageView.setImageResource(R.drawable.shape_banner_selected);
            }
            indicatorImages.add(imageView);
            cvb.indicator.addView(imageView, params);
        }
    }

    /**
     * Advances one page with animation every three seconds on the main thread; the first step
     * comes three seconds after the call. The stored disposable is replaced without disposing the
     * old one, which is why setBannerData stops the timer first.
     */
    public void startRxjava() {
        subscribe = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                });
    }

    /**
     * Does nothing before the first start, while subscribe is still null, or once it is already
     * disposed.
     */
    public void stopRxjava() {
        if (subscribe != null) {
            if (!subscribe.isDisposed()) {
                subscribe.dispose();
            }
        }
    }

    /**
     * A non-empty list whose first entry is null changes neither flag. The request is tied to the
     * activity lifecycle through bindToLifecycle.
     */
    private void getEntrance() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(SquareApi.class).getEntrance(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext2(List<String> list) {
                        if (list != null && list.size() > 0) {
                            if (list.get(0) != null) {
                                isGif.set(true);
                                isShow.set(true);
                                url.set(list.get(0));
                            }
                        } else {
                            isGif.set(false);
                            isShow.set(false);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        isGif.set(false);
                        isShow.set(false);
                    }
                });
    }

    /**
     * Every row, at any position, uses item_contract_type_view with its view model bound under
     * variable id 5.
     */
    public final OnItemBind<ContractTypeListItemVM> itemBinding = new OnItemBind<ContractTypeListItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ContractTypeListItemVM item) {
            itemBinding.set(5, R.layout.item_contract_type_view);
        }
    };

    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemContractTypeViewBinding) {
            }
        }
    };

    /**
     * Binding and activity are set once in the constructor and used by every request, dialog and
     * view change that follows.
     */
    private ActivityContractHomeBinding cvb;
    private ContractHomeActivity activity;
    private ContractHomeAdapter topAdapter;
    /**
     * Pager, indicator dots and timer handle persist across setBannerData calls, so a new carousel
     * load reuses and resets them.
     */
    private ViewPager mViewPager;
    private List<ImageView> indicatorImages;
    /**
     * scale and width are fixed in the constructor, and only initVp reads them.
     */
    private double scale;
    private double width;
    private Disposable subscribe;

}
