/*
 * Process-wide singleton that holds the audio-course playback state: the current course id, that
 * course's chapter catalog, the section now playing, catalogs cached per course, and hooks to the
 * cover and loading views. playNexUrl and playPreviousUrl walk the catalog from the current
 * section. They return "lock" instead of moving onto a locked section. On a move they record the
 * new section as current through FestivalToChapter. playFirst picks the starting section from
 * history or from the first unlocked section, and seekToPosition then resumes at the saved time.
 * The purchase path runs from showBuyDialog to bugCourse, then to the registered BuyCourse
 * callback, with a recharge dialog for one error code.
 */
package cn.welbenix.mapgo.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.model.audiocourse.CourseDetailsModel;
import cn.welbenix.mapgo.model.audiocourse.CourseHistoryModel;
import cn.welbenix.mapgo.model.audiocourse.CoursePopListModel;
import cn.welbenix.mapgo.model.audiocourse.CoursePreivousModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioCourseSensorModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioSensorsManager;
import cn.welbenix.mapgo.widgets.MusicImageView;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CourseDataManager {

    /**
     * Id of the course being played; FestivalToChapter and bugCourse use it, and history is only
     * applied when its courseId equals it.
     */
    private int courseId;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile CourseDataManager courseDataManager;


    private boolean isHavaSuspension;

    private MusicImageView musicImageView;
    private MusicImageView loadImageView;

    private boolean isShowPlayPop;

    /**
     * Catalog of the current course: chapters in order, each with its own ordered section list.
     * All navigation walks this list.
     */
    private List<CatalogListModel> coursePopListModels = new ArrayList<>();

    private boolean isStopBySelf;

    /**
     * The section currently selected for playback. Navigation locates it in the catalog by
     * chapterId and sectionId, so it must be set before playNexUrl or playPreviousUrl runs.
     */
    private CoursePopListModel coursePopListModel;

    private String coverUrl;

    /**
     * Catalog cache keyed by course id as a string, filled through setCataList.
     */
    private Map<String,List<CatalogListModel>> map = new HashMap<>();

    private boolean isCanShowGif;

    private CourseHistoryModel courseHistoryModel;

    /**
     * Set while the buy dialog is on screen so that showBuyDialog does not stack a second one.
     */
    private boolean isShowBuyDialog;

    /**
     * When true, playNexUrl may wrap from the last section of the course back to the first one;
     * otherwise it reports "end" there.
     */
    private boolean isPlayNextMyself;

    /**
     * Callback run once a bugCourse request finishes, on success and on error alike.
     */
    private BuyCourse buyCourse;

    public static CourseDataManager getInstance() {
        // The first null check skips locking once the instance exists. The second, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (courseDataManager == null) {
            synchronized (CourseDataManager.class) {
                if (courseDataManager == null) {
                    courseDataManager = new CourseDataManager();
                }
            }
        }
        return courseDataManager;
    }

    private CourseDataManager() {

    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean isHavaSuspension() {
        return isHavaSuspension;
    }

    public void setHavaSuspension(boolean havaSuspension) {
        isHavaSuspension = havaSuspension;
    }

    // Returns the next section's url, "lock" if it is locked, or "end" if nothing follows
    public String playNexUrl(){
        // The search below matches chapterId first and then sectionId. Example: chapters [A: s1,
        // s2] and [B: s3] with s2 current give s3 of B. If the current section is not found, the
        // method falls through and returns "end".
        if (coursePopListModels == null)return "end";
        for (int i = 0; i < coursePopListModels.size(); i++) {
            if (coursePopListModels.get(i).chapterId == coursePopListModel.chapterId){
                for (int i1 = 0; i1 < coursePopListModels.get(i).section.size(); i1++) {
                    if (coursePopListModels.get(i).section.get(i1).sectionId == coursePopListModel.sectionId){
                        // If a later section exists in the same chapter, it is next. A locked one
                        // (audioType 1) returns "lock" and leaves the current section unchanged.
                        if (i1 != coursePopListModels.get(i).section.size()-1 ){
                            CatalogListModel playMode = coursePopListModels.get(i);
                            CoursePreivousModel coursePreivousModel = playMode.section.get(i1+1);
                            Log.i("courseUrl","courseUrl"+coursePreivousModel.url);
                            if (coursePreivousModel.audioType == 1){
                                return "lock";
                            }else {
                                // The wrap permission is consumed by every successful move, so it
                                // applies to one call only.
                                isPlayNextMyself = false;
                                FestivalToChapter(coursePreivousModel,playMode.chapterId);
                                return coursePreivousModel.url;
                            }
                        }
                        // The current section ends its chapter, so play moves to the first section
                        // of the following chapter. This indexes section 0, so that chapter must
                        // not be empty.
                        if (i != coursePopListModels.size()-1){
                            CatalogListModel playMode = coursePopListModels.get(i+1);
                            CoursePreivousModel coursePreivousModel = playMode.section.get(0);
                            Log.i("courseUrl","courseUrl"+coursePreivousModel.url);
                            if (coursePreivousModel.audioType == 1){
                                return "lock";
                            }else {
                                isPlayNextMyself = false;
                                FestivalToChapter(coursePreivousModel,playMode.chapterId);
                                return coursePreivousModel.url;
                            }
                        }else {
                            CatalogListModel playMode = coursePopListModels.get(0);
                            CoursePreivousModel coursePreivousModel = playMode.section.get(0);
                            Log.i("courseUrl","courseUrl"+coursePreivousModel.url);
                            // This is the last section of the last chapter. It wraps to the
                            // course's first section only when isPlayNextMyself was set; otherwise
                            // the flag is cleared and "end" stops playback.
                            if (isPlayNextMyself){
                                if (coursePreivousModel.audioType == 1){
                                    return "lock";
                                }else {
                                    isPlayNextMyself = false;
                                    FestivalToChapter(coursePreivousModel,playMode.chapterId);
                                    return coursePreivousModel.url;
                                }
                            }else {
                                isPlayNextMyself = false;
                                return "end";
                            }

                        }
                    }
                }
            }
        }
        return "end";
    }

    public void seekToPosition(){
        // Resuming needs a non-empty history list and a non-empty historyTime on the current
        // section. historyTime must hold a decimal integer string, as Integer.parseInt requires.
        if (courseHistoryModel == null || courseHistoryModel.list == null || courseHistoryModel.list.size() == 0 ||TextUtils.isEmpty(coursePopListModel.historyTime)){
            return;
        }
        // courseHistoryModel is cleared after a seek, so the saved position is applied once; later
        // calls return at the first check.
        if (courseHistoryModel.courseId == courseId){
            CourseMediaPlayUtils.getInstance().seekTo(Integer.parseInt(coursePopListModel.historyTime));
            courseHistoryModel = null;
        }
    }

    /**
     * Mirror of playNexUrl. It leaves isPlayNextMyself untouched and always wraps: from the first
     * section of the first chapter it goes to the last section of the last chapter.
     */
    public String playPreviousUrl(){
        for (int i = 0; i < coursePopListModels.size(); i++) {
            if (coursePopListModels.get(i).chapterId == coursePopListModel.chapterId){
                for (int i1 = 0; i1 < coursePopListModels.get(i).section.size(); i1++) {
                    if (coursePopListModels.get(i).section.get(i1).sectionId == coursePopListModel.sectionId){
                        // An earlier section exists in the same chapter, so it is the previous
                        // one.
                        if (i1 != 0 ){
                            CoursePreivousModel currentModel = coursePopListModels.get(i).section.get(i1 - 1);
                            CatalogListModel playMode = coursePopListModels.get(i);
                            if (currentModel.audioType == 1){
                                return "lock";
                            }else {
                                FestivalToChapter(currentModel,playMode.chapterId);
                                return currentModel.url;
                            }
                        }else if (i != 0){
                            CatalogListModel playMode = coursePopListModels.get(i - 1);
                            CoursePreivousModel currentModel = playMode.section.get(playMode.section.size()-1);
                            if (currentModel.audioType == 1){
                                return "lock";
                            }else {
                                FestivalToChapter(currentModel,playMode.chapterId);
                                return currentModel.url;
                            }

                        }else {
                            CatalogListModel playMode = coursePopListModels.get(coursePopListModels.size()-1);
                            CoursePreivousModel currentModel = playMode.section.get(playMode.section.size()-1);
                            if (currentModel.audioType == 1){
                                return "lock";
                            }else {
                                FestivalToChapter(currentModel,playMode.chapterId);
                                return currentModel.url;
                            }
                        }
                    }
                }
            }
        }
        return "end";
    }

    /**
     * Sets the starting section without returning it. It does nothing when the catalog is empty or
     * its first chapter has no section list.
     */
    public void playFirst(){
        if (coursePopListModels == null || coursePopListModels.size() == 0 || coursePopListModels.get(0).section == null){
            return;
        }
        // Matching history wins: the first section of its first chapter becomes current. Its
        // historyTime is carried over, which lets a later seekToPosition resume there.
        if (courseHistoryModel != null && courseHistoryModel.list != null && courseHistoryModel.list.size() != 0
                && courseHistoryModel.courseId == courseId){
            FestivalToChapter(courseHistoryModel.list.get(0).section.get(0),courseHistoryModel.list.get(0).chapterId);
        }else {
            // Without history, play starts at the first unlocked section. If every section is
            // locked, firstPlayModel returns null and FestivalToChapter leaves the current section
            // unchanged.
            FestivalToChapter(firstPlayModel(),firstChapterId());
        }
    }

    /**
     * Scans chapters and then sections in catalog order and returns the first section whose
     * audioType is 0. firstChapterId uses the same scan, so the two results belong together.
     */
    public CoursePreivousModel firstPlayModel(){
        if (coursePopListModels == null){
            return null;
        }

        for (int i = 0; i < coursePopListModels.size(); i++) {
            for (int i1 = 0; i1 < coursePopListModels.get(i).section.size(); i1++) {
                if (coursePopListModels.get(i).section.get(i1).audioType == 0){
                    return coursePopListModels.get(i).section.get(i1);
                }
            }
        }

        return null;
    }

    /**
     * Returns 0 when the catalog is null or no section has audioType 0.
     */
    public long firstChapterId(){
        if (coursePopListModels == null)return 0;
        for (int i = 0; i < coursePopListModels.size(); i++) {
            for (int i1 = 0; i1 < coursePopListModels.get(i).section.size(); i1++) {
                if (coursePopListModels.get(i).section.get(i1).audioType == 0){
                    return coursePopListModels.get(i).chapterId;
                }
            }
        }

        return 0;
    }

    /**
     * Converts a catalog section into a new current-play model: it copies the section fields,
     * fixes type to 2, and takes courseId from this manager. It returns the stored model, or null
     * without touching state when the section is null.
     */
    public CoursePopListModel FestivalToChapter(CoursePreivousModel coursePreivousModel,long chapterId){
        if (coursePreivousModel == null){
            return null;
        }
        CoursePopListModel coursePopListModel = new CoursePopListModel();

        coursePopListModel.url = coursePreivousModel.url;
        coursePopListModel.sectionName = coursePreivousModel.sectionName;
        coursePopListModel.sectionId = coursePreivousModel.sectionId;
        coursePopListModel.length = coursePreivousModel.length;
        coursePopListModel.type = 2;
        coursePopListModel.audioType = coursePreivousModel.audioType;
        coursePopListModel.historyTime = coursePreivousModel.historyTime;
        coursePopListModel.chapterId = chapterId;
        coursePopListModel.courseId = courseId;

        setCoursePopListModel(coursePopListModel);
        return coursePopListModel;
    }

    public MusicImageView getMusicImageView() {
        return musicImageView;
    }

    public void setMusicImageView(MusicImageView musicImageView) {
        this.musicImageView = musicImageView;
    }

    public MusicImageView getLoadImageView() {
        return loadImageView;
    }

    public void setLoadImageView(MusicImageView loadImageView) {
        this.loadImageView = loadImageView;
    }

    public boolean isShowPlayPop() {
        return isShowPlayPop;
    }

    public void setShowPlayPop(boolean showPlayPop) {
        isShowPlayPop = showPlayPop;
    }

    /**
     * Replaces a null catalog with an empty list, so callers of this getter never receive null.
     */
    public List<CatalogListModel> getCoursePopListModels() {
        if (coursePopListModels == null){
            coursePopListModels = new ArrayList<>();
        }
        return coursePopListModels;
    }

    public void setCoursePopListModels(List<CatalogListModel> coursePopListModels) {
        this.coursePopListModels = coursePopListModels;
    }

    public CoursePopListModel getCoursePopListModel() {
        return coursePopListModel;
    }

    public void setCoursePopListModel(CoursePopListModel coursePopListModel) {
        this.coursePopListModel = coursePopListModel;
    }

    public boolean isStopBySelf() {
        return isStopBySelf;
    }

    public void setStopBySelf(boolean stopBySelf) {
        isStopBySelf = stopBySelf;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Each cache key is compared with String.equals, and true is returned on the first match.
     */
    public boolean isHaveCataList(String courseId){
        if (map == null){
            map = new HashMap<>();
        }
        for (Map.Entry<String, List<CatalogListModel>> entry : map.entrySet()) {
            if (entry.getKey().equals(courseId)){
                return true;
            }
        }
        return false;
    }

    public void setCataList(String courseId,List<CatalogListModel> catalogListModels){
        if (map == null){
            map = new HashMap<>();
        }
        // Null or empty lists are ignored, so a cached catalog is never overwritten with nothing.
        // A non-empty list replaces any earlier one for the same id.
        if (catalogListModels == null || catalogListModels.size() == 0){
            return;
        }
        this.map.put(courseId,catalogListModels);
        setMap(map);
    }

    /**
     * When the id is not cached, this returns a fresh empty list that is not stored in the map.
     */
    public List<CatalogListModel> getCataList(String courseId){
        if (map == null){
            map = new HashMap<>();
        }
        for (Map.Entry<String, List<CatalogListModel>> entry : map.entrySet()) {
            if (entry.getKey().equals(courseId)){
                return entry.getValue();
            }
        }
        return new ArrayList<>();
    }

    public Map<String, List<CatalogListModel>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<CatalogListModel>> map) {
        this.map = map;
    }

    /**
     * The title comes from the caller, usually a server error message. dialogId 1 opens recharge
     * and logs a recharge-click sensor event. Every click dismisses the dialog. The current
     * activity must be a ComBaseActivity for the cast in show.
     */
    public void showOrderCancelDialog(String str) {

        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle(str);
        dialog.setStrComfirm("去充值");
        dialog.setStrCancel("取消");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int dialogId) {
                if (dialogId == 1) {
                    //去充值
                    Navigation.startRecharge();
                    AudioCourseSensorModel sensorModel = new AudioCourseSensorModel();
                    AudioSensorsManager.clickRechargeLesson(sensorModel);
                }
                dialog.dismiss();
            }
        });
        dialog.show(((ComBaseActivity) BaseConfig.getCurrentActivity()).getSupportFragmentManager(), "CloseDialog");
    }

    public boolean isCanShowGif() {
        return isCanShowGif;
    }

    public void setCanShowGif(boolean canShowGif) {
        isCanShowGif = canShowGif;
    }

    /**
     * The url is always stored. The image loads only when a music view has been registered, and
     * later views can read the new url through getCoverUrl.
     */
    public void changeCover(String coverUrl){
        this.coverUrl = coverUrl;
        if (CourseDataManager.getInstance().getMusicImageView()!=null){
            ImageLoader.loadCircleImage(BaseConfig.getContext(), musicImageView, coverUrl);
        }
    }

    public CourseHistoryModel getCourseHistoryModel() {
        return courseHistoryModel;
    }

    public void setCourseHistoryModel(CourseHistoryModel courseHistoryModel) {
        this.courseHistoryModel = courseHistoryModel;
    }

    public void setBuyCourse(BuyCourse buyCourse) {
        this.buyCourse = buyCourse;
    }

    public boolean isShowBuyDialog() {
        return isShowBuyDialog;
    }

    public void setShowBuyDialog(boolean showBuyDialog) {
        isShowBuyDialog = showBuyDialog;
    }

    public interface BuyCourse{
        void buyCourse();
    }

    public boolean isPlayNextMyself() {
        return isPlayNextMyself;
    }

    public void setPlayNextMyself(boolean playNextMyself) {
        isPlayNextMyself = playNextMyself;
    }

    public void showBuyDialog(){
        // The flag is set after show and cleared in the click handler, so only one buy dialog can
        // be open through this method at a time.
        if (isShowBuyDialog)return;
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle("你需要购买课程才能继续收听");
        dialog.setStrComfirm("确定");
        dialog.setStrCancel("取消");
        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int dialogId) {
                // dialogId 1 sends the purchase request. The dialog then closes and the guard is
                // released whatever was clicked.
                if (dialogId == 1){
                    bugCourse();
                }
                dialog.dismiss();
                isShowBuyDialog = false;
            }
        });
        dialog.show(((ComBaseActivity) BaseConfig.getCurrentActivity()).getSupportFragmentManager(), "CloseDialog");
        isShowBuyDialog = true;
    }

    public void bugCourse(){

        // The request body is a JSON object with only the current courseId. The request runs on
        // the io scheduler and its result is delivered on the Android main thread.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId",courseId);
        HttpClient.getApi(AudioCourseApi.class)
                .BugCourse(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseDetailsModel>() {
                    @Override
                    public void onNext2(@NonNull CourseDetailsModel data) {
                        // The callback runs before the toast, so the listener can refresh as soon
                        // as the purchase succeeds.
                        if (buyCourse != null){
                            buyCourse.buyCourse();
                        }
                        UIUtils.toastMessage("购买成功");
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The callback runs on failure too, so a listener refreshes on both
                        // outcomes.
                        if (buyCourse != null){
                            buyCourse.buyCourse();
                        }
                        // Error code 14011 shows the server message in the recharge dialog, and
                        // any other code shows it as a toast. The cast expects the error to be an
                        // ApiException.
                        if (((ApiException) e).getCode() == 14011) {
                            CourseDataManager.getInstance().showOrderCancelDialog(e.getMessage());
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    }

                });
    }

    /**
     * Parses "mm:ss" into milliseconds. For example, "01:30" means 90,000 ms of content. The Date
     * is built in UTC, so getTime returns exactly 90,000 whatever the device's time zone.
     * Unparseable input gives 0.
     */
    public long timeToLong(String time){
        // A new formatter is built on each call, so no formatter state is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date endTime1 = null;
        try {
            endTime1 = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endTime1 ==  null){
            return 0;
        }
        return endTime1.getTime();
    }

    /**
     * Starts the loading animation and shows its view. It does nothing when no loading view has
     * been registered.
     */
    public void playload(){
        if (loadImageView != null){
            loadImageView.playMusic();
            loadImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of playload: stops the animation and removes the view from layout with GONE.
     */
    public void stopload(){
        if (loadImageView != null){
            loadImageView.stopMusic();
            loadImageView.setVisibility(View.GONE);
        }
    }
}
