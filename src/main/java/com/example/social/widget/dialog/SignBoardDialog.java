/*
 * Shows a centered sign-in dialog where the user picks one of five moods to sign in, above a
 * horizontal strip of daily coin entries that loads more pages as it scrolls. Creating the view
 * starts two network requests: the mood list, which fills the five icons and labels, and page 1 of
 * the coin progress, which fills the list behind the adapter and scrolls toward today's entry. A
 * mood click sets a guard flag, highlights the chosen icon and sends the sign-in; success stores
 * the result in a singleton manager and, after a delay, rotates the board and hands off to the
 * registered callback. The paging state (currentPage, isHaveNextPage, mCurrentIndex,
 * mLoadDataIndex) is advanced by the scroll listener and the page response, and rolled back when a
 * later page fails. setRxFragment must be called before the view is created, because its context
 * is used for the progress HUD.
 */
package com.example.social.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.ProgressHUD;

import com.example.social.R;
import com.example.social.controller.adapter.SocialSignBoardCollarCoinAdapter;
import com.example.social.dao.SignBoardCMD;
import com.example.social.helper.ScrollLinearLayoutManager;
import com.example.social.manager.SignBoardSignInModelManager;
import com.example.social.model.sign_board.SignBoardCollarCoinModel;
import com.example.social.model.sign_board.SignBoardMoodListModel;
import com.example.social.model.sign_board.SignBoardSignInModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Dialog fragment whose layout comes from getLayoutId and whose setup is split between the window
 * tweaks in beforeOnViewCreated and the view wiring in afterOnViewCreated.
 */
public class SignBoardDialog extends BaseDialogFragment {
    /**是否还有数据可以请求**/
    private boolean isHaveNextPage = true;
    /**
     * Used only for its context when showing the progress HUD, both during view setup and on
     * sign-in, so it must be set before the dialog is shown.
     */
    private RxFragment mRxFragment;
    /**  网络请求的页数 **/
    private int currentPage = 1;
    private RecyclerView mRvSignInCollarBubble;
    /**
     * Labels under the five mood icons, filled from the names of the first five moods in the mood
     * list response.
     */
    private TextView mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive;
    /**签到领币列表适配器**/
    private SocialSignBoardCollarCoinAdapter adapter;
    /**
     * Guard that lets only one sign-in run: it is set on the first mood click and cleared only
     * when no mood model could be chosen, so further clicks are ignored after a sign-in request
     * has been sent.
     */
    private boolean isClickSignIn;
    /**已经加载过数据的index**/
    private ArrayList<Integer> mLoadDataIndex = new ArrayList<>();
    /**底部view的数量**/
    private int mCurrentIndex = 28;
    /**接口返回数据**/
    private ArrayList<SignBoardCollarCoinModel.SignBoardCollarListCoinModel> arrayList = new ArrayList<>();
    /**接口实现类**/
    private ISignBoardViewRotateAnim signBoardViewRotateAnimImpl;
    /**接口情绪list**/
    private ArrayList<SignBoardMoodListModel> mMoodArray = new ArrayList<>();
    /**签到对应的情绪**/
    private SignBoardMoodListModel mCurrentSelectSignBoardMoodModel;
    /**签到情绪五个图片**/
    private HashMap<Integer, ImageView> mMoodImageViewMap = new HashMap<>();

    public RxFragment getRxFragment() {
        return mRxFragment;
    }

    public void setRxFragment(RxFragment mRxFragment) {
        this.mRxFragment = mRxFragment;
    }
    public ISignBoardViewRotateAnim getISignBoardViewRotateAnim() {
        return signBoardViewRotateAnimImpl;
    }

    /**
     * When this callback is null, the rotate animation still runs but the dialog does not dismiss
     * itself at its end.
     */
    public void setISignBoardViewRotateAnim(ISignBoardViewRotateAnim signBoardViewRotateAnimImpl) {
        this.signBoardViewRotateAnimImpl = signBoardViewRotateAnimImpl;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.social_view_sign_board;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        // Clears the decor padding so that the MATCH_PARENT width set below really spans the whole
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Replaces the default dialog window background with an empty ColorDrawable, so only the
        // layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
    }
    @Override
    protected void afterOnViewCreated() {
        mRvSignInCollarBubble = (RecyclerView) findViewById(R.id.rv_sign_in_collar_bubble);
        // The scroll listener is attached before the adapter, but it only acts once items exist
        // and page 1 has set the paging state.
        setRvListener();
        //签到心情
        ImageView ivOne = (ImageView) findViewById(R.id.iv_one);
        ImageView ivTwo = (ImageView) findViewById(R.id.iv_two);
        ImageView ivThree = (ImageView) findViewById(R.id.iv_three);
        ImageView ivFour = (ImageView) findViewById(R.id.iv_four);
        ImageView ivFive = (ImageView) findViewById(R.id.iv_five);
        // Keys 0 to 4 match the click indexes below and the positions in the mood list, so icon i
        // always shows mood i.
        mMoodImageViewMap.put(0, ivOne);
        mMoodImageViewMap.put(1, ivTwo);
        mMoodImageViewMap.put(2, ivThree);
        mMoodImageViewMap.put(3, ivFour);
        mMoodImageViewMap.put(4, ivFive);
        //5个心情rl
        RelativeLayout rl1 = (RelativeLayout) findViewById(R.id.rl_one);
        RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.rl_two);
        RelativeLayout rl3 = (RelativeLayout) findViewById(R.id.rl_three);
        RelativeLayout rl4 = (RelativeLayout) findViewById(R.id.rl_four);
        RelativeLayout rl5 = (RelativeLayout) findViewById(R.id.rl_five);

        initTextView();

        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handelSignBoardMoodClick(0);
            }
        });

        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handelSignBoardMoodClick(1);
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handelSignBoardMoodClick(2);
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handelSignBoardMoodClick(3);
            }
        });
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handelSignBoardMoodClick(4);
            }
        });
        //签到情绪初始化
        getSignBoardMoodModel();
        setAdapterRvSignInCollarCoin();

        // currentPage is 1 at this point, so this is the first-page load that also scrolls to
        // today's entry.
        getSignBoardListCoinProgress(currentPage);
    }

    private void initTextView() {
        mTvOne = (TextView) findViewById(R.id.tv_one);
        mTvTwo = (TextView) findViewById(R.id.tv_two);
        mTvThree = (TextView) findViewById(R.id.tv_three);
        mTvFour = (TextView) findViewById(R.id.tv_four);
        mTvFive = (TextView) findViewById(R.id.tv_five);
    }

    /**
     * 签到头像和金币
     **/
    private void setAdapterRvSignInCollarCoin() {
        adapter = new SocialSignBoardCollarCoinAdapter(R.layout.social_recycle_item_sign_in_collar_bubble, arrayList);
        // Horizontal with reverseLayout true, so adapter position 0 sits at the right edge and
        // higher positions, including appended later pages, extend to the left.
        mRvSignInCollarBubble.setLayoutManager(new ScrollLinearLayoutManager(BaseConfig.getContext(), LinearLayoutManager.HORIZONTAL, true));
        mRvSignInCollarBubble.setAdapter(adapter);
    }

    //情绪点击

    private void handelSignBoardMoodClick(int index) {
        // mMoodArray is created with the field and never reassigned, so the check that matters
        // here is the isClickSignIn guard.
        if (mMoodArray != null && !isClickSignIn) {
            isClickSignIn = true;
            setSignBoardMoodIcon(index);
        }
    }

    private void setSignBoardMoodIcon(int index) {
        //数据没有初始化
        if (mMoodImageViewMap.size() == 0) {
            return;
        }
        /**首先获取对应的签名模型  **/
        if (index < mMoodArray.size()) {
            mCurrentSelectSignBoardMoodModel = mMoodArray.get(index);
        }
        /**首先获取对应的sign图片 **/
        int size = mMoodImageViewMap.size();
        int countSize = mMoodArray.size();
        // Only the iteration where i equals index loads an image: the clicked icon switches to the
        // mood's high URL, while the other icons keep the normal URL loaded with the mood list.
        // The loop stops early if that icon is missing or the mood list is too short.
        for (int i = 0; i < size; i++) {
            if (i < mMoodImageViewMap.size()) {
                ImageView imageView = mMoodImageViewMap.get(index);
                if (imageView != null && index < countSize) {
                    if (index == i) {
                        ImageLoader.loadImage(imageView, mMoodArray.get(index).getHighUrl());
                    }
                } else {
                    break;
                }
            }
        }
        // Runs even when no mood was selected, because signBoardSignIn is where the guard flag is
        // reset in that case.
        signBoardSignIn(index);
    }

    private void signBoardSignIn(int index) {
        /** 请求网络接口 **/
        if (mCurrentSelectSignBoardMoodModel == null) {
            isClickSignIn = false;
            return;
        }
        // The HUD stays up until the request answers, blocking further interaction during the
        // sign-in.
        ProgressHUD.showIMLogin(mRxFragment.getContext(), true, null);
        SignBoardCMD.getSignBoardSignInModel(mCurrentSelectSignBoardMoodModel.getId(), new BaseObserver<SignBoardSignInModel>() {
            @Override
            public void onNext2(SignBoardSignInModel signBoardSignInModel) {
                if (signBoardSignInModel == null) {
                    return;
                }
                // The sign-in result is published through the singleton manager rather than passed
                // to the callback, so code reacting to animEnd reads it from there.
                SignBoardSignInModelManager.getInstance().setSignBoardDetailsBaseModel(signBoardSignInModel);
                ProgressHUD.dismissIMHUD();
                //需要延迟500毫秒

                mRvSignInCollarBubble.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startRotateAnim();
                    }
                }, 500);

            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
                ProgressHUD.dismissIMHUD();
                // A failed sign-in closes the whole dialog, so no retry is offered from here.
                dismiss();
            }
        });
    }

    /**
     * 获取心情到底是谁
     **/
    private void getSignBoardMoodModel() {
        ProgressHUD.showIMLogin(mRxFragment.getContext(), true, null);
        getSignBoardMoodListByNet();
    }

    private void getSignBoardMoodListByNet() {
        SignBoardCMD.getSignBoardMoodListModel(new BaseObserver<List<SignBoardMoodListModel>>() {
            @Override
            public void onNext2(List<SignBoardMoodListModel> signBoardSignInModel) {
                if (signBoardSignInModel == null) {
                    return;
                }
                // Appends rather than replaces, so if this ran twice the list would hold both
                // responses and icons would keep using the first five entries.
                mMoodArray.addAll(signBoardSignInModel);
                int size = mMoodImageViewMap.size();
                // Icon i gets the normal URL of mood i, skipping indexes that have no icon or no
                // mood.
                for (int i = 0; i < size; i++) {
                    if ( mMoodImageViewMap.get(i) != null && i < mMoodArray.size()) {
                        ImageLoader.loadImage(mMoodImageViewMap.get(i), mMoodArray.get(i).getUrl());
                    }
                }
                // Reads entries 0 to 4 directly, so the response is expected to hold at least five
                // moods; a shorter list throws before the HUD is dismissed.
                mTvOne.setText(signBoardSignInModel.get(0).getName());
                mTvTwo.setText(signBoardSignInModel.get(1).getName());
                mTvThree.setText(signBoardSignInModel.get(2).getName());
                mTvFour.setText(signBoardSignInModel.get(3).getName());
                mTvFive.setText(signBoardSignInModel.get(4).getName());
                ProgressHUD.dismissIMHUD();
            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
                ProgressHUD.dismissIMHUD();
            }
        });
    }



    /**
     * 开始旋转动画
     **/
    private void startRotateAnim() {
        // Turns the view with id ll about its vertical axis from 0 to -90 degrees, leaving it
        // edge-on at the end so the hand-off to the callback looks like a flip.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.ll), "rotationY", 0f, -90f);
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (signBoardViewRotateAnimImpl != null) {
                    // The dialog is dismissed before the callback runs, so animEnd is called after
                    // the dismissal has been requested.
                    dismiss();
                    signBoardViewRotateAnimImpl.animEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mObjectAnimator.start();
    }

    private void setRvListener() {
        mRvSignInCollarBubble.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isHaveNextPage) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loading starts when the last fully visible position reaches four before the
                    // current end of the loaded pages, which this code takes to be 28 items per
                    // page. With mCurrentIndex at 28 the trigger is position 24; after that load
                    // it becomes 56 and the trigger moves to 52.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == (mCurrentIndex - 4)) {
                        // Only a leftward scroll (negative dx), which moves toward higher
                        // positions in this reversed layout, triggers a load. mLoadDataIndex stops
                        // the same trigger position from requesting twice while scrolling back and
                        // forth.
                        if ((dx < 0) && !mLoadDataIndex.contains(linearLayoutManager.findLastCompletelyVisibleItemPosition())) {
                            mLoadDataIndex.add(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                            //底部view
                            mCurrentIndex = mCurrentIndex + 28;
                            //网络请求
                            getSignBoardListCoinProgress(currentPage);
                        }
                    }
                }
            }
        });
    }

    private void getSignBoardListCoinProgress(final int currentPage) {
        // Once a response reports no next page, every later call returns here, including calls
        // from the scroll listener.
        if (!isHaveNextPage) {
            return;
        }
        SignBoardCMD.getSignBoardListCoinProgress(currentPage, new BaseObserver<SignBoardCollarCoinModel>() {
            @Override
            public void onNext2(SignBoardCollarCoinModel signBoardCollarCoinModel) {
                if (signBoardCollarCoinModel == null || signBoardCollarCoinModel.getList() == null) {
                    return;
                }
                // The page is reversed in place before use, so the entry at index 0 after this
                // line was the last entry the server sent.
                Collections.reverse(signBoardCollarCoinModel.getList());
                // From the second page on, when the page is not empty, its first entry after the
                // reversal is dropped before appending. The days values read here do not affect
                // what is removed.
                if (arrayList.size() > 0 && signBoardCollarCoinModel != null && signBoardCollarCoinModel.getList() != null && signBoardCollarCoinModel.getList().size() > 0) {
                    //拿到后一条的日期
                    int lastDays = 0;
                    if (arrayList != null && arrayList.size() > 0) {
                        lastDays = arrayList.get(arrayList.size() - 1).getDays();
                    }
                    int currentDays = 0;
                    if(signBoardCollarCoinModel != null && signBoardCollarCoinModel.getList() != null && signBoardCollarCoinModel.getList().size() > 0){
                        currentDays = signBoardCollarCoinModel.getList().get(0).getDays();
                    }
                    signBoardCollarCoinModel.getList().remove(0);
                }
                // arrayList is the same list passed to the adapter, so appending here and calling
                // notifyDataSetChanged is how new entries reach the screen.
                arrayList.addAll(signBoardCollarCoinModel.getList());
                adapter.notifyDataSetChanged();

                // Only the value 1 keeps paging enabled; any other value stops further requests.
                if (signBoardCollarCoinModel.getHaveNextPage() == 1) {
                    isHaveNextPage = true;
                } else {
                    isHaveNextPage = false;
                }
                //加载完数据以后需要滚动到下雨位置
                if (currentPage == 1) {
                    int listSize = signBoardCollarCoinModel.getList().size();
                    for (int i = 0; i < listSize; i++) {
                        int isToDay = signBoardCollarCoinModel.getList().get(i).getIsToday();
                        if (isToDay == 1) {
                            int currentDay = signBoardCollarCoinModel.getList().get(i).getDays();
                            if (currentDay >= 26) {
                                mRvSignInCollarBubble.scrollToPosition(0);
                                break;
                            } else if (currentDay > 4) {
                                final int day = currentDay;
                                final int size = listSize;
                                // The 150 ms delay lets the RecyclerView lay out the newly added
                                // items before the smooth scroll starts.
                                mRvSignInCollarBubble.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int smoothPosition = size - day + 3;
                                        mRvSignInCollarBubble.smoothScrollToPosition(smoothPosition);
                                    }
                                }, 150);
                                break;
                            } else {
                                final int sizePosition = listSize - 1;
                                mRvSignInCollarBubble.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mRvSignInCollarBubble.smoothScrollToPosition(sizePosition);
                                    }
                                }, 150);
                                break;
                            }
                        }
                    }
                }
                // The callback's currentPage parameter hides the field, so the field is reached
                // through SignBoardDialog.this; it moves one page forward after each handled
                // response, whether or not more pages exist.
                SignBoardDialog.this.currentPage = currentPage + 1;
            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
                // A failed later page undoes the scroll listener's step: mCurrentIndex drops back
                // 28 and its trigger position is freed. For a failed page 2, mCurrentIndex returns
                // from 56 to 28 and position 24 is removed, so scrolling back to it requests the
                // page again.
                if (currentPage > 1) {
                    mCurrentIndex = mCurrentIndex - 28;
                    mLoadDataIndex.remove(Integer.valueOf(mCurrentIndex - 4));
                }
            }
        });
    }


    /**
     * 播放动画接口
     */
    public interface ISignBoardViewRotateAnim {
        /**
         * Called from the end of the rotate animation, after dismiss(), once the sign-in has
         * succeeded and its result has been stored in the manager.
         */
        void animEnd();
    }
}
