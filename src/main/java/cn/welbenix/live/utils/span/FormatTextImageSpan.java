/*
 * Draws a drawable aligned to the bottom, baseline or centre of the text, as chosen by the
 * inherited mVerticalAlignment. getSize sets the span width and the line metrics, and draw then
 * places the drawable within that line.
 */
package cn.welbenix.live.utils.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class FormatTextImageSpan extends ImageSpan {
	/**
	 * In draw, any value other than 1 or this one gives bottom alignment.
	 */
	public static final int ALIGN_FONT_CENTER = 2;

	public FormatTextImageSpan( Context context, int resourceId)
	{
		super(context, resourceId);
	}

	public FormatTextImageSpan( Context context, Bitmap b, int mVerticalAlignment )
	{
		super(context, b, mVerticalAlignment);
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
					 int top, int y, int bottom, @NonNull Paint paint) {
		Drawable b = getDrawable();
		canvas.save();
		FontMetricsInt fm = paint.getFontMetricsInt();
		// Centred example: y=50, ascent -30, descent 8 and drawable bottom 20 give
		// (58+20)/2-10=29. Every alignment is then lifted 2 more pixels by the translate below.
		int transY = bottom - b.getBounds().bottom;
		if( mVerticalAlignment == 1 ) {
			transY -= fm.descent;
		}else if( mVerticalAlignment == ALIGN_FONT_CENTER ){
			transY = ( y + fm.descent + ( y + fm.ascent ) )/2 - b.getBounds().bottom/2;
		}
		canvas.translate(x, transY - 2);
		b.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// Makes the line exactly as tall as the drawable, with the baseline a quarter of the
			// font height below its middle. For example, font height 40 and drawable height 30
			// give ascent -25 and descent 5.
			int centerY = fontHeight / 4;

			int top = drHeight / 2 - centerY;
			int bottom = drHeight / 2 + centerY;

			fm.ascent = -bottom;
			fm.top = fm.ascent;
			fm.bottom = top;
			fm.descent = top;
		}
		return rect.right;
	}
}
