/*
 * Shows the registration form backed by RegisterFragmentVM and, once the view exists, colors part
 * of the protocol text. afterOnCreateView wraps the register_protocol string in a SpannableString
 * and sets it on tvRegisterProtocol.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentRegisterBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.RegisterFragmentVM;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding, RegisterFragmentVM> {

    private RegisterFragmentVM viewModel;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected RegisterFragmentVM createViewModel() {
        viewModel = new RegisterFragmentVM(this, cvb);
        return viewModel;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SpannableString ss = new SpannableString(getResources().getString(R.string.register_protocol));
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_535ffe));//改变字体颜色
        // Colors characters 7 through 14 of the string (start inclusive, end exclusive, so 8
        // characters). The string resource must be at least 15 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        ss.setSpan(yellowSpan, 7, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        cvb.tvRegisterProtocol.setText(ss);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register;
    }

    @Override
    public String getStatName() {
        return "注册Fragment";
    }
}
