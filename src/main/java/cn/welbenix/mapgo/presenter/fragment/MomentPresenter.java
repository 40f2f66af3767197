/*
 * Every handler ends in notifyList, which tells the RecyclerView's current adapter that its data
 * changed; the presenter holds no list of its own, so a redraw shows whatever the adapter already
 * has. refresh scrolls to position 0 before redrawing, and a deletion redraws only after the
 * server confirms it, on the main thread.
 */
package cn.welbenix.mapgo.presenter.fragment;

import android.support.v7.widget.RecyclerView;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.MomentBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.fragment.MomentFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the moments tab ({@link MomentFragment}): reacts to follow changes, comment/like
 * count changes and deletions by redrawing the list, and sends deletions to the server.
 */
public class MomentPresenter extends BasePresenter {

    private final MomentFragment fragment;
    private final MomentBinding binding;

    public MomentPresenter(MomentFragment fragment, MomentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The event's contents are not read; any follow change triggers a full redraw.
     */
    public void setOnFouce(OnFouceEvent event) {
        notifyList();
    }

    /**
     * Back to the top of the list and redraws it.
     */
    public void refresh() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
        notifyList();
    }

    public void onPaoPaoRefresh(PaoPaoRefreshEvent event) {
        if (event != null) {
            notifyList();
        }
    }

    /**
     * Deletes the dynamic on the server (delete type 0) and redraws the list when done.
     */
    public void onDynamicDeleted(MineDymicDeleteEvent event) {
        // Request body: deleteType 0 with commonId set to the event's id, sent to the comment
        // delete endpoint.
        JSONObject parmars = new JSONObject();
        parmars.put("deleteType", 0);
        parmars.put("commonId", event.getId());
        HttpClient.getApi(MainApi.class).deleteComment(parmars).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(fragment.getActivity()) {

                    // observeOn puts this on the main thread, so the toast and the adapter call
                    // are allowed here.
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        notifyList();
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // On failure only a toast appears and the list stays as it was.
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }

    private void notifyList() {
        // With a null binding, or with no adapter attached yet, a redraw does nothing.
        if (binding == null) {
            return;
        }
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
