/*
 * Shows a list of strings in a vertical RecyclerView with item dividers, 170dp tall and as wide as
 * its content. setItemList builds a new MulitListAdapter on each call. setOnItemClickListener
 * attaches to that adapter, so it must be called after setItemList.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.adapter.divide.GridItemDecoration;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MulitListAdapter;

import java.util.List;

public class MulitListSelectWindow extends cn.welbenix.base.view.base.BasePopupWindow {

    private RecyclerView rv_list_select;
    private MulitListAdapter liveListAdapter;
    private List<String> itemList;

    public MulitListSelectWindow(Context context) {
        super(context);
    }

    @Override
    public void doInitView() {

        rv_list_select = (RecyclerView) fv(R.id.rv_list_select);

        rv_list_select.setLayoutManager(new LinearLayoutManager(rv_list_select.getContext()));
        rv_list_select.addItemDecoration(new GridItemDecoration(rv_list_select.getContext(), R.color.color_333333, 2));

    }

    @Override
    public void doInitData() {

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is fixed at 170dp converted to pixels, so a longer list scrolls inside the
        // window.
        setHeight(UIUtils.dip2px(170));

    }

    /**
     * Each call replaces the adapter, so a listener attached earlier is lost and must be set
     * again.
     */
    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
        liveListAdapter = new MulitListAdapter(itemList);
        rv_list_select.setAdapter(liveListAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        liveListAdapter.setOnItemClickListener(listener);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_list_select_mulit;
    }
}
