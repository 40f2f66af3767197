/*
 * A cover tile that stacks a cover image under three state overlays: a spinning progress ring, a
 * pause icon and a play icon. Both constructors inflate the same layout and attach it to this
 * view. After that, setState picks which single overlay is visible and setCover loads an image URL
 * into the cover through Glide, in any order.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.mapgo.Controller.Recorder.PlayState;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.util.RoundedTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class CoverItem extends FrameLayout{

    /**
     * Kept for inflating the layout and for starting the Glide request in setCover.
     */
    private Context context;
    private ImageView coverImage;
    private ImageView pauseIcon;
    private ImageView playIcon;
    private UCCircleProgressView progressView;

    public CoverItem(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CoverItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView() {
        // Inflating with a null parent drops the root's XML layout params, so addView gives it
        // FrameLayout's default params, which fill this view.
        View view = View.inflate(context, R.layout.item_cover,null);
        coverImage = (ImageView) view.findViewById(R.id.cover);
        pauseIcon = (ImageView) view.findViewById(R.id.pause);
        playIcon = (ImageView) view.findViewById(R.id.play);
        progressView = (UCCircleProgressView) view.findViewById(R.id.progress);
        addView(view);
    }

    /**
     * 设置状态
     */
    public void setState(PlayState mode) {
        // Only LOADING, PAUSE and PLAY change anything, and each of them leaves exactly one
        // overlay visible; a null mode throws NullPointerException when switched on.
        switch (mode) {
            case LOADING:
                progressView.setVisibility(VISIBLE);
                pauseIcon.setVisibility(GONE);
                playIcon.setVisibility(GONE);
                break;
            case PAUSE:
                progressView.setVisibility(GONE);
                pauseIcon.setVisibility(VISIBLE);
                playIcon.setVisibility(GONE);
                break;
            case PLAY:
                progressView.setVisibility(GONE);
                pauseIcon.setVisibility(GONE);
                playIcon.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Loads the URL into the cover with two bitmap transforms applied in order, the second
     * rounding corners with radius 10.
     */
    public void setCover(String url) {
        // CenterCrop runs first, so the bitmap is cropped to the view's shape before its corners
        // are rounded; into() on the same ImageView replaces any earlier request for it.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),new RoundedTransform(context,10))))
                .into(coverImage);
    }
}
