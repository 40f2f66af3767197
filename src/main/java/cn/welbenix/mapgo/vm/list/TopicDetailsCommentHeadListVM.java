package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;

/**
 * 描述 主题详情 评论列表 头部
 */
public class TopicDetailsCommentHeadListVM extends ListVM {
    public ObservableField<String> commentNumField = new ObservableField<>("全部评论（0）");
    private long defaultCommentNum = 0;
    public ObservableField<Boolean> isVisibleField = new ObservableField<>(true);

    /**
     * The count is stored for any input, and the label shows the given number.
     */
    public void setCommentNumField(long commentNum) {
        defaultCommentNum=commentNum;
        commentNumField.set("全部评论（" + defaultCommentNum + "）");
        isVisibleField.set(true);
    }
    /**
     * There is no lower bound, so repeated subtraction can make the shown count negative.
     */
    public void changeCommentNum(long num,boolean isAdd) {
        if (isAdd){
            defaultCommentNum+=num;
        }else{
            defaultCommentNum-=num;
        }
        commentNumField.set("全部评论（" + defaultCommentNum + "）");
    }

    /**
     * 评论  单条更新
     */
    public void addTopicCardSingleComment() {
        defaultCommentNum += 1;
        commentNumField.set("全部评论（" + defaultCommentNum + "）");
    }

    /**
     * 获取布局 itemViewType
     *
     * @return
     */
    @Override
    public int getViewType() {
        // View type 1 is the comment header row; the images row uses 0, comments 2 and the empty
        // row 3.
        return 1;
    }
}
