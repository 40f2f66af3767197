/*
 * Shows a full-screen bottom popup for picking a gift from tabbed pages, a recipient and a
 * quantity, then sends it through one of several endpoints chosen by room type and by whether a
 * hand-painted gift was drawn. Callers set the room type and room model before passing the gift
 * list model, because setLiveGiftListModel reads both to build the recipient list and the pager
 * adapter. The selected tab, selected gift index, canvas flag, current present id and random code
 * are shared by the click handlers, the send methods and the combo countdown. After an eligible
 * send, a countdown of ten steps replaces the send button with a spinning combo button. A
 * successful send refreshes the coin balance and the owned-gift page from the server reply.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.EncryptUtil;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveGiftListAdapter;
import cn.welbenix.live.adapter.LiveGiftWindowListAdapter;
import cn.welbenix.live.api.MaopaoApi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.FlashChatGiftModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.view.window.LiveGiftNumEditWindow;
import cn.welbenix.live.widgets.live.LiveGiftCanvasView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.radio.RadioMoneyModel;
import cn.welbenix.mapgo.sensors.map.radio.ChatRoomSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.QuickChatSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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

/**
 * 多人对话直播间送礼窗口(礼物画板和非画板的样式切换)
 */
public class MultiGiftSendWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Quantity choices for the picker; index 0 opens free entry, and every other entry is sent as
     * the text before its first space, so "66 六六大顺" becomes "66".
     */
    private static String[] numArray = {"其他数量", "1", "50", "66 六六大顺", "99 爱你久久", "520 我爱你", "1314 一生一世", "3344 生生世世"};
    /**
     * Tab labels in page order; an index into this list is the same value as the ViewPager page
     * and currentPosition.
     */
    private List<TextView> giftTabList;
    private FrameLayout fl_gift_send;
    private TextView tv_gift_continue_button;
    private ImageView iv_gift_continue_bg;
    private ConstraintLayout cl_root_view;
    private ConstraintLayout cl_canvas_view;
    private LiveGiftCanvasView gift_canvas_view;
    private TextView uc_gift_num_view;
    private TextView tv_gold_num;
    private TextView tv_gift_receive_name;
    private TextView tv_receive_name_info;
    private TextView tv_send_mark;
    private TextView tv_gift_num_title;
    private TextView tv_gift_num;
    private TabViewPager vp_gift_view;
    private TextView tv_gift_luck;
    private TextView tv_gift_height;
    private View line_view;
    private TextView tv_gold_recharge;
    private TextView tv_canvas_prompt;
    private TextView tv_canvas_clear;
    private TextView tv_gift_send;
    private TextView tv_title;
    private ImageView iv_canvas_prompt;
    private ImageView iv_window_close;
    private ConstraintLayout cl_gift_tab_view;

    /**
     * Recipient used by every send method; sendNormalGift alone falls back to the anchor id when
     * it is null.
     */
    private LiveUserModel receiveUserModel;  //礼物接收者
    private List<LiveUserModel> liveUserModels;
    private LiveGiftListModel liveGiftListModel;
    private LiveGiftWindowListAdapter giftWindowListAdapter;
    private LiveIMManager.OnTextMessageListener messageListener;

    /**
     * Index of the selected tab, passed to getMaopao to read that tab's gift list and sent as
     * presentType.
     */
    private int currentPosition;
    /**
     * Flat index of the tapped gift within the current tab's list, computed in the adapter item
     * click.
     */
    private int currentGiftPosition;

    /**
     * Number of countdown steps for the combo button; at one step per 300 ms the combo stays open
     * for about three seconds.
     */
    private final int CLICK_CONTINUE_TIME = 10;   //连续赠送倒计时次数
    /**
     * Sentinel meaning no gift is in an open combo; it forces a new random code on the next send.
     */
    private final int PRESTENT_DEFAULT = -1;
    /**
     * 0 selects the normal live room path, 1 the path commented as 猫泡聊, and any other value the
     * path commented as 猫泡短聊; layout, endpoints and balance formatting all switch on it.
     */
    private int roomType = 0;
    private int currentPresentId = PRESTENT_DEFAULT;
    private List<String> numItemList;
    /**
     * Only picks which analytics event the recharge button reports: 1, 2 or any other value.
     */
    private int fromType = 0;
    /**
     * True once the canvas listener has received points; while it is set, the send button routes
     * to sendPaintGift instead of the room-type paths.
     */
    private boolean isCanvasGift;
    private LiveRoomModel liveRoomModel;
    /**
     * Handle of the running countdown, kept so a new combo or a dismiss can cancel it.
     */
    private Disposable subscribe;
    private ValueAnimator animator;
    /**
     * Nicknames shown in the recipient picker, rebuilt from liveUserModels each time the picker
     * opens so positions match that list.
     */
    private List<String> receiveUserList = new ArrayList<>(5);
    /**
     * Code sent with each gift; it is kept while the same gift is sent repeatedly in one combo and
     * regenerated when the gift changes or the combo resets.
     */
    private String presentRandomCode;
    private LiveGiftNumEditWindow giftNumEditWindow;


    public MultiGiftSendWindow(Context context) {
        super(context);
    }

    /**
     * Adds the two tab labels in a fixed order (luck first, then height) so tab index 0 and 1 line
     * up with pager pages 0 and 1.
     */
    @Override
    public void doInitView() {
        giftTabList = new ArrayList<>();
        cl_root_view = fv(R.id.cl_root_view);
        cl_gift_tab_view = fv(R.id.cl_gift_tab_view);
        cl_canvas_view = fv(R.id.cl_canvas_view);
        gift_canvas_view = fv(R.id.gift_canvas_view);
        uc_gift_num_view = fv(R.id.uc_gift_num_view);
        tv_gold_num = fv(R.id.tv_gold_num);
        tv_gift_receive_name = fv(R.id.tv_gift_receive_name);
        tv_receive_name_info = fv(R.id.tv_receive_name_info);
        tv_gift_num_title = fv(R.id.uc_gift_num_view);
        tv_gift_num = fv(R.id.tv_gift_num);
        vp_gift_view = fv(R.id.vp_gift_view);
        tv_gift_luck = fv(R.id.tv_gift_luck);
        tv_gift_height = fv(R.id.tv_gift_height);
        line_view = fv(R.id.line_view);
        tv_gold_recharge = fv(R.id.tv_gold_recharge);
        tv_canvas_prompt = fv(R.id.tv_canvas_prompt);
        tv_canvas_clear = fv(R.id.tv_canvas_clear);
        tv_gift_send = fv(R.id.tv_gift_send);
        iv_canvas_prompt = fv(R.id.iv_canvas_prompt);
        iv_window_close = fv(R.id.iv_window_close);
        tv_title = fv(R.id.tv_title);
        tv_send_mark = fv(R.id.tv_send_mark);
        fl_gift_send = fv(R.id.fl_gift_send);
        tv_gift_continue_button = fv(R.id.tv_gift_continue_button);
        iv_gift_continue_bg = fv(R.id.iv_gift_continue_bg);

        giftTabList.add(tv_gift_luck);
        giftTabList.add(tv_gift_height);

        tv_gold_num.setOnClickListener(this);
        tv_gift_num.setOnClickListener(this);
        tv_gift_receive_name.setOnClickListener(this);
        tv_receive_name_info.setOnClickListener(this);
        iv_window_close.setOnClickListener(this);
        tv_gift_send.setOnClickListener(this);
        cl_canvas_view.setOnClickListener(this);
        tv_gift_luck.setOnClickListener(this);
        fl_gift_send.setOnClickListener(this);
        tv_gift_height.setOnClickListener(this);
        tv_canvas_clear.setOnClickListener(this);
        tv_gold_recharge.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        // Keeps two pages on each side alive so swiping between tabs does not rebuild the gift
        // grids.
        vp_gift_view.setOffscreenPageLimit(2);
        vp_gift_view.setSwipable(true);
    }

    /**
     * Makes the window fill the screen without clipping and installs the canvas listener that
     * updates the prompt and send state as the user draws.
     */
    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        // 设置弹出窗体的动画效果
        setAnimationStyle(R.style.PopupWindowBottomAnimation);

        gift_canvas_view.setPointCanvasListener(new LiveGiftCanvasView.OnPointCanvasListener() {
            @Override
            public void onPointCanvas(int length) {
                // Any drawing marks the send as a painted gift and hides the quantity field, since
                // the point count becomes the quantity.
                isCanvasGift = true;
                iv_canvas_prompt.setVisibility(View.GONE);
                tv_gift_num_title.setVisibility(View.GONE);
                tv_gift_num.setVisibility(View.GONE);

                //长度小于10 提示
                if (length < 10) {
                    tv_canvas_prompt.setText(R.string.live_gift_canvas_lack);
                    tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_gift_send.setEnabled(false);
                } else {
                    // The prompt shows the point count, gift name and total cost; e.g. 12 points
                    // of a gift priced 5 shows a cost of 60.
                    tv_canvas_prompt.setText(String.format(tv_canvas_prompt.getContext().getString(R.string.live_gift_canvas_format)
                            , length, liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition).presentName,
                            liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition).presentMoney * length));
                    tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_live_gold_unit, 0);
                    tv_gift_send.setEnabled(true);
                }
            }
        });

        numItemList = Arrays.asList(numArray);

    }

    /**
     * Sets the layout for the room type: 0 shows the tab bar, 1 hides the tabs and makes the title
     * invisible, and any other value hides tabs, recipient row and divider and shows the title.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
        if (roomType == 0) {
            cl_gift_tab_view.setVisibility(View.VISIBLE);
        } else if (roomType == 1) {
            cl_gift_tab_view.setVisibility(View.GONE);
            tv_title.setVisibility(View.INVISIBLE);
        } else {
            cl_gift_tab_view.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_receive_name_info.setVisibility(View.GONE);
            tv_send_mark.setVisibility(View.GONE);
            tv_gift_receive_name.setVisibility(View.GONE);
            tv_gift_luck.setVisibility(View.GONE);
            tv_gift_height.setVisibility(View.GONE);
            tv_send_mark.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * 更新用户余额
     */
    public void setUserMoney(long coin) {
        liveGiftListModel.BubbleCoin = coin;
        tv_gold_num.setText(FormatUtils.getWanPoint(liveGiftListModel.BubbleCoin));
    }

    /**
     * 设置送礼窗口基础参数
     */
    public void setLiveGiftListModel(LiveGiftListModel liveGiftListModel) {
        this.liveGiftListModel = liveGiftListModel;

        refreshReceiveUsers(liveGiftListModel);

        // For room type 0, when no room model is set or the anchor differs from the room's actor,
        // the anchor is moved into the shared user list a second time after refreshReceiveUsers,
        // with the same rules.
        if (roomType == 0 && (liveRoomModel == null || liveRoomModel.actorId != liveGiftListModel.anchorUserId)) {
            // 添加主播到送礼窗口
            List<LiveUserModel> liveUserModels = UserOperationManager.get().getLiveUserModels();

            LiveUserModel anchorUserModel = null;
            for (LiveUserModel liveUserModel : liveUserModels) {
                if (liveGiftListModel.anchorUserId == liveUserModel.getUserId()) {
                    anchorUserModel = liveUserModel;
                    break;
                }
            }
            if (anchorUserModel != null) {
                liveUserModels.remove(anchorUserModel);
            } else {
                anchorUserModel = new LiveUserModel();
                anchorUserModel.setUserId(liveGiftListModel.anchorUserId);
                anchorUserModel.setNick(liveGiftListModel.anchorName);
            }

            // The anchor goes at index 0, or at index 1 when the first entry is flagged as anchor;
            // e.g. five users whose first is flagged give six entries, and the last one is removed
            // to keep five.
            if (liveUserModels.size() == 0) {
                liveUserModels.add(0, anchorUserModel);
            } else {
                liveUserModels.add(liveUserModels.get(0).getIsAnchor() == 1 ? 1 : 0, anchorUserModel);
            }

            if (liveUserModels.size() > 5) {
                liveUserModels.remove(liveUserModels.size() - 1);
            }
        }


        // Room types 1 and 2 reuse the plain list as the first tab's gifts and set the page count
        // to 1 or 2, and they also resolve the default recipient.
        if (roomType == 2) {
            liveGiftListModel.giftListNum = 1;
            liveGiftListModel.luckyPresentList = liveGiftListModel.list;

            refreshReceiveList(liveGiftListModel);
        } else if (roomType == 1) {
            //猫泡场
            liveGiftListModel.giftListNum = 2;
            liveGiftListModel.luckyPresentList = liveGiftListModel.list;

            refreshReceiveList(liveGiftListModel);
        }
        // The adapter reads roomType, so setRoomType has to be called before this method.
        vp_gift_view.setAdapter(giftWindowListAdapter = new LiveGiftWindowListAdapter(liveGiftListModel, roomType));
        vp_gift_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and currentPosition in step when the user swipes between
                // pages.
                switchButton(giftTabList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first tab; this also decides whether the send button starts enabled.
        switchButton(giftTabList.get(0));

        tv_gold_num.setText(FormatUtils.getWanPoint(liveGiftListModel.BubbleCoin));

        giftWindowListAdapter.setOnClickItemListener(new LiveGiftListAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(View itemView, int position, int pagePosition) {
                // Tapping any gift closes an open combo, since the selection may have changed, and
                // clears the canvas so a new gift starts from a blank drawing.
                tv_gift_send.setEnabled(true);

                stopContinueClickTimer();
                resetContinueClickStatus();

                // Turns the page and the slot on that page into one list index; e.g. page 1, slot
                // 3 gives 11.
                currentGiftPosition = pagePosition * 8 + position;
                clearCanvasPoint();
                // Opens the canvas, with the gift icon as the brush, only when the index is within
                // the tab's list and the gift is flagged hand-painted.
                if (liveGiftListModel.getMaopao(currentPosition).size() > currentGiftPosition && liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition).isHandPainted == 1) {
                    gift_canvas_view.setGiftBitmap(liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition).presentIcon);
                    switchCanvasView(true);
                } else {
                    switchCanvasView(false);
                }
            }
        });

        getUserCoin();
    }

    /**
     * Picks the default recipient for room types 1 and 2 from the reward list, falling back to a
     * model built from the anchor fields when the list is empty or receiveUserModel is still null.
     */
    private void refreshReceiveList(LiveGiftListModel liveGiftListModel) {
        if (roomType == 1 || roomType == 2)
            liveUserModels = UserOperationManager.get().getLiveRewards();
        else
            liveUserModels = UserOperationManager.get().getLiveUserModels();

        if (liveUserModels != null && liveUserModels.size() > 0) {
            for (LiveUserModel userModel : liveUserModels) {
                // No break here, so the last matching entry wins. If no entry matches,
                // receiveUserModel keeps its earlier value, or becomes the anchor if it had none.
                if (userModel.getUserId() == liveGiftListModel.anchorUserId) {
                    receiveUserModel = userModel;
                }
            }
        } else {
            receiveUserModel = new LiveUserModel(liveGiftListModel.anchorName, liveGiftListModel.anchorUserId, liveGiftListModel.anchorAvatar);
        }
        if (receiveUserModel == null) {
            receiveUserModel = new LiveUserModel(liveGiftListModel.anchorName, liveGiftListModel.anchorUserId, liveGiftListModel.anchorAvatar);
        }
        tv_gift_receive_name.setText(receiveUserModel.getNick());
    }

    /**
     * Moves the given user, or a new model built from its id and nick, near the front of the
     * shared live user list. It returns early when that user is the room's actor.
     */
    private void refreshReceiveUsers(LiveGiftListModel liveGiftListModel) {
        if (liveRoomModel != null && liveRoomModel.actorId == liveGiftListModel.anchorUserId) {
            return;
        }

        // 添加主播到送礼窗口
        List<LiveUserModel> liveUserModels = UserOperationManager.get().getLiveUserModels();

        LiveUserModel anchorUserModel = null;
        for (LiveUserModel liveUserModel : liveUserModels) {
            if (liveGiftListModel.anchorUserId == liveUserModel.getUserId()) {
                anchorUserModel = liveUserModel;
                break;
            }
        }
        if (anchorUserModel != null) {
            liveUserModels.remove(anchorUserModel);
        } else {
            anchorUserModel = new LiveUserModel();
            anchorUserModel.setUserId(liveGiftListModel.anchorUserId);
            anchorUserModel.setNick(liveGiftListModel.anchorName);
        }

        if (liveUserModels.size() == 0) {
            liveUserModels.add(0, anchorUserModel);
        } else {
            liveUserModels.add(liveUserModels.get(0).getIsAnchor() == 1 ? 1 : 0, anchorUserModel);
        }

        // Only one entry is dropped, which brings the list back to five only when it held at most
        // five before the insert.
        if (liveUserModels.size() > 5) {
            liveUserModels.remove(liveUserModels.size() - 1);
        }
    }

    /**
     * Shows or hides every child of the canvas container with a transition, and dims the root
     * background only while the canvas is shown.
     */
    private void switchCanvasView(boolean isVisibility) {
        TransitionManager.beginDelayedTransition(cl_canvas_view);
        cl_root_view.setBackgroundResource(isVisibility ? R.color.live_window_bg : 0);
        for (int i = 0; i < cl_canvas_view.getChildCount(); i++) {
            cl_canvas_view.getChildAt(i).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Highlights the given tab, and when the tab changed it closes the canvas and any combo. The
     * send button is then enabled only if some gift on the new tab is checked; an empty tab leaves
     * it disabled.
     */
    private void switchButton(TextView view) {
        for (TextView textView : giftTabList) {
            if (textView.equals(view)) {
                int toCurrentPosition = giftTabList.indexOf(textView);
                if (toCurrentPosition != currentPosition) {
                    switchCanvasView(false);

                    stopContinueClickTimer();
                    resetContinueClickStatus();
                }
                currentPosition = toCurrentPosition;
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.yellow));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999999));
            }
        }

        List<LiveGiftModel> presentList = liveGiftListModel.getMaopao(currentPosition);
        tv_gift_send.setEnabled(presentList.size() > 0);
        for (LiveGiftModel presentModel : presentList) {
            if (presentModel.isChecked) {
                tv_gift_send.setEnabled(true);
                break;
            } else {
                tv_gift_send.setEnabled(false);
            }
        }
    }

    /**
     * Clears the drawing and its prompt and returns to the quantity-based send mode.
     */
    private void clearCanvasPoint() {
        isCanvasGift = false;
        gift_canvas_view.clearPoint();
        tv_canvas_prompt.setText(null);
        tv_canvas_prompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Clearing the canvas re-enables send and brings the quantity title and field back.
        tv_gift_send.setEnabled(true);
        tv_gift_num_title.setVisibility(View.VISIBLE);
        tv_gift_num.setVisibility(View.VISIBLE);
    }

    /**
     * Unchecks every gift on the current tab so the next show starts without a selection.
     */
    private void clearCheckStatus() {
        if (liveGiftListModel.getMaopao(currentPosition) != null) {
            for (int i = 0; i < liveGiftListModel.getMaopao(currentPosition).size(); i++) {
                liveGiftListModel.getMaopao(currentPosition).get(i).isChecked = false;
            }
        }
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    public void setMessageListener(LiveIMManager.OnTextMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * 手动关闭自定义数字窗口
     */
    public void hideNumEditWindow() {
        if (giftNumEditWindow != null && giftNumEditWindow.isShowing()) {
            giftNumEditWindow.dismiss();
        }
    }

    /**
     * Besides closing the window, it drops the selection and stops the combo, so reopening does
     * not resume an old countdown.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        clearCheckStatus();
        stopContinueClickTimer();
        resetContinueClickStatus();
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_gift_multi;
    }

    /**
     * Routes clicks by view id; every branch except the guest early return reaches the analytics
     * tracking call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cl_canvas_view) {
            dismiss();
        } else if (viewId == R.id.tv_gold_num) {
            Navigation.startRecharge();
        } else if (viewId == R.id.tv_gift_send || viewId == R.id.fl_gift_send) {
            // The first checked gift on the current tab is the one sent; without one, a toast is
            // shown instead.
            LiveGiftModel selectedGift = null;
            for (LiveGiftModel presentModel : liveGiftListModel.getMaopao(currentPosition)) {
                if (presentModel.isChecked) {
                    selectedGift = presentModel;
                    break;
                }
            }

            if (selectedGift != null) {
                // The canvas flag wins over the room type, so a painted gift always goes through
                // sendPaintGift.
                if (isCanvasGift) {
                    sendPaintGift(v, selectedGift);
                } else {
                    if (roomType == 0) {
                        // 普通礼物
                        sendNormalGift(v, selectedGift);
                    } else if (roomType == 1) {
                        //猫泡聊
                        sendMaopaoGift(v, selectedGift);
                    } else if (roomType == 2) {
                        // 猫泡短聊
                        sendFlashGift(v, selectedGift);
                    }
                }
            } else {
                UIUtils.toastMessage(R.string.live_gift_send_gift_null);
            }
        } else if (viewId == R.id.tv_gift_luck) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(0);
        } else if (viewId == R.id.tv_gift_low) {
            switchButton((TextView) v);
        } else if (viewId == R.id.tv_gift_height) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(1);
        } else if (viewId == R.id.tv_gift_mine) {
            switchButton((TextView) v);
            vp_gift_view.setCurrentItem(3);
        } else if (viewId == R.id.tv_canvas_clear) {
            clearCanvasPoint();
        } else if (viewId == R.id.iv_window_close) {
            dismiss();
        } else if (viewId == R.id.tv_title) {
            dismiss();
        } else if (viewId == R.id.tv_gift_num) {
            // Opens the quantity picker just below the tapped view, aligned to its left edge on
            // screen.
            MulitListSelectWindow numWindow = new MulitListSelectWindow(view.getContext());
            numWindow.setItemList(numItemList);
            numWindow.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 0 opens free numeric entry whose result replaces the quantity text;
                    // other positions take the number before the space.
                    if (position != 0) {
                        tv_gift_num.setText(numItemList.get(position).split(" ")[0]);
                    } else {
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
                    numWindow.dismiss();
                }
            });

            int[] location = new int[2];
            v.getLocationOnScreen(location);

            Log.i("sss", "onClick: " + location[0] + "   " + v.getWidth() + "   " + (location[0] - v.getWidth()));
            numWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(),
                    Gravity.START | Gravity.TOP,
                    location[0],
                    location[1] + v.getHeight());
        } else if (viewId == R.id.tv_gift_receive_name) {
            // Room type 0 lists live users and other types list reward users, and the names are
            // rebuilt into receiveUserList so picker positions index liveUserModels.
            if (roomType == 0) {
                liveUserModels = UserOperationManager.get().getLiveUserModels();
            } else {
                liveUserModels = UserOperationManager.get().getLiveRewards();
            }
            // 初始化礼物接受用户列表
            receiveUserList.clear();
            for (LiveUserModel liveUserModel : liveUserModels) {
                receiveUserList.add(liveUserModel.getNick());
            }
            MulitListSelectWindow receiveWindow = new MulitListSelectWindow(view.getContext());
            receiveWindow.setItemList(receiveUserList);
            receiveWindow.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The chosen user becomes the recipient, and a temporary model carrying that
                    // user's fields as anchor fields moves them to the front of the shared list.
                    receiveUserModel = liveUserModels.get(position);

                    LiveGiftListModel liveGiftListModel = new LiveGiftListModel();
                    liveGiftListModel.anchorName = receiveUserModel.getNick();
                    liveGiftListModel.anchorUserId = receiveUserModel.getUserId();
                    liveGiftListModel.anchorAvatar = receiveUserModel.getAvatar();
                    refreshReceiveUsers(liveGiftListModel);

                    tv_gift_receive_name.setText(String.format(tv_gift_receive_name.getContext().getString(R.string.live_gift_receive_format),
                            receiveUserModel.getNick()));
                    receiveWindow.dismiss();
                }
            });

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            receiveWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(),
                    Gravity.START | Gravity.TOP,
                    location[0],
                    location[1] + v.getHeight());
        } else if (viewId == R.id.tv_receive_name_info) {
            // Opens the info window for the anchor user, shown on the first child of the top
            // activity's decor view, and closes this popup.
            ChatInfoPopupWindow chatInfoPopupWindow = new ChatInfoPopupWindow(v.getContext(), liveGiftListModel.anchorUserId);
            chatInfoPopupWindow.showAtLocation(((ViewGroup) ActivityUtils.peek().getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);
            dismiss();
        } else if (viewId == R.id.tv_gold_recharge) {
            // Guests stop here, but the click is still tracked before returning because the common
            // tracking call at the end is skipped.
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Reports a recharge click with room details for fromType 1 or 2, and a quick chat
            // event with an empty model for any other value, before opening recharge.
            if (fromType == 1) {
                RadioSensorsModel radioSensorsModel = new RadioSensorsModel();
                radioSensorsModel.setPodcast(LivePlayerManager.get().getRoomName());
                radioSensorsModel.setPodcasterID(String.valueOf(LiveManager.get().getAnchorId()));
                radioSensorsModel.setPodcasterName(LiveManager.get().getAnchorName());
                RadioSensorsManager.clickRechargePodcast(radioSensorsModel);
            } else if (fromType == 2) {
                ChatRoomSensorModel chatRoomSensorModel = new ChatRoomSensorModel();
                chatRoomSensorModel.setChatRoomName(LivePlayerManager.get().getRoomName());
                chatRoomSensorModel.setHostID(String.valueOf(LiveManager.get().getAnchorId()));
                chatRoomSensorModel.setHostNickname(LiveManager.get().getAnchorName());
                RadioSensorsManager.clickRechargeChatRoom(chatRoomSensorModel);
            } else {
                QuickChatSensorModel quickChatSensorModel = new QuickChatSensorModel();
                RadioSensorsManager.clickRechargeC(quickChatSensorModel);

            }
            Navigation.startRecharge();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends a quantity gift through LiveCMD. The quantity text must parse as an integer, or
     * Integer.valueOf throws.
     */
    private void sendNormalGift(View view, final LiveGiftModel selectedGift) {
        // 连续点击
        if (currentPosition != 2 && Integer.valueOf(tv_gift_num.getText().toString()) == 1) {
            startContinueClickTimer();
        }

        // 送礼参数
        JSONObject normalGiftParams = new JSONObject();
        normalGiftParams.put("beUserId", receiveUserModel != null ? receiveUserModel.getUserId() : liveGiftListModel.anchorUserId);
        normalGiftParams.put("roomId", liveGiftListModel.roomId);
        normalGiftParams.put("presentId", selectedGift.presentId);
        normalGiftParams.put("presentCount", Integer.valueOf(tv_gift_num.getText().toString()));
        // Tab index is sent as the present type, except tab 3, which is sent as -1.
        normalGiftParams.put("presentType", currentPosition != 3 ? currentPosition : -1);
        // The code is regenerated only when the gift differs from the last one sent in this combo;
        // since a combo reset sets currentPresentId to -1, each new combo gets a fresh code.
        if (currentPresentId != selectedGift.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
        }
        normalGiftParams.put("randomCode", presentRandomCode);
        currentPresentId = selectedGift.presentId;

        LiveCMD.sendLiveGift(normalGiftParams, new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onNext2(LiveUserMoneyModel object) {
                refreshUserPackage(object, selectedGift);
            }

            @Override
            public void onError2(Throwable e) {
                handlerGiftError(e, view);
            }
        });
    }

    /**
     * Sends a single gift through the Maopao reward endpoint, with the gift id under the key
     * giftId and the gift's own type as the present type.
     */
    private void sendMaopaoGift(View view, final LiveGiftModel selectedGift) {
        //连击
        if (currentPosition != 1) {
            startContinueClickTimer();
        }

        JSONObject maopaoGiftParams = new JSONObject();
        maopaoGiftParams.put("beUserId", receiveUserModel.getUserId());
        maopaoGiftParams.put("roomId", liveGiftListModel.roomId);
        maopaoGiftParams.put("giftId", selectedGift.presentId);
        maopaoGiftParams.put("presentCount", 1);
        maopaoGiftParams.put("presentType", selectedGift.type);
        if (currentPresentId != selectedGift.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
        }
        maopaoGiftParams.put("randomCode", presentRandomCode);
        currentPresentId = selectedGift.presentId;

        HttpClient.getApi(MaopaoApi.class)
                .getdoReward(maopaoGiftParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveUserMoneyModel>() {
                    @Override
                    public void onNext2(LiveUserMoneyModel object) {
                        refreshUserPackage(object, selectedGift);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        handlerGiftError(e, view);
                    }
                });
    }

    /**
     * Sends a single gift through the flash reward endpoint with roomType fixed to 1; no combo
     * countdown is started.
     */
    private void sendFlashGift(View view, final LiveGiftModel selectedGift) {
        JSONObject flashGiftParams = new JSONObject();
        flashGiftParams.put("beUserId", receiveUserModel.getUserId());
        flashGiftParams.put("roomId", liveGiftListModel.roomId);
        flashGiftParams.put("presentId", selectedGift.presentId);
        flashGiftParams.put("presentCount", 1);
        flashGiftParams.put("presentType", selectedGift.type);
        flashGiftParams.put("roomType", 1);
        if (currentPresentId != selectedGift.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
        }
        flashGiftParams.put("randomCode", presentRandomCode);
        currentPresentId = selectedGift.presentId;

        HttpClient.getApi(MaopaoApi.class)
                .getdoFlashReward(flashGiftParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FlashChatGiftModel>() {
                    @Override
                    public void onNext2(FlashChatGiftModel giftModel) {
                        // The reply carries the balance as bubbleMoney, so it is copied into a
                        // money model so refreshUserPackage can update the label the same way as
                        // the other paths.
                        LiveUserMoneyModel userMoneyModel = new LiveUserMoneyModel();
                        userMoneyModel.BubbleCoin = giftModel.bubbleMoney;
                        refreshUserPackage(userMoneyModel, selectedGift);
                        if (flashChatGiftCallBack != null) {
                            flashChatGiftCallBack.setFlashChatGiftData(giftModel);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        handlerGiftError(e, view);
                    }
                });
    }

    /**
     * Sends the drawing as a gift whose count is the number of drawn points, with the point model
     * serialized to JSON as coordinates.
     */
    private void sendPaintGift(final View view, final LiveGiftModel selectedGift) {
        // The tapped view stays disabled until the reply arrives, so the drawing cannot be sent
        // twice.
        view.setEnabled(false);

        // 涂鸦礼物
        JSONObject giftPaintParams = new JSONObject();
        giftPaintParams.put("beUserId", receiveUserModel.getUserId());
        giftPaintParams.put("roomId", liveGiftListModel.roomId);
        giftPaintParams.put("presentId", selectedGift.presentId);
        giftPaintParams.put("presentCount", gift_canvas_view.getPointModel().pointList.size());
        // Unlike the other send methods, currentPresentId is not updated here, so the random code
        // stays the same until another send method changes that id or a combo reset sets it back
        // to -1.
        giftPaintParams.put("presentType", currentPosition != 3 ? currentPosition : -1);
        if (currentPresentId != selectedGift.presentId) {
            presentRandomCode = EncryptUtil.md5(String.valueOf(System.currentTimeMillis()) + BaseConfig.getUserId());
        }
        giftPaintParams.put("randomCode", presentRandomCode);
        giftPaintParams.put("giftCoordinates", JSONObject.toJSONString(gift_canvas_view.getPointModel()));

        LiveCMD.sendPaintGift(giftPaintParams, new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onNext2(LiveUserMoneyModel object) {
                // On success the drawing is cleared, the balance refreshed, the view re-enabled
                // and the window closed.
                clearCanvasPoint();
                refreshUserPackage(object, selectedGift);
                view.setEnabled(true);
                dismiss();
            }

            @Override
            public void onError2(Throwable e) {
                handlerGiftError(e, view);
                view.setEnabled(true);
            }
        });
    }

    /**
     * Updates the balance and the owned-gift page after a send; gifts of type 2 close the window
     * first.
     */
    private void refreshUserPackage(LiveUserMoneyModel object, LiveGiftModel selectedGift) {
        if (selectedGift.type == 2) {
            dismiss();
        }

        if (object != null) {
            // Room type 0 reads bubbleAmount and shows it in wan format, while types 1 and 2 read
            // BubbleCoin and show it with thousands separators.
            if (roomType == 0) {
                liveGiftListModel.BubbleCoin = object.bubbleAmount;
                tv_gold_num.setText(FormatUtils.getWanPoint(liveGiftListModel.BubbleCoin));
            } else if (roomType == 1) {
                liveGiftListModel.BubbleCoin = object.BubbleCoin;
                tv_gold_num.setText(FormatUtils.addComma(String.valueOf(liveGiftListModel.BubbleCoin)));
            } else if (roomType == 2) {
                liveGiftListModel.BubbleCoin = object.BubbleCoin;
                tv_gold_num.setText(FormatUtils.addComma(String.valueOf(liveGiftListModel.BubbleCoin)));
            }

            if (object.list != null) {

                // 按 gsort 降序排列用户礼物
                Collections.sort(object.list, new Comparator<LiveGiftModel>() {
                    @Override
                    public int compare(LiveGiftModel o1, LiveGiftModel o2) {
                        return Integer.compare(o2.gsort, o1.gsort);
                    }
                });
                // Re-checks the gift just sent in the fresh list so the selection survives the
                // page refresh.
                for (LiveGiftModel userPackage : object.list) {
                    if (userPackage.presentId == selectedGift.presentId) {
                        userPackage.isChecked = true;
                    }
                }
                // Replaces the owned-gift list contents rather than the list object, then tells
                // the owned-gift adapter to redraw.
                liveGiftListModel.mineGiftList.clear();
                liveGiftListModel.mineGiftList.addAll(object.list);
                giftWindowListAdapter.getMineAdapter().notifyDataSetChanged(liveGiftListModel.mineGiftList);
            }
        }
    }

    /**
     * Expects an ApiException. The listed codes suppress the toast, every other code shows the
     * server message, and 14003 also opens a two-button dialog.
     */
    private void handlerGiftError(Throwable e, final View view) {
        ApiException apiException = ((ApiException) e);
        switch (apiException.getCode()) {
            case 14001:
            case 14004:
            case 14005:
            case 1001:
                break;
            default:
                UIUtils.toastMessage(e.getMessage());
                break;
        }
        if (apiException.getCode() == 14003) {
            OrderCancelDialog giftDialog = OrderCancelDialog.newInstance();
            giftDialog.setTitle(view.getContext().getString(R.string.live_comment_error_poor));
            giftDialog.setStrComfirm(view.getContext().getString(R.string.cancel));
            giftDialog.setStrCancel(view.getContext().getString(R.string.live_gift_recharge_go));
            giftDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialogFragment, int which) {
                    // Button index 0 opens recharge, and both buttons close the dialog.
                    if (which == 0) {
                        Navigation.startRecharge();
                    }
                    dialogFragment.dismiss();
                }
            });
            // Requires the view's context to be a ComBaseActivity to reach its fragment manager.
            giftDialog.show(((ComBaseActivity) view.getContext()).getSupportFragmentManager(), "CloseDialog");
        }
    }

    /**
     * Loads the current balance: room type 0 asks LiveCMD, and other types post an empty JSON body
     * to the radio money endpoint. Errors are ignored, so the label keeps its earlier value.
     */
    private void getUserCoin() {
        if (roomType == 0) {
            LiveCMD.getUserCoinLevel(new BaseObserver<LiveUserMoneyModel>() {

                @Override
                public void onNext2(LiveUserMoneyModel userCoinModel) {

                    if (liveGiftListModel != null && userCoinModel != null) {
                        liveGiftListModel.BubbleCoin = userCoinModel.BubbleCoin;
                        if (roomType == 0) {
                            tv_gold_num.setText(FormatUtils.getWanPoint(liveGiftListModel.BubbleCoin));
                        } else {
                            tv_gold_num.setText(FormatUtils.addComma(String.valueOf(liveGiftListModel.BubbleCoin)));
                        }
                    }
                }

                @Override
                public void onError2(Throwable e) {
                }
            });
        } else {
            HttpClient.getApi(RadioApi.class)
                    .flashChatMoney(new JSONObject())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<RadioMoneyModel>() {
                        @Override
                        public void onNext2(RadioMoneyModel object) {
                            if (object != null) {
                                liveGiftListModel.BubbleCoin = object.bubbleMoney;
                                tv_gold_num.setText(FormatUtils.addComma(String.valueOf(liveGiftListModel.BubbleCoin)));
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                        }
                    });
        }
    }

    /**
     * 开启连续点击
     */
    private void startContinueClickTimer() {
        // Closes the canvas and any running countdown before starting, so only one countdown and
        // one spinning animator exist at a time.
        switchCanvasView(false);

        stopContinueClickTimer();
        // 转动动画
        startContinueAnimator();
        // 连续赠送倒计时
        tv_gift_continue_button.setText(String.format(tv_gift_continue_button.getContext().getString(R.string.live_gift_send_continue), CLICK_CONTINUE_TIME));
        tv_gift_send.setVisibility(View.INVISIBLE);
        tv_gift_num.setVisibility(View.INVISIBLE);
        fl_gift_send.setVisibility(View.VISIBLE);
        // Emits every 300 ms for ten ticks, so the last tick arrives after about three seconds.
        subscribe = Observable.interval(300, TimeUnit.MILLISECONDS).
                take(CLICK_CONTINUE_TIME).
                map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // 处理数值，变为降序，从 9 倒计时到 0
                        return CLICK_CONTINUE_TIME - aLong - 1;
                    }
                }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        Log.i("sss", "accept: " + value);
                        tv_gift_continue_button.setText(String.format(tv_gift_send.getContext().getString(R.string.live_gift_send_continue), value));
                        // 停止连击
                        if (value == 0) {
                            resetContinueClickStatus();

                            if (liveGiftListModel.getMaopao(currentPosition).size() > currentGiftPosition
                                    && liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition) != null &&
                                    liveGiftListModel.getMaopao(currentPosition).get(currentGiftPosition).isHandPainted == 1) {
                                switchCanvasView(true);
                            }
                        }
                    }
                });
    }

    /**
     * 停止连续点击
     */
    private void stopContinueClickTimer() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Spins the combo background once every 800 ms with no end. It is only created when none
     * exists, and the reset clears it so the next combo makes a new one.
     */
    private void startContinueAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    iv_gift_continue_bg.setRotation((float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * 重置连续点击按钮
     */
    private void resetContinueClickStatus() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        tv_gift_send.setVisibility(View.VISIBLE);
        tv_gift_num.setVisibility(View.VISIBLE);
        fl_gift_send.setVisibility(View.INVISIBLE);
        currentPresentId = PRESTENT_DEFAULT;
    }

    /**
     * When the navigation bar is showing and the parent is shorter than the real screen, the
     * window is first shown lower by the bar height with its content padded by that height; the
     * plain call then runs in every case.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Log.i("sss", "showAtLocation: " + parent.getHeight());
        if (DisplayUtils.isNavigationBarShow(ActivityUtils.peek()) && parent.getHeight() != DisplayUtils.getScreenRealHeight(ActivityUtils.peek())) {
            super.showAtLocation(parent, gravity, x, y + DisplayUtils.getNavigationBarHeight(ActivityUtils.peek()));
            view.setPadding(0, DisplayUtils.getNavigationBarHeight(ActivityUtils.peek()), 0, 0);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Receives the flash reward reply after a successful room type 2 send; may be null, in which
     * case nothing is notified.
     */
    private FlashChatGiftCallBack flashChatGiftCallBack;

    public FlashChatGiftCallBack getFlashChatGiftCallBack() {
        return flashChatGiftCallBack;
    }

    public void setFlashChatGiftCallBack(FlashChatGiftCallBack flashChatGiftCallBack) {
        this.flashChatGiftCallBack = flashChatGiftCallBack;
    }

    public interface FlashChatGiftCallBack {
        void setFlashChatGiftData(FlashChatGiftModel giftModel);

    }


    /**
     * Maps type 2 and type 7 to their labels and every other type to the default label.
     */
    private String getStringForType(int type) {
        if (type == 2) {
            return "达人";
        }
        if (type == 7) {
            return "主持人";
        }
        return "普通用户";
    }

}
