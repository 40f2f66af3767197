/*
 * Renders daily tasks as RecyclerView rows: a picture, the title with its progress count, the
 * reward amount with an icon picked by reward type, and a claim button whose text, colour and
 * enabled state follow the task status. Tapping the button sends a reward request through LiveCMD.
 * On success, the bound item is marked claimed, its row is redrawn, a toast is shown and a reward
 * event goes to LiveSensorsManager. The adapter keeps the caller's list reference, so later
 * changes to that list show only after a notify call.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.model.LiveMissionModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveTaskAdapter extends RecyclerView.Adapter<LiveTaskAdapter.TaskHolder> {
    /**
     * Shared with the caller and may be null; getItemCount treats null as empty, so bind never
     * reads a null list.
     */
    private List<LiveMissionModel.EverydayBean>  everydayBeans;
    public LiveTaskAdapter(List<LiveMissionModel.EverydayBean>  everydayBeans) {
        this.everydayBeans=everydayBeans;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_mission_pop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return everydayBeans==null?0:everydayBeans.size();
    }

    class TaskHolder extends BaseViewHolder {
        ImageView iv_head_task;
        TextView tv_task_name,tv_giftnum_task,tv_btn_dotask;
        TaskHolder(View view) {
            super(view);
            iv_head_task=view.findViewById(R.id.iv_head_task);
            tv_task_name=view.findViewById(R.id.tv_task_name);
            tv_giftnum_task=view.findViewById(R.id.tv_giftnum_task);
            tv_btn_dotask=view.findViewById(R.id.tv_btn_dotask);
        }

        @Override
        public void bind(int position) {
            ImageLoader.loadImage(iv_head_task,everydayBeans.get(position).getPicture());
            // Example: title "Sign in" with count 2 and countMax 5 shows "Sign in(2/5)".
            tv_task_name.setText(everydayBeans.get(position).getTitle()+"("+everydayBeans.get(position).getCount()+"/"+everydayBeans.get(position).getCountMax()+")");
            tv_giftnum_task.setText("x "+everydayBeans.get(position).getRewardNum());
            // Only status 1 leaves the button enabled. A disabled view does not dispatch taps to
            // its click listener, so only unclaimed rewards reach getTaskReward.
            switch (everydayBeans.get(position).getStatus()) {
                case 0://未完成

                    tv_btn_dotask.setEnabled(false);
                    tv_btn_dotask.setText("未完成");
                    tv_btn_dotask.setBackgroundResource(R.drawable.shape_recangle_lightgray4a);
                    tv_btn_dotask.setTextColor(0xffffffff);
                    break;
                case 1://未领取
                    tv_btn_dotask.setEnabled(true);
                    tv_btn_dotask.setText("领取");
                    tv_btn_dotask.setBackgroundResource(R.drawable.shape_recangle_yellow);
                    tv_btn_dotask.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.light_black));
                    break;

                case 2://已领取
                    tv_btn_dotask.setEnabled(false);
                    tv_btn_dotask.setText("已领取");
                    tv_btn_dotask.setBackground(null);
                    tv_btn_dotask.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.text_color_effect_normal));
                    break;
                    default:
                        break;
            }
            // Reward type 0 draws the pao icon and type 1 the gift icon, left of the amount; any
            // other value leaves the drawable as it was.
            switch (everydayBeans.get(position).getReward()){
                case  0:
                    tv_giftnum_task.setCompoundDrawablesWithIntrinsicBounds(BaseConfig.getContext().getResources().getDrawable(R.drawable.ic_pao_taskcenter), null, null, null);
                    break;
                case  1:
                    tv_giftnum_task.setCompoundDrawablesWithIntrinsicBounds(BaseConfig.getContext().getResources().getDrawable(R.drawable.ic_gift_taskcenter), null, null, null);
                    break;
                default:
                    break;
            }
            // A new listener is attached on every bind, so it captures the position of the latest
            // bind of this holder.
            tv_btn_dotask.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The task name sent is the displayed text, including the "(count/max)" suffix
                    // built above.
                    getTaskReward(position,tv_task_name.getText().toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * 每日任务领取奖励
         */
        private void getTaskReward(final int position,String taskName) {
            // The item is captured when the request is sent, so the reply updates that same item
            // even if the list changes before it arrives.
            final LiveMissionModel.EverydayBean bean=everydayBeans.get(position);
            // The request is keyed by the task id. The list itself is not changed until the server
            // answers.
            LiveCMD.getTasktReward(bean.getTaskId(), new BaseObserver<Object>() {
                @Override
                public void onError2(Throwable e) {
                    // The status stays unchanged on error, so the button remains enabled and the
                    // user can retry.
                    UIUtils.toastMessage(e.getMessage());
                }

                @Override
                public void onNext2(Object o) {
                    // Sets the claimed status locally, so the rebind shows the disabled "已领取"
                    // state without reloading the list.
                    bean.setStatus(2);
                    // indexOf relies on the bean's equality. It yields -1 when the list is null or
                    // the item has been removed, and then no row is refreshed.
                    int index=everydayBeans==null?-1:everydayBeans.indexOf(bean);
                    if(index>=0){
                        notifyItemChanged(index);
                    }
                    UIUtils.toastMessage("操作成功");
                    // The amount goes in the fifth argument for reward type 0 and in the fourth
                    // for type 1, with the other slot zero. For example, type 1 with rewardNum 3
                    // reports (…, 3, 0).
                    switch (bean.getReward()){
                        case 0:
                            LiveSensorsManager.receiveAward("每日任务",taskName,bean.getGiftName(),0,bean.getRewardNum());
                            break;
                        case  1:
                            LiveSensorsManager.receiveAward("每日任务",taskName,bean.getGiftName(),bean.getRewardNum(),0);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
