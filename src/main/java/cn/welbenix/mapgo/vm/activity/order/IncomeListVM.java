/*
 * Represents one dated group of bill rows that can be folded. The constructor sets the date label
 * and the open or folded state, then turns each entry of the group's balance bill list into a
 * BillIncomeVM row bound to item_balance_bill. isShowState and drawField always change together,
 * so the toggle icon matches the group's state.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.model.order.UserBillModel;
import cn.welbenix.mapgo.vm.list.TagChooseListVM;

import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class IncomeListVM extends BaseRvVM<ListVM> implements OnListBinding {
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>().map(BillIncomeVM.class, 5, R.layout.item_balance_bill);
    private ComBaseActivity activity;
    public final ObservableField<String> imageUrlField = new ObservableField<>();
    public final ObservableField<String> nameField = new ObservableField<>();
    private String date;
    public final ObservableField<Boolean> isShowState = new ObservableField<Boolean>(true);
    public final ObservableField<Integer> drawField = new ObservableField<Integer>();

    public IncomeListVM(BillModel model, ComBaseActivity activity, boolean istrue) {
        this.activity = activity;
        this.isShowState.set(istrue);
        // true shows the group open with prove_icon_open; false shows it folded with
        // prove_icon_takeup.
        this.drawField.set(istrue ? R.drawable.prove_icon_open : R.drawable.prove_icon_takeup);
        setdata(model);
    }


    public void setdata(BillModel billModel) {
        nameField.set(billModel.getDate());
        // The model and its balance bill list must be non-null; each entry is cast to
        // UserBillModel, and an empty list leaves the group with no rows.
        if (billModel.getBalanceBill().size() > 0) {
            for (int i = 0; i < billModel.getBalanceBill().size(); i++) {
                items.add(new BillIncomeVM((UserBillModel) billModel.getBalanceBill().get(i)));
            }
        }
    }


    public void clickFirsTAG(TagChooseListVM vm) {
        // The tapped TagChooseListVM is ignored; each call flips the state, e.g. an open group
        // becomes folded and its icon switches to prove_icon_takeup.
        if (isShowState.get()) {
            isShowState.set(false);
            drawField.set(R.drawable.prove_icon_takeup);
        } else {
            isShowState.set(true);
            drawField.set(R.drawable.prove_icon_open);
        }
    }

    @Override
    public void onBinding(ViewDataBinding binding) {

    }
}
