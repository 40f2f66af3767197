/*
 * Hosts the bubble circle feed page and routes its photo-pick flow. A click on the tv_pick view
 * asks the view model to show the pick dialog. The dialog's onPick callback returns here because
 * this activity implements its listener, and is then forwarded to pickAvatar. Results of
 * activities started from the page go first to the superclass and then to the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPaoPaoCircleBinding;
import cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

/**
 * desc   : 泡泡圈 (hot and following feeds). The photo pick dialog answers to this activity.
 */
public class PaoPaoCircleActivity extends ComBaseActivity<ActivityPaoPaoCircleBinding, PaoPaoCircleVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    public void onPick(View view, int position) {
        viewModel.pickAvatar(view, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model sees every result, whatever the request code, and must itself pick out
        // the ones it started.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected PaoPaoCircleVM createViewModel() {
        return new PaoPaoCircleVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The view is found by id on the root instead of through a binding field; if the layout
        // has no tv_pick, findViewById returns null and setOnClickListener throws.
        cvb.getRoot().findViewById(R.id.tv_pick).setOnClickListener(v -> viewModel.showPickDialog());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pao_pao_circle;
    }

    @Override
    public String getStatName() {
        return "泡泡圈";
    }
}
