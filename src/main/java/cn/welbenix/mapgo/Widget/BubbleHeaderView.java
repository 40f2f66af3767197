/*
 * Builds a vertical header in code with three parts stacked top to bottom. First is a user row
 * with a 40dp avatar and the name, then the post's text, then its picture. The views are created
 * once in the constructor, and setModel fills them from a UserVideoModel. Images are loaded
 * through ImageLoader, the avatar as a circle.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.model.UserVideoModel;

/**
 * The bubble above its comments: who posted it, its text and its picture, the picture as wide as
 * given.
 */
public class BubbleHeaderView extends LinearLayout {

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView textView;
    private final ImageView imageView;

    /**
     * The width is a pixel width given by the caller and is applied only to the picture; the other
     * parts fill the layout's normal width.
     */
    public BubbleHeaderView(Context context, int width) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        LinearLayout user = new LinearLayout(context);
        user.setGravity(Gravity.CENTER_VERTICAL);
        user.setPadding(padding, padding, padding, padding);
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 40);
        user.addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setPadding(padding, 0, 0, 0);
        user.addView(nameView);
        addView(user);
        textView = new TextView(context);
        textView.setPadding(padding, 0, padding, padding);
        addView(textView);
        imageView = new ImageView(context);
        // Adjusting the view bounds with a fixed width and a wrapped height lets the picture's
        // height follow its aspect ratio.
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads only nickname, text, avatar and img from the model; it can be called again to show
     * another bubble in the same view.
     */
    public void setModel(UserVideoModel bubble) {
        nameView.setText(bubble.nickname);
        textView.setText(bubble.text);
        ImageLoader.loadCircleImage(getContext(), avatarView, bubble.avatar);
        ImageLoader.loadImage(imageView, bubble.img);
    }
}
