/*
 * Shows a full-height popup for one audio course and drives its playback through the shared
 * CourseMediaPlayUtils and CourseDataManager singletons. The constructor requests the course
 * detail, and all later loading hangs off that request. On success refreshView fills the header,
 * then getData loads the catalog, flattens chapters and their sections into one list for the
 * adapter, and calls initMediaPlay. initMediaPlay either starts the first load of the current
 * section or, if a player already exists, brings the play button and seek bar back in step. Player
 * callbacks registered in doInitView post CourseChangeEvent and CoursePlayEvent and update the
 * controls, while timer ticks move the seek bar through a Handler. Dismissing restores the
 * background alpha, clears the shown flag and stops the timer.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.PopCourseAdapter;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.CourseChangeEvent;
import cn.welbenix.mapgo.event.CoursePlayEvent;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.model.audiocourse.CourseDetailsModel;
import cn.welbenix.mapgo.model.audiocourse.CoursePopListModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;
import cn.welbenix.mapgo.utils.ext.Act1;
import cn.welbenix.mapgo.widgets.CourseSeekBar;
import cn.welbenix.mapgo.widgets.MusicImageView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for every control, dispatching by view id, and as its own dismiss
 * listener.
 */
public class CoursePlayPopupWindow extends BasePopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private RelativeLayout ll_first_view;
    private LinearLayout ll_main;
    private ImageView iv_close;
    private ImageView course_content;
    private ImageView course_introduct;
    private ImageView course_comment;
    private LinearLayout ll_up_view;

    private ImageView image_cover;//课程封面
    private ImageView image_avatar;//用户头像
    private TextView tv_nick;//用户昵称
    private TextView audio_play_title;//地图点课程名字
    private TextView tv_festive_title;//语音课程名字

    private ImageView image_play;//播放暂停
    private ImageView course_play_previous;//上一条
    private ImageView course_play_next;//下一条


    private CourseDetailsModel liveUserModel;//课程详情
    private RecyclerView rv_live_home;
    private SmartRefreshLayout rl_refresh;

    private PopCourseAdapter popCourseAdapter;
    private BottomUserOperationDialog.OnOperationListener onOperationListener;

    private boolean isThreadRun;
    private int roomId;
    /**
     * True while the catalog list (ll_up_view) is shown in place of the player view
     * (ll_first_view); only changeView toggles it.
     */
    private boolean isShowUp;
    private int isFocus;

    private int isShutUp = 0;
    /**
     * Flattened catalog: one header row per chapter, followed by one row for each section of that
     * chapter. getData and refreshData rebuild it in place, and the adapter receives this same
     * list object.
     */
    private ArrayList<CoursePopListModel> coursePopListModels = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the popup; TimeTaskMessage relies on it to update views there.
     */
    private Handler handler = new Handler();

    private int courseId;
    /**
     * Given by the caller; the value 1 makes getData call playFirst before the list and player are
     * set up.
     */
    private int from;

    private MusicImageView loading_imageView;//加载动画
    private int mStartY;
    private int mStopY;
    private int mTouchCurrentY;

    private CourseSeekBar courseSeekBar;
    /**
     * Track length from the player, used both as the seek bar maximum and, through formatTime, as
     * milliseconds in the time label.
     */
    private int duration;

    /**
     * The detail request starts here, so loading begins as soon as the popup is built; the catalog
     * and player steps run only after it succeeds.
     */
    public CoursePlayPopupWindow(Context context, int courseId, int from) {
        super(context);
        this.courseId = courseId;
        this.from = from;
        getUserDetailData();

    }

    @Override
    public int thisLayout() {
        return R.layout.pop_course_play;
    }

    @Override
    public void doInitView() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        audio_play_title = (TextView) fv(R.id.audio_play_title);
        tv_nick = (TextView) fv(R.id.tv_nick);
        image_cover = (ImageView) fv(R.id.image_cover);
        iv_close = (ImageView) fv(R.id.iv_close);

        iv_close = (ImageView) fv(R.id.iv_close);
        image_avatar = (ImageView) fv(R.id.image_avatar);
        image_play = (ImageView) fv(R.id.image_play);
        course_play_previous = (ImageView) fv(R.id.course_play_previous);
        audio_play_title = (TextView) fv(R.id.audio_play_title);
        tv_nick = (TextView) fv(R.id.tv_nick);
        tv_festive_title = (TextView) fv(R.id.tv_festive_title);
        course_play_next = (ImageView) fv(R.id.course_play_next);
        course_content = (ImageView) fv(R.id.course_content);
        course_introduct = (ImageView) fv(R.id.course_introduct);
        course_comment = (ImageView) fv(R.id.course_comment);
        ll_main = (LinearLayout) fv(R.id.ll_main);
        ll_first_view = (RelativeLayout) fv(R.id.ll_first_view);
        ll_up_view = (LinearLayout) fv(R.id.ll_up_view);
        rv_live_home = (RecyclerView) fv(R.id.rv_live_home);
        rl_refresh = (SmartRefreshLayout) fv(R.id.rl_refresh);
        courseSeekBar = (CourseSeekBar) fv(R.id.course_seek_bar);
        loading_imageView = (MusicImageView) fv(R.id.loading_imageView);

        // Registers the loading animation view with the shared data manager, which is not local to
        // this popup.
        CourseDataManager.getInstance().setLoadImageView(loading_imageView);

        // Registers this popup as the player's tick callback; each tick goes to TimeTaskMessage,
        // which moves the UI work onto the handler's thread.
        CourseMediaPlayUtils.getInstance().setTimeTask(new CourseMediaPlayUtils.TimeTask() {
            @Override
            public void onStartMessage() {
                TimeTaskMessage();
            }
        });

        // After a purchase the catalog is reloaded through refreshData instead of getData, so the
        // existing adapter is kept and neither playFirst nor initMediaPlay runs again.
        CourseDataManager.getInstance().setBuyCourse(new CourseDataManager.BuyCourse() {
            @Override
            public void buyCourse() {
                refreshData(courseId);
            }
        });

        courseSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar switchSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // A seek by the user is applied only once the player is prepared (seekTo checks
                    // that); progress set by code (fromUser false) never seeks.
                    CourseMediaPlayUtils.getInstance().seekTo(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar bar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(bar);
            }
        });


        // onDown must return true, otherwise the detector receives no later move events and
        // onScroll would never fire.
        mGestureDetector = new GestureDetector(BaseConfig.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // Measured from the first down event, not per step, so a slow drag closes the
                // popup too: a drag from y 100 to y 310 gives 210, which is over the threshold.
                float y = e2.getY() - e1.getY();
                // 向下滑动超过阈值时关闭弹窗
                if (y > 200) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings are left unhandled, so closing depends only on how far the finger has
                // moved.
                return false;
            }
        });
        // Prepare and completion both tell other screens through the two events before updating
        // this popup; changeUrl only redraws the list rows.
        CourseMediaPlayUtils.getInstance().setOnLoadMedia(new CourseMediaPlayUtils.onLoadMedia() {
            @Override
            public void prepare() {
                EventBus.getDefault().post(new CourseChangeEvent());
                EventBus.getDefault().post(new CoursePlayEvent());
                preparLocalState();
            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new CourseChangeEvent());
                EventBus.getDefault().post(new CoursePlayEvent());
                onCompletionState();
            }

            @Override
            public void changeUrl() {
                if (popCourseAdapter != null) {
                    popCourseAdapter.notifyDataSetChanged();
                }
            }
        });


        // Touches on the main container go only to the gesture detector, which is what makes the
        // swipe-down close work.
        ll_main.setOnTouchListener(new FloatingListener());
        rv_live_home.setLayoutManager(new LinearLayoutManager(rv_live_home.getContext()));

        // The refresh layout serves only as a container; both pull gestures are switched off.
        rl_refresh.setEnableRefresh(false);
        rl_refresh.setEnableLoadMore(false);

        // Teardown is tied to dismissal, so it runs whether the popup closes by swipe, by the
        // close button or after a navigation click.
        setOnDismissListener(this);
        initOnClick();

    }

    private void initOnClick() {
        image_play.setOnClickListener(this);
        course_play_previous.setOnClickListener(this);
        course_play_next.setOnClickListener(this);
        course_content.setOnClickListener(this);
        course_introduct.setOnClickListener(this);
        course_comment.setOnClickListener(this);
        image_cover.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Resets the background alpha to fully opaque, clears the shown flag kept by CourseDataManager
     * and stops the progress timer, so no ticks reach this popup after it closes.
     */
    @Override
    public void onDismiss() {
        CourseMediaPlayUtils.getInstance().setBackgroundAlpha(1f);
        CourseDataManager.getInstance().setShowPlayPop(false);

        CourseMediaPlayUtils.getInstance().stopTime();

    }

    /**
     * Runs on every timer tick and sets the seek bar progress to the current position. The label
     * reads position/duration; for example 75000 of 180000 ms shows 01:15/03:00.
     */
    public void TimeTaskMessage() {

        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("prepareLocal", "prepareLocal......" + "thread" + CourseMediaPlayUtils.getInstance().getCurrentPosition());
                    courseSeekBar.setProgress(CourseMediaPlayUtils.getInstance().getCurrentPosition());
                    // The duration is fetched only while it is still 0, so later ticks reuse the
                    // cached value until preparLocalState or initMediaPlay replaces it.
                    if (duration == 0) {
                        duration = CourseMediaPlayUtils.getInstance().getDuration();
                    }
                    courseSeekBar.SetValue(formatTime(CourseMediaPlayUtils.getInstance().getCurrentPosition()) + "/" + formatTime(duration));
                }
            });
        }
    }

    @Override
    public void doInitData() {

        // Refresh hook that reruns the detail request and, through it, the catalog load.
        onOperationListener = new BottomUserOperationDialog.OnOperationListener() {
            @Override
            public void onRefresh() {
                getUserDetailData();
            }
        };
    }

    /**
     * Sends the course id to the detail API on the IO scheduler and handles the result on the main
     * thread. An error shows a toast and closes the popup. A null body ends the chain silently, so
     * the catalog is never loaded and the player is never set up.
     */
    private void getUserDetailData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);
        HttpClient.getApi(AudioCourseApi.class)
                .getCourseDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseDetailsModel>() {
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        dismiss();
                    }

                    @Override
                    public void onNext2(@NonNull CourseDetailsModel data) {
                        if (data == null) {
                            return;
                        }

                        // The header is filled first because getData later reads
                        // liveUserModel.coverUrl when it builds the adapter.
                        refreshView(data);
                        getData(courseId);
                    }
                });
    }

    /**
     * Branches on the shared suspension flag. If the flag is not set, the current section's url is
     * prepared; once ready it plays, seeks to the stored position and starts the animation. If the
     * flag is set, a player already exists, so only the timer restarts and, when the player is
     * prepared, the icon and seek bar maximum are synced.
     */
    private void initMediaPlay() {

        if (!CourseDataManager.getInstance().isHavaSuspension()) {
            // The flag is set before prepareLocal, so a second popup opened during preparation
            // takes the other branch instead of loading the source again.
            CourseDataManager.getInstance().setHavaSuspension(true);
            CourseDataManager.getInstance().playload();
            Uri uri = Uri.parse(CourseDataManager.getInstance().getCoursePopListModel().url);
            CourseMediaPlayUtils.getInstance().prepareLocal(uri, new Act1<MediaPlayer>() {
                @Override
                public void run(MediaPlayer s) {
                    CourseMediaPlayUtils.getInstance().play();
                    CourseDataManager.getInstance().seekToPosition();
                    CourseDataManager.getInstance().getMusicImageView().playMusic();
                    Log.i("CourseMediaPlayUtils", "CourseMediaPlayUtils..prepareLocal......" + CourseDataManager.getInstance().getCoursePopListModel().url);
                }
            });
            // On completion the timer stops and the animation pauses before control passes to
            // setPlayState.
            CourseMediaPlayUtils.getInstance().setPlayOnCompleteListener(new Act1<MediaPlayer>() {
                @Override
                public void run(MediaPlayer s) {
                    Log.i("CourseMediaPlayUtils", "CourseMediaPlayUtils..nComplete");
                    CourseMediaPlayUtils.getInstance().stopTime();
                    CourseDataManager.getInstance().getMusicImageView().pauseMusic();
                    CourseMediaPlayUtils.getInstance().setPlayState();
                }
            });

        } else {
            CourseMediaPlayUtils.getInstance().startTime();
            if (image_play != null && courseSeekBar != null) {
                if (CourseMediaPlayUtils.getInstance().isPrepare()) {

                    // Only the playing case changes the icon; a paused player keeps the icon that
                    // image_play already shows.
                    if (CourseMediaPlayUtils.getInstance().ismPlaying()) {
                        image_play.setImageResource(R.drawable.btn_courese_stop);

                    }
                    duration = CourseMediaPlayUtils.getInstance().getDuration();
                    courseSeekBar.setMax(duration);
                }

            }
        }

    }

    /**
     * Builds the same flattened list as getData but never calls playFirst, creates no adapter and
     * leaves the player alone. An empty response clears both the local rows and the shared models.
     */
    private void refreshData(final int topicId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", topicId);
        HttpClient.getApi(AudioCourseApi.class)
                .getCatalogList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.base.app.observer.BaseObserver<List<CatalogListModel>>() {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // onComplete is called by hand so the observer's completion logic also
                        // runs after an error; unlike getData, the popup stays open.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext2(List<CatalogListModel> catalogListModels) {
                        coursePopListModels.clear();

                        // The catalog is cached under the course id as a string key. It stores a
                        // shallow copy of the response list, so later changes to that list do not
                        // touch the cache.
                        CourseDataManager.getInstance().setCataList(String.valueOf(topicId), new ArrayList<>(catalogListModels));
                        CourseDataManager.getInstance().getCoursePopListModels().clear();
                        CourseDataManager.getInstance().setCoursePopListModels(catalogListModels);
                        // Example: chapter A with two sections and chapter B with one section give
                        // five rows: A header, A1, A2, B header, B1. Each section row carries its
                        // chapter's id.
                        for (int i = 0; i < catalogListModels.size(); i++) {
                            CatalogListModel catalogListModel = catalogListModels.get(i);

                            CoursePopListModel coursePopListModel = new CoursePopListModel();
                            coursePopListModel.chapterId = catalogListModel.chapterId;
                            coursePopListModel.chapterName = catalogListModel.chapterName;
                            // type 1 marks a chapter header row; section rows leave type unset.
                            coursePopListModel.type = 1;
                            coursePopListModels.add(coursePopListModel);

                            for (int j = 0; j < catalogListModel.section.size(); j++) {
                                CoursePopListModel coursePopListModel1 = new CoursePopListModel();
                                coursePopListModel1.audioType = catalogListModel.section.get(j).audioType;
                                coursePopListModel1.historyTime = catalogListModel.section.get(j).historyTime;
                                coursePopListModel1.length = catalogListModel.section.get(j).length;
                                coursePopListModel1.sectionId = catalogListModel.section.get(j).sectionId;
                                coursePopListModel1.sectionName = catalogListModel.section.get(j).sectionName;
                                coursePopListModel1.url = catalogListModel.section.get(j).url;
                                coursePopListModel1.chapterId = catalogListModel.chapterId;
                                coursePopListModels.add(coursePopListModel1);
                            }
                        }

                        // Unlike getData, this reuses the existing adapter; getData creates it only
                        // after the first catalog load succeeds.
                        if (popCourseAdapter != null) {
                            popCourseAdapter.setCoursePopListModels(coursePopListModels);
                        }
                    }
                });
    }

    /**
     * First catalog load, run after the detail request succeeds. It caches the catalog and stores
     * it in CourseDataManager, optionally moves to the first section, builds the rows, creates the
     * adapter, and then starts the player or syncs with it. Any error closes the popup.
     */
    private void getData(final int topicId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", topicId);

        HttpClient.getApi(AudioCourseApi.class)
                .getCatalogList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.base.app.observer.BaseObserver<List<CatalogListModel>>() {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        dismiss();
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext2(List<CatalogListModel> catalogListModels) {
                        coursePopListModels.clear();
                        CourseDataManager.getInstance().setCataList(String.valueOf(topicId), new ArrayList<>(catalogListModels));


                        CourseDataManager.getInstance().getCoursePopListModels().clear();
                        CourseDataManager.getInstance().setCoursePopListModels(catalogListModels);

                        // Runs before initMediaPlay, which reads the current section from
                        // CourseDataManager.
                        if (from == 1) {
                            CourseDataManager.getInstance().playFirst();
                        }

                        for (int i = 0; i < catalogListModels.size(); i++) {
                            CatalogListModel catalogListModel = catalogListModels.get(i);

                            CoursePopListModel coursePopListModel = new CoursePopListModel();
                            coursePopListModel.chapterId = catalogListModel.chapterId;
                            coursePopListModel.chapterName = catalogListModel.chapterName;
                            coursePopListModel.type = 1;
                            coursePopListModels.add(coursePopListModel);

                            for (int j = 0; j < catalogListModel.section.size(); j++) {
                                CoursePopListModel coursePopListModel1 = new CoursePopListModel();
                                coursePopListModel1.audioType = catalogListModel.section.get(j).audioType;
                                coursePopListModel1.historyTime = catalogListModel.section.get(j).historyTime;
                                coursePopListModel1.length = catalogListModel.section.get(j).length;
                                coursePopListModel1.sectionId = catalogListModel.section.get(j).sectionId;
                                coursePopListModel1.sectionName = catalogListModel.section.get(j).sectionName;
                                coursePopListModel1.url = catalogListModel.section.get(j).url;
                                coursePopListModel1.chapterId = catalogListModel.chapterId;
                                coursePopListModels.add(coursePopListModel1);
                            }
                        }


                        // A new adapter is created on every successful load, using the cover url
                        // from liveUserModel, which refreshView set before this request was sent.
                        rv_live_home.setAdapter(popCourseAdapter = new PopCourseAdapter(coursePopListModels, topicId, liveUserModel.coverUrl));
                        initMediaPlay();
                        // The title comes from the data manager's current section, not from the
                        // rows built above.
                        tv_festive_title.setText(CourseDataManager.getInstance().getCoursePopListModel().sectionName);


                    }
                });
    }


    /**
     * Fills the header from the detail response and keeps the model, which the teacher click and
     * the adapter's cover url rely on later.
     */
    private void refreshView(final CourseDetailsModel courseDetailModel) {
        if (courseDetailModel == null) return;
        this.liveUserModel = courseDetailModel;


        tv_nick.setText(courseDetailModel.nick);
        tv_nick.setOnClickListener(this);

        audio_play_title.setText(courseDetailModel.title);

        ImageLoader.loadRoundImage(image_cover,
                courseDetailModel.coverUrl, 6);
        Log.d("getScreenHeight", "getScreenHeight.." + UIUtils.getScreenHeight(BaseConfig.getContext()));
        // Screens at most 1920 pixels tall get a centred 200 dp square cover; taller screens keep
        // the size set in the layout.
        if (UIUtils.getScreenHeight(BaseConfig.getContext()) <= 1920) {
            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(UIUtils.dip2px(200), UIUtils.dip2px(200));
            Params.gravity = Gravity.CENTER_HORIZONTAL;
            image_cover.setLayoutParams(Params);
        }

        ImageLoader.loadCircleImage(BaseConfig.getContext(), image_avatar, courseDetailModel.avatar);

    }


    public int getIsShutUp() {
        return isShutUp;
    }

    public void setIsShutUp(int isShutUp) {
        this.isShutUp = isShutUp;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch that opens another screen dismisses the popup afterwards, so onDismiss runs
        // its teardown.
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.course_content) {
            changeView();
        } else if (id == R.id.course_introduct) {
            Navigation.startAudioCourseDetails(courseId, 0);
            dismiss();

        } else if (id == R.id.course_comment) {
            // Same target as the content button, with 2 as the second argument instead of 0.
            Navigation.startAudioCourseDetails(courseId, 2);
            dismiss();

        } else if (id == R.id.image_play) {
            // Play and pause work only on a prepared player; otherwise the press goes to
            // setPlayState. stopBySelf is set to true on pause and to false on resume.
            if (CourseMediaPlayUtils.getInstance().isPrepare()) {
                if (CourseMediaPlayUtils.getInstance().ismPlaying()) {
                    CourseMediaPlayUtils.getInstance().pause();
                    CourseDataManager.getInstance().setStopBySelf(true);
                    image_play.setImageResource(R.drawable.btn_courese_play);
                } else {
                    if (courseSeekBar != null) {
                        // The maximum is reset before resuming in case the duration was still
                        // unknown when the popup opened.
                        courseSeekBar.setMax(CourseMediaPlayUtils.getInstance().getDuration());

                    }

                    CourseMediaPlayUtils.getInstance().play();
                    CourseDataManager.getInstance().setStopBySelf(false);

                    image_play.setImageResource(R.drawable.btn_courese_stop);
                }
            } else {
                CourseMediaPlayUtils.getInstance().setPlayState();
            }
            // Both events are posted after every play button press, whichever branch ran.
            EventBus.getDefault().post(new CourseChangeEvent());
            EventBus.getDefault().post(new CoursePlayEvent());

        } else if (id == R.id.course_play_previous) {
            CourseMediaPlayUtils.getInstance().setPreviousUrl();


        } else if (id == R.id.course_play_next) {
            // Next sets the play-next flag before calling setPlayState, while previous leaves
            // everything to setPreviousUrl.
            CourseDataManager.getInstance().setPlayNextMyself(true);
            CourseMediaPlayUtils.getInstance().setPlayState();

        } else if (id == R.id.tv_nick) {
            //跳转个人资料卡
            IntentRoute.getIntentRoute()
                    .withType(3)
                    .withExtra(String.valueOf(liveUserModel.teacherId))
                    .withExtra2("1")
                    .navigation();
            // The nick listener is attached only in refreshView, after liveUserModel is set, so
            // the teacherId read above is present whenever this branch runs.
            dismiss();
        } else if (id == R.id.image_cover) {
            Navigation.startAudioCourseDetails(courseId, 0);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void changeView() {
        // Swaps which of the two views is visible; exactly one of them is shown at any time.
        if (isShowUp) {
            ll_first_view.setVisibility(View.VISIBLE);
            ll_up_view.setVisibility(View.GONE);
            isShowUp = false;
        } else {
            ll_first_view.setVisibility(View.GONE);
            ll_up_view.setVisibility(View.VISIBLE);
            isShowUp = true;
        }

    }

    /**
     * Position in milliseconds is shown as total minutes and seconds, so 75000 gives "01:15" and
     * 3725000 gives "62:05".
     */
    private String formatTime(long time) {
        // Integer division drops the part below one second, so 59999 ms shows as 00:59.
        long totalSeconds = time / 1000;
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Created in doInitView; FloatingListener forwards every touch on ll_main to it.
     */
    GestureDetector mGestureDetector;

    //浮动事件监听器
    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector returns true for down and scroll events, so the container consumes
            // those touches.
            return mGestureDetector.onTouchEvent(event);
        }
    }


    /**
     * Called from the player's prepare callback: shows the pause icon, clears stopBySelf,
     * refreshes the duration and seek bar maximum, and shows the current section title. The null
     * checks skip all of this if the views are not bound yet.
     */
    public void preparLocalState() {

        if (image_play != null && courseSeekBar != null && tv_festive_title != null) {
            image_play.setImageResource(R.drawable.btn_courese_stop);
            CourseDataManager.getInstance().setStopBySelf(false);
            duration = CourseMediaPlayUtils.getInstance().getDuration();
            courseSeekBar.setMax(duration);
            tv_festive_title.setText(CourseDataManager.getInstance().getCoursePopListModel().sectionName);
        }

    }

    /**
     * Called from the player's completion callback: shows the play icon and sets stopBySelf to
     * true, the same value a user pause sets.
     */
    public void onCompletionState() {

        if (image_play != null && loading_imageView != null) {
            image_play.setImageResource(R.drawable.btn_courese_play);
            CourseDataManager.getInstance().setStopBySelf(true);
        }


    }

}
