/*
 * Builds a blocked-user row in code: a 40 dp avatar beside the nickname, vertically centred with
 * 12 dp padding; bind fills both from a FollowUser, and no click listener is set.
 */
package cn.welbenix.mapgo.Widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.entity.FollowUser;

/**
 * A blocked user: avatar and nickname.
 */
public class BlacklistItemView extends ItemView<FollowUser> {

    private final ImageView avatarView;
    private final TextView nameView;

    public BlacklistItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dp2px(context, 12);
        row.setPadding(padding, padding, padding, padding);
        avatarView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 40);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameView = new TextView(context);
        // Only left padding, so the name sits 12 dp from the avatar without adding to the row's
        // vertical padding.
        nameView.setPadding(padding, 0, 0, 0);
        row.addView(nameView);
        addView(row);
    }

    @Override
    public void bind(int position, FollowUser item) {
        nameView.setText(item.nickname);
        // The avatar goes through ImageLoader's circle variant and fills the 40 dp square given
        // above.
        ImageLoader.loadCircleImage(getContext(), avatarView, item.avatar);
    }
}
