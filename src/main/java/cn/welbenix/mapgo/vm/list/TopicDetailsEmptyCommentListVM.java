/*
 * Holds a topic-details list row of view type 3 whose only state is a visibility flag that starts
 * out false.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

/**
 * 描述：主题详情 第一条留言
 */
public class TopicDetailsEmptyCommentListVM extends ListVM {

    public ObservableField<Boolean> isVisibleField = new ObservableField<>(false);

    /**
     * 获取布局 itemViewType
     *
     * @return
     */
    @Override
    public int getViewType() {
        return 3;
    }
}
