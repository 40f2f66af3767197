/*
 * Feeds banner images to a ViewPager that scrolls practically without end. getCount reports
 * Integer.MAX_VALUE and each page position maps to a banner modulo the list size, so the list must
 * hold at least one banner. Each page inflates a fresh view and loads the picture with Glide. On
 * tap it skips guests, records a clickBannerInOrder analytics event and opens a web view for links
 * of jump type 0. Returning POSITION_NONE makes every page be rebuilt after notifyDataSetChanged.
 */
package cn.welbenix.mapgo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.ContractBannerModel;
import cn.welbenix.mapgo.widgets.RoundCricleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractHomeAdapter extends PagerAdapter {
    private List<ContractBannerModel> mModels;
    private LayoutInflater inflater;
    private ComBaseActivity activity;

    public ContractHomeAdapter(List<ContractBannerModel> models, ComBaseActivity activity) {
        this.mModels = models;
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getBaseContext());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_square_vp_clip, container, false);
        ImageView vpClip = (RoundCricleImageView) view.findViewById(R.id.iv_vp_clip);
        // For example, with 3 banners page 7 shows banner 1 and page 9 shows banner 0.
        final int index = position % mModels.size();
        Glide.with(activity).load(mModels.get(index).getPicUrl()).into(vpClip);
        vpClip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are stopped before any tracking or navigation.
                if (GuestJudgeUtils.checkGuest(activity))
                    return;
                // A failed JSON put only prints the stack trace; the navigation below still runs.
                try {
                    JSONObject object = new JSONObject();
                    object.put("bannerID", mModels.get(index).getPicId());
                    object.put("bannerName", mModels.get(index).getBannerName());
                    SensorsDataUtils.track("clickBannerInOrder", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Navigation needs a non-empty jump URL and jump type 0; any other jump type does
                // nothing here.
                if (!TextUtils.isEmpty(mModels.get(index).getJumpUrl())) {
                    if (mModels.get(index).getJumpType() == 0)
                        Navigation.startWebView(mModels.get(index).getJumpUrl(), "", "0");
                }
            }
        });
        // The view is added to the container and also returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * @return 设置刷新pageradapter
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every existing page is gone, so after
        // notifyDataSetChanged it destroys them and instantiates them again with the current
        // banner data.
        return POSITION_NONE;
    }
}
