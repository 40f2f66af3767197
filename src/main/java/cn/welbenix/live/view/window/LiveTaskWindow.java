/*
 * Bottom popup that lists daily tasks and reloads them from the server each time it is shown at a
 * location. The adapter is created in doInitData around a list that is later cleared and refilled
 * in place, so after notifyDataSetChanged it always reads the latest entries.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveTaskAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveMissionModel;

import java.util.ArrayList;
import java.util.List;

public class LiveTaskWindow extends BasePopupWindow {

    private RecyclerView rv_task_list;
    private List<LiveMissionModel.EverydayBean> everydayBeans;
    private LiveTaskAdapter liveTaskAdapter;

    public LiveTaskWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_task;
    }

    @Override
    public void doInitView() {
        rv_task_list = (RecyclerView) fv(R.id.rv_task_list);
        rv_task_list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void doInitData() {
        everydayBeans = new ArrayList<>();
        liveTaskAdapter = new LiveTaskAdapter(everydayBeans);
        rv_task_list.setAdapter(liveTaskAdapter);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    /**
     * The request goes out after the window is shown, so the previous entries stay visible until
     * the response replaces them.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        getTaskList();
    }

    private void getTaskList() {
        LiveCMD.getLiveTaskList(new BaseObserver<LiveMissionModel>() {
            @Override
            public void onNext2(LiveMissionModel liveMissionModel) {
                // The list is refilled in place because the adapter holds this same list object.
                everydayBeans.clear();
                everydayBeans.addAll(liveMissionModel.getEveryday());
                liveTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable e) {
                // On error the previous entries are kept and only the message is shown.
                UIUtils.toastMessage(e.getMessage());
            }
        });

    }
}
