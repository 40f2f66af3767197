/*
 * Draws a circular avatar through the parent class and then, when show is on, paints one badge
 * drawable in the lower right of a picSize-dp square. The constructor reads sizes, flags and a
 * drawable from attributes and picks the badge drawables once. Each setter only stores a value and
 * calls invalidate, so onDraw makes every choice. Mode flags are read at draw time, so switching
 * modes reloads no drawable.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import cn.welbenix.base.R;

/**
 * 带角标的圆形头像：右下角可显示达人、官方或导师角标。
 * <p>
 * picSize is the avatar's size and supPicSize the badge's, both in dp; the badge sits in the
 * avatar's lower right corner. Official (GF) mode wins over tutor mode, which wins over the plain
 * 达人 badge.
 */
public class SupCircleImageView extends CircleImageView {

    private boolean show = false;
    private int picSize = 40;
    private int supPicSize = 10;
    private boolean gfMode = false;
    private boolean tutorMode = false;
    private Drawable picDrawable;
    private Drawable gfDrawable;
    private Drawable tutorDrawable;

    public SupCircleImageView(Context context) {
        this(context, null);
    }

    public SupCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in the SupCircleImageView styleable's order. The defaults
        // 40 and 10 match the field initializers, so a missing attribute changes nothing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SupCircleImageView);
        Drawable drawable = typedArray.getDrawable(0);
        picSize = typedArray.getInteger(2, 40);
        supPicSize = typedArray.getInteger(3, 10);
        show = typedArray.getBoolean(1, false);
        gfMode = typedArray.getBoolean(4, false);
        typedArray.recycle();

        // A drawable from XML replaces both the 达人 and the official badge, so with it set, gfMode
        // shows the same image as the plain badge.
        if (drawable != null) {
            picDrawable = drawable;
            gfDrawable = drawable;
        } else {
            picDrawable = ContextCompat.getDrawable(context, R.drawable.icon_daren_pp);
            gfDrawable = ContextCompat.getDrawable(context, R.drawable.icon_gf_pp);
        }
        // The tutor badge always comes from its own resource, whatever the XML gives.
        tutorDrawable = ContextCompat.getDrawable(context, R.drawable.home_dialog_teacher);
    }

    public void setShow(boolean isShow) {
        show = isShow;
        invalidate();
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
        invalidate();
    }

    public void setSupPicSize(int supPicSize) {
        this.supPicSize = supPicSize;
        invalidate();
    }

    public void setGF(boolean gfMode) {
        this.gfMode = gfMode;
        invalidate();
    }

    public void setTutor(boolean tutorMode) {
        this.tutorMode = tutorMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!show) {
            return;
        }
        // Official mode is checked first, so with gfMode and tutorMode both true the official
        // badge shows.
        Drawable badge = gfMode ? gfDrawable : tutorMode ? tutorDrawable : picDrawable;
        if (badge == null) {
            return;
        }
        // Sizes are dp, turned into pixels here, and the cast truncates. With picSize 40,
        // supPicSize 10 and density 3, avatarSize is 120 and badgeSize 30, so the bounds are (90,
        // 90, 120, 120).
        float density = getResources().getDisplayMetrics().density;
        int badgeSize = (int) (supPicSize * density);
        int avatarSize = (int) (picSize * density);
        // The square is placed from picSize, not from the view's width or height, so the badge
        // meets the corner only when picSize matches the view's size in dp.
        badge.setBounds(avatarSize - badgeSize, avatarSize - badgeSize, avatarSize, avatarSize);
        badge.draw(canvas);
    }
}
