/*
 * Shows a bottom-sliding popup with a room announcement that only the anchor can edit: the save
 * label is visible only when BaseConfig's user id equals LiveManager's anchor id. The text field
 * starts disabled. The first tap on the save label enables the field and restyles the label, and
 * the second sends the field text with roomId through RadioApi.updateAnnouncement and dismisses
 * the window. setContent writes into the field, so it must be called after doInitView has found
 * the views.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RadioAnnouncePopupWindow extends cn.welbenix.base.view.base.BasePopupWindow implements View.OnClickListener {
    TextView tvTitle;
    EditText et_announce;
    TextView tvSave;
    String content;
    boolean isEdit;
    View lineview;
    private long roomId;
    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public String getContent() {
        return content;
    }

    /**
     * The field and the content string are set together; content is later used to put the cursor
     * at the end of the text.
     */
    public void setContent(String content) {
        et_announce.setText(content);
        this.content = content;

    }
    public onClickListener onClickListener;
    public void setOnClickListener(onClickListener listener){
        onClickListener = listener;
    }
    public RadioAnnouncePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void doInitView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        et_announce = (EditText) view.findViewById(R.id.et_announce);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvSave = (TextView) view.findViewById(R.id.tv_save);
        lineview = view.findViewById(R.id.view_vLine);
        tvSave.setOnClickListener(this);
        // The field stays read-only until changeIsEdit switches to edit mode.
        et_announce.setEnabled(false);

        if (BaseConfig.getUserId() == LiveManager.get().getAnchorId()) {
            tvSave.setEnabled(true);
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setEnabled(false);
            tvSave.setVisibility(View.GONE);
        }
        // false means view mode: the next save-label tap enables editing instead of sending.
        isEdit = false;

    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                changeIsEdit();
                break;
            // tv_title never gets this click listener here, so its case does nothing.
            case R.id.tv_title:
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    public interface onClickListener{
        void onClick();
    }

    /**
     * Two-step toggle: in view mode it enables editing; in edit mode it sends the text and closes.
     */
    public void changeIsEdit() {
        if (isEdit) {
            // The request is sent before dismiss, so its reply arrives after the window is closed;
            // only an error is reported, as a toast.
            getUpdateAnnounce();
            dismiss();
        } else {
            tvSave.setText("保存");
            tvSave.setTextColor(Color.parseColor("#4A90E2"));

            et_announce.setEnabled(true);
            tvSave.setEnabled(true);

            // content is the text setContent wrote into the field, so its length is a valid cursor
            // index at the end of the text.
            et_announce.setSelection(content.length());
            isEdit = true;
        }
    }

    public interface OnItemClick{
        void onItemClick();
        }

    public void getUpdateAnnounce(){
        JSONObject object=new JSONObject();
        // roomId is whatever setRoomId stored, and 0 if it was never called, as the long default.
        object.put("roomId",roomId);
        // The current field text is sent, not the content string, so edits made in edit mode are
        // what the server receives.
        object.put("announcement",et_announce.getText().toString());
        HttpClient.getApi(RadioApi.class)
                .updateAnnouncement(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(Object o) {

                    }
                });
    }

        @Override
    public int thisLayout() {
        return R.layout.pop_radio_announce;
    }


}
