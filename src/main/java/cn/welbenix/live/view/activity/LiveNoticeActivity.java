/*
 * Builds the notice editor in code on top of the shared base layout, with a title, a multi-line
 * input and a save button. getBundle reads the notice type and tribe, initContentView creates the
 * views, and afterOnCreate fills in the current text. afterOnCreate therefore needs etNotice to
 * have been built by initContentView first. save posts a tribe notice and returns the trimmed text
 * to the caller on success; any other type just closes.
 */
package cn.welbenix.live.view.activity;

import android.app.Activity;
import android.content.Intent;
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
 * 编辑公告: edits the notice of a tribe ("NOTICE_TYPE" 1, the tribe as "tribeId", the current text
 * as "NOTICE_CONTENT"). Once saved, the new text goes back to the caller as "NOTICE_CONTENT" with
 * RESULT_OK. The page has no layout file: its few views are built here inside the base frame.
 */
public class LiveNoticeActivity extends ComBaseActivity<ViewDataBinding, BaseVM> {

    /** Notice of a tribe. */
    public static final int NOTICE_TYPE_TRIBE = 1;

    private int noticeType;
    private long tribeId;
    private EditText etNotice;

    @Override
    protected int getLayoutResId() {
        // The shared base layout is used, and its content container receives the views built here.
        return cn.welbenix.base.R.layout.activity_base_com;
    }

    @Override
    protected void initContentView(int layoutId) {
        // The binding is kept in baseBinding, and the built tree fills the content container at
        // full width and height.
        baseBinding = DataBindingUtil.setContentView(this, layoutId);
        baseBinding.content.addView(buildContent(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View buildContent() {
        // 15 dp of padding on all four sides.
        int padding = UIUtils.dip2px(15);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("编辑公告");
        tvTitle.setTextSize(17);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(44)));

        etNotice = new EditText(this);
        // Top-start gravity puts the caret in the upper corner of the five-line box, not in its
        // vertical middle.
        etNotice.setGravity(Gravity.TOP | Gravity.START);
        etNotice.setHint("请输入公告内容");
        etNotice.setMinLines(5);
        root.addView(etNotice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvSave = new TextView(this);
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
        // A missing type reads as 0, which save treats as not a tribe notice. A missing tribe
        // reads as 0.
        noticeType = getIntent().getIntExtra("NOTICE_TYPE", 0);
        tribeId = getIntent().getLongExtra("tribeId", 0);
    }

    @Override
    protected BaseVM createViewModel() {
        // The page has no view model.
        return null;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        String content = getIntent().getStringExtra("NOTICE_CONTENT");
        if (!TextUtils.isEmpty(content)) {
            etNotice.setText(content);
            // The caret is placed after the existing text so typing continues it.
            etNotice.setSelection(content.length());
        }
    }

    private void save() {
        // The text is trimmed, so surrounding spaces are never saved. An empty notice is still
        // sent for a tribe.
        final String notice = etNotice.getText().toString().trim();
        // For any type but a tribe, the page closes without a request and without setting a
        // result.
        if (noticeType != NOTICE_TYPE_TRIBE) {
            finish();
            return;
        }
        // The request body is {"tribeId": <id>, "tribeNotice": <trimmed text>}.
        JSONObject object = new JSONObject();
        object.put("tribeId", tribeId);
        object.put("tribeNotice", notice);
        HttpClient.getApi(Liveapi.class)
                .editTribeNotice(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>() {
            @Override
            public void onNext2(String s) {
                Intent data = new Intent();
                // The caller receives the same trimmed text that was sent, not what is shown in
                // the box.
                data.putExtra("NOTICE_CONTENT", notice);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onError2(Throwable e) {
                // On failure the message is shown and the page stays open, so the user can retry.
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    @Override
    public String getStatName() {
        return "编辑公告";
    }
}
