/*
 * A toolbar page where the user types a reason for joining a group. The menu button "发送" calls
 * apply, which posts the group id and the trimmed reason to MessageApi.joinGroup and closes the
 * page once the request succeeds.
 */
package cn.welbenix.mapgo.view.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseLceToolbarActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.CommonModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : 申请加入群组. The group comes in the extra "groupId"; the typed reason is sent with the
 * application, and the group owner approves it from the message list.
 */
public class ApplyForJoinGroupActivity extends ComBaseLceToolbarActivity<ViewDataBinding, LceVM> {

    private long groupId;
    private EditText etContent;

    @Override
    protected void getBundle() {
        // Without the extra, the id is 0, and that 0 is still sent.
        groupId = getIntent().getLongExtra("groupId", 0);
    }

    /**
     * The page has no view model.
     */
    @Override
    protected LceVM createViewModel() {
        return null;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar("申请加群");
        // Kept as a field so that apply reads the text at the moment of sending.
        etContent = findViewById(R.id.et_content);
        getTvMenu().setVisibility(View.VISIBLE);
        getTvMenu().setText("发送");
        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    private void apply() {
        JSONObject object = new JSONObject();
        object.put("groupId", groupId);
        // Leading and trailing spaces are dropped, and an empty reason is still sent, as "".
        object.put("reason", etContent == null ? "" : etContent.getText().toString().trim());
        // Each tap sends a new request. The result comes back on the main thread, and
        // bindToLifecycle ties the request to this page's lifecycle.
        HttpClient.getApi(MessageApi.class)
                .joinGroup(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseModel<CommonModel>>bindToLifecycle())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(CommonModel model) {
                        UIUtils.toastMessage("申请已发送");
                        // The page closes only on success, so after a failure the typed reason
                        // stays for another try.
                        finish();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // The error's message is shown as a toast, and the page stays open.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_for_join_group;
    }

    @Override
    public String getStatName() {
        return "申请加群";
    }
}
