/*
 * Shows a list of picture models as the pages of a ViewPager and resizes the view to each page.
 * setData copies the models, works out one height per picture and installs a new adapter. The page
 * listener then sets the layout height from that array, blending two heights during a swipe and
 * snapping to the page's own height when a page is selected. Height changes go through the view's
 * existing layout params and do nothing before it has them. A tap reaches openPreview through the
 * adapter's click listener.
 */
package cn.welbenix.mapgo.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.mapgo.model.DynamicPictureModel;

/**
 * Pictures of a post, one per page, each page as tall as its picture at full width (kept within
 * 280..500dp). While swiping, the height blends between the two pages; the page listener is told
 * the height and the 1-based page shown ({@link ISlide#afterSetDate}) and the swipe's progress.
 * When links are on, tapping a picture opens the pictures in the preview (to view and save).
 */
public class WarpContentViewPagerView extends ViewPager {

    public interface ISlide {
        void viewPagerHorizontalSlide(float positionOffset, boolean isUserSlide);

        void afterSetDate(int height, int page);
    }

    private final List<DynamicPictureModel> models = new ArrayList<>();
    /**
     * Holds one height per model and is replaced whole in setData; the listener checks its length
     * because it may be empty.
     */
    private int[] heights = new int[0];
    private ISlide iSlide;
    private Activity activity;
    private boolean canLink = true;
    private boolean userDragging;

    public WarpContentViewPagerView(@NonNull Context context) {
        this(context, null);
    }

    public WarpContentViewPagerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Heights are blended by the swipe offset: between pages of 300 and 500 px at
                // offset 0.25, the height is 300*0.75 + 500*0.25 = 350. On the last page there is
                // no next height, so none is applied.
                if (position + 1 < heights.length) {
                    applyHeight((int) (heights[position] * (1 - positionOffset) + heights[position + 1] * positionOffset));
                }
                if (iSlide != null) {
                    iSlide.viewPagerHorizontalSlide(positionOffset, userDragging);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the dragging state counts as a user slide; settling after a release, or a
                // scroll started by code, reports false.
                userDragging = state == SCROLL_STATE_DRAGGING;
            }
        });
    }

    public void setISlide(ISlide iSlide) {
        this.iSlide = iSlide;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param canLink true: tapping a picture opens the preview
     */
    public void setCanLink(boolean canLink) {
        this.canLink = canLink;
    }

    public void setData(List<DynamicPictureModel> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        heights = new int[models.size()];
        int width = UIUtils.getScreenWidth(getContext());
        int min = UIUtils.dip2px(getContext(), 280);
        int max = UIUtils.dip2px(getContext(), 500);
        for (int i = 0; i < models.size(); i++) {
            DynamicPictureModel model = models.get(i);
            // The height keeps the picture's aspect ratio at screen width and is then clamped. For
            // example, a 1000x750 picture on a 1080 px screen gives 810 px; at density 3 the range
            // is 840..1500 px, so the height becomes 840. A model with no width gets the minimum.
            int h = model.getWidth() > 0 ? (int) ((float) model.getHeight() / model.getWidth() * width) : min;
            heights[i] = Math.max(min, Math.min(max, h));
        }
        // Each call installs a new adapter, so the pages are rebuilt for the new models;
        // showPage(0) then sizes the view and reports page 1 for the first picture.
        setAdapter(new PicturePagerAdapter());
        if (!models.isEmpty()) {
            showPage(0);
        }
    }

    private void showPage(int position) {
        if (position >= heights.length) {
            return;
        }
        applyHeight(heights[position]);
        if (iSlide != null) {
            iSlide.afterSetDate(heights[position], position + 1);
        }
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a changed height calls setLayoutParams, which requests a new layout; onPageScrolled
        // calls this method on every scroll frame.
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    private void openPreview(int position) {
        if (!canLink || activity == null) {
            return;
        }
        // The preview receives every picture's URL and opens at the tapped picture, with delete
        // hidden and download shown.
        ArrayList<String> urls = new ArrayList<>();
        for (DynamicPictureModel model : models) {
            urls.add(model.getPictureUrl());
        }
        Intent intent = new Intent()
                .putStringArrayListExtra(PreviewActivity.EXTRA_PREVIEW_IMAGES, urls)
                .putExtra(PreviewActivity.EXTRA_SELECT_POSITION, position)
                .putExtra(PreviewActivity.EXTRA_PREVIEW_SHOW_DELETE, false)
                .putExtra(PreviewActivity.EXTRA_PREVIEW_SHOW_DOWNLOAD, true);
        ActivityUtils.push(activity, PreviewActivity.class, intent);
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Dark until the picture comes (or if it can't), so the title bar's white icons over it still show.
            imageView.setBackgroundColor(0xFF212121);
            ImageLoader.loadImage(imageView, models.get(position).getPictureUrl());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured for each page, so every picture opens the preview at
                    // its own index.
                    openPreview(position);
                }
            });
            container.addView(imageView, new LayoutParams());
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
