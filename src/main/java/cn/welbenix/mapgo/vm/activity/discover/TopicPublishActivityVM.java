/*
 * Builds and publishes a topic post: a title, body text, optional pictures or a video, an optional
 * theme and an anonymity flag. The constructor wires the horizontal media strip and soft-keyboard
 * mode, and initListener must be called afterwards to attach the focus, keyboard and text
 * watchers. Picker results arrive through onActivityResult and are copied into the media lists the
 * adapter shows. publishTopic fetches an OSS token once, uploads every media file, puts the
 * returned URLs into the request and posts it. On a success code it posts a refresh event and
 * closes the screen.
 */
package cn.welbenix.mapgo.vm.activity.discover;

import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.TopicPublishPicAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.TopicPublishCallBack;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.model.PublishMediaInfo;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.discover.TopicPublishActivity;
import cn.welbenix.mapgo.vm.list.TopicPublishPicListVM;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.social.controller.view.activity.SocialHomePageThemeListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.EventBus;

public class TopicPublishActivityVM extends BaseRvVM {
    /**
     * Picker-side list converted from the picker result; goPicSelect turns it back into a
     * selection, and notifyMedias derives the displayed list from it.
     */
    private List<MediaInfo> medias = new ArrayList<>();
    /**
     * Display list handed to both the adapter and the drag callback. It is filled in place, but is
     * swapped for the adapter's own list when publishing starts.
     */
    private List<MediaInfo> allMedias = new ArrayList<>();
    /**
     * Picker selection, rebuilt from medias before each picker launch and replaced by the picker's
     * result.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private TopicPublishActivity activity;
    private TopicPublishPicAdapter mTopicPublishPicAdapter;
    private ActivityTopicPublishBinding binding;
    private String path = "";
    private OSSModel ossModel;
    /**
     * True while anonymous posting is on; sent as hideState 2, otherwise 1.
     */
    public ObservableField<Boolean> hideStateField = new ObservableField<>(false);
    /**
     * Enables the publish action; publishTopic returns at once while this is false.
     */
    public ObservableField<Boolean> isCanPublishField = new ObservableField<>(false);
    public ObservableField<String> themeField = new ObservableField<>("选择主题");
    public final ObservableField<Boolean> isHaveThemeField = new ObservableField<>(false);
    private ProgressHUD progressHUD;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Every item, at any position, is bound to the same picture layout.
     */
    public final OnItemBind<TopicPublishPicListVM> itemBinding = new OnItemBind<TopicPublishPicListVM>() {
        @Override public void onItemBind(ItemBinding itemBinding, int i, TopicPublishPicListVM pictureItemVM) {
            itemBinding.set(5, R.layout.item_topic_publish_pic);
        }
    };
    private int mScreenHeight;
    /**
     * Theme id from the theme picker; 0 means no theme, and the themeId parameter is then left out
     * of the request.
     */
    private long mCallBackHomePageThemeId;
    private String mCallBackHomePageThemeName;

    /**
     * With a null activity it returns before any field or view is set up. A missing
     * map_origin_type extra leaves origin_type at 0.
     */
    public TopicPublishActivityVM(TopicPublishActivity activity, ActivityTopicPublishBinding binding) {
        if (activity==null) return;
        this.activity=activity;
        this.binding=binding;
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().containsKey("map_origin_type")) {
            origin_type = activity.getIntent().getExtras().getInt("map_origin_type");
        }
        mScreenHeight = DisplayUtils.getScreenHeight(activity);
        // The tag on rlEdit records whether the keyboard is up. It is set here so the (boolean)
        // casts in the layout listener and ByMediasSizeSetContentEditHeight never unbox a null
        // tag.
        binding.rlEdit.setTag(false);
        binding.flFace.setIsChangeFaceIcon(false);
        mTopicPublishPicAdapter = new TopicPublishPicAdapter(activity,allMedias);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(mTopicPublishPicAdapter);
        binding.flFace.setmFaceImageView(binding.btnFace);
        // Drag handling gets the same adapter and allMedias list the strip displays.
        TopicPublishCallBack topicPublishCallBack = new TopicPublishCallBack(mTopicPublishPicAdapter,allMedias);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(topicPublishCallBack);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, and the layout listener
        // measures that change. STATE_ALWAYS_HIDDEN keeps the keyboard closed on entry until the
        // delayed call opens it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showSoftKeyboard();
    }

    /**
     * Opens the keyboard on the title after 300 ms, posted on rlEdit so the call runs after the
     * view is ready for input.
     */
    private void showSoftKeyboard() {
        binding.rlEdit.postDelayed(new Runnable() {
            @Override public void run() {
                EditUtils.showSoftInput(activity, binding.etTitle);
            }
        }, 300);
    }

    /**
     * 设置监听
     */
    public void initListener() {
        // Sends emoji input to the title only when it gains focus, and folds the face panel if it
        // is showing.
        binding.etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    binding.flFace.setEditText(binding.etTitle);//让表达框获取焦点
                    if (!binding.flFace.isGoneFaceView) {
                        binding.flFace.hideFaceView();
                        binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_emoji_reply);
                    }
                }

            }
        });
        // Unlike the title listener, this runs on both gaining and losing focus, pointing the
        // emoji panel at the content field each time.
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                binding.flFace.setEditText(binding.etContent);//让表达框获取焦点
                if (!binding.flFace.isGoneFaceView) {
                    binding.flFace.hideFaceView();
                    binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_emoji_reply);
                }
            }
        });

        binding.etTitle.requestFocus();
        // Infers the keyboard's state from how much of the screen the window can still see,
        // because there is no direct keyboard event to listen to.
        binding.flFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算出可见屏幕的高度
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: with a 1920 px screen and a 1100 px visible frame, diff is 820. That
                // exceeds 1920 / 3 = 640, so the keyboard is treated as open.
                int diff = mScreenHeight - (r.bottom - r.top);
                if (diff == 0) return;//有些设备获取不到高度
                if (diff > mScreenHeight / 3) {
                    //弹起软键盘
                    if ((boolean) binding.rlEdit.getTag()) {
                        return;//如果已经弹起键盘，直接返回
                    }
                    // The tag guard makes each branch act once per keyboard transition, even
                    // though layout passes fire repeatedly.
                    binding.rlEdit.setTag(true);
                    //如果表情表存在并显示时,显示一个收起键盘的表情
                    if (!binding.flFace.isGoneFaceView) {
                        binding.flFace.hideFaceView();
                        binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_emoji_reply);
                    }
                } else {
                    //关闭软键盘
                    if (!((boolean) binding.rlEdit.getTag())) {
                        //如果表情表没有显示,显示表情icon
                        if (!binding.flFace.isGoneFaceView) {
                            binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_keyboard);
                        }
                        // With the keyboard already recorded as closed, only the face icon is
                        // refreshed.
                        return;//键盘已收起，不重复处理
                    }
                    binding.rlEdit.setTag(false);

                }

            }
        });
        initPublishListener();
    }

    /**
     * Both fields re-evaluate the publish state after every edit, so the button follows whichever
     * field changes last.
     */
    private void initPublishListener() {
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                setIsCanPublish();

            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                setIsCanPublish();

            }
        });


    }

    /**
     * When the text starts with a newline, every newline in it is removed, not just the first:
     * "\nab\ncd" becomes "abcd". One trailing newline is then cut, so "ab\n" becomes "ab".
     * selectEnd must not exceed the new length, or setSelection throws.
     */
    private void clearHeadAndTailNewLine(String temp, EditText editText, int selectEnd) {
        //直接首尾去空
        if (temp.startsWith("\n")) { //开头行
            temp = temp.replace("\n", "");
        }
        StringBuilder stringBuilder = new StringBuilder(temp);
        if (temp.endsWith("\n")) {
            int length = temp.length();
            stringBuilder.replace(length - 1, length, "");
        }
        editText.setText(stringBuilder);
        editText.setSelection(selectEnd);
        setIsCanPublish();

    }

    /**
     * 发布按钮动态显示
     */
    private void setIsCanPublish() {
        // Newlines and tabs are removed before trimming. For example, a title of "\n \t" becomes "
        // ", which trims to empty, so publishing stays disabled until both fields hold visible
        // text.
        String etTitle = binding.etTitle.getText().toString().replace("\n", "").replace("\t", "");
        String etContent = binding.etContent.getText().toString().replace("\n", "").replace("\t", "");
        if (etTitle.trim().trim().length() > 0 && etContent.trim().length() > 0) {
            isCanPublishField.set(true);
        } else {
            isCanPublishField.set(false);
        }
    }

    public void goPicSelect() {
        // The current media is converted back so the picker opens with the existing selection
        // pre-checked.
        selectedList.clear();
        for (MediaInfo media : medias) {
            LocalMedia m = MediaUtil.transfer2LocalMedia(media);
            selectedList.add(m);
        }
        // Request code 115 is the case that onActivityResult handles for picker results.
        ImageHelper.selectPublishTopic(activity, selectedList, 115, 6);
    }

    public void deletePic(MediaInfo mediaInfo, ArrayList<MediaInfo> mMedias) {
        int position = 0;
        int count = mMedias.size();
        for (int i = 0; i < count; i++) {
            // The index i runs up to the size of mMedias but reads from medias, so the two lists
            // must be the same length; only the first item whose compressed path, or for a video
            // whose file path, matches is removed.
            if ((mediaInfo.getCompressPath() != null && mediaInfo.getCompressPath().equals(medias.get(i).getCompressPath()))
                    || (mediaInfo.getType() == 2 && mediaInfo.getFilePath() != null && mediaInfo.getFilePath().equals(medias.get(i).getFilePath()))) {
                position = i;
                medias.remove(position);
                break;
            }
        }
        // Removes the item from the caller's list, then rebuilds allMedias from a copy. If mMedias
        // is the same object as allMedias, clearing first without the copy would empty the source.
        mMedias.remove(mediaInfo);
        List<MediaInfo> mCopy = new ArrayList<>();
        for (MediaInfo m : mMedias) {
            mCopy.add(m);
        }
        allMedias.clear();
        allMedias.addAll(mCopy);
        mTopicPublishPicAdapter.notifyDataSetChanged();
    }

    /**
     * Matches on compressed path. If nothing matches, no preview opens, and only the first match's
     * index is used.
     */
    public void previewPic(MediaInfo mediaInfo) {
        int position = 0;
        int count = allMedias.size();
        for (int i = 0; i < count; i++) {
            if (mediaInfo.getCompressPath() != null && mediaInfo.getCompressPath().equals(allMedias.get(i).getCompressPath())) {
                position = i;
                goPreview(position);
                break;
            }
        }
    }

    /**
     * Preview receives every displayed item's compressed path in display order, so the position
     * refers to allMedias order.
     */
    private void goPreview(int position) {
        ArrayList<String> sourcesV = new ArrayList<>();
        for (MediaInfo info : allMedias) {
            sourcesV.add(info.getCompressPath() + "");
        }
        Navigation.startPreview(sourcesV, position, false, true);
    }

    /**
     * 刷新
     */
    private void notifyMedias() {
        // Video items (type 2) keep their file path, which also serves as the compressed path for
        // preview and upload; other items keep only their compressed path.
        allMedias.clear();
        List<MediaInfo> newMedias = new ArrayList<>();
        for (MediaInfo media : medias) {
            MediaInfo m = new MediaInfo();
            if (media.getType() == 2) {
                m.setFilePath(media.getFilePath());
                m.setCompressPath(media.getFilePath());
            } else {
                m.setCompressPath(media.getCompressPath());
            }
            m.setType(media.getType());
            newMedias.add(m);
        }
        allMedias.addAll(newMedias);
        // New MediaInfo objects are built, so drag reordering of allMedias does not touch medias.
        mTopicPublishPicAdapter.notifyDataSetChanged();
    }

    /**
     * 根据是否有图片设置不同的编辑框高度
     */
    private void ByMediasSizeSetContentEditHeight() {
        // Height is picked from two flags: keyboard up with media gives 173 dp, keyboard up
        // without media 253 dp, keyboard down with media 193 dp, and keyboard down without media
        // 282 dp.
        if((boolean) binding.rlEdit.getTag()){
            if(allMedias.size()>0){
                binding.etContent.getLayoutParams().height= UIUtils.dip2px(173);
            }else{
                binding.etContent.getLayoutParams().height= UIUtils.dip2px(253);
            }
        }else{
            if(allMedias.size()>0){
                binding.etContent.getLayoutParams().height= UIUtils.dip2px(193);
            }else{
                binding.etContent.getLayoutParams().height= UIUtils.dip2px(282);
            }
        }
    }

    /**
     * 匿名
     */
    public void anonymous() {
        // Flips the flag and confirms the new state with a toast.
        if (hideStateField.get()) {
            hideStateField.set(false);
            ToastUtils.showLong("匿名关闭");
        } else {
            hideStateField.set(true);
            ToastUtils.showLong("匿名开启");
        }
    }

    /**
     * 发布话题
     */
    public void publishTopic() {
        // The progress indicator shown here is dismissed in both the success and error handlers of
        // the publish chain.
        if (!isCanPublishField.get()) return;
        cn.welbenix.live.widgets.live.ProgressHUD.show(activity, "", true, null);
        uploadOss();
    }

    /**
     * 前往选择主题
     */
    public void goToThemeSelect() {
        com.example.social.app.Navigation.startHomePageThemeList(new Intent(activity, SocialHomePageThemeListActivity.class));
    }

    /**
     * 主题右侧按钮：已选主题时清除，否则前往选择主题
     */
    public void goToThemeSelectRightGo() {
        // A second tap while a theme is selected clears it: the id returns to 0 and the label
        // resets, instead of reopening the picker.
        if( isHaveThemeField.get()){
            isHaveThemeField.set(false);
            binding.ivThemeRight.setImageResource(R.drawable.social_ic_right_go);
            themeField.set("选择主题");
            mCallBackHomePageThemeId = 0;
            return;
        }
        com.example.social.app.Navigation.startHomePageThemeList(new Intent(activity, SocialHomePageThemeListActivity.class));
    }

    /**
     * 访问阿里云，得到token，再进行图片上传
     */
    private void uploadOss() {
        // The STS credentials are fetched once and cached in ossModel, so later publishes on this
        // screen skip the token request.
        if (ossModel == null) {
            HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override public void onNext2(@NonNull OSSModel response) {
                        ossModel = response;
                        initTopicParametersPublish();
                    }

                    // A token failure stops here, and no upload or publish is attempted.
                    @Override public void onError2(@NonNull Throwable e) {
                    }
                });
        } else {
            initTopicParametersPublish();
        }
    }

    /**
     * 启动参数化，进行话题发布
     */
    private void initTopicParametersPublish() {
        if(mTopicPublishPicAdapter!=null){
            // The adapter's list is used as the upload order, so the images follow what the strip
            // currently shows.
            allMedias = mTopicPublishPicAdapter.getMedias();
        }
        JSONObject params = new JSONObject();
        params.put("userId", BaseConfig.getUserId());
        // type is sent as the string "2", while hideState is sent as the number 2 or 1.
        params.put("type", "2");
        params.put("title", binding.etTitle.getText().toString());
        params.put("content", binding.etContent.getText().toString());
        if (hideStateField.get()) {
            params.put("hideState", 2);
        } else {
            params.put("hideState", 1);
        }
        //如果主题ID有值，加上去
        if(mCallBackHomePageThemeId != 0){
            params.put("themeId", mCallBackHomePageThemeId);
        }
        JSONArray array = new JSONArray();
        List<String> mPaths = new ArrayList<>();
        // Each compressed path is uploaded; for videos, notifyMedias stored the file path there.
        for (int i = 0; i < allMedias.size(); i++) {
            mPaths.add(allMedias.get(i).getCompressPath());
        }
        Disposable disposable;
        try {
            // The upload, request building and publish call run in sequence on the io scheduler,
            // and results are handled on the main thread.
            disposable = OSSHelper.getInstance(ossModel)
                .uploadImageSync(mPaths)
                .concatMap(strings -> {
                    // The uploaded URL at index i is paired with allMedias item i, so the upload
                    // must return one URL per path in the same order. Only the URL goes into the
                    // images array.
                    for (int i = 0; i < allMedias.size(); i++) {
                        MediaInfo mediaInfo = allMedias.get(i);
                        PublishMediaInfo m = new PublishMediaInfo();
                        m.setPicture(strings.get(i));
                        m.setWidth(mediaInfo.getWidth() + "");
                        m.setHeight(mediaInfo.getHeight() + "");
                        array.add(m.getPicture());
                    }
                    params.put("images", array);
                    return Observable.just(params);
                })
                .flatMap(jsonObject -> HttpClient.getApi(DiscoverApi.class).publishTopic(jsonObject))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> progressHUD=null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                })
                .subscribe(model -> {
                    UIUtils.toastMessage(model.getMsg());
                    // Code 1000 counts as success. The server message is toasted either way, but
                    // only success records analytics, posts a refresh event and closes the screen.
                    if (model.getCode() == 1000) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        sensors(origin_type);
                        EventBus.getDefault().post(new RefreshTopicCommunityEvent(1, ""));
                        ActivityUtils.pop(activity);
                    }
                    cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                }, e -> {
                    UIUtils.toastMessage("发布失败");
                    cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                });
        } catch (Exception e) {
            // If building the chain throws, nothing is tracked in disposables, and no request is
            // sent.
            e.printStackTrace();
            disposable = null;
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }
    /**
     * Read from the map_origin_type extra and used only to choose the analytics source.
     */
    private int origin_type;//话题来源,0宠物家园,1泡多多社区
    private void sensors(int orgin){
        DiscoverSensorsModel model =new DiscoverSensorsModel();
        // 0 picks the first source label, and any other value picks the second.
        if(orgin==0){
            model.setSource("宠物家园");
        }else {
            model.setSource("泡多多社区");
        }
        if (hideStateField.get()) {
            model.setIsAnonymity(true);
        } else {
            model.setIsAnonymity(false);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 115:
                //图片选择结果回调
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    // This limit is checked against the previous media list, before the new
                    // selection replaces it.
                    if (medias != null && medias.size() > 6) {
                        UIUtils.toastMessage(R.string.moment_limit_images_nine);
                        return;
                    }
                    if (medias != null && medias.size() > 0) {
                        // Refuses a selection whose first item is a video when the current media
                        // starts with a picture (type 1).
                        if (medias.get(0).getType() == 1 && selectedList.get(0).getPictureType().startsWith("video")) {
                            UIUtils.toastMessage("只能发布图片或者视频");
                            return;
                        }
                    }

                    // The new selection replaces the old one entirely rather than being appended
                    // to it.
                    medias.clear();
                    if (selectedList != null && selectedList.size() > 0) {
                        for (LocalMedia media : selectedList) {
                            MediaInfo realMedia = MediaUtil.transfer(media);
                            medias.add(realMedia);
                        }
                    }
                    notifyMedias();
                }
                break;
            case 1000://来自主题选择
                if (data!=null){
                    // A missing theme_id yields 0, which is treated as no theme when publishing.
                    mCallBackHomePageThemeId = data.getLongExtra("theme_id", 0);
                    mCallBackHomePageThemeName = data.getStringExtra("theme_name");
                    themeField.set(mCallBackHomePageThemeName);
                    isHaveThemeField.set(true);
                    binding.ivThemeRight.setImageResource(R.drawable.social_ic_right_close);
                }
                break;
        }
    }

    /**
     * Cancels every pending upload and publish in the composite. Once it is disposed, any
     * subscription added later is disposed immediately.
     */
    private void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Closes the screen through ActivityUtils without passing this activity.
     */
    public void finish() {
        ActivityUtils.pop();
    }
}
