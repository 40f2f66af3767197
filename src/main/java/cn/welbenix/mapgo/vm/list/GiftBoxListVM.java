/*
 * Backs one gift in a gift box grid. The constructor derives the count text, name and icon from
 * the model, and onBinding turns the icon grayscale when none of that gift are owned.
 * DIFF_CALLBACK lets a diffing observable list match rows by gift id and redraw only those whose
 * model changed. getImageBack reads the binding stored by onBinding, so it must run after binding.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.databinding.ItemGiftBoxBinding;
import cn.welbenix.mapgo.model.order.GiftBoxListModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * <p>
 * 礼包里面的item
 *
 */

public class GiftBoxListVM extends ListVM<ItemGiftBoxBinding> {
    public GiftBoxListVM(GiftBoxListModel giftBoxListModel) {
        if (giftBoxListModel == null) {
            return;
        }
        this.model = giftBoxListModel;
        // The observable fields are declared below the constructor, but Java runs their
        // initializers first, so they are ready here. Example: 5 owned gives isHaveGift true and
        // "x" plus the formatted count; 0 or less gives the fixed not-yet-obtained text.
        if(giftBoxListModel.getPresentNum()>0){
            isHaveGift.set(true);
            giftNumberField.set("x"+ FormatUtils.getWanPoint(giftBoxListModel.getPresentNum()));
        }else{
            isHaveGift.set(false);
            giftNumberField.set("暂未获得");
        }

        avaterurl.set(giftBoxListModel.getPresentIcon());
        giftNameField.set(giftBoxListModel.getPresentName());

    }

    public static final DiffObservableList.Callback<GiftBoxListVM> DIFF_CALLBACK
            = new DiffObservableList.Callback<GiftBoxListVM>() {
        /**
         * 按礼物id判断是否同一项
         * @param oldItem old item
         * @param newItem new item to check
         * @return 相同返回true
         */
        @Override
        public boolean areItemsTheSame(GiftBoxListVM oldItem, GiftBoxListVM newItem) {
            // Rows count as the same item when the gift ids match, even if the owned counts
            // differ.
            return oldItem.model.getPresentId()==newItem.model.getPresentId();
        }

        /**
         * Called to decide whether two items have the same contents.
         *
         * @param oldItem the old item object
         * @param newItem the new item object
         * @return <code>true</code> if the models are equal
         */
        @Override
        public boolean areContentsTheSame(GiftBoxListVM oldItem, GiftBoxListVM newItem) {
            // Content equality rests on the model's equals; when it returns false the row is
            // treated as changed.
            return oldItem.model.equals(newItem.model);
        }
    };

    private GiftBoxListModel model;

    /**
     * 用户pp币
     */
    public final ObservableField<String> ppCoinField = new ObservableField<>();

    /**
     * 礼物名称
     */
    public final ObservableField<String> giftNameField = new ObservableField<>();

    /**
     * 拥有个数：x5
     */
    public final ObservableField<String> giftNumberField = new ObservableField<>();

    /**
     * 是否有礼物
     */
    public final ObservableBoolean isHaveGift = new ObservableBoolean(false);

    /**
     * 礼物图标URL
     */
    public final ObservableField<String> avaterurl = new ObservableField<>();

    private ItemGiftBoxBinding itemGiftBoxBinding;

    @Override
    public void onBinding(ItemGiftBoxBinding binding) {
        this.itemGiftBoxBinding = binding;
        getImageBack();
    }

    public void getImageBack() {
        if (model.getPresentNum() <= 0) {
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 removes all color, drawing the icon of an unowned gift in grayscale.
            cm.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
            itemGiftBoxBinding.imageCen.setColorFilter(colorMatrixColorFilter);
        } else {
            // Owned gifts clear any filter, since a reused binding may still carry one from an
            // earlier row.
            itemGiftBoxBinding.imageCen.clearColorFilter();
        }
    }
}
