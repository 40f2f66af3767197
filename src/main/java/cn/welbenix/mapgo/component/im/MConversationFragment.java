/*
 * Conversation fragment that swaps in its own message list adapter so message rows get custom
 * avatars. onResolveAdapter returns MAdapter. Its bindView lets the base adapter fill the row,
 * then changes avatars and name visibility for system and customer-service conversations, for the
 * helper sender, and for the user's own messages that lack a cached portrait.
 */
package cn.welbenix.mapgo.component.im;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import cn.welbenix.base.core.AppCore;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppHolder;
import cn.welbenix.mapgo.utils.ImageUrlUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.UserInfo;

public class MConversationFragment extends ConversationFragment {
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MAdapter(context);
    }

    public static class MAdapter extends MessageListAdapter {
        private Context context;

        public MAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void bindView(View v, int position, UIMessage data) {
            // The base binding runs first so the changes below replace what it set; reversing the
            // order would let it overwrite them.
            super.bindView(v, position, data);
            ViewHolder vHolder = (ViewHolder) v.getTag();
            if (data.getConversationType().getName().equals("system")) {
                vHolder.leftIconView.setAvatar(" ", R.drawable.ic_system);
                vHolder.nameView.setVisibility(View.GONE);
            }
            if (data.getConversationType().getName().equals("customer_service")) {
                vHolder.leftIconView.setAvatar(" ", R.drawable.ic_customer_service);
                vHolder.nameView.setVisibility(View.GONE);
            }
            // The checks run one after another, so when the helper id sends in a system
            // conversation, the launcher icon replaces the system icon set above.
            if (data.getSenderUserId().equals(context.getResources().getString(R.string.mao_pao_helper))) {
                vHolder.leftIconView.setAvatar(" ", R.mipmap.ic_launcher);
            }
            //自己发送的消息：缓存中没有头像时使用本地用户头像
            if (data.getSenderUserId().equals(String.valueOf(AppCore.getUserId()))) {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
                if (userInfo == null || userInfo.getPortraitUri() == null) {
                    // This fallback uses the local user's icon, as a 48 by 48 thumbnail URL, for
                    // the right-hand avatar.
                    vHolder.rightIconView.setAvatar(Uri.parse(ImageUrlUtils.getThumbnailUrl(
                            AppHolder.getInstance().getUser().getIcon(), 48, 48)));

                }
            }
        }
    }
}
