/*
 * Backs one cell of the complaint image grid. The cell shows either a picked image loaded from a
 * file path or the add-image icon. Its click goes to the shared OrderComplainVM, which is told
 * either to add a new image or to act on this cell's path.
 */
package cn.welbenix.mapgo.vm.list;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ItemOrderComplainImageBinding;
import cn.welbenix.mapgo.vm.activity.order.OrderComplainVM;

public class OrderComplainImageListVM extends ListVM<ItemOrderComplainImageBinding> {

    private int imageType;
    
    private String filePath;

    private OrderComplainVM vm;

    /**
     * Leaves filePath null, which suits imageType 1: for that type neither binding nor click reads
     * the path.
     */
    public OrderComplainImageListVM(OrderComplainVM vm, int imageType) {
        this.vm = vm;
        this.imageType = imageType;
    }

    public OrderComplainImageListVM(OrderComplainVM vm, int imageType, String filePath) {
        this.vm = vm;
        this.imageType = imageType;
        this.filePath = filePath;
    }

    /**
     * Defaults imageType to 0, the value onBinding treats as a real image to load.
     */
    public OrderComplainImageListVM(OrderComplainVM vm, String filePath) {
       this(vm, 0, filePath);
    }

    @Override
    public void onBinding(ItemOrderComplainImageBinding binding) {

        if (imageType == 0) {
            // Draws the file with corner radius 4 and shows the rounded placeholder shape until
            // the load finishes.
            ImageLoader.loadRoundImage(binding.ivReason, filePath,
                    binding.ivReason.getResources().getDrawable(R.drawable.shape_color_placeholder_r4), 4);
        } else {
            binding.ivReason.setImageResource(R.drawable.ic_order_complain_add);
        }
    }

    public void itemClick() {
        if (imageType == 1) {
            vm.clickAdd();
        } else {
            vm.clickImage(filePath);
        }
    }
}
