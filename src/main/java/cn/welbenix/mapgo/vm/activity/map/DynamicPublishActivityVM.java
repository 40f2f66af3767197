/*
 * Runs the screen for composing and publishing a moment made of text plus either picked images or
 * one video, with an optional theme and location. The constructor reads a pending theme and origin
 * type from ShortVideoManager, binds a horizontal list whose adapter and drag callback share
 * allMedias, starts location and installs the keyboard and emoji-panel listeners. Picker results
 * arrive in onActivityResult and fill medias, which notifyMedias mirrors into allMedias for
 * display. publishMoment calls uploadOss, which fetches and caches OSS credentials once and then
 * calls upload; upload sends a single video through uploadVideoInfo and everything else through
 * uploadImages. Both paths post a JSON body, then on code 1000 post EventBus events and close the
 * screen, or otherwise re-enable the send button.
 */
package cn.welbenix.mapgo.vm.activity.map;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.Rect;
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
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.TopicPublishPicAdapter;
import cn.welbenix.mapgo.adapter.modifyitem.TopicPublishCallBack;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding;
import cn.welbenix.mapgo.event.MomentEvent;
import cn.welbenix.mapgo.helper.map.MapHomeUtils;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.PublishMediaInfo;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.social.api.HomePageApi;
import com.example.social.app.Navigation;
import com.example.social.controller.view.activity.SocialHomePageThemeListActivity;
import com.example.social.event.AddDynamicEvent;
import com.example.social.event.PraiseEvent;
import com.example.social.helper.KeyboardChangeHelper;
import com.example.social.manager.ShortVideoManager;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicPublishActivityVM extends BaseVM {
    /**
     * Snapshot of the edit text that check() takes at publish time; both upload builders read it
     * for the "content" value, possibly on a background thread.
     */
    private ObservableField<String> mContentField = new ObservableField<>();

    /**
     * Media converted from the picker result; upload chooses the video path or the image path from
     * it, and goPicSelect hands it back to the picker.
     */
    private List<MediaInfo> medias = new ArrayList<>();
    /**
     * List the adapter displays and the drag callback reorders; both receive this same instance,
     * so notifyMedias must refill it in place rather than replace it.
     */
    private List<MediaInfo> allMedias = new ArrayList<>();

    private TopicPublishPicAdapter mTopicPublishPicAdapter;
    /**
     * Current picker selection; rebuilt from medias before opening the picker and replaced by the
     * picker's result in onActivityResult.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    /**
     * Both stay 0 until a location fix with a city arrives; clickAddress opens the address page
     * only when both are nonzero, and the publish bodies send them as they are.
     */
    private double lng, lat;
    private String path = "";
    private ActivityDynamicPublishBinding binding;
    private DynamicPublishActivity activity;
    /**
     * Gates publishMoment; recalculated from the text length and media count after every edit,
     * pick and delete.
     */
    public ObservableField<Boolean> isCanPublishField = new ObservableField<>(false);
    /**
     * Set once medias holds a video; while true, goPicSelect refuses to open the picker.
     */
    public ObservableField<Boolean> isHaveVideoField = new ObservableField<>(false);
    /**
     * Full screen height, used by the global layout listener to estimate keyboard height.
     */
    private int mScreenHeight;
    /**
     * Holds the publish subscriptions so the progress dialog's cancel can clear them and stop a
     * running upload.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from ShortVideoManager at construction, sent as "sourceType", and mapped to the
     * AddDynamicEvent type.
     */
    private int originType;//原创类型
    /**
     * OSS credentials fetched on the first publish attempt and reused on later attempts.
     */
    private OSSModel ossModel;
    private ProgressHUD progressHUD;
    /**
     * Path of the cover image extracted from the video; written inside the upload chain on the io
     * thread.
     */
    private String videoFirstPath;
    /**
     * Placeholder until a location fix sets "city.aoi" or the address page returns a name; the
     * publish bodies send an empty location when it holds one of the fixed placeholder values.
     */
    public final ObservableField<String> locationField = new ObservableField<>("\u9009\u62e9\u4f4d\u7f6e");
    public final ObservableField<String> themeField = new ObservableField<>("\u9009\u62e9\u4e3b\u9898");
    public final ObservableField<Boolean> isHaveThemeField = new ObservableField<>(false);

    /**
     * Becomes true only after a fix with a non-empty city; clickAddress uses it to decide between
     * the address page and the settings dialog.
     */
    public final ObservableBoolean isLocationed = new ObservableBoolean(false);
    /**
     * Bound visibility flag for the edit bar; follows the keyboard but stays on while the emoji
     * panel is open.
     */
    public final ObservableBoolean isVisibleFlEdit = new ObservableBoolean(false);
    /**
     * 已选主题参数 无则为0
     */
    private long mCallBackHomePageThemeId;
    /**
     * Name paired with mCallBackHomePageThemeId; shown through themeField.
     */
    private String mCallBackHomePageThemeName;

    /**
     * getIntentExtra runs first because it sets the theme icon and originType before anything else
     * reads them.
     */
    public DynamicPublishActivityVM(ActivityDynamicPublishBinding binding, DynamicPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
        getIntentExtra();
        mScreenHeight = DisplayUtils.getScreenHeight(activity);
        mTopicPublishPicAdapter = new TopicPublishPicAdapter(activity, allMedias);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(mTopicPublishPicAdapter);
        binding.flFace.setmFaceImageView(binding.btnFace);
        binding.flFace.setEditText(binding.etContent);
        // The drag callback and the adapter are given the same allMedias list, so a drag reorders
        // the list that uploadImages later reads in order.
        TopicPublishCallBack mTopicPublishCallBack = new TopicPublishCallBack(mTopicPublishPicAdapter, allMedias);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mTopicPublishCallBack);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which is what lets the global
        // layout listener measure the keyboard from the visible frame.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showSoftKeyboard();
        getLocationPermission();
        initListener();

    }

    private void getIntentExtra() {
        activity.getIntent();
        // A theme handed over through the ShortVideoManager singleton is taken once; setting its
        // id back to 0 stops a later screen from picking up the same theme.
        if (ShortVideoManager.getInstance().getThemeId() != 0){
            mCallBackHomePageThemeId = ShortVideoManager.getInstance().getThemeId();
            mCallBackHomePageThemeName = ShortVideoManager.getInstance().getThemeName();

            themeField.set(mCallBackHomePageThemeName);
            isHaveThemeField.set(true);
            binding.ivThemeRight.setImageResource(R.drawable.social_ic_right_close);

            ShortVideoManager.getInstance().setThemeId(0);
        }

        // Read whether or not a theme was handed over.
        originType = ShortVideoManager.getInstance().getType();

    }

    private void showSoftKeyboard() {
        // Delayed by 300 ms so the edit text is attached and laid out before the input method is
        // asked to show.
        binding.rlEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                EditUtils.showSoftInput(activity, binding.etContent);
            }
        }, 300);
    }

    private void getLocationPermission() {
        final String[] permission = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // With both location permissions granted, location starts right away; otherwise the
        // permissions are requested with request code 2 and no location is started here.
        if (PermissionChecker.hasPermissions(activity, permission)) {
            LocationHelper.newInstance(activity).startLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Fixes without a city are ignored, so isLocationed, the label and the
                    // coordinates stay unchanged until a fix with a city arrives.
                    if (null == aMapLocation.getCity() || 0 == aMapLocation.getCity().length())
                        return;
                    isLocationed.set(true);
                    // The label joins city and AOI name with a dot, e.g. city "A" and AOI "B" give
                    // "A.B".
                    locationField.set(aMapLocation.getCity()+"."+aMapLocation.getAoiName());
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                }
            });
        } else {
            PermissionChecker.requestPermissions(activity, 2, permission);
        }
        if (locationField.get() == null) {
            locationField.set(activity.getString(R.string.current_location));
        }

    }

    public void initListener() {
        // The tag stores a Boolean "keyboard open" flag; it has to be set before the layout
        // listener casts it.
        binding.rlEdit.setTag(false);
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus closes an open emoji panel and resets its toggle icon, so the
                // keyboard and the panel are not shown together.
                if (hasFocus) {
                    binding.flFace.setEditText(binding.etContent);
                    if (!binding.flFace.isGoneFaceView) {
                        binding.flFace.hideFaceView();
                        binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_emoji_reply);
                    }
                }
            }
        });

        binding.etContent.requestFocus();

        // Runs on every layout pass and derives the keyboard height as screen height minus the
        // visible frame height.
        binding.flFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect mRect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(mRect);
                int mKeyHeight = (mScreenHeight - (mRect.bottom - mRect.top));
                if (mKeyHeight == 0) return;
                // E.g. a 1920 px screen with a 1000 px visible frame gives 920 px, more than 640
                // px, so the keyboard counts as open.
                if (mKeyHeight > mScreenHeight / 3) { // 如果高度超过1/3则认为输入法被弹出了
                    // The tag makes the opening branch act once per keyboard opening instead of on
                    // every layout pass.
                    if ((boolean) binding.rlEdit.getTag()) {
                        return;
                    } else {
                        binding.rlEdit.setTag(true);
                        if (!binding.flFace.isGoneFaceView) {
                            binding.flFace.hideFaceView();
                            binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_emoji_reply);
                        }

                    }
                } else {
                    // On the first pass after closing, only the flag is cleared; later passes
                    // while closed switch the panel's icon to the keyboard icon if the panel is
                    // visible.
                    if ((boolean) binding.rlEdit.getTag()) {
                        binding.rlEdit.setTag(false);

                    } else {
                        if (!binding.flFace.isGoneFaceView) {
                            binding.flFace.getmFaceImageView().setBackgroundResource(R.drawable.ic_keyboard);
                        }
                        return;
                    }
                }
            }
        });

        initPublishListener();
        initSoftKeyBoardIsShowListener();
    }

    private void initPublishListener() {

        // Recomputes the publish flag after every edit.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setIsCanPublish();
            }
        });

    }

    private void initSoftKeyBoardIsShowListener() {
        new KeyboardChangeHelper(activity).setKeyBoardListener(new KeyboardChangeHelper.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the keyboard hides because the emoji panel opened, the edit bar stays
                // visible.
                isVisibleFlEdit.set(isShow);
                if (!isShow && !binding.flFace.isGoneFaceView) {
                    isVisibleFlEdit.set(true);
                }
            }
        });
    }

    /**
     * 清除头尾换行
     */
    private void clearHeadAndTailNewLine(String editContent, EditText editText, int startSelection) {
        // A leading newline causes every newline to be removed, not only the first, e.g.
        // "\nab\ncd" becomes "abcd".
        if (editContent.startsWith("\n")) {
            editContent = editContent.replace("\n", "");
        }
        StringBuilder editSB = new StringBuilder(editContent);
        // Only one trailing newline is removed, e.g. "ab\n\n" becomes "ab\n".
        if (editContent.endsWith("\n")) {
            int length = editContent.length();
            editSB.replace(length - 1, length, "");
        }
        editText.setText(editSB);
        // startSelection must not exceed the shortened text length, since EditText.setSelection
        // throws for an index out of range.
        editText.setSelection(startSelection);

        setIsCanPublish();
    }

    /**
     * 是否可发布设置
     */
    private void setIsCanPublish() {
        // Newlines and tabs are not counted but spaces are, so "  " allows publishing and "\n\t"
        // does not.
        int length = binding.etContent.getText().toString().replace("\n", "")
                .replace("\t", "").length();

        // With empty text and media present the flag is left as it was; notifyMedias and deletePic
        // set it for that case.
        if (length > 0) isCanPublishField.set(true);
        else if (medias.size() <= 0) isCanPublishField.set(false);

    }

    /**
     * 选择主题
     */
    public void goToThemeSelect() {
        // onActivityResult reads a returned theme under request code 1000.
        Intent intent = new Intent(activity, SocialHomePageThemeListActivity.class);
        Navigation.startHomePageThemeList(intent);
    }
    /**
     * 选择主题
     */
    public void goToThemeSelectRightGo() {
        // The same icon clears a chosen theme; with the id back at 0 both publish bodies leave out
        // "themeId".
        if (isHaveThemeField.get()){//有主题
            isHaveThemeField.set(false);
            binding.ivThemeRight.setImageResource(R.drawable.social_ic_right_go);
            themeField.set("\u9009\u62e9\u4e3b\u9898");

            mCallBackHomePageThemeId = 0;
        }else {
            Intent intent = new Intent(activity, SocialHomePageThemeListActivity.class);
            Navigation.startHomePageThemeList(intent);
        }

    }

    /**
     * 选择位置 点击事件
     */
    public void clickAddress() {
        // Without a location fix, a dialog asks to go to the location settings: position 0 only
        // dismisses it, any other button opens settings.
        if (!isLocationed.get()) {
            OrderCancelDialog dialog = OrderCancelDialog.newInstance();
            dialog.setStrContent("\u662f\u5426\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");
            dialog.setStrCancel("\u6682\u4e0d\u8bbe\u7f6e");
            dialog.setStrComfirm("\u7acb\u5373\u8bbe\u7f6e");
            dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialog, int position) {
                    if (position == 0)
                        dialog.dismiss();
                    else
                        MapHomeUtils.goLocationSetting(activity);
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "location_set_dialog");
            return;
        }
        // Coordinates of 0 mean no fix has been stored; the address page's choice comes back under
        // request code 200 as "itemName".
        if (lng != 0 && lat != 0)
            cn.welbenix.mapgo.app.Navigation.startDynamicPublishAddress(activity, locationField.get(), lng, lat);
    }

    /**
     * 选择图片 点击事件
     */
    public void goPicSelect() {
        // Images and video can't be mixed, so the picker is not opened while a video is selected.
        if (isHaveVideoField.get()) {
            ToastUtils.showLong("\u56fe\u7247\u548c\u89c6\u9891\u4e0d\u80fd\u540c\u65f6\u9009\u62e9\uff01");
            return;
        }
        // The current selection is handed to the picker with request code 115 and a count of 9;
        // its result replaces medias wholesale in onActivityResult.
        selectedList.clear();
        for (MediaInfo bean : medias) {
            LocalMedia localMedia = MediaUtil.transfer2LocalMedia(bean);
            selectedList.add(localMedia);
        }
        ImageHelper.selectPublishDynamic(activity, selectedList, 115, 9);
    }

    /**
     * 删除图片
     */
    public void deletePic(MediaInfo model, ArrayList<MediaInfo> allList) {

        // A video is only ever the single entry of medias, so removing index 0 removes it;
        // notifyMedias then rebuilds the display list and the publish flag.
        if (model.getType() == 2) {//视频
            medias.remove(0);
            notifyMedias();
            isHaveVideoField.set(false);
            return;
        }

        // Matches by compress path because allMedias holds copies made by notifyMedias, not the
        // objects stored in medias.
        for (int i = 0, count = allList.size(); i < count; i++) {
            boolean samePath = model.getCompressPath() != null && model.getCompressPath().equals(medias.get(i).getCompressPath());
            if (samePath) {
                medias.remove(i);
                break;
            }
        }

        allList.remove(model);
        // Copies before clearing because allList may be the adapter's allMedias itself; clearing
        // first would empty the source of the copy.
        ArrayList<MediaInfo> mediaInfoList = new ArrayList<>();
        mediaInfoList.addAll(allList);
        allMedias.clear();
        allMedias.addAll(mediaInfoList);
        // No media and blank text disables publishing, any media enables it, and text alone leaves
        // the flag as setIsCanPublish last set it.
        if ((allMedias.size() <= 0) && (("" + binding.etContent.getText().toString()).trim().length() == 0))
            isCanPublishField.set(false);
        else if (allMedias.size() > 0) isCanPublishField.set(true);
        mTopicPublishPicAdapter.notifyDataSetChanged();
    }

    public void previewPic(MediaInfo bean) {
        // Finds the tapped item's index by compress path so the preview opens on that image.
        for (int i = 0; i < allMedias.size(); i++) {
            boolean samePath = bean.getCompressPath() != null && bean.getCompressPath().equals(allMedias.get(i).getCompressPath());
            if (samePath) {
                goPreview(i);
                break;
            }
        }
    }

    public void previewVideo(MediaInfo item) {
        // Plays the original file; video copies in allMedias keep only the file path.
        cn.welbenix.mapgo.app.Navigation.startVideo(item.getFilePath());
    }

    private void goPreview(int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaInfo bean : allMedias) {
            // Prefixing "" turns a null path into the text "null" instead of adding a null entry.
            paths.add("" + bean.getCompressPath());
        }
        cn.welbenix.mapgo.app.Navigation.startPreview(paths, position, false,true);
    }

    private void notifyMedias() {
        // Rebuilt from medias: a video copy keeps only its file path and an image copy only its
        // compress path, each with its type.
        allMedias.clear();
        List<MediaInfo> infos = new ArrayList<>();
        for(MediaInfo bean : medias){
            MediaInfo info = new MediaInfo();
            if(bean.getType() == 2) {
                info.setFilePath(bean.getFilePath());
            } else {
                info.setCompressPath(bean.getCompressPath());
            }
            info.setType(bean.getType());
            infos.add(info);
        }
        allMedias.addAll(infos);
        // With no media left, whether publishing is allowed follows the text.
        if (allMedias.size() > 0) isCanPublishField.set(true);
        else setIsCanPublish();
        mTopicPublishPicAdapter.notifyDataSetChanged();
    }


    public void publishMoment(View v) {
        // check runs before the fast-click guard, so the text snapshot is refreshed even on an
        // ignored tap.
        if (!check()) return;
        if (ViewUtils.isFastClick()) return;
        if (!isCanPublishField.get()) return;
        // The send button is disabled while publishing and enabled again when the publish fails.
        binding.tvSend.setEnabled(false);
        uploadOss();
    }

    private boolean check() {
        // Copies the text into mContentField and always returns true.
        mContentField.set(binding.etContent.getText().toString());
        return true;
    }


    private void uploadOss() {
        // This HUD stays up for the whole publish and is dismissed in each result and error
        // handler.
        cn.welbenix.live.widgets.live.ProgressHUD.show(activity, "", true, null);
        if (ossModel == null) {
            HttpClient.getApi(ComApi.class).getStsToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<OSSModel>(activity, false) {
                        @Override
                        public void onNext2(@NonNull OSSModel model) {
                            // The credentials are cached so a retry after a failed publish skips
                            // this request.
                            ossModel = model;
                            upload();
                            EventBus.getDefault().post(new MomentEvent());
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                            binding.tvSend.setEnabled(true);
                        }
                    });
        } else {
            upload();
        }
    }

    private void upload() {
        // Only exactly one medias entry of type 2 takes the video path; no media or images go to
        // uploadImages, which marks a text-only post with subType "0".
        if (medias == null || medias.size() == 0) {
            uploadImages();
        } else if (medias != null && medias.size() == 1 && medias.get(0).getType() == 2) {
            try {
                uploadVideoInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            uploadImages();
        }
    }

    private void uploadVideoInfo() {
        // Taken before the chain starts because the work runs later on the io thread.
        MediaInfo cachedMedia = medias.get(0);
        Disposable disposable = Observable.<List<String>>create(emitter -> {
            String videoOriginalPath = cachedMedia.getFilePath();
            File videoFile = new File(videoOriginalPath);
            Bitmap firstFrameBp = MediaUtil.getFirstFrame(videoOriginalPath);
            // The cover is saved next to the video under a timestamped name, e.g. "/x/a.mp4" gives
            // "/x/image-<millis>.jpg".
            String picName ="image-"+ System.currentTimeMillis() + ".jpg";
            videoFirstPath = videoFile.getParent() + File.separator + picName;
            BitmapUtil.saveBitmap2File(firstFrameBp, videoFile.getParent(), picName);
            List<String> list = new ArrayList<>();
            list.add(videoFirstPath);
            list.add(videoOriginalPath);
            // Emits cover path then video path; the flatMap reads them back by index 0 and 1.
            emitter.onNext(list);
            emitter.onComplete();
        }).flatMap(paths -> {
            String coverPath = paths.get(0);
            String videoPath = paths.get(1);
            // zip builds the body only after both the cover upload and the video upload have
            // emitted a URL; if either fails, the error handler below runs.
            return Observable.zip(OSSHelper.getInstance(ossModel).uploadImage(coverPath),
                    OSSHelper.getInstance(ossModel).uploadVideo(videoPath), (coverUrl, videoUrl) -> {
                        JSONObject obj = new JSONObject();
                        obj.put("sourceType", originType);
                        obj.put("userId", "" + BaseConfig.getUserId());
                        obj.put("type", 1);
                        obj.put("title", "");
                        if (mCallBackHomePageThemeId != 0){
                            obj.put("themeId", mCallBackHomePageThemeId);
                        }
                        obj.put("content", EditUtils.replacehang(mContentField.get()));
                        obj.put("lng", lng);
                        obj.put("lat", lat);
                        obj.put("hideState", 1);
                        // Location is sent only when it is none of the fixed placeholder strings,
                        // the current_location resource text or a bare dot; otherwise it is sent
                        // empty.
                        obj.put("location", !locationField.get().equals("\u4e0d\u663e\u793a\u4f4d\u7f6e")
                                && !locationField.get().equals(activity.getString(R.string.current_location))
                                && !(locationField.get().equals(".") || locationField.get().equals("\u672a\u9009\u4f4d\u7f6e")) ? locationField.get() : "");
                        obj.put("subType", "2");//1：纯图片， 2：图片+视频
                        JSONArray imagesArray = new JSONArray();
                        int width = cachedMedia.getWidth();
                        int height = cachedMedia.getHeight();
                        PublishMediaInfo mediaInfo = new PublishMediaInfo();
                        mediaInfo.setPicture(coverUrl);
                        mediaInfo.setWidth("" + width);
                        mediaInfo.setHeight("" + height);
                        // The images array carries only the video URL; the cover URL goes
                        // separately in "videoCover".
                        imagesArray.add(videoUrl);

                        obj.put("videoCover", coverUrl);//视频封面
                        obj.put("images", imagesArray);
                        return obj;
                    });
        }).flatMap(json -> HttpClient.getApi(HomePageApi.class).publishDynamic(json))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> {
                    // This path never shows progressHUD, so the doOnTerminate check finds null.
                    // The live ProgressHUD from uploadOss is closed in the result and error handlers.
                    progressHUD = null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (progressHUD != null) {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(model -> {
                    // Code 1000 is success: it refreshes the home list through PraiseEvent type 4,
                    // announces the new item if the server returned one, and closes the screen.
                    if (model.getCode() == 1000) {
                        UIUtils.toastMessage("\u53d1\u5e03\u52a8\u6001\u6210\u529f");
                        PraiseEvent praiseEvent = new PraiseEvent(); // 刷新主页列表
                        praiseEvent.setType(4);
                        EventBus.getDefault().post(praiseEvent);
                        if (model.getData() != null) {
                            sendAddDynamicEventBus(model.getData());
                        }
                        ActivityUtils.pop(activity);
                    } else {
                        UIUtils.toastMessage(model.getMsg());
                        binding.tvSend.setEnabled(true);
                    }
                    // Dismissed for both success and server-side failure.
                    cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                }, error -> {
                    cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    binding.tvSend.setEnabled(true);
                    UIUtils.toastMessage(error.getMessage());
                });
        // Added so the progress dialog's cancel can stop this chain.
        disposables.add(disposable);
    }

    private void sendAddDynamicEventBus(HomePageItemAtNbRdModel data) {
        AddDynamicEvent addDynamicEvent = new AddDynamicEvent(data);
        // Only origin types 1 and 2 are copied to the event; any other value leaves the event's
        // own default type.
        if (originType == 1){
            addDynamicEvent.setType(1);
        }else if (originType == 2){
            addDynamicEvent.setType(2);
        }
        EventBus.getDefault().post(addDynamicEvent);
    }

    private void uploadImages() {
        // The body is built on the calling thread; "images" is filled in later inside concatMap.
        JSONObject obj = new JSONObject();
        obj.put("sourceType", originType);
        obj.put("userId", "" + BaseConfig.getUserId());
        obj.put("type", 1);

        if (mCallBackHomePageThemeId != 0){
            obj.put("themeId", mCallBackHomePageThemeId);
        }
        obj.put("title", "");
        obj.put("content", EditUtils.replacehang(mContentField.get()));
        obj.put("lng", lng);
        obj.put("lat", lat);
        obj.put("hideState", 1);
        // Same location filter as the video path: placeholder values and a bare dot are sent as an
        // empty location.
        obj.put("location", !locationField.get().equals("\u4e0d\u663e\u793a\u4f4d\u7f6e")
                && !locationField.get().equals(activity.getString(R.string.current_location))
                && !locationField.get().equals(activity.getString(R.string.current_location))
                && !(locationField.get().equals("\u672a\u9009\u4f4d\u7f6e") || locationField.get().equals(".")) ? locationField.get() : "");
        obj.put("videoCover", "");
        // subType "1" means the post carries images, "0" means text only.
        if (allMedias.size() > 0) {
            obj.put("subType", "1");//1：纯图片， 2：图片+视频
        } else {
            obj.put("subType", "0");
        }

        JSONArray imagesArray = new JSONArray();
        // Paths follow allMedias order, so the drag order in the list is the order in which images
        // are published.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allMedias.size(); i++) {
            list.add(allMedias.get(i).getCompressPath());
        }
        Disposable disposable = null;
        try {
            disposable = OSSHelper.getInstance(ossModel).uploadImageSync(list)
                    .concatMap(new Function<List<String>, ObservableSource<JSONObject>>() {
                        @Override
                        public ObservableSource<JSONObject> apply(@NonNull List<String> picUrlList) throws Exception {
                            // The i-th returned URL is paired with the i-th item of allMedias,
                            // which relies on the upload returning URLs in input order and in
                            // equal number.
                            for (int i = 0, count = allMedias.size(); i < count; i++) {
                                MediaInfo mediaInfo = allMedias.get(i);
                                int width = mediaInfo.getWidth();
                                int height = mediaInfo.getHeight();
                                PublishMediaInfo info = new PublishMediaInfo();
                                info.setPicture(picUrlList.get(i));
                                info.setWidth("" + width);
                                info.setHeight("" + height);
                                // Only the URL strings go into "images"; width and height are not
                                // sent.
                                imagesArray.add(info.getPicture());
                            }
                            obj.put("images", imagesArray);
                            return Observable.just(obj);
                        }
                    }).flatMap(jsonObject -> HttpClient.getApi(HomePageApi.class).publishDynamic(jsonObject))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(subscription -> {
                        // Cancelling the HUD cancels the running publish and lets the user send again.
                        progressHUD = ProgressHUD.showAlways(activity, true,
                                dialog -> { disposables.clear(); cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD(); binding.tvSend.setEnabled(true); });
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    })
                    .subscribe(model -> {
                        // Same success handling as the video path: refresh events, then close the
                        // screen on code 1000.
                        if (model.getCode() == 1000) {
                            UIUtils.toastMessage("\u53d1\u5e03\u52a8\u6001\u6210\u529f");
                            PraiseEvent praiseEvent = new PraiseEvent(); // 刷新主页列表
                            praiseEvent.setType(4);
                            EventBus.getDefault().post(praiseEvent);

                            if (model.getData() != null) {
                                sendAddDynamicEventBus(model.getData());
                            }
                            ActivityUtils.pop(activity);
                        } else {
                            UIUtils.toastMessage(model.getMsg());
                            binding.tvSend.setEnabled(true);
                        }
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                    }, error -> {
                        cn.welbenix.live.widgets.live.ProgressHUD.dismissHUD();
                        binding.tvSend.setEnabled(true);
                        UIUtils.toastMessage(error.getMessage());
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when setting up the upload threw, in which case there is nothing to track.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }


    private void dispose() {
        // Once disposed, the composite disposes anything added later, so a publish started after
        // this is stopped as soon as it is added.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 115 is the picker; a null Intent means the user backed out without choosing.
            case 115:
                if (data == null) return;
                // The picker result replaces the previous selection list.
                selectedList = PictureSelector.obtainMultipleResult(data);
                if (medias != null && medias.size() > 9) {
                    UIUtils.toastMessage("\u52a8\u6001\u56fe\u7247\u4e0a\u9650\u4e3a9\u5f20\uff01");
                    return;
                }
                // When images are already chosen and the first new pick is a video, the pick is
                // rejected and medias stays as it was.
                if (medias != null && medias.size() > 0 && medias.get(0).getType() == 1) {
                    if (selectedList.get(0).getPictureType().startsWith("video")) {
                        UIUtils.toastMessage("\u53ea\u80fd\u53d1\u5e03\u56fe\u7247\u6216\u8005\u89c6\u9891");
                        return;
                    }
                }
                // An existing video is kept and the new pick ignored; only the video flag is set
                // again.
                if (medias != null && medias.size() > 0 && medias.get(0).getType() == 2) {
                    isHaveVideoField.set(true);
                    return;
                }
                // Otherwise the new selection replaces medias entirely, e.g. picking 3 images
                // after 2 leaves 3.
                medias.clear();
                if (selectedList != null && selectedList.size() > 0) {

                    for (LocalMedia info : selectedList) {
                        MediaInfo mediaInfo = MediaUtil.transfer(info);
                        medias.add(mediaInfo);
                    }
                }
                if (medias != null && medias.size() > 0 && medias.get(0).getType() == 2) {
                    isHaveVideoField.set(true);
                }
                notifyMedias();
                break;
            case 200:
                // Request 200 is the address page; its "itemName" replaces the location label as
                // is.
                if (data == null) return;
                String address = data.getStringExtra("itemName");
                locationField.set(address);
                break;
            case 1000://主题选择
                if (data == null) return;
                // A missing theme id reads as 0, in which case the publish bodies leave "themeId"
                // out.
                mCallBackHomePageThemeId = data.getLongExtra("theme_id",0);
                mCallBackHomePageThemeName = data.getStringExtra("theme_name");

                themeField.set(mCallBackHomePageThemeName);
                isHaveThemeField.set(true);
                binding.ivThemeRight.setImageResource(R.drawable.social_ic_right_close);

                break;
            default:
                break;
        }
    }

    /**
     * Back first closes the emoji panel, then the keyboard; true means the press was used for
     * that, false means nothing was open.
     */
    public boolean onKeyDown() {
        if (!binding.flFace.isGoneFaceView) {
            binding.flFace.hideFaceView();
            return true;
        } else if (EditUtils.isSoftInputVisible(activity)) {
            EditUtils.hideSoftInput(activity);
            return true;
        }
        return false;
    }

    public void finish() {
        // The screen is closed only when no emoji panel or keyboard had to be closed first.
        if (!onKeyDown()) {
            ActivityUtils.pop();
        }
    }

}
