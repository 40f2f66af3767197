/*
 * Turns one BillModel into an expandable section. Its date goes into nameField, and each entry of
 * its balance list becomes a BillIncomeVM child row. isShowState and drawField track whether the
 * section is open and which arrow icon to draw.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.vm.list.TagChooseListVM;

import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class BalanceBillListVM extends BaseRvVM<ListVM> implements OnListBinding{
    private BillModel billModel;

    /**
     * Child rows are BillIncomeVM items laid out with item_balance_bill.
     */
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>()
            .map(BillIncomeVM.class, 5, R.layout.item_balance_bill);
    private String date;
    private boolean isbubbleType;
    //头像
    public final ObservableField<String> imageUrlField = new ObservableField<>();
    //名字
    public final ObservableField<String> nameField = new ObservableField<>();
    //展开与折叠的值
    public final ObservableField<Boolean> isShowState = new ObservableField<>(true);
    //展开与折叠的图片
    public final ObservableField<Integer> drawField =new ObservableField<>();

    public BalanceBillListVM(BillModel billModel,boolean isbubble) {
        // The caller sets the initial state: true opens the section with the open icon, and false
        // collapses it with the take-up icon.
        isShowState.set(isbubble);//控制展开与折叠
        drawField.set(isbubble ? R.drawable.prove_icon_open : R.drawable.prove_icon_takeup);
        setdata(billModel);
    }

    /**
     * Appends rather than replaces, so calling it again with the same model adds duplicate rows;
     * an empty balance list adds none.
     */
    public  void setdata(BillModel billModel){
        nameField.set(billModel.getDate());
        if(billModel.getBalanceBill().size()>0){
            for (int i=0;i<billModel.getBalanceBill().size();i++){
                items.add( new BillIncomeVM(billModel.getBalanceBill().get(i)));
            }
        }
    }

    public void clickFirsTAG(TagChooseListVM vm) {
        // Flips between the two states and keeps the icon in step with isShowState; the vm
        // argument is not read.
        if(isShowState.get()){
            isShowState.set(false);
            drawField.set(R.drawable.prove_icon_takeup);
        }else{
            isShowState.set(true);
            drawField.set(R.drawable.prove_icon_open);
        }
    }


    @Override
    public void onBinding(ViewDataBinding binding) {

    }
}
