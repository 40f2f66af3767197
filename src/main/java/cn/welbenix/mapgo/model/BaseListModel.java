package cn.welbenix.mapgo.model;

import java.util.List;

/**
 * A page of items as the server sends it: {"list": [...]}.
 */
public class BaseListModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
