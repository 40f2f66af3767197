/*
 * Shows a map screen whose locationmap view is driven by hand. Each lifecycle callback of the
 * activity is forwarded to the same-named method on that view. The view model, kept in a field,
 * initialises the map only after the view has received onCreate.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChatMapBinding;
import cn.welbenix.mapgo.vm.activity.message.ChatMapActivityVM;

public class ChatMapActivity extends ComBaseActivity<ActivityChatMapBinding, ChatMapActivityVM> {
    /**
     * Set in createViewModel besides being returned to the base class, so afterOnCreate can call
     * initMap. That requires createViewModel to run first.
     */
    private ChatMapActivityVM chatMapActivityVM;

    @Override
    protected ChatMapActivityVM createViewModel() {
        chatMapActivityVM = new ChatMapActivityVM(cvb, this);
        return chatMapActivityVM;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before initMap touches it.
        cvb.locationmap.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
        chatMapActivityVM.initMap();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's own state in the same bundle that reaches onCreate above when the
        // activity is recreated.
        cvb.locationmap.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cvb.locationmap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cvb.locationmap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cvb.locationmap.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_map;
    }
    @Override
    public String getStatName() {
        return "chatMap";
    }
}
