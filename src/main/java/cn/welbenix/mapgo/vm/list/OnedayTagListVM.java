/*
 * Represents one selectable label chip whose selection lives in two static lists on
 * OnedayMyCardActivityVM: type 0 uses listOfSelectLabel and any other type uses listOfDescription.
 * The constructor registers labels the model marks as selected. clickItem toggles selection,
 * adding or removing the label id in the matching list, and refuses a new selection when that list
 * already holds two ids. DIFF_CALLBACK matches chips by label id and compares contents by model
 * equality.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.oneday.OnedayLabelModel;
import cn.welbenix.mapgo.vm.activity.OnedayMyCardActivityVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OnedayTagListVM extends ListVM {

    public final ObservableField<Integer> typeField = new ObservableField<>();
    public final ObservableField<String> nameField = new ObservableField<>();
    public final ObservableBoolean isSelect = new ObservableBoolean(false);

    /**
     * Chooses the shared list: 0 selects listOfSelectLabel and any other value listOfDescription.
     */
    private int type = 0;
    private OnedayLabelModel model;

    public static final DiffObservableList.Callback<OnedayTagListVM> DIFF_CALLBACK = new DiffObservableList.Callback<OnedayTagListVM>(){
        @Override
        public boolean areItemsTheSame(OnedayTagListVM oldItem, OnedayTagListVM newItem) {
            return oldItem.model.getLabelId().equals(newItem.model.getLabelId());
        }

        @Override
        public boolean areContentsTheSame(OnedayTagListVM oldItem, OnedayTagListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };

    public OnedayTagListVM(OnedayLabelModel model, int type) {
        this.model = model;
        this.type = type;

        typeField.set(type);
        nameField.set(model.getLabelName());
        // Any nonzero getIsSelect counts as selected, and the id goes into the shared list at
        // once, so the two-label cap in clickItem also counts labels the model preselected.
        if(model.getIsSelect() == 0){
            isSelect.set(false);
        }else{
            isSelect.set(true);
            if(type == 0){
                OnedayMyCardActivityVM.listOfSelectLabel.add(model.getLabelId());
            }else{
                OnedayMyCardActivityVM.listOfDescription.add(model.getLabelId());
            }
        }
    }

    /**
     * 标签点击,切换选中状态,每类最多选择两个
     * */
    public void clickItem(){

        // Deselecting always succeeds and removes the id from the list chosen by type.
        if(isSelect.get()){
            isSelect.set(false);
            if(type == 0){
                OnedayMyCardActivityVM.listOfSelectLabel.remove(model.getLabelId());
            }else{
                OnedayMyCardActivityVM.listOfDescription.remove(model.getLabelId());
            }
        }else{

            if(type == 0){
                // When two ids are already held, the toast shows and isSelect stays false.
                if(OnedayMyCardActivityVM.listOfSelectLabel.size() == 2){
                    ToastUtils.showShort("最多只能选择两个标签");
                }else{
                    OnedayMyCardActivityVM.listOfSelectLabel.add(model.getLabelId());
                    isSelect.set(true);
                }
            }else{
                if(OnedayMyCardActivityVM.listOfDescription.size() == 2){
                    ToastUtils.showShort("最多只能选择两个标签");
                }else{
                    OnedayMyCardActivityVM.listOfDescription.add(model.getLabelId());
                    isSelect.set(true);
                }
            }
        }
    }

}
