/*
 * Hosts the friends list. getBundle reads a user id, a type and optional inside-share data from
 * the launching Intent. afterOnCreate then adds a FriendlyFragment that carries this data into
 * fl_hail_fellow, and it sets up the toolbar and the QR scan button. The activity stays registered
 * on the default EventBus from afterOnCreate until onDestroy. During that time, each
 * InsideShareEvent opens an InsideShareDialog for the user it names. showStateDialog is public and
 * shows a success or failure result.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityHailFellowBinding;
import cn.welbenix.mapgo.event.InsideShareEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.DialogInsideShareModel;
import cn.welbenix.mapgo.view.fragment.FriendlyFragment;
import cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM;
import cn.welbenix.mapgo.widgets.dialog.InsideShareDialog;
import cn.welbenix.mapgo.widgets.dialog.InsideShareStateDialog;

import com.google.zxing.activity.CaptureActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HailFellowActivity extends ComBaseActivity<ActivityHailFellowBinding, HailFellowActivityVM> {

    private int REQUEST_CODE = 1;
    private int RESULT_OK = 161;
    private boolean extra=false;
    /**
     * Share payload passed in by the previous screen. It stays null when the extras lack it.
     */
    private DialogInsideShareModel dialogInsideShareModel;
    /**
     * -1 when the Intent carries no user_fans extra. It is forwarded to the fragment unchanged.
     */
    private long userId;
    private int type=-1;
    @Override
    public String getStatName() {
        return getString(R.string.address);
    }

    @Override
    protected void getBundle() {
        super.getBundle();

        Intent intent=getIntent();
        userId=intent.getLongExtra("user_fans",-1);
        type=intent.getIntExtra("user_fans_type",-1);

        if(intent==null){
            return;
        }
        // Both share extras are optional. If extra_is_inside_share is absent, extra stays false
        // and setFragment does not pass on the share object, even when one was read.
        Bundle bundle=getIntent().getExtras();
        if(bundle==null){
            return;
        }
        if(bundle.containsKey("extra_is_inside_share")){
            extra=bundle.getBoolean("extra_is_inside_share");
        }
        if(bundle!=null&&(bundle.containsKey("extra_is_inside_share_object"))){
            dialogInsideShareModel=(DialogInsideShareModel) bundle.getSerializable("extra_is_inside_share_object");
        }
    }

    @Override
    protected HailFellowActivityVM createViewModel() {
        return new HailFellowActivityVM();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so events are delivered only while this
        // activity exists.
        EventBus.getDefault().register(HailFellowActivity.this);
        setFragment();
        if(type==0){
            setupToolbar(cvb.toolBar, "好友");
        }else {
            setupToolbar(cvb.toolBar, "好友");
        }
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);

        cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        cvb.toolBar.setNavigationOnClickListener(v -> {
            EditUtils.hideSoftInput(this);
            ActivityUtils.pop(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same scan flow as on the add-friend screen: when CAMERA is missing, only the request
        // with code 101 is made and no scanner opens.
        cvb.ivScan.setOnClickListener(v -> {
            String[] permission = {
                    Manifest.permission.CAMERA
            };
            if (PermissionChecker.hasPermissions(this, permission)) {
                startQrCode();
            } else {
                PermissionChecker.requestPermissions(this,
                        getString(R.string.rational_camera), 101, permission);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
    /**
     * Adds the list fragment under fl_hail_fellow, with arguments copied from the fields set in
     * getBundle.
     */
    private void  setFragment(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        FriendlyFragment friendlyFragment=new FriendlyFragment();
        Bundle bundle=new Bundle();
        // The flag and the object travel together. Launched with extra_is_inside_share true, the
        // fragment gets true and the share object. Launched without it, the fragment gets only the
        // user id key.
        if(extra){
            bundle.putBoolean("extra_is_inside_share",true);
            bundle.putSerializable("extra_is_inside_share_object",dialogInsideShareModel);
        }
        // Always put, so the fragment receives -1 when no user id was supplied.
        bundle.putLong("extra_is_other_frineds",userId);
        friendlyFragment.setArguments(bundle);
        transaction.add(R.id.fl_hail_fellow,friendlyFragment);//传递上个页面分享所携带的数据
        // commit() schedules the add, so the fragment attaches after this method returns rather
        // than immediately.
        transaction.commit();
    }

    private void startQrCode() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_FORMATS", "QR_CODE");
        startActivity(intent);
    }
    /**
     * MAIN thread mode runs this on the UI thread, so the dialog can be shown even when the event
     * is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InsideShareEvent event) {
        InsideShareDialog insideShareDialog=new InsideShareDialog();
        // This local shadows the field. The dialog is built only from the event's values, not from
        // the share object that came with the Intent.
        DialogInsideShareModel dialogInsideShareModel=new DialogInsideShareModel();
        insideShareDialog.setActivityHailFellow(this);
        dialogInsideShareModel.setUserId(event.getUserId());
        dialogInsideShareModel.setContent(event.getContent());
        dialogInsideShareModel.setPic(event.getPic());
        dialogInsideShareModel.setName(event.getName());
        dialogInsideShareModel.setBubblePic(event.getBubblePic());
        dialogInsideShareModel.setLabel(event.getLabel());
        dialogInsideShareModel.setBubbleId(event.getBubbleId());
        insideShareDialog.setModel(dialogInsideShareModel);
        // The user id goes both into the model and directly to the dialog.
        insideShareDialog.setUserId(event.getUserId());
        insideShareDialog.show(getSupportFragmentManager(), "InsideShareDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HailFellowActivity.this);
    }

    /**
     * The state is passed to setSuccess as given. Each call shows a new dialog under the tag
     * InsideShareStateDialog.
     */
    public void showStateDialog(boolean state){
        InsideShareStateDialog insideShareStateDialog=new InsideShareStateDialog();
        insideShareStateDialog.setSuccess(state);
        insideShareStateDialog.show(getSupportFragmentManager(),"InsideShareStateDialog");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hail_fellow;
    }
}
