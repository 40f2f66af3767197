/*
 * Bottom popup for choosing a gift from four tab pages, a recipient and a count, then sending it
 * either as a normal gift or as a hand-painted gift whose count is the number of points drawn on a
 * canvas. setLiveGiftListModel wires the pager, the tab highlights and item taps to
 * currentPosition (the tab) and currentGiftPosition (the gift index in that tab), and later steps
 * read both. Send replies carry the coin balance and experience into refreshProgress, and
 * setSecondaryProgress previews the experience the pending gift would add. After a normal send, a
 * ten-step countdown replaces the send button with a spinning continue button, and repeat sends of
 * the same present share one random code.
 */
package cn.welbenix.live.view.window;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.EncryptUtil;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveGiftListAdapter;
import cn.welbenix.live.adapter.LiveGiftWindowListAdapter;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveSelectModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.widgets.live.LiveGiftCanvasView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveGiftSendWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Number of countdown ticks after a normal send. It is also the first number shown on the
     * continue button before the first tick arrives.
     */
    private final int CLICK_CONTINUE_TIME = 10;
    /**
     * Value stored in currentPresentId when no continue run is active, so the next send counts as
     * a new present.
     */
    private final int PRESTENT_DEFAULT = -1;
    /**
     * Divisor applied to experience values above Integer.MAX_VALUE before they go into the
     * int-based ProgressBar.
     */
    private final int PROGRESS_SCALE_VALUE = 100;

    private ConstraintLayout cl_root_view;
    private ConstraintLayout cl_gift_tab_view;
    private ConstraintLayout cl_canvas_view;
    private ConstraintLayout cl_recharge_view;
    private ConstraintLayout cl_send_view;
    private LiveGiftCanvasView gift_canvas_view;
    private TextView uc_gift_num_view;
    private TextView tv_gold_num;
    private TextView tv_gift_receive_name;
    private TextView tv_gift_num;
    private TabViewPager vp_gift_view;
    private TextView tv_gift_luck;
    private TextView tv_gift_low;
    private TextView tv_gift_height;
    private TextView tv_gift_mine;
    private TextView tv_canvas_prompt;
    private TextView tv_canvas_clear;
    private TextView tv_gift_send;
    private TextView tv_gift_continue_button;
    private FrameLayout fl_gift_send;
    private ImageView iv_canvas_prompt;
    private ImageView iv_window_close;
    private ImageView iv_gift_continue_bg;
    private ImageView iv_level_icon;
    private ProgressBar pb_level_progress;
    private TextView tv_level_up_prompt;

    /**
     * Gift data shared with the pager adapter. get(i) returns the gift list of tab i, and
     * BubbleCoin holds the balance shown in tv_gold_num.
     */
    private LiveGiftListModel liveGiftListModel;
    /**
     * Recipient of every send; its user id is posted as beUserId. clearWindowData sets it to null,
     * and refreshReceiveList or the recipient list chooses it again.
     */
    private LiveUserModel receiveUserModel;
    private LiveListSelectWindow receiveSelectWindow;
    private LiveListSelectWindow numSelectWindow;
    /**
     * List view of numArray built in doInitData. Its last entry opens the custom count editor
     * instead of setting a number.
     */
    private List<String> numItemList;
    private List<LiveUserModel> liveUserModels;
    /**
     * Tab labels in pager order. An index in this list is also the page index and the value kept
     * in currentPosition, and index 3 is the package tab that sendNormalGift checks.
     */
    private List<TextView> giftTabList;
    private LiveGiftNumEditWindow giftNumEditWindow;
    private LiveRoomModel liveRoomModel;
    private OrderCancelDialog orderCancelDialog;
    /**
     * 0 shows the tab strip and takes recipients from getLiveUserModels. Any other value hides the
     * strip and takes recipients from getLiveRewards.
     */
    private int roomType = 0;
    /**
     * Set once points are drawn for the current gift and cleared when the canvas is hidden or
     * cleared. It makes onClick send a painted gift and makes refreshSendButton hide the count
     * field.
     */
    private boolean isCanvasGift;

    private static String[] numArray;
    /**
     * Countdown subscription of the continue run; stopContinueClickTimer disposes it.
     */
    private Disposable subscribe;
    /**
     * Spinner for the continue button background. It is non-null only between
     * startContinueAnimator and resetContinueClickStatus.
     */
    private ValueAnimator animator;
    private int currentPosition;
    /**
     * Flat index into the current tab's list, computed as page * 8 + position in the item click
     * handler.
     */
    private int currentGiftPosition;
    /**
     * Present id of the last normal send in the running continue run. Each send compares against
     * it to choose between a new random code and a double hit.
     */
    private int currentPresentId = -1;
    private OnGiftSendListener onGiftSendListener;
    private LiveGiftWindowListAdapter giftWindowListAdapter;
    /**
     * Random code shared by the sends of one run: the md5 of the current time plus the user id,
     * made again whenever the present changes.
     */
    private String presentRandomCode;
    /**
     * Experience needed for the next level in total, i.e. current experience plus the remaining
     * amount.
     */
    private long totalProgress;
    private long currentProgress;
    /**
     * Int values handed to the ProgressBar. They equal the long values, or the long values divided
     * by 100 when progressScale is 100.
     */
    private int totalScaleProgress;
    private int currentScaleProgress;
    private int progressScale = 1;

    static {
        // Each label starts with its count followed by a space, and the number-picker handler
        // keeps only that part through split(" ")[0]. The last entry is never parsed; choosing it
        // opens LiveGiftNumEditWindow.
        numArray = new String[]{"1 一心一意", "50 一五一十", "99 爱你久久", "520 我爱你", "666 好运连连",
                "999 守护终生", "1314 一生一世", "3344 生生世世", "0 其他数量"};
    }

    public LiveGiftSendWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_gift_send;
    }

    /**
     * Looks up every view, gathers the four tab labels in pager order for giftTabList, and sends
     * all clicks to onClick.
     */
    @Override
    public void doInitView() {
        giftTabList = new ArrayList<>();
        cl_root_view = fv(R.id.cl_root_view);
        cl_gift_tab_view = fv(R.id.cl_gift_tab_view);
        cl_canvas_view = fv(R.id.cl_canvas_view);
        cl_recharge_view = fv(R.id.cl_recharge_view);
        cl_send_view = fv(R.id.cl_send_view);
        gift_canvas_view = fv(R.id.gift_canvas_view);
        uc_gift_num_view = fv(R.id.uc_gift_num_view);
        tv_gold_num = fv(R.id.tv_gold_num);
        tv_gift_receive_name = fv(R.id.tv_gift_receive_name);
        tv_gift_num = fv(R.id.tv_gift_num);
        vp_gift_view = fv(R.id.vp_gift_view);
        tv_gift_luck = fv(R.id.tv_gift_luck);
        tv_gift_low = fv(R.id.tv_gift_low);
        tv_gift_height = fv(R.id.tv_gift_height);
        tv_gift_mine = fv(R.id.tv_gift_mine);
        tv_canvas_prompt = fv(R.id.tv_canvas_prompt);
        tv_canvas_clear = fv(R.id.tv_canvas_clear);
        tv_gift_send = fv(R.id.tv_gift_send);
        tv_gift_continue_button = fv(R.id.tv_gift_continue_button);
        fl_gift_send = fv(R.id.fl_gift_send);
        iv_canvas_prompt = fv(R.id.iv_canvas_prompt);
        iv_window_close = fv(R.id.iv_window_close);
        iv_gift_continue_bg = fv(R.id.iv_gift_continue_bg);
        iv_level_icon = fv(R.id.iv_level_icon);
        pb_level_progress = fv(R.id.pb_level_progress);
        tv_level_up_prompt = fv(R.id.tv_level_up_prompt);
        giftTabList.add(tv_gift_luck);
        giftTabList.add(tv_gift_low);
        giftTabList.add(tv_gift_height);
        giftTabList.add(tv_gift_mine);
        cl_recharge_view.setOnClickListener(this);
        tv_gift_num.setOnClickListener(this);
        tv_gift_receive_name.setOnClickListener(this);
        iv_window_close.setOnClickListener(this);
        tv_gift_send.setOnClickListener(this);
        fl_gift_send.setOnClickListener(this);
        cl_canvas_view.setOnClickListener(this);
        tv_gift_luck.setOnClickListener(this);
        tv_gift_low.setOnClickListener(this);
        tv_gift_height.setOnClickListener(this);
        tv_gift_mine.setOnClickListener(this);
        tv_canvas_clear.setOnClickListener(this);
        // Keeps all four pages in memory, so switching tabs does not rebuild their gift grids.
        vp_gift_view.setOffscreenPageLimit(4);
        vp_gift_view.setSwipable(true);
    }

    @Override
    public void doInitData() {
        // The popup fills the screen. With clipping disabled, the window may extend past the
        // screen edges, which showAtLocation relies on when it offsets by the navigation bar
        // height.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        tv_gift_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only numeric text reaches the preview. The parsed number becomes the gift count
                // in setSecondaryProgress, e.g. "99" previews 99 times the gift price.
                if (TextUtils.isDigitsOnly(s)) {
                    setSecondaryProgress(Integer.valueOf(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener reads liveGiftListModel, so strokes drawn before setLiveGiftListModel has
        // run would fail.
        gift_canvas_view.setPointCanvasListener(new LiveGiftCanvasView.OnPointCanvasListener() {
            @Override
            public void onPointCanvas(int pointCount) {
                // Ignores strokes when the current tab is empty or the stored index lies past its
                // end, which can happen after moving to a shorter tab.
                if (liveGiftListModel.get(currentPosition).size() == 0 || currentGiftPosition >= liveGiftListModel.get(currentPosition).size()) {
                    return;
                }
                isCanvasGift = true;
                iv_canvas_prompt.setVisibility(View.GONE);
                // Drawing ends any continue run, restoring the send button and clearing
                // currentPresentId.
                resetContinueClickStatus();
                // Under 10 points, the prompt says the drawing is too short and sending is
                // disabled. From 10 points on, it shows the count, the gift name and the total
                // price; e.g. 12 points of a 5-coin gift shows 60 with a coin icon.
                if (pointCount < 10) {
                    tv_canvas_prompt.setText(R.string.live_gift_canvas_lack);
                    tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_gift_send.setEnabled(false);
                } else {
                    tv_canvas_prompt.setText(String.format(tv_canvas_prompt.getContext().getString(R.string.live_gift_canvas_format), pointCount, liveGiftListModel.get(currentPosition).get(currentGiftPosition).presentName, liveGiftListModel.get(currentPosition).get(currentGiftPosition).presentMoney * pointCount));
                    tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_live_gold_unit, 0);
                    tv_gift_send.setEnabled(true);
                }
                // For painted gifts, the number of points is the count used in the experience
                // preview.
                setSecondaryProgress(pointCount);
            }
        });
        numItemList = Arrays.asList(numArray);
    }

    /**
     * Setting the room type shows the tab strip only for type 0. The value also picks the
     * recipient source in onClick.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
        if (roomType == 0) {
            cl_gift_tab_view.setVisibility(View.VISIBLE);
        } else {
            cl_gift_tab_view.setVisibility(View.GONE);
        }
    }

    /**
     * Writes into liveGiftListModel, so setLiveGiftListModel must have run first.
     */
    public void setUserMoney(long bubbleCoin) {
        liveGiftListModel.BubbleCoin = bubbleCoin;
        tv_gold_num.setText(String.valueOf(liveGiftListModel.BubbleCoin));
    }

    /**
     * Main setup call, which the listeners and send paths depend on. It orders and picks
     * recipients, builds the pager adapter, selects tab 0, shows the balance, handles gift taps
     * and then requests the coin and level data.
     */
    public void setLiveGiftListModel(LiveGiftListModel liveGiftListModel) {
        this.liveGiftListModel = liveGiftListModel;
        refreshReceiveUsers(liveGiftListModel);
        refreshReceiveList(liveGiftListModel);
        // roomType is passed by value here, so a later setRoomType call does not change what this
        // adapter received.
        giftWindowListAdapter = new LiveGiftWindowListAdapter(liveGiftListModel, roomType);
        vp_gift_view.setAdapter(giftWindowListAdapter);
        vp_gift_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping keeps the tab highlight and currentPosition in step with the visible
                // page.
                switchButton(giftTabList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        switchButton(giftTabList.get(0));
        tv_gold_num.setText(String.valueOf(liveGiftListModel.BubbleCoin));
        // p2 is the page within the tab's grid and position is the cell on that page.
        giftWindowListAdapter.setOnClickItemListener(new LiveGiftListAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position, int p2) {
                tv_gift_send.setEnabled(true);
                // each page holds 8 gifts
                currentGiftPosition = p2 * 8 + position;
                // clearCanvasPoint leaves the canvas shown, and the branch below then sets the
                // final visibility for the chosen gift.
                clearCanvasPoint();
                // The size check guards the computed index before the hand-painted flag is read.
                // Only hand-painted gifts (flag 1) load their icon into the canvas.
                if (liveGiftListModel.get(currentPosition).size() > currentGiftPosition && liveGiftListModel.get(currentPosition).get(currentGiftPosition).isHandPainted == 1) {
                    gift_canvas_view.setGiftBitmap(liveGiftListModel.get(currentPosition).get(currentGiftPosition).presentIcon);
                    switchCanvasView(true);

                } else {
                    switchCanvasView(false);
                }
                // Previews the new gift's price with the count already in the count field.
                setSecondaryProgress(Integer.valueOf(tv_gift_num.getText().toString()));
                // Picking a gift ends the continue run, so the next send starts with a new random
                // code.
                stopContinueClickTimer();
                resetContinueClickStatus();
            }
        });
        // The reply of this request updates the balance and the level bar through refreshProgress.
        getUserCoin();
    }

    /**
     * Returns early when the room's actor id equals the given anchor id. Otherwise it takes the
     * user list from UserOperationManager, removes the matching user, and inserts either that user
     * or a new model built from the anchor fields. The insert goes at index 1 when the first user
     * has isAnchor 1 and at index 0 otherwise, and the list is then cut to 5 entries from the end.
     */
    private void refreshReceiveUsers(LiveGiftListModel liveGiftListModel) {
        if (liveRoomModel != null && liveRoomModel.actorId == liveGiftListModel.anchorUserId) {
            return;
        }
        List<LiveUserModel> userModels = UserOperationManager.get().getLiveUserModels();
        LiveUserModel isAnchorUserModel = null;
        for (LiveUserModel userModel : userModels) {
            if (liveGiftListModel.anchorUserId == userModel.getUserId()) {
                isAnchorUserModel = userModel;
                break;
            }
        }
        if (isAnchorUserModel != null) {
            userModels.remove(isAnchorUserModel);
        } else {
            isAnchorUserModel = new LiveUserModel();
            isAnchorUserModel.setUserId(liveGiftListModel.anchorUserId);
            isAnchorUserModel.setNick(liveGiftListModel.anchorName);
            isAnchorUserModel.setAvatar(liveGiftListModel.anchorAvatar);
        }
        // An empty list just gets the anchor as its only element.
        if (userModels.size() == 0) {
            userModels.add(0, isAnchorUserModel);
        } else {
            // Keeps a user flagged as anchor in first place, so e.g. [anchor, A, B] with picked
            // user C becomes [anchor, C, A, B].
            userModels.add(userModels.get(0).getIsAnchor() == 1 ? 1 : 0, isAnchorUserModel);
        }
        // E.g. 7 users lose their last 2, leaving 5.
        if (userModels.size() > 5) {
            int removeSize = userModels.size() - 5;
            for (int i = 0; i < removeSize; i++) {
                userModels.remove(userModels.size() - 1);
            }
        }
    }

    /**
     * Keeps an existing recipient while it is still in the user list, and otherwise falls back to
     * the first user. Without a room model or a previous recipient, it picks the user whose id
     * equals anchorUserId, or builds one from the anchor fields when the list is empty. The loop
     * has no break, so the last match wins.
     */
    private void refreshReceiveList(LiveGiftListModel liveGiftListModel) {
        liveUserModels = UserOperationManager.get().getLiveUserModels();
        if (liveRoomModel != null && receiveUserModel != null) {
            if (!liveUserModels.contains(receiveUserModel)) {
                receiveUserModel = liveUserModels.get(0);
            }
        } else {
            if (liveUserModels.size() > 0) {
                for (LiveUserModel userModel : liveUserModels) {
                    if (userModel.getUserId() == liveGiftListModel.anchorUserId) {
                        receiveUserModel = userModel;
                    }
                }
            } else {
                receiveUserModel = new LiveUserModel(liveGiftListModel.anchorName, liveGiftListModel.anchorUserId, liveGiftListModel.anchorAvatar);
            }
        }
        // Shows the chosen recipient's nickname in the receive label.
        tv_gift_receive_name.setText(String.format(tv_gift_receive_name.getContext().getString(R.string.live_gift_receive_format), receiveUserModel.getNick()));
    }

    /**
     * Shows or hides every child of the canvas container and dims the root with live_window_bg
     * while they are shown. Hiding also clears isCanvasGift; showing leaves it unchanged. The
     * preview is recomputed first with the count field value.
     */
    private void switchCanvasView(boolean show) {
        if (!show) {
            isCanvasGift = false;
        }
        setSecondaryProgress(Integer.valueOf(tv_gift_num.getText().toString()));
        // The transition has to start before the visibility changes so those changes are animated.
        TransitionManager.beginDelayedTransition(cl_canvas_view);
        cl_root_view.setBackgroundResource(show ? R.color.live_window_bg : 0);
        for (int i = 0; i < cl_canvas_view.getChildCount(); i++) {
            cl_canvas_view.getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Highlights the given tab and stores its index in currentPosition. The canvas and the
     * continue run are reset only when the tab actually changes. Afterwards, sending is enabled
     * only if the tab holds a checked gift, and that gift's hand-painted flag decides whether the
     * canvas is shown.
     */
    private void switchButton(TextView view) {
        for (TextView textView : giftTabList) {
            if (textView.equals(view)) {
                int position = giftTabList.indexOf(textView);
                if (position != currentPosition) {
                    switchCanvasView(false);
                    stopContinueClickTimer();
                    resetContinueClickStatus();
                }
                // The count field is hidden on the last (package) tab.
                tv_gift_num.setVisibility(position == giftTabList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                currentPosition = position;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.yellow));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999999));
            }
        }
        List<LiveGiftModel> giftModelList = liveGiftListModel.get(currentPosition);
        // An empty tab leaves sending disabled. Otherwise the loop disables sending for each
        // unchecked gift until it meets a checked one, so the final state is enabled exactly when
        // some gift is checked.
        tv_gift_send.setEnabled(giftModelList.size() > 0);
        for (LiveGiftModel giftModel : giftModelList) {
            if (giftModel.isChecked) {
                switchCanvasView(giftModel.isHandPainted == 1);
                tv_gift_send.setEnabled(true);
                break;
            } else {
                tv_gift_send.setEnabled(false);
            }
        }
        // refreshSendButton reads the enabled state that was just set, so it has to come after the
        // loop.
        refreshSendButton();
        setSecondaryProgress(Integer.valueOf(tv_gift_num.getText().toString()));
    }

    /**
     * When sending is disabled or a canvas gift is active, the count field is hidden and the send
     * button gets the standalone background; otherwise the count sits beside it. The width becomes
     * 50dp beside the count and 55dp alone, and the change is animated with
     * transition_gift_button.
     */
    private void refreshSendButton() {
        TransitionManager.beginDelayedTransition(cl_send_view, TransitionInflater.from(cl_send_view.getContext()).inflateTransition(R.transition.transition_gift_button));
        tv_gift_num.setVisibility((!tv_gift_send.isEnabled() | isCanvasGift) ? View.INVISIBLE : View.VISIBLE);
        tv_gift_send.setBackgroundResource((!tv_gift_send.isEnabled() | isCanvasGift) ? R.drawable.selector_button_send : R.drawable.shape_button_on_right);
        tv_gift_send.setWidth(UIUtils.dip2px(tv_gift_num.getVisibility() == View.VISIBLE ? 50 : 55));
    }

    /**
     * Resets the drawing and its prompt and re-enables sending. The canvas stays visible, so the
     * user can draw again at once.
     */
    private void clearCanvasPoint() {
        isCanvasGift = false;
        gift_canvas_view.clearPoint();
        tv_canvas_prompt.setText(null);
        tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_gift_send.setEnabled(true);
        refreshSendButton();
        switchCanvasView(true);
    }

    /**
     * Unchecks the gifts of the current tab only; other tabs keep their checked flags.
     */
    private void clearCheckStatus() {
        if (liveGiftListModel.get(currentPosition) != null) {
            for (int i = 0; i < liveGiftListModel.get(currentPosition).size(); i++) {
                liveGiftListModel.get(currentPosition).get(i).isChecked = false;
            }
        }
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    public void hideNumEditWindow() {
        if (giftNumEditWindow != null && giftNumEditWindow.isShowing()) {
            giftNumEditWindow.dismiss();
        }
    }

    /**
     * Besides closing, unchecks the current tab's gifts, hides the canvas and ends the continue
     * run, so the next opening starts from a neutral state.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        clearCheckStatus();
        switchCanvasView(false);
        stopContinueClickTimer();
        resetContinueClickStatus();
    }

    /**
     * Handles every click registered in doInitView, then reports the click to the analytics helper
     * at the end.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // A tap on the canvas container itself closes the window.
        if (viewID == R.id.cl_canvas_view) {
            dismiss();
        } else if (viewID == R.id.cl_recharge_view) {
            NavigationUtils.startRecharge(1000, liveGiftListModel.roomId);
        } else if (viewID == R.id.tv_gift_send || viewID == R.id.fl_gift_send) {
            // The send target is the first checked gift in the current tab; with none checked,
            // only a toast is shown.
            LiveGiftModel giftModel = null;
            for (LiveGiftModel liveGiftModel : liveGiftListModel.get(currentPosition)) {
                if (liveGiftModel.isChecked) {
                    giftModel = liveGiftModel;
                    break;
                }
            }
            if (giftModel != null) {
                // isCanvasGift decides between the painted request, where the point count is the
                // amount, and the normal request, where the count field is.
                if (isCanvasGift) {
                    sendPaintGift(v, giftModel);
                } else {
                    sendNormalGift(v, giftModel);
                }
            } else {
                UIUtils.toastMessage(R.string.live_gift_send_gift_null);
            }
        } else if (viewID == R.id.tv_gift_luck) {
            // Tab taps first highlight the tab and update the state, then move the pager to the
            // page with the same index.
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(0);
        } else if (viewID == R.id.tv_gift_low) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(1);
        } else if (viewID == R.id.tv_gift_height) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(2);
        } else if (viewID == R.id.tv_gift_mine) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(3);
        } else if (viewID == R.id.tv_canvas_clear) {
            clearCanvasPoint();
        } else if (viewID == R.id.iv_window_close) {
            dismiss();
        } else if (viewID == R.id.tv_gift_num) {
            // The arrow points up while the count list is open; the dismiss listener below turns
            // it back down.
            tv_gift_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_num_top, 0);
            LiveSelectModel liveSelectModel;
            // The count list window is created once and reused. Its model is refilled on each
            // opening.
            if (numSelectWindow == null) {
                numSelectWindow = new LiveListSelectWindow(view.getContext());
            }
            liveSelectModel = numSelectWindow.getLiveSelectModel();
            liveSelectModel.type = 1;
            liveSelectModel.numList = numItemList;
            numSelectWindow.setItemList(liveSelectModel);
            numSelectWindow.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any entry but the last sets the count from the number before the space, e.g.
                    // "520 ..." sets 520.
                    if (position != numItemList.size() - 1) {
                        tv_gift_num.setText(numItemList.get(position).split(" ")[0]);
                    } else {
                        // The last entry opens a new edit window on each use. The entered text
                        // becomes the count, which the text watcher then previews.
                        giftNumEditWindow = new LiveGiftNumEditWindow(v.getContext());
                        giftNumEditWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        giftNumEditWindow.setOnNumEditCompleted(new LiveGiftNumEditWindow.OnNumEditCompleted() {
                            @Override
                            public void onNumEditCompleted(String num) {
                                tv_gift_num.setText(num);
                                EditUtils.hideSoftInput(ActivityUtils.peek());
                            }
                        });
                    }
                    // Stores the picked index so the list shows it as selected the next time it
                    // opens.
                    numSelectWindow.getLiveSelectModel().selectPosition = position;
                    numSelectWindow.dismiss();
                }
            });
            numSelectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_gift_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gift_num_down, 0);
                }
            });
            // Places the list with its top 110dp above the pager's bottom edge: the screen y of
            // the pager's top plus its height, minus 110dp.
            int[] location = new int[2];
            vp_gift_view.getLocationOnScreen(location);
            numSelectWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, location[1] + vp_gift_view.getHeight() - UIUtils.dip2px(110));
        } else if (viewID == R.id.tv_gift_receive_name) {
            LiveSelectModel liveSelectModel;
            // The recipient source follows roomType, as in setRoomType.
            if (roomType == 0) {
                liveUserModels = UserOperationManager.get().getLiveUserModels();
            } else {
                liveUserModels = UserOperationManager.get().getLiveRewards();
            }
            if (receiveSelectWindow == null) {
                receiveSelectWindow = new LiveListSelectWindow(view.getContext());
                liveSelectModel = receiveSelectWindow.getLiveSelectModel();
                // The default selection is set only when the window is first created: 0 when
                // roomId equals anchorUserId and 1 otherwise. The loop below replaces it when the
                // current recipient is in the list.
                liveSelectModel.selectPosition = liveGiftListModel.roomId == liveGiftListModel.anchorUserId ? 0 : 1;
            } else {
                liveSelectModel = receiveSelectWindow.getLiveSelectModel();
            }
            liveSelectModel.type = 0;
            liveSelectModel.userModelList = liveUserModels;
            // No break, so the last user whose id matches the current recipient decides the
            // selected index.
            for (LiveUserModel userModel : liveUserModels) {
                if (receiveUserModel != null && userModel.getUserId() == receiveUserModel.getUserId()) {
                    liveSelectModel.selectPosition = liveUserModels.indexOf(userModel);
                }
            }
            receiveSelectWindow.setItemList(liveSelectModel);
            receiveSelectWindow.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The picked user becomes the recipient. A fresh LiveGiftListModel carries
                    // that user in its anchor fields so refreshReceiveUsers reorders the user list
                    // around them.
                    receiveUserModel = liveUserModels.get(position);
                    LiveGiftListModel liveGiftListModel = new LiveGiftListModel();
                    liveGiftListModel.anchorName = receiveUserModel.getNick();
                    liveGiftListModel.anchorUserId = receiveUserModel.getUserId();
                    liveGiftListModel.anchorAvatar = receiveUserModel.getAvatar();
                    refreshReceiveUsers(liveGiftListModel);
                    tv_gift_receive_name.setText(String.format(tv_gift_receive_name.getContext().getString(R.string.live_gift_receive_format), receiveUserModel.getNick()));
                    receiveSelectWindow.getLiveSelectModel().selectPosition = position;
                    receiveSelectWindow.dismiss();
                }
            });
            int[] location = new int[2];
            vp_gift_view.getLocationOnScreen(location);
            receiveSelectWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, location[1] + vp_gift_view.getHeight() - UIUtils.dip2px(110));
        }
        // Every click, whatever its branch, is reported to the SensorsData auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The listener is told of each successful normal or painted send.
     */
    public void setOnGiftSendListener(OnGiftSendListener onGiftSendListener) {
        this.onGiftSendListener = onGiftSendListener;
    }

    /**
     * Posts a normal gift with the count from the count field. Gifts whose type is not 2 start the
     * continue countdown first; for type 2, refreshUserPackage closes the window after the reply.
     * On success, the package list is refreshed before the listener is told.
     */
    private void sendNormalGift(View view, final LiveGiftModel sendGiftModel) {
        if (sendGiftModel.type != 2) {
            startContinueClickTimer();
        }
        sendGiftModel.giftNum = Integer.valueOf(tv_gift_num.getText().toString());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", receiveUserModel.getUserId());
        jsonObject.put("roomId", liveGiftListModel.roomId);
        jsonObject.put("presentId", sendGiftModel.presentId);
        jsonObject.put("presentCount", sendGiftModel.giftNum);
        // On the package tab (index 3), the gift's own type is sent and isPackage is true;
        // otherwise the tab index is sent as the type.
        jsonObject.put("presentType", currentPosition == 3 ? sendGiftModel.type : currentPosition);
        jsonObject.put("isPackage", currentPosition == 3);
        // E.g. sending present 7 twice within one run: the first send makes a new code and sets
        // doubleHit 0, and the second reuses that code and sets doubleHit 1.
        if (currentPresentId != sendGiftModel.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
            sendGiftModel.doubleHit = 0;
        } else {
            sendGiftModel.doubleHit = 1;
        }
        jsonObject.put("randomCode", presentRandomCode);
        // Remembering the id here is what makes the next send of the same present a double hit
        // until resetContinueClickStatus clears it.
        currentPresentId = sendGiftModel.presentId;
        LiveCMD.sendLiveGift(jsonObject, new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onError2(Throwable e) {
                handlerGiftError(e, view);
            }

            @Override
            public void onNext2(LiveUserMoneyModel liveUserMoneyModel) {
                refreshUserPackage(liveUserMoneyModel, sendGiftModel);
                if (onGiftSendListener != null) {
                    onGiftSendListener.onSuccess(sendGiftModel);
                }
            }
        });

    }

    /**
     * Posts a painted gift whose count is the number of drawn points, with the point model
     * serialized to a JSON string as giftCoordinates. The tapped view stays disabled until the
     * reply arrives. On success, the canvas is cleared and the window is closed before the
     * listener is told.
     */
    private void sendPaintGift(View view, final LiveGiftModel sendGiftModel) {
        view.setEnabled(false);
        sendGiftModel.giftNum = gift_canvas_view.getPointModel().pointList.size();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", receiveUserModel.getUserId());
        jsonObject.put("roomId", liveGiftListModel.roomId);
        jsonObject.put("presentId", sendGiftModel.presentId);
        jsonObject.put("presentCount", sendGiftModel.giftNum);
        jsonObject.put("presentType", currentPosition == 3 ? sendGiftModel.type : currentPosition);
        jsonObject.put("isPackage", currentPosition == 3);
        // A new code is made only when the present differs from the last normal send. This path
        // does not update currentPresentId or start the countdown.
        if (currentPresentId != sendGiftModel.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
        }
        jsonObject.put("randomCode", presentRandomCode);
        jsonObject.put("giftCoordinates", JSONObject.toJSONString(gift_canvas_view.getPointModel()));
        LiveCMD.sendPaintGift(jsonObject, new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onError2(Throwable e) {
                handlerGiftError(e, view);
                view.setEnabled(true);
            }

            @Override
            public void onNext2(LiveUserMoneyModel liveUserMoneyModel) {
                clearCanvasPoint();
                refreshUserPackage(liveUserMoneyModel, sendGiftModel);
                view.setEnabled(true);
                dismiss();
                if (onGiftSendListener != null) {
                    onGiftSendListener.onSuccess(sendGiftModel);
                }
            }
        });
    }

    /**
     * Gifts of type 2 close the window even when the reply is empty. Otherwise the balance and
     * level are refreshed, and any package list in the reply is sorted, gets the sent gift marked
     * as checked, and replaces mineGiftList. The package page is then redrawn.
     */
    private void refreshUserPackage(LiveUserMoneyModel liveUserMoneyModel, LiveGiftModel giftModel) {
        if (giftModel.type == 2) {
            dismiss();
        }
        if (liveUserMoneyModel == null) {
            return;
        }
        refreshProgress(liveUserMoneyModel);
        if (liveUserMoneyModel.list == null) {
            return;
        }
        Collections.sort(liveUserMoneyModel.list, new Comparator<LiveGiftModel>() {
            @Override
            public int compare(LiveGiftModel liveGiftModel, LiveGiftModel t1) {
                // Comparing t1 against the first argument orders by gsort descending, e.g. gsort 5
                // comes before 3.
                return Integer.compare(t1.gsort, liveGiftModel.gsort);
            }
        });
        for (LiveGiftModel liveGiftModel : liveUserMoneyModel.list) {
            if (liveGiftModel.presentId == giftModel.presentId) {
                liveGiftModel.isChecked = true;
            }
        }
        liveGiftListModel.mineGiftList.clear();
        liveGiftListModel.mineGiftList.addAll(liveUserMoneyModel.list);
        giftWindowListAdapter.getMineAdapter().notifyDataSetChanged(liveGiftListModel.mineGiftList);
    }

    /**
     * Shows the server message as a toast except for the four codes listed in the switch. Code
     * 14003 also opens a dialog that offers recharge, unless one is already resumed. The error is
     * cast to ApiException, so only that type is expected here.
     */
    private void handlerGiftError(Throwable e, View view) {
        ApiException apiException = (ApiException) e;
        int code = apiException.getCode();
        switch (code) {
            case 14001:
                break;
            case 14004:
                break;
            case 14005:
                break;
            case 1001:
                break;
            default:
                UIUtils.toastMessage(e.getMessage());
                break;
        }
        if (apiException.getCode() == 14003) {
            if (orderCancelDialog != null && orderCancelDialog.isResumed()) {
                return;
            }
            orderCancelDialog = OrderCancelDialog.newInstance();
            orderCancelDialog.setTitle(view.getContext().getString(R.string.live_comment_error_poor));
            orderCancelDialog.setStrComfirm(view.getContext().getString(R.string.live_gift_recharge_go));
            orderCancelDialog.setStrCancel(view.getContext().getString(R.string.cancel));
            orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialog, int position) {
                    // Position 1 is the confirm choice, which opens recharge; either choice closes
                    // the dialog.
                    if (position == 1) {
                        NavigationUtils.startRecharge(1000, liveGiftListModel.roomId);
                    }
                    dialog.dismiss();
                }
            });
            // The view's context must be a ComBaseActivity to reach its fragment manager.
            orderCancelDialog.show(((ComBaseActivity) view.getContext()).getSupportFragmentManager(), "CloseDialog");
        }
    }


    /**
     * Fetches balance and level for the progress bar; failures are ignored, and the bar keeps its
     * last values.
     */
    private void getUserCoin() {
        LiveCMD.getUserCoinLevel(new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onError2(Throwable e) {

            }

            @Override
            public void onNext2(LiveUserMoneyModel liveUserMoneyModel) {
                refreshProgress(liveUserMoneyModel);
            }
        });
    }

    /**
     * Loads the package gifts on the io scheduler and handles them on the main thread. It stores
     * the balance, sorts the gifts by gsort descending, replaces mineGiftList and redraws the
     * package page. Errors are ignored.
     */
    private void getGiftPackageData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        HttpClient.getApi(Liveapi.class).getLiveGiftPackageList(jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveGiftListModel>() {
                    @Override
                    public void onError2(Throwable e) {

                    }

                    @Override
                    public void onNext2(LiveGiftListModel liveGiftListModelModel) {
                        if (liveGiftListModelModel != null) {
                            liveGiftListModel.BubbleCoin = liveGiftListModelModel.BubbleCoin;
                            Collections.sort(liveGiftListModelModel.list, new Comparator<LiveGiftModel>() {
                                @Override
                                public int compare(LiveGiftModel liveGiftModel, LiveGiftModel t1) {
                                    return Integer.compare(t1.gsort, liveGiftModel.gsort);
                                }
                            });
                            liveGiftListModel.mineGiftList.clear();
                            liveGiftListModel.mineGiftList.addAll(liveGiftListModelModel.list);
                            giftWindowListAdapter.getMineAdapter().notifyDataSetChanged(liveGiftListModel.mineGiftList);
                        }

                    }
                });
    }

    /**
     * Shows the balance, the remaining experience and the level icon, then sets the bar. When the
     * total does not fit in an int, both values are divided by 100. E.g. 2,000,000,000 current
     * plus 500,000,000 remaining gives 2,500,000,000, above 2,147,483,647, so the maximum becomes
     * 25,000,000 and the progress 20,000,000.
     */
    private void refreshProgress(LiveUserMoneyModel liveUserMoneyModel) {
        if (liveGiftListModel == null || liveUserMoneyModel == null) {
            return;
        }
        liveGiftListModel.BubbleCoin = liveUserMoneyModel.BubbleCoin;
        tv_gold_num.setText(String.valueOf(liveGiftListModel.BubbleCoin));
        tv_level_up_prompt.setText(String.format("需%1$s升级", FormatUtils.getLivePoint(Double.valueOf(liveUserMoneyModel.updateAudienceExp))));
        iv_level_icon.setImageResource(LiveParseHelper.getUserLevelRes(liveUserMoneyModel.audienceLv));
        totalProgress = liveUserMoneyModel.audienceExp + liveUserMoneyModel.updateAudienceExp;
        currentProgress = liveUserMoneyModel.audienceExp;
        // scale down so the values fit into the ProgressBar's int range
        if (totalProgress > Integer.MAX_VALUE) {
            totalScaleProgress = (int) (totalProgress / PROGRESS_SCALE_VALUE);
            currentScaleProgress = (int) (currentProgress / PROGRESS_SCALE_VALUE);
            progressScale = PROGRESS_SCALE_VALUE;
        } else {
            totalScaleProgress = (int) totalProgress;
            currentScaleProgress = (int) currentProgress;
            progressScale = 1;
        }
        pb_level_progress.setMax(totalScaleProgress);
        pb_level_progress.setProgress(currentScaleProgress);
        // After the scale changes, the preview has to be recomputed on the same scale.
        setSecondaryProgress(Integer.valueOf(tv_gift_num.getText().toString()));
    }

    /**
     * Previews the experience after sending: currentProgress plus gift price times count, divided
     * by 100 when the bar is scaled. E.g. 800 plus 20 times 50 gives 1800. It is shown only with a
     * valid gift index and a visible count field, a visible continue button, or a visible enabled
     * send button; otherwise it is set to 0.
     */
    private void setSecondaryProgress(int count) {
        if (liveGiftListModel.get(currentPosition).size() > currentGiftPosition && (tv_gift_num.getVisibility() == View.VISIBLE || fl_gift_send.getVisibility() == View.VISIBLE || (tv_gift_send.getVisibility() == View.VISIBLE && tv_gift_send.isEnabled()))) {
            pb_level_progress.setSecondaryProgress((int) (progressScale == PROGRESS_SCALE_VALUE ? ((currentProgress + (liveGiftListModel.get(currentPosition).get(currentGiftPosition).presentMoney * count)) / PROGRESS_SCALE_VALUE) : currentProgress + (liveGiftListModel.get(currentPosition).get(currentGiftPosition).presentMoney * count)));

        } else {
            pb_level_progress.setSecondaryProgress(0);
        }
    }

    /**
     * Hides the canvas, replaces the send button with the spinning continue button and starts a
     * new countdown, disposing any earlier one.
     */
    private void startContinueClickTimer() {
        switchCanvasView(false);
        stopContinueClickTimer();
        startContinueAnimator();
        tv_gift_continue_button.setText(String.format(tv_gift_continue_button.getContext().getString(R.string.live_gift_send_continue), CLICK_CONTINUE_TIME));
        tv_gift_send.setVisibility(View.INVISIBLE);
        tv_gift_num.setVisibility(View.INVISIBLE);
        fl_gift_send.setVisibility(View.VISIBLE);
        // interval emits 0, 1, 2 and so on every 300ms, take keeps ten of them, and map turns n
        // into 10 - n - 1. So the button shows 9 down to 0, with 0 arriving about 3 seconds after
        // the send.
        subscribe = Observable.interval(300, TimeUnit.MILLISECONDS)
                .take(CLICK_CONTINUE_TIME)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return CLICK_CONTINUE_TIME - aLong - 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i("sss", "accept: " + aLong);
                        tv_gift_continue_button.setText(String.format(tv_gift_continue_button.getContext().getString(R.string.live_gift_send_continue), aLong));
                        // At 0 the run ends and the send button returns. The canvas is shown again
                        // if the selected gift is hand-painted.
                        if (aLong == 0) {
                            resetContinueClickStatus();
                            if (liveGiftListModel.get(currentPosition).size() > currentGiftPosition && liveGiftListModel.get(currentPosition).get(currentGiftPosition) != null && liveGiftListModel.get(currentPosition).get(currentGiftPosition).isHandPainted == 1) {
                                switchCanvasView(true);
                            }
                        }
                    }
                });
    }

    /**
     * Only stops the countdown; the button layout is restored by resetContinueClickStatus.
     */
    public void stopContinueClickTimer() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }


    /**
     * Creates and starts the spinner only when none exists: a linear 0 to 360 degree rotation
     * every 800ms, repeated until it is cancelled.
     */
    private void startContinueAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    iv_gift_continue_bg.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * Cancels the spinner, shows the send button again and clears currentPresentId, so the next
     * send gets a new random code. It does not dispose the countdown; callers pair it with
     * stopContinueClickTimer.
     */
    public void resetContinueClickStatus() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        tv_gift_send.setVisibility(View.VISIBLE);
        fl_gift_send.setVisibility(View.INVISIBLE);
        currentPresentId = PRESTENT_DEFAULT;
        refreshSendButton();
    }

    /**
     * Forgets the recipient and ends any continue run, so the next refreshReceiveList chooses the
     * recipient again.
     */
    public void clearWindowData() {
        receiveUserModel = null;
        stopContinueClickTimer();
        resetContinueClickStatus();
    }

    /**
     * When a navigation bar is showing and the parent is shorter than the real screen height, the
     * window is moved down by the bar height and its content is padded at the top by the same
     * amount. Each call also reloads the package gifts.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Log.i("sss", "showAtLocation: " + parent.getHeight());
        if (DisplayUtils.isNavigationBarShow(ActivityUtils.peek()) && parent.getHeight() != DisplayUtils.getScreenRealHeight(ActivityUtils.peek())) {
            super.showAtLocation(parent, gravity, x, y + DisplayUtils.getNavigationBarHeight(ActivityUtils.peek()));
            view.setPadding(0, DisplayUtils.getNavigationBarHeight(ActivityUtils.peek()), 0, 0);
        }
        getGiftPackageData();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Receives the sent gift model with giftNum filled in after a successful request.
     */
    public interface OnGiftSendListener {
        void onSuccess(LiveGiftModel liveGiftModel);
    }
}
