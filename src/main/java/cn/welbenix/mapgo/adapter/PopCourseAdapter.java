/*
 * Shows a course's chapter headers and section rows in a RecyclerView, and lets a tap on a
 * playable section start or switch audio playback. getItemViewType reads each model's type,
 * onCreateViewHolder picks the layout from it, and onBindViewHolder calls bind, which runs the
 * section subclass's override for section rows. Section rows compare themselves with the section
 * held in the shared CourseDataManager and CourseMediaPlayUtils singletons to pick their icons and
 * highlight. A tap writes the new section into that shared state, starts playback, and then
 * rebinds every row against it.
 */
package cn.welbenix.mapgo.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.adapter.LiveCommentAdapter;
import cn.welbenix.live.utils.span.FormatTextImageSpan;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.event.CoursePlayEvent;
import cn.welbenix.mapgo.model.audiocourse.CoursePopListModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopCourseAdapter extends RecyclerView.Adapter<PopCourseAdapter.CommentViewHolder> {
    /**
     * Typed by LiveCommentAdapter's callback interface, not by the WheatInfoCallBack interface
     * nested in this class; in this file it is only stored and returned.
     */
    private LiveCommentAdapter.WheatInfoCallBack wheatInfoCallBack;
    private List<CoursePopListModel> coursePopListModels;
    /**
     * courseId and coverUrl are fixed at construction and go into the shared playback state only
     * when a playable section is tapped.
     */
    private int courseId ;
    private String coverUrl;
    public PopCourseAdapter(List<CoursePopListModel> coursePopListModels,int courseId,String coverUrl) {
        this.coursePopListModels = coursePopListModels;
        this.courseId = courseId;
        this.coverUrl = coverUrl;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives a chapter header; any other value gives a section row.
        // FestivalCommentViewHolder extends CommentViewHolder, so both fit the declared return
        // type.
        if (viewType == 1) {
            return new PopCourseAdapter.CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_chapter, parent, false));
        } else {
            return new PopCourseAdapter.FestivalCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_festival, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and bind are never reached with no
        // data.
        return coursePopListModels == null ? 0 : coursePopListModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type field decides the layout, so headers must carry 1 and sections any
        // other value.
        return coursePopListModels.get(position).type;
    }

    /**
     * Chapter header row: it shows chapterName, and its click only reports to Sensors analytics.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView iv_title;

        CommentViewHolder(View view) {
            super(view);
            iv_title = view.findViewById(R.id.iv_title);
        }

        public void bind(int position) {
            iv_title.setText(coursePopListModels.get(position).chapterName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
        }
    }

    /**
     * Redeclares iv_title, hiding the parent's field; both look up the same view id, and this
     * subclass's bind uses its own copy.
     */
    class FestivalCommentViewHolder extends CommentViewHolder {
        TextView iv_title;
        TextView tv_time;
        ImageView image_center;
        ImageView image_playing;

        FestivalCommentViewHolder(View view) {
            super(view);
            iv_title = view.findViewById(R.id.iv_title);
            tv_time = view.findViewById(R.id.tv_time);
            image_center = view.findViewById(R.id.image_center);
            image_playing = view.findViewById(R.id.image_playing);
        }

        /**
         * Context.getColor(int) exists only from API 23, hence the API M requirement on this bind.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void bind(int position) {
            iv_title.setText(getSpannableString(coursePopListModels.get(position)));
            // Both indicators are made visible first because holders are recycled; each branch
            // below hides the one it does not use.
            image_playing.setVisibility(View.VISIBLE);
            image_center.setVisibility(View.VISIBLE);
            CoursePopListModel preCoursePopListModel = CourseDataManager.getInstance().getCoursePopListModel();
            CoursePopListModel curCoursePopListModel = coursePopListModels.get(position);
            // audioType 0 marks a playable section; any other value is shown locked with the
            // unlock icon.
            if (coursePopListModels.get(position).audioType == 0) {
                //可以播放
                if (preCoursePopListModel != null && curCoursePopListModel != null
                    && preCoursePopListModel.sectionId == curCoursePopListModel.sectionId && CourseDataManager.getInstance().isCanShowGif()) {
                    // This row is the section held in CourseDataManager and the animation may
                    // show. While playing it shows the playing drawable on a highlighted
                    // background; when paused it looks like any other playable row.
                    if (CourseMediaPlayUtils.getInstance().ismPlaying()) {
                        //播放中
                        ImageLoader.loadImage(image_playing, R.drawable.ic_voice_playing);
                        itemView.setBackgroundColor(BaseConfig.getContext().getColor(R.color.color_E0FFE552));
                        image_center.setVisibility(View.GONE);
                    } else {
                        image_center.setImageResource(R.drawable.icon_courese_play);
                        itemView.setBackgroundColor(BaseConfig.getContext().getColor(R.color.color_f5f5f5));
                        image_playing.setVisibility(View.GONE);
                    }

                } else {
                    image_center.setImageResource(R.drawable.icon_courese_play);
                    itemView.setBackgroundColor(BaseConfig.getContext().getColor(R.color.color_f5f5f5));
                    image_playing.setVisibility(View.GONE);
                }
            } else {
                //不可以播放
                image_center.setImageResource(R.drawable.icon_courese_unlock);
                itemView.setBackgroundColor(BaseConfig.getContext().getColor(R.color.color_f5f5f5));
                image_playing.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Order of checks: guest, then locked, then already-loaded. Each early return
                    // still reports the click to analytics first, so every tap is counted once.
                    if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())){
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    if (coursePopListModels.get(position).audioType != 0) {
                        UIUtils.toastMessage("你需要购买课程才能解锁");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    CoursePopListModel preCoursePopListModel = CourseDataManager.getInstance().getCoursePopListModel();
                    CoursePopListModel curCoursePopListModel = coursePopListModels.get(position);
                    // The same section is already loaded in the floating player, so the tap
                    // neither restarts it nor refreshes the list.
                    if (preCoursePopListModel != null && curCoursePopListModel != null
                        && preCoursePopListModel.sectionId == coursePopListModels.get(position).sectionId && CourseDataManager.getInstance().isHavaSuspension()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The new section is stored before playback starts, so the next bind of every
                    // row compares against it.
                    CourseDataManager.getInstance().setCoursePopListModel(coursePopListModels.get(position));
                    CourseDataManager.getInstance().changeCover(coverUrl);
                    // With a floating player present, it sets the course id, requests the course
                    // details and streams this section's url directly; without one it goes through
                    // onClickItem(courseId, 2).
                    if (CourseDataManager.getInstance().isHavaSuspension()) {
                        CourseDataManager.getInstance().setCourseId(courseId);
                        AudioCourseCMD.emotionDryGoodsDetails(courseId);
                        CourseMediaPlayUtils.getInstance().preparenoLocal(Uri.parse(coursePopListModels.get(position).url));
                    } else {
                        CourseMediaPlayUtils.getInstance().onClickItem(courseId,2);
                    }
                    // The whole list is rebound, not just this row, so the previously current row
                    // loses its highlight; CoursePlayEvent tells other subscribers that playback
                    // changed.
                    if(CourseMediaPlayUtils.getInstance().isCanShowSusp()) {
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new CoursePlayEvent());
                    }


                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });


        }
    }



    /**
     * Keeps the given list reference rather than a copy and rebinds every row.
     */
    public void setCoursePopListModels(List<CoursePopListModel> coursePopListModels) {
        this.coursePopListModels = coursePopListModels;
        notifyDataSetChanged();
    }

    /**
     * Builds "sectionName + separator + length". For sectionName "Intro" and length "03:20" the
     * text is 11 chars. Chars 0–4 get #333333 at 14dp, and chars 5–10 get #999999 at 10dp. Char 5,
     * the separator, is replaced by the icon_courese_time image span.
     */
    public SpannableStringBuilder getSpannableString(CoursePopListModel model) {
        String showString = model.sectionName + "时" + model.length;
        SpannableStringBuilder builder = new SpannableStringBuilder(showString);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        builder.setSpan(blackSpan,
            0,
            model.sectionName.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan blackSizepan = new AbsoluteSizeSpan(UIUtils.dip2px(14));
        builder.setSpan(blackSizepan,
            0,
            model.sectionName.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The gray, smaller spans start right after the name and so cover both the separator and
        // the length.
        ForegroundColorSpan grepSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        builder.setSpan(grepSpan,
            model.sectionName.length(),
            showString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan gSizepan = new AbsoluteSizeSpan(UIUtils.dip2px(10));
        builder.setSpan(gSizepan,
            model.sectionName.length(),
            showString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The image span covers only the one separator char, from name length to name length plus
        // one.
        builder.setSpan(new FormatTextImageSpan(BaseConfig.getContext(), R.drawable.icon_courese_time),
            model.sectionName.length(),
            (model.sectionName + "时").length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    /**
     * Separate from LiveCommentAdapter.WheatInfoCallBack, which the field and its accessors use.
     */
    public interface WheatInfoCallBack {
        void showWheatInfo(long userId);
    }

    public LiveCommentAdapter.WheatInfoCallBack getWheatInfoCallBack() {
        return wheatInfoCallBack;
    }

    public void setWheatInfoCallBack(LiveCommentAdapter.WheatInfoCallBack wheatInfoCallBack) {
        this.wheatInfoCallBack = wheatInfoCallBack;
    }
}
