/*
 * Serves as the binding view model for the service-area picking screen, exposing observable name,
 * address, search and visibility state for the layout. The click handlers pass map actions,
 * confirm and close straight to the TalentLocalActivity given to the constructor, and the clear
 * handler works on the search box through the binding.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityTalentlocalBinding;
import cn.welbenix.mapgo.view.activity.talent.TalentLocalActivity;

public class TalentLocalActivityVM extends BaseVM {
    //name
    public final ObservableField<String> nameFields = new ObservableField<>();
    //街道
    public final ObservableField<String> addressFields = new ObservableField<>();
    public final ObservableField<String> searchContentField = new ObservableField<>();

    public final ObservableBoolean isSearchVisible = new ObservableBoolean(true);
    public final ObservableBoolean isTipVisible = new ObservableBoolean(true);
    public final ObservableBoolean isBlackPointVisible = new ObservableBoolean(true);
    public final ObservableBoolean isMyLocationBtnVisible = new ObservableBoolean(true);
    public final ObservableBoolean isSureVisible = new ObservableBoolean(true);


    private TalentLocalActivity activity;
    private ActivityTalentlocalBinding binding;

    public TalentLocalActivityVM(TalentLocalActivity talentLocal, ActivityTalentlocalBinding binding) {
        this.activity = talentLocal;
        this.binding = binding;

    }

    public void clickFinish() {
        activity.finish();
    }


    public void clickMyLocation() {
        activity.clickMyLocation();
    }

    /**
     * Confirming leaves the chosen location handling to the activity's sendInfo.
     */
    public void clickComfirm() {
        activity.sendInfo();
    }


    public void clickClear(View view) {
        // Clears the search box only when it holds text, so an empty box is left untouched.
        int len = binding.etSearch.getText().toString().length();
        if (len != 0) {
            binding.etSearch.setText("");
        }
    }


    @Override
    public void detach() {
        super.detach();
    }
}
