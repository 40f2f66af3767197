/*
 * Draws each danmaku whose tag is a LiveMaskModel as a skin. measure sets the danmaku text from
 * the model's name and content. drawDanmaku sizes the skin from the background bitmap's height, or
 * from maskPoint.y when there is no bitmap, then draws the background, the avatar and the text in
 * that order. Danmaku with any other tag get no text and are not drawn.
 */
package cn.welbenix.live.view.activity.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import cn.welbenix.live.model.LiveMaskModel;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * 弹幕皮肤：每条弹幕的 tag 是 LiveMaskModel，先画背景图，左边画圆形头像，右边画昵称和内容。
 * 头像离背景边缘 PADDING_BACKGROUND + PADDING。
 */
public class BackgroundCacheStuffer extends BaseCacheStuffer {

    public static final int PADDING_BACKGROUND = 4;
    public static final int PADDING = 2;

    private final Context context;
    /**
     * Only its y is read: it gives the skin height when a danmaku has no background bitmap.
     */
    private final Point maskPoint;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public BackgroundCacheStuffer(Context context, Point maskPoint) {
        this.context = context;
        this.maskPoint = maskPoint;
        textPaint.setColor(Color.WHITE);
        // 12sp turned into pixels with scaledDensity, so the text follows the user's font scale.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.tag instanceof LiveMaskModel) {
            LiveMaskModel model = (LiveMaskModel) danmaku.tag;
            // Only the text is set here; it is the name, a full-width colon, then the content.
            danmaku.text = model.name + "：" + model.content;
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread) {
        if (!(danmaku.tag instanceof LiveMaskModel)) return;
        LiveMaskModel model = (LiveMaskModel) danmaku.tag;
        // Builds the text when drawing happens before measure has set it.
        if (danmaku.text == null) measure(danmaku, textPaint, fromWorkerThread);
        // Distance from the skin edge to the avatar and between the avatar and the text: 4 + 2 = 6
        // px.
        int inset = PADDING_BACKGROUND + PADDING;
        int height = model.backgroundBitmap != null ? model.backgroundBitmap.getHeight() : maskPoint.y;
        // The avatar is a square that fills the height less one inset above and one below; a 40 px
        // skin gives a 28 px avatar.
        int avatarSize = height - inset * 2;
        float textWidth = textPaint.measureText(danmaku.text.toString());
        // Inset, avatar, inset, text, inset: with a 28 px avatar and 100 px of text, the width is
        // 6 + 28 + 6 + 100 + 6 = 146 px.
        int width = (int) (inset + avatarSize + inset + textWidth + inset);
        if (model.backgroundBitmap != null) {
            // A null source rectangle draws the whole bitmap, stretched to width by height.
            canvas.drawBitmap(model.backgroundBitmap, null,
                    new Rect((int) left, (int) top, (int) left + width, (int) top + height), null);
        }
        if (model.avatarBitmap != null) {
            canvas.drawBitmap(model.avatarBitmap, null, new Rect((int) left + inset, (int) top + inset,
                    (int) left + inset + avatarSize, (int) top + inset + avatarSize), null);
        }
        // Text is centred on the skin's height, right of the avatar.
        TextPaint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyph box. With a height of 40, an
        // ascent of -11 and a descent of 3, the baseline is top + 20 + 4 = top + 24.
        float baseline = top + height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(danmaku.text.toString(), left + inset + avatarSize + inset, baseline, textPaint);
    }

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    @Override
    public void clearCaches() {
    }
}
