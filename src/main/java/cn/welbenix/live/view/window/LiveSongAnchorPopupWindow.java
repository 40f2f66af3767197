/*
 * Lists song requests page by page from the server in a RecyclerView and sends an accept or refuse
 * for a tapped row. mData is one list shared by the window and its adapter, so the loader and the
 * accept/refuse handler change it in place and then tell the adapter to redraw. Pull-to-refresh
 * reloads from page 1, load-more asks for the next page, and currentPage tracks the last page
 * requested. The first load starts from autoRefresh at setup. tv_empty is shown whenever the
 * shared list is empty after a load or a removal.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.LiveSongListAnchorModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：主播点歌列表
 */
public class LiveSongAnchorPopupWindow extends BasePopupWindow {


    private RecyclerView rv_content;
    private TextView tv_empty;
    private SmartRefreshLayout refresh;

    /**
     * 1-based number of the last page requested; a refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Passed to the adapter by reference, so every change here needs a notifyDataSetChanged call
     * to appear on screen.
     */
    private List<LiveSongListAnchorModel> mData;
    private SongListAnchorAdapter adapter;


    public LiveSongAnchorPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_song_anchor;
    }

    @Override
    public void doInitView() {
        rv_content = view.findViewById(R.id.rv_content);
        tv_empty = view.findViewById(R.id.tv_empty);
        refresh = view.findViewById(R.id.refresh);
    }

    @Override
    public void doInitData() {
        // Fixed height of 273 dp, converted to pixels for the current screen.
        setHeight(UIUtils.dip2px(273));
        mData = new ArrayList<>();
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(mLayoutManager);
        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page moves up before the request and steps back if the request fails,
                // so a retry asks for the same page.
                currentPage++;
                getDoRewardMusicList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts over at page 1, which makes the loader clear the list before
                // adding the result.
                currentPage=1;
                getDoRewardMusicList();
            }
        });
        // The adapter holds this same list object, not a copy.
        adapter = new SongListAnchorAdapter(mData);
        adapter.setOnClickCallback(new OnClickCallback() {
            @Override
            public void onAccept(int position) {
                // Type 0 accepts and type 1 refuses; the value is passed on as the request's type
                // field.
                acceptOrRefuseSong(position,0);
            }

            @Override
            public void onRefuse(int position) {
                acceptOrRefuseSong(position,1);
            }
        });
        rv_content.setAdapter(adapter);
        // Starts a refresh at setup, which loads page 1 through onRefresh.
        refresh.autoRefresh();
    }

    private void acceptOrRefuseSong(final int position, int type) {
        // Positions at or past the end of the list are ignored.
        if (position>=mData.size()) return;
        // Keeping the model itself lets the success handler remove this song rather than whatever
        // sits at the index later.
        final LiveSongListAnchorModel song = mData.get(position);
        JSONObject json = new JSONObject();
        json.put("audienceId",mData.get(position).audienceId);
        json.put("musicName",mData.get(position).musicName);
        json.put("type",type);//0是接受，1是拒绝
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // handlers can touch mData and views directly.
        HttpClient.getApi(Liveapi.class).dealMusic(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object apiData) {
                        // Removes the song captured at tap time, even if the list changed
                        // meanwhile.
                        mData.remove(song);
                        adapter.notifyDataSetChanged();
                        if (mData.size()>0)
                            tv_empty.setVisibility(View.GONE);
                        else
                            tv_empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void getDoRewardMusicList() {
        JSONObject json = new JSONObject();
        json.put("page",currentPage);
        HttpClient.getApi(Liveapi.class).doRewardMusic(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveSongListAnchorModel>>() {
                    @Override
                    public void onNext2(List<LiveSongListAnchorModel> apiData) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // A null result leaves the list and the empty view as they were; only the
                        // loading indicators are stopped.
                        if (apiData!=null){
                            // Page 1 replaces the list and later pages append: a refresh returning
                            // 5 songs leaves 5, and a load-more of 3 more makes 8.
                            if (currentPage==1)  mData.clear();
                            mData.addAll(apiData);
                            adapter.notifyDataSetChanged();
                            if (mData.size()>0)
                                tv_empty.setVisibility(View.GONE);
                            else
                                tv_empty.setVisibility(View.VISIBLE);
                            // An empty page means there is nothing more to load; on page 1 the
                            // empty view is also shown.
                            if (apiData.isEmpty()) UIUtils.toastMessage("没有更多");
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // A failed refresh keeps page 1. If page 2 has loaded and a load-more
                        // raises the count to 3, a failure brings it back to 2.
                        if (currentPage>1) currentPage--;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Binds the shared song list to rows and forwards each row's accept and refuse taps, with the
     * row position, to the window's callback.
     */
    class SongListAnchorAdapter extends RecyclerView.Adapter<SongListAnchorAdapter.SongListAnchorHolder> {

        private List<LiveSongListAnchorModel> mData;
        private OnClickCallback onClickCallback;

        public SongListAnchorAdapter(List<LiveSongListAnchorModel> gradeBeans) {
            mData = gradeBeans;
        }

        @Override
        public SongListAnchorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_song_anchor, parent, false);
            return new SongListAnchorHolder(view);
        }

        @Override
        public void onBindViewHolder(final SongListAnchorHolder holder, final int position) {
            final LiveSongListAnchorModel gradeBean = mData.get(position);
            holder.tv_song_name.setText(gradeBean.musicName);
            holder.tv_nick.setText(gradeBean.nick);
            holder.tv_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a callback is set.
                    if (onClickCallback != null) {
                        onClickCallback.onAccept(position);
                    }
                }
            });
            holder.tv_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onRefuse(position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mData.size();
        }


        class SongListAnchorHolder extends RecyclerView.ViewHolder {

            public ConstraintLayout cl_content;
            public TextView tv_song_name;
            public TextView tv_nick;
            public TextView tv_accept;
            public TextView tv_refuse;

            public SongListAnchorHolder(View itemView) {
                super(itemView);
                cl_content = itemView.findViewById(R.id.cl_content);
                tv_song_name = itemView.findViewById(R.id.tv_song_name);
                tv_nick = itemView.findViewById(R.id.tv_nick);
                tv_accept = itemView.findViewById(R.id.tv_accept);
                tv_refuse = itemView.findViewById(R.id.tv_refuse);

            }

        }

        public OnClickCallback getOnClickCallback() {
            return onClickCallback;
        }

        public void setOnClickCallback(OnClickCallback onClickCallback) {
            this.onClickCallback = onClickCallback;
        }

    }


    /**
     * Implemented by the window to turn a row tap into an accept (0) or refuse (1) request.
     */
    interface OnClickCallback {
        void onAccept(int position);

        void onRefuse(int position);
    }
}
