/*
 * Login screen fragment marked @Deprecated, with its logic in LoginFragmentVM. An optional "from"
 * string is passed through the arguments under "extra_from". It is copied into a field when the
 * fragment attaches and exposed through getFrom.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentLoginBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.LoginFragmentVM;

/**
 * 登录Fragment
 */
@Deprecated
public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginFragmentVM> {
    private String from;


    /**
     * Sets no arguments, so from stays null.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Stores the caller's tag under "extra_from" for onAttach to read.
     */
    public static LoginFragment newInstance(String from) {
        Bundle args = new Bundle();
        LoginFragment loginFragment = new LoginFragment();
        args.putString("extra_from", from);
        loginFragment.setArguments(args);
        return loginFragment;
    }

    /**
     * Reads "extra_from" when the fragment attaches, so getFrom returns null before that and
     * whenever the key is absent.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("extra_from");
        }
    }

    public String getFrom() {
        return from;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected LoginFragmentVM createViewModel() {
        return new LoginFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getStatName() {
        return "登录Fragment";
    }
}
