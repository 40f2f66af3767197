/*
 * Drives a screen that shows one picture-based skill dynamic with its comment thread, a share
 * menu, a reward flow and a booking shortcut. The paging base class asks getApi for each page and
 * wraps the results with updateVMList into diffItems. Once getHeadData returns,
 * updateDetailContent appends diffItems to mergeItems after the header rows, and getItemBinding
 * maps each row to a layout. The title bar fades from transparent to white as the list moves; the
 * scroll, layout-change and carousel-swipe callbacks all keep the shared distance field and then
 * call SetTopLayoutAlpha. initData must run before the screen is usable, because it sets
 * maxDistance, reads the dynamic id and starts both loads.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityPicInfoCommentBinding;
import cn.welbenix.mapgo.databinding.ItemMomentDetailImagesBinding;
import cn.welbenix.mapgo.databinding.ItemPicInfoContentBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.utils.ListListeningUtil;
import cn.welbenix.mapgo.view.activity.CommentActivity;
import cn.welbenix.mapgo.view.activity.PicInfoCommentActivity;
import cn.welbenix.mapgo.vm.PicHeaderInfoVM;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM;
import cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM;
import cn.welbenix.mapgo.widgets.WarpContentViewPagerView;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RewardBottomDialog.OnRewardListener so the reward dialog opened by Reward() reports
 * back through onSuccess and onFailed.
 */
public class PicInfoCommentVM extends CommentActivityVM<CommentListVM, CommentModel, CommonModel>implements RewardBottomDialog.OnRewardListener {
    public PicInfoCommentActivity activity;
    private ActivityPicInfoCommentBinding binding;
    //发送按钮
    private TextView tv_send;
    /**
     * Holds every adapter row in display order: carousel row, header info, section label, then the
     * paged comment rows. It stays empty until updateDetailContent fills it.
     */
    public final MergeObservableList<ListVM> mergeItems = new MergeObservableList<>();
    public String id;
    /**
     * Target of a reply; null means the next sendComment posts a top-level comment with replyId 0.
     * It is cleared after each successful post.
     */
    public CommentModel selectedComment;
    private boolean isFirstInnit = true;

    private BottomShareDialog shareDialog;

    private LinearLayoutManager linearLayoutManager;


    private ConfirmDialog confirmDialog;
    private CommonCommentModel model;
    private MapgoCommentSelectionListVM mapgoCommentSelectionListVM;
    /**
     * Type 0 sends commentType 0 and builds comment rows in mode 1. Any other value sends
     * commentType 1 and uses mode 3.
     */
    public int type;
    /**
     * Read from the Intent; value 1 lifts the bottom edit bar by the status bar height.
     */
    public int enterType;

    private PicHeaderInfoVM headerInfoVM;
    /**
     * Comment the user chose to delete, kept so the delete success callback can remove its model
     * from the list.
     */
    private CommentListVM listVMDelete;

    /**
     * Null until getHeadData succeeds, so the share, book and reward handlers each return early or
     * skip work while it is missing.
     */
    private VideoSkillDynamicInfoModel mVideoSkillDynamicInfoModel;
    //顶部header title的距离顶部高度
    private int mTextNameViewTopHeight;
    /**
     * Vertical scroll offset in pixels, clamped at 0, that sets the title bar opacity. Scrolling,
     * layout changes and carousel swipes all rewrite it.
     */
    private int distance;
    /**
     * Last upward shift of the clicked item, remembered so the same amount can be undone when the
     * item moves back down.
     */
    private int distanceVar;
    /**
     * Scroll offset at which the title bar becomes fully opaque. It is set to 166dp in
     * initPermissions.
     */
    private int maxDistance;
    private int statusBarHeight;
    private boolean isInBlacklist;
    private int viewPagerHeight;

    private CommonCommentListVM mCommonCommentListVM;
    private WarpContentViewPagerView mWarpContentViewPagerView;
    private WarpContentViewPagerView.ISlide iSlide;


    /**
     * Registers the listeners at once, but the data loads only start when initData is called.
     */
    public PicInfoCommentVM(PicInfoCommentActivity activity, ActivityPicInfoCommentBinding binding, int type) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        // Tapping the bottom edit area of the face panel clears the click state, so layout changes
        // stop adjusting the scroll offset.
        binding.flFace.setiClickBottomEdit(new FaceRelativeLayout.IClickBottomEdit() {
            @Override
            public void click() {
                isClick = false;
            }
        });
        initChange();

    }

    /**
     * Wires the list scroll and layout listeners, the keyboard detector, the bottom action buttons
     * and the send button colour.
     */
    private void initChange() {
        tv_send = binding.tvSend;
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is fetched lazily on the first scroll and cached, because the
                // list may not have it attached yet when the listener is added.
                if (linearLayoutManager == null) {
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                position = linearLayoutManager.findFirstVisibleItemPosition();
                // A positive dy means the content moved up. That ends the click-tracking mode, so
                // later layout changes no longer shift distance.
                if (dy > 0 & isClick) {  //上划时取消点击状态
                    isClick = false;
                }
                // Offsets add up across callbacks. A negative total is clamped to 0 so alpha never
                // goes below transparent.
                distance += dy;
                if (distance < 0) {
                    distance = 0;
                }
                // When the list cannot scroll up any further it is at the very top, so the running
                // total and the shared initial height are reset to 0. This removes any drift left
                // by the summed deltas.
                if (!recyclerView.canScrollVertically(-1)) {
                    distance = 0;
                    ListListeningUtil.setInitialHeight(0);
                }
                SetTopLayoutAlpha();
            }
        });
        //列表布局改变时，根据点击项的位置变化修正滑动距离
        binding.list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a layout change that follows a click on a tracked item adjusts the offset.
                if (viewItem == null || !isClick) {
                    return;
                }
                int top1 = viewItem.getTop();//监听点击过去的对象位置（可视范围）
                if (top1 == clickedItemTop) {
                    return;
                }
                // Example: the clicked item was at top 500 and is now at 300. distanceVar becomes
                // 200, distance grows by 200, and the shared initial height grows by the same
                // amount, so the bar stays in step with the real position.
                if (top1 < clickedItemTop) {
                    distanceVar = clickedItemTop - top1;
                    distance += distanceVar;
                    ListListeningUtil.setInitialHeight(ListListeningUtil.getInitialHeight() + distanceVar);
                } else if (isClick) {
                    distance -= distanceVar;
                    ListListeningUtil.setInitialHeight(ListListeningUtil.getInitialHeight() - distanceVar);
                    isClick = false;
                    distanceVar = 0;
                }
                clickedItemTop = top1;
                SetTopLayoutAlpha();
            }
        });

        //点击打开软键盘
        binding.rlServiceComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hides the outer bottom bar and the bottom edit row, then focuses the comment
                // field and opens the keyboard.
                binding.llVideoExternal.setVisibility(View.GONE);
                binding.llEtBottom.setVisibility(View.GONE);
                binding.editComment.setFocusable(true);
                binding.editComment.setFocusableInTouchMode(true);
                binding.editComment.requestFocus();
                EditUtils.showSoftInput(activity, binding.editComment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height lost by the root view is compared with 200dp. For example, a 2000px
                // window whose content shrinks to 1200px loses 800px, which is more than 600px at
                // density 3. That counts as the keyboard being open, so the outer bar is hidden.
                int heightDiff = binding.rootView.getRootView().getHeight() - binding.rootView.getHeight();
                if (heightDiff > UIUtils.dip2px(200)) { // 说明键盘是弹出状态
                    binding.llVideoExternal.setVisibility(View.GONE);
                } else {
                    binding.llVideoExternal.setVisibility(View.VISIBLE);
                }
            }
        });


        //礼物监听
        binding.rlServiceGitf.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Reward();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //约ta监听
        binding.rlServiceYueta.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Before the detail has loaded, the tap only records the click for analytics. Once
                // loaded, it opens the booking screen for the author and skill and sends an
                // "order" event.
                if (mVideoSkillDynamicInfoModel != null) {
                    //跳转约ta页面
                    Navigation.startContractPeople(mVideoSkillDynamicInfoModel.getUserId(), mVideoSkillDynamicInfoModel.getSkillName());
                    //神策数据收集
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("source", "技能动态详情页");
                        properties.put("talentNickname", mVideoSkillDynamicInfoModel.getNick());
                        properties.put("talentID", mVideoSkillDynamicInfoModel.getUserId() + "");
                        properties.put("skillType", mVideoSkillDynamicInfoModel.getOneTechniqueName());
                        properties.put("skillLabel", mVideoSkillDynamicInfoModel.getSkillName());
                        properties.put("servicePrice", mVideoSkillDynamicInfoModel.getSkillPrice());
                        SensorsDataUtils.track("order", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        binding.editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button turns highlighted only when the trimmed text is non-empty, so
                // whitespace alone keeps it grey.
                if (charSequence.toString().trim().length() > 0) {
                    tv_send.setTextColor(activity.getResources().getColor(R.color.color_ff5d69));
                } else {
                    tv_send.setTextColor(activity.getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //根据滑动设置标题栏各VIEW的显示、灰度、及状态栏的颜色
    private void SetTopLayoutAlpha() {
        // Alpha is distance scaled to 0..255 over maxDistance. For example, distance 249 with
        // maxDistance 498 gives 127. Values at or below 0 use alpha 0, and anything past
        // maxDistance is capped at 255.
        int i = (int) (255 * ((float) distance / maxDistance));
        if (distance <= 0) {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (distance > 0 && distance <= maxDistance) {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(i, 255, 255, 255));
        } else {
            binding.rlTurnWhite.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
        // From 20dp of scroll, the icons switch to dark versions, the nickname title shows and the
        // status bar uses dark content. Below that, light icons return and the title hides.
        if (distance >= UIUtils.dip2px(20)) {
            //标题栏图标设置为黑色
            binding.ivTurnBlackMore.setImageResource(R.drawable.ic_more_black);
            binding.ivTurnBlack.setImageResource(R.drawable.ic_back_drak);
            binding.tvTurnDisappear.setVisibility(View.VISIBLE);
            StatusBarCompat.setStatusBarColor(this.activity, Color.parseColor("#00000000"), true);
        } else {//标题栏图标设置为白色
            binding.tvTurnDisappear.setVisibility(View.GONE);
            binding.ivTurnBlackMore.setImageResource(R.drawable.ic_moment_detail_more);
            binding.ivTurnBlack.setImageResource(R.drawable.ic_back_white);
            StatusBarCompat.setStatusBarColor(this.activity, Color.parseColor("#00000000"), false);
        }
    }

    /**
     * Builds the comment page request from the comment type, the page number and the dynamic id.
     * The request runs on the io scheduler.
     */
    @Override
    protected Observable<BaseModel<List<CommentModel>>> getApi(int page) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        addJsonObjectParameter(jsonObject);
        jsonObject.put("currentPage", page);
        jsonObject.put("commonId", id);
        return HttpClient.getApi(MainApi.class).getMomentComment(jsonObject).subscribeOn(Schedulers.io());
    }

    /**
     * Maps the screen type to the commentType parameter: 0 stays 0, and every other type sends 1.
     * Both the page request and addComment use it.
     */
    private void addJsonObjectParameter(com.alibaba.fastjson.JSONObject jsonObject) {
        if (type == 0) {
            jsonObject.put("commentType", 0);
        } else {
            jsonObject.put("commentType", 1);
        }
    }


    /**
     * Chooses a row layout from each item's view type: 13 comment, 1 section label, 4 empty
     * placeholder, 3 picture content, 0 image carousel. Any other view type gets no layout set
     * here.
     */
    @Override
    protected OnItemBind<ListVM> getItemBinding() {
        return new OnItemBind<ListVM>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
                switch (item.getViewType()) {
                    case 13:
                        //评论项
                        itemBinding
                                .set(5, R.layout
                                        .item_moment_detail_comment);
                        break;
                    case 1:
                        itemBinding.set(5, R.layout.item_mapgo_comment_selection);
                        break;
                    case 4:
                        //没数据项
                        itemBinding.set(5, R.layout.item_mapgo_comment_empty);
                        break;
                    case 3:
                        itemBinding
                                .set(5, R.layout.item_pic_info_content);
                        break;
                    case 0:
                        itemBinding
                                .set(5, R.layout.item_moment_detail_images);
                }
            }
        };
    }

    @Override
    protected ObservableList<ListVM> getMergeObservableList() {
        return mergeItems;
    }

    /**
     * An empty first page hides the "latest comments" label. The null check is needed because the
     * label exists only after the header data arrives.
     */
    @Override
    protected void onNext(List<CommentModel> carts, boolean isAddMode) {
        if (page == 1 && (carts == null || carts.size() == 0)) {
            if (mapgoCommentSelectionListVM != null) {
                mapgoCommentSelectionListVM.setIsVisibleField(false);
            }
        }
    }

    @Override
    protected DiffObservableList<CommentListVM> getDiffObservableList() {
        return new DiffObservableList<CommentListVM>(CommentListVM.DIFF_CALLBACK);
    }

    /**
     * Builds one CommentListVM per model in the same order, using mode 1 when type is 0 and mode 3
     * otherwise.
     */
    @Override
    protected List<CommentListVM> updateVMList(List<CommentModel> models) {
        List<CommentListVM> listVMs = new ArrayList<>();
        for (CommentModel model : models) {
            if (type == 0) {
                listVMs.add(new CommentListVM(model, activity, 1));
            } else {
                listVMs.add(new CommentListVM(model, activity, 3));
            }
        }
        return listVMs;
    }

    @Override
    protected int getCommentType() {
        return 1;
    }

    @Override
    protected List<CommentModel> getList(CommonModel commonModel) {
        return null;
    }


    @Override
    protected void onError(Throwable e) {

    }
    /**
     * The order matters. initPermissions sets maxDistance and statusBarHeight before any alpha
     * calculation. getBundle reads id and loads the first comment page. Only then can getHeadData
     * use id.
     */
    public void initData() {
        initPermissions(activity);
        getBundle();
        initView();
        initListener();
        getHeadData();
    }

    //初始化标题栏渐变参数并检查定位权限
    private void initPermissions(PicInfoCommentActivity activity) {
        //将标题栏背景设置为透明
        binding.rlTurnWhite.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // 166dp of scroll is the full fade range for the title bar.
        maxDistance = UIUtils.dip2px(activity, 166);
        //状态栏高度
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        //判断位置权限
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Location permission is requested with code 2 only when either permission is missing.
        if (!PermissionChecker.hasPermissions(activity, permissions)) {
            //请求权限
            PermissionChecker.requestPermissions(activity, 2, permissions);
        }
    }

    private void initView() {
        //分享
        binding.ivTurnBlackMore.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without loaded details there is nothing to share, so the tap is only recorded.
                if (mVideoSkillDynamicInfoModel == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                shareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
                    @Override
                    public void accept(@NonNull BottomShareDialog.BottomShareEnum shareEnum) {
                        ShareModel shareModel = new ShareModel();
                        shareModel.setUrl(mVideoSkillDynamicInfoModel.getShareUrl());
                        shareModel.setTitle("我在泡多多上发现了一个很有趣的人，认识一下吧");
                        shareModel.setDescription("点击查看ta的主页");
                        shareModel.setImageUrl(mVideoSkillDynamicInfoModel.getAvatar());
                        // Each share target sends the same ShareModel built from the dynamic's
                        // share URL and avatar. DELETE, REPORT and SHIELD run local actions
                        // instead of sharing.
                        switch (shareEnum) {
                            case WEIXIN_FRIEND:
                                UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                                break;
                            case WEIXIN_CIRCLE:
                                UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                                break;
                            case QQ:
                                UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                                break;
                            case SINA:
                                UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                                break;
                            case QZONE:
                                UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                                break;
                            case DELETE:
                                forDelete();
                                break;
                            case REPORT:
                                Navigation.startReport(String.valueOf(mVideoSkillDynamicInfoModel.getDynamicId()), 2);
                                break;
                            // When the author is already blacklisted this only explains where to
                            // find the list. Otherwise nothing happens here.
                            case SHIELD:
                                if (isInBlacklist) {
                                    UIUtils.toastMessage("用户已经在黑名单了\n请前往\"我\" => \"设置\" => \n\"黑名单\" 查看");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }));
                shareDialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");

                // The author sees a different set of bottom items and the tool row, with the
                // PaoPao entry hidden. Other users see another item set.
                if (mVideoSkillDynamicInfoModel.getUserId() == AppConfig.getUserId()) {
                    shareDialog.setBottomItemVisiable(false, false, false, false, true);
                    shareDialog.setIsVisiblePaoPao(false);
                    shareDialog.setToolVisible(true);
                } else {
                    shareDialog.setBottomItemVisiable(false, false, true, false, false);
                }
                shareDialog.setShareVisiable(true);
                shareDialog.setBlackStatus(isInBlacklist);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Asks for confirmation before deleting the whole dynamic. The dialog cannot be cancelled by
     * back or outside taps.
     */
    private void forDelete() {
        final TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("确定要删除吗？");
        tantanDialog.setCancelable(false);
        // Index 0 only closes the dialog. Index 1 starts the delete request and then closes it.
        tantanDialog.setClickListener(index -> {
            switch (index) {
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    initDelete();
                    tantanDialog.dismiss();
                    break;
            }
        });
        if (activity != null) {
            tantanDialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        } else {
            tantanDialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        }
    }

    /**
     * deleteType 1 with the dynamic id removes the whole dynamic. On success it posts
     * SkillDeleteEvent so other screens can drop it, then closes this screen.
     */
    private void initDelete() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("deleteType", 1);
        jsonObject.put("commonId", id);
        HttpClient.getApi(MainApi.class)
                .deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object model) {
                        UIUtils.toastMessage("删除动态成功");
                        // id must be a decimal integer string here, or Integer.valueOf throws
                        // NumberFormatException.
                        EventBus.getDefault().post(new SkillDeleteEvent(0, Integer.valueOf(id)));
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }

    /**
     * Loads the dynamic's details. The request is tied to the activity lifecycle, so a result that
     * arrives after the activity is destroyed is dropped instead of touching the views.
     */
    private void getHeadData() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("type", 1);
        jsonObject.put("skillId", id);
        HttpClient.getApi(SquareApi.class)
                .getVideoSkillDynamicInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VideoSkillDynamicInfoModel>() {
                    @Override
                    public void onNext2(VideoSkillDynamicInfoModel videoSkillDynamicInfoModel) {
                        if (videoSkillDynamicInfoModel != null) {
                            mVideoSkillDynamicInfoModel = videoSkillDynamicInfoModel;
                            updateDetailContent(videoSkillDynamicInfoModel);
                            binding.tvTurnDisappear.setText(videoSkillDynamicInfoModel.getNick());
                            // The counter starts at the first picture. For example, 4 pictures
                            // give "1/4".
                            textpage.set("1/" + videoSkillDynamicInfoModel.getPicUrl().size());
                            // When viewing your own dynamic, the gift and booking buttons are
                            // hidden.
                            if (videoSkillDynamicInfoModel.getUserId() == BaseConfig.getUserId()) {
                                binding.rlServiceGitf.setVisibility(View.GONE);
                                binding.rlServiceYueta.setVisibility(View.GONE);
                            }
                        }
                        // The browse analytics event is sent only on the first successful load,
                        // after which isSensorsFirst stays false.
                        if (isSensorsFirst && videoSkillDynamicInfoModel != null) {
                            //发送神策数据
                            try {

                                JSONObject properties1 = new JSONObject();
                                properties1.put("talentNickname", videoSkillDynamicInfoModel.getNick());
                                properties1.put("takentID", videoSkillDynamicInfoModel.getUserId() + "");
                                properties1.put("skillLabel", videoSkillDynamicInfoModel.getSkillName());

                                SensorsDataUtils.track("browseTalentDetails", properties1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            isSensorsFirst = false;
                        }

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }


                });
    }

    /**
     * Builds the header rows and appends the paged comment list after them. Each call inserts a
     * new set, so it relies on getHeadData running once.
     */
    private void updateDetailContent(VideoSkillDynamicInfoModel videoSkillDynamicInfoModel) {

        mapgoCommentSelectionListVM = new MapgoCommentSelectionListVM("最新评论");
        mCommonCommentListVM = new CommonCommentListVM(activity, videoSkillDynamicInfoModel, 1);
        // The insertion order here becomes the on-screen order of the rows.
        mergeItems.insertItem(mCommonCommentListVM);
        headerInfoVM = new PicHeaderInfoVM(activity, videoSkillDynamicInfoModel);
        mergeItems.insertItem(headerInfoVM);
        mergeItems.insertItem(mapgoCommentSelectionListVM);
        mergeItems.insertList(diffItems);
        mCommonCommentListVM.pageNumField.set("1/" + mVideoSkillDynamicInfoModel.getPicUrl().size());
    }



    /**
     * Picture counter text such as "1/4", set when the details load.
     */
    public final ObservableField<String> textpage = new ObservableField<>();

    /**
     * Runs as row bindings are created, wiring the carousel and the picture-content row to this
     * VM.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewBinding, int variableId) {
            if (viewBinding instanceof ItemMomentDetailImagesBinding) {
                //图片轮播
                mWarpContentViewPagerView = ((ItemMomentDetailImagesBinding) viewBinding).viewPager;
                mWarpContentViewPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Positions are 0-based, so selecting position 2 of 5 pictures shows "3/5".
                    @Override
                    public void onPageSelected(int position) {
                        //标题第几张图赋值
                        mCommonCommentListVM.pageNumField.set(String.valueOf(position + 1) + "/" + mVideoSkillDynamicInfoModel.getPicUrl().size());


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                //横向滑动时按列表首项位置更新标题栏
                iSlide = new WarpContentViewPagerView.ISlide() {
                    @Override
                    public void viewPagerHorizontalSlide(float positionOffset, boolean isCarouselLeft) {

                        // With no child laid out there is no position to read, so the bar is left
                        // unchanged.
                        if (binding.list.getChildAt(0)==null) {
                            return;
                        }
                        // The first child's top is 0 or negative while scrolled, so its negation
                        // is the current offset. For example, a top of -120 gives distance 120.
                        int px = binding.list.getChildAt(0).getTop();
                        distance = 0;
                        distance += -px;
                        // Offsets of 18 or less snap to 0, so a small jitter during a horizontal
                        // swipe keeps the bar fully transparent.
                        if (distance<=18) {
                            distance=0;
                        }
                        SetTopLayoutAlpha();

                    }

                    //获取viewpager当前的高度
                    @Override
                    public void afterSetDate(int height, int nowShowPos) {
                        // The height is stored only when nowShowPos is 1. The maximum scroll range
                        // is updated from every reported height.
                        if (nowShowPos == 1) {
                            viewPagerHeight = height;
                        }
                        //取得更变后配置list的最大高度
                        setScrollMaxHeight(height + mTextNameViewTopHeight);

                    }


                };
                mWarpContentViewPagerView.setISlide(iSlide);
                mWarpContentViewPagerView.setActivity(activity);
            } else if (viewBinding instanceof ItemPicInfoContentBinding) {
                int screenHeight = UIUtils.getScreenHeight(activity);
                int screenWidth = UIUtils.getScreenWidth(activity);
                int dip2px = UIUtils.dip2px(30);
                // Images load only when both template dimensions are known. A height over 4096
                // goes through the long-image loader into two views; otherwise one normal load
                // fills ivPic3.
                if (headerInfoVM.myTemplateHeightField.get() != 0 && headerInfoVM.myTemplateWidthField.get() != 0) {
                    //竖形超长图片
                        if (headerInfoVM.myTemplateHeightField.get() > 4096) {
                            //加载超长图
                            ImageLoader.loadLongImage(headerInfoVM.myTemplateUrlField.get(), ((ItemPicInfoContentBinding) viewBinding).ivPic1, null, true);
                            ImageLoader.loadLongImage(headerInfoVM.myTemplateUrlField.get(), ((ItemPicInfoContentBinding) viewBinding).ivPic0, null, false);
                        } else {
                            ImageLoader.loadImage(((ItemPicInfoContentBinding) viewBinding).ivPic3, headerInfoVM.myTemplateUrlField.get());
                        }
                }
                // A non-zero talent grade is shifted by 11 before the level lookup, and grade 0
                // stays 0. For example, grade 2 looks up level 13.
                int level = 0;
                if (mVideoSkillDynamicInfoModel.getTalentGrade() != 0) {
                    level = mVideoSkillDynamicInfoModel.getTalentGrade() + 11;
                }
                ((ItemPicInfoContentBinding) viewBinding).ivLevel.setBackgroundResource(LiveParseHelper.getAnchorStyleLevel(level));
            }
        }
    };
    //标记发送神策数据
    private boolean isSensorsFirst = true;




    /**
     * Reads the dynamic id, the show type and the enter type from the Intent, then starts the
     * first comment page.
     */
    protected void getBundle() {
        Intent intent = activity.getIntent();
        id = intent.getStringExtra("extra_moment_item");
        int showType = intent.getIntExtra("extra_moment_type", 0);
        enterType = intent.getIntExtra("extra_video_enter_type", 0);
        // The bottom margin is raised by the status bar height. The layout params object is
        // changed in place.
        if (enterType == 1) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llEditBottom.getLayoutParams();
            layoutParams.bottomMargin = StatusBarUtil.getStatusBarHeight(activity);
        }
        // Show type 1 opens the keyboard after 1000 ms, giving the edit field time to be laid out
        // first.
        if (showType == 1) {
            binding.etSendBottom.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EditUtils.showSoftInput(activity.getBaseContext(), binding.etSendBottom);
                }
            }, 1000);
        }
        // Needs id to be set first, because getApi sends it as commonId.
        loadFirstPage();
    }


    /**
     * Tapping a comment while the edit panel is open only hides the keyboard. Otherwise the tap
     * becomes a reply or a delete.
     */
    public void createRxBus(CommentListVM commentListVM, int type) {
        if (binding.rlEdit.getVisibility() == View.VISIBLE) {
            if (EditUtils.isSoftInputVisible(activity)) {
                EditUtils.hideSoftInput(activity);
            }
        } else {
            initRxBus(activity, binding, commentListVM, type);
        }
    }

    private void initRxBus(CommentActivity activity, ActivityPicInfoCommentBinding binding, CommentListVM commentListVM, int type) {
        // Only type 1 taps are handled. A comment by someone else becomes the reply target, with a
        // "reply" hint and the keyboard shown. Your own comment opens a delete confirmation
        // instead.
        if (type == 1) {
            if (commentListVM.userIdField.get() != BaseConfig.getUserId()) {
                selectedComment = commentListVM.getModel();
                binding.flFace.isClickEdit = false;
                binding.editComment.setHint("回复：" + selectedComment.getNick());
                //显示软件盘
                binding.editComment.setFocusable(true);
                binding.editComment.setFocusableInTouchMode(true);
                binding.editComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) binding.editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.editComment, 0);
            } else if (commentListVM.userIdField.get() == BaseConfig.getUserId()) {
                // The comment is kept in listVMDelete so the success callback of deleteComment
                // knows which row to remove.
                listVMDelete = commentListVM;
                confirmDialog = new ConfirmDialog();
                confirmDialog.setContent(activity.getResources().getString(R.string.moment_details_dialogContent))
                        .confirm(new ReplyCommand(new Action() {
                            @Override
                            public void run() throws Exception {
                                deleteComment(commentListVM);
                            }
                        }))
                        .show(activity.getSupportFragmentManager(), "cacheClearConfirmDialog");
            }
        }
    }

    public void sendComment() {
        addComment();
    }

    /*添加评论验证 */
    private void addComment() {
        // Nothing is sent unless check() passes. The request carries the dynamic id, the reply
        // target id (0 for a top-level comment), the comment type and the text.
        if (!check()) return;
        com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
        jo.put("commonId", id);
        jo.put("replyId", selectedComment == null ? 0L : selectedComment.getCommentId());
        addJsonObjectParameter(jo);
        jo.put("content", commentStr);
        HttpClient.getApi(MainApi.class)
                .addComment(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel commentCountModel) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_comment_success));
                        // 评论成功后重新加载
                        hideSoftInput();
                        // After success the reply target and the text are cleared and page 1 is
                        // reloaded, so the new comment appears from the server and not from local
                        // state.
                        selectedComment = null;
                        commentTextField.set("");
                        loadFirstPage();
                        binding.llEtBottom.setVisibility(View.GONE);
                        binding.llVideoExternal.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort("" + ((ApiException) e).getMessage());
                    }
                });
    }

    /**
     * Builds a comment locally from the signed-in user's profile, with the time "just now" and no
     * like. It puts it at the front of modelList and diffs the rebuilt rows into the list.
     */
    public void addCommentData(long commentId) {
        CommentModel commentModel = new CommentModel();
        commentModel.setAvatar(AppConfig.getAppConfig().getUserModel().getIcon());
        commentModel.setIsPraise("OFF");
        commentModel.setNick(AppConfig.getAppConfig().getUserModel().getNick());
        commentModel.setUserId(AppConfig.getAppConfig().getUserModel().getUserId());
        commentModel.setContent(commentStr);
        commentModel.setCommentTime("刚刚");
        commentModel.setCommentId(commentId);
        modelList.add(0, commentModel);
        diffItems.update(updateVMList(modelList));
    }

    /**
     * deleteType 2 with the comment's own id removes a single comment, while type 1 in initDelete
     * removes the whole dynamic.
     */
    private void deleteComment(CommentListVM commentListVM) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("deleteType", 2);
        jsonObject.put("commonId", commentListVM.commentIdField.get());
        HttpClient.getApi(MainApi.class)
                .deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>(activity) {
                    @Override
                    public void onNext2(@NonNull CommentCountModel countModel) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_success));
                        if (listVMDelete != null) {
                            deleteData(listVMDelete.getModel());
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(activity.getResources().getString(R.string.moment_details_delete_comment_fail));
                    }
                });

    }

    /**
     * Broadcasts the new comment count for the given moment over EventBus to any subscribed
     * screen.
     */
    public void refreshPaoPaoCircle(long momentId, String commentNum) {
        PaoPaoRefreshEvent paoPaoRefreshEvent = new PaoPaoRefreshEvent();
        paoPaoRefreshEvent.setCommentNum(String.valueOf(commentNum));
        paoPaoRefreshEvent.setMomentId(momentId);
        EventBus.getDefault().post(paoPaoRefreshEvent);
    }

    //设置滑动的最大滑动范围
    private void setScrollMaxHeight(int height) {
        // The title bar (44dp) is subtracted, and on API 21+ also the status bar. For example,
        // height 1500, 44dp as 132px and a 72px status bar give 1296.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上
            ListListeningUtil.setMaxHeight(height - UIUtils.dip2px(44) - statusBarHeight);
        } else {
            ListListeningUtil.setMaxHeight(height - UIUtils.dip2px(44));
        }
    }

    /**
     * Opens the reward dialog only when the details are loaded and the author is not the current
     * user. It also sends a "gift" analytics event first.
     */
    public void Reward() {
        if (mVideoSkillDynamicInfoModel == null) {
            return;
        }
        if (Long.valueOf(mVideoSkillDynamicInfoModel.getUserId())==AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        try {
            JSONObject properties = new JSONObject();

            properties.put("skillType", mVideoSkillDynamicInfoModel.getOneTechniqueName());
            properties.put("skillLabel", mVideoSkillDynamicInfoModel.getSkillName());
            properties.put("talentNickname", mVideoSkillDynamicInfoModel.getNick());
            properties.put("talentID", mVideoSkillDynamicInfoModel.getUserId() + "");
            properties.put("momentsType", "图片");
            properties.put("giftEntrance", "技能动态详情页");
            SensorsDataUtils.track("gift", properties);

            // Registering this VM as the listener routes the result to onSuccess or onFailed.
            RewardBottomDialog rewardBottomDialog = RewardBottomDialog.newInstance();
            rewardBottomDialog.show(activity.getSupportFragmentManager(), "reward");
            rewardBottomDialog.setOnRewardListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(RewardModel rewardModel) {
        String userType = mVideoSkillDynamicInfoModel.getUserType()==0 ? "普通用户" : "达人";
        if (mVideoSkillDynamicInfoModel.getIsAuthor()==1) {
            String details = userType + "/主播";
        }
        // A successful pick in the reward dialog triggers the actual reward request.
        doReward(rewardModel);
    }

    @Override
    public void onFailed(RewardModel rewardModel) {
        String userType = mVideoSkillDynamicInfoModel.getUserType()==0 ? "普通用户" : "达人";
        if (mVideoSkillDynamicInfoModel.getIsAuthor()==1) {
            String details = userType + "/主播";
        }
        // When the reward fails, the low-balance dialog is deferred through CallUtil.asyncCall
        // instead of being shown straight away.
        CallUtil.asyncCall(200, () -> {
            showFailDialog();
                });
    }

    // 打赏接口调用
    private void doReward(RewardModel rewardModel) {
        // Sends the dynamic id, the author as recipient and the chosen reward id, with channel 0.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("channel", 0);
        jsonObject.put("commonId", mVideoSkillDynamicInfoModel.getDynamicId());
        jsonObject.put("beRewardUserId", mVideoSkillDynamicInfoModel.getUserId());
        jsonObject.put("rewardId", rewardModel.getRewardId());
        HttpClient.getApi(CommonApi.class).doReward(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@android.support.annotation.NonNull RewardCoinModel rewardCoinModel) {
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel ppMoneyModel = AppConfig.getAppConfig().queryPPMoney();
                        // The cached coin balance is replaced by the server's total. The double is
                        // truncated to a long, so 120.7 is stored as 120.
                        ppMoneyModel.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(ppMoneyModel);
                    }

                    @Override
                    public void onError2(@android.support.annotation.NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Low-balance prompt that cannot be dismissed by outside taps. Cancel does nothing, and
     * confirm opens the recharge screen.
     */
    private void showFailDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.show(activity.getSupportFragmentManager(), "充值");
        confirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        confirmDialog.cancel("取消", new ReplyCommand(aVoid -> {

        }));
        confirmDialog.confirm("充值", new ReplyCommand(() -> {
            Navigation.startRecharge();

        }));
    }
}
