/*
 * Supplies one zoomable PhotoView per BubbleItem to a ViewPager, loading each picture from its url
 * through ImageLoader. The tap and long-press handlers are static fields, so setting one from any
 * screen replaces it for every pager. Each handler is read at the moment of the gesture, so a
 * listener set after the pages were built still gets the events. The page object is the view
 * itself: it is added to the container in instantiateItem and removed in destroyItem.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.model.BubbleItem;
import cn.welbenix.mapgo.util.callback.BiResultCallback;
import uk.co.senab.photoview.PhotoView;

/**
 * Pictures to zoom, one page each. A tap and a long press on a picture go to the listeners, which
 * are shared by all pagers (the screen that shows last sets them).
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private static ResultCallback<PhotoView> onPhotoClick;
    private static BiResultCallback<PhotoView, String> onPhotoLongClick;

    private final Context context;
    private final List<BubbleItem> pictures;

    public PhotoPagerAdapter(Context context, List<BubbleItem> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public static void setOnPhotoClickListener(ResultCallback<PhotoView> listener) {
        onPhotoClick = listener;
    }

    public static void setOnPhotoLongClickListener(BiResultCallback<PhotoView, String> listener) {
        onPhotoLongClick = listener;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        String url = pictures.get(position).url;
        ImageLoader.loadImage(photoView, url);
        // The static field is read when the tap happens, not when the page is built.
        photoView.setOnViewTapListener((view, x, y) -> {
            if (onPhotoClick != null) {
                onPhotoClick.onResult(photoView);
            }
        });
        photoView.setOnLongClickListener(view -> {
            if (onPhotoLongClick != null) {
                // The url captured when the page was built goes along, so the listener knows which
                // picture was pressed.
                onPhotoLongClick.onResult(photoView, url);
            }
            // Returns true even when no listener is set, so a long press is always consumed.
            return true;
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every live page, which is how
        // a changed pictures list shows up.
        return POSITION_NONE;
    }
}
