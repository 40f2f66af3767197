/*
 * Drives the flash chat details screen for one talent, whose id comes from the launching intent.
 * The constructor restores the agreement checkbox from Session, sets up the pager, then requests
 * the talent's entries; updata fills the profile header from the first entry and builds one or two
 * pages (video, voice) with custom tab views. Dialing passes through clickCall's gates, then
 * callRequest asks the server for a call, sendRequestMsg notifies the talent over JMessage, and
 * jumpFlashChatPrepare opens the prepare page. isShowNormalBg is recomputed as isCanCheck &&
 * isEnable wherever either flag changes, and it gates clickChat.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.Manifest;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityFlashchatDetailsBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.im.RequestRTC;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallRequestModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatListModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.model.flashchat.LabelModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.sensors.map.radio.QuickChatSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatDetailsActivity;
import cn.welbenix.mapgo.view.fragment.flashchat.FlashChatSoundDetailsFragment;
import cn.welbenix.mapgo.view.fragment.flashchat.FlashChatVideoDetailsFragment;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FlashChatDetailsActivityVM extends BaseVM implements ViewPager.OnPageChangeListener{

    private final String TAG = "FlashChatDetails";

    //昵称
    public final ObservableField<String> nickField = new ObservableField<>();
    //头像
    public final ObservableField<String> avatarField = new ObservableField<>();
    //年龄
    public final ObservableField<String> ageField = new ObservableField<>();
    //简介
    public final ObservableField<String> contentField = new ObservableField<>();
    //是否显示关注
    public final ObservableBoolean isShowFocus = new ObservableBoolean(true);
    //资源是否缓冲完毕
    public final ObservableBoolean isEnable = new ObservableBoolean(false);
    //是否显示正常背景色
    public final ObservableBoolean isShowNormalBg = new ObservableBoolean(false);
    //是否已勾选协议
    public final ObservableBoolean isCanCheck = new ObservableBoolean(false);
    //是否男性
    public final ObservableBoolean isBoy = new ObservableBoolean(true);

    private ActivityFlashchatDetailsBinding binding;

    private FlashChatDetailsActivity activity;
    //视频fragment
    private FlashChatVideoDetailsFragment videoDetailsFragment;
    //音频fragment
    private FlashChatSoundDetailsFragment soundDetailsFragment;

    private BaseFragmentPagerAdapter adapter;
    /**
     * Entries from the server in response order; page position i is used as an index here, which
     * holds because updata adds fragments in the same order as the entries.
     */
    private List<FlashChatListModel> listOfModel;
    /**
     * Handed to the adapter in initData; updata appends fragments to it and then calls
     * notifyDataSetChanged.
     */
    private List<Fragment> listOfFragment;
    //tab集合
    private List<String> listOfTab;
    //主播id
    private long talentId;
    //上次点击拨号时间
    private long lastClickTime = 0;
    //是否点击了小按钮
    private boolean isCheck;


    public FlashChatDetailsActivityVM(ActivityFlashchatDetailsBinding binding, FlashChatDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // Defaults to 0 when the intent carries no such extra.
        talentId = activity.getIntent().getLongExtra("map_other_info_userId",0);
        // Any nonzero stored value counts as checked; the checkbox listener writes only 1 or 0.
        isCheck = Session.getInt("flashchat_check",0) == 0 ? false : true;
        // Runs before initData attaches the checked-change listener, so restoring the saved state
        // neither rewrites Session nor fires the tracking call.
        binding.cbState.setChecked(isCheck);
        isCanCheck.set(isCheck);
        // isEnable is still false here, so the normal background starts off even when the
        // agreement was accepted earlier; setButtonState turns it on later.
        isShowNormalBg.set(isCanCheck.get() && isEnable.get());

        // initData has to come before getData because updata writes into the lists and adapter it
        // creates.
        initData();
        initTabListener();
        getData();
    }

    private void initData() {
        listOfFragment = new ArrayList<>();
        listOfModel = new ArrayList<>();

        // The adapter gets an empty title list; tab texts are set on custom tab views in updata
        // instead.
        adapter = new BaseFragmentPagerAdapter(activity.getSupportFragmentManager(), new ArrayList<String>(), listOfFragment);
        binding.viewpager.setAdapter(adapter);
        // At most two pages are ever built, so a limit of 2 keeps both fragments alive while
        // switching.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setSwipable(true);
        binding.viewpager.addOnPageChangeListener(this);
        // TabLayout rebuilds its tabs from the adapter, so tabs exist only after updata notifies
        // the adapter; that is why custom views are attached after notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        adapter.notifyDataSetChanged();

        binding.cbState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.cbState.setChecked(isChecked);
                // Persists the choice so the next visit restores it in the constructor.
                Session.setInt("flashchat_check", isChecked ? 1 : 0);

                isCanCheck.set(isChecked);
                // Keeps the derived flag in step with the new agreement state; isEnable is left as
                // it is.
                isShowNormalBg.set(isCanCheck.get() && isEnable.get());
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * 加载标签
     *
     * @param label
     */
    private void loadTab(List<LabelModel> label) {
        // Old chips are removed first so switching pages replaces the labels instead of appending
        // to them; the list must be non-null for the loop below.
        binding.llContair.removeAllViews();
        for (LabelModel model : label) {
            // One chip per label: 12sp white text, 8dp horizontal padding and a 12dp gap to the
            // next chip.
            TextView textView = new TextView(BaseConfig.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, UIUtils.dip2px(12), 0);
            textView.setLayoutParams(params);
            textView.setText(model.getLabelName());
            textView.setTextSize(12);
            textView.setTextColor(activity.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(UIUtils.dip2px(8), 0, UIUtils.dip2px(8), 0);
            textView.setBackground(activity.getResources().getDrawable(R.drawable.bg_shape_r2_c6e84ff));
            binding.llContair.addView(textView);
        }
    }

    /**
     * 初始化tab监听
     */
    private void initTabListener() {
        // Selecting a tab moves the pager and restyles that tab as selected; the previously
        // selected tab is restyled as unselected. Reselecting does nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition());
                setTabTextViewBySelect(tab, R.color.color_ffe552, View.VISIBLE);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextViewBySelect(tab, R.color.color_white, View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 根据tab被选择的状态
     *
     * @param tab
     * @param colorId
     * @param indicatorState
     */
    private void setTabTextViewBySelect(TabLayout.Tab tab, int colorId, int indicatorState) {
        // Tabs without a custom view, as before updata has set them, are left unstyled.
        View view = tab.getCustomView();
        if (view == null)
            return;
        TextView tv = view.findViewById(R.id.tv_tab_title);
        tv.setTextSize(14);
        tv.setTextColor(activity.getResources().getColor(colorId));
        view.findViewById(R.id.view_indicator).setVisibility(indicatorState);
    }

    /**
     * 获取蹦迪详情页信息
     */
    private void getData(){
        // A successful response goes to updata; errors are ignored, so the screen stays empty.
        FlashChatCMD.getFlashChatInfo(talentId, new BaseObserver<List<FlashChatListModel>>() {
            @Override
            public void onNext2(@NonNull List<FlashChatListModel> flashChatListModels) {
                updata(flashChatListModels);
            }

            @Override
            public void onError2(@NonNull Throwable e) {

            }
        });
    }

    //更新UI
    private void updata(List<FlashChatListModel> list){
        // An empty response keeps whatever was shown before.
        if (list.size() == 0)
            return;
        listOfModel.clear();
        listOfModel.addAll(list);
        //头像
        ImageLoader.loadCircleImage(BaseConfig.getContext(),binding.ivAvatar,list.get(0).getAvatar());
        //昵称
        nickField.set(list.get(0).getNick());
        //年龄
        ageField.set(list.get(0).getAgeLabel());
        //是否男神
        isBoy.set(list.get(0).getSex() == 0);
        //关注
        isShowFocus.set(list.get(0).getIsFocus() == 0);
        //神策浏览主播详情页
        quickChatSensorModel = new QuickChatSensorModel();
        // The tracking model is kept in a field and exposed through getQuickChatSensorModel.
        quickChatSensorModel.setEntertainerID(String.valueOf(list.get(0).getTalentId()));
        quickChatSensorModel.setEntertainerName(list.get(0).getNick());
        RadioSensorsManager.browseEntertainerDetails(quickChatSensorModel);
        // Starts the timer that pairs with the leave event sent from onPause.
        SensorsDataUtils.trackTimerStart("leaveEntertainerDetails");
        //标签
        loadTab(list.get(0).getLabelList());
        //内容
        contentField.set(list.get(0).getIntroduce());

        listOfTab = new ArrayList<>();
        // One entry gives one page, video if its type is 0, else voice. With two or more entries,
        // entry 0 always becomes the video page and entry 1 the voice page whatever their types,
        // and entries after index 1 get no page. Example: a two-entry response yields tabs "视频"
        // and "语音".
        if (list.size() == 1){
            //只有一个直接显示
            if (listOfModel.get(0).getType() == 0){
                videoDetailsFragment = FlashChatVideoDetailsFragment.getInstance(listOfModel.get(0).getResource());
                listOfFragment.add(videoDetailsFragment);
                listOfTab.add("视频");
            }else {
                soundDetailsFragment = FlashChatSoundDetailsFragment.getInstance(listOfModel.get(0).getResource(),listOfModel.get(0).getAvatar(), listOfModel.get(0).getCover());
                listOfFragment.add(soundDetailsFragment);
                listOfTab.add("语音");
            }
        }else {
            //两个都显示
            videoDetailsFragment = FlashChatVideoDetailsFragment.getInstance(listOfModel.get(0).getResource());
            soundDetailsFragment = FlashChatSoundDetailsFragment.getInstance(listOfModel.get(1).getResource(),listOfModel.get(1).getAvatar(), listOfModel.get(1).getCover());
            listOfFragment.add(videoDetailsFragment);
            listOfFragment.add(soundDetailsFragment);
            listOfTab.add("视频");
            listOfTab.add("语音");
        }
        adapter.notifyDataSetChanged();

        // A single page hides the tab strip; INVISIBLE keeps its space in the layout.
        if (listOfTab.size() == 1){
            binding.tabLayout.setVisibility(View.INVISIBLE);
        }else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }

        // Tab 0 is styled as selected (yellow text, indicator shown) and the others as unselected,
        // matching what setTabTextViewBySelect applies on later selections; the tab titles are set
        // only here.
        for (int i = 0; i < listOfTab.size(); i ++){
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null){
                tab.setCustomView(R.layout.tab_flashchat);
                if (i == 0){
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tv = view.findViewById(R.id.tv_tab_title);
                        tv.setText(listOfTab.get(0));
                        tv.setTextSize(14);
                        tv.setTextColor(activity.getResources().getColor(R.color.color_ffe552));
                        tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.VISIBLE);
                    }
                }else {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tv = view.findViewById(R.id.tv_tab_title);
                        tv.setText(listOfTab.get(i));
                        tv.setTextSize(14);
                        tv.setTextColor(activity.getResources().getColor(R.color.color_white));
                        tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 点击拨号
     */
    public void clickCall(){
        // Taps within 1500 ms of the last accepted tap are dropped. Example: last accepted at
        // 10,000 and a tap at 11,200 gives 1,200, which is ignored and does not move
        // lastClickTime.
        long time = System.currentTimeMillis();
        long l = time - lastClickTime;
        if (l > 1500){
            // When checkGuest returns true the method returns before lastClickTime is updated, so
            // the next tap is not debounced.
            if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity()))
                return;
            // All four permissions are required; if any is missing, they are requested with
            // request code 102 and the tap still counts for the debounce.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if(PermissionChecker.hasPermissions(activity, perms)) {
                // Dialing needs both the accepted agreement and ready resources. Without the
                // agreement the user sees a toast; with the agreement but unready resources only a
                // log line is written.
                if (isCanCheck.get() && isEnable.get()){
                    callRequest();
                }else if (!isCanCheck.get()){
                    ToastUtils.showShort("请先阅读并同意《闪聊协议》");
                }else if (!isEnable.get()){
                    Log.i(TAG,"资源未缓冲完毕");
                }
            }else{
                PermissionChecker.requestPermissions(activity,activity.getString(R.string.rational_camera),
                        102,perms);
            }
            lastClickTime = time;
        }

    }

    /**
     * 关闭页面
     */
    public void clickFinish(){
        ActivityUtils.pop();
    }

    /**
     * 点击聊天
     */
    public void clickChat(){
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity()))
            return;
        // Chat opens only after data has loaded and isShowNormalBg is on, meaning the agreement is
        // accepted and resources are ready; otherwise the tap does nothing.
        if (listOfModel.size() > 0 && isShowNormalBg.get())
            Navigation.startJChat(listOfModel.get(0).getNick(), listOfModel.get(0).getPhone());
    }

    /**
     * 点击协议
     */
    public void clickProtocol(){
        // The agreement page opens in any state, so that it can be read before it is accepted.
        Navigation.startWebView("https://hybrid.app.example/quick_chat/agreement","闪聊协议","10");
    }

    /**
     * 拨号
     */
    private void callRequest() {
        // The current page picks the entry to call, so the voice page dials entry 1 in the
        // two-entry case.
        final int position = binding.viewpager.getCurrentItem();
        if (listOfModel.size() == 0) return;
        // Calling one's own talent id is refused with a toast.
        if (listOfModel.get(position).getTalentId() == BaseConfig.getUserId()) {
            ToastUtils.showShort("不可以给自己视频哦~");
            return;
        }

        if (nickField != null){
            QuickChatSensorModel model = new QuickChatSensorModel();
            model.setEntertainerID(String.valueOf(listOfModel.get(position).getTalentId()));
            model.setEntertainerName(listOfModel.get(position).getNick());
            model.setEntertainerType(String.valueOf(listOfModel.get(position).getType()));
            RadioSensorsManager.clickGetThrough(model);
        }

        // Sends the entry's type and talent id; position is final so the callback uses the same
        // entry that was dialed.
        FlashChatCMD.callRequest(listOfModel.get(position).getType(), listOfModel.get(position).getTalentId(), new BaseObserver<FlashChatCallRequestModel>() {
            @Override
            public void onNext2(@NonNull FlashChatCallRequestModel flashChatCallRequestModel) {
                sendRequestMsg(flashChatCallRequestModel, listOfModel.get(position));
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                // The error is cast to ApiException. Code 3602 opens the recharge dialog with the
                // server message; any other code only shows a toast.
                ApiException exception = (ApiException)e;
                if (exception.getCode() == 3602){
                    showOrderCancelDialog(e.getMessage());
                }else {
                    UIUtils.toastMessage(e.getMessage());
                }
            }
        });
    }

    /**
     * 拨号成功后发送请求消息
     */
    private void sendRequestMsg(FlashChatCallRequestModel response, FlashChatListModel listModel) {
        // Both arguments are needed to build the message and the prepare model.
        if (response == null || listModel == null) return;

        RequestRTC requestRTC = new RequestRTC(BaseConfig.getAlias(), response.talentPhone, listModel.getType());
        com.alibaba.fastjson.JSONObject msg = new com.alibaba.fastjson.JSONObject();
        // The message carries beUserToken, while jumpFlashChatPrepare gives this side userToken.
        msg.put("token", response.beUserToken);
        msg.put("channel", response.channelId);
        msg.put("userId", BaseConfig.getUserId());
        msg.put("type", listModel.getType());
        msg.put("nickName", BaseConfig.getUserName());
        msg.put("avatar", BaseConfig.getUserAvatar());

        msg.put("groupId",response.newGroupId);       //新群组id
        // The message carries beforeTalentGroupId, while the prepare model below gets
        // beforeUserGroupId.
        msg.put("oldGroupId",response.beforeTalentGroupId);   //被修改前的群组id
        msg.put("senderPhone",BaseConfig.getAlias());       //发送人别名
        msg.put("talentPhone", response.talentPhone);       //主播phone


        // The whole JSON object travels as one string value under the key "msg".
        requestRTC.setStringValue("msg", msg.toString());
        Message message = requestRTC.getMessage();
        // The send-complete callback is empty, so the prepare page opens right after sendMessage
        // without waiting for the result.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });
        JMessageClient.sendMessage(message, true);
        // The message's timestamp is passed on so the prepare page has the same value as the
        // message sent.
        jumpFlashChatPrepare(response, listModel, requestRTC.getTimestamp());
    }

    /**
     * 跳转到准备页面
     */
    private void jumpFlashChatPrepare(FlashChatCallRequestModel response, FlashChatListModel listModel, String timestamp) {
        FlashChatModel model = new FlashChatModel();
        model.nick = listModel.getNick();
        model.avatar = listModel.getAvatar();
        model.type = 1;//拨号进入为拨号模式；
        model.flashChatType = listModel.getType();
        // userId here is the talent's id, not the current user's.
        model.userId = listModel.getTalentId();
        model.channel = response.channelId;
        model.timestamp = timestamp;
        // The caller's own token, as opposed to the beUserToken placed in the message.
        model.token = response.userToken;

        model.senderPhone = BaseConfig.getAlias();
        model.talentPhone = response.talentPhone;
        model.groupId = response.newGroupId;
        model.oldGroupId = response.beforeUserGroupId;
        Navigation.startFlashChatPrepare(model);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Shows the labels and introduction of the entry for page i; the header stays on entry 0.
        if (listOfModel.size() > 0){
            loadTab(listOfModel.get(i).getLabelList());
            contentField.set(listOfModel.get(i).getIntroduce());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 点击关注
     */
    public void doFocus(){
        if ((GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())))
            return;

        JSONObject objectInfo = new JSONObject();
        // Uses the talent id from the intent, not the one in the loaded entries.
        objectInfo.put("refUserId",talentId);
        // The request runs on the io scheduler, is bound to the activity lifecycle, and its result
        // is handled on the main thread.
        HttpClient.getApi(MessageApi.class).addFocus(objectInfo).subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(activity,false) {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        UIUtils.toastMessage("关注成功");
                        // Hides the follow button once the server accepts.
                        isShowFocus.set(false);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void showOrderCancelDialog(String msg) {
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        // An empty server message falls back to the default insufficient-balance text.
        dialog.setTitle(TextUtils.isEmpty(msg)?"泡泡币不足，请先充值":msg);
        dialog.setStrComfirm("去充值");
        dialog.setStrCancel("取消");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog baseDialog, int type) {
                // Type 1 is the confirm button: it is tracked and opens recharge. The dialog is
                // dismissed for every type.
                if (type == 1){
                    QuickChatSensorModel model = new QuickChatSensorModel();
                    RadioSensorsManager.clickRechargeA(model);
                    Navigation.startRecharge();
                }
                baseDialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(),"CloseDialog");
    }

    /**
     * 设置开始按钮状态
     *
     * @param isEnable 是否已经准备就绪  true  就绪，可以开始
     */
    public void setButtonState(boolean isEnable) {
        // The parameter shadows the field, hence this.isEnable; the derived background flag is
        // recomputed with the new value.
        this.isEnable.set(isEnable);
        isShowNormalBg.set(isCanCheck.get() && isEnable);
    }

    public void onDestroy(){
    }

    /**
     * Null until updata receives a non-empty response.
     */
    private QuickChatSensorModel quickChatSensorModel;
    public QuickChatSensorModel getQuickChatSensorModel(){
        return quickChatSensorModel;
    }

    public void onPause(){
        // Reports leaving with the talent id from the intent and the nick shown now, which is null
        // if data never loaded.
        QuickChatSensorModel model = new QuickChatSensorModel();
        if (nickField != null){
            model.setEntertainerID(String.valueOf(talentId));
            model.setEntertainerName(nickField.get());
            RadioSensorsManager.leaveEntertainerDetails(model);
        }
    }
}
