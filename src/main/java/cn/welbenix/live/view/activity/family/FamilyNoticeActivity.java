/*
 * Shows one family's notice in an editable box and, when the intent allows editing, posts the
 * trimmed text to the server. getBundle reads the family id and the edit flag. initContentView
 * places a column of views built in code into the base frame. afterOnCreate fills the box, then
 * enables it and the save button from the flag, and the save button calls save. afterOnCreate uses
 * etNotice and tvSave, which buildContent assigns, so initContentView must run before it.
 */
package cn.welbenix.live.view.activity.family;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 家族公告: shows the notice of the family "familyId" ("familyNotice"); with "familyNoticeModify"
 * the chief may edit and save it. The page has no layout file: its few views are built here inside
 * the base frame.
 */
public class FamilyNoticeActivity extends ComBaseActivity<ViewDataBinding, BaseVM> {

    /**
     * Falls back to 0 when the intent has no "familyId" extra, and save sends it as it is.
     */
    private long familyId;
    private boolean isModify;
    private EditText etNotice;
    private TextView tvSave;

    @Override
    protected int getLayoutResId() {
        // The base module's frame layout; its content container receives the views that
        // buildContent creates.
        return cn.welbenix.base.R.layout.activity_base_com;
    }

    @Override
    protected void initContentView(int layoutId) {
        // Sets the base frame as the content view and keeps its binding in baseBinding. The page
        // body is then added into the frame's content container and fills it in both directions.
        baseBinding = DataBindingUtil.setContentView(this, layoutId);
        baseBinding.content.addView(buildContent(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View buildContent() {
        // 15dp of padding converted to pixels; the title and the save button are each 44dp tall.
        int padding = UIUtils.dip2px(15);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("家族公告");
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(44)));

        etNotice = new EditText(this);
        // Top-start gravity makes typed text begin in the top-left corner of the box, which is at
        // least five lines tall.
        etNotice.setGravity(Gravity.TOP | Gravity.START);
        etNotice.setHint("请输入家族公告");
        etNotice.setMinLines(5);
        root.addView(etNotice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvSave = new TextView(this);
        tvSave.setText("保存");
        tvSave.setTextSize(16);
        tvSave.setGravity(Gravity.CENTER);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(tvSave, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(44)));
        return root;
    }

    @Override
    protected void getBundle() {
        // When the extras are missing, the id is 0 and the page is read-only.
        familyId = getIntent().getLongExtra("familyId", 0);
        isModify = getIntent().getBooleanExtra("familyNoticeModify", false);
    }

    @Override
    protected BaseVM createViewModel() {
        // No view model: the page calls the API itself in save.
        return null;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        String notice = getIntent().getStringExtra("familyNotice");
        // A missing or empty notice leaves the box empty, so the hint shows.
        if (!TextUtils.isEmpty(notice)) {
            etNotice.setText(notice);
        }
        // Members other than the chiefs only read the notice.
        etNotice.setEnabled(isModify);
        tvSave.setVisibility(isModify ? View.VISIBLE : View.GONE);
    }

    private void save() {
        JSONObject object = new JSONObject();
        // The body has two keys. The notice is trimmed, so text made only of spaces is saved as an
        // empty string.
        object.put("familyId", familyId);
        object.put("familyNotice", etNotice.getText().toString().trim());
        // The request runs on the io scheduler and its result arrives on the main thread.
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        HttpClient.getApi(Liveapi.class)
                .updateFamilyNotice(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("保存成功");
                        // The page closes only after a successful save; on error it stays open
                        // with the text kept, so the user can try again.
                        finish();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    public String getStatName() {
        return "家族公告";
    }
}
