/*
 * Builds the task centre list. A single fetch fills items with one title row per non-empty
 * section, daily tasks first and novice tasks second, each title followed by its task rows.
 * itemBinding picks a layout for each row from isTitle. itemDataBinding then sets the title text,
 * or the task button's state, text and colours and the reward icon, on each bound row. All task
 * rows share listener, so when a row reports a successful claim, the matching task is marked
 * claimed here and the list rebinds it. items is only ever appended to, and getTaskData runs once,
 * from the constructor.
 */
package cn.welbenix.live.vm;

import android.databinding.ViewDataBinding;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityLiveMissionBinding;
import cn.welbenix.live.databinding.ItemLiveMissionBinding;
import cn.welbenix.live.databinding.ItemMutiitemTitleBinding;
import cn.welbenix.live.model.LiveMissionModel;
import cn.welbenix.live.view.activity.LiveMissionActivity;
import cn.welbenix.live.vm.listitem.LiveMissionItemVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * 任务中心
 */

public class LiveMissionVM extends BaseRvVM<LiveMissionItemVM> {

    private ActivityLiveMissionBinding binding;
    private LiveMissionActivity activity;

    public LiveMissionVM(ActivityLiveMissionBinding binding, LiveMissionActivity activity) {
        this.binding = binding;
        this.activity = activity;

        init();

        getTaskData();
    }

    /**
     * 初始化
     */
    private void init() {
    }


    /**
     * Ends the screen by finishing the activity passed to the constructor.
     */
    public void finish() {
        activity.finish();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
    }

    /**
     * Shared by every task row. Every row whose taskId equals the reported id is set to state 2,
     * which itemDataBinding shows as a disabled 已领取 button.
     */
    LiveMissionItemVM.onTaskSuccessListener listener = new LiveMissionItemVM.onTaskSuccessListener() {
        @Override
        public void onTaskSuccess(int taskId) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).taskId == taskId) {
                    // Setting the item back into the list reports the row as changed, so the
                    // row is bound again and the button appearance updates.
                    items.get(i).taskState = 2;
                    items.set(i, items.get(i));
                }
            }
        }
    };

    private void getTaskData() {
        LiveCMD.getLiveTaskList(new BaseObserver<LiveMissionModel>() {
            @Override
            public void onNext2(LiveMissionModel liveMissionModel) {
                // A section whose list is null or empty adds nothing, not even its title row. If
                // both sections are empty, the list stays blank.
                if (liveMissionModel.getEveryday() != null && liveMissionModel.getEveryday().size() != 0) {
                    LiveMissionItemVM everyTaskName = new LiveMissionItemVM("每日任务");
                    items.add(everyTaskName);
                    for (int i = 0; i < liveMissionModel.getEveryday().size(); i++) {
                        // Daily rows are created with 1 and novice rows with 0 as the third
                        // argument.
                        LiveMissionItemVM itemVM = new LiveMissionItemVM(liveMissionModel.getEveryday().get(i), listener, 1);
                        items.add(itemVM);
                    }
                }
                if (liveMissionModel.getNovice() != null && liveMissionModel.getNovice().size() != 0) {
                    LiveMissionItemVM noviceTaskName = new LiveMissionItemVM("新手任务");
                    items.add(noviceTaskName);
                    for (int i = 0; i < liveMissionModel.getNovice().size(); i++) {
                        LiveMissionItemVM noviceItemVM = new LiveMissionItemVM(liveMissionModel.getNovice().get(i), listener, 0);
                        items.add(noviceItemVM);
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On failure only the error message is toasted. No rows are added, and the request
                // is not retried.
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    public final OnItemBind<LiveMissionItemVM> itemBinding = new OnItemBind<LiveMissionItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, LiveMissionItemVM item) {
            if (item.isTitle) {
                itemBinding.set(BR.viewModel, R.layout.item_mutiitem_title);
            } else {
                itemBinding.set(BR.viewModel, R.layout.item_live_mission);
            }
        }
    };


    public IItemDataBinding itemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding position, int itemPos) {
            if (position instanceof ItemMutiitemTitleBinding) {
                ItemMutiitemTitleBinding binding = (ItemMutiitemTitleBinding) position;
                binding.tvTitleMuti.setText(binding.getViewModel().taskname.get());
            } else if (position instanceof ItemLiveMissionBinding) {
                ItemLiveMissionBinding binding = (ItemLiveMissionBinding) position;
                // State 0 gives a disabled 未完成 button on grey with white text (-1 is opaque white
                // ARGB). State 1 gives an enabled yellow 领取 button, and state 2 a disabled 已领取
                // label with no background. Any other value leaves the button as it was.
                switch (binding.getViewModel().taskState) {
                    case 0:
                        binding.tvBtnDotask.setEnabled(false);
                        binding.tvBtnDotask.setText("未完成");
                        binding.tvBtnDotask.setBackgroundResource(R.drawable.shape_recangle_lightgray4a);
                        binding.tvBtnDotask.setTextColor(-1);
                        break;
                    case 1:
                        binding.tvBtnDotask.setEnabled(true);
                        binding.tvBtnDotask.setText("领取");
                        binding.tvBtnDotask.setBackgroundResource(R.drawable.shape_recangle_yellow);
                        binding.tvBtnDotask.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.light_black));
                        break;
                    case 2:
                        binding.tvBtnDotask.setEnabled(false);
                        binding.tvBtnDotask.setText("已领取");
                        binding.tvBtnDotask.setBackground(null);
                        binding.tvBtnDotask.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.text_color_effect_normal));
                        break;
                }

                // giftIconType 0 and 1 select different left-hand icons for the reward count. Any
                // other value leaves the icon as it was.
                switch (binding.getViewModel().giftIconType) {
                    case 0:
                        binding.tvGiftnumTask.setCompoundDrawablesWithIntrinsicBounds(BaseConfig.getContext().getResources().getDrawable(R.drawable.ic_pao_taskcenter), null, null, null);
                        break;
                    case 1:
                        binding.tvGiftnumTask.setCompoundDrawablesWithIntrinsicBounds(BaseConfig.getContext().getResources().getDrawable(R.drawable.ic_gift_taskcenter), null, null, null);
                        break;
                }
            }
        }
    };
}
