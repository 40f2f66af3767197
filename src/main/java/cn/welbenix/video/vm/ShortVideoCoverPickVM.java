package cn.welbenix.video.vm;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.video.databinding.VideoActivityShortVideoCoverPickBinding;
import cn.welbenix.video.view.ShortVideoCoverPickActivity;

/**
 * Holds the cover picker screen's binding and activity; its layout binds nothing yet.
 */
public class ShortVideoCoverPickVM extends BaseVM {
    private VideoActivityShortVideoCoverPickBinding binding;
    private ShortVideoCoverPickActivity activity;

    public ShortVideoCoverPickVM(VideoActivityShortVideoCoverPickBinding binding, ShortVideoCoverPickActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
