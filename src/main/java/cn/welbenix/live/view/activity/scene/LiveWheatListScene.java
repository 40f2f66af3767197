/*
 * Shows a pull-to-refresh list of users fetched for a room, with an empty-state prompt when there
 * are no rows. Instances come from getSceneForLayout, which inflates the layout once and caches
 * the scene on the root view. The constructor then wires the views, the adapter and the refresh
 * callbacks. getData is the single fetch path: the refresh and load-more callbacks both call it
 * with the last list handed in. Its observer rewrites wheatUserModels, notifies the adapter and
 * settles the refresh header or footer according to isRefresh. setRoomId must run before a fetch,
 * since the request reads roomId.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.ui.DividerItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.adapter.WheatUserListAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.model.WheatUserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveWheatListScene extends BaseScene {

    private TextView tv_empty_prompt;
    private RecyclerView rv_wheat_list;
    private SmartRefreshLayout refresh;

    private int currentPage = 1;
    private long roomId;
    /**
     * Chooses whether the observer finishes the refresh header or the load-more footer. It starts
     * false, so a getData call that no pull triggered ends by calling finishLoadMore.
     */
    private boolean isRefresh;

    /**
     * Holds the last list passed to getData so the refresh callbacks can repeat the request with
     * it. Its size also sets the adapter's allow-wheat flag.
     */
    private List<MessageWheatModel> messageWheatModelList;
    private List<WheatUserModel> wheatUserModels = new ArrayList<>();
    private WheatUserListAdapter wheatUserListAdapter;

    private OnItemClickListener onItemClickListener;

    private LiveWheatListScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static LiveWheatListScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveWheatListScene> scenes = (SparseArray<LiveWheatListScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveWheatListScene scene = scenes.get(layoutId);
        if (scene != null)
            return scene;
        scene = new LiveWheatListScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveWheatListScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // The layout is inflated with sceneRoot as parent so the root's layout params apply, but
        // attachToRoot is false, so the view is not added to the root here.
        this(sceneRoot,
                LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        refresh = mSceneView.findViewById(cn.welbenix.live.R.id.refresh);
        tv_empty_prompt = mSceneView.findViewById(cn.welbenix.live.R.id.tv_empty_prompt);
        tv_empty_prompt.setText(cn.welbenix.live.R.string.wheat_no_user);
        rv_wheat_list = mSceneView.findViewById(cn.welbenix.live.R.id.rv_wheat_list);
        rv_wheat_list.setLayoutManager(new LinearLayoutManager(mSceneView.getContext()));
        rv_wheat_list.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, 1));
        // The adapter is built in mode 0 with wheatUserModels. getData and clearWheatUser change
        // that list and then call notifyDataSetChanged to redraw the rows.
        rv_wheat_list.setAdapter(wheatUserListAdapter = new WheatUserListAdapter(0, wheatUserModels));
        initRefresh();
    }

    public void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(mSceneView.getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(mSceneView.getContext()));
        // With auto load-more off, the footer loads the next page only when the user pulls it up.
        refresh.setEnableAutoLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                // Load-more advances the page and refresh resets it to 1. Both then repeat getData
                // with the list stored by the previous call.
                currentPage = currentPage + 1;
                getData(messageWheatModelList);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                currentPage = 1;
                getData(messageWheatModelList);
            }
        });
    }

    public WheatUserModel getWheatUser(int position) {
        // Any position at or past the end of the list yields null instead of an exception.
        return position < wheatUserModels.size() ? wheatUserModels.get(position) : null;
    }

    public void getData(List<MessageWheatModel> messageWheatModelList) {
        this.messageWheatModelList = messageWheatModelList;
        LiveCMD.wheatList(roomId, 0, new BaseObserver<List<WheatUserModel>>() {
            @Override
            public void onNext2(List<WheatUserModel> data) {
                // New requests are allowed while the stored list is null or holds fewer than two
                // entries. For example, a stored list of 2 disables them.
                wheatUserListAdapter.setAllowWheat(messageWheatModelList == null || messageWheatModelList.size() < 2);
                wheatUserModels.clear();
                boolean isWheat = false;
                // If any returned user has isConnecting equal to 1, the scene hands off to the
                // switch listener and leaves its own list empty. For example, three users with one
                // connecting show no rows and show the empty prompt.
                for (WheatUserModel model : data) {
                    if (model.isConnecting == 1) {
                        isWheat = true;
                        break;
                    }
                }
                if (isWheat) {
                    if (switchListener != null) {
                        switchListener.onSwitch(mSceneView);
                    }
                } else {
                    wheatUserModels.addAll(data);
                }
                wheatUserListAdapter.notifyDataSetChanged();
                // onComplete is called directly so that visibility and the refresh indicator are
                // settled after a successful result, just as after an error.
                onComplete();
            }

            @Override
            public void onError2(Throwable t) {
                UIUtils.toastMessage(t.getMessage());
                onComplete();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Exactly one of the list and the empty prompt is visible, depending on whether
                // any rows remain.
                rv_wheat_list.setVisibility(wheatUserModels.size() > 0 ? View.VISIBLE : View.GONE);
                tv_empty_prompt.setVisibility(wheatUserModels.size() > 0 ? View.GONE : View.VISIBLE);
                if (isRefresh) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
            }
        });
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        wheatUserListAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Removes only the first entry whose userId matches, then refreshes the adapter whether or not
     * a match was found.
     */
    public void clearWheatUser(long userId) {
        Iterator<WheatUserModel> iterator = wheatUserModels.iterator();
        while (iterator.hasNext()) {
            WheatUserModel model = iterator.next();
            if (userId == model.userId) {
                iterator.remove();
                break;
            }
        }
        wheatUserListAdapter.notifyDataSetChanged();
    }

}
