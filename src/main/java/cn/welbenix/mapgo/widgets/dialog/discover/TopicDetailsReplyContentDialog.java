/*
 * Bottom-anchored dialog for writing a topic comment or reply, with optional pictures, an emoji
 * panel and an anonymity toggle. The host configures it through setters (type, ids, topic fields,
 * activity, CallBack) before it is shown. initView wires the views and switches the window among
 * four fixed heights, depending on whether pictures are attached and the emoji panel is open. The
 * host puts picked pictures into medias and calls notifyMedias, which rebuilds allMedias for the
 * horizontal strip. Sending fetches an STS token if needed, uploads the pictures to OSS, puts the
 * returned URLs into a JSON body, posts it with topicComment and on code 1000 passes the result to
 * CallBack.addItems.
 */
package cn.welbenix.mapgo.widgets.dialog.discover;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.TopicPublishPicAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.TopicPublishCallBack;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.model.PublishMediaInfo;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicPublishActivity;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the camera, anonymity and send views, so all three
 * route through onClick.
 */
public class TopicDetailsReplyContentDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageButton mAnonymousImageButton;
    private ImageButton mCameraImageButton;
    private TextView mSendTextView;
    /**
     * Also controls the layout: 1 and 4 hide the camera button, and 5 hides both camera and
     * anonymity buttons and caps input at 140 characters.
     */
    private int type;                   // 点击图片类型: 0评论,1回复
    private String editHint;            //editText显示的hint
    private String topicId;             // 话题Id
    private RecyclerView mPicRecyclerView;
    private TopicPublishPicAdapter mTopicPublishPicAdapter;
    /**
     * Pictures as the host supplies them; its size decides the window height and whether the
     * picture strip is visible. setMedias stores the caller's list itself, so the host and the
     * dialog hold the same list object.
     */
    private List<MediaInfo> medias = new ArrayList<>();
    /**
     * Display list bound to the adapter and the drag callback; notifyMedias and deletePic refill
     * it with clear and addAll so both holders keep seeing the same list.
     */
    private List<MediaInfo> allMedias = new ArrayList<>();
    /**
     * Rebuilt from medias each time goPicSelect runs, then passed to the picker.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private ProgressHUD progressHUD;
    /**
     * STS credentials, fetched by uploadOss on the first send and kept for later sends from the
     * same dialog.
     */
    private OSSModel ossModel;
    /**
     * Holds the upload-and-post subscriptions created by the two send methods.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private FaceRelativeLayout mFaceRelativeLayout;
    /**
     * Set by the emoji panel listener; notifyMedias reads it to choose the height.
     */
    private ObservableField<Boolean> isFaceVisibleField = new ObservableField<>(false);
    /**
     * True only while the text, with newlines removed and trimmed, is non-empty; onClick refuses
     * to send otherwise.
     */
    private ObservableField<Boolean> isCanSendCommentField = new ObservableField<>(false);
    /**
     * Set by the layout-change listener on the emoji layout.
     */
    private ObservableField<Boolean> isSoftVisibleField = new ObservableField<>(true);
    /**
     * Kept equal to isHideStateState so sensors can report it.
     */
    private ObservableField<Boolean> isAnonymityField = new ObservableField<>(false);
    /**
     * Applied as a LengthFilter only when non-zero; zero adds no filter.
     */
    private int maxEditTextEms; //评论的文字范围
    private EditText mContentEditText;
    /**
     * When true, afterOnViewCreated does not pop up the soft keyboard.
     */
    private boolean isStraightGoSelectPic;       // 是否直接跳转选择图片  true:是
    /**
     * Must be set before the view is created: initRecyclerView uses it for the adapter, the layout
     * manager and the soft input mode, and uploadOss binds the token request to its lifecycle.
     */
    private RxAppCompatActivity activity;
    private CallBack callBack;
    private String topicSource;
    private String topicName;
    private String topicUserName;
    private int topicType;
    private boolean isHideStateState = false;      // 默认非匿名状态
    private String commentId;                    // 评论id
    /**
     * For types 1, 2 and 4, initParametersSend sends id as parentId and commentId as commentId,
     * while initTopicCardParametersSend maps them the other way round.
     */
    private String id;                            // 回复id

    public void setActivity(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getTopicSource() {
        return topicSource;
    }

    public void setTopicSource(String topicSource) {
        this.topicSource = topicSource;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicUserName() {
        return topicUserName;
    }

    public void setTopicUserName(String topicUserName) {
        this.topicUserName = topicUserName;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public List<MediaInfo> getMedias() {
        return medias;
    }

    /**
     * Replacing the list does not refresh the window or the strip; call notifyMedias afterwards.
     */
    public void setMedias(List<MediaInfo> medias) {
        this.medias = medias;
    }

    public List<MediaInfo> getAllMedias() {
        return allMedias;
    }

    public void setAllMedias(List<MediaInfo> allMedias) {
        this.allMedias = allMedias;
    }

    public List<LocalMedia> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<LocalMedia> selectedList) {
        this.selectedList = selectedList;
    }

    public TopicPublishPicAdapter getmTopicPublishPicAdapter() {
        return mTopicPublishPicAdapter;
    }

    public void setmTopicPublishPicAdapter(TopicPublishPicAdapter mTopicPublishPicAdapter) {
        this.mTopicPublishPicAdapter = mTopicPublishPicAdapter;
    }

    public int getMaxEditTextEms() {
        return maxEditTextEms;
    }

    public void setMaxEditTextEms(int maxEditTextEms) {
        this.maxEditTextEms = maxEditTextEms;
    }

    public EditText getmContentEditText() {
        return mContentEditText;
    }

    public void setmContentEditText(EditText mContentEditText) {
        this.mContentEditText = mContentEditText;
    }

    public boolean isStraightGoSelectPic() {
        return isStraightGoSelectPic;
    }

    public void setStraightGoSelectPic(boolean straightGoSelectPic) {
        isStraightGoSelectPic = straightGoSelectPic;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_topic_details_reply_content;
    }

    /**
     * Called only after topicComment answers with code 1000, with the returned model and the
     * dialog's type.
     */
    public interface CallBack {
        void addItems(TopicDetailsCommentModel items, int type);
    }

    @Override
    protected void beforeOnViewCreated() {
        // Pins the window to the bottom at full width and 214dp, the base height with no pictures
        // and no emoji panel. The decor padding is zeroed and an empty ColorDrawable replaces the
        // default background, so the layout fills the window edges.
        super.beforeOnViewCreated();
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        //获取dialog布局的参数
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = UIUtils.dip2px(214); // 高度可设置为固定大小  ，也可设置为包裹内容
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialog;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable());// 通过这个特性，可以完全控制Dialog的显示
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
        // Runs 200 ms after setup and is skipped when the dialog opens straight into picture
        // selection.
        mContentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isStraightGoSelectPic){
                    EditUtils.showSoftInput(getContext(), mContentEditText);
                }
            }
        }, 200);
    }

    private void initView() {
        // Set up first; initRecyclerView needs activity to be non-null.
        mPicRecyclerView = ((RecyclerView) findViewById(R.id.recycler_view));
        initRecyclerView();
        mAnonymousImageButton = ((ImageButton) findViewById(R.id.btn_anonymous));
        mAnonymousImageButton.setOnClickListener(this);
        mCameraImageButton = ((ImageButton) findViewById(R.id.btn_camera));
        if (type == 1 || type == 4) {
            mCameraImageButton.setVisibility(View.GONE);
        }else if(type==5){
            mCameraImageButton.setVisibility(View.GONE);
            mAnonymousImageButton.setVisibility(View.GONE);
        }
        mCameraImageButton.setOnClickListener(this);
        mContentEditText = ((EditText) findViewById(R.id.et));
        // Type 5's 140-character filter below is set after this one and replaces it, because
        // setFilters overwrites the whole array.
        if (maxEditTextEms != 0) {
            mContentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxEditTextEms)});
        }
        if (type==5){
            mContentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        }
        if (type == 1) {
            mContentEditText.setHint(editHint);
        }
        // A touch closes an open emoji panel and drops the window to 214dp. Returning false lets
        // the EditText still handle the touch.
        mContentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mFaceRelativeLayout.isGoneFaceView) {
                    mFaceRelativeLayout.hideFaceView();
                    setWindowLayoutParams(214);
                }
                return false;
            }
        });
        // Only afterTextChanged does work: every edit re-evaluates whether sending is allowed.
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setIsCanSend(s.toString());
            }
        });
        mSendTextView = ((TextView) findViewById(R.id.tv_send));
        mSendTextView.setOnClickListener(this);
        // The send button starts grey until the first non-blank text arrives.
        mSendTextView.setTextColor(getResources().getColor(R.color.color_999999));
        mSendTextView.setBackgroundResource(R.drawable.bg_publish_btn_default);
        // Assigned after the touch listener above is registered; that listener only reads it when
        // a touch arrives.
        mFaceRelativeLayout = (FaceRelativeLayout) findViewById(R.id.fl_face);
        mFaceRelativeLayout.setEditText(mContentEditText);
        //软键盘是否弹出显示
        mFaceRelativeLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // If the bottom edge moves down by more than 1px, the keyboard counts as shown;
                // any other change, including none, marks it hidden.
                if (bottom - oldBottom > 1) {
                    isSoftVisibleField.set(true);
                } else {
                    isSoftVisibleField.set(false);
                }
            }

        });
        // 表情面板显示状态监听器
        mFaceRelativeLayout.setFaceVisibleListener(new FaceRelativeLayout.IFaceVisibleListener() {
            @Override
            public void isFaceVisible(boolean visible) {

                // Heights are 214dp base, 280dp with pictures, 395dp with the panel and 461dp with
                // both. Pictures therefore add 66dp (280−214, 461−395) and the panel adds 181dp.
                if (visible) {
                    isFaceVisibleField.set(true);
                    if (medias.size() > 0) {
                        setWindowLayoutParams(461);
                    } else {
                        setWindowLayoutParams(395);
                    }
                } else {
                    if (medias.size() > 0) {
                        setWindowLayoutParams(280);
                    } else {
                        setWindowLayoutParams(214);
                    }
                    // Closing the panel brings the keyboard back up.
                    isFaceVisibleField.set(false);
                    EditUtils.showSoftInput(getContext(), mContentEditText);
                }
            }
        });

    }

    private void initRecyclerView() {
        // The adapter and the drag callback both get allMedias, so refilling that list in place is
        // visible to both.
        mTopicPublishPicAdapter = new TopicPublishPicAdapter(activity, allMedias);
        mPicRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mPicRecyclerView.setAdapter(mTopicPublishPicAdapter);
        TopicPublishCallBack callBack = new TopicPublishCallBack(mTopicPublishPicAdapter, allMedias);
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(mPicRecyclerView);
        // Changes the host activity's window, not the dialog's: keyboard hidden by default and
        // layout resized when it shows.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Turns each current picture into a LocalMedia and opens the picker on activity with that
     * list.
     */
    public void goPicSelect() {
        selectedList.clear();
        for (MediaInfo mediaInfo : medias) {
            LocalMedia localMedia = MediaUtil.transfer2LocalMedia(mediaInfo);
            selectedList.add(localMedia);
        }
        if (type == 0) {
            ImageHelper.selectPublishTopic(activity, selectedList, 115, 3);
        } else {
            ImageHelper.selectPublishTopic(activity, selectedList, 115, 3);
        }
    }

    /**
     * Removes the first entry of medias whose compressPath matches the deleted picture. It then
     * removes the picture from mediaLists by equals, copies what remains into allMedias in place,
     * and swaps medias for a fresh copy, so earlier references to the old medias list stop
     * tracking the dialog.
     */
    public void deletePic(MediaInfo mediaInfo, ArrayList<MediaInfo> mediaLists) {
        int size = mediaLists.size();
        for (int i = 0; i < size; i++) {
            if (mediaInfo.getCompressPath().equals(medias.get(i).getCompressPath())) {
                medias.remove(i);
                break;
            }
        }
        List<MediaInfo> mMedias = new ArrayList<>();
        List<MediaInfo> sMedias = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            mMedias.add(medias.get(i));
        }
        // mediaLists is matched by equals here, unlike medias above, which is matched on
        // compressPath.
        mediaLists.remove(mediaInfo);
        sMedias.addAll(mediaLists);
        allMedias.clear();
        allMedias.addAll(sMedias);
        medias = mMedias;
        mTopicPublishPicAdapter.notifyDataSetChanged();

    }

    /**
     * Finds the picture's index in allMedias by compressPath and opens the preview there; nothing
     * happens if no entry matches.
     */
    public void previewPic(MediaInfo mediaInfo) {
        for (int i = 0; i < allMedias.size(); i++) {
            if (mediaInfo.getCompressPath().equals(allMedias.get(i).getCompressPath())) {
                goPreview(i);
                break;
            }
        }
    }

    /**
     * The local list shadows the medias field and holds only compressPaths, in allMedias order, so
     * position points at the same picture in the preview.
     */
    private void goPreview(int position) {
        ArrayList<String> medias = new ArrayList<>();
        for (MediaInfo mediaInfo : allMedias) {
            medias.add(mediaInfo.getCompressPath());
        }
        Navigation.startPreview(medias, position, false, true);
    }

    /***
     * 调整dialog 的高度
     */
    private void setWindowLayoutParams(int heightDp) {
        // Returns without effect while there is no dialog, so hosts may call notifyMedias before
        // showing it.
        if (getDialog() == null) {
            return;

        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Only width and height are rewritten; the gravity and animation set in
            // beforeOnViewCreated remain in the same attributes.
            lp.height = UIUtils.dip2px(heightDp);
            window.setAttributes(lp);
        }
    }

    /**
     * Call after medias changes. It picks the height from the picture count and the panel flag,
     * shows the strip only when pictures exist, then rebuilds allMedias. For example, two pictures
     * with the panel closed give 280dp, and none with the panel open give 395dp.
     */
    public void notifyMedias() {
        if (medias.size() > 0) {
            if (isFaceVisibleField.get()) {
                setWindowLayoutParams(461);
            } else if (isSoftVisibleField.get()) {
                setWindowLayoutParams(280);
            } else {
                setWindowLayoutParams(280);
            }

        } else {
            if (isFaceVisibleField.get()) {
                setWindowLayoutParams(395);
            } else {
                setWindowLayoutParams(214);
            }
        }
        if (medias.size() > 0) {
            if (mPicRecyclerView != null) {
                mPicRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mPicRecyclerView != null) {
                mPicRecyclerView.setVisibility(View.GONE);
            }
        }
        // Each copy keeps one path, filePath for type 2 entries and compressPath for all others,
        // plus the type; width and height are not copied.
        List<MediaInfo> sMedias = new ArrayList<>();
        for (MediaInfo mediaInfo : medias) {
            MediaInfo info = new MediaInfo();
            if (mediaInfo.getType() == 2) {
                info.setFilePath(mediaInfo.getFilePath());
            } else {
                info.setCompressPath(mediaInfo.getCompressPath());
            }
            info.setType(mediaInfo.getType());
            sMedias.add(info);
        }
        allMedias.clear();
        allMedias.addAll(sMedias);
        // The adapter is null until the view is built, so earlier calls only update allMedias.
        if (mTopicPublishPicAdapter != null) {
            mTopicPublishPicAdapter.setData(allMedias);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                goPicSelect();
                break;
            case R.id.btn_anonymous:
                // Only isHideStateState is sent as hideState (2 when anonymous, 1 when not).
                // isAnonymityField, which sensors reports, mirrors it.
                if (!isHideStateState) {
                    ToastUtils.showLong("匿名开启");
                    mAnonymousImageButton.setImageResource(R.drawable.icon_topic_already_hide);
                    isHideStateState = true;
                    isAnonymityField.set(true);
                } else {
                    ToastUtils.showLong("匿名关闭");
                    mAnonymousImageButton.setImageResource(R.drawable.icon_topic_hide);
                    isHideStateState = false;
                    isAnonymityField.set(false);
                }
                break;
            case R.id.tv_send:
                // Blank text stops here, but the click is still tracked before returning.
                if (!isCanSendCommentField.get()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                uploadOss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setIsCanSend(String s) {
        // Newlines are removed before trimming, so text of only newlines and spaces counts as
        // empty, while "a" enables sending.
        if (s.replace("\n", "").trim().length() > 0) {
            mSendTextView.setTextColor(getResources().getColor(R.color.color_333333));
            mSendTextView.setBackgroundResource(R.drawable.bg_publish_btn_highing);
            isCanSendCommentField.set(true);

        } else {
            mSendTextView.setTextColor(getResources().getColor(R.color.color_999999));
            mSendTextView.setBackgroundResource(R.drawable.bg_publish_btn_default);
            isCanSendCommentField.set(false);
        }
    }

    private void uploadOss() {
        // The HUD is shown before the token request so it covers both the token fetch and the
        // upload; if the token request fails, onError2 dismisses it and reports the failure.
        cn.welbenix.live.widgets.live.ProgressHUD.show(activity, "", true, null);

        // The token request runs on io, delivers on main and is bound to activity's lifecycle; on
        // success it stores the token and continues to sendComment.
        if (ossModel == null) {
            HttpClient.getApi(ComApi.class)
                    .getStsToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.<BaseModel<OSSModel>>bindToLifecycle())
                    .subscribe(new BaseObserver<OSSModel>(activity) {
                        @Override
                        public void onNext2(@NonNull OSSModel item) {
                            ossModel = item;
                            sendComment();
                        }


                        @Override
                        public void onError2(@NonNull Throwable throwable) {
                            UIUtils.toastMessage("发送失败");
                            cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                        }
                    });
        } else {
            // Later sends reuse the stored token without another request.
            sendComment();
        }
    }

    /*话题评论及回复组装*/
    private void sendComment() {
        // Types 0, 4 and 5 build the body with initParametersSend; every other type, including 1
        // and 2, uses initTopicCardParametersSend.
        if (type==0||type==4||type==5) {
            initParametersSend();
        } else {
            initTopicCardParametersSend();
        }
    }

    /*话题评论及回复组装*/
    private void initTopicCardParametersSend() {
        // allMedias now refers to medias itself, so the upload uses the original pictures'
        // compressPaths.
        allMedias = medias;
        JSONObject json = new JSONObject();
        json.put("userId", BaseConfig.getUserId());
        json.put("targetId", topicId);
        json.put("content", mContentEditText.getText().toString());
        if (isHideStateState) {
            json.put("hideState", 2);
        } else {
            json.put("hideState", 1);
        }
        // For types 1, 2 and 4, commentId is sent as parentId and id as commentId; other types
        // send 0 for both.
        if (type == 1 || type == 2 || type == 4) {
            json.put("parentId", commentId);
            json.put("commentId", id);
        } else {
            json.put("parentId", 0);
            json.put("commentId", 0);
        }
        final JSONArray imagesArray = new JSONArray();
        final List<String> imagePath = new ArrayList<>();
        // One path per picture in list order, so urls.get(i) below pairs with allMedias.get(i);
        // with two pictures, urls[0] belongs to the first and urls[1] to the second.
        int size = allMedias.size();
        for (int i = 0; i < size; i++) {
            imagePath.add(allMedias.get(i).getCompressPath());
        }
        Disposable subscription = null;
        // An exception thrown while building the chain is only printed, and no subscription is
        // kept.
        try {
            // uploadImageSync emits the URL list; concatMap adds the URLs as images and passes the
            // finished JSON on, and flatMap posts it. The chain subscribes on io and delivers on
            // main.
            subscription = OSSHelper.getInstance(ossModel).uploadImageSync(imagePath)
                    .concatMap(urls -> {
                        int count = allMedias.size();
                        for (int i= 0; i< count; i++) {
                            MediaInfo info = allMedias.get(i);
                            PublishMediaInfo publishMediaInfo = new PublishMediaInfo();
                            publishMediaInfo.setPicture(urls.get(i));
                            // Width and height go into PublishMediaInfo, but only the picture URL
                            // reaches the images array.
                            publishMediaInfo.setWidth(info.getWidth() + "");
                            publishMediaInfo.setHeight(info.getHeight() + "");
                            imagesArray.add(publishMediaInfo.getPicture());
                        }
                        json.put("images", imagesArray);
                        return Observable.just(json);
                    })
                    .flatMap(body -> HttpClient.getApi(DiscoverApi.class).topicComment(body))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> progressHUD = null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {

                    })
                    .subscribe(s -> {
                        // On code 1000 it runs analytics, hands the result to callBack, and closes
                        // the publish activity if that is the host, or otherwise this dialog. Any
                        // other code shows the server message and leaves the dialog open.
                        if (s.getCode() == 1000) {
                            sensors();
                            callBack.addItems(s.getData(), type);
                            UIUtils.toastMessage("发送成功");
                            if (progressHUD != null) {
                                progressHUD.dismiss();
                            }
                            if (activity instanceof TopicPublishActivity) {
                                ActivityUtils.pop(activity);
                            } else {
                                TopicDetailsReplyContentDialog.this.dismiss();
                            }
                        } else {
                            UIUtils.toastMessage(s.getMsg());
                        }
                        // The global HUD shown in uploadOss is dismissed after success, a
                        // non-1000 code and an error alike.
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    }, e -> {
                        UIUtils.toastMessage("发送失败");
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    /**
     * Builds and sends the body like initTopicCardParametersSend, except that the id mapping for
     * types 1, 2 and 4 is reversed and callBack may be null.
     */
    private void initParametersSend() {
        allMedias = medias;
        JSONObject json = new JSONObject();
        json.put("userId", BaseConfig.getUserId());
        json.put("targetId", topicId);
        json.put("content", mContentEditText.getText().toString());
        if (isHideStateState) {
            json.put("hideState", 2);
        } else {
            json.put("hideState", 1);
        }
        // Of the types routed here, only 4 matches; it sends id as parentId and commentId as
        // commentId, while types 0 and 5 send 0 for both.
        if (type == 1 || type == 2 || type == 4) {
            json.put("parentId", id);
            json.put("commentId", commentId);
        } else {
            json.put("parentId", 0);
            json.put("commentId", 0);
        }
        final JSONArray imagesArray = new JSONArray();
        final List<String> imagePath = new ArrayList<>();
        int size = allMedias.size();
        for (int i = 0; i < size; i++) {
            imagePath.add(allMedias.get(i).getCompressPath());
        }
        Disposable subscription = null;
        try {
            subscription = OSSHelper.getInstance(ossModel).uploadImageSync(imagePath)
                    .concatMap(urls -> {
                        int count = allMedias.size();
                        for (int i= 0; i< count; i++) {
                            MediaInfo info = allMedias.get(i);
                            PublishMediaInfo publishMediaInfo = new PublishMediaInfo();
                            publishMediaInfo.setPicture(urls.get(i));
                            publishMediaInfo.setWidth(info.getWidth() + "");
                            publishMediaInfo.setHeight(info.getHeight() + "");
                            imagesArray.add(publishMediaInfo.getPicture());
                        }
                        json.put("images", imagesArray);
                        return Observable.just(json);
                    })
                    .flatMap(body -> HttpClient.getApi(DiscoverApi.class).topicComment(body))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> progressHUD = null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {

                    })
                    .subscribe(s -> {
                        if (s.getCode() == 1000) {
                            sensors();
                            // Null-checked here, so hosts on this path need not set a CallBack.
                            if (callBack != null) {
                                callBack.addItems(s.getData(), type);
                            }
                            UIUtils.toastMessage("发送成功");
                            if (progressHUD != null) {
                                progressHUD.dismiss();
                            }
                            if (activity instanceof TopicPublishActivity) {
                                ActivityUtils.pop(activity);
                            } else {
                                TopicDetailsReplyContentDialog.this.dismiss();
                            }
                        } else {
                            UIUtils.toastMessage(s.getMsg());
                        }
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    }, e -> {
                        UIUtils.toastMessage("发送失败");
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    private void dispose() {
        if (null != disposables && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Builds a DiscoverSensorsModel with topicType 1 labelled an ordinary topic and any other
     * value a hot topic. Type 0 reports a topic comment, 1 and 4 report a comment reply, and 5
     * reports only the nickname as a moments comment.
     */
    private void sensors() {
        // Only types 0, 4, 1 and 5 send analytics events; any other type sends none.
        if (type == 0) {
            DiscoverSensorsModel model = new DiscoverSensorsModel();
            if (topicType == 1) {
                model.setTopicType("普通话题");
            } else {
                model.setTopicType("热门话题");
            }
            // Reads the anonymity flag mirrored from isHideStateState at send time.
            model.setIsAnonymity(isAnonymityField.get());
            model.setTopicName(topicName);
            model.setNickname(topicUserName);
            DiscoverSensorsManager.commentTopic(model);
        } else if (type == 4 || type == 1) {
            DiscoverSensorsModel model = new DiscoverSensorsModel();
            if (topicType == 1) {
                model.setTopicType("普通话题");
            } else {
                model.setTopicType("热门话题");
            }
            model.setIsAnonymity(isAnonymityField.get());
            model.setTopicName(topicName);
            model.setNickname(topicUserName);
            DiscoverSensorsManager.replyTopicComment(model);
        }else if (type==5){
            DiscoverSensorsModel model=new DiscoverSensorsModel();
            model.setNickname(topicUserName);
            DiscoverSensorsManager.commentMoments(model);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tells a TopicDetailsActivity host that the dialog is gone, then detaches the emoji
        // listener so later panel changes no longer resize the window or raise the keyboard.
        super.onDismiss(dialog);
        if (activity != null && activity instanceof TopicDetailsActivity) {
            ((TopicDetailsActivity) activity).isDialogDestroy = true;
        }
        mFaceRelativeLayout.setFaceVisibleListener(null);
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Set it before sending through initTopicCardParametersSend, whose success branch calls it
     * without a null check.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
