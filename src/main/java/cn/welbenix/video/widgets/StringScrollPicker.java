/*
 * Draws each entry as centred text at 14 sp, with the selected one 10 % larger and opaque white,
 * and the others in translucent white. It also reports to the base class an item width measured
 * from the texts, so the spacing between neighbours follows the longest entry rather than only the
 * view width.
 */
package cn.welbenix.video.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * {@link ScrollPickerView} of texts: the selected one white and larger, the others grey.
 */
public class StringScrollPicker extends ScrollPickerView<CharSequence> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 scaled pixels in real pixels, so the text follows the user's font size setting; for
        // example, a scaledDensity of 3 gives 42 px.
        textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Wide enough for the longest text at the selected size, with a gap of its text size between neighbours.
     */
    @Override
    protected int getItemWidth() {
        paint.setTextSize(textSize * 1.1f);
        float widest = 0;
        for (CharSequence item : getData()) {
            // Every item is measured at the selected (larger) size, and a null item counts as
            // empty text.
            widest = Math.max(widest, paint.measureText(item == null ? "" : item.toString()));
        }
        // For example, on a 400 px view the base class gives 100; a widest text of 90 px plus a 42
        // px gap gives 132, so 132 is used.
        return Math.max(super.getItemWidth(), (int) (widest + textSize));
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence item, int position, boolean selected, float centerX, float centerY) {
        paint.setColor(selected ? Color.WHITE : Color.argb(0x99, 0xff, 0xff, 0xff));
        paint.setTextSize(selected ? textSize * 1.1f : textSize);
        String text = item == null ? "" : item.toString();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so this moves the baseline down until the middle of the glyphs
        // sits on centerY.
        canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
