/*
 * Checks FormatUtils and StringUtils output against exact strings, so any change of rounding,
 * padding or separators there breaks these asserts.
 */
package cn.welbenix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The number, money and time formats that screens show, and the styled text of StringUtils.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatsTest {

    @Test
    public void amountsAndCounts() {
        // under ten thousand as is, above in units of w cut (not rounded) to one decimal
        assertEquals("9999", FormatUtils.getWanPoint(9999));
        // 12999 is 1.2999 w, which is cut to 1.2w.
        assertEquals("1.2w", FormatUtils.getWanPoint(12999));
        // The string overload drops a trailing zero: 12.50 gives 12.5.
        assertEquals("12.5", FormatUtils.getWanPoint("12.50"));
        // getPoint2 pads to two decimals: 12.5 gives 12.50, and 150.0 - 20 = 130.0 gives 130.00.
        assertEquals("12.50", FormatUtils.getPoint2("12.5"));
        assertEquals("130.00", FormatUtils.getPoint2(150.0 - 20));
        // formatShort drops a zero fraction, so 2.0 gives 2, and it keeps 1.5.
        assertEquals("2", FormatUtils.formatShort(2.0));
        assertEquals("1.5", FormatUtils.formatShort(1.5));
        assertEquals("99+", FormatUtils.toFormatNum99(100));
        assertEquals("99", FormatUtils.toFormatNum99(99));
        assertEquals("1,234,567", FormatUtils.addComma("1234567"));
        // An 11-digit number keeps its first three and last four digits, and the middle four
        // become stars.
        assertEquals("138****5678", FormatUtils.encrypt("13812345678"));
    }

    @Test
    public void durations() {
        // 3723000 ms is 3723 s, which is 1 h 2 min 3 s.
        assertEquals("01:02:03", FormatUtils.HaosecToHMS(3723000L));
        assertEquals("00:01:05", FormatUtils.secToHMS(65));
        // 125000 ms is 125 s, shown as 02:05 with no hour part.
        assertEquals("02:05", FormatUtils.getFormatMinTime(125000L));
    }

    @Test
    public void styledIndicatorText() {
        // Each piece gets the colour, size and bold flag at its index, where 1 marks bold and 0
        // plain.
        SpannableStringBuilder text = StringUtils.creSpanString(new String[]{"1", "/9"},
                new int[]{Color.WHITE, Color.GRAY}, new int[]{22, 16}, new int[]{1, 0});
        assertEquals("1/9", text.toString());
        AbsoluteSizeSpan[] sizes = text.getSpans(0, 1, AbsoluteSizeSpan.class);
        assertEquals(22, sizes[0].getSize());
        assertEquals(Color.GRAY, text.getSpans(1, 3, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(Typeface.BOLD, text.getSpans(0, 1, StyleSpan.class)[0].getStyle());
        assertEquals(0, text.getSpans(1, 3, StyleSpan.class).length);
        // Whitespace-only text counts as empty.
        assertTrue(StringUtils.isEmpty("  "));
        assertFalse(StringUtils.isNotEmpty(null));
    }
}
