/*
 * Header row of view type 0 that supplies a background image URL, falling back to a fixed default
 * URL when none is given.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.vm.ListVM;

public class OfficialItemHeadListVM extends ListVM {

    /**
     * Static, so all header instances share one value and the most recently built header decides
     * it.
     */
    public static final ObservableField<String> bgUrl = new ObservableField<>();


    public OfficialItemHeadListVM(String url) {
        if(TextUtils.isEmpty(url)){
            bgUrl.set("https://img-cdn.example/2018-06/bubble-img/1530156166137.PNG");
        }else{
            bgUrl.set(url);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
