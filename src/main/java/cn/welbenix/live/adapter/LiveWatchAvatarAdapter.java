/*
 * Shows online room members as circular avatars. A flag icon is visible only when the member's
 * good-number field is non-empty. Tapping an avatar opens a user details popup for that member,
 * anchored at the bottom of the list view.
 */
package cn.welbenix.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveOnlineUserModel;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveWatchAvatarAdapter extends RecyclerView.Adapter<LiveWatchAvatarAdapter.WatchAvatarHolder> {
    List<LiveOnlineUserModel.MembersBean> onlineMembersList;
    long roomId;
    public LiveWatchAvatarAdapter(List<LiveOnlineUserModel.MembersBean> onlineMembersList,long roomId) {
        this.onlineMembersList=onlineMembersList;
        this.roomId=roomId;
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
        // A null list counts as zero rows, so bind is never called against it.
        return onlineMembersList==null?0:onlineMembersList.size();
    }

    class WatchAvatarHolder extends RecyclerView.ViewHolder{
         ImageView iv_anchor_avatar, iv_anchor_flag;

        public WatchAvatarHolder(View view) {
            super(view);
            iv_anchor_avatar= view.findViewById(R.id.iv_anchor_avatar);
            iv_anchor_flag=view.findViewById(R.id.iv_anchor_flag);
        }

        public void bind(final int position) {
            ImageLoader.loadCircleImage(iv_anchor_avatar.getContext(), iv_anchor_avatar, onlineMembersList.get(position).getPhotoUrl());
            // TextUtils.isEmpty is true for both null and "", and either hides the flag.
            iv_anchor_flag.setVisibility(TextUtils.isEmpty(onlineMembersList.get(position).getIsGoodNum()) ? View.GONE : View.VISIBLE);
            // The click reads the list at tap time using the bind-time position. The popup is
            // anchored on the item's parent, the RecyclerView, at Gravity.BOTTOM with zero
            // offsets.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                  //点击头像 显示用户信息
                    new UserDetailsPopWindow(v.getContext(),onlineMembersList.get(position).getUserId()).showAtLocation(((View) itemView.getParent()),Gravity.BOTTOM,0,0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
