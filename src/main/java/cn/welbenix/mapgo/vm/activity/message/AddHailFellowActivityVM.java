/*
 * Backs the add-contacts screen. It builds a share payload from string resources for a chosen
 * share channel, opens the contact list once contact permission is held, and routes to the QR and
 * search screens through Navigation. It keeps only the activity and binding passed to its
 * constructor.
 */
package cn.welbenix.mapgo.vm.activity.message;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityAddHailFellowBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.view.activity.message.AddHailFellowActivity;

public class AddHailFellowActivityVM extends BaseVM {
    private AddHailFellowActivity addHailFellowActivity;
    private ActivityAddHailFellowBinding binding;
    public AddHailFellowActivityVM(AddHailFellowActivity activity, ActivityAddHailFellowBinding activityAddHailFellowBinding) {
        this.addHailFellowActivity = activity;
        this.binding = activityAddHailFellowBinding;

    }

    /**
     * The type argument picks the share target in UMShareHelper.performShare. The model's own type
     * is always set to 0, and its title, description and link all come from string resources.
     */
    public void share(int type){
        UMShareHelper umShareHelper = UMShareHelper.newInstance(addHailFellowActivity);
        ShareModel shareModel = new ShareModel();
        shareModel.setType(0);
        shareModel.setTitle(addHailFellowActivity.getResources().getString(R.string.hail_fellow_share_title));
        shareModel.setDescription(addHailFellowActivity.getResources().getString(R.string.hail_fellow_share_description));
        shareModel.setUrl(addHailFellowActivity.getResources().getString(R.string.hail_fellow_share_url));
        umShareHelper.performShare(type, shareModel);
    }

    /**
     * Without READ_CONTACTS this only requests the permission with request code 102. Nothing here
     * opens the list after the grant arrives.
     */
    public void addAddressList(){
        String[] contactPermissions = {Manifest.permission.READ_CONTACTS};
        if (PermissionChecker.hasPermissions(addHailFellowActivity,contactPermissions)){
            Navigation.startAddressList();
        }else {
            PermissionChecker.requestPermissions(addHailFellowActivity, 102, contactPermissions);
        }
    }

    public void clickMyQr(){
        Navigation.startMyQr();
    }

    /**
     * Opens the search screen with an int extra "type" of 1 carried in the intent's bundle.
     */
    public void searchHailFollow() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        Navigation.startMSearch(intent);
    }
}
