/*
 * Text view that, while baselineAdjust is true (its starting value), shifts all of its drawing
 * vertically by the gap between the font's top and ascent metrics.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 描述：绘制时把画布上移 top 与 ascent 的差值，去掉文字上方的留白
 */
public class HomeTextView extends AppCompatTextView {
    private boolean baselineAdjust=true;
    Paint.FontMetricsInt fontMetrics;
    public HomeTextView(Context context) {
        super(context);
    }
    public HomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public HomeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if(baselineAdjust){
        // The metrics are read from the paint at the first draw and reused for every later draw.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
            getPaint().getFontMetricsInt(fontMetrics);
        }
        // The shift equals ascent minus top. With top -30 and ascent -28 that is +2, which moves
        // the text 2 px down.
        canvas.translate(0, -(fontMetrics.top - fontMetrics.ascent));
        }
        super.onDraw(canvas);
    }
}
