/*
 * View model for the game center screen; it holds the screen and its binding, and clickFinish
 * closes the screen.
 */
package cn.welbenix.mapgo.vm.activity;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.databinding.ActivityGamecenterBinding;
import cn.welbenix.mapgo.view.activity.GameCenterActivity;

public class GameCenterActivityVM extends BaseRvVM<ListVM> {


    private GameCenterActivity activity;
    private ActivityGamecenterBinding binding;

    public GameCenterActivityVM(GameCenterActivity activity, ActivityGamecenterBinding binding) {
        this.activity = activity;
        this.binding=binding;
    }

    /**
     * Finishes the stored activity.
     */
    public void clickFinish() {
        activity.finish();
    }
}
