/*
 * Wraps one OfficialBrandModel as a bound list row of view type 1 that shows the brand's picture,
 * name and creation time. It keeps the brand link so that a click opens it in the in-app web view
 * under a fixed title.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.OfficialBrandModel;

public class OfficialItemContentListVM extends ListVM {

    public final ObservableField<String> brandPicField = new ObservableField<>();
    public final ObservableField<String> brandNameField = new ObservableField<>();
    public final ObservableField<String> brandTime = new ObservableField<>();

    private OfficialBrandModel model;
    private long brandId;
    private String brandLink;

    public OfficialItemContentListVM(OfficialBrandModel model) {
        this.model = model;
        brandPicField.set(model.getPicture());
        brandNameField.set(model.getBrandName());
        brandTime.set(model.getCreateTime());
        brandId = model.getBrandId();
        brandLink = model.getBrandLink();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * 点击条目
     * */
    public void clickItem(){
        // Uses the link string captured at construction, along with the fixed title and "0" as the
        // third argument.
        Navigation.startWebView(brandLink, "热门话题", "0");
    }
}
