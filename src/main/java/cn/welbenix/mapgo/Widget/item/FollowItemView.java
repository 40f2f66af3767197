/*
 * Builds one user row in code: a 40 dp avatar beside a column with the nickname over the
 * signature, vertically centred with 12 dp padding. bind fills the three views from a FollowUser
 * and sets a click listener that passes that same FollowUser to the callback given at
 * construction.
 */
package cn.welbenix.mapgo.Widget.item;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.entity.FollowUser;

/**
 * A user of a fans or follow list: avatar, nickname and signature; a tap hands the user on.
 */
public class FollowItemView extends ItemView<FollowUser> {

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView signatureView;
    /**
     * Called on every tap with the bound user, with no null check, so it must be given.
     */
    private final ResultCallback<FollowUser> onClick;

    public FollowItemView(Context context, ResultCallback<FollowUser> onClick) {
        super(context);
        this.onClick = onClick;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 40);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        nameView = new TextView(context);
        signatureView = new TextView(context);
        texts.addView(nameView);
        texts.addView(signatureView);
        row.addView(texts);
        addView(row);
    }

    @Override
    public void bind(int position, FollowUser item) {
        nameView.setText(item.nickname);
        signatureView.setText(item.signature);
        ImageLoader.loadCircleImage(getContext(), avatarView, item.avatar);
        // Replaced on every bind and capturing the item, so a reused row hands on the user it now
        // shows.
        setOnClickListener(v -> onClick.onResult(item));
    }
}
