/*
 * Drives the image preview screen. setImages copies the urls, clamps the start page and wires the
 * pager, its indicator and a page listener, and that listener and deleteMedia keep currentPosition
 * in step with the page on screen and refresh the counter text. deleteMedia removes the url, posts
 * an ImageEvent on the default EventBus, then either finishes the activity or rebuilds the pages.
 * clickDownload fetches the current url through Glide as a bitmap and inserts it into MediaStore.
 * The inner adapter reads the same list, so the list, currentPosition and the pager must change
 * together.
 */
package cn.welbenix.base.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.databinding.ActivityPreviewBinding;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.mapgo.event.ImageEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 图片预览
 * <p>
 * Pages through the images, shows "position/count" in {@link #sizeField}, and offers delete (the
 * image is dropped from the preview and an {@link ImageEvent} of type TYPE_DELETE carrying its
 * url tells the screen that opened the preview) and download (the image is saved to the gallery).
 */
public class PreviewVM extends BaseVM {

    public final ObservableField<String> sizeField = new ObservableField<>();
    public final ObservableBoolean isShowDelete = new ObservableBoolean(false);
    public final ObservableBoolean isShowDownload = new ObservableBoolean(false);

    private final PreviewActivity activity;
    private final ActivityPreviewBinding binding;
    /**
     * This is the preview's own copy of the urls. The pager adapter and getImages read this same
     * list, so a delete shows in both.
     */
    private final List<String> images = new ArrayList<>();
    private final PreviewAdapter pagerAdapter = new PreviewAdapter();
    private int currentPosition;

    public PreviewVM(PreviewActivity activity, ActivityPreviewBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Shows the images from the given position.
     */
    public void setImages(@Nullable List<String> urls, int position, boolean showDelete, boolean showDownload) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        isShowDelete.set(showDelete);
        isShowDownload.set(showDownload);
        // Clamps the start page. With 3 urls, a position of 7 becomes 2 and -1 becomes 0, and an
        // empty list gives 0.
        currentPosition = images.isEmpty() ? 0 : Math.max(0, Math.min(position, images.size() - 1));
        ViewPager viewPager = binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateSize();
            }
        });
        viewPager.setCurrentItem(currentPosition, false);
        binding.circleIndicator.setViewPager(viewPager);
        // Sets the text directly, because the page listener may not be called when the start page
        // is already the selected one.
        updateSize();
    }

    public List<String> getImages() {
        return images;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private void updateSize() {
        // With currentPosition 1 and 4 images this gives "2/4". An empty list gives an empty
        // string.
        sizeField.set(images.isEmpty() ? "" : (currentPosition + 1) + "/" + images.size());
    }

    /**
     * Drops the shown image; the preview closes when none is left.
     */
    public void deleteMedia(View view) {
        if (images.isEmpty()) {
            return;
        }
        // An int argument picks the index overload of remove, so the url of the shown page is
        // taken out and returned for the event.
        String url = images.remove(currentPosition);
        ImageEvent event = new ImageEvent();
        event.setType(ImageEvent.TYPE_DELETE);
        event.setObject(url);
        EventBus.getDefault().post(event);
        if (images.isEmpty()) {
            activity.finish();
            return;
        }
        // Deleting the last page moves back one: with 3 images shown at index 2, the size becomes
        // 2 and the position 1. Deleting a middle page keeps the index, which now shows the next
        // image.
        if (currentPosition >= images.size()) {
            currentPosition = images.size() - 1;
        }
        // Makes the pager ask getItemPosition about each page, which drops the removed page and
        // shifts the rest.
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(currentPosition, false);
        updateSize();
    }

    /**
     * Saves the shown image to the gallery.
     */
    public void clickDownload(View view) {
        if (images.isEmpty()) {
            return;
        }
        Glide.with(activity).asBitmap().load(images.get(currentPosition)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new content uri, or null when the image could not be
                // stored, and that choice picks the toast text.
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource,
                        "IMG_" + System.currentTimeMillis(), null);
                UIUtils.toastMessage(uri != null ? "图片已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                UIUtils.toastMessage("保存失败");
            }
        });
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page holds the image view and carries the url as its tag: Glide keeps its own
            // tag on the view it loads into.
            android.widget.FrameLayout page = new android.widget.FrameLayout(container.getContext());
            // The url tag is what getItemPosition matches against the list after a delete.
            page.setTag(images.get(position));
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(container.getContext()).load(images.get(position)).into(imageView);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Pages of deleted images are dropped, the others stay where they are.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Looks the page's url up again. A removed url gives POSITION_NONE, so the pager
            // destroys that page. A kept url reports its new index: after index 0 is deleted, the
            // page for the old index 2 reports 1. If a url appears twice, indexOf finds the first
            // match.
            Object url = ((View) object).getTag();
            int index = images.indexOf(url);
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
