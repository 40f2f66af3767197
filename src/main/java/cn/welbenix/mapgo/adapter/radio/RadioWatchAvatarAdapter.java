/*
 * Shows the online members of a radio room as a row of circular avatars. Tapping an avatar opens a
 * popup with that member's details, anchored at the bottom of the window. The kind of popup
 * depends on the static RadioTopScene.type at the moment of the tap.
 */
package cn.welbenix.mapgo.adapter.radio;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.widgets.popup.ChatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.popup.WheatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.scene.RadioTopScene;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RadioWatchAvatarAdapter extends RecyclerView.Adapter<RadioWatchAvatarAdapter.WatchAvatarHolder> {

    List<RadioOnlineUserModel.Members> onlineMembersList;
    long roomId;

    public RadioWatchAvatarAdapter(List<RadioOnlineUserModel.Members> onlineMembersList, long id) {
        this.onlineMembersList = onlineMembersList;
        roomId = id;
    }

    @Override
    public WatchAvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchAvatarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_live_user_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(WatchAvatarHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown and bind is never called.
        return onlineMembersList == null ? 0 : onlineMembersList.size();
    }

    class WatchAvatarHolder extends RecyclerView.ViewHolder {
        ImageView iv_anchor_avatar, iv_anchor_flag;

        public WatchAvatarHolder(View view) {
            super(view);
            iv_anchor_avatar = view.findViewById(R.id.iv_anchor_avatar);
            iv_anchor_flag = view.findViewById(R.id.iv_anchor_flag);
        }

        /**
         * The click listener is replaced on every bind, so a recycled holder never keeps the
         * previous member's click action.
         */
        public void bind(final int position) {
            ImageLoader.loadCircleImage(iv_anchor_avatar.getContext(), iv_anchor_avatar, onlineMembersList.get(position).getAvatarPath());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // RadioTopScene.type is read when the avatar is tapped, not when it is bound,
                    // so a change to it affects avatars already on screen.
                    if (RadioTopScene.type == 0) {
                        // itemView.getParent() serves only as the anchor that supplies the window;
                        // Gravity.BOTTOM with zero offsets places the popup at the bottom edge of
                        // that window.
                        new WheatInfoPopupWindow(view.getContext(), onlineMembersList.get(position).getUserId()).showAtLocation((View) itemView.getParent(), Gravity.BOTTOM, 0, 0);
                    } else {
                        ChatInfoPopupWindow chatInfoPopupWindow = new ChatInfoPopupWindow(view.getContext(), onlineMembersList.get(position).getUserId());
                        chatInfoPopupWindow.showAtLocation((View) itemView.getParent(), Gravity.BOTTOM, 0, 0);
                    }
                    // Reports the click to the Sensors Data analytics SDK after the popup is
                    // shown.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
