package cn.welbenix.mapgo.event;

import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * A click on a comment row: the row's view model and what was clicked (1 the row, 2 a long press).
 */
public class CommentClickEvent {

    private CommentListVM listVM;
    private int type;

    public CommentClickEvent(CommentListVM listVM, int type) {
        this.listVM = listVM;
        this.type = type;
    }

    public CommentListVM getListVM() {
        return listVM;
    }

    public int getType() {
        return type;
    }
}
