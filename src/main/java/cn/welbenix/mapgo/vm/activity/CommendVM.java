/*
 * Item view model for one recommended bubble card, copying picture URL, title and an entry count
 * into observable fields for the layout to bind.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.main.SquareListModel;

public class CommendVM extends ListVM {

    public final ObservableField<String> urlPic = new ObservableField<>();
    public final ObservableField<String> textStr = new ObservableField<>();
    public final ObservableField<String> jionNum = new ObservableField<>();
    private SquareListModel.RecommendBubbleBean.RecommendBubbleListBean recommendBubbleListBean;

    public CommendVM(SquareListModel.RecommendBubbleBean.RecommendBubbleListBean recommendBubbleListBean) {
        this.recommendBubbleListBean = recommendBubbleListBean;
        this.urlPic.set(recommendBubbleListBean.getPicture());
        this.textStr.set(recommendBubbleListBean.getTitle());
        // The count is followed by a space and a fixed label, so 12 shows as "12 " plus that
        // label.
        this.jionNum.set(recommendBubbleListBean.getApplyNum() + " 报名");
    }

}
