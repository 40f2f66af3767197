/*
 * Drives a ViewPager of pictures whose height follows each picture's aspect ratio. setViewPager
 * stores the models and their URLs, then sizes the pager from the first picture. It uses the
 * stored dimensions, or fetches the bitmap with Glide when the stored height is 0, and only then
 * installs the adapter and page listener. The adapter records each page's height in heightArray as
 * pages are instantiated. The page listener blends between neighbouring heights while swiping and
 * reports the settled height through ISlide, and clicking a page opens PreviewActivity through the
 * activity given to setActivity.
 */
package com.example.social.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.DynamicPictureModel;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.example.social.util.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class WrapContentViewPageHelper {
    private ViewPager viewPager;
    private Context mContext;
    /**
     * Per-page pixel heights indexed by position; 0 means not yet computed, and readers fall back
     * to defaultHeight. The array is allocated in the adapter's getCount.
     */
    private int[] heightArray;
    private List<DynamicPictureModel> arrayList;
    /**
     * Picture URLs in the same order as arrayList; this list is also handed to the preview screen.
     */
    private ArrayList urls;
    private int screenWidth;
    /**
     * Pixel height derived from the first picture and clamped to 280–500 dp; used for any page
     * whose height is still 0.
     */
    private int defaultHeight;

    /**
     * Host callback; this class calls only afterSetDate, from onPageSelected, passing the selected
     * page's height and index.
     */
    public interface ISlide {
        void viewPagerHorizontalSlide(float v, boolean beginIng);

        void afterSetDate(int height, int index);
    }

    public ISlide getmISlide() {
        return mISlide;
    }

    public void setmISlide(ISlide mISlide) {
        this.mISlide = mISlide;
    }

    private ISlide mISlide;
    private ComBaseActivity activity;

    public ComBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(ComBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills urls and sizes the pager; the adapter is set only after the first picture's ratio is
     * known, which may happen later, asynchronously, when Glide delivers the bitmap.
     */
    public void setViewPager(ViewPager viewPager, List<DynamicPictureModel> arrayList) {
        this.viewPager = viewPager;
        this.arrayList = arrayList;
        screenWidth = UIUtils.getScreenWidth();
        mContext = viewPager.getContext();
        int len = arrayList.size();
        this.urls = new ArrayList();
        for (int i = 0; i < len; i++) {
            urls.add(arrayList.get(i).getPictureUrl());
        }
        initParameter();
    }

    private void initParameter() {

        // With an empty list setDefaultFirst is never reached, so the pager gets no adapter at
        // all.
        if (null != arrayList && arrayList.size() > 0) {
            // A stored height of 0 means the dimensions are unknown, so the bitmap is downloaded
            // just to measure it.
            if (arrayList.get(0).getHeight() == 0) {
                SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Despite the variable name this is height over width: a 1080 px wide,
                        // 1440 px tall bitmap gives 1.333.
                        float widthHeightRatio = (float) resource.getHeight() / resource.getWidth();
                        setDefaultFirst(widthHeightRatio);
                    }
                };

                Glide.with(viewPager.getContext())
                        .asBitmap()
                        .load(urls.get(0))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to notify the target; on
                                // failure the first page falls back to the lower height bound.
                                setDefaultFirst(0f);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(simpleTarget);

            } else {
                // A stored width of 0 makes this Infinity; the int cast in setDefaultFirst turns
                // that into Integer.MAX_VALUE, which the clamp then lowers to 500 dp.
                float widthHeightRatio = (float) arrayList.get(0).getHeight() / (float) arrayList.get(0).getWidth();
                setDefaultFirst(widthHeightRatio);
            }

        }

    }

    private void setDefaultFirst(float widthHeightRatio) {
        // Screen width times the ratio, then clamped. A ratio of 0 from the failed-load path gives
        // 0 and is raised to the 280 dp floor; a very tall picture is cut to 500 dp.
        defaultHeight = (int) (widthHeightRatio * ScreenUtil.getWidthScreen(mContext));
        if (defaultHeight >= cn.welbenix.base.utils.UIUtils.dip2px(500)) {
            defaultHeight = cn.welbenix.base.utils.UIUtils.dip2px(500);
        } else if (defaultHeight < cn.welbenix.base.utils.UIUtils.dip2px(280)) {
            defaultHeight = cn.welbenix.base.utils.UIUtils.dip2px(280);
        }
        // The cast requires the pager's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = defaultHeight;
        viewPager.setLayoutParams(layoutParams);
        // The adapter is created only here, so no page is instantiated before defaultHeight has a
        // value.
        initPager();
    }

    private void initPager() {
        MPagerAdapter pagerAdapter = new MPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                // The last page has no neighbour at i + 1, so it returns early to keep
                // heightArray[i + 1] in range.
                if (i == urls.size() - 1) {
                    return;
                }
                int tmpHeight;
                // When the current page's height is unknown, the pager jumps to the default height
                // with no blending.
                if (heightArray[i] == 0) {
                    tmpHeight = defaultHeight;
                } else {
                    // Linear blend by swipe progress: heights 600 and 900 at offset 0.25 give
                    // 600*0.75 + 900*0.25 = 675. A neighbour still at 0 blends towards the default.
                    int nextHeight = heightArray[i + 1] == 0 ? defaultHeight : heightArray[i + 1];
                    tmpHeight = (int) (heightArray[i] * (1 - positionOffset) + nextHeight * (positionOffset));
                }
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = tmpHeight;
                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int i) {
                // The settled height is only reported here; the pager itself is resized only in
                // onPageScrolled.
                int tmpHeight;
                if (heightArray[i] == 0) {
                    tmpHeight = defaultHeight;
                } else {
                    tmpHeight = heightArray[i];
                }
                if (mISlide != null) {
                    mISlide.afterSetDate(tmpHeight, i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class MPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // ViewPager asks for the count before it instantiates pages, so heightArray is sized
            // before any write. Reallocating when the URL count changes drops every height already
            // recorded.
            if (heightArray == null || heightArray.length != urls.size()) {
                heightArray = new int[urls.size()];
            }
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView networkImage = new ImageView(mContext);
            networkImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With unknown dimensions the image is added to the container only when the bitmap
            // arrives, so the page stays empty until then.
            if (arrayList.get(position).getHeight() == 0) {
                SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        float widthHeightRatio = (float) resource.getHeight() / resource.getWidth();

                        // set the height
                        int height = (int) (widthHeightRatio * ScreenUtil.getWidthScreen(mContext));
                        // This path caps the height at the full screen height and sets no lower
                        // bound, unlike the 270–500 dp clamp in the stored-dimension branch.
                        if (height > ScreenUtil.getHeightScreen(mContext)) {
                            height = ScreenUtil.getHeightScreen(mContext);
                        }
                        heightArray[position] = height;
                        networkImage.setImageBitmap(resource);
                        container.addView(networkImage);
                    }
                };
                // The target is kept as the view's tag so destroyItem can clear the pending load.
                networkImage.setTag(simpleTarget);
                Glide.with(mContext)
                        .asBitmap()
                        .load(urls.get(position))
                        .into(simpleTarget);
            } else {
                float widthHeightRatio = (float) arrayList.get(position).getHeight() / (float) arrayList.get(position).getWidth();
                // set the height
                int height = (int) (widthHeightRatio * ScreenUtil.getWidthScreen(mContext));
                // The stored-dimension branch clamps to 270–500 dp, while the first-page default
                // uses 280 dp as its floor.
                if (height > cn.welbenix.base.utils.UIUtils.dip2px(500)) {
                    height = cn.welbenix.base.utils.UIUtils.dip2px(500);
                } else if (height <= cn.welbenix.base.utils.UIUtils.dip2px(270)) {
                    height = cn.welbenix.base.utils.UIUtils.dip2px(270);
                }
                heightArray[position] = height;
                ImageLoader.loadImage(networkImage, arrayList.get(position).getPictureUrl());
                container.addView(networkImage);
            }

            networkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The activity must have been set through setActivity before a click. The
                    // position goes out both as "index" and as the selected preview position,
                    // together with the full URL list.
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("extra_preview_images", urls);
                    intent.putExtra("extra_select_position", position);
                    intent.putExtra("extra_preview_show_delete", false);
                    intent.putExtra("extra_preview_show_download", true);
                    intent.putExtra("extra_common_var", "extra_common_var");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return networkImage;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clearing the tagged target cancels an unfinished Glide request, so a late bitmap is
            // not added to a container that no longer shows this page.
            if (object instanceof ImageView) {
                Object tag = ((ImageView) object).getTag();
                if (tag instanceof SimpleTarget) {
                    Glide.with(mContext).clear((SimpleTarget) tag);
                }
                container.removeView((ImageView) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
