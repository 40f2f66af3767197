package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.List;

/**
 * One page of the emoji grid; useSystemDefault 1 draws the emoji in the system's font instead of
 * the library's pictures. An entry whose text is "delete" is the delete key.
 */
public class EmojiconGridAdapter extends ArrayAdapter<Emojicon> {

    private final boolean useSystemDefault;

    public EmojiconGridAdapter(Context context, int useSystemDefault, List<Emojicon> emojicons) {
        super(context, 0, emojicons);
        this.useSystemDefault = useSystemDefault == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiconTextView view = convertView instanceof EmojiconTextView ? (EmojiconTextView) convertView
                : new EmojiconTextView(getContext());
        view.setUseSystemDefault(useSystemDefault);
        String emoji = getItem(position).getEmoji();
        view.setText("delete".equals(emoji) ? "⌫" : emoji);
        return view;
    }
}
