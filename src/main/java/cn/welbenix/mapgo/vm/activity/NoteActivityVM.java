/*
 * Edits the remark (display note) that the current user keeps for another user. The constructor
 * reads the target user's id, current remark and username from the intent. It shows the current
 * remark as the input hint and attaches a watcher that keeps the input within a weighted length of
 * 12. On finish, the trimmed text is posted to the server. If that succeeds, the IM user info is
 * refreshed, three EventBus events announce the change, and the screen closes. lastSize is shared
 * between watcher calls: it holds the cursor position after the previous edit, which lets the next
 * edit estimate how many chars were just inserted.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityNoteBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.utils.IMUtil;
import cn.welbenix.mapgo.view.activity.NoteActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class NoteActivityVM extends BaseVM {

    private NoteActivity activity;

    private ActivityNoteBinding cvb;
    private String remarkName;
    private String refUserName;
    private long refUserId;
    private int lastSize = 0;

    public NoteActivityVM(NoteActivity activity, ActivityNoteBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;

        getIntent();
    }

    /**
     * Missing extras fall back to 0 for the user id and null for the two strings.
     */
    private void getIntent() {
        Intent intent = activity.getIntent();
        refUserId = intent.getLongExtra("note_userid", 0);
        remarkName = intent.getStringExtra("note_name");
        refUserName = intent.getStringExtra("note_username");
        cvb.etName.setHint(remarkName);
        cvb.etName.addTextChangedListener(textWatcher);
    }

    public void clickCancel() {
        ActivityUtils.pop(activity);
    }

    /**
     * An empty input is still sent as the remark name. The event below then reports that no remark
     * exists. bindToLifecycle ties the request to the activity's lifecycle.
     */
    public void clickFinish() {

        final String name = cvb.etName.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("remarkId", String.valueOf(refUserId));
        jsonObject.put("remarkName", name);

        HttpClient.getApi(MineApi.class).insertOrUpdateRemark(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onNext2(@NonNull String o) {
                        IMUtil.refreshIMUserInfo(String.valueOf(refUserId));

                        FreshEvent fresh = new FreshEvent();
                        fresh.setTypeOption(102);
                        EventBus.getDefault().post(fresh);

                        RefreshSearchUserEvent refreshSearchUserEvent = new RefreshSearchUserEvent();
                        refreshSearchUserEvent.setTypeOption(100);
                        refreshSearchUserEvent.setNote(name);
                        refreshSearchUserEvent.setUserId(refUserId);
                        EventBus.getDefault().post(refreshSearchUserEvent);
                        Toast.makeText(activity,"备注更新成功",Toast.LENGTH_SHORT).show();

                        NoteRemarkNameEvent event = new NoteRemarkNameEvent();
                        event.setUserId(refUserId);
                        if(TextUtils.isEmpty(name)){

                            event.setHasRemarkName(false);
                            event.setRemarkName("");
                        }else {
                            event.setHasRemarkName(true);
                            event.setRemarkName(name);
                        }
                        event.setNickName(refUserName);

                        EventBus.getDefault().post(event);
                        ActivityUtils.pop(activity);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        Toast.makeText(activity,"备注更新失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Keeps the remark within maxLen using calculateLength's weights, so the limit allows 12 ASCII
     * chars or 6 chars of weight 2.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private int editStart;
        private int editEnd;
        private int maxLen = 12;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trim the input back until its weighted length fits maxLen
            editStart = cvb.etName.getSelectionStart();
            editEnd = cvb.etName.getSelectionEnd();
            // This is how far the cursor moved since the last change. For example, pasting one
            // emoji stored as a surrogate pair moves it by 2.
            int charLength = editStart - lastSize;
            lastSize = editStart;
            // The watcher is removed while it edits the text and restored at the end, so its own
            // deletions and setText do not call afterTextChanged again.
            cvb.etName.removeTextChangedListener(this);
            boolean cut = false;

            if (TextUtils.isEmpty(cvb.etName.getText())) {

            } else {
                cvb.etName.getText().toString().trim();
                // Deletes characters just before the cursor until the text fits. A surrogate pair
                // just inserted is removed two at a time so it is not split.
                while (calculateLength(editable.toString()) > maxLen) {
                    cut = true;
                    // Example: the text "中文中文中文" weighs 12. Typing "a" after it makes 13, so one
                    // pass deletes the char before the cursor and brings the weight back to 12.
                    if (charLength == 2 && Character.isLowSurrogate(editable.charAt(editStart - 1))) {
                        editable.delete(editStart - 2, editEnd);
                        editStart = editStart - 2;
                        editEnd = editEnd - 2;
                        lastSize = editStart;

                    } else {
                        editable.delete(editStart - 1, editEnd);
                        editStart = editStart - 1;
                        editEnd = editEnd - 1;
                        lastSize = editStart;
                    }
                }
            }
            // The text is written back and the cursor restored only when something was cut, so
            // normal typing keeps its own selection.
            if (cut) {
                cvb.etName.setText(editable);
                cvb.etName.setSelection(editStart);
            }
            cvb.etName.addTextChangedListener(this);
        }

    };


    /**
     * Weighted length of the text. Chars treated as emoji add 2, any other char at or above 0x80
     * adds 2, and plain ASCII adds 1. For example, "ab中" weighs 1 + 1 + 2 = 4. Each half of a
     * surrogate pair adds 2, so one emoji stored as a pair weighs 4.
     */
    private int calculateLength(String nickName) {
        char[] strChars = nickName.toCharArray();
        int len = 0;
        for (int i = 0; i < strChars.length; i++) {
            if (isEmojiCharacter(strChars[i])) {
                len = len + 2;
                continue;
            }
            if ((strChars[i] >= 0x2E80 && strChars[i] <= 0xFE4F) ||   //判断是否为中文字符
                    (strChars[i] >= 0xA13F && strChars[i] <= 0xAA40) ||
                    strChars[i] >= 0x0080) {

                len += 2;
            } else {
                len++;
            }
        }

        Log.d("TextChanged", "varlength = " + len);
        return len;
    }

    /**
     * Returns true for any char outside the listed ranges. That covers control chars other than
     * tab, line feed and carriage return, the surrogate halves 0xD800 to 0xDFFF, and 0xFFFE and
     * 0xFFFF. A char never exceeds 0xFFFF, so the last range never matches.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return !(codePoint == 0x0 ||
                codePoint == 0x9 ||
                codePoint == 0xA ||
                codePoint == 0xD ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
