/*
 * View model for an invite-friends screen. The constructor only tints the toolbar. The public
 * actions either navigate to group setup, share a fixed invitation through the share helper for a
 * chosen platform, or open the contacts list. The contacts list opens only once both contacts
 * permissions are held.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityMAddHailFellowBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.view.activity.MAddHailFellowActivity;

public class MAddHailFellowActivityVM extends BaseVM {
    private MAddHailFellowActivity activity;
    private ActivityMAddHailFellowBinding binding;


    private static final String SHARE_TITLE = "让新奇在身边泡多多！";
    private static final String SHARE_DESCRIPTION = "周末不知道玩什么？想认识更多人？现在邀请小伙伴一起来参加…";
    private static final String SHARE_URL = "http://app.example/new/download/index.html";

    public MAddHailFellowActivityVM(MAddHailFellowActivity activity, ActivityMAddHailFellowBinding binding) {
        this.activity = activity;
        this.binding = binding;
        setToolBar();
    }

    private void setToolBar() {
        // The view model may be built without an activity or binding, so the tint is skipped
        // rather than dereferencing null.
        if (null != binding && null != activity && null != binding.toolBar) {
            binding.toolBar.setBackgroundColor(activity.getResources().getColor(R.color.color_ff5d69));
        }
    }

    /**
     * 去创建群录
     */
    public void setupGroup() {
        Navigation.startSetupGroup();
    }

    public void share(int platform) {
        // A new helper bound to the activity is made on every share, so no helper state carries
        // over between calls.
        UMShareHelper umShareHelper = UMShareHelper.newInstance(activity);
        ShareModel shareModel = new ShareModel();
        shareModel.setType(0);
        shareModel.setTitle(SHARE_TITLE);
        shareModel.setDescription(SHARE_DESCRIPTION);
        shareModel.setUrl(SHARE_URL);
        umShareHelper.performShare(platform, shareModel);
    }

    /**
     * 添加到通讯录
     */
    public void addAddressList(){
        // When permission is missing, a request is fired and this call ends without navigating.
        // Nothing here retries after the user grants it.
        if(checkPermission()){
            Navigation.startAddressList();
        }
    }

    /**
     * 判断权限问题
     */
    private boolean checkPermission() {
        String[] permissions = new String[2];
        permissions[0] = Manifest.permission.READ_CONTACTS;
        permissions[1] = Manifest.permission.WRITE_CONTACTS;

        if (PermissionChecker.hasPermissions(activity, permissions)) {
            return true;
        } else {
            // The request code 102 goes with the permission request to whatever receives its
            // result.
            PermissionChecker.requestPermissions(activity, 102, permissions);
            return false;
        }
    }

}
