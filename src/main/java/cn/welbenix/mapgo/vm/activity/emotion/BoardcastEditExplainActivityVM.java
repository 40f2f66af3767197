/*
 * Backs the edit-explanation screen by keeping the binding and activity handed in by it;
 * clickFinish closes the screen through the activity's own back handling rather than through
 * ActivityUtils.pop.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityBroadcastEditexplainBinding;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditExplainActivity;

public class BoardcastEditExplainActivityVM extends BaseVM {
    private ActivityBroadcastEditexplainBinding binding;
    private BoardcastEditExplainActivity activity;
    public BoardcastEditExplainActivityVM(ActivityBroadcastEditexplainBinding binding, BoardcastEditExplainActivity activity){
        this.binding = binding;
        this.activity = activity;
    }
    public void clickFinish(){
        activity.onBackPressed();
    }
    public void clickSave(){

    }
}
