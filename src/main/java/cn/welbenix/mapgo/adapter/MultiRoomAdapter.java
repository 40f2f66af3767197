/*
 * Renders voice-seat rows from a list of MikeModel in the item_multi_wheat layout. Row 0 whose
 * user has no avatar path shows a boss icon and no name. Every other row shows the avatar, the
 * nickname and a mic/mute flag, and the flag is hidden when the userId is 0. Clicking an occupied
 * seat opens WheatInfoPopupWindow for that user with its mute state. Clicking an empty seat, and
 * the boss row too, works only while MultiManager's live type is 0: it sets
 * QueneBossListVM.fromtype, opens QuenePushPopWindow for the current room and stores position+1 in
 * LiveRoomManager. Each holder's userArray holds the user id that click handling reads.
 */
package cn.welbenix.mapgo.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseLongArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.manager.LiveRoomManager;
import cn.welbenix.mapgo.api.manager.MultiManager;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.vm.list.QueneBossListVM;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;
import cn.welbenix.mapgo.widgets.popup.WheatInfoPopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MultiRoomAdapter extends RecyclerView.Adapter<MultiRoomAdapter.MultiAvaterrHolder> {

    List<MikeModel> talentListModels;

    /**
     * Shared by all holders; each click that opens the queue popup overwrites it with the new
     * window.
     */
    QuenePushPopWindow quenePushPopWindow;

    public MultiRoomAdapter(List<MikeModel> models) {
        this.talentListModels = models;
    }

    @Override
    public MultiAvaterrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiAvaterrHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_wheat, parent, false));
    }

    @Override
    public void onBindViewHolder(MultiAvaterrHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Hands back the live list itself, so callers that change it must still notify the adapter.
     */
    public List<MikeModel> getTalentListModels() {
        return talentListModels;
    }

    /**
     * Replaces the list and redraws every row, so each seat is rebound against the new data.
     */
    public void setTalentListModels(List<MikeModel> talentListModels) {
        this.talentListModels = talentListModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return talentListModels.size();
    }

    class MultiAvaterrHolder extends RecyclerView.ViewHolder {
        ImageView iv_user_avatar, iv_user_flag;
        TextView tv_user_name, tv_gift_prompt, tv_gift_num;
        Drawable drawable;

        /**
         * Maps a bound position to that seat's userId. Because a holder is recycled across
         * positions, it can hold entries for several positions; the click handler reads only the
         * entry for the position captured at bind.
         */
        SparseLongArray userArray = new SparseLongArray();
        public void bind(final int position) {
            // Only row 0 with a null or empty avatar path gets the boss treatment; row 0 with an
            // avatar goes through the normal seat branch.
            if (position == 0 && TextUtils.isEmpty(talentListModels.get(0).voiceUserVo.avatarPath)){
                // Clears the name so that a recycled holder does not keep a previous nickname.
                tv_user_name.setText("");
                iv_user_avatar.setImageResource(R.drawable.icon_boss);

                Log.i("sss", "bind icon_boss: " + position);

                iv_user_flag.setVisibility(View.GONE);

                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // With any other live type, the click is only tracked and nothing opens.
                        if(MultiManager.get().getLivetype()==0) {
                            QueneBossListVM.fromtype = 0;
                            quenePushPopWindow = new QuenePushPopWindow(v.getContext(), LivePlayerManager.get().getRoomId(), false, false, null);
                            quenePushPopWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                            // The stored value is one more than the row index: row 0 stores 1, and
                            // row 3 stores 4.
                            LiveRoomManager.get().setPosition(position+1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else{
                // The placeholder depends on the viewer: when the current user's id equals the
                // anchor id, it is icon_add; otherwise it is icon_vacancy.
                if(BaseConfig.getUserId()== LiveManager.get().getAnchorId()){
                    drawable = MainApp.getInstance().getResources().getDrawable(R.drawable.icon_add);
                }else{
                    drawable = MainApp.getInstance().getResources().getDrawable(R.drawable.icon_vacancy);
                }

                // Stores the seat's userId under this position. SparseLongArray.append falls back
                // to a normal put when the key already exists or is out of order, so the latest
                // bind for a position wins.
                userArray.append(position, talentListModels.get(position).voiceUserVo.userId);

                // A userId of 0 is the case that hides the mic flag.
                if (talentListModels.get(position).voiceUserVo.userId ==0){
                    iv_user_flag.setVisibility(View.GONE);
                }else{
                    iv_user_flag.setVisibility(View.VISIBLE);
                }

                //开关麦状态
                iv_user_flag.setImageResource(talentListModels.get(position).voiceUserVo.isShutUp == 0?R.drawable.user_icon_microphone:R.drawable.user_icon_prohibit);
                Log.i("sss", "bind: " + position);
                ImageLoader.loadCircleImage(iv_user_avatar.getContext(), iv_user_avatar, talentListModels.get(position).voiceUserVo.avatarPath, drawable);
                tv_user_name.setText(talentListModels.get(position).voiceUserVo.nick);

                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Log.i("sss", "onClick: " + userArray.get(position));
                        // SparseLongArray.get returns 0 for a missing key, so a seat with no
                        // recorded user, or with userId 0, takes the queue branch.
                        if (userArray.get(position)>0){
                            WheatInfoPopupWindow popupWindow = new WheatInfoPopupWindow(v.getContext(),userArray.get(position));
                            // The mute state is read from the list at click time, not at bind
                            // time.
                            popupWindow.setIsShutUp(talentListModels.get(position).voiceUserVo.isShutUp);
                            popupWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                        }else {
                            if(MultiManager.get().getLivetype()==0) {
                                QueneBossListVM.fromtype = 0;
                                quenePushPopWindow = new QuenePushPopWindow(v.getContext(), LivePlayerManager.get().getRoomId(), false, false, null);
                                quenePushPopWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                                LiveRoomManager.get().setPosition(position+1);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        public MultiAvaterrHolder(View view) {
            super(view);
            this.iv_user_avatar = (ImageView) view.findViewById(R.id.iv_user_avatar);
            this.tv_user_name = (TextView) view.findViewById(R.id.tv_name);
            this.iv_user_flag = (ImageView) view.findViewById(R.id.iv_user_flag);
        }
    }

}
