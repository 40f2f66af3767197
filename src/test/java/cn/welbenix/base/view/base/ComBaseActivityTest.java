/*
 * Launches PreviewActivity through Robolectric with the intent extras that PreviewVM reads, then
 * checks both the wiring done by ComBaseActivity and the state those extras produced.
 */
package cn.welbenix.base.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.welbenix.base.R;
import cn.welbenix.base.databinding.ActivityPreviewBinding;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.base.vm.PreviewVM;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen built on ComBaseActivity (the image preview) inflates its layout as its binding,
 * creates its view model and hands the view model to the binding, which then shows the state the
 * view model took from the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ComBaseActivityTest {

    @Test
    public void createsBindingAndViewModelAndHandsTheViewModelToTheBinding() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extra_preview_images",
                new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png")));
        // Position 1 selects the second of three images, which the view model shows as 2/3 and
        // which the pager opens at.
        intent.putExtra("extra_select_position", 1);
        intent.putExtra("extra_preview_show_delete", true);
        intent.putExtra("extra_preview_show_download", false);
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent);
        // The theme goes on the not yet created activity, so it is in place when setup() runs
        // onCreate and inflates the layout.
        controller.get().setTheme(R.style.AppTheme);
        // setup() runs the activity through create, start, resume and making it visible, so its
        // views are attached to a window.
        PreviewActivity activity = controller.setup().get();

        // cvb and viewModel are read after setup(), by which point the base activity has filled
        // them.
        ActivityPreviewBinding binding = (ActivityPreviewBinding) activity.cvb;
        assertNotNull(binding);
        PreviewVM viewModel = (PreviewVM) activity.viewModel;
        assertNotNull(viewModel);
        assertSame(viewModel, binding.getViewModel());
        assertTrue(binding.getRoot().isAttachedToWindow());

        assertEquals("2/3", viewModel.sizeField.get());
        assertTrue(viewModel.isShowDelete.get());
        assertEquals(1, binding.viewPager.getCurrentItem());
    }
}
