/*
 * Shows course items in a RecyclerView: it binds each item's title, author nickname, formatted
 * view count, avatar and cover, and picks a play or playing indicator from the shared
 * CourseDataManager and CourseMediaPlayUtils singletons. Each bound row gets two click listeners
 * that branch on emotionType, and the row listener also checks topicId "100". Guest checks through
 * GuestJudgeUtils stop most branches early, and the others report through AudioCourseCMD and open
 * screens through Navigation. Every click path, including the early returns, ends with
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package cn.welbenix.mapgo.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioCourseSensorModel;
import cn.welbenix.mapgo.sensors.map.audiocourse.AudioSensorsManager;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;

import com.example.social.widget.RoundImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CourseMainAdapter extends RecyclerView.Adapter<CourseMainAdapter.CourseViewHolder> {


    /**
     * Backing list, which may be null: getItemCount then reports 0, so RecyclerView never asks
     * bind to index into it.
     */
    private List<CourseListByCategoryModel> coursePopListModels;
/**
 * Written from CourseDataManager on every bind; it is one field for the whole adapter, so it holds
 * whatever the most recently bound row read.
 */
private int currentId;
    /**
     * Keeps the given list reference, so later changes to that list show only after a notify call.
     */
    public CourseMainAdapter(List<CourseListByCategoryModel> coursePopListModels) {
        this.coursePopListModels = coursePopListModels;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_main, parent, false));
    }


    /**
     * Delegates to the holder's bind, which carries the same API level M requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return coursePopListModels == null ? 0 : coursePopListModels.size();
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the view through
     * getItemCount.
     */
    public void setCoursePopListModels(List<CourseListByCategoryModel> coursePopListModels) {
        this.coursePopListModels = coursePopListModels;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so bind and its listeners read the adapter's list, currentId and
     * topicId directly.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView iv_title;
        TextView tv_time;
        ImageView image_center;
        ImageView image_playing;

        TextView tv_nick;
        TextView tv_num;

        RoundImageView image_head;
        ImageView image_look_or_lister;

        SupCircleImageView supCircleImageView;


        CourseViewHolder(View view) {
            super(view);

            iv_title = view.findViewById(R.id.iv_title);
            tv_time = view.findViewById(R.id.tv_time);
            image_center = view.findViewById(R.id.image_center);
            image_playing = view.findViewById(R.id.image_playing);

            tv_nick = view.findViewById(R.id.tv_nick);
            tv_num = view.findViewById(R.id.tv_num);
            image_head = view.findViewById(R.id.image_head);
            image_look_or_lister = view.findViewById(R.id.image_look_or_lister);

            // The author's avatar goes into supCircleImageView (id image_avatar), while image_head
            // receives the course cover.
            supCircleImageView = view.findViewById(R.id.image_avatar);

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        public void bind(final int position) {

            iv_title.setText(coursePopListModels.get(position).title);
            // Both indicator views are made visible first because holders are recycled, so the
            // branches below only have to hide what a row does not need.
            image_playing.setVisibility(View.VISIBLE);
            image_center.setVisibility(View.VISIBLE);

            tv_nick.setText(coursePopListModels.get(position).nick);
            // pageviews is passed through FormatUtils.getWanPoint before display rather than shown
            // raw.
            tv_num.setText(FormatUtils.getWanPoint(coursePopListModels.get(position).pageviews));
            ImageLoader.loadImage(supCircleImageView, coursePopListModels.get(position).avatarPath);
            ImageLoader.loadImage(image_head, coursePopListModels.get(position).coverUrl);
            currentId = CourseDataManager.getInstance().getCourseId();

            Log.i("CourseMainAdapter", "CourseMainAdapter...gif.." + "true.." + CourseMediaPlayUtils.getInstance().ismPlaying());
            Log.i("CourseMainAdapter", "CourseMainAdapter...gif.." + "true.." + CourseDataManager.getInstance().isCanShowGif());


            // The playing animation needs all three conditions: this row's id equals the manager's
            // current course id, the manager allows the animation, and the player reports playing.
            // Example: currentId 42, row id 42, isCanShowGif true and ismPlaying false falls to
            // the else branch, which shows the static play icon and hides image_playing.
            if (currentId == coursePopListModels.get(position).id && CourseDataManager.getInstance().isCanShowGif() && CourseMediaPlayUtils.getInstance().ismPlaying()) {
                ImageLoader.loadImage(image_playing, R.drawable.ic_voice_playing);
                image_center.setVisibility(View.GONE);
                Log.i("CourseMainAdapter", "CourseMainAdapter...gif.." + "true.." + currentId);
            } else {
                image_center.setImageResource(R.drawable.icon_courese_play);
                image_playing.setVisibility(View.GONE);
            }


            //当emotionType=3 表示 电台
            if (coursePopListModels.get(position).emotionType == 3) {
                image_look_or_lister.setImageResource(R.drawable.icon_course_listen);
            } else {
                // Only emotionType 3 keeps image_center as the playing check left it; every other
                // type hides it here.
                image_center.setVisibility(View.GONE);
                image_look_or_lister.setImageResource(R.drawable.icon_course_look);
            }

            // A topicId of "100" overrides the type-based icons and hides both image_center and
            // image_look_or_lister for every emotionType.
            if ("100".equals(topicId)) {
                image_center.setVisibility(View.GONE);
                image_look_or_lister.setVisibility(View.GONE);
            }



            // Row taps are checked in this order: topicId "100" and emotionType 3 both open audio
            // course details with no guest check. Types 0 and 1 and any other value first stop for
            // guests, then call AudioCourseCMD.emotionDryGoodsDetails before navigating. The
            // listener captures the bind-time position and reads topicId when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if ("100".equals(topicId)) {

                        Navigation.startAudioCourseDetails(coursePopListModels.get(position).id, 0);

                    } else if (coursePopListModels.get(position).emotionType == 3) {

                        Navigation.startAudioCourseDetails(coursePopListModels.get(position).id, 0);

                    } else if (coursePopListModels.get(position).emotionType == 0) {

                        // When checkGuest returns true the tap is aborted, but the tracking call
                        // still runs before the return, so the tap is still recorded.
                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);
                        Navigation.startEmotionArticles(coursePopListModels.get(position).id);

                    } else if (coursePopListModels.get(position).emotionType == 1) {
                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);
                        Navigation.startEmotionDetails(coursePopListModels.get(position).id, 0, false, "0", "课程列表");
                    } else {
                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);


                        // The two calls differ only in the second argument: 0 when the course's
                        // teacherId equals the logged-in user id, 1 otherwise.
                        if (coursePopListModels.get(position).teacherId == BaseConfig.getUserId()) {

                            Navigation.enterClassRoom(coursePopListModels.get(position).roomId, 0, 0, 1);
                        } else {

                            Navigation.enterClassRoom(coursePopListModels.get(position).roomId, 1, 0, 1);
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Cover taps use the same dispatch as row taps, with two differences: there is no
            // topicId branch, and emotionType 3 goes through a guest check and then to purchase or
            // playback instead of opening details.
            image_head.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    if (coursePopListModels.get(position).emotionType == 3) {
                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // An item with isFree 1 and isBuy 0 shows the buy dialog. The callback
                        // registered after it sets this list item's isBuy to 1, so the next cover
                        // tap takes the playback branch; it changes only the model and does not
                        // redraw the row.
                        if (coursePopListModels.get(position).isFree == 1 && coursePopListModels.get(position).isBuy == 0) {
                            CourseDataManager.getInstance().showBuyDialog();
                            CourseDataManager.getInstance().setBuyCourse(new CourseDataManager.BuyCourse() {
                                @Override
                                public void buyCourse() {
                                    coursePopListModels.get(position).isBuy = 1;
                                }
                            });
                        } else {

                            // An analytics record of the title, the teacher id as text and the
                            // nickname is sent before playback starts.
                            AudioCourseSensorModel audioCourseSensorModel = new AudioCourseSensorModel();
                            audioCourseSensorModel.setFmName(coursePopListModels.get(position).title);
                            audioCourseSensorModel.setTeacherID(String.valueOf(coursePopListModels.get(position).teacherId));
                            audioCourseSensorModel.setTeacherName(String.valueOf(coursePopListModels.get(position).nick));
                            AudioSensorsManager.playFMEmotionInstruction(audioCourseSensorModel);
                            // Starts this course through the player with second argument 1, then
                            // hands the cover URL to CourseDataManager.
                            CourseMediaPlayUtils.getInstance().onClickItem(coursePopListModels.get(position).id, 1);
                            CourseDataManager.getInstance().changeCover(coursePopListModels.get(position).coverUrl);
                        }
                    } else if (coursePopListModels.get(position).emotionType == 0) {

                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);

                        Navigation.startEmotionArticles(coursePopListModels.get(position).id);

                    } else if (coursePopListModels.get(position).emotionType == 1) {

                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);
                        Navigation.startEmotionDetails(coursePopListModels.get(position).id, 0, false, "0", "课程列表");
                    } else {


                        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        AudioCourseCMD.emotionDryGoodsDetails(coursePopListModels.get(position).id);


                        if (coursePopListModels.get(position).teacherId == BaseConfig.getUserId()) {

                            Navigation.enterClassRoom(coursePopListModels.get(position).roomId, 0, 0, 1);
                        } else {

                            Navigation.enterClassRoom(coursePopListModels.get(position).roomId, 1, 0, 1);
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);


                }
            });

        }

    }


    /**
     * Compared against "100" in two places. bind reads it when a row is bound and the row listener
     * reads it at tap time, so a change without a notify affects taps at once but icons only after
     * rebinding.
     */
    private String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
