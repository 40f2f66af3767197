/*
 * View model for the tribe home screen that asks the server, through LiveCMD.isTribe, whether the
 * user has a tribe and fills fl_container to match. A positive tribeId adds a TribeHomeFragment
 * carrying tribeId and chatId (as "groupId"); otherwise a TribeHomeEmptyFragment gets the create
 * status and limit text. A failed request shows the network error layout, whose refresh button
 * repeats the query. onActivityResult forwards the settings result to the tribe fragment or, for
 * request codes 0 and 1, swaps in a new tribe fragment.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.TribeIsExistModel;
import cn.welbenix.live.view.TribeHomeEmptyFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTribeHomeBinding;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;
import cn.welbenix.mapgo.view.fragment.TribeHomeFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TribeHomeVM extends LceVM {

    /**
     * Request code whose OK result is forwarded to tribeHomeFragment.onActivityResult.
     */
    public static final int TRIBE_SETTING_CODE = 150;

    TribeHomeActivity activity;
    ActivityTribeHomeBinding binding;
    private FragmentManager fragmentManager;
    private TribeHomeFragment tribeHomeFragment;
    private TribeHomeEmptyFragment homeEmptyFragment;
    /**
     * A fresh transaction is begun before every add or replace, since a committed one cannot be
     * reused.
     */
    private FragmentTransaction transaction;

    public TribeHomeVM(TribeHomeActivity activity, ActivityTribeHomeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        fragmentManager = activity.getSupportFragmentManager();
        // Hidden at start; shown only by onError2 and hidden again on the next successful
        // response.
        binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
        binding.includeNetworkError.tvNetErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retries the same status query after a network error.
                getTribeStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        getTribeStatus();
    }

    public void getTribeStatus() {
        // The cancel listener closes the activity when the request's dialog is cancelled, so the
        // screen is never left without a fragment.
        LiveCMD.isTribe(new BaseObserver<TribeIsExistModel>(activity,true,"",new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                activity.finish();
            }
        }) {
            @Override
            public void onNext2(TribeIsExistModel model) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.GONE);
                transaction = fragmentManager.beginTransaction();
                // Only a tribeId above 0 counts as membership; 0 or a negative id leads to the
                // empty fragment.
                if (model.tribeId > 0) {
                    tribeHomeFragment = TribeHomeFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putLong("tribeId", model.tribeId);
                    bundle.putLong("groupId", model.chatId);
                    tribeHomeFragment.setArguments(bundle);
                    transaction.add(R.id.fl_container, tribeHomeFragment);
                    activity.setupToolbar(activity.getString(R.string.tribe_title_init));
                } else {
                    homeEmptyFragment = TribeHomeEmptyFragment.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("CREATE_STATUS", model.isCreate);
                    bundle.putString("PROMPT_DESC", model.limitDesc);
                    homeEmptyFragment.setArguments(bundle);
                    transaction.add(R.id.fl_container, homeEmptyFragment);
                }
                // commitAllowingStateLoss avoids an exception when the response arrives after the
                // activity has saved its state.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void onError2(Throwable e) {
                binding.includeNetworkError.llNetworkError.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TRIBE_SETTING_CODE:
                // tribeHomeFragment is non-null only after a status with tribeId > 0 or an earlier
                // code 0/1 result has created it.
                tribeHomeFragment.onActivityResult(data);
                break;
            // Codes 0 and 1 both return the new tribe's ids; a missing or zero tribeId returns
            // early, leaving the current fragment in place.
            case 0:
            case 1:
                long triId = data.getLongExtra("tribeId", 0);
                long groupId = data.getLongExtra("groupId", 0);
                Bundle bundle = new Bundle();
                if (triId == 0) {
                    return;
                }
                transaction = fragmentManager.beginTransaction();
                tribeHomeFragment = TribeHomeFragment.newInstance();
                bundle.putLong("tribeId", triId);
                bundle.putLong("groupId", groupId);
                tribeHomeFragment.setArguments(bundle);
                // replace rather than add, so the empty fragment is removed when the tribe
                // fragment takes its place.
                transaction.replace(R.id.fl_container, tribeHomeFragment);
                transaction.commit();
                activity.setupToolbar(activity.getString(R.string.tribe_title_init));
                break;
        }
    }
}
