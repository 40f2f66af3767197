/*
 * Picks the screen title from the "fromTYPE" intent extra and hosts one
 * EmotionDetailsClassFragment, created for that same value, in the fl_contair container. All of
 * this runs from the constructor; the other methods only delegate or go back.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableField;
import android.support.v4.app.FragmentTransaction;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEmotionclassBinding;
import cn.welbenix.mapgo.view.activity.emotion.EmotionClassActivity;
import cn.welbenix.mapgo.view.fragment.emotion.EmotionDetailsClassFragment;

public class EmotionClassActivityVM extends BaseRvVM {

    public final ObservableField<String> titleField = new ObservableField<>();

    private ActivityEmotionclassBinding binding;
    private EmotionClassActivity activity;
    private int currentPage = 1;
    private boolean isRefresh = true;
    private int fromType = 0;
    private String resouce = "";
    private boolean isFirstLoad = true;

    public EmotionClassActivityVM(ActivityEmotionclassBinding binding, EmotionClassActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // Defaults to 0 when the extra is missing, which selects the first title and fragment
        // type.
        fromType = activity.getIntent().getIntExtra("fromTYPE", 0);
        resouce = activity.getIntent().getStringExtra("extra_from");
        initFragment();
    }

    private void initFragment() {
        // Only 0 and 1 have their own titles; 2 or any other value, such as 5, gets the third
        // title.
        if (fromType == 0){
            titleField.set("情感课程");
        }else if (fromType == 1){
            titleField.set("我购买的课程");
        }else {
            titleField.set("恋爱技巧");
        }
        // The title is set before this check, so a recreated activity with a restored fragment
        // still gets its title.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.fl_contair) != null) {
            return;
        }
        EmotionDetailsClassFragment fragment = EmotionDetailsClassFragment.getInstance(fromType);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The fragment is added, not replaced, and this runs from the constructor; a restored
        // fragment is kept instead of adding a second one.
        transaction.add(R.id.fl_contair, fragment);
        transaction.commit();
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void clickBack() {
        activity.onBackPressed();
    }



}
