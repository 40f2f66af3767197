/*
 * View model for a search screen whose type picks the mode: 0 searches groups and 1 searches
 * users. The constructor adds the matching result fragment and hint, then listens for the
 * keyboard's send/done action or an Enter key press to run a search. A search with blank text only
 * shows a toast. Otherwise it posts a page-1, ten-item query with the user id, location and
 * trimmed text. The results then go to the fragment as users or groups, according to the type.
 * finish hides the keyboard before popping the activity.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityMSearchBinding;
import cn.welbenix.mapgo.model.message.SearchModel;
import cn.welbenix.mapgo.view.activity.MSearchActivity;
import cn.welbenix.mapgo.view.fragment.MSearchGroupFragment;
import cn.welbenix.mapgo.view.fragment.MSearchUserFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   :搜索
 */

public class MSearchActivityVM extends BaseVM {
    private MSearchActivity activity;
    private ActivityMSearchBinding binding;
    private Fragment fragment;//0：群组；1：用户
    private int type;

    public MSearchActivityVM(MSearchActivity activity, ActivityMSearchBinding binding, int type) {
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        if (activity != null && this.binding != null) {
            initView(type);
            initListener();
        }
    }

    /**
     * 初始化view
     */
    private void initView(int type) {
        // Only types 0 and 1 choose a fragment and a hint.
        switch (type) {
            case 0:
                fragment = new MSearchGroupFragment();
                binding.edit.setHint(activity.getResources().getString(R.string.search_group_hint));
                break;
            case 1:
                fragment = new MSearchUserFragment();
                binding.edit.setHint(activity.getResources().getString(R.string.search_user_hint));
                break;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_content, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the risk of losing it on restore.
        transaction.commitAllowingStateLoss();

    }

    private void initListener() {
        //监听回车键
        binding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send and Done IME actions trigger a search, as does a hardware Enter key-down.
                // Enter key-up falls through and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                    search();
                    // Returning true consumes the action, so the editor does not run its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 影藏键盘
     */
    private void hideInputMethod() {
        // The window token of the toolbar is used to identify which window's keyboard to hide.
        InputMethodManager imm = ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.toolbar.getWindowToken(), 0);
        }
    }

    /**
     * 搜索
     */
    public void search() {
        // The text is trimmed first, so input of only spaces, such as "   ", gives length 0 and
        // shows the toast instead of searching.
        if (binding.edit.getText().toString().trim().length() <= 0) {
            if (null != activity) {
                UIUtils.toastMessage(activity.getResources().getString(R.string.search_toast));
            }
        } else {
            getData();
        }
    }

    public void finish() {
        if (null != activity && null != binding && null != binding.toolbar) {
            hideInputMethod();
            ActivityUtils.pop(activity);
        }
    }


    public void getData() {
        // getData is public, so it repeats the blank-text check for callers that skip search.
        if (null == binding || null == binding.edit || binding.edit.getText().toString().trim().length() <= 0) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("MyUserId", BaseConfig.getUserId());
        json.put("longitude", BaseConfig.getLongitude());
        json.put("latitude", BaseConfig.getLatitude());
        // Always asks for the first page of 10; no later pages are requested here.
        json.put("page", 1);
        json.put("pageSize", 10);
        json.put("text", binding.edit.getText().toString().trim());

        HttpClient.getApi(MessageApi.class)
                .searchUser(json).subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SearchModel>(activity,false) {

                    @Override
                    public void onNext2(@NonNull SearchModel model) {
                        // Groups are used only when the users list is non-null as well.
                        if (model != null && model.users != null) {
                            // The size check passes for any non-null list, so in practice the type
                            // decides which fragment is refreshed. The cast relies on initView
                            // having created the matching fragment type.
                            if (model.users.size() >= 0 && type == 1) {
                                ((MSearchUserFragment) fragment).refresh(model.users, false,binding.edit.getText().toString());
                            }
                            if (model.groups != null && model.groups.size() >= 0 && type == 0) {
                                ((MSearchGroupFragment) fragment).refresh(model.groups, false);
                            }
                            // The keyboard is hidden only once a response with a users list
                            // arrives.
                            hideInputMethod();
                        }
                    }

                    // No extra failure handling is done in this class.
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }

                });
    }
}
