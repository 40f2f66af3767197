package jiguang.chat.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.model.Constants;
import jiguang.chat.utils.keyboard.adapter.PageSetAdapter;
import jiguang.chat.utils.keyboard.data.EmoticonEntity;
import jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import jiguang.chat.utils.keyboard.widget.EmoticonsEditText;

/** Helpers that set up the chat input and its emoticon panel. */
public class SimpleCommonUtils {
    /** The emoji offered in the emoticon panel, inserted into the input as text. */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F60E, 0x1F60F, 0x1F612, 0x1F61E, 0x1F622, 0x1F62D,
            0x1F620, 0x1F621, 0x1F631, 0x1F633, 0x1F634, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764
    };

    /** Emoji are plain Unicode text in this input, so there is no image filter to install. */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
        et.setSingleLine(false);
    }

    /** The delete key of the emoticon panel: deletes the character (or emoji) before the cursor. */
    public static void delClick(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        List<EmoticonEntity> list = new ArrayList<>();
        for (int codePoint : EMOJI) {
            list.add(new EmoticonEntity(new String(Character.toChars(codePoint)), null));
        }
        return new PageSetAdapter(list, Constants.EMOTICON_CLICK_TEXT, listener);
    }
}
