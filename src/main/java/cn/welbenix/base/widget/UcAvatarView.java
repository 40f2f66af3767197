/*
 * Loads a circular avatar from a url with Glide and lays a small corner image over its lower
 * right. Both child views are created in the constructor. The corner view starts hidden and
 * appears only after setIsShowConner(true). The last url passed in is remembered so that
 * setCircleAvatarUrlAddTag can skip a repeated load.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 圆形头像加右下角角标。
 */
public class UcAvatarView extends FrameLayout {

    private final CircleImageView avatarView;
    private final ImageView cornerView;
    /**
     * The url of the last load started. It is set before Glide finishes, so it reads the same
     * whether or not the image arrived.
     */
    private String loadedUrl;

    public UcAvatarView(Context context) {
        this(context, null);
    }

    public UcAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UcAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new CircleImageView(context);
        // The corner view is added after the avatar, and a FrameLayout draws later children on
        // top, so the badge covers the avatar.
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cornerView = new ImageView(context);
        cornerView.setVisibility(GONE);
        // Fixed at 14dp, for example 42px at density 3, and pinned to the end-bottom corner.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        addView(cornerView, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
    }

    public void setCircleAvatarUrl(String url) {
        loadedUrl = url;
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(avatarView);
    }

    /**
     * Like {@link #setCircleAvatarUrl(String)}, but skips the load when this url is already shown,
     * so rebinding a list row does not flash the avatar.
     */
    public void setCircleAvatarUrlAddTag(String url) {
        // An empty or null url is never skipped and always goes to Glide; only a repeated
        // non-empty url is ignored.
        if (!TextUtils.isEmpty(url) && url.equals(loadedUrl)) {
            return;
        }
        setCircleAvatarUrl(url);
    }

    public void setCornerBackground(Drawable drawable) {
        cornerView.setImageDrawable(drawable);
    }

    public void setIsShowConner(boolean isShowConner) {
        cornerView.setVisibility(isShowConner ? VISIBLE : GONE);
    }
}
