/*
 * Drives a group chat screen on top of the JMessage IM client. It binds one group Conversation,
 * chosen by the groupId argument, to a ChattingListAdapter shown in a ChatView list. An emoticon
 * keyboard bar feeds text, emoji, sticker images and @-mentions into outgoing messages. Text and
 * location messages are created on mConv, sent directly and then added to the adapter; image,
 * video and forwarded messages are created on mConv and handed to the adapter by id through
 * handleSendMsg. Incoming, offline, retracted, deleted and receipt events are filtered by group id
 * and applied to the same adapter, and onViewCreated must run initData before initView because the
 * list needs the adapter that initData builds.
 */
package cn.welbenix.mapgo.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.view.activity.message.ChatMapActivity;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.DeleteCustomMessageEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.eventbus.ForBiddenEvent;
import cn.jpush.im.api.BasicCallback;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sj.emoji.EmojiBean;

import io.reactivex.functions.Action;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.fragment.BaseFragment;
import jiguang.chat.adapter.ChattingListAdapter;
import jiguang.chat.application.JGApplication;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.entity.LocationEvent;
import jiguang.chat.model.Constants;
import jiguang.chat.pickerimage.utils.SendImageHelper;
import jiguang.chat.pickerimage.utils.StorageType;
import jiguang.chat.pickerimage.utils.StorageUtil;
import jiguang.chat.pickerimage.utils.StringUtil;
import jiguang.chat.utils.IdHelper;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.SimpleCommonUtils;
import jiguang.chat.utils.ToastUtil;
import jiguang.chat.utils.event.ImageEvent;
import jiguang.chat.utils.imagepicker.bean.ImageItem;
import jiguang.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import jiguang.chat.utils.keyboard.widget.FuncLayout;
import jiguang.chat.view.ChatView;
import jiguang.chat.view.SimpleAppsGridView;
import jiguang.chat.view.TipItem;
import jiguang.chat.view.TipView;
import jiguang.chat.view.listview.DropDownListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM 群聊界面
 */
public class ChatGroupFragment extends BaseFragment implements FuncLayout.OnFuncKeyBoardListener, View.OnClickListener, PermissionChecker.PermissionCallbacks {

    /**
     * Intent extra keys read from a result-code 31 result in onActivityResult to look up the group
     * member being mentioned.
     */
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    private static final String DRAFT = "draft";
    /**
     * Message "what" codes for mUIHandler; of these, UIHandler.handleMessage only acts on
     * REFRESH_LAST_PAGE.
     */
    private static final int REFRESH_LAST_PAGE = 4131;
    /**
     * Argument key for the group id, read as a long in onAttach.
     */
    private static final String GROUP_ID = "groupId";
    private static final int REFRESH_CHAT_TITLE = 4132;
    private static final int REFRESH_GROUP_NAME = 4133;
    private static final int REFRESH_GROUP_NUM = 4134;
    private static final String GROUP_NAME = "groupName";
    /**
     * Extra key for the member count shown next to the title when a result-code 15 result arrives.
     */
    private static final String MEMBERS_COUNT = "membersCount";
    /**
     * Extra key for the int array of local message ids that arrives with result code 27; each id
     * is passed to handleSendMsg.
     */
    private static String MsgIDs = "msgIDs";
    public static final int REQUEST_CODE_SELECT = 100;

// 控件

    DropDownListView lvChat;        //消息列表

    private Dialog mDialog;

    /**
     * Public so the host can reach it; closeKeyboard and setFunctionOrInputShow both act on this
     * bar once onViewCreated has found it.
     */
    public XhsEmoticonsKeyBoard ekBar;
    InputMethodManager mImm;
    Window mWindow;
    public String mTitle;

    // 数据
    protected ChattingListAdapter mChatAdapter;
    /**
     * Set to true when a mention is inserted from a result (codes 31 and 32); afterTextChanged
     * clears it only when its temp text is non-empty.
     */
    private boolean mLongClick = false;

    /**
     * The one conversation this fragment reads and writes; initData fills it with the stored group
     * conversation or creates a new one, so after initData it is not null.
     */
    protected Conversation mConv;
    /**
     * Starts true, but initData sets it to false; the event handlers and result cases test it to
     * choose between single-chat and group handling.
     */
    private boolean mIsSingle = true;
    private GroupInfo mGroupInfo;

    int maxImgCount = 9;               // 允许选择图片最大数
    /**
     * Default group id, replaced in onAttach whenever arguments are present.
     */
    private long mGroupId = 10000002L;
    /**
     * Guards dismissSoftInput: the soft input is hidden, and the 200 ms pause taken, only while
     * this is true.
     */
    private boolean mShowSoftInput = false;
    protected ChatView mChatView;
    public List<UserInfo> mAtList;
    private String mTargetAppKey;
    /**
     * Holds the users afterTextChanged has pruned from mAtList; the send handler clears it
     * together with mAtList.
     */
    public List<UserInfo> forDel = new ArrayList<>();
    private boolean isAtBlack = false;

    /**
     * Unread count used by the jump-to-@ arithmetic in onClick, together with mAtMsgId.
     */
    private int mUnreadMsgCnt;
    private File mp3;
    public static final String JPG = ".jpg";

    /**
     * Holds the fragment only through a weak reference, so a page-load message delayed by one
     * second does not keep a destroyed fragment reachable.
     */
    private final UIHandler mUIHandler = new UIHandler(ChatGroupFragment.this);

    /**
     * Function view handed in through setFunctionOrInputShow; it is kept so initView can apply it
     * when it arrived before the keyboard bar existed.
     */
    private View functionView;
    /**
     * Camera target file returned by ImageHelper.takePhotoForFragment; onActivityResult uses it to
     * build the photo URI and the path to compress.
     */
    private File outputFile;
    private String phone;
    /**
     * First the name the camera file is created with; after capture it is overwritten with the
     * file's absolute path and also serves as the fallback to send when compression fails.
     */
    private String photoPath;
    private String photoPathCompressed;
    private ArrayList<ImageItem> selImageList;


    /*************点击@后赋值*************/
    //区分@所有人
    public boolean mAtAll = false;
    /**
     * Id of the message the @-me jump is measured from in onClick.
     */
    private int mAtMsgId;
    private int mAtAllMsgId;
    //标记userId
    public String userId;

    /**
     * Compared with the sender's user name in the single-chat branches of the message handlers.
     */
    public String mTargetId;

    /**
     * Current user, fetched in initData; case 15 of onActivityResult uses it to check whether this
     * user is still in the group.
     */
    private UserInfo mMyInfo;

    /**
     * Host activity, captured in onViewCreated; it supplies system services, toasts and
     * runOnUiThread for the event handlers.
     */
    private Activity mContext;

    /**
     * No arguments are set here, so the caller must call setArguments with a groupId long before
     * attach, or mGroupId keeps its default.
     */
    public static ChatGroupFragment newInstance() {
        return new ChatGroupFragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // Bundle.getLong returns 0 when the key is absent, so arguments without a groupId set the
        // group id to 0 rather than keeping the default.
        if (getArguments() != null) {
            mGroupId = getArguments().getLong(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chat_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a second register call, which EventBus rejects with an
        // exception, when the view is recreated for the same fragment instance; registration is
        // undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The activity is taken here, so every handler that uses mContext assumes the view has
        // been created.
        mContext = getActivity();
        lvChat = (DropDownListView) view.findViewById(R.id.lv_chat);
        ekBar = (XhsEmoticonsKeyBoard) view.findViewById(R.id.ek_bar);
        mChatView = (ChatView) view.findViewById(R.id.chat_view);
        mChatView.initModule(mDensity, mDensityDpi);
        mWindow = mContext.getWindow();
        mImm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters: initData creates mChatAdapter, and initView's initListView hands that
        // adapter to lvChat, so swapping the two calls would set a null adapter.
        initData();
        initView();
        // Only wires up the send button; nothing is sent at this point.
        sendMessage();
    }

    private void sendMessage() {
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // With no conversation the click is only reported to the analytics helper; every
                // exit path below also calls trackViewOnClick, so each click is counted once.
                if (mConv == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Message msg;
                String text = ekBar.getEtChat().getText().toString();
                // Runs before the emptiness checks, so even a click with an empty box scrolls the
                // list to the bottom.
                scrollToBottom();
                if (text.equals("")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Catches whitespace-only input that the exact-empty check above lets through;
                // e.g. "  " is non-empty but trims to "".
                if (TextUtils.isEmpty(text.toString().trim())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final TextContent content = new TextContent(text);
                // @all wins over individual mentions, and the flag is reset here so the next
                // message is not sent to all members again.
                if (mAtAll) {
                    msg = mConv.createSendMessageAtAllMember(content, null);
                    mAtAll = false;
                } else if (mAtList != null) {
                    //设置需要@的用户列表，和消息的附加字段
                    msg = mConv.createSendMessage(content, mAtList, null);
                } else {
                    msg = mConv.createSendMessage(content);
                }
                //发送消息
                JMessageClient.sendMessage(msg, true);
                // The row is added right after the send call returns, so the message appears in
                // the list while sending is still in progress.
                mChatAdapter.addMsgFromReceiptToList(msg);
                ekBar.getEtChat().setText("");
                // Clearing both lists after the send makes mentions apply to a single message
                // only.
                if (mAtList != null) {
                    mAtList.clear();
                }
                if (forDel != null) {
                    forDel.clear();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts a custom message with customMsgType 3 and the given prompt text into the group, then
     * shows it; it does nothing if no conversation has been set up yet.
     */
    public void sendSystemMessage(String str) {
        if (mConv != null) {
            CustomContent customContent = new CustomContent();
            customContent.setNumberValue("customMsgType", 3);
            customContent.setStringValue("promptText", str);
            Message msg1 = mConv.createSendMessage(customContent);
            JMessageClient.sendMessage(msg1, true);
            mChatAdapter.addMsgFromReceiptToList(msg1);
        }
    }

    /**
     * Opens the map for a location event; note the longitude is passed before the latitude, as
     * Navigation.startTalentLocal is called here.
     */
    public void onEventMainThread(LocationEvent event) {
        double latitude = event.getLatitude();
        Navigation.startTalentLocal(event.getLongitude(), latitude, event.getPoi(), event.getLocDesc(), true, true);
    }

    /**
     * Routes keyboard panel actions by flag: 1 opens the gallery (request 111), 2 starts the
     * camera and 3 opens ChatMapActivity. Each action first checks its permissions; if any are
     * missing it requests them with a rationale (101 for camera and storage, 2 for location), and
     * since onPermissionsGranted is empty the action is not restarted when permission is granted.
     */
    public void onEventMainThread(ImageEvent event) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        switch (event.getFlag()) {
            case 1:
                if (PermissionChecker.hasPermissions(mContext, perms)) {
                    ImageHelper.selectPictureForFragment(this, 111);
                } else {
                    PermissionChecker.requestPermissions(this, this.getString(R.string.rational_camera),
                            101, perms);
                }
                break;
            case 2:
                if (PermissionChecker.hasPermissions(mContext, perms)) {
                    // One timestamp names both the raw and compressed photo, so the pair match;
                    // e.g. 12345 gives 12345.jpg and 12345_compress.jpg.
                    long time = System.currentTimeMillis();
                    photoPath = time + JPG;
                    photoPathCompressed = time + "_compress.jpg";
                    // The returned file is kept so the request-110 branch of onActivityResult can
                    // find the photo once the camera returns.
                    outputFile = ImageHelper.takePhotoForFragment(this, photoPath);
                } else {
                    PermissionChecker.requestPermissions(this, this.getString(R.string.rational_camera),
                            101, perms);
                }
                break;
            case 3:
                String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (PermissionChecker.hasPermissions(mContext, location)) {
                    Intent intent = new Intent(mContext, ChatMapActivity.class);
                    startActivity(intent);
                } else {
                    PermissionChecker.requestPermissions(this, this.getString(R.string.rational_location),
                            2, location);
                }
                break;
        }
    }

    /**
     * Sends a picked location as a location message that asks for read receipts. The extras map
     * repeats the poi under both "poi" and "address" and carries the coordinates as strings. Once
     * sent, the message is added to the list and the view scrolls to the bottom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServerAreaEvent event) {
        double latitude = event.getModel().getLatitude();
        double longitude = event.getModel().getLongitude();
        String poi = event.getModel().getPoi();
        int mapLevel = event.getModel().getMapLevel();
        String path = event.getModel().getThumbPath();
        final LocationContent locationContent = new LocationContent(latitude, longitude, mapLevel, poi);
        Map<String, String> map = new HashMap<String, String>();
        map.put("path", path);
        map.put("poi", poi);
        map.put("address", poi);
        // Concatenating with "" gives Java's decimal string form, e.g. 31.25 becomes "31.25".
        map.put("lat", latitude + "");
        map.put("lng", longitude + "");
        locationContent.setExtras(map);
        // Relies on mConv from initData; the event must not arrive before the view is created.
        final Message msg = mConv.createSendMessage(locationContent);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg, options, true);
        mChatAdapter.addMsgFromReceiptToList(msg);
        mChatView.setToBottom();
    }

    /**
     * Decodes the file into a Bitmap and builds image content asynchronously. Only status 0
     * creates a message, which goes to handleSendMsg by id; any other status is dropped silently.
     * BitmapFactory.decodeFile returns null for a missing or undecodable file.
     */
    private void sendImageMessage(final String str) {
        ImageContent.createImageContentAsync(BitmapFactory.decodeFile(str), new ImageContent.CreateImageContentCallback() {
            @Override
            public void gotResult(int i, String s, ImageContent imageContent) {
                if (i == 0) {
                    Message msg = mConv.createSendMessage(imageContent);
                    handleSendMsg(msg.getId());
                }
            }
        });
    }

    /**
     * Looks up the stored group conversation and creates one if none exists; mGroupInfo is only
     * set when a stored one is found. The adapter is built with longClickListener, which as a
     * field initializer already exists at construction. onResume can call this again, which
     * rebuilds the adapter and rebinds it to the ChatView.
     */
    private void initData() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        mTargetAppKey = JCoreInterface.getAppKey();
        mMyInfo = JMessageClient.getMyInfo();
        mIsSingle = false;
        mConv = JMessageClient.getGroupConversation(mGroupId);
        if (mConv != null) {
            mGroupInfo = (GroupInfo) mConv.getTargetInfo();
        } else {
            mConv = Conversation.createGroupConversation(mGroupId);
        }
        mChatAdapter = new ChattingListAdapter(mContext, mConv, longClickListener);
        mChatView.setChatListAdapter(mChatAdapter);
        mChatView.getListView().setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                // Waits 1000 ms before UIHandler loads the previous page, so the drop-down
                // animation shows before the list jumps.
                mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);

            }
        });

        mChatView.setToBottom();
        mChatView.setConversation(mConv);
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches the fragment while it is torn down; mChatAdapter
        // is null if the view was never created, hence the check before stopping voice playback.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mChatAdapter != null)
            mChatAdapter.setCloseVoice();
    }


    /**
     * Sets up the keyboard bar and list, reapplies any stored function view and watches the input
     * text to keep mentions in step with what is typed.
     */
    private void initView() {
        initEmoticonsKeyBoardBar();
        initListView();
        // Covers the case where setFunctionOrInputShow ran before ekBar was found, when it could
        // only store the view.
        if (functionView != null) {
            setFunctionOrInputShow(functionView);
        }
        ekBar.getEtChat().addTextChangedListener(new TextWatcher() {
            private CharSequence temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int i, int count, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() > 0) {
                    mLongClick = false;
                }

                //如果输入框里的用户名被修改，@不再生效，
                if (mAtList != null && mAtList.size() > 0) {
                    for (UserInfo user : mAtList) {
                        String str = user.getDisplayName();
                        if (!s.toString().contains("@" + str + " ")) {
                            forDel.add(user);
                        }
                    }
                    mAtList.removeAll(forDel);
                }

                // The @all flag survives only while the exact text "@所有成员 " with its trailing
                // space is in the box.
                if (!s.toString().contains("@所有成员 ")) {
                    mAtAll = false;
                }

            }
        });
    }

    /**
     * Gives the bar its emoticon adapter, the apps grid panel and listeners for input resizing and
     * the voice/text toggle.
     */
    private void initEmoticonsKeyBoardBar() {
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(mContext, emoticonClickListener));

        ekBar.addOnFuncKeyBoardListener(this);
        SimpleAppsGridView gridView = new SimpleAppsGridView(mContext);
        ekBar.addFuncView(gridView);

        // When the input grows to more lines the list area shrinks, so the list scrolls to keep
        // the newest messages in view.
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Switches the bar to voice mode and gives the voice button this conversation,
                // adapter and chat view.
                if (v.getId() == R.id.btn_voice_or_text) {
                    ekBar.setVideoText();
                    ekBar.getBtnVoice().initConv(mConv, mChatAdapter, mChatView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Stores the view first so initView can apply it later; when ekBar already exists, it is
     * applied now and its toggle switches between the function panel and text input.
     */
    public void setFunctionOrInputShow(View view) {
        functionView = view;
        if (functionView != null && ekBar != null) {
            ekBar.setFunctionOrInputShow(functionView);
            ekBar.setFunctionShow();
            ekBar.getFunctionOrInput().setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    ekBar.switchFunInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Collapses the keyboard bar and any open panel through ekBar.reset.
     */
    public void closeKeyboard() {
        ekBar.reset();
    }

    /**
     * Handles the return button and the @-me button. The jump offset depends on how many messages
     * are unread: with fewer than 18 unread, the target is mAtMsgId + 18 minus the latest message
     * id; otherwise the unread count replaces 18.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.jmui_return_btn) {
            returnBtn();

        } else if (i == R.id.jmui_at_me_btn) {
            if (mUnreadMsgCnt < 18) {
                // E.g. mAtMsgId 40 and latest id 50 give 40 + 18 - 50 = 8; with 20 unread the
                // other branch gives 40 + 20 - 50 = 10.
                int count = (mAtMsgId + 18) - mConv.getLatestMessage().getId();
                mChatView.setToPosition(count);
            } else {
                mChatView.setToPosition(mAtMsgId + mUnreadMsgCnt - mConv.getLatestMessage().getId());
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Order of steps: reset the unread count, hide the soft input, leave the conversation, then
     * post a draft Event with the conversation and whatever text is left in the box, which may be
     * empty.
     */
    private void returnBtn() {
        if (mConv == null)
            return;
        mConv.resetUnreadCount();
        dismissSoftInput();

        JMessageClient.exitConversation();
        EventBus.getDefault().post(new Event.Builder()
                .setType(EventType.draft)
                .setConversation(mConv)
                .setDraft(ekBar.getEtChat().getText().toString())
                .build());
    }


    /**
     * Hides the soft input only while mShowSoftInput is set, then blocks the calling thread for
     * 200 ms; when returnBtn runs on the main thread, the UI pauses for that time.
     */
    public void dismissSoftInput() {
        if (mShowSoftInput) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(ekBar.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs delayed list work on the thread whose looper it was created on; the weak reference
     * makes queued messages a no-op once the fragment has been collected.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<ChatGroupFragment> mActivity;

        public UIHandler(ChatGroupFragment activity) {
            mActivity = new WeakReference<ChatGroupFragment>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatGroupFragment activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH_LAST_PAGE:
                        // Loads the older page into the adapter, then ends the drop-down animation
                        // before repositioning.
                        activity.mChatAdapter.dropDownToRefresh();
                        activity.mChatView.getListView().onDropDownComplete();
                        // With an older page, the list selects the row at the adapter's offset
                        // (below the header on API 21 and up) and the adapter's start position is
                        // refreshed; without one, the list goes to row 0. In both cases the list's
                        // offset is then synced to the adapter's.
                        if (activity.mChatAdapter.isHasLastPage()) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                activity.mChatView.getListView().setSelectionFromTop(activity.mChatAdapter.getOffset(), activity.mChatView.getListView().getHeaderHeight());
                            } else {
                                activity.mChatView.getListView().setSelection(activity.mChatAdapter.getOffset());
                            }

                            activity.mChatAdapter.refreshStartPosition();
                        } else {
                            activity.mChatView.getListView().setSelection(0);
                        }
                        activity.mChatView.getListView().setOffset(activity.mChatAdapter.getOffset());
                        break;

                }
            }

        }
    }

    /**
     * Binds the adapter from initData to the list. Touching the list resets the keyboard bar;
     * returning false leaves the touch to the list, so scrolling and drop-down still work.
     */
    private void initListView() {
        lvChat.setAdapter(mChatAdapter);
        lvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ekBar.reset();
                return false;
            }
        });
    }


    /**
     * requestLayout, followed by a posted selection, makes setSelection run after the pending
     * layout that includes new rows, rather than against the old row count.
     */
    public void scrollToBottom() {
        lvChat.requestLayout();
        lvChat.post(new Runnable() {
            @Override
            public void run() {
                lvChat.setSelection(lvChat.getBottom());
            }
        });
    }

    @Override
    public void OnFuncClose() {

    }

    /**
     * When a function panel pops up and shrinks the list, the list scrolls so the latest messages
     * stay visible.
     */
    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the conversation when the screen is paused and collapses any open keyboard panel.
        JMessageClient.exitConversation();
        ekBar.reset();
    }

    /**
     * Drops from the adapter every message listed in JGApplication.ids (the list is not cleared
     * here) and then refreshes. If the SharePreferenceManager open flag is set, initData rebuilds
     * the conversation and adapter and the flag is reset, so this happens once per set. All of
     * this runs before super.onResume.
     */
    @Override
    public void onResume() {
        if (JGApplication.ids != null && JGApplication.ids.size() > 0) {
            for (Message ms : JGApplication.ids) {
                mChatAdapter.removeMessage(ms);
            }

        }
        mChatAdapter.notifyDataSetChanged();
        if (SharePreferenceManager.getIsOpen()) {
            initData();
            SharePreferenceManager.setIsOpen(false);
        }

        super.onResume();
    }


    /**
     * Builds a popup menu for a long-pressed message in four variants: text received (copy,
     * delete), text sent (copy, retract, delete), other received (delete) and other sent (retract,
     * delete). The id in onItemClick is the item's position in add order, so id 1 means retract in
     * the three-item menu but delete in the two-item one.
     */
    private ChattingListAdapter.ContentLongClickListener longClickListener = new ChattingListAdapter.ContentLongClickListener() {

        @Override
        public void onContentLongClick(int position, View view) {
            final Message msg = mChatAdapter.getMessage(position);
            if (msg == null) {
                return;
            }
            // A text message carrying a "businessCard" string extra is treated like non-text
            // content and gets no copy item.
            if (msg.getContentType() == ContentType.text && ((TextContent) msg.getContent()).getStringExtra("businessCard") == null) {
                if (msg.getDirect() == MessageDirect.receive) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float y = location[1];
                    float x = location[0];
                    // Anchors the popup at the horizontal center of the pressed view, 78 dp above
                    // its top on screen; e.g. a view at x 100 with width 200 gives an x of 200.
                    TipView.Builder builder = new TipView.Builder(
                            mContext,
                            mChatView,
                            (int) x + view.getWidth() / 2,
                            (int) y - UIUtils.dip2px(78));
                    builder.addItem(new TipItem("复制"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    if (id == 0) {
                                        if (msg.getContentType() == ContentType.text) {
                                            String text = ((TextContent) msg.getContent()).getText();
                                            // On API levels above 11 the text is placed on the
                                            // system clipboard as plain-text ClipData before the
                                            // toast.
                                            if (Build.VERSION.SDK_INT > 11) {
                                                ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Simple text", text);
                                                c.setPrimaryClip(clip);
                                            } else {
                                                android.text.ClipboardManager c = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                if (c.hasText()) {
                                                    c.getText();
                                                }
                                            }
                                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "只支持复制文字", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // Deletes the message from local conversation storage and
                                        // then removes its row, so the two stay in step.
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            }).create();
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float y = location[1];
                    float x = location[0];
                    TipView.Builder builder = new TipView.Builder(
                            mContext,
                            mChatView,
                            (int) x + view.getWidth() / 2,
                            (int) y - UIUtils.dip2px(78));
                    builder.addItem(new TipItem("复制"))
                            .addItem(new TipItem("撤回"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    if (id == 0) {
                                        if (msg.getContentType() == ContentType.text) {
                                            String text = ((TextContent) msg.getContent()).getText();
                                            if (Build.VERSION.SDK_INT > 11) {
                                                ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("Simple text", text);
                                                c.setPrimaryClip(clip);
                                            } else {
                                                android.text.ClipboardManager c = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                if (c.hasText()) {
                                                    c.getText();
                                                }
                                            }
                                            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, "只支持复制文字", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (id == 1) {
                                        // Asks the server to retract the message. A response of
                                        // 855001 shows a toast and 0 removes the row through
                                        // delMsgRetract; any other code is ignored.
                                        mConv.retractMessage(msg, new BasicCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseMessage) {
                                                if (responseCode == 855001) {
                                                    Toast.makeText(mContext, "发送时间过长，不能撤回", Toast.LENGTH_SHORT).show();
                                                } else if (responseCode == 0) {
                                                    mChatAdapter.delMsgRetract(msg);
                                                }
                                            }
                                        });
                                    } else {
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            }).create();
                }

            } else {
                if (msg.getDirect() == MessageDirect.receive) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float y = location[1];
                    float x = location[0];
                    TipView.Builder builder = new TipView.Builder(
                            mContext,
                            mChatView,
                            (int) x + view.getWidth() / 2,
                            (int) y - UIUtils.dip2px(78));
                    builder.addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    if (id == 0) {
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            }).create();
                } else {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float y = location[1];
                    float x = location[0];
                    TipView.Builder builder = new TipView.Builder(
                            mContext,
                            mChatView,
                            (int) x + view.getWidth() / 2,
                            (int) y - UIUtils.dip2px(78));
                    builder.addItem(new TipItem("撤回"))
                            .addItem(new TipItem("删除"))
                            .setOnItemClickListener(new TipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int id) {
                                    if (id == 0) {
                                        // Same retract flow as in the text menu, here for non-text
                                        // messages sent by the user.
                                        mConv.retractMessage(msg, new BasicCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseMessage) {
                                                if (responseCode == 855001) {
                                                    Toast.makeText(mContext, "发送时间过长，不能撤回", Toast.LENGTH_SHORT).show();
                                                } else if (responseCode == 0) {
                                                    mChatAdapter.delMsgRetract(msg);
                                                }
                                            }
                                        });
                                    } else {
                                        mConv.deleteMessage(msg.getId());
                                        mChatAdapter.removeMessage(msg);
                                    }
                                }

                                @Override
                                public void dismiss() {

                                }
                            }).create();
                }
            }


        }
    };


    /**
     * Applies a new-message event on the UI thread. A message whose id equals the adapter's last
     * message only triggers a refresh, which avoids a duplicate row; any other message is
     * appended. Only messages for this group's id are used, since the single-chat branch also
     * requires mIsSingle, which initData sets to false.
     */
    public void onEvent(final MessageEvent event) {
        final Message message = event.getMessage();
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo fromUser = (UserInfo) message.getTargetInfo();
                    String username = fromUser.getUserName();
                    String appKey = fromUser.getAppKey();
                    if (mIsSingle && username.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        Message m = mChatAdapter.getLastMsg();
                        if (m != null && message.getId() == m.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                } else {
                    // The cast assumes every non-single message targets a group; the ids are then
                    // compared so messages from other groups are ignored.
                    GroupInfo group = (GroupInfo) message.getTargetInfo();
                    if (group.getGroupID() == mGroupId) {
                        Message m = mChatAdapter.getLastMsg();
                        if (m != null && message.getId() == m.getId()) {
                            mChatAdapter.notifyDataSetChanged();
                        } else {
                            mChatAdapter.addMsgToList(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes or replaces the retracted message's row through the adapter.
     */
    public void onEventMainThread(MessageRetractEvent event) {
        Message retractedMessage = event.getRetractedMessage();
        mChatAdapter.delMsgRetract(retractedMessage);
    }

    /**
     * Shows a toast that the account was signed in elsewhere, then navigates through IntentRoute
     * with type 1 and extra "0".
     */
    public void onEvent(ForBiddenEvent event) {
        UIUtils.toastMessage("您的账户在别处登录");
        IntentRoute.getIntentRoute().withType(1).withExtra(String.valueOf(0)).navigation();
    }

    /**
     * Appends a batch of offline messages for this group on the UI thread; empty or null lists are
     * skipped, and the list is told to stay at the bottom before the rows are added.
     */
    public void onEvent(final OfflineMessageEvent event) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Conversation conv = event.getConversation();
                if (conv.getType().equals(ConversationType.single)) {
                    UserInfo userInfo = (UserInfo) conv.getTargetInfo();
                    String target = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (mIsSingle && target.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        List<Message> newMessageList = event.getOfflineMessageList();
                        if (newMessageList != null && newMessageList.size() > 0) {
                            mChatView.setToBottom();
                            mChatAdapter.addMsgListToList(newMessageList);
                        }
                    }
                } else {
                    GroupInfo groupInfo = (GroupInfo) conv.getTargetInfo();
                    if (groupInfo.getGroupID() == mGroupId) {
                        List<Message> newMessageList = event.getOfflineMessageList();
                        if (newMessageList != null && newMessageList.size() > 0) {
                            mChatView.setToBottom();
                            mChatAdapter.addMsgListToList(newMessageList);
                        }
                    }
                }
            }
        });

    }

    /**
     * Runs on the UI thread because the adapter is touched; the message is deleted from the
     * conversation before its row is removed.
     */
    public void onEvent(DeleteCustomMessageEvent event) {
        final Message msg = event.getMsg();
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConv.deleteMessage(msg.getId());
                mChatAdapter.removeMessage(msg);
            }
        });
    }

    /**
     * For each receipt entry, the adapter's unread-receipt count for the message with that server
     * id is updated.
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> metas = event.getMessageReceiptMetas();
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : metas) {
            long serverMsgId = meta.getServerMsgId();
            int unReceiptCnt = meta.getUnReceiptCnt();
            this.mChatAdapter.setUpdateReceiptCount(serverMsgId, unReceiptCnt);
        }
    }


    /**
     * Builds a temp-storage path for a .jpg named by a fresh random id from StringUtil.get32UUID.
     */
    private String tempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    /**
     * Two switches run in sequence: the first, on requestCode, handles the camera (110) and the
     * gallery (111); the second, on resultCode, handles results whose other screens return a
     * custom code. A cancelled camera result, or one without an outputFile, returns from the first
     * switch and skips the second.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                // Below API 24 a plain file URI is used; from 24 on, a FileProvider URI with
                // authority packageName + ".FileProvider". With no outputFile the URI stays null.
                Uri photoURI = outputFile == null ? null : (Build.VERSION.SDK_INT < 24 ? Uri.fromFile(outputFile) : FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", outputFile));
                if (outputFile != null && photoURI != null) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                        return;
                    }
                    photoPath = outputFile.getAbsolutePath();
                    LocalMedia media = new LocalMedia();
                    media.setPath(photoPath);
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(media);
                    // Compresses the photo asynchronously, with Luban's ignoreBy threshold at 50.
                    // On success the first compressed path is sent; on error the uncompressed
                    // photoPath is sent instead, so the message goes out after this method has
                    // returned.
                    Luban.with(mContext).loadLocalMedia(list).ignoreBy(50).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<LocalMedia> list) {
                            if (list != null && list.size() > 0) {
                                sendImageMessage(list.get(0).getCompressPath());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            sendImageMessage(photoPath);
                        }
                    }).launch();
                    break;
                }
                // Reached only when outputFile is null; the resultCode switch is skipped.
                return;

            case 111:
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and only through its compressed path;
                    // if that path is empty, nothing is sent.
                    LocalMedia localMedia = (null != selectList && selectList.size() > 0) ? selectList.get(0) : null;
                    String imagePath = localMedia != null ? localMedia.getCompressPath() : null;
                    if (!StringUtils.isEmpty(imagePath)) {
                        sendImageMessage(imagePath);
                    }
                }
                break;
            default:
                break;

        }

        // Each case below reads extras from data, and cases 31, 27, 32, 15 and 25 do so without a
        // null check on data.
        switch (resultCode) {
            case 99:
                if (data != null) {
                    // Result 99 carries a photo file path in "take_photo"; it is decoded and sent
                    // the same way as sendImageMessage.
                    String texturePath = data.getStringExtra("take_photo");
                    ImageContent.createImageContentAsync(BitmapFactory.decodeFile(texturePath), new ImageContent.CreateImageContentCallback() {
                        @Override
                        public void gotResult(int status, String desc, ImageContent imageContent) {
                            if (status == 0) {
                                Message msg = mConv.createSendMessage(imageContent);
                                handleSendMsg(msg.getId());
                            }
                        }
                    });
                }
                break;
            case 88:
                if (data != null) {
                    // Result 88 carries a video path that is sent as file content tagged with a
                    // "video" = "mp4" string extra; if building the content throws, the error is
                    // printed and nothing is sent.
                    String videoPath = data.getStringExtra("video");//这里是视频文件
                    try {
                        FileContent fileContent = new FileContent(new File(videoPath));
                        fileContent.setStringExtra("video", "mp4");
                        Message msg = mConv.createSendMessage(fileContent);
                        handleSendMsg(msg.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 31:
                // Result 31 adds a picked member to the mention list, appends the mention text
                // through appendMention and moves the cursor to the end; in single-chat mode it is
                // ignored.
                if (!mIsSingle) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    String targetId = data.getStringExtra(TARGET_ID);
                    String appKey = data.getStringExtra(TARGET_APP_KEY);
                    UserInfo userInfo = groupInfo.getGroupMemberInfo(targetId, appKey);
                    if (null == mAtList) {
                        mAtList = new ArrayList<UserInfo>();
                    }
                    mAtList.add(userInfo);
                    mLongClick = true;
                    ekBar.getEtChat().appendMention(data.getStringExtra("name"));
                    ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                }
                break;
            case 27:
                int[] msgIDs = data.getIntArrayExtra(MsgIDs);
                for (int msgId : msgIDs)
                    handleSendMsg(msgId);
                break;
            case 110:
                // Handles resultCode 110 in the same way as the request-code branch: a cancel
                // deletes the file; otherwise the photo is compressed and the compressed or
                // original file is sent.
                Uri photoURI1 = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(outputFile) : FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".FileProvider", outputFile);
                if (outputFile != null && photoURI1 != null) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                    } else {
                        photoPath = outputFile.getAbsolutePath();
                        LocalMedia media = new LocalMedia();
                        media.setPath(photoPath);
                        List<LocalMedia> list = new ArrayList<>();
                        list.add(media);
                        Luban.with(mContext).loadLocalMedia(list).ignoreBy(50).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(List<LocalMedia> list) {
                                if (list != null && list.size() > 0) {
                                    sendImageMessage(list.get(0).getCompressPath());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                sendImageMessage(photoPath);
                            }
                        }).launch();
                    }
                }
                break;
            case 111:
                if (data != null) {

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = (null != selectList && selectList.size() > 0) ? selectList.get(0) : null;
                    String imagePath = localMedia != null ? localMedia.getCompressPath() : null;
                    if (!StringUtils.isEmpty(imagePath)) {
                        sendImageMessage(imagePath);
                    }
                }
                break;
            case 32:
                // Result 32 sets the @all flag. If the box ends with "@", e.g. "hi @", the append
                // yields "hi @所有成员 ", the exact text afterTextChanged looks for to keep mAtAll
                // set.
                mAtAll = data.getBooleanExtra("atall", false);
                mLongClick = true;
                if (mAtAll) {
                    ekBar.getEtChat().setText(ekBar.getEtChat().getText().toString() + "所有成员 ");
                    ekBar.getEtChat().setSelection(ekBar.getEtChat().getText().length());
                }
                break;

            case 15:
                // Result 15 updates the title. If the current user is still a member, the title
                // shows the member count; otherwise the count is hidden. An empty title falls back
                // to the "group" string resource, and a true "deleteMsg" extra clears the whole
                // message list.
                String convTitle = data.getStringExtra("conv_title");

                if (!mIsSingle) {
                    GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
                    if (groupInfo.getGroupMemberInfo(mMyInfo.getUserName(), mMyInfo.getAppKey()) != null) {
                        if (TextUtils.isEmpty(convTitle)) {
                            mChatView.setChatTitle(IdHelper.getString(mContext, "group"), data.getIntExtra(MEMBERS_COUNT, 0));
                        } else {
                            mChatView.setChatTitle(convTitle, data.getIntExtra(MEMBERS_COUNT, 0));
                        }
                    } else {
                        if (TextUtils.isEmpty(convTitle)) {
                            mChatView.setChatTitle(IdHelper.getString(mContext, "group"));
                        } else {
                            mChatView.setChatTitle(convTitle);
                        }

                        mChatView.dismissGroupNum();
                    }
                } else {
                    mChatView.setChatTitle(convTitle);
                }
                if (data.getBooleanExtra("deleteMsg", false)) {
                    mChatAdapter.clearMsgList();
                }

                break;
            case 25:
                // Result 25 sends a map-picked location with a read receipt and its "path" extra.
                // If a "customMsg" id other than -1 is present, that stored message is also added
                // to the list.
                double lantitude = data.getDoubleExtra("latitude", 0.0);
                double longtitude = data.getDoubleExtra("longitude", 0.0);
                int scale = data.getIntExtra("mapview", 0);
                String address = data.getStringExtra("street");
                String path1 = data.getStringExtra("path");
                final LocationContent locationContent = new LocationContent(lantitude, longtitude, scale, address);
                locationContent.setStringExtra("path", path1);
                final Message msgd = mConv.createSendMessage(locationContent);
                MessageSendingOptions options = new MessageSendingOptions();
                options.setNeedReadReceipt(true);
                JMessageClient.sendMessage(msgd, options, true);
                mChatAdapter.addMsgFromReceiptToList(msgd);
                int id = data.getIntExtra("customMsg", -1);
                if (-1 != id) {
                    Message message = mConv.getMessage(id);
                    mChatAdapter.addMsgToList(message);
                }
                mChatView.setToBottom();
                break;

        }

    }

    /**
     * Only results flagged "from_local" are passed on to sendImageAfterSelfImagePicker; a null
     * intent or a false flag does nothing.
     */
    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }

        boolean local = data.getBooleanExtra("from_local", false);
        if (local) {
            sendImageAfterSelfImagePicker(data);
        }
    }

    /**
     * SendImageHelper reads the picked files and calls back once per image; each file becomes
     * image content, and on status 0 a message is created and handed to handleSendMsg.
     */
    private void sendImageAfterSelfImagePicker(Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(mContext, data, new SendImageHelper.Callback() {
            @Override
            public void sendImage(File file, boolean isOrig) {
                ImageContent.createImageContentAsync(file, new ImageContent.CreateImageContentCallback() {
                    @Override
                    public void gotResult(int status, String desc, ImageContent imageContent) {
                        if (status == 0) {
                            Message msg = mConv.createSendMessage(imageContent);
                            handleSendMsg(msg.getId());
                        }

                    }
                });
            }
        });
    }

    /**
     * The delete key removes text through SimpleCommonUtils.delClick. A big-image click sends the
     * emoticon's icon as an image message, and any other click inserts the emoji or emoticon text
     * at the cursor. A null object or empty content does nothing.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {

                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        OnSendImage(((EmoticonEntity) o).getIconUri());
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the cursor rather than appending; e.g. "ab|c" with "[smile]"
                    // becomes "ab[smile]c".
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };


    private void OnSendImage(String imagePath) {
        imagePath = imagePath.substring(7);
        File file = new File(imagePath);
        ImageContent.createImageContentAsync(file, new ImageContent.CreateImageContentCallback() {
            @Override
            public void gotResult(int status, String desc, ImageContent imageContent) {
                if (status == 0) {
                    imageContent.setStringExtra("jiguang", "xiong");
                    Message msg = mConv.createSendMessage(imageContent);
                    handleSendMsg(msg.getId());
                } else {
                    ToastUtil.shortToast(mContext, desc);
                }
            }
        });
    }

    /**
     * Passes the local message id to the adapter's setSendMsgs and scrolls to the bottom; the
     * image, video and forwarded-message paths go through here instead of calling
     * JMessageClient.sendMessage themselves.
     */
    protected void handleSendMsg(int msgId) {
        mChatAdapter.setSendMsgs(msgId);
        mChatView.setToBottom();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Acts only when at least one permission was permanently denied. The readable permission names
     * are joined with "，", the trailing separator is cut, e.g. "Camera，Storage，" becomes
     * "Camera，Storage", and a dialog offers the app settings screen under request 102. Cancel does
     * nothing, and showAllowingStateLoss lets the dialog appear even after the state has been
     * saved.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (PermissionChecker.somePermissionPermanentlyDenied(this, perms)) {
            StringBuilder sb = new StringBuilder();
            if (perms.size() > 0) {
                for (String perm : perms) {
                    String name = PermissionChecker.getPermissionName(perm);
                    if (StringUtils.isNotEmpty(name)) {
                        sb.append(name);
                        sb.append("，");
                    }
                }
            }

            String str = sb.toString();

            ConfirmDialog.newInstance(getString(R.string.permission_permanently_denied_setting, str.substring(0, str.length() - 1)))
                    .confirm(new ReplyCommand(new Action() {
                        @Override
                        public void run() throws Exception {
                            AppUtils.startAppSettings(mActivity, 102);
                        }
                    }))
                    .cancel(new ReplyCommand(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    }))
                    .showAllowingStateLoss(getChildFragmentManager(), "PermissionSettingDialog");
        }
    }
}
