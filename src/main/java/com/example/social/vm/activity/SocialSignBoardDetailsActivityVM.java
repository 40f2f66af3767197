/*
 * Drives the sign-board details screen: it builds a three-row list with head info at 0, today's
 * mood at 1 and the weekly mood container at 2, binds it to the activity's RecyclerView, and fills
 * each row from separate SignBoardCMD requests. The head-info request copies its mood into row 1
 * after a non-null reply or an error, while the mood-icon request fills row 2's URL array on its
 * own. Weekly mood pages come through getSignBoardDetailsMoodWeekly, which appends to the shared
 * weekly list and tracks the page counter and the have-page and have-change flags. A guide dialog,
 * used only when the sign-in manager holds a details model, later reads that weekly list to scroll
 * and pick an entry to animate.
 */
package com.example.social.vm.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;

import com.example.social.R;
import com.example.social.controller.adapter.SocialSignBoardDetailsAdapter;
import com.example.social.controller.adapter.SocialSignBoardMoodWeeklyRvAdapter;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.dao.SignBoardCMD;
import com.example.social.databinding.SocialActivitySignBoardDetailsBinding;
import com.example.social.helper.ScrollLinearLayoutManager;
import com.example.social.manager.SignBoardSignInModelManager;
import com.example.social.model.sign_board.SignBoardDetailsBaseModel;
import com.example.social.model.sign_board.SignBoardDetailsHeadInfoModel;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyOutSideModel;
import com.example.social.model.sign_board.SignBoardDetailsTodayMoodModel;
import com.example.social.model.sign_board.SignBoardMoodListModel;
import com.example.social.widget.dialog.SignBoardDetailsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SocialSignBoardDetailsActivityVM extends BaseVM {

    private SocialSignBoardDetailsActivity mSocialSignBoardDetailsActivity;

    private SocialActivitySignBoardDetailsBinding boardDetailsBinding;

    private SocialSignBoardDetailsAdapter socialSignBoardDetailsAdapter;
    /**
     * Inner adapter for the weekly mood pages; it is null until getSignBoardDetailsMoodWeekly
     * first stores it, which the guide callback checks before refreshing.
     */
    private SocialSignBoardMoodWeeklyRvAdapter socialSignBoardMoodWeeklyRvAdapter;
    //获取心情日历数据
    private ArrayList<SignBoardDetailsMoodWeeklyModel> mSignBoardDetailsMoodWeeklyData = new ArrayList<>();

    /**
     * Next weekly page to request; it starts at 1 and advances by one only after a non-null reply,
     * so an error leaves the same page to be asked for again.
     */
    private int currentMoodWeeklyPage = 1;

    /**
     * Backing rows of the outer adapter; setDefaultData adds exactly three, and later code reads
     * indexes 0, 1 and 2 by position, so their order must stay fixed.
     */
    private ArrayList<SignBoardDetailsBaseModel> arrayList=new ArrayList<>();

    /**
     * Timer for the popup opened last; onDestroy cancels it, and the timer clears this field
     * itself when it finishes.
     */
    private CountDownTimer countDownTimerSupplementarySignatureHint;
    /**
     * Card rule text from the last head-info reply, shown in the supplementary-card popup; it
     * stays empty until that reply arrives.
     */
    private String mSupplementarySignatureHint="";
    /**
     * Inner weekly RecyclerView stored by getSignBoardDetailsMoodWeekly; the guide callback
     * scrolls it back to its first page.
     */
    private RecyclerView mRvMoodWeekly;
    /**
     * Have-page flag from the latest weekly reply; 0 makes getSignBoardDetailsMoodWeekly return at
     * once, and the starting 1 lets the first request go out.
     */
    private int isHavePage = 1;
    /**
     * Have-change flag taken only from page 1's reply; the value 1 changes how page 2 and the
     * guide callback scroll.
     */
    private int isHaveChange;

    /**
     * Returns the live list itself, so callers see pages as addWeeklyData appends them.
     */
    public ArrayList<SignBoardDetailsMoodWeeklyModel> getSignBoardDetailsMoodWeeklyData() {
        return mSignBoardDetailsMoodWeeklyData;
    }

    /**
     * Replaces the list reference; later pages are added to whichever list the field holds at that
     * time.
     */
    public void setSignBoardDetailsMoodWeeklyData(ArrayList<SignBoardDetailsMoodWeeklyModel> signBoardDetailsMoodWeeklyData) {
        this.mSignBoardDetailsMoodWeeklyData = signBoardDetailsMoodWeeklyData;
    }

    /**
     * The order matters: the adapter must exist before setListener attaches to it and before the
     * head-info request resets its paging, and the default rows must be present before any reply
     * indexes into them. Passing 0 leaves the guide flag as setSocialSignBoardDetailsAdapter set
     * it.
     */
    public SocialSignBoardDetailsActivityVM(SocialSignBoardDetailsActivity socialSignBoardDetailsActivity, SocialActivitySignBoardDetailsBinding socialActivitySignBoardDetailsBinding) {
        this.mSocialSignBoardDetailsActivity =socialSignBoardDetailsActivity;
        this.boardDetailsBinding =socialActivitySignBoardDetailsBinding;
        setSocialSignBoardDetailsAdapter();
        setDefaultData();
        setListener();
        getSignBoardDetailsHeadInfo(0);
        getSignBoardTodayWeeklyMoodList();
        // Posts the guide dialog 200 ms later on the list's queue, so it opens after construction
        // has returned.
        boardDetailsBinding.list.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKnowDialog();
            }
        },200L);
    }

    private void setListener() {
        boardDetailsBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes the screen first, then overrides the exit animation with a fade.
                ActivityUtils.pop(mSocialSignBoardDetailsActivity);
                mSocialSignBoardDetailsActivity.overridePendingTransition
                        (android.R.anim.fade_in, android.R.anim.fade_out);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        socialSignBoardDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on either the supplementary-card row or its icon opens the same popup.
                if((view.getId()==R.id.ll_supplementary_card)||(view.getId()==(R.id.iv_supplementary_card))){
                    showSupplementaryCardPop(view);
                }
            }
        });
    }

    private void showSupplementaryCardPop(View view) {
        View bubbleView = LayoutInflater.from(mSocialSignBoardDetailsActivity).inflate(R.layout.social_pop_sign_board_details_supplementtary_card, null, false);
        TextView textView = (TextView) bubbleView.findViewById(R.id.tv_content);
        textView.setText(mSupplementarySignatureHint);
        // A 120 by 59 dp bubble; the last argument makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(bubbleView,
                UIUtils.dip2px(120),
                UIUtils.dip2px(59)
                , true);
        // A fully transparent background keeps the bubble layout's own look while still giving the
        // popup a background for outside-touch handling.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The popup is anchored to the tapped view's parent, shifted right by the toolbar width
        // minus 153 dp and raised 140 dp. Example: a 1080 px toolbar at density 3 gives x = 1080 -
        // 459 = 621 px and y = -420 px.
        popupWindow.showAsDropDown(((View)view.getParent()), boardDetailsBinding.toolbar.getMeasuredWidth()-UIUtils.dip2px(153), -UIUtils.dip2px(140));
        // Each tap starts a new timer and overwrites the field, so only the newest timer can be
        // cancelled.
        startCountDownTimerSupplementarySignature(popupWindow);
    }

    private void startCountDownTimerSupplementarySignature(final PopupWindow window) {
        // Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish matters.
        countDownTimerSupplementarySignatureHint = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                window.dismiss();
                // The field is cleared only if it still points at this timer, so an older timer
                // finishing does not drop a newer one started by a later tap.
                if (countDownTimerSupplementarySignatureHint == this) {
                    countDownTimerSupplementarySignatureHint = null;
                }
            }
        }.start();
    }

    private void setSocialSignBoardDetailsAdapter() {
        socialSignBoardDetailsAdapter =new SocialSignBoardDetailsAdapter(arrayList,mSocialSignBoardDetailsActivity);
        // Tells the adapter the guide applies, under the same manager check that showKnowDialog
        // uses.
        if(SignBoardSignInModelManager.getInstance().getSignBoardDetailsBaseModel()!=null){
            socialSignBoardDetailsAdapter.setShowKnowDialog(true);
        }
        boardDetailsBinding.list.setLayoutManager(new ScrollLinearLayoutManager
                (mSocialSignBoardDetailsActivity,0.8f));
        boardDetailsBinding.list.setAdapter(socialSignBoardDetailsAdapter);
    }

    private void showKnowDialog() {
        if(SignBoardSignInModelManager.getInstance().getSignBoardDetailsBaseModel()!=null){
            SignBoardDetailsDialog signBoardDetailsDialog=new SignBoardDetailsDialog();
            // The callback is attached after show and runs when the dialog reports its confirm
            // click.
            signBoardDetailsDialog.show(mSocialSignBoardDetailsActivity.getSupportFragmentManager(),"signBoardDetailsDialog");
            signBoardDetailsDialog.setClickKnowCallBack(new SignBoardDetailsDialog.IClickKnowCallBack() {
                @Override
                public void callBack() {
                    // Waits 200 ms before scrolling the outer list to the weekly row at position
                    // 2.
                    boardDetailsBinding.list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With two or more weekly pages loaded and have-change 1, both lists
                            // scroll and no entry is flagged. The weekly list is only filled after
                            // mRvMoodWeekly has been stored.
                            if(mSignBoardDetailsMoodWeeklyData.size()>=2&&isHaveChange==1){
                                boardDetailsBinding.list.smoothScrollToPosition(2);
                                mRvMoodWeekly.smoothScrollToPosition(0);
                            }else {
                                boardDetailsBinding.list.smoothScrollToPosition(2);
                                // With no weekly page or an empty first page there is nothing to
                                // animate, so only the outer scroll happens.
                                if(mSignBoardDetailsMoodWeeklyData.size()<=0){
                                    return;
                                }
                                SignBoardDetailsMoodWeeklyModel signBoardDetailsMoodWeeklyModel = mSignBoardDetailsMoodWeeklyData.get(0);
                                if(signBoardDetailsMoodWeeklyModel.getList() == null ||
                                        signBoardDetailsMoodWeeklyModel.getList().size() <= 0){
                                    return;
                                }
                                int size = signBoardDetailsMoodWeeklyModel.getList().size();
                                // last entry (from the end, excluding index 0) that has a mood set
                                int mLastIndex = 0;
                                for (int i=size-1;i>0;i--){
                                    // An entry counts as having a mood when its mood id is not the
                                    // string "0"; the loop stops at the first such entry found
                                    // from the end.
                                    if(!signBoardDetailsMoodWeeklyModel.getList().get(i).getMoodId().equals("0")){
                                        mLastIndex = i;
                                        signBoardDetailsMoodWeeklyModel.getList().get(i).setAnim(true);
                                        break;
                                    }
                                }
                                // If only index 0 or no entry has a mood, the flags are left as
                                // they were and nothing is refreshed. Example: size 7 with ids at
                                // 1 to 6 all "0" returns here.
                                if (mLastIndex == 0){
                                    return;
                                }
                                // Clears the anim flag on every entry except index mLastIndex.
                                // Example: with size 7 and a mood at index 5, only index 5
                                // keeps its flag.
                                for (int j=0;j<size;j++){
                                    if (mLastIndex != j) {
                                        signBoardDetailsMoodWeeklyModel.getList().get(j).setAnim(false);
                                    }
                                }
                                // Turns off the whole-week animation so that only the single
                                // marked entry animates.
                                signBoardDetailsMoodWeeklyModel.setShowWeeklyAnim(false);
                                if(socialSignBoardMoodWeeklyRvAdapter != null && mSignBoardDetailsMoodWeeklyData.size() > 0) {
                                    // A partial refresh of the first weekly page, passing the
                                    // model as the payload.
                                    socialSignBoardMoodWeeklyRvAdapter.notifyItemChanged(0,signBoardDetailsMoodWeeklyModel);
                                }
                            }
                        }
                    },200L);
                }
            });
        }
    }

    /**
     * The type number passed to each row matches its index, and the by-position reads elsewhere
     * depend on this order.
     */
    private void setDefaultData() {
        arrayList.add(new SignBoardDetailsHeadInfoModel(0));
        arrayList.add(new SignBoardDetailsTodayMoodModel(1));
        arrayList.add(new SignBoardDetailsMoodWeeklyOutSideModel(2));
    }

    private void upDataAdapter() {
        socialSignBoardDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the HUD, hides the guide flag when the argument is 1, and resets the outer adapter to
     * page 1 with more pages expected before the request goes out.
     */
    public void getSignBoardDetailsHeadInfo(int isShowKnowDialog) {
        ProgressHUD.showIMLogin(mSocialSignBoardDetailsActivity, true, null);
        if(isShowKnowDialog==1){
            socialSignBoardDetailsAdapter.setShowKnowDialog(false);
        }
        socialSignBoardDetailsAdapter.setCurrentPage(1);
        socialSignBoardDetailsAdapter.setHaveNextPage(true);
        SignBoardCMD.getSignBoardDetailsHeadInfo(
                new BaseObserver<SignBoardDetailsHeadInfoModel>() {
                    @Override
                    public void onNext2(SignBoardDetailsHeadInfoModel response) {
                        // A null reply only dismisses the HUD; rows 0 and 1 keep their previous
                        // contents.
                        if(response == null){
                            ProgressHUD.dismissIMHUD();
                            return;
                        }
                        // Card count and remaining days go to the shared manager, while the card
                        // rule stays local for the popup.
                        SignBoardSignInModelManager.getInstance().setSignBoardSupplementaryCard(response.getCardNum());
                        SignBoardSignInModelManager.getInstance().setSignBoardSupplementaryHint(response.getRemainingDays());
                        mSupplementarySignatureHint=response.getCardRule();
                        ((SignBoardDetailsHeadInfoModel) arrayList.get(0)).setSignBoardDetailsHeadInfoModel(response);
                        socialSignBoardDetailsAdapter.notifyItemChanged(0);
                        // Row 1 is derived from row 0, so it must run after row 0 has taken the
                        // new reply.
                        getSignBoardDetailsToDayMood();
                        ProgressHUD.dismissIMHUD();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On error, row 1 is still rebuilt from whatever row 0 already holds.
                        getSignBoardDetailsToDayMood();
                        ProgressHUD.dismissIMHUD();
                    }
                }
        );
    }

    /**
     * Copies the head row's mood title, content and picture into the today-mood row and clears its
     * collar-coin model. When the head row has no mood, row 1 is refreshed unchanged; the
     * instanceof checks skip all work if rows 0 or 1 are of another type.
     */
    public void getSignBoardDetailsToDayMood() {
        SignBoardDetailsBaseModel baseModel=arrayList.get(0);
        if(baseModel instanceof SignBoardDetailsHeadInfoModel){
            SignBoardDetailsHeadInfoModel signBoardDetailsHeadInfoModel=(SignBoardDetailsHeadInfoModel)baseModel;
            SignBoardDetailsBaseModel todayMoodBaseModel=arrayList.get(1);
            if(todayMoodBaseModel instanceof SignBoardDetailsTodayMoodModel){
                SignBoardDetailsTodayMoodModel signBoardDetailsTodayMoodModel=(SignBoardDetailsTodayMoodModel)todayMoodBaseModel;
                if(signBoardDetailsHeadInfoModel.getMood()!=null){
                    signBoardDetailsTodayMoodModel.setContent(signBoardDetailsHeadInfoModel.getMood().getContent());
                    signBoardDetailsTodayMoodModel.setPicture(signBoardDetailsHeadInfoModel.getMood().getPicture());
                    signBoardDetailsTodayMoodModel.setTitle(signBoardDetailsHeadInfoModel.getMood().getTitle());
                    signBoardDetailsTodayMoodModel.setSignBoardCollarCoinModel(null);
                }
                socialSignBoardDetailsAdapter.notifyItemChanged(1,signBoardDetailsTodayMoodModel);
            }
        }
    }

    /**
     * State selects the follow-up: 0 is a first load that chains the next page, while 1 and 2 only
     * append, and 2 also allows the have-change scroll. The adapter and RecyclerView are stored
     * before the request so the guide callback can use them later.
     */
    public void getSignBoardDetailsMoodWeekly(SocialSignBoardMoodWeeklyRvAdapter socialSignBoardMoodWeeklyRvAdapter,RecyclerView rv, int state) {
        if (isHavePage == 0) return;
        mRvMoodWeekly = rv;
        this.socialSignBoardMoodWeeklyRvAdapter = socialSignBoardMoodWeeklyRvAdapter;
        SignBoardCMD.getSignBoardDetailsMoodWeekly(
                currentMoodWeeklyPage,
                new BaseObserver<SignBoardDetailsMoodWeeklyModel>() {
                    @Override
                    public void onNext2(SignBoardDetailsMoodWeeklyModel response) {
                        if(response==null){
                            return;
                        }
                        if (currentMoodWeeklyPage == 1) {
                            // Have-change is read only from page 1, so later pages cannot alter
                            // it.
                            isHaveChange = response.getHaveChange();
                        }
                        currentMoodWeeklyPage++;
                        isHavePage = response.getHavePage();
                        addWeeklyData(response,socialSignBoardMoodWeeklyRvAdapter,state,rv);
                    }

                    // Errors are ignored: the counter and flags stay put and nothing is appended.
                    @Override
                    public void onError2(Throwable e) {

                    }
                }
        );
    }

    private void addWeeklyData(SignBoardDetailsMoodWeeklyModel response,
                               SocialSignBoardMoodWeeklyRvAdapter socialSignBoardMoodWeeklyRvAdapter,
                               int state, RecyclerView rv) {
        // Example: a state-0 call loads page 1, and the counter becomes 2 in the caller; if
        // have-page is 1, the posted call fetches page 2 with state 2, which appends it and, when
        // have-change is 1, scrolls the inner list to position 1. Any other state leaves the list
        // unchanged.
        if (state == 1 || state == 2){
            mSignBoardDetailsMoodWeeklyData.add(response);
            socialSignBoardMoodWeeklyRvAdapter.notifyDataSetChanged();
            if (isHaveChange == 1){
                if (state == 2)
                    rv.scrollToPosition(1);
            }
        }else if (state == 0){
            mSignBoardDetailsMoodWeeklyData.add(response);
            socialSignBoardMoodWeeklyRvAdapter.notifyDataSetChanged();
            // A delay of 0 queues the follow-up request to run after the current callback returns,
            // and have-page is checked again when it runs.
            boardDetailsBinding.list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isHavePage ==1)
                        getSignBoardDetailsMoodWeekly(socialSignBoardMoodWeeklyRvAdapter,rv,2);
                }
            },0);
        }
    }


    /**
     * Fills row 2 with the high-resolution URL of each mood, in reply order; a null reply leaves
     * the row as it was.
     */
    private void getSignBoardTodayWeeklyMoodList() {
        SignBoardCMD.getSignBoardMoodListModel(
                new BaseObserver<List<SignBoardMoodListModel>>() {
                    @Override
                    public void onNext2(List<SignBoardMoodListModel> response) {
                        if(response==null){
                            return;
                        }
                        ArrayList<String> urlArray=new ArrayList<>();
                        int size=response.size();
                        for(int i=0;i<size;i++){
                            urlArray.add(response.get(i).getHighUrl());
                        }
                        SignBoardDetailsBaseModel baseModel=arrayList.get(2);
                        if(baseModel instanceof SignBoardDetailsMoodWeeklyOutSideModel){
                            SignBoardDetailsMoodWeeklyOutSideModel signBoardDetailsMoodWeeklyOutSideModel=(SignBoardDetailsMoodWeeklyOutSideModel)baseModel;
                            signBoardDetailsMoodWeeklyOutSideModel.setMoodUrlArray(urlArray);
                        }
                        // Row 2 is refreshed with its model as payload even when the row is of
                        // another type and received no URLs.
                        socialSignBoardDetailsAdapter.notifyItemChanged(2,baseModel);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                }
        );
    }

    /**
     * Cancels the newest popup timer so its onFinish does not run after the screen is torn down.
     */
    public void onDestroy() {
        if(countDownTimerSupplementarySignatureHint!=null){
            countDownTimerSupplementarySignatureHint.cancel();
        }
    }
}
