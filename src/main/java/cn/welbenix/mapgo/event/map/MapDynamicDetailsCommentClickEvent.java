package cn.welbenix.mapgo.event.map;

import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * A click on a comment row in a map dynamic's details: the row's view model and the click code.
 */
public class MapDynamicDetailsCommentClickEvent {

    private CommentListVM listVM;
    private int type;

    public MapDynamicDetailsCommentClickEvent(CommentListVM listVM, int type) {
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
