package cn.welbenix.live.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A chat line in the live room is shown full-width, and keeps its length, since the room colours
 * the "@name" part by offsets measured in the original text.
 */
public class TextViewUtilsTest {

    @Test
    public void fullWidthKeepsLengthAndOffsets() {
        String line = "hi @Bob 你好!";
        String shown = TextViewUtils.ToDBC(line);
        assertEquals("ｈｉ\u3000＠Ｂｏｂ\u3000你好！", shown);
        assertEquals(line.length(), shown.length());
        assertEquals(line.indexOf("@"), shown.indexOf("＠"));
    }
}
