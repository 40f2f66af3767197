/*
 * Drives the data-bound "mine" profile screen: the constructor builds a fixed four-entry shortcut
 * grid, sets up the refresh layout, then requests user info (getData) and user identity
 * (getWalletData). A successful getData fills the observable fields, pushes a trimmed UserModel
 * into AppConfig and chains getWalleResume, which asks for identity again without rebuilding the
 * lower entrance grid. Identity responses choose the wallet or income tab, add or remove the "工作台"
 * entry and set the red dot on the first grid entry. emotionList is shared by initData,
 * setUnionShow, setIdentityUser and setFlashChatDotShow, and each change to it is reported to
 * emotionAdapter. Click handlers open other screens, and several of them read state that earlier
 * responses stored: isTeacherField, mUserInfoModel, anchorModel and the actor flag in BaseConfig.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.FamilyCertificationModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MineMoreAdapter;
import cn.welbenix.mapgo.api.ImApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentMineBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.im.IMRobotModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.mine.MyMoreModel;
import cn.welbenix.mapgo.model.mine.UserInfoAndMoneyModel;
import cn.welbenix.mapgo.model.mine.Useridentity;
import cn.welbenix.mapgo.model.talent.UserAuthenModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.BalanceActivity;
import cn.welbenix.mapgo.view.fragment.MineFragment;
import cn.welbenix.mapgo.widgets.dialog.VerifyDialog;

import com.alibaba.fastjson.JSONObject;
import com.example.social.sensors.SignBoardSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.example.social.widget.dialog.SignBoardDialog;
import com.google.zxing.activity.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.SharePreferenceManager;

public class MineFragmentVM extends BaseRvVM<ListVM> {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableBoolean isBoy = new ObservableBoolean(true);
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final ObservableBoolean isShowV = new ObservableBoolean(false);
    public final ObservableBoolean isShowQian = new ObservableBoolean(false);
    public final ObservableBoolean isGF = new ObservableBoolean(false);  //是不是官方
    public final ObservableBoolean isTeacher = new ObservableBoolean(false);//是不是达人
    public final ObservableBoolean isShowEnd = new ObservableBoolean(false);
    public final ObservableBoolean isRealName = new ObservableBoolean(false);
    private int maxScrollY = UIUtils.dip2px(10);
    /**
     * Order-manage role passed to Navigation.startOrderManage: 0 for user type 0, and 1 for user
     * types 1, 2 and 3; it stays at its last value for any other type.
     */
    private ObservableField<Integer> isTeacherField = new ObservableField<>(0);
    /**
     * Backing list of the top grid; it starts with four fixed entries and grows to at most six
     * when the "达人公会" and "工作台" entries are appended.
     */
    private ArrayList<MyMoreModel> emotionList;
    private MineMoreAdapter emotionAdapter;
    private List<String> titleList;
    private List<Integer> resList;
    private MineFragment mineFragment;
    private FragmentMineBinding cvb;
    private MineMoreAdapter giftAdapter;
    /**
     * Last user-info response, null until getData first succeeds; clickMineFragmentRegister
     * returns early while it is null.
     */
    public UserInfoAndMoneyModel mUserInfoModel;

    /**
     * Customer-service dialog created by clickCustom; getCustomer dismisses it through this field,
     * so it must be assigned before that request runs.
     */
    public OrderCancelDialog dialog;
    private MineDataModel mineDataModels;

    private RecyclerView rv_emotion;
    private RecyclerView rv_more_view;
    /**
     * Set only by isAnchor, which runs from getRefreshData and not from the constructor, so golive
     * does nothing until a refresh has completed.
     */
    private AnchorModel anchorModel;

    /**
     * The binding must already be inflated, because initData and initRefresh reach its views
     * directly; the two requests run in parallel, and getData later triggers a second identity
     * request of its own.
     */
    public MineFragmentVM(MineFragment mineFragment, FragmentMineBinding cvb) {
        this.mineFragment = mineFragment;
        this.cvb = cvb;
        initData();
        initRefresh();
        getData();      // 调用资料接口
        getWalletData();
    }

    /**
     * Entry order matters: index 0 is "我的订单", and setIdentityUser puts its red dot on index 0,
     * which is safe because later code only appends or removes the "达人公会" and "工作台" entries.
     */
    private void initData() {
        isShow.set(false);
        // A capacity of 6 covers the four fixed entries plus the two optional entries added later.
        emotionList = new ArrayList<>(6);
        titleList = new ArrayList<>(6);
        resList = new ArrayList<>(6);
        titleList.add("我的订单");
        titleList.add("已购课程");
        titleList.add("成为达人");
        titleList.add("闪聊主播");
        resList.add(R.drawable.mine_icon_myorder);
        resList.add(R.drawable.mine_icon_course);
        resList.add(R.drawable.mine_icon_people);
        resList.add(R.drawable.mine_icon_flashchat);

        // titleList and resList are parallel lists, so the i-th title is paired with the i-th
        // drawable; both lists must keep the same length.
        for (int i = 0; i < titleList.size(); i++) {
            MyMoreModel model = new MyMoreModel();
            model.setResDrawable(resList.get(i));
            model.setTitle(titleList.get(i));
            emotionList.add(model);
        }
        // Four columns, so the four fixed entries fill one row and any optional entries wrap onto
        // a second row.
        cvb.rvEmotion.setLayoutManager(new GridLayoutManager(mineFragment.getActivity(), 4));
        emotionAdapter = new MineMoreAdapter(emotionList, new MineMoreAdapter.onMineMoreClickListener() {
            @Override
            public void onClick(int pos, MyMoreModel model) {
                // Dispatch goes by title rather than position, so appended or removed entries do
                // not shift the handlers; each case string must match exactly the titles set in
                // initData, setUnionShow and setIdentityUser.
                switch (model.getTitle()) {
                    // Marks the entry as browsed, but its dot is only recomputed from that flag on
                    // the next getRefreshData; real-name users open the guide web page, and the
                    // rest go to verification.
                    case "闪聊主播":
                        SharePreferenceManager.setFlashChatBrowse(true);
                        if (isRealName.get()) {
                            Navigation.startWebView("https://hybrid.app.example/quick_chat/auth", "引导认证", "10");
                        } else {
                            Navigation.startVerifyOne();
                        }
                        break;
                    case "我的订单":
                        gotoOrderManager();
                        break;
                    case "已购课程":
                        hasBuyClass();
                        break;
                    case "成为达人":
                        userAuthen();
                        break;
                    case "工作台":
                        desk();
                        break;
                    case "达人公会":
                        Navigation.startUnionList();
                        break;
                }
            }
        });
        cvb.rvEmotion.setAdapter(emotionAdapter);

        // The dot is shown while the browse flag is still false, that is, until the user has
        // tapped "闪聊主播" once.
        setFlashChatDotShow(!SharePreferenceManager.getFlashChatBrowse());
    }

    //下拉刷新
    private void initRefresh() {
        // The refresh listener reloads user info and the actor flag; load-more just finishes at
        // once, and both features are switched off at the end of this method, so neither listener
        // fires until refresh is enabled again.
        RefreshLayout refreshLayout = cvb.rfLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mineFragment.getActivity()).setSpinnerStyle(SpinnerStyle.Translate).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.white));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mineFragment.getActivity()));
        RefreshLayout refreshLayoutTwo = cvb.rfLayout;
        refreshLayoutTwo.setEnableAutoLoadMore(true);
        refreshLayoutTwo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                isActor();
            }
        });
        refreshLayoutTwo.setOnLoadMoreListener(refreshLayout1 -> cvb.rfLayout.finishLoadMore());
        refreshLayoutTwo.setEnableLoadMore(false);
        refreshLayoutTwo.setEnableRefresh(false);
    }

    // 重新设置一些测量参数
    private void setMeasureParams() {
        // Only on API level M and above does the title bar get dip2px(44) plus the status-bar
        // height, with the circle layout pushed down by the same status-bar height; on older
        // levels the layout values stay untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 顶部标题栏高度(要加上状态栏高度)
            ((LinearLayout.LayoutParams) cvb.rlTitleLayout.getLayoutParams()).height =
                    UIUtils.dip2px(44) + StatusBarUtil.getStatusBarHeight(mineFragment.getActivity());
            FrameLayout.LayoutParams rlCircleOutside = (FrameLayout.LayoutParams) cvb.llCircleOutside.getLayoutParams();
            rlCircleOutside.topMargin = StatusBarUtil.getStatusBarHeight(mineFragment.getActivity());
            cvb.llCircleOutside.setLayoutParams(rlCircleOutside);
        }
    }

    /**
     * Sends an empty JSON body on the io scheduler and handles the reply on the main thread; on
     * success it updates the bindings, the real-name flag and AppConfig, then chains
     * getWalleResume, which finishes the refresh animation.
     */
    public void getData() {

        JSONObject param = new JSONObject();
        HttpClient.getApi(MineApi.class).queryUserInfoAndMoneyModel(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserInfoAndMoneyModel>(mineFragment.getActivity(), false) {
            @Override
            public void onNext2(@NonNull UserInfoAndMoneyModel userInfoAndMoneyModel) {
                // A null body ends the refresh spinner here, because getWalleResume, which would
                // otherwise finish it, is never reached.
                if (userInfoAndMoneyModel == null) {
                    cvb.rfLayout.finishRefresh();
                    return;
                }
                mUserInfoModel = userInfoAndMoneyModel;
                cvb.setVariable(3, userInfoAndMoneyModel);
                setDataUserInfoModel(userInfoAndMoneyModel);
                UserModel userModel = new UserModel();
                userModel.setNick(userInfoAndMoneyModel.getNick());
                userModel.setIcon(userInfoAndMoneyModel.getIcon());
                userModel.setTagLabel(userInfoAndMoneyModel.getTagLabel());
                userModel.setSex(userInfoAndMoneyModel.getSex());
                // Any realNameAuthentication value other than 0 counts as verified; this flag
                // decides where the "闪聊主播" entry leads.
                if (userInfoAndMoneyModel.getRealNameAuthentication() == 0) {
                    isRealName.set(false);
                } else {
                    isRealName.set(true);
                }
                // The app-wide user model receives a fresh UserModel carrying only the nick, icon,
                // tag label and sex from this response.
                AppConfig.getAppConfig().UpdateUserModel(userModel);
                // Identity is fetched again after every user-info load, so the grid entries and
                // wallet tab match the latest server state.
                getWalleResume();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
            }
        });
    }

    /**
     * First identity load, passing true to setIdentityUser so the lower entrance grid is built and
     * the page scrolls back to the top.
     */
    public void getWalletData() {
        JSONObject param = new JSONObject();
        HttpClient.getApi(MineApi.class).queryUserIdentity(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Useridentity>(mineFragment.getActivity(), false) {
                    @Override
                    public void onNext2(@NonNull Useridentity useridentity) {
                        if (useridentity == null) {
                            cvb.rfLayout.finishRefresh();
                            return;
                        }
                        setIdentityUser(useridentity, true);
                        // Scrolling to 0,0 undoes any scroll offset caused by the grids changing
                        // size after the data arrives.
                        cvb.scrollView.smoothScrollTo(0, 0);
                        cvb.rfLayout.finishRefresh();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Same identity request as getWalletData, but it passes false, so the lower entrance grid
     * built earlier is kept and the scroll position is left as it is.
     */
    public void getWalleResume() {
        JSONObject param = new JSONObject();
        HttpClient.getApi(MineApi.class).queryUserIdentity(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Useridentity>(mineFragment.getActivity(), false) {
                    @Override
                    public void onNext2(@NonNull Useridentity useridentity) {
                        if (useridentity == null) {
                            cvb.rfLayout.finishRefresh();
                            return;
                        }
                        setIdentityUser(useridentity, false);
                        cvb.rfLayout.finishRefresh();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Stores in BaseConfig whether the user has a family; clickFamily reads that flag later.
     */
    public void isActor() {
        cn.welbenix.live.network.HttpClient.getApi(Liveapi.class)
                .isActor(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.base.app.observer.BaseObserver<FamilyCertificationModel>() {
                    @Override
                    public void onNext2(FamilyCertificationModel familyCertificationModel) {
                        // A null model, hasFamily false or a failed request (onError2) all store
                        // false, so clickFamily then opens the family list.
                        if (null != familyCertificationModel && familyCertificationModel.hasFamily) {
                            BaseConfig.setIsActor(true);
                        } else {
                            BaseConfig.setIsActor(false);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        BaseConfig.setIsActor(false);
                    }
                });
    }

    /**
     * Widens the dot for multi-character text: for "9" (length 1) the width is dip2px(12), the
     * left margin -dip2px(8) and the small dot drawable is used; for "12" (length 2) they are
     * dip2px(20), -dip2px(11) and the big dot drawable.
     */
    private void setDotMeasureParams(View dotView, String text) {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) dotView.getLayoutParams());
        // Calling text.length() means text must not be null.
        if (text.length() > 1) {
            layoutParams.width = UIUtils.dip2px(20);
            layoutParams.leftMargin = -UIUtils.dip2px(11);
            dotView.setBackgroundResource(R.drawable.ic_mine_big_dot);
        } else {
            layoutParams.width = UIUtils.dip2px(12);
            layoutParams.leftMargin = -UIUtils.dip2px(8);
            dotView.setBackgroundResource(R.drawable.ic_mine_small_dot);
        }
        dotView.setLayoutParams(layoutParams);
    }

    /**
     * Maps the user-info response onto the observable fields; user type decides the V badge, the
     * official and talent flags and the role used for order management.
     */
    private void setDataUserInfoModel(UserInfoAndMoneyModel userInfoAndMoneyModel) {
        name.set(userInfoAndMoneyModel.getNick());
        // The same pixel value is passed as both width and height, so the requested avatar image
        // is square.
        int x = UIUtils.dip2px(54);
        icon.set(ImageUtil.getSpecificNewUrl(userInfoAndMoneyModel.getIcon(), x, x ));
        sex.set(userInfoAndMoneyModel.getTagLabel());
        if (userInfoAndMoneyModel.getSex() == 0) {
            isBoy.set(true);
        } else {
            isBoy.set(false);
        }
        // isGF is reset first, so only user type 2 leaves it true; for example type 3 ends with
        // isTeacher true, isGF false, isShowV true and isTeacherField 1.
        isGF.set(false);
        if (userInfoAndMoneyModel.getUserType() == 0) {
            isTeacherField.set(0);
            isTeacher.set(false);
            isShowV.set(false);
        } else if (userInfoAndMoneyModel.getUserType() == 1) {
            isTeacherField.set(1);
            isTeacher.set(false);
            isShowV.set(true);
        } else if (userInfoAndMoneyModel.getUserType() == 2) {
            isTeacherField.set(1);
            isGF.set(true);
            isTeacher.set(false);
            isShowV.set(true);
        } else if (userInfoAndMoneyModel.getUserType() == 3) {
            isTeacherField.set(1);
            isTeacher.set(true);
            isShowV.set(true);
        }
        // Only user type 1 gets the "达人公会" entry; any other type removes it.
        setUnionShow(userInfoAndMoneyModel.getUserType());

        // isSign 0 shows the sign-in marker, and clickMineFragmentRegister uses the same value to
        // decide whether to show the sign-board dialog.
        if (userInfoAndMoneyModel.getIsSign() == 0) {
            isShowQian.set(true);
        } else {
            isShowQian.set(false);
        }
    }

    //是不是显示达人公会，针对有公会得达人
    private void setUnionShow(int userType) {
        // Scans for an existing "达人公会" entry first, so repeated loads do not add it twice.
        if (userType == 1) {
            boolean height = false;
            for (int i = 0; i < emotionList.size(); i++) {
                if ("达人公会".equals(emotionList.get(i).getTitle())) {
                    height = true;
                }
            }
            // The entry is appended at the end; with the four fixed entries, it lands at index 4
            // and notifyItemInserted(4) is sent.
            if (!height) {
                MyMoreModel model = new MyMoreModel();
                model.setTitle("达人公会");
                model.setResDrawable(R.drawable.mine_icon_union);
                emotionList.add(model);
                emotionAdapter.notifyItemInserted(emotionList.size() - 1);
            }
        } else {
            // After a removal, notifyItemRangeChanged rebinds the rows from that index on so
            // positions passed to click handlers stay correct.
            for (int i = 0; i < emotionList.size(); i++) {
                if ("达人公会".equals(emotionList.get(i).getTitle())) {
                    emotionList.remove(i);
                    emotionAdapter.notifyItemRemoved(i);
                    emotionAdapter.notifyItemRangeChanged(i, emotionList.size());
                }
            }
        }
    }

    /**
     * Applies an identity response: it switches the wallet or income tab, adds or removes the
     * "工作台" entry, sets the red dot on the first grid entry and, when b is true, builds the lower
     * entrance grid.
     */
    private void setIdentityUser(Useridentity useridentity, boolean b) {
        if (useridentity != null) {
            cvb.setVariable(4, useridentity);
            tabWalletAndIncome(useridentity.getCharacter());
            // Character 4 is the only value that adds the "工作台" entry; the duplicate check mirrors
            // setUnionShow.
            if (useridentity.getCharacter() == 4) {
                boolean height = false;
                for (int i = 0; i < emotionList.size(); i++) {
                    if ("工作台".equals(emotionList.get(i).getTitle())) {
                        height = true;
                    }
                }
                if (!height) {
                    MyMoreModel model = new MyMoreModel();
                    model.setTitle("工作台");
                    model.setResDrawable(R.drawable.mine_icon_workbench);
                    emotionList.add(model);
                    emotionAdapter.notifyItemInserted(emotionList.size() - 1);
                }
            } else {
                for (int i = 0; i < emotionList.size(); i++) {
                    if ("工作台".equals(emotionList.get(i).getTitle())) {
                        emotionList.remove(i);
                        emotionAdapter.notifyItemRemoved(i);
                        emotionAdapter.notifyItemRangeChanged(i, emotionList.size());
                    }
                }
            }

            // Index 0 is always "我的订单", because entries are only appended after it and removals
            // match only other titles; isRed 0 hides its dot, and any other value shows it.
            if (useridentity.getIsRed() == 0) {
                emotionList.get(0).setDotShow(false);
                emotionAdapter.notifyItemChanged(0);
            } else {
                emotionList.get(0).setDotShow(true);
                emotionAdapter.notifyItemChanged(0);
            }

            // Only the first identity load in the constructor passes true, so the lower grid and
            // its adapter are built once per view model.
            if (b)
                initRecyc(useridentity.getEntranceList());
        }
    }

    /**
     * Matches the entry by title and not by index, because the optional entries can change the
     * list length around it.
     */
    private void setFlashChatDotShow(boolean isFlashChat) {
        for (int i = 0; i < emotionList.size(); i++) {
            if ("闪聊主播".equals(emotionList.get(i).getTitle())) {
                emotionList.get(i).setDotShow(isFlashChat);
                emotionAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Stores the anchor record for golive and ignores errors, so after a failure anchorModel keeps
     * its previous value, possibly null.
     */
    private void isAnchor(){
        cn.welbenix.live.network.HttpClient.getApi(Liveapi.class)
                .isAnchor(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.base.app.observer.BaseObserver<AnchorModel>() {
                    @Override
                    public void onNext2(AnchorModel anchorModel) {
                        MineFragmentVM.this.anchorModel = anchorModel;
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }
    //钱包和收益页切换
    private void tabWalletAndIncome(int flag) {
        // Character 0 selects the wallet tab; every other value selects income, the same view
        // states that tabWallet and tabIncome set.
        if (flag == 0) {
            cvb.tvWallet.setSelected(true);
            cvb.rlWallet.setSelected(true);
            cvb.tvIncome.setSelected(false);
            cvb.rlIncome.setSelected(false);
            cvb.llWallet.setVisibility(View.VISIBLE);
            cvb.llIncome.setVisibility(View.GONE);
        } else {
            cvb.tvWallet.setSelected(false);
            cvb.rlWallet.setSelected(false);
            cvb.tvIncome.setSelected(true);
            cvb.rlIncome.setSelected(true);
            cvb.llWallet.setVisibility(View.GONE);
            cvb.llIncome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list hides the end section through isShowEnd; otherwise it shows the section and
     * attaches a new four-column adapter over the server-provided entries.
     */
    private void initRecyc(ArrayList<MyMoreModel> moreArrayList) {
        if (moreArrayList == null) {
            isShowEnd.set(false);
        } else {
            isShowEnd.set(true);
            cvb.rvMoreView.setLayoutManager(new GridLayoutManager(mineFragment.getActivity(), 4));
            giftAdapter = new MineMoreAdapter(moreArrayList, new MineMoreAdapter.onMineMoreClickListener() {
                @Override
                public void onClick(int pos, MyMoreModel model) {
                    // Entries whose jump URL is exactly "/sdk/xiguaxinyong" do nothing on click;
                    // every other entry opens its URL in the web view with its own title.
                    if (!"/sdk/xiguaxinyong".equals(model.getJumpUrl())) {
                        Navigation.startWebView(model.getJumpUrl(), model.getTitle(), "20");
                    }
                }
            });

            cvb.rvMoreView.setAdapter(giftAdapter);
        }
    }

    /**
     * Acts only when the clicked view is a TextView, and then picks the role from isTeacherField
     * the same way gotoOrderManager does.
     */
    public void clickReceiptRecord(View view){
        if(view instanceof TextView){
            if(isTeacherField.get() == 1){
                Navigation.startOrderManage(1,0);
            }else {
                Navigation.startOrderManage(0,0);
            }
        }
    }

    /**
     * Passes isTeacherField directly: 0 before user info loads or for type 0 users, and 1 for
     * types 1 to 3.
     */
    public void gotoOrderManager(){//我的订单
        Navigation.startOrderManage(isTeacherField.get(),0);
    }

    /**
     * The analytics event fires before any check, so it is recorded even for clicks ignored
     * because data is missing or the tap was too fast.
     */
    public void clickMineFragmentRegister(View view) {//签到
        sensorsClickSign();
        // Without a loaded user-info model the sign state is unknown, so the click is dropped.
        if (mUserInfoModel == null) {
            return;
        }
        // Repeated rapid taps are dropped here so the dialog is not stacked several times.
        if (ViewUtils.isFastClick())
            return;
        if (mUserInfoModel.getIsSign() == 0) {
            SignBoardDialog dialog = new SignBoardDialog();
            dialog.setRxFragment(mineFragment);
            dialog.show(mineFragment.getChildFragmentManager(), "SignBoardDialog");
            dialog.setISignBoardViewRotateAnim(new SignBoardDialog.ISignBoardViewRotateAnim() {
                @Override
                public void animEnd() {
                    if (mineFragment == null || mineFragment.getActivity() == null)
                        return;
                    com.example.social.app.Navigation.startSignBoardDetails(true, (ComBaseActivity) mineFragment.getActivity());
                    // The sign state is updated locally after the animation, so the next tap goes
                    // straight to the details page without waiting for getData.
                    mUserInfoModel.setIsSign(1);
                }
            });
        } else {
            if (mineFragment == null || mineFragment.getActivity() == null) return;
            com.example.social.app.Navigation.startSignBoardDetails(true, (ComBaseActivity) mineFragment.getActivity());
        }
    }

    private void sensorsClickSign() {
        SocialSensorsModel socialSensorsModel = new SocialSensorsModel();
        socialSensorsModel.setSource("个人中心");
        SignBoardSensorsManager.clickPunchIn(socialSensorsModel);
    }

    public void clickWallet() {//钱包
        ActivityUtils.push(BalanceActivity.class);
    }

    //点击充值M币
    public void clickPPMoneyRecharge(){
        Navigation.startLiveIncome();
    }

    //tab推荐钱包
    public void tabWallet() {
        cvb.tvWallet.setSelected(true);
        cvb.tvIncome.setSelected(false);
        cvb.rlWallet.setSelected(true);
        cvb.rlIncome.setSelected(false);
        cvb.llWallet.setVisibility(View.VISIBLE);
        cvb.llIncome.setVisibility(View.GONE);
        cvb.scrollView.smoothScrollTo(0, 0);
    }

    //tab推荐收益
    public void tabIncome() {
        cvb.tvIncome.setSelected(true);
        cvb.tvWallet.setSelected(false);
        cvb.rlIncome.setSelected(true);
        cvb.rlWallet.setSelected(false);
        cvb.llWallet.setVisibility(View.GONE);
        cvb.llIncome.setVisibility(View.VISIBLE);
        cvb.scrollView.smoothScrollTo(0, 0);
        cvb.scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Follows the tab chosen by tabWallet, tabIncome or tabWalletAndIncome, judged by whether
     * tvWallet is selected.
     */
    public void clickEmpty() {
        if (cvb.tvWallet.isSelected()) {
            clickWallet();
        } else {
            clickIncome();
        }
    }

    //收益详情
    public void clickIncome() {
        Navigation.startMyIncome();
    }

    //订单列表
    public void clickOrder() {//回执记录
        Navigation.startOrderManage(0,0);
    }

    //家族
    public void clickFamily() {
        // Reads the flag that isActor stored; before isActor has run it holds whatever BaseConfig
        // already had.
        if (BaseConfig.isIsActor()) {
            Navigation.startFamily();
        } else {
            Navigation.startFamilyList();
        }

    }

    //直播(检测是否是主播，主播跳转主播间)
    public void golive() {
        // Blocks a new broadcast within 10000 ms of the last push teardown; if it ended 4000 ms
        // ago, 4000 < 10000 and only the warning toast shows.
        if (System.currentTimeMillis() - LivePushManger.get().getDestroyPushTime() < 10000) {
            UIUtils.toastMessage(R.string.live_start_warning);
            return;
        }
        // A null anchorModel makes the click do nothing; type 90001 leads to the permission check,
        // 90002 to the anchor screen, and any other type to verification.
        if (anchorModel != null) {
            if (anchorModel.type == 90001) {
                showLivePrepare();
            } else if (anchorModel.type == 90002) {
                NavigationUtils.showAnchor(anchorModel);
            } else {
                NavigationUtils.showVerify();
            }
        }

    }

    //部落
    public void goTribe() {
        Navigation.startTribeHome();

    }

    //coupon
    public void clickCoupon() {
        // The coupon list is opened for the user id held in AppConfig's user model, with fixed
        // values for the other arguments.
        Navigation.startCouponList(AppConfig.getAppConfig().getUserModel().getUserId(), "mine", 0L, 0.0, 0);
    }

    public void clickCenter() {
        Navigation.startAttestation();
    }

    public void clickMyQr() {
        Navigation.startMyQr();
    }

    public void clickModifyUser() {
        Navigation.startModifyUser();
    }   // 进入修改个人信息页

    public void startSetting() {
        Navigation.startSetting();
    }   // 进入设置页

    public void startPersonalInfo() {
        Navigation.startOthersInfo(BaseConfig.getUserId(), "", 0, "其它");
    }   // 进入个人信息页

    /**
     * With camera permission the scanner opens at once; otherwise permission is requested through
     * the fragment with request code 101, and the scanner does not open in this call.
     */
    public void startSearchEW() {
        if (PermissionChecker.hasPermissions(mineFragment.getContext(), Manifest.permission.CAMERA)) {
            gotoCaptureActivity();
        } else {
            String[] str = new String[]{Manifest.permission.CAMERA};
            PermissionChecker.requestPermissions(mineFragment, "开启摄像头权限,开启你的二维码之旅。", 101, str);
        }
    }

    public void gotoCaptureActivity() {
        Intent intent = new Intent(mineFragment.getActivity(), CaptureActivity.class);
        // The scan action together with the SCAN_FORMATS extra limits the zxing capture screen to
        // QR codes.
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", "QR_CODE");
        mineFragment.getActivity().startActivity(intent);
    }

    public void inviteFriends() {
        Navigation.inviteFriend();
    }

    /**
     * Looks up the talent authentication state, then either opens the become-talent flow
     * (isAutonym 0) or shows the verification dialog; a null body or an error does nothing.
     */
    public void userAuthen() {
        JSONObject param = new JSONObject();
        HttpClient.getApi(TalentApi.class).userAuthentication(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserAuthenModel>(mineFragment.getActivity(), true) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext2(@NonNull UserAuthenModel model) {
                        if (model == null)
                            return;
                        if (model.getIsAutonym() == 0) {
                            Navigation.startBecomeTalent();
                        } else {
                            showAuther();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it: position 0 just dismisses, and
     * position 1 opens verification before dismissing.
     */
    public void showAuther() {
        final VerifyDialog dialog = VerifyDialog.newInstance();
        dialog.setContetnt(mineFragment.getActivity().getString(R.string.dialong_text_delete));
        dialog.setCancelable(false);
        dialog.setClickListener(position -> {
            switch (position) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:    //认证资料修改
                    Navigation.startVerifyOne();
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show(mineFragment.getActivity().getSupportFragmentManager(), "TantanDialog");
    }

    public void hasBuyClass() {//已购课程
        Navigation.startCourseBuy();
    }

    public void desk() {//工作台
        Navigation.startWebView("https://share.app.example/emotion_platform", "工作台", "20");
    }

    public void mapHome() {//光年林
        DiscoverSensorsManager.enterPetHome(new DiscoverSensorsModel(),8);
        Navigation.startMapHome();
    }

    public void aishangjie() {//爱上街
        Navigation.startWebView("https://share.app.example/emotion_platform", "爱上街", "0");
    }

    public void clickEdushi() {//E都市钱包
        Navigation.startWebView("https://share.app.example/emotion_platform", "E都市钱包", "0");
    }

    public void clickToutiao() {//爱上头条
        Navigation.startWebView("https://share.app.example/emotion_platform", "爱上头条", "0");
    }

    public void onImageClick(){
        Navigation.startMapHome();

    }

    //有种
    public void haveSeed(){
        Navigation.startHaveSeed();
    }

    public void goTaskCenter() {// 任务中心
        Navigation.startTaskCenter();
    }

    public void goToProperty() {
        NavigationUtils.jumpToMyProp();
    }    // 进入爱上物业

    public void clickCustom() {//联系客服
        // A new dialog is stored in the field on each click, so the dismiss calls in getCustomer
        // act on the most recent one.
        dialog = new OrderCancelDialog();
        dialog.setTitle("亲，客服只在工作日的\n9：00-18：00服务哦");
        dialog.setStrComfirm("拨打电话");
        // The lambda's own dialog parameter hides the field, so this.dialog is used to dismiss;
        // position 0 starts the online chat lookup, and any other position opens the dialer with
        // the phone number from resources.
        dialog.setOnDialogClick((dialog, pos) -> {
            if (pos == 0) {
                getCustomer();
            } else {
                this.dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(AppConfig.getContext().getString(R.string.custer_phone)));
                mineFragment.getActivity().startActivity(intent);

            }
        });

        dialog.showAllowingStateLoss(mineFragment.getActivity().getSupportFragmentManager(), "cancelOrderDialog");
    }

    /**
     * Fetches the robot account to chat with; the dialog is dismissed on both success and error,
     * so it never stays open after the request.
     */
    private void getCustomer() {

        JSONObject param = new JSONObject();
        HttpClient.getApi(ImApi.class)
                .getIMRobot(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMRobotModel>(mineFragment.getActivity(), true) {
                    @Override
                    public void onNext2(@NonNull IMRobotModel imRobotModel) {
                        dialog.dismiss();
                        Navigation.startJChat(imRobotModel.getNick(), imRobotModel.getPhone());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        dialog.dismiss();
                        UIUtils.toastMessage("客服暂忙，请稍后重试");
                    }
                });
    }

    public void clickQuestion() {
        Navigation.startWebView("https://help.app.example/app", "", "0");
    }

    /**
     * Full reload: user info with its chained identity request, the actor flag, the anchor record
     * and the flash-chat dot from the stored browse flag.
     */
    public void getRefreshData() {
        getData();
        isActor();
        isAnchor();
        setFlashChatDotShow(!SharePreferenceManager.getFlashChatBrowse());
    }
    /**
     * Live broadcast needs all four permissions; if any is missing they are requested through the
     * activity with request code 102, and the prepare screen does not open in this call.
     */
    private void showLivePrepare() {
        String[] str = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (cn.welbenix.base.helpers.permission.PermissionChecker.hasPermissions(mineFragment.getActivity(), str)) {
            NavigationUtils.showLivePrepare();
        } else {
            cn.welbenix.base.helpers.permission.PermissionChecker.requestPermissions(mineFragment.getActivity(), mineFragment.getActivity().getString(R.string.rational_camera), 102, str);
        }
    }
}
