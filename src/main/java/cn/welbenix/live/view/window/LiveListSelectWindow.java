/*
 * Popup showing a horizontal list of choices from a LiveSelectModel, scrolled to the current
 * selection. The item click listener is handed to the adapter, so setItemList must run first.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveListAdapter;
import cn.welbenix.live.model.LiveSelectModel;

/**
 * @描述 储存一些需要弹窗选择的项
 */
public class LiveListSelectWindow extends BasePopupWindow {
    private RecyclerView rv_list_select;
    /**
     * Empty default that getLiveSelectModel returns until setItemList replaces it.
     */
    private LiveSelectModel liveSelectModel = new LiveSelectModel();
    private LiveListAdapter liveListAdapter;

    public LiveListSelectWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_list_select;
    }

    @Override
    public void doInitView() {
        rv_list_select = fv(R.id.rv_list_select);
        rv_list_select.setLayoutManager(new LinearLayoutManager(rv_list_select.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemList(LiveSelectModel liveSelectModel) {
        this.liveSelectModel = liveSelectModel;
        rv_list_select.setAdapter(liveListAdapter = new LiveListAdapter(liveSelectModel));
        // Scrolls to the model's selectPosition so the current choice is in view.
        rv_list_select.smoothScrollToPosition(liveSelectModel.selectPosition);
    }

    public LiveSelectModel getLiveSelectModel() {
        return liveSelectModel;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Throws until setItemList has built the adapter. Each later setItemList replaces the
        // adapter, so the listener must be set again afterwards.
        liveListAdapter.setOnItemClickListener(onItemClickListener);
    }
}
