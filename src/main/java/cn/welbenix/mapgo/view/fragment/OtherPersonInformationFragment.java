/*
 * Profile-details fragment for another user. It must be hosted by an OthersInfoActivity, whose
 * instance goes to the view model along with the binding. Loading is lazy: on each visit it
 * fetches the other user's info only while the view model's otherPersonModels is still null, so
 * data already loaded is not requested again on later visits. OnRefreshData is public, so callers
 * can force a fetch at any time.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentOtherPersonInformationBinding;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.OtherPersonInformationFragmentVM;

/**
 * 他人信息的资料页面
 */
public class OtherPersonInformationFragment extends BaseFragment<FragmentOtherPersonInformationBinding, OtherPersonInformationFragmentVM> {

    private OthersInfoActivity activity;
    public static OtherPersonInformationFragment newInstance() {
        return new OtherPersonInformationFragment();
    }

    /**
     * The view model gets cvb, the binding held by the base class.
     */
    @Override
    protected OtherPersonInformationFragmentVM createViewModel() {
         // The cast throws ClassCastException if any other activity hosts this fragment.
         activity= (OthersInfoActivity) getActivity();

        return new OtherPersonInformationFragmentVM(activity, cvb);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A non-null value means the details are already loaded, so the visit triggers no request.
        if (viewModel.otherPersonModels == null) {
            OnRefreshData();
        }
    }

    public void  OnRefreshData(){
        // Always fetches, with no null check, unlike the visibility path above.
        viewModel.getOtherInfo();
    }
    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_person_information;
    }

    @Override
    public String getStatName() {
        return "他人信息的资料页";
    }

}
