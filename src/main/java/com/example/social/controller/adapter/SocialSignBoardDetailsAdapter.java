/*
 * Drives the sign-in details list with three row types: 0 is a header with the nickname and
 * counters, 1 is today's mood card plus a horizontal paged strip of coin bubbles, and 2 is a
 * four-week mood chart paged with a snap helper. The coin strip's data lives in this adapter.
 * Every bind of row 1 and getSignBoardListCoinProgress share arrayList, currentPage and
 * isHaveNextPage, and each fetched page is appended and the child adapter notified. The weekly
 * chart's adapter is built on the first bind of row 2, and its data is fetched through the
 * activity's view model.
 */
package com.example.social.controller.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.dao.SignBoardCMD;
import com.example.social.helper.ScrollSpeedLinearLayoutManger;
import com.example.social.manager.SignBoardSignInModelManager;
import com.example.social.model.sign_board.SignBoardCollarCoinModel;
import com.example.social.model.sign_board.SignBoardDetailsBaseModel;
import com.example.social.model.sign_board.SignBoardDetailsHeadInfoModel;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyOutSideModel;
import com.example.social.model.sign_board.SignBoardDetailsTodayMoodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe: 打卡详情页 多条目布局adapter (头部信息布局、今日签到气泡布局 、近四周心情溯源ViewPager)
 */
public class SocialSignBoardDetailsAdapter extends BaseMultiItemQuickAdapter<SignBoardDetailsBaseModel, BaseViewHolder> {
    /**
     * Created on the first bind of row 2 and then kept. Because it already exists, later binds
     * skip wiring the chart again and do not repeat its first load.
     */
    private SocialSignBoardMoodWeeklyRvAdapter socialSignBoardMoodWeeklyRvAdapter;
    /**
     * The last row-2 item bound, read for the five mood thumbnails.
     */
    private SignBoardDetailsMoodWeeklyOutSideModel signBoardDetailsMoodWeeklyOutSideModel;
    /**
     * The backing list shared by every coin-strip adapter this class creates. Pages are appended
     * here, so a rebind shows all pages loaded so far.
     */
    private ArrayList<SignBoardCollarCoinModel.SignBoardCollarListCoinModel> arrayList = new ArrayList<>();
    /**
     * Set to false when the server's haveNextPage value is not 1. While it is false,
     * getSignBoardListCoinProgress sends no request and the scroll listener loads nothing.
     */
    private boolean isHaveNextPage = true;
    /**
     * The last coin page requested. It starts at 1, and row 1 issues its initial request only
     * while it is still 1.
     */
    private int currentPage = 1;
    private SocialSignBoardDetailsActivity socialSignBoardDetailsActivity;
    /**
     * Set from outside. When true, the page-1 auto-scroll waits 400 ms instead of 150 ms.
     */
    private boolean isShowKnowDialog;
    private int currentPosition = -1;

    /**
     * Types 0 to 2 must match what each model's getItemType returns. The activity is kept as the
     * context for the child layout managers and as the way to reach the view model.
     */
    public SocialSignBoardDetailsAdapter(List<SignBoardDetailsBaseModel> data, SocialSignBoardDetailsActivity socialSignBoardDetailsActivity) {
        super(data);
        //多条目布局由外部传入data 所以注册条目的时候 需要写上布局的来源于哪里
        addItemType(0, R.layout.social_recycle_item_sign_board_head_info);//头部信息布局
        addItemType(1, R.layout.social_recycle_item_sign_board_today_mood);//今日签到气泡布局
        addItemType(2, R.layout.social_recycle_item_sign_board_mood_weekly);//近四周心情溯源
        this.socialSignBoardDetailsActivity = socialSignBoardDetailsActivity;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Setting this back to 1 makes the next bind of row 1 request page 1 again, and that response
     * clears arrayList before anything is appended.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isHaveNextPage() {
        return isHaveNextPage;
    }

    public void setHaveNextPage(boolean haveNextPage) {
        isHaveNextPage = haveNextPage;
    }

    public boolean isShowKnowDialog() {
        return isShowKnowDialog;
    }

    public void setShowKnowDialog(boolean showKnowDialog) {
        isShowKnowDialog = showKnowDialog;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final SignBoardDetailsBaseModel item) {
        // Rows are told apart by item type. Rows 0 and 1 also check the model class, so a
        // mismatched model leaves that row's text untouched, while row 2 casts directly.
        switch (item.getItemType()) {
            case 0: {//(头部信息布局)
                //点击补签卡图片
                helper.addOnClickListener(R.id.ll_supplementary_card);
                helper.addOnClickListener(R.id.iv_supplementary_card);
                if (item instanceof SignBoardDetailsHeadInfoModel) {
                    // The nickname is converted by FaceConversionUtil and appended to the greeting
                    // only when it is not empty. The card count uses the format string when above
                    // 0, and fixed text for 0 or less.
                    SignBoardDetailsHeadInfoModel headInfoModel = (SignBoardDetailsHeadInfoModel) item;
                    //昵称
                    if(TextUtils.isEmpty(headInfoModel.getNick())){
                        helper.setText(R.id.tv_content, "你好！");
                    }else{
                        helper.setText(R.id.tv_content, "你好！" + FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), headInfoModel.getNick()));
                    }

                    //时间
                    helper.setText(R.id.tv_data, headInfoModel.getDateTime());
                    //连续打卡
                    helper.setText(R.id.tv_continuous_sign_in, "连续签到：" + headInfoModel.getContinuousNum() + "天");
                    //累计打卡
                    helper.setText(R.id.tv_cumulative_attendance, "累计签到：" + headInfoModel.getTotalNum() + "天");
                    //补签卡数量
                    helper.setText(R.id.tv_supplementary_card_num, headInfoModel.getCardNum() > 0 ? String.format(BaseConfig.getContext().getString(R.string.social_sign_board_details_supplementary_card_num), headInfoModel.getCardNum()) : "暂无补签卡");
                }
            }
            break;
            // Each bind builds a new layout manager, adapter and scroll listener for the coin
            // strip, then requests page 1 again if paging has not moved past it.
            case 1: {//(今日签到气泡布局)
                if (item instanceof SignBoardDetailsTodayMoodModel) {
                    SignBoardDetailsTodayMoodModel todayMoodModel = (SignBoardDetailsTodayMoodModel) item;
                    TextView tv_mood_title = helper.getView(R.id.tv_mood_title);
                    RelativeLayout rl_mood_content = helper.getView(R.id.rl_mood_content);
                    // An empty picture hides both the mood title and the content block. The title,
                    // text and image load still run either way.
                    if (TextUtils.isEmpty(todayMoodModel.getPicture())) {
                        rl_mood_content.setVisibility(View.GONE);
                        tv_mood_title.setVisibility(View.GONE);
                    } else {
                        rl_mood_content.setVisibility(View.VISIBLE);
                        tv_mood_title.setVisibility(View.VISIBLE);
                    }
                    //今日心情 标题
                    helper.setText(R.id.tv_title, todayMoodModel.getTitle());
                    //今日心情 内容
                    helper.setText(R.id.tv_content, todayMoodModel.getContent());
                    //打卡详情 今日心情缩略图
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_today_mood), todayMoodModel.getPicture());
                }

                RecyclerView mRvSignInGetCoin = helper.getView(R.id.rv_sign_in_get_coin);
                // With reverseLayout true in a left-to-right layout, position 0 sits at the right
                // end and higher positions extend leftwards.
                mRvSignInGetCoin.setLayoutManager(new LinearLayoutManager(socialSignBoardDetailsActivity, LinearLayoutManager.HORIZONTAL, true));
                // Every adapter built here wraps the same arrayList, so data already loaded
                // survives rebinding.
                SocialSignBoardCollarCoinAdapter adapter = new SocialSignBoardCollarCoinAdapter(R.layout.social_recycle_item_sign_in_collar_bubble, arrayList);
                mRvSignInGetCoin.setAdapter(adapter);
                // Clearing first stops a rebound view from stacking listeners from earlier binds,
                // each of which would fire its own page request.
                mRvSignInGetCoin.clearOnScrollListeners();
                mRvSignInGetCoin.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The field is read at scroll time, so once a response reports no next
                        // page this listener loads nothing more.
                        if (isHaveNextPage) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // Loads the next page when the last fully visible position equals
                            // item.currentIndex - 4 while dx is negative. loadDataIndex records
                            // each trigger position so it fires only once. Example: with
                            // currentIndex 28 the load fires at position 24; currentIndex then
                            // becomes 56, so the next load waits for position 52.
                            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == item.getCurrentIndex() - 4 && dx < 0 && !item.getLoadDataIndex().contains(linearLayoutManager.findLastCompletelyVisibleItemPosition())) {
                                item.getLoadDataIndex().add(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                                item.setCurrentIndex(item.getCurrentIndex() + 28);
                                item.setCurrentPage(item.getCurrentPage() + 1);
                                // Both the item's page and this adapter's page advance, but the
                                // request uses this adapter's counter.
                                currentPage = currentPage + 1;
                                getSignBoardListCoinProgress(currentPage, adapter, mRvSignInGetCoin);
                            }
                        }
                    }
                });

                // Only page 1 is requested here. Once scrolling has moved currentPage past 1, a
                // rebind relies on arrayList already holding the loaded pages.
                if (currentPage == 1)
                    getSignBoardListCoinProgress(currentPage, adapter, mRvSignInGetCoin);
            }
            break;

            case 2: {//(近四周心情溯源)
                // The item is cast without an instanceof check, so a type-2 row must carry this
                // model or binding throws ClassCastException.
                signBoardDetailsMoodWeeklyOutSideModel = (SignBoardDetailsMoodWeeklyOutSideModel) item;
                // Setup runs only while the child adapter is null. Later binds skip the layout
                // manager, snap helper and first load, and only reload the thumbnails.
                if (socialSignBoardMoodWeeklyRvAdapter == null){
                    // The child adapter is handed the view model's weekly list itself, the same
                    // list the snap helper measures to detect the last page.
                    socialSignBoardMoodWeeklyRvAdapter = new SocialSignBoardMoodWeeklyRvAdapter(R.layout.social_vp_item_sign_board_mood_weekly,socialSignBoardDetailsActivity.getVm().getSignBoardDetailsMoodWeeklyData());
                    RecyclerView recyclerView = helper.getView(R.id.rv);
                    socialSignBoardMoodWeeklyRvAdapter.setSocialSignBoardDetailsActivity(socialSignBoardDetailsActivity);
                    // A reversed horizontal layout, with nested scrolling turned off on this inner
                    // list.
                    recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(BaseConfig.getContext(),RecyclerView.HORIZONTAL,true));
                    recyclerView.setNestedScrollingEnabled(false);
                    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
                        @Nullable
                        @Override
                        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
                            // Both snap callbacks set the weekly-scroll flag in the shared manager
                            // singleton before deferring to PagerSnapHelper.
                            SignBoardSignInModelManager.getInstance().setSignBoardWeeklyScroll(true);
                            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
                        }

                        @Override
                        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                            final int position  = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                            SignBoardSignInModelManager.getInstance().setSignBoardWeeklyScroll(true);
                            //滑到最后一页并继续向前滑动时加载更多
                            if (position == socialSignBoardDetailsActivity.getVm().getSignBoardDetailsMoodWeeklyData().size()-1 && velocityX <0){
                                socialSignBoardDetailsActivity.getVm().getSignBoardDetailsMoodWeekly(socialSignBoardMoodWeeklyRvAdapter,recyclerView,1);
                            }
                            layoutManager.getChildAt(position);
                            return position;
                        }
                    };
                    // The snap helper is attached before the adapter is set, and the initial load
                    // follows with mode 0.
                    pagerSnapHelper.attachToRecyclerView(recyclerView);
                    recyclerView.setAdapter(socialSignBoardMoodWeeklyRvAdapter);
                    socialSignBoardDetailsActivity.getVm().getSignBoardDetailsMoodWeekly(socialSignBoardMoodWeeklyRvAdapter,recyclerView,0);
                }
                // The five thumbnails are drawn once the list holds five URLs, in reverse, index 4 on
                // the first view.
                if (signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().size() > 4) {
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_mood_one), signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().get(4));
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_mood_two), signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().get(3));
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_mood_three), signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().get(2));
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_mood_four), signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().get(1));
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_mood_five), signBoardDetailsMoodWeeklyOutSideModel.getMoodUrlArray().get(0));
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * describe:打卡详情页 今日签到气泡布局 数据请求
     */
    private void getSignBoardListCoinProgress(int currentPage, SocialSignBoardCollarCoinAdapter adapter, RecyclerView mRvSignInGetCoin) {
        // Does nothing once isHaveNextPage is false. In onNext2, the parameter currentPage, not
        // the field, decides whether the list is reset and whether the strip scrolls to today.
        if (isHaveNextPage) {
            SignBoardCMD.getSignBoardListCoinProgress(currentPage, new BaseObserver<SignBoardCollarCoinModel>() {
                @Override
                public void onNext2(SignBoardCollarCoinModel signBoardCollarCoinModel) {
                    // A null response or null list is ignored, leaving the list, the paging flag
                    // and the scroll position unchanged.
                    if (signBoardCollarCoinModel == null || signBoardCollarCoinModel.getList() == null) {
                        return;
                    }
                    // Page 1 replaces the list, so requesting page 1 again never duplicates
                    // entries.
                    if (currentPage == 1)
                        arrayList.clear();
                    // The page is reversed in place, so its index 0 becomes the last entry the
                    // server sent.
                    Collections.reverse(signBoardCollarCoinModel.getList());
                    // When arrayList already holds entries, the first entry of the reversed page
                    // is removed before appending. Page 1 never reaches this, because the list was
                    // just cleared.
                    if (arrayList.size() > 0 && signBoardCollarCoinModel.getList().size() > 0) {
                        int lastLen = arrayList.get(arrayList.size() - 1).getDays();
                        int currentFirstLen = signBoardCollarCoinModel.getList().get(0).getDays();
                        signBoardCollarCoinModel.getList().remove(0);
                    }

                    arrayList.addAll(signBoardCollarCoinModel.getList());

                    // Redraws the whole strip rather than only the appended range.
                    adapter.notifyDataSetChanged();

                    // Any value other than 1 ends paging.
                    if (signBoardCollarCoinModel.getHaveNextPage() == 1) {
                        isHaveNextPage = true;
                    } else {
                        isHaveNextPage = false;
                    }
                    // On page 1 only, finds the first item flagged as today, scrolls by its day
                    // number and stops searching. If no item is flagged, nothing scrolls.
                    if (currentPage == 1) {
                        int size = signBoardCollarCoinModel.getList().size();
                        for (int i = 0; i < size; i++) {
                            if (!(signBoardCollarCoinModel.getList().get(i).getIsToday() == 1))
                                continue;
                            int day = signBoardCollarCoinModel.getList().get(i).getDays();
                            // Day 26 or more jumps to position 0 at once. Days 5 to 25
                            // smooth-scroll to size - day + 3 after 150 or 400 ms. Day 4 or less
                            // smooth-scrolls to size - 1 after 150 ms. Example: size 31 and day 10
                            // give position 24.
                            if (day >= 26) {//最后几天的
                                mRvSignInGetCoin.scrollToPosition(0);
                            } else if (day > 4) {
                                long animDelayTime = 150;//默认间隔150时间
                                if (isShowKnowDialog){//true 显示了 需要动画有一定的延迟等待
                                    animDelayTime = 400;
                                }
                                mRvSignInGetCoin.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //保持当前item位于中间位置
                                        int targetPosition = size - day + 3;
                                        mRvSignInGetCoin.smoothScrollToPosition(targetPosition);
                                    }
                                }, animDelayTime);
                            } else {
                                //滑动到最后那个位置
                                mRvSignInGetCoin.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRvSignInGetCoin.smoothScrollToPosition(size - 1);
                                    }
                                }, 150);
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    // Errors show the throwable's message in a toast and change no paging state.
                    UIUtils.toastMessage(e.getMessage());
                }
            });
        }
    }


}
