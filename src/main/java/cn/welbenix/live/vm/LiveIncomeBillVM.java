/*
 * List view model that adds one bindable text field, moneyCoinField, to its base.
 */
package cn.welbenix.live.vm;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.BaseRvVM;

public class LiveIncomeBillVM extends BaseRvVM{

    public final ObservableField<String> moneyCoinField = new ObservableField<>();

}
