package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMyPersonalDataBinding;
import cn.welbenix.mapgo.model.mine.PersonalDataModel;
import cn.welbenix.mapgo.vm.fragment.MyPersonalDataVM;

/**
 * desc   : 个人主页 - 个人 tab (live room, talent skills, levels, props). The home page loads the
 * profile and the props and hands them in; what arrives before the page's view exists is kept
 * until it does.
 */
public class MyPersonalDataFragment extends ComBaseFragment<FragmentMyPersonalDataBinding, MyPersonalDataVM> {

    private static final String ARG_USER_ID = "user_id";
    private static final String ARG_PARAM2 = "param2";

    private PersonalDataModel personalDataModel;
    private MyPropModel propModel;

    public static MyPersonalDataFragment newInstance(String userId, String param2) {
        MyPersonalDataFragment fragment = new MyPersonalDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyPersonalDataVM createViewModel() {
        return new MyPersonalDataVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String userId = getArguments() == null ? null : getArguments().getString(ARG_USER_ID);
        if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId)) {
            viewModel.setUserId(Long.parseLong(userId));
        }
        if (personalDataModel != null) {
            viewModel.setPersonalDataModel(personalDataModel);
        }
        if (propModel != null) {
            viewModel.setPropData(propModel);
        }
    }

    public void setPersonalDataModel(PersonalDataModel model) {
        this.personalDataModel = model;
        if (viewModel != null) {
            viewModel.setPersonalDataModel(model);
        }
    }

    public void setPropData(MyPropModel model) {
        this.propModel = model;
        if (viewModel != null) {
            viewModel.setPropData(model);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_personal_data;
    }

    @Override
    public String getStatName() {
        return "个人主页-个人";
    }
}
