/*
 * Supplies one ViewPager page per VideoListItemModel, each an inflated item_video_list layout
 * whose IjkVideoViewDefault shows the cover, avatar badge, name, time and caption for that entry.
 * A model and video URL are assigned only to the page built at position 0 while isFirst is set;
 * other pages get display data only. Built pages stay in a position-keyed map until destroyItem
 * drops them, and getVideoView reads that map to reach a live page. Which action icons and bottom
 * bar appear depends on the entry's video type and on whether its user id matches the id from
 * BaseConfig.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault;
import cn.welbenix.mapgo.databinding.ItemVideoListBinding;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.view.activity.VideoListActivity;
import cn.welbenix.mapgo.view.fragment.InfoIntroduceFragment;
import cn.welbenix.mapgo.view.fragment.VideoCommentFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoListAdapter extends PagerAdapter {

    /**
     * Once-only switch read by instantiateItem; it is cleared after the first page at position 0
     * is set up, and setFirst can arm it again.
     */
    private  boolean isFirst;
    private boolean isRestart = false;
    private VideoListActivity mVideoListActivity;
    private List<VideoListItemModel> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private FragmentTransaction transaction;
    private VideoCommentFragment videoCommentFragment;
    private InfoIntroduceFragment introduceFragment;
    private VideoListPageAdapter adapter;
    private List<Fragment> mFragments;
    private String[] strings = {"详情介绍", "留言评论"};
    /**
     * Holds the root view of each page that is currently instantiated, keyed by adapter position;
     * an entry exists only between instantiateItem and destroyItem for that position.
     */
    private ConcurrentHashMap<Integer, View> map;
    /**
     * Points at the video view of the page instantiated most recently, which need not be the page
     * on screen, since the pager also builds neighbouring pages.
     */
    private IjkVideoViewDefault mViewDefault;
    /**
     * Returns null for any position that is not currently instantiated, such as pages the pager
     * has already destroyed.
     */
    public View getVideoView(int position) {
        if (map.get(position) != null) {
            return map.get(position);
        }
        return null;
    }

    public boolean isRestart() {
        return isRestart;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public VideoListAdapter(Context context, List<VideoListItemModel> list, boolean isFirst) {
        this.mContext = context;
        this.mList = list;
        this.isFirst = isFirst;
        map = new ConcurrentHashMap<>();

        // With a null context the activity and inflater stay null, so instantiateItem cannot run
        // on such an adapter. A non-null context must be a VideoListActivity, or the cast below
        // throws.
        if (context == null) {
            return;
        }

        mVideoListActivity = ((VideoListActivity) mContext);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Relies on item_video_list having a LinearLayout root; destroyItem makes the same cast.
        return ((LinearLayout) object) == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemVideoListBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_video_list, container, true);

        // Inflating with attach set to true adds the root to the container at once. Detaching it
        // here lets the later addView succeed, since adding a view that already has a parent
        // throws IllegalStateException.
        ViewParent viewParent = binding.getRoot().getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(binding.getRoot());
        }

        mViewDefault = binding.videoView;
            // isFirst is cleared on first use, so only the first page at position 0 gets its model
            // and stream here. Pages built later, including position 0 rebuilt after destruction,
            // get only cover and text unless setFirst(true) is called again.
            if (position == 0 && isFirst) {
                isFirst = false;

                binding.videoView.setModel(mList.get(position));
                binding.videoView.setUp(mList.get(position).getVideoUrl(), mList.get(position).getKey());
            }

        loadImage(mContext, binding.videoView.mImageView, mList.get(position).getVideoCover(), null);
        loadImage(mContext, binding.videoView.mUcAvatarView, mList.get(position).getAvatar(), null);
        // User types 0 to 3 set the avatar badge flags, and any other value leaves the avatar view
        // as inflated. Type 3 sets only the tutor flag and leaves the GF flag untouched.
        if (mList.get(position).getUserType() == 0) {
            binding.videoView.mUcAvatarView.setShow(false);
            binding.videoView.mUcAvatarView.setGF(false);
        } else if (mList.get(position).getUserType() == 1) {
            binding.videoView.mUcAvatarView.setShow(true);
            binding.videoView.mUcAvatarView.setGF(false);
        } else if (mList.get(position).getUserType() == 2) {
            binding.videoView.mUcAvatarView.setShow(true);
            binding.videoView.mUcAvatarView.setGF(true);
        } else if (mList.get(position).getUserType() == 3) {
            binding.videoView.mUcAvatarView.setShow(true);
            binding.videoView.mUcAvatarView.setTutor(true);
        }

        binding.videoView.setFirstFrameUrl(mList.get(position).getVideoCover());
        if (mList.get(position).getTopicName() != null && mList.get(position).getTopicName().length() > 0) {
            String content = "#" + mList.get(position).getTopicName() + "# " + mList.get(position).getIntroduce();
            SpannableString ss = new SpannableString(content);
            // Example: topic "ab" with introduce "hi" gives "#ab# hi". Length 2 plus 2 makes the
            // first span cover indices 0 to 4, "#ab#", in yellow, and the second span colours "
            // hi" from index 4 to the end in white.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE517")), 0, mList.get(position).getTopicName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), mList.get(position).getTopicName().length() + 2, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.videoView.mVideoContent.setText(ss);
        } else {
            binding.videoView.mVideoContent.setText(mList.get(position).getIntroduce());
        }
        //如果是自己、打招呼、送礼物不显示
        if (mList.get(position).getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
            binding.videoView.rl_gift.setVisibility(View.GONE);
            binding.videoView.rl_meet.setVisibility(View.GONE);
        }
        binding.videoView.mTvName.setText(mList.get(position).getNick());
        // Skill time is shown only when video type and type are both 0; every other combination
        // shows the dynamic time.
        if (mList.get(position).getVideoType() == 0 && mList.get(position).getType() == 0) {
            binding.videoView.mTvTime.setText(mList.get(position).getSkillTime());
        } else {
            binding.videoView.mTvTime.setText(mList.get(position).getDynamicTime());
        }
        // Video type 0 hides the comment icon and makes the bottom bar INVISIBLE, which keeps its
        // space in the layout. The reward icon is hidden for the user's own entries under any
        // video type.
        if (mList.get(position).getVideoType() == 0 && mList.get(position).getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
            binding.videoView.mIvComment.setVisibility(View.GONE);
            binding.videoView.mIvReward.setVisibility(View.GONE);
            binding.videoView.ll_bottom.setVisibility(View.INVISIBLE);
        } else if (mList.get(position).getVideoType() == 0) {
            binding.videoView.mIvComment.setVisibility(View.GONE);
            binding.videoView.ll_bottom.setVisibility(View.INVISIBLE);
        } else if (mList.get(position).getVideoType() != 0) {
            if (mList.get(position).getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {
                binding.videoView.mIvReward.setVisibility(View.GONE);
            }
        }
        container.addView(binding.getRoot());
        // The same root object is returned to the pager, which hands it back to isViewFromObject
        // and destroyItem.
        map.put(position, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LinearLayout layout = (LinearLayout) object;
        // Dropping the entry keeps getVideoView from handing out a view the pager has already
        // removed.
        map.remove(position);
        container.removeView(layout);
    }


    /**
     * 加载图片
     */
    public void loadImage(Context context, ImageView imageView, String imageUrl, Drawable failDrawable) {
        // Placeholder and error image both use failDrawable, and every call in this class passes
        // null, so nothing is drawn while loading or after a failure. centerCrop fills the view
        // and trims overflow. Glide.with(context) ties the request to that context's lifecycle.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(failDrawable)
                .error(failDrawable);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


}
