/*
 * Backs a settings screen with a single switch. setChecked sets the switch's state, and finish
 * returns that state to the caller as the boolean extra extra_secret_setting with RESULT_OK before
 * closing the activity. The binding must already hold switchBtn when the VM is constructed,
 * because init attaches a listener to it.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivitySecretSettingBinding;
import cn.welbenix.mapgo.view.activity.SecretSettingActivity;

public class MineSecretSettingVM extends BaseVM {
    private ActivitySecretSettingBinding binding;
    private SecretSettingActivity activity;

    public MineSecretSettingVM(ActivitySecretSettingBinding binding, SecretSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }

    public void setChecked(boolean isChecked) {
        binding.switchBtn.setChecked(isChecked);
    }

    private void init() {
        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     * The result code is RESULT_OK on every call, so the caller learns the choice only from the
     * extra.
     */
    public void finish(){
        Intent data = new Intent();
        data.putExtra("extra_secret_setting", binding.switchBtn.isChecked());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Builds a ColorStateList whose state sets are matched in array order, with the first match
     * winning. Pressed-and-enabled therefore beats focused, and the empty set at index 5 matches
     * any state the first five miss.
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable, int checked) {
        // colors[i] pairs with states[i]. normal is used for both the enabled-only set and the
        // empty set, and focused for both focused entries.
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal, checked};
        int[][] states = new int[7][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        states[6] = new int[]{android.R.attr.state_checked};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }
}
