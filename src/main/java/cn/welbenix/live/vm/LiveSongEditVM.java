/*
 * Drives the song-list editing screen: it loads the user's songs from the live API into a
 * RecyclerView, adds a typed song name, and deletes a song after a long press and popup
 * confirmation. The outer class and its inner SongAdapter share one list instance, so each server
 * response changes that list in place and then calls notifyDataSetChanged. Each successful load,
 * add or delete also rewrites the title count and switches the add button between enabled and
 * disabled styles against the song limit. The constructor fixes the call order: create the list,
 * wire the views, then fetch.
 */
package cn.welbenix.live.vm;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityLiveSongEditBinding;
import cn.welbenix.live.model.LiveSongModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.utils.KeyboardUtil;
import cn.welbenix.live.view.activity.LiveSongEditActivity;
import cn.welbenix.live.view.window.LiveSongDeletePopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:歌单
 */
public class LiveSongEditVM extends BaseVM {

    /**
     * Generated data-binding object for the screen; every view touched here is reached through it:
     * the list, the refresh layout, the title, the input and the add button.
     */
    private ActivityLiveSongEditBinding cvb;
    private LiveSongEditActivity activity;
    /**
     * The single list backing the adapter. It is only cleared and refilled, never reassigned,
     * because SongAdapter holds the same reference.
     */
    private List<LiveSongModel> mData;
    private SongAdapter adapter;
    /**
     * Upper bound on songs. At 20 or more the add button is disabled, and addSong refuses locally
     * before sending any request.
     */
    private static int MAX_SONG_NUM = 20;

    public LiveSongEditVM(ActivityLiveSongEditBinding cvb, LiveSongEditActivity activity) {
        this.cvb = cvb;
        this.activity = activity;

        // Order matters: the list must exist before initView builds the adapter with it, and the
        // adapter must exist before a fetch response calls notifyDataSetChanged.
        initData();
        initView();
        getSongList();
    }

    private void initData() {
        mData = new ArrayList<>();
    }

    /**
     * Sets up a vertical list, the pull-to-refresh header and footer, and the add button. A pull
     * reloads the whole list from the server rather than fetching another page.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cvb.rvContent.setLayoutManager(manager);
        adapter = new SongAdapter(mData);
        cvb.rvContent.setAdapter(adapter);

        cvb.refresh.setRefreshHeader(new ClassicsHeader(activity));
        cvb.refresh.setRefreshFooter(new ClassicsFooter(activity));
        cvb.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSongList();
            }
        });
        cvb.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                addSong();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fetches the full song list with an empty request body. The request runs on an IO thread and
     * the result is handled on the main thread.
     */
    private void getSongList() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .musicList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveSongModel>>() {
                    @Override
                    public void onNext2(List<LiveSongModel> response) {
                        // The refresh indicator is stopped first, so it also ends when the
                        // response is null and the list is left unchanged.
                        cvb.refresh.finishRefresh();
                        if (response != null) {
                            // Clearing and adding keeps the adapter's list reference valid;
                            // assigning a new list here would leave the adapter showing the old
                            // data.
                            mData.clear();
                            mData.addAll(response);
                            adapter.notifyDataSetChanged();
                            cvb.tvTitle.setText(String.format("我的歌单（%1$s/20）", mData.size()));
                            // For example, 20 returned songs give 20 >= 20, so the button is
                            // disabled and grayed. With 19 songs it stays enabled with the normal
                            // style.
                            if (mData.size() >= MAX_SONG_NUM) {
                                cvb.tvAdd.setEnabled(false);
                                cvb.tvAdd.setTextColor(Color.parseColor("#AFA66F"));
                                cvb.tvAdd.setBackgroundResource(R.drawable.shape_live_song_add_unable);
                            } else {
                                cvb.tvAdd.setEnabled(true);
                                cvb.tvAdd.setTextColor(activity.getResources().getColor(R.color.darkgray));
                                cvb.tvAdd.setBackgroundResource(R.drawable.shape_family_member_controller);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable exception) {
                        UIUtils.toastMessage(exception.getMessage());
                        cvb.refresh.finishRefresh();
                    }
                });
    }

    /**
     * Checks run before any network call: first the limit, then a non-empty trimmed name. For
     * example, input of only spaces trims to an empty string and is rejected with a toast.
     */
    private void addSong() {
        if (mData.size() >= MAX_SONG_NUM) {
            UIUtils.toastMessage(String.format(activity.getString(R.string.live_song_max_format), String.valueOf(MAX_SONG_NUM)));
            return;
        }
        // Captured as final so the success callback adds exactly the name that was sent, even if
        // the input box changes while the request is in flight.
        final String song = cvb.etSong.getText().toString().trim();
        if (TextUtils.isEmpty(song)) {
            UIUtils.toastMessage(R.string.live_song_empty);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("musicName", song);
        HttpClient.getApi(Liveapi.class)
                .addMusic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object response) {
                        // On success the song is appended locally instead of reloading the list.
                        // The input is cleared and the list scrolls to the new last row. Adding
                        // the 20th song disables the button here.
                        LiveSongModel model = new LiveSongModel(song);
                        mData.add(model);
                        cvb.etSong.setText("");
                        adapter.notifyDataSetChanged();
                        cvb.rvContent.scrollToPosition(mData.size() - 1);
                        cvb.tvTitle.setText(String.format("我的歌单（%1$s/20）", mData.size()));
                        if (mData.size() >= MAX_SONG_NUM) {
                            cvb.tvAdd.setEnabled(false);
                            cvb.tvAdd.setTextColor(Color.parseColor("#AFA66F"));
                            cvb.tvAdd.setBackgroundResource(R.drawable.shape_live_song_add_unable);
                        } else {
                            cvb.tvAdd.setEnabled(true);
                            cvb.tvAdd.setTextColor(activity.getResources().getColor(R.color.darkgray));
                            cvb.tvAdd.setBackgroundResource(R.drawable.shape_family_member_controller);
                        }
                    }

                    @Override
                    public void onError2(Throwable exception) {
                        // A failed add leaves both the list and the typed text untouched, so the
                        // user can retry.
                        UIUtils.toastMessage(exception.getMessage());
                    }
                });
    }

    /**
     * Adapter over the view model's song list. It renders names, hides the keyboard on a tap and
     * opens the delete popup on a long press.
     */
    class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {

        private List<LiveSongModel> mData;

        public SongAdapter(List<LiveSongModel> mData) {
            this.mData = mData;
        }

        @Override
        public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_edit, parent, false);
            SongHolder holder = new SongHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SongHolder holder, final int position) {
            LiveSongModel model = mData.get(position);
            holder.tv_song_name.setText(model.musicName);
            holder.tv_song_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The bound position is used only to pick the song when the popup opens; from
                    // then on the popup works with that song object, not with the position.
                    showDeletePopWindow(position);
                    return false;
                }
            });
            holder.tv_song_name.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap on a row only hides the soft keyboard of the top activity.
                    KeyboardUtil.closeKeyboardIfShown(ActivityUtils.peek());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * The song is captured when the popup opens. On confirm it is looked up again with
         * indexOf, so a list change in the meantime yields the current index. If the list no
         * longer contains the song, nothing is sent.
         */
        private void showDeletePopWindow(final int position) {
            final LiveSongModel target = mData.get(position);
            LiveSongDeletePopupWindow window = new LiveSongDeletePopupWindow(ActivityUtils.peek());
            window.setDeleteCallback(new LiveSongDeletePopupWindow.OnDeleteCallback() {
                @Override
                public void onDelete() {
                    int index = mData.indexOf(target);
                    if (index >= 0) {
                        deleteSong(index);
                    }
                }
            });
            window.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        /**
         * Sends the song's name, not its position, to the server. The song is removed from the
         * list only after the server accepts.
         */
        private void deleteSong(final int postion) {
            JSONObject jsonObject = new JSONObject();
            final LiveSongModel target = mData.get(postion);
            jsonObject.put("musicName", target.musicName);
            HttpClient.getApi(Liveapi.class)
                    .moveMusic(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext2(Object response) {
                            // The song captured when the request was sent is removed after the
                            // server confirms.
                            mData.remove(target);
                            adapter.notifyDataSetChanged();
                            cvb.tvTitle.setText(String.format("我的歌单（%1$s/20）", mData.size()));
                            // Deleting from a full list of 20 leaves 19, which re-enables the add
                            // button.
                            if (mData.size() >= MAX_SONG_NUM) {
                                cvb.tvAdd.setEnabled(false);
                                cvb.tvAdd.setTextColor(Color.parseColor("#AFA66F"));
                                cvb.tvAdd.setBackgroundResource(R.drawable.shape_live_song_add_unable);
                            } else {
                                cvb.tvAdd.setEnabled(true);
                                cvb.tvAdd.setTextColor(activity.getResources().getColor(R.color.darkgray));
                                cvb.tvAdd.setBackgroundResource(R.drawable.shape_family_member_controller);
                            }
                        }

                        @Override
                        public void onError2(Throwable exception) {
                            // On failure the song stays in the list.
                            UIUtils.toastMessage(exception.getMessage());
                        }
                    });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class SongHolder extends RecyclerView.ViewHolder {

            public TextView tv_song_name;

            public SongHolder(View itemView) {
                super(itemView);
                tv_song_name = (TextView) itemView.findViewById(R.id.tv_song_name);
            }
        }
    }

    /**
     * Lets the bound layout close the screen by finishing the owning activity.
     */
    public void finish() {
        activity.finish();
    }
}
