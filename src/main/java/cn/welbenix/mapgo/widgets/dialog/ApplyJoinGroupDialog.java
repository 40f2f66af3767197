/*
 * Shows one request to join a group, taken from a MasterCheckApplyListModel, and lets the viewer
 * agree to it or refuse it. The caller passes the model with setData and the applicant's id with
 * setUserId before the dialog is shown. afterOnViewCreated fills in the name, reason, date and
 * avatar and keeps the model's groupId. Either button sets state and calls agree, which posts
 * groupId, userId and state to masterCheckUserJoinGroup and closes the dialog when the request
 * ends, whether it succeeds or fails.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.message.MasterCheckApplyListModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class ApplyJoinGroupDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTextViewAgree , mTextViewRefuse ,  mTextViewName ,mTextViewData ,mTextViewContent ;

    private UcAvatarView mUcAvatarView ;

    private MasterCheckApplyListModel masterCheckApplyListModel ;

    /**
     * The joinState sent to the server: onClick sets 0 for agree and 2 for refuse just before
     * agree runs.
     */
    private int state ;
    /**
     * Sent as beUserId; only setUserId sets it, so it is null if that method is never called.
     */
    private String userId ;
    /**
     * Stays 0 until afterOnViewCreated copies it from the model; agree treats 0 as nothing to
     * send.
     */
    private long groupId ;

    /**
     * Reads masterCheckApplyListModel, which only setData gives; a dialog that the framework makes
     * anew (the screen recreated) has none and just closes.
     */
    @Override
    protected void afterOnViewCreated() {
        mTextViewName = rootView.findViewById(R.id.tv_name) ;
        mTextViewData = rootView.findViewById(R.id.tv_data) ;
        mTextViewContent = rootView.findViewById(R.id.tv_content) ;
        mTextViewAgree = rootView.findViewById(R.id.tv_agree) ;
        mTextViewRefuse = rootView.findViewById(R.id.tv_refuse) ;
        mUcAvatarView = rootView.findViewById(R.id.avatar) ;
        mTextViewAgree.setOnClickListener(this);
        mTextViewRefuse.setOnClickListener(this);

        // Centers the window at full width and content height with a transparent background, and
        // clears the decor padding so the layout fills the width.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        // Dismissing before the dialog is shown leaves it half made, so it closes once shown.
        if (masterCheckApplyListModel == null) {
            rootView.post(() -> dismiss());
            return;
        }
        mTextViewName.setText(masterCheckApplyListModel.getUserNickName());
        mTextViewContent.setText(masterCheckApplyListModel.getApplyReason());
        mTextViewData.setText(masterCheckApplyListModel.getDate());
        mUcAvatarView.setCircleAvatarUrl(masterCheckApplyListModel.getAvatar());
        groupId = masterCheckApplyListModel.getGroupId() ;


    }

    /**
     * Must run before the view is created, since afterOnViewCreated reads the model only once.
     */
    public void setData(MasterCheckApplyListModel masterCheckApplyListModel) {
        this.masterCheckApplyListModel = masterCheckApplyListModel ;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply_join_group;
    }


    /**
     * Read only when a button is tapped, so it can be set at any point before that.
     */
    public void setUserId(String userId) {
        this.userId = userId ;

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any other id sends nothing and only records the tap.
        switch (view.getId()){
            case R.id.tv_agree:
                state = 0;
                agree();
                break;
            case R.id.tv_refuse:
                state = 2 ;
                agree();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void agree() {
        // With no group id, the dialog closes without sending any request.
        if (groupId == 0){
            dismiss();
            return;
        }
        // Body built with fastjson; for a refusal it holds, for example, groupId 42, beUserId u1
        // and joinState 2.
        JSONObject object = new JSONObject();
        object.put("groupId" , groupId);
        object.put("beUserId" , userId) ;
        object.put("joinState" , state) ;

        // The call runs on the io scheduler and its callbacks run on the main thread, so the toast
        // and dismiss touch views on the UI thread.
        HttpClient.getApi(MessageApi.class)
                .masterCheckUserJoinGroup(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel res) {
                        // The same toast text is shown whichever state was sent.
                        UIUtils.toastMessage("此群同意");
                        ApplyJoinGroupDialog.this.dismiss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failed request closes the dialog without showing a message here.
                        ApplyJoinGroupDialog.this.dismiss();
                    }
                });
    }
}
