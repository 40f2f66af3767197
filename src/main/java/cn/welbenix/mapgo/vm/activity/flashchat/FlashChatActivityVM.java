/*
 * Drives the flash chat list screen. It pages server data into the shared items collection and
 * shows a placeholder in a frame container when the list is empty or the network is down. It also
 * keeps the user's verification, certificate and online state in observable booleans for data
 * binding. The constructor wires the refresh layout to this object, then loads page one and the
 * authentication status. Refresh and load-more set isRefresh and currentPage before getData, whose
 * callbacks read isRefresh to pick which indicator to close and whether to replace the list.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityFlashchatBinding;
import cn.welbenix.mapgo.model.flashchat.AuthenticateModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatHomepageModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatListModel;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatActivity;
import cn.welbenix.mapgo.vm.list.flashchat.FlashChatListVM;
import cn.welbenix.mapgo.widgets.popup.CertificatePopupWindow;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FlashChatActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener {

    /**
     * Set from the authentication status: true when isAutonym is nonzero. The certificate popup
     * reads it to choose between the web guide and the verification flow.
     */
    public final ObservableBoolean isVerify = new ObservableBoolean(false);
    /**
     * True when either the video or the voice talent status equals 2; updated only by the
     * page-initialization status request.
     */
    public final ObservableBoolean isHasCertificate = new ObservableBoolean(false);
    /**
     * Mirrors the server's online state, true only for value 2; set from list responses and from
     * successful toggle requests.
     */
    public final ObservableBoolean isOnLineStatus = new ObservableBoolean(false);
    /**
     * Raised whenever a placeholder is shown and cleared as soon as any list item is added.
     */
    public final ObservableBoolean isShowError = new ObservableBoolean(false);

    /**
     * Local copy of the online toggle, 0 or 2. It starts at 0 and is synced from the server
     * value that sets isOnLineStatus, so a toggle requests the opposite of the current state.
     */
    private int isOnLine;

    private FlashChatActivity activity;

    private ActivityFlashchatBinding binding;

    /**
     * Next page to request; reset to 1 on refresh and advanced in upData after each successful
     * non-null list, so a load-more after the first page asks for page 2.
     */
    private int currentPage = 1;

    /**
     * True for the initial load and pull-to-refresh, false for load-more; every getData callback
     * reads it to close the matching indicator.
     */
    private boolean isRefresh = true;

    private static final String STATUS = "status";


    //列表为空
    private static final int TYPE_EMPTY = 0;
    //网络异常
    private static final int TYPE_NONET = 1;

    public FlashChatActivityVM(ActivityFlashchatBinding binding, FlashChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // Runs before getData because getData's callbacks finish the refresh or load-more
        // indicator on rfLayout.
        initRefresh();
        getData();
        // Passing 1 makes the result only update isVerify and isHasCertificate instead of
        // navigating.
        getAuthenticationInfoStatus(1);
    }

    private void initRefresh() {
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter((new ClassicsFooter(activity)));
        // With auto load-more off, the next page loads only when the user pulls the footer.
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setEnableLoadMore(true);
        binding.rfLayout.setEnableRefresh(true);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    private void getData() {
        // When offline, no request is sent and currentPage is unchanged; the indicator for the
        // current mode is closed so it stops spinning, then the no-network placeholder is shown.
        if (!checkNetStatus()) {
            if (isRefresh) {
                binding.rfLayout.finishRefresh();
            } else {
                binding.rfLayout.finishLoadMore();
            }
            showError(TYPE_NONET);
            isShowError.set(true);
            return;
        }

        FlashChatCMD.getFlashChatList(currentPage, new BaseObserver<FlashChatHomepageModel>() {
            @Override
            public void onNext2(FlashChatHomepageModel model) {
                // Closing the indicator comes before the null check so it stops even when the
                // response has no body.
                if (isRefresh) {
                    binding.rfLayout.finishRefresh();
                } else {
                    binding.rfLayout.finishLoadMore();
                }

                if (model == null) {
                    return;
                }

                if (model.getFlashChatList() != null) {
                    upData(model.getFlashChatList());
                }

                // Any value other than 2 counts as offline, so a server value of 1 gives
                // isOnLineStatus false and isOnLine 0.
                isOnLineStatus.set(model.getMyOnLine() == 2);
                isOnLine = model.getMyOnLine() == 2 ? 2 : 0;
            }

            @Override
            public void onError2(Throwable e) {
                // Errors only close the indicator; the list, page number and placeholder keep
                // their previous state.
                if (isRefresh) {
                    binding.rfLayout.finishRefresh();
                } else {
                    binding.rfLayout.finishLoadMore();
                }
            }
        });
    }

    private void upData(List<FlashChatListModel> list) {
        // Incremented before the contents are checked, so even an empty page advances the counter.
        currentPage++;
        if (isRefresh) {
            // A refresh replaces the list while load-more appends; the empty placeholder appears
            // only for an empty refresh, and an empty load-more page adds nothing.
            items.clear();
            if (list == null || list.size() == 0) {
                isShowError.set(true);
                showError(TYPE_EMPTY);
            }
        }
        for (FlashChatListModel model : list) {
            isShowError.set(false);
            FlashChatListVM vm = new FlashChatListVM(model);
            items.add(vm);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps currentPage as advanced by the last successful response, so the next page is
        // fetched.
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        currentPage = 1;
        getData();
    }

    /**
     * 关闭当前页面
     */
    public void clickFinish() {
        activity.onBackPressed();
    }

    /**
     * 点击认证
     */
    public void clickCertification() {
        // Guests stop here and never see the certificate popup.
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        popTopWindow();
    }

    /**
     * 是否接单优先开关
     */
    public void clickToggle() {
        // Flips between 0 and 2 before sending, e.g. 0 sends 2; setOnLineStatus restores the old
        // value if the request fails.
        if (isOnLine == 0) {
            isOnLine = 2;
        } else {
            isOnLine = 0;
        }

        setOnLineStatus(isOnLine);
    }

    private void popTopWindow() {
        CertificatePopupWindow menu = new CertificatePopupWindow(activity, binding.ivMore);
        // Shown anchored to ivMore; the window is dimmed to 0.95 alpha right after, and the
        // dismiss listener restores 1.0.
        menu.showAtLocation(binding.ivMore, 0, 0, -5);
        menu.setOnItemClickListener((integer) -> {
            // Verified users are sent to the web authentication guide, others to the first
            // verification step.
            if (isVerify.get()) {
                Navigation.startWebView("https://hybrid.app.example/quick_chat/auth", "引导认证", "10");
            } else {
                Navigation.startVerifyOne();
            }
        });
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        setBackgroundAlpha(0.95f);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed alpha takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * @param from 1,页面初始化，0，列表为空请求
     */
    private void getAuthenticationInfoStatus(int from) {
        FlashChatCMD.getAuthenticationInfoStatus(new BaseObserver<AuthenticateModel>() {
            @Override
            public void onNext2(AuthenticateModel model) {
                if (model == null) {
                    return;
                }

                // A request from the empty-list button (from 0) navigates instead of updating
                // flags. Unverified users start verification; with isAutonym 1, video 2 and voice
                // 0 the web guide opens, while a 1 in either status shows the already-certified
                // toast.
                if (from == 0) {
                    if (model.getIsAutonym() == 0) {
                        Navigation.startVerifyOne();
                    } else {
                        if (model.getIsTalentVideo() != 1 && model.getIsTalentVoice() != 1) {
                            Navigation.startWebView("https://hybrid.app.example/quick_chat/auth", "引导认证", "10");
                        } else {
                            ToastUtils.showShort("您已认证过了");
                        }
                    }
                } else {

                    isVerify.set(model.getIsAutonym() != 0);

                    //视频认证或者语音认证，任一状态为2即有证书
                    isHasCertificate.set(model.getIsTalentVideo() == 2 || model.getIsTalentVoice() == 2);
                }
            }

            // Failures are ignored, so both flags keep their previous values.
            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * 设置是否接单
     *
     * @param type 2 在线，0 离线
     */
    public void setOnLineStatus(int type) {
        FlashChatCMD.setOnLineState(type, new BaseObserver<String>() {
            @Override
            public void onNext2(@io.reactivex.annotations.NonNull String result) {
                // On success the displayed state comes from the requested type, not from the
                // response string.
                isOnLineStatus.set(type == 2);
            }

            @Override
            public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                // Undoes the local flip: a failed request for 2 sets isOnLine back to 0, and one
                // for 0 sets it back to 2; isOnLineStatus is left as it was.
                isOnLine = 2 - type;
            }
        });
    }

    private boolean checkNetStatus() {
        if (BaseConfig.isNet()) {
            return true;
        }
        return false;
    }

    /**
     * 填充布局
     */
    private void showError(int type) {

        if (type == TYPE_EMPTY) {
            // The guest check comes after inflation, so guests get no empty placeholder and the
            // container keeps whatever it held. For others, the button re-queries the
            // authentication status with from 0.
            View errorView = LayoutInflater.from(activity).inflate(R.layout.item_flashchat_empty, null);
            if (GuestJudgeUtils.checkGuest(activity)) {
                return;
            }
            Button btn = errorView.findViewById(R.id.btn_sumbit);
            btn.setOnClickListener(v -> getAuthenticationInfoStatus(0));
            // Like the no-network branch, this clears the container first, so only one
            // placeholder is shown.
            binding.flContari.removeAllViews();
            binding.flContari.addView(errorView);
        } else if (type == TYPE_NONET) {
            binding.flContari.removeAllViews();
            View errorView = LayoutInflater.from(activity).inflate(R.layout.layout_flashchat_nonet, null);
            Button btn = errorView.findViewById(R.id.btn_refresh);
            btn.setOnClickListener(v -> {
                // Retry triggers autoRefresh, which calls onRefresh and reloads from page 1.
                binding.rfLayout.autoRefresh();
            });
            binding.flContari.addView(errorView);
        }
    }

    /**
     * Picks the item layout from each item's view type, reusing the TYPE_EMPTY and TYPE_NONET
     * values; other view types set nothing here.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            switch (item.getViewType()) {

                case TYPE_EMPTY:
                    itemBinding.set(5, R.layout.item_flashchat_empty);
                    break;
                case TYPE_NONET:
                    itemBinding.set(5, R.layout.item_flashchat);
                    break;
            }
        }
    };


}
