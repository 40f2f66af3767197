/*
 * Backs the short-video publish screen: it binds a 200-character description editor, optional
 * theme, category and location choices and a cover image, and copies each choice into the shared
 * ShortVideoManager singleton. Construction loads the cached publish data, restoring the
 * description when isCrash() is true, then grabs one frame of the current video, saves it as a
 * JPEG and shows it as the background and, when no custom cover path is set, as the cover. Picker
 * screens are opened through Navigation helpers, and their results return through
 * onActivityResult, keyed by request code. doPublish stores the description, saves the cache,
 * starts or resends the upload depending on ShortVideoStatusHelper.getParam(), sets status 5 and
 * pops back to the screen held by ShortVideoPublishUtils.
 */
package cn.welbenix.video.vm;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.helpers.other_helper.ShortVideoStatusHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.image.transform.GlideRoundTransform;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ShortVideoPublishUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.video.Navigation;
import cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunIThumbnailFetcher;
import com.aliyun.svideo.sdk.external.thumbnail.AliyunThumbnailFetcherFactory;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.example.social.controller.view.activity.SocialHomePageThemeListActivity;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;
import com.example.social.manager.ShortVideoUploadManager;
import com.example.social.manager.UpLoadVideoUtils;
import com.example.social.sensors.video.ShortVideoSensorModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds the binding and activity for its whole lifetime, and every UI change goes through them, so
 * it must not outlive the activity.
 */
public class ShortVideoPublishVM extends LceVM {

    private VideoActivityShortVideoPublishActivityBinding binding;
    private ComBaseActivity activity;
    /**
     * Shown as "length/200"; afterTextChanged and getCache are the only writers.
     */
    public ObservableField<String> countNum = new ObservableField<>("0/200");
    public ObservableField<String> bgImage = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    /**
     * Default labels. delTheme, delCategory and delLocation write these same literals back, so a
     * change here must be repeated there.
     */
    public ObservableField<String> theme = new ObservableField<>("# 主题");
    public ObservableField<String> category = new ObservableField<>("添加分类更容易被推荐哦");
    public ObservableField<String> location = new ObservableField<>("添加位置");
    /**
     * Each flag shows the delete icon for its row. The del methods act only while their flag is
     * true, so tapping a row that still shows its placeholder changes nothing.
     */
    public ObservableBoolean isThemeDelShow = new ObservableBoolean();
    public ObservableBoolean isCategoryDelShow = new ObservableBoolean();
    public ObservableBoolean isLocationDelShow = new ObservableBoolean();

    private long themeId;
    private String themeName;
    private long categoryId;
    private String categoryName;
    /**
     * Created in setBgImage during construction and released in detach.
     */
    private AliyunIThumbnailFetcher mCoverFetcher;

    public ShortVideoPublishVM(VideoActivityShortVideoPublishActivityBinding binding, ComBaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // init runs inside the constructor, so the binding must already be inflated when this view
        // model is built.
        init();
    }

    private void init() {
        // The filter is installed before getCache calls setText, and TextView applies input
        // filters to setText, so a restored description is also capped at 200.
        binding.editDescription.setFilters(new InputFilter[]{filter});
        final UpLoadVideoUtils loadVideoUtils = UpLoadVideoUtils.with(BaseConfig.getContext());
        loadVideoUtils.addVideoSource(ShortVideoManager.getInstance().getCurrentVideoPath());
        // getCache runs before setBgImage, whose thumbnail callback later reads the manager's
        // cover path in setCover.
        getCache();
        setBgImage();
    }

    /**
     * Caps the description at 200 characters, counting every char as one whatever its code. It
     * first counts the existing text outside the range being replaced, then admits inserted chars
     * until the total would pass 200.
     */
    InputFilter filter = new InputFilter() {
        final int maxLen = 200;

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int dindex = 0;
            int count = 0;
            // Stops as soon as the count reaches 201, so at most 201 kept chars are visited.
            while (count <= maxLen && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                // dindex has already been advanced, so this skips the char at dindex-1 whenever it
                // lies in dstart..dend-1, the part being replaced.
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 1;
                }
            }
            // Reached only when the existing text alone passes 200. The returned replacement is
            // the first dindex chars of dest, after stepping back off the char that crossed the
            // limit.
            if (count > maxLen) {
                dindex--;
                return dest.subSequence(0, dindex);
            }
            int sindex = 0;
            // Then adds inserted chars until the total would pass 200. Any range dstart..dend being
            // replaced was left out of the count above.
            while (count <= maxLen && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 1;
                }
            }
            // Example: dest holds 198 chars and nothing is replaced, source is "abcd". a makes
            // 199, b makes 200, c makes 201 and ends the loop with sindex 3; stepping back gives
            // 2, so only "ab" is inserted.
            if (count > maxLen) {
                sindex--;
            }
            // When every source char fits, this is the whole source, which accepts the edit
            // unchanged.
            return source.subSequence(0, sindex);
        }
    };

    /**
     * Two exit paths. When isCrash() is true, nothing closes until the first dialog entry is
     * tapped, which deletes the editor and crop folders, resets the status to 0 and clears the
     * publish cache. Otherwise only the editor folder is deleted and the cover path is cleared.
     */
    public void finish() {
        if (ShortVideoManager.getInstance().isCrash()) {
            MultifunctionalBottomDialog multifunctionalBottomDialog = new MultifunctionalBottomDialog();
            ArrayList<String> titles = new ArrayList<>();
            titles.add("放弃");
            multifunctionalBottomDialog.setTitleArray(titles);
            multifunctionalBottomDialog.show(activity.getSupportFragmentManager(), "video_delete");
            multifunctionalBottomDialog.setCallBack(new MultifunctionalBottomDialog.CallBack() {
                @Override
                public void click(int position) {
                    if (position == 0) {
                        //删除视频
                        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_EDITOR);
                        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_CROP);
                        ShortVideoManager.getInstance().setVideoStatue(0);
                        ShortVideoManager.getInstance().clearPublishCacheMsg();
                        activity.finish();
                    }
                }
            });
        } else {
            ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_EDITOR);
            activity.finish();
            // Clearing the cover path means the next publish screen falls back to its own first
            // frame in setCover.
            ShortVideoManager.getInstance().setCoverPath(null);
        }
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        // Height is the soft keyboard height; offsetView slides the description board up by it and
        // back to 0 when the keyboard hides.
        EditUtils.registerSoftInputChangedListener(activity, new EditUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                offsetView(height);
            }
        });
        binding.editDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts chars just as the filter does, so the two agree on the 200
                // limit.
                countNum.set(binding.editDescription.getText().toString().length() + "/200");
            }
        });
        // Location lookup starts here, after the view model is created, not in init.
        getLocationPermission();
    }

    public void enterCategory() {
        // onActivityResult treats request code 1002 as the category result.
        Navigation.startCategorySelect();
    }

    public void delCategory() {
        if (isCategoryDelShow.get()) {
            isCategoryDelShow.set(false);
            category.set("添加分类更容易被推荐哦");
            // -1 marks "no category" in the manager; delTheme uses the same value for the theme.
            ShortVideoManager.getInstance().setCategoryId(-1);
        }
    }

    public void editCover() {
        // onActivityResult handles 1003 by running setCover again, which reads whatever cover path
        // the manager now holds.
        Navigation.startCoverPick();
    }

    /**
     * The description goes into the manager first, so the saveCacheMsg call at the start of
     * startPublish persists it.
     */
    public void doPublish() {
        String description = binding.editDescription.getText().toString();
        ShortVideoManager.getInstance().setIntroduce(description);
        saveVideo2Local();
        startPublish();
    }

    public void enterLocation() {
        clickAddress();
    }

    public void delLocation() {
        if (isLocationDelShow.get()) {
            isLocationDelShow.set(false);
            location.set("添加位置");
            // The manager location becomes an empty string, but isLocationed, lng and lat keep
            // their values, so clickAddress can still open the picker.
            ShortVideoManager.getInstance().setLocation("");
        }
    }

    public void selectSavebtn() {
        // Flips the checkbox so that taps on the surrounding row act like taps on the box itself.
        binding.checkbox.setChecked(!binding.checkbox.isChecked());
    }

    public void enterTheme() {
        goToThemeSelect();
    }

    public void delTheme() {
        if (isThemeDelShow.get()) {
            isThemeDelShow.set(false);
            theme.set("# 主题");
            ShortVideoManager.getInstance().setThemeId(-1);
        }
    }


    private void saveVideo2Local() {
        binding.checkbox.isSelected();
    }

    private void getCache() {
        ShortVideoStatusHelper.getParam();
        // Loads the cached publish fields into the manager. The description is restored only when
        // isCrash() is true and the cached text is not empty.
        ShortVideoManager.getInstance().loadPublishCacheMsg();
        if (ShortVideoManager.getInstance().isCrash()) {
            if (!TextUtils.isEmpty(ShortVideoManager.getInstance().getIntroduce())) {
                binding.editDescription.setText(ShortVideoManager.getInstance().getIntroduce());
                // The TextWatcher is added only later in onViewModelCreated, so the counter has to
                // be set by hand here.
                countNum.set(binding.editDescription.getText().length() + "/" + "200");
            }
        }

    }

    /**
     * Sizes thumbnails to the screen width, with the height keeping the video's aspect ratio and
     * capped at 1920. Example: a 720x1600 video on a 1080-wide screen gives 2400, capped to 1920,
     * and the width becomes 1920/(1600/720) = 864.
     */
    private void initCoverParameters() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();

        retr.setDataSource(ShortVideoManager.getInstance().getCurrentVideoPath());
        String widthData = retr
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightData = retr
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // extractMetadata returns null when the key is missing, and parseInt then throws
        // NumberFormatException out through setBgImage and the constructor.
        int videoWidth = Integer.parseInt(widthData);
        int videoHeight = Integer.parseInt(heightData);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = (int) ((videoHeight / (float) videoWidth) * width);
        if (height > 1920) {
            height = 1920;
            width = (int) (height / (videoHeight / (float) videoWidth));
        }

        mCoverFetcher.setParameters(width, height, AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.FILL, 2);
    }

    private void setBgImage() {
        mCoverFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        int startTime = 0;
        int endTime = Integer.MAX_VALUE;
        mCoverFetcher.addVideoSource(ShortVideoManager.getInstance().getCurrentVideoPath(), startTime, endTime, 0);
        // Parameters must be set after the source is added and before the thumbnail request below.
        initCoverParameters();

        // Asks for one thumbnail at time 10 of a source that spans 0 to Integer.MAX_VALUE, so the
        // whole clip.
        mCoverFetcher.requestThumbnailImage(new long[]{10}, new AliyunIThumbnailFetcher.OnThumbnailCompletion() {
            @Override
            public void onThumbnailReady(Bitmap bitmap, long time) {
                // The background is set even when the bitmap is null; only a non-null bitmap is
                // saved and used as a cover.
                binding.ivBgVideo.setImageBitmap(bitmap);
                if (bitmap != null) {
                    // The timestamp makes each frame a new file in DIR_COVER, so an earlier first
                    // frame is never overwritten.
                    String firstFramePath = ShortVideoFileUtils.DIR_COVER + File.separator + System.currentTimeMillis() + "firstframe.jpeg";
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(firstFramePath);
                        // A failed compress returns before the path is stored; the finally block
                        // still closes the stream.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Path is stored only when the file could be opened and written.
                    ShortVideoManager.getInstance().setmFirstFramePath(firstFramePath);
                    setCover();
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Uses the custom cover path when it is non-empty, else the saved first frame, and writes the
     * choice back so later calls see a non-empty cover path.
     */
    private void setCover() {
        String coverPath;
        //如果用户没有自定义封面则使用首帧作为封面图
        if (TextUtils.isEmpty(ShortVideoManager.getInstance().getCoverPath())) {
            coverPath = ShortVideoManager.getInstance().getmFirstFramePath();
        } else {
            coverPath = ShortVideoManager
                    .getInstance().getCoverPath();
        }
        ShortVideoManager.getInstance().setCoverPath(coverPath);

        RequestOptions options = new RequestOptions();
        // With memory and disk caching off and a fresh time signature, Glide reloads the file on
        // each call, so a rewritten file at the same path shows its new content.
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new GlideRoundTransform(activity, 4));
        Glide
                .with(activity)
                .load(coverPath)
                .apply(options)
                .into(binding.ivImage);
    }

    private void startPublish() {
        ShortVideoManager.getInstance().saveCacheMsg();
        // 4 and 5 start a new upload; 6 resends the publish message and then drops into default's
        // break; any other value uploads nothing.
        switch (ShortVideoStatusHelper.getParam()) {
            case 4:
            case 5:
                //开始上传
                ShortVideoUploadManager.startPublishShortVideo();
                break;
            case 6:
                //重新发布消息
                ShortVideoUploadManager.reSendPublishMsg();
            default:
                break;
        }
        // The status is set to 5 and tracking runs whatever branch the switch took.
        ShortVideoManager.getInstance().setVideoStatue(5);
        sensorUpLoad();
        // Closes activities down to the one whose class matches the screen held by
        // ShortVideoPublishUtils.
        ActivityUtils.popUntil(ShortVideoPublishUtils.getActivity().getClass());
    }

    private void offsetView(int height) {
        // The 300 ms animation moves the board relative to its laid-out position, so calling again
        // with height 0 restores it.
        binding.consDescriptionBoard.animate().translationY(-height).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        }).start();

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes: 1000 theme, 200 location, 1002 category, 1003 cover. A null Intent leaves
        // everything unchanged.
        switch (requestCode) {
            case 1000: //主题选择
                if (data != null) {
                    // A missing extra gives id 0, not the -1 that the del methods use.
                    themeId = data.getLongExtra("theme_id", 0l);
                    themeName = data.getStringExtra("theme_name");
                    theme.set(themeName);
                    isThemeDelShow.set(true);
                    ShortVideoManager.getInstance().setThemeId(themeId);
                }
                break;
            case 200://地图选择
                if (data != null) {
                    String name = data.getStringExtra("itemName");
                    // Only the label changes here; the manager's location and coordinates keep
                    // what setLocation last stored.
                    location.set(name);
                    isLocationDelShow.set(true);
                }
                break;
            case 1002://分类
                if (data != null) {
                    // The category result reads the same "theme_id" and "theme_name" extras as the
                    // theme result.
                    categoryId = data.getLongExtra("theme_id", 0l);
                    categoryName = data.getStringExtra("theme_name");
                    category.set(categoryName);
                    isCategoryDelShow.set(true);
                    ShortVideoManager.getInstance().setCategoryId(categoryId);
                }
                break;
            case 1003:
                setCover();
                break;
        }
    }

    /**
     * 跳转主题列表
     */
    public void goToThemeSelect() {
        // Launched through the social module's Navigation class, which is not the video Navigation
        // used elsewhere here.
        Intent intent = new Intent(activity, SocialHomePageThemeListActivity.class);
        com.example.social.app.Navigation.startHomePageThemeList(intent);
    }

    /**
     * isLocationed becomes true only in a location callback that has a city; lng and lat stay 0.0
     * until then.
     */
    private boolean isLocationed;
    private double lng;
    private double lat;

    /**
     * 跳转位置，未定位时提示开启定位权限
     */
    public void clickAddress() {
        if (!isLocationed) {
            final OrderCancelDialog dialog = OrderCancelDialog.newInstance();
            dialog.setStrContent("是否开启定位权限");
            dialog.setStrCancel("暂不设置");
            dialog.setStrComfirm("立即设置");
            dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialog, int which) {
                    // which 0 only dismisses; any other value opens a system settings screen.
                    if (which == 0) {
                        dialog.dismiss();
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.BASE) { // 进入系统设置界面
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            activity.startActivity(intent);
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= 21) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                            return;
                        }
                    }
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "location_set_dialog");
            return;
        }
        // The picker opens only when both coordinates are non-zero; otherwise the tap does
        // nothing.
        if (lng != 0.0 && lat != 0.0) {
            Navigation.startLocationSelect(location.get(), lng, lat);
        }
    }

    public void getLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!PermissionChecker.hasPermissions(activity, permissions)) {
            // The screen calls this again once the user grants both permissions (request 2).
            PermissionChecker.requestPermissions(activity, 2, permissions);
        } else {
            // 所有必需权限已允许
            LocationHelper.newInstance(activity).startLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A fix without a city is ignored, which leaves the placeholder and keeps
                    // isLocationed false.
                    if (aMapLocation.getCity() == null || aMapLocation.getCity().length() == 0) {
                        return;
                    }
                    isLocationed = true;
                    isLocationDelShow.set(true);
                    // The label is the city and the AOI name joined by ".".
                    location.set(aMapLocation.getCity() + "." + aMapLocation.getAoiName());
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    setLocation();
                }
            });
        }
        // Covers the case where the label was never set, so the row always shows text.
        if (location.get() == null) {
            location.set("添加位置");
        }
    }

    /**
     * The only place where coordinates reach the manager; the location callback calls it after
     * each accepted fix.
     */
    private void setLocation() {
        ShortVideoManager.getInstance().setLocation(location.get());
        ShortVideoManager.getInstance().setLongitude(lng);
        ShortVideoManager.getInstance().setLatitude(lat);
    }


    @Override
    public void detach() {
        super.detach();
        // Null only if construction failed before setBgImage created the fetcher.
        if (mCoverFetcher != null) {
            mCoverFetcher.release();
        }
    }


    private void sensorUpLoad() {
        String source = "";
        // The source is matched on the simple class name of the launching activity, so renaming
        // any of these activities changes the value sent; unknown names send an empty string.
        String localName = ShortVideoPublishUtils.getActivity().getClass().getSimpleName();
        if ("MainActivity".equals(localName)) {
            source = "首页";
        } else if ("ShortVideoHomepageActivity".equals(localName)) {
            source = "短视频首页";
        } else if ("SocialHomePageThemeSquareActivity".equals(localName)) {
            source = "主题广场";
        } else if ("OthersHomePageActivity".equals(localName)) {
            source = "个人主页";
        }
        ShortVideoSensorModel sensorModel = new ShortVideoSensorModel();
        sensorModel.setSource(source);
        ShortVideoSensorsManager.uploadShortVideos(sensorModel);
    }
}
