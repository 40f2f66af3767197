/*
 * Shows the message centre. It has a header with two notice rows, for system notices and for
 * replies, each with an unread badge, followed by a list of IM conversations. Each onResume
 * reloads and sorts the conversations from the model, posts the unread total on the EventBus, and
 * calls initData. initData binds the header clicks, refreshes the global new-notice flag,
 * refreshes the RongIM user-info cache for each conversation, and fetches the notice counts. The
 * counts are requested with the newest ids seen so far, which ReplyActivity and SystemActivity
 * store in ImageCountPrefs. The screen is registered for JMessageClient events between initViews
 * and onDestroy, so incoming single-chat messages update the list and the unread total.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.ConversationAdapter;
import cn.welbenix.mapgo.Dao.DialogBuilder;
import cn.welbenix.mapgo.Dao.ImageCountPrefs;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.view.ConversationPhotoDialog;
import cn.welbenix.mapgo.Widget.view.PhotoDialog;
import cn.welbenix.mapgo.data.ConversationListModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.event.ConversationRefreshEvent;
import cn.welbenix.mapgo.model.event.UnreadCountEvent;
import cn.welbenix.mapgo.model.event.UnreadNoticeEvent;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.mapgo.util.callback.BiResultCallback;
import cn.welbenix.mapgo.util.callback.DialogCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import lib.json.JsonData;

import java.util.List;

public class MessageActivity extends BaseActivity implements
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener{
    /**
     * The same instance is posted every time. MainApp.hasNewNotice is set just before each post
     * and carries the actual state.
     */
    public static UnreadNoticeEvent eventHolder = new UnreadNoticeEvent();
    /* 系统消息类型 */
    public static final int TYPE_NOTICE_1 = 1;
    public static final int TYPE_NOTICE_2 = 2;
    public static final int TYPE_NOTICE_3 = 3;
    public static final int TYPE_NOTICE_4 = 4;
    public static String TYPE_KEY = "type";
    private ImageView backButton;

    ListView listView;
    /**
     * Not a list adapter. setCount's return value is what gets posted to the EventBus.
     */
    UnreadCountEvent adapter;
    private TextView noticeCount0;
    private TextView noticeCount1;
    private LinearLayout item0;
    private LinearLayout item1;
    private View headerView;

    /**
     * The adapter creates its photo dialogs through createDialog.
     */
    ConversationAdapter<Conversation> conversationAdapter = new ConversationAdapter<>(this::createDialog);
    ConversationListModel conversationModel  = new ConversationListModel();
    private long lastRefreshTime = 0;

    PhotoDialog createDialog(){
        return new ConversationPhotoDialog(this);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        // 后退按钮
        backButton = (ImageView) findView(R.id.iv_back);
        backButton.setOnClickListener(v -> onBackClick(v));
        listView = (ListView) findView(R.id.list_view);
        // The header is added before any adapter is set. It takes list position 0, so each
        // conversation's index is its position minus one.
        headerView = View.inflate(this, R.layout.item_head, null);
        listView.addHeaderView(headerView);
        noticeCount0 = (TextView) findView(R.id.notice_count0);
        noticeCount1 = (TextView) findView(R.id.notice_count1);
        item0 = (LinearLayout) findView(R.id.ll_item0);
        item1 = (LinearLayout) findView(R.id.ll_item1);
        // Needed for the onEventMainThread handlers below. It is paired with
        // unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);
        adapter = new UnreadCountEvent(0);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // bindClickListeners also calls this, so the flag is refreshed again on every onResume
        // through initData.
        refreshNotices();
    }



    void onBackClick(View view){
        onBackPressed();
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(List<io.rong.imlib.model.Conversation> c){
        for(int i=0;i<c.size();i++){
            // Sends one request per conversation. parseLong throws if a sender id is not numeric.
            ApiClient.getUserInfo(Long.parseLong(c.get(i).getSenderUserId()), new BiResultCallback<Integer, LoginResponse>() {
                @Override
                public void onResult(Integer arg1, LoginResponse response) {
                    if (response != null) {
                        // Refreshes RongIM's cached name and avatar for the sender so conversation
                        // rows show current details.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(response.userId), response.nickname, Uri.parse(response.avatarUrl)));
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // 加载头部的系统消息数量
        bindClickListeners();
        // The conversation list and the notice counts are only fetched when the user is logged in
        // and the network is available.
        if(Session.getUserId() > 0 && ConversationActivity.isNetworkAvailable( getApplicationContext())){
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    updateConversations((List<io.rong.imlib.model.Conversation>) o);
                }

                public void updateConversations(List<io.rong.imlib.model.Conversation> c){
                    if(c != null && c.size() > 0){
                        updateUserInfo(c);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.showShort("会话列表获取失败");
                }
            });
            // 获取总的点赞、回复数量
            ApiClient.getNoticeCount(ImageCountPrefs.getLong(ReplyActivity.MAX_ID_KEY),
                    ImageCountPrefs.getLong(SystemActivity.MAX_ID_KEY), this::updateNoticeCounts);
        }
    }

    void updateNoticeCounts(JsonData response){
        // Only code 1 is treated as success. x_num feeds the system-notice badge and p_num feeds
        // the reply badge.
        if(response.get("code").asInt() == 1){
            setNoticeCount(noticeCount0, response.get("x_num").asInt());
            setNoticeCount(noticeCount1, response.get("p_num").asInt());
        } else {
            // Any other code hides both badges.
            noticeCount0.setBackgroundResource(0);
            noticeCount1.setBackgroundResource(0);
            noticeCount0.setVisibility(View.GONE); // 消除系统消息头部的未读消息数量
            noticeCount1.setVisibility(View.GONE); // 消除点赞头部未读消息数量
        }
    }

    private void bindClickListeners(){
        View.OnClickListener listener = this::onItemViewClick;
        item0.setOnClickListener(listener);
        item1.setOnClickListener(listener);
        refreshNotices();
    }

    void onItemViewClick(View v){
        if(v == item0){
            noticeCount0.setVisibility(View.GONE); // 消除系统消息头部的未读消息数量
            startActivity(new android.content.Intent(this, SystemActivity.class));
        } else if(v == item1){
            noticeCount1.setVisibility(View.GONE); // 消除点赞头部未读消息数量
            startActivity(new android.content.Intent(this, ReplyActivity.class));
        }

        // This runs after the target screen has been started. A logged-out user therefore gets
        // both that screen and the login screen.
        if(Session.getUserId() <= 0)
            Navigation.startLoginRegister();
    }

    /** 设置消息未读数量 */
    private void setNoticeCount(TextView container, int count){
        container.setVisibility(View.VISIBLE);
        container.setText("" + count);
        // Examples: a count of 0 or less hides the badge, 5 shows it on the oval background, and
        // 12 shows it on the rectangular background, which fits two digits.
        if(count <= 0){
            container.setBackgroundResource(0);
            container.setVisibility(View.GONE);
        } else if(count > 9){
            container.setBackgroundResource(R.drawable.shape_regtangle_noticount);
        } else {
            container.setBackgroundResource(R.drawable.shape_oval_noticount);
        }
    }

    void refreshNotices(){
        if(Session.getUserId() > 0)
            ApiClient.getNoticeCount(ImageCountPrefs.getLong(ReplyActivity.MAX_ID_KEY),
                    ImageCountPrefs.getLong(SystemActivity.MAX_ID_KEY), response -> {
                        // 根据未读数量更新全局的未读标记
                        if (response.get("code").asInt() == 1) {
                            // For example p_num 0 and x_num 3 sum to 3, so the flag becomes true.
                            // Only a sum of 0 clears it.
                            if (response.get("p_num").asInt() + response.get("x_num").asInt() == 0) {
                                MainApp.hasNewNotice = false;
                                EventBus.getDefault().post(eventHolder);
                            } else {
                                MainApp.hasNewNotice = true;
                                EventBus.getDefault().post(eventHolder);
                            }
                        }
                    });
    }

    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // Messages from group chats are ignored here.
        if(msg.getTargetType() == ConversationType.single){
            cn.jpush.im.android.api.model.UserInfo info = (cn.jpush.im.android.api.model.UserInfo) msg.getTargetInfo();
            Conversation conversation = JMessageClient.getSingleConversation(info.getUserName());
            if(conversation != null){
                conversationModel.updateConversation(conversation, conversationAdapter);
                // The count is posted again so other screens can update their unread indicators.
                EventBus.getDefault().post(adapter.setCount(conversationModel.getUnreadCount()));
            }
        }
    }

    public void onEventMainThread(ConversationRefreshEvent event) {
        if(conversationAdapter != null){
            conversationAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(adapter.setCount(conversationModel.getUnreadCount()));
        }
    }

    //对话界面
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps on the header rows are handled by onItemViewClick and are skipped here.
        if(position >= listView.getHeaderViewsCount()){
            cn.jpush.im.android.api.model.UserInfo userInfo = (cn.jpush.im.android.api.model.UserInfo) conversationModel.getConversation(position - 1).getTargetInfo();

            // A toast is shown only when the target user has a name and a non-zero blacklist
            // value.
            if (userInfo  != null && !TextUtils.isEmpty(userInfo .getUserName())
                    && userInfo .getBlacklist() != 0){
                // 对黑名单的用户提示
                ToastUtils.showShort(getString(R.string.toast_in_black_s));
            }
        }
    }

    void loadConversation(int position){
        // Subtracting one removes the header offset, as in onItemClick.
        conversationModel.removeConversation(position - 1, conversationAdapter);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        DialogCallback confirm = () -> loadConversation(position);
        DialogCallback cancel = () -> {
        };
        DialogBuilder.create().setTitle(getString(R.string.dialog_default_title))
                .setMessage(getString(R.string.dialog_del_conversation))
                .setPositiveText(getString(R.string.text_delete))
                .setOnConfirm(confirm)
                .setOnCancel(cancel).build().show(getSupportFragmentManager(), null);
        // Returning true consumes the long press, so onItemClick is not also triggered.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is loaded and sorted before its data is handed to the adapter and the unread
        // total is read.
        conversationModel.loadConversations();
        conversationModel.sortConversations();
        EventBus.getDefault().post(adapter.setCount(conversationModel.getUnreadCount()));
        Log.e("count--", "onResume: "+conversationModel.getUnreadCount());
        conversationAdapter.setData(conversationModel.getConversations());
        listView.setAdapter(conversationAdapter);
        initData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no events reach a destroyed activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
