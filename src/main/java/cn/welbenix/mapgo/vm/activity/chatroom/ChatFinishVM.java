/*
 * Fills the screen shown when a live chat session ends. setData copies the summary model's fields
 * into observable strings for data binding, chooses between the normal and banned panels, loads
 * the avatar, and lists further entries two per row in a horizontal recycler. The layout manager
 * is set once in the constructor, so each setData call only attaches a new adapter.
 */
package cn.welbenix.mapgo.vm.activity.chatroom;

import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.adapter.radio.ChatFinishMoreAdapter;
import cn.welbenix.mapgo.databinding.ActivityChatFinishBinding;
import cn.welbenix.mapgo.model.chat.ChatFinishListModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.view.activity.chatroom.ChatFinishActivity;

import java.util.ArrayList;

public class ChatFinishVM extends BaseVM {
    private String roomId;
    /**
     * These observable fields are read by the layout binding; setting one updates its view.
     */
    public ObservableField<String> duration = new ObservableField<>();
    public ObservableField<String> rewardProfit = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public ObservableField<String> look = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>();
    private ChatFinishMoreAdapter chatFinishMoreAdapter;
    public ActivityChatFinishBinding binding;
    public ChatFinishActivity activity;
    public ChatFinishVM(ActivityChatFinishBinding binding, ChatFinishActivity activity){
        this.binding = binding;
        this.activity = activity;
        binding.rvMoreView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
    }

    public void finish() {
        activity.finish();
    }

    public ObservableField<String> fans = new ObservableField<>();
    public void setData(String roomId,RadioExitReturnModel returnModel) {
        // The live time is formatted once and used for both duration and time.
        String timeStr = FormatUtils.HaosecToHMS(returnModel.liveTime);
        duration.set(timeStr);
        this.roomId = roomId;
        title.set(returnModel.nick);
        look.set(returnModel.seeNum);
        money.set(returnModel.doRewardNum);
        fans.set(returnModel.newFans);
        time.set(timeStr);
        rewardProfit.set(String.valueOf(returnModel.rewardProfit));
        // Only isBanned equal to 1 shows the banned panel; any other value shows the normal one,
        // and exactly one panel is visible either way.
        if(returnModel.isBanned == 1){
            binding.clNormol.setVisibility(View.GONE);
            binding.clBanned.setVisibility(View.VISIBLE);
        }else {
            binding.clNormol.setVisibility(View.VISIBLE);
            binding.clBanned.setVisibility(View.GONE);
        }
        ImageLoader.loadCircleImage(activity,binding.avatar,returnModel.avatarPath);
        // 每两个条目合并为一行
        ChatFinishListModel model = null;
        ArrayList<ChatFinishListModel> rows = new ArrayList<>();
        rows.clear();
        if(returnModel != null && returnModel.list != null){
            for(int i = 0 ; i < returnModel.list.size();i++){
                // An even index opens a new row and an odd one fills its second slot and adds it.
                // A lone last item is added by itself: five items give rows 0 and 1, 2 and 3, then
                // 4 with no second model, and an empty list gives no rows.
                if(i%2 == 0){
                    model = new ChatFinishListModel();
                    model.firstModel = returnModel.list.get(i);
                    if(i == returnModel.list.size() -1){
                        rows.add(model);
                    }

                }else {
                    model.secondModel = returnModel.list.get(i);
                    rows.add(model);
                }

            }
        }
        // A new adapter is made on each call, replacing what the recycler showed before.
        chatFinishMoreAdapter = new ChatFinishMoreAdapter(rows);
        binding.rvMoreView.setAdapter(chatFinishMoreAdapter);
    }

}
