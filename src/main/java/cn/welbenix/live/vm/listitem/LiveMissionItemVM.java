/*
 * Backs rows of a live task list. A row is either a section title built from a string, or a task
 * built from an EverydayBean, which shows its progress and reward count. Claiming a task calls the
 * reward API. On success it tells the listener, greys out the bound button, and logs an analytics
 * event that depends on the reward type. The button can only be updated if onBinding has stored an
 * ItemLiveMissionBinding beforehand.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.databinding.ItemLiveMissionBinding;
import cn.welbenix.live.model.LiveMissionModel;

public class LiveMissionItemVM extends ListVM {
    public int taskState;
    public int giftIconType;
    private int count;
    private String type;  //类型(用于神策打点)
    private int max;
    private String giftName;  //礼物名称(用于神策打点)
    private int giftCount;  //礼物数量(用于神策打点)

    public int taskId;
    public boolean isTitle;

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> num = new ObservableField<>();
    public ObservableField<String> taskname = new ObservableField<>();
    private ViewDataBinding binding;

    private onTaskSuccessListener listener;

    /**
     * The task name carries its progress; for example title "签到", count 2 and max 5 give
     * "签到(2/5)". The reward count 3 shows as "x 3".
     */
    public LiveMissionItemVM(LiveMissionModel.EverydayBean everydayBean, onTaskSuccessListener listener,int taskType) {
        this.listener = listener;
        this.isTitle = false;
        this.taskId = everydayBean.getTaskId();
        this.image.set(everydayBean.getPicture());
        this.taskState = everydayBean.getStatus();
        this.giftIconType = everydayBean.getReward();
        this.giftName = everydayBean.getGiftName();
        this.count = everydayBean.getCount();
        this.max = everydayBean.getCountMax();
        this.giftCount = everydayBean.getRewardNum();  //礼物数量(用于神策打点)
        this.taskname.set(everydayBean.getTitle() +"(" +count+"/"+max + ")");
        this.num.set("x "+everydayBean.getRewardNum());
        // taskType 0 and 1 set the analytics label. Any other value leaves type null.
        switch (taskType) {
            case 0:
                type = "新手任务";
                break;
            case 1:
                type = "每日任务";
                break;
        }
    }

    /**
     * Title rows set only isTitle and the text. Fields such as taskId and listener stay at their
     * defaults.
     */
    public LiveMissionItemVM(String title) {
        this.isTitle = true;
        this.taskname.set(title);
    }

    @Override
    public void onBinding(ViewDataBinding binding) {
        super.onBinding(binding);
        // Only an ItemLiveMissionBinding is kept, because success() casts to that type.
        if (binding instanceof ItemLiveMissionBinding) {
            this.binding = binding;
        }
    }


    /**
     * The order on success is: the listener is told the task id, a toast is shown, and then the
     * button is disabled. Errors only toast, and the button stays active.
     */
    public void doTask() {
        LiveCMD.getTasktReward(taskId, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object o) {
                listener.onTaskSuccess(taskId);
                UIUtils.toastMessage("操作成功");
                success(binding);

                //领取礼物的神策打点
                switch (giftIconType) {
                    case 0:
                        LiveSensorsManager.receiveAward(type, taskname.get(), giftName, 0L, giftCount);
                        break;
                    case 1:
                        LiveSensorsManager.receiveAward(type, taskname.get(), giftName, giftCount, 0L);
                        break;
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }

        });
    }

    /**
     * Disables the claim button and relabels it "已领取". Its background is removed, and the text
     * takes the normal effect color.
     */
    private void success(ViewDataBinding binding){
        ItemLiveMissionBinding bd = (ItemLiveMissionBinding) binding;
        bd.tvBtnDotask.setEnabled(false);
        bd.tvBtnDotask.setText("已领取");
        bd.tvBtnDotask.setBackground(null);
        bd.tvBtnDotask.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.text_color_effect_normal));
    }

    public interface onTaskSuccessListener{
        void onTaskSuccess(int taskid);
    }
}
