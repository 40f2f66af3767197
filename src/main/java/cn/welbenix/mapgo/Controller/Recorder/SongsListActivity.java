/*
 * Shows a paged song list for one category, or the user's favourites when no category id is
 * passed, with pull-to-refresh and load-more at the list's end. The page counter is shared state.
 * onRefresh clears the list and resets the counter to 1, while onLoadMore increments it. Both then
 * call initData, which requests that page into one reused response object. onSongsLoaded appends
 * the result and steps the page back after a failed later page. The adapter gets returnSong as its
 * callback, which hands a song back to the caller with result code 1. Playback is stopped when the
 * screen pauses or is destroyed.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.SongsAdapter;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.SpaceItemDecoration;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.OnLoadMoreListener;
import cn.welbenix.mapgo.Widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import cn.welbenix.mapgo.model.Song;
import cn.welbenix.mapgo.response.SongListResponse;

import com.statusbar.helper.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲列表
 */
public class SongsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener{
    private RecyclerViewWithFooter listView;
    private SwipeRefreshLayout refreshLayout;
    private SongsAdapter songAdapter;
    /**
     * The list handed to the adapter; this class appends to it, clears it on refresh, and then
     * notifies the adapter.
     */
    private List<Song> songs = new ArrayList<>();
    private ImageView backButton;
    private TextView titleView;
    private long categoryId;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * One response object reused for every request; onSongsLoaded reads its list after each load.
     */
    private SongListResponse songList = new SongListResponse();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_list;
    }

    @Override
    protected void initViews() {
        StatusBarHelper.setColor(this, Color.WHITE, true);
        Intent intent = getIntent();
        // Defaults to -1 when absent, which initData treats as a request for favourites; the title
        // falls back to "收藏" only when no category name is given, independent of the id.
        categoryId = intent.getLongExtra("category_id", -1);
        String category = intent.getStringExtra("category");
        boolean isChoose = intent.getBooleanExtra("choose_music", false);
        backButton = (ImageView) findView(R.id.back);
        titleView = (TextView) findView(R.id.title);
        listView = (RecyclerViewWithFooter) findView(R.id.list);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(this, LinearLayoutManager.VERTICAL, 0);
        itemDecoration.setDrawable(this.getResources().getDrawable(R.drawable.music_decoration));
        listView.addItemDecoration(itemDecoration);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.srl);
        if(!TextUtils.isEmpty(category)) {
            titleView.setText(category);
        } else {
            titleView.setText("收藏");
        }

        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);

        songAdapter = new SongsAdapter(this, songs, isChoose, this::returnSong);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(songAdapter);
    }

    /**
     * Returns the chosen song under "song_model" with result code 1 and closes the screen.
     */
    void returnSong(Song song) {
        Intent data = new Intent();
        data.putExtra("song_model", song);
        setResult(1, data);
        finish();
    }

    @Override
    protected void initData() {
        MainApp.activities.add(this);
        long category = 0;
        int isCollection = 0;
        // A negative id becomes category 0 with the collection flag 1, and any other id is sent
        // as-is with the flag 0. For example, -1 sends (0, 1) and 7 sends (7, 0).
        if(categoryId < 0) {
            category = 0;
            isCollection = 1;
        } else {
            category = categoryId;
            isCollection = 0;
        }
        ApiClient.loadSongList(songList, page, category, 0, isCollection, Session.getUserId(), this::onSongsLoaded);
    }

    void onSongsLoaded(Integer result) {
        // A result of 1 means success. Each page is appended to the songs already shown, a page
        // with songs lets the list ask for the next one at its end, and the empty text appears
        // only when the whole list is empty.
        if(result == 1) {
            songs.addAll(songList.list);
            if(songList.list.size() > 0) {
                listView.setLoadComplete();
            }
            if(songs.size() == 0) {
                listView.setEmpty("空空如也", 0);
            }
            songAdapter.notifyDataSetChanged();
        } else if(page > 1) {
            page--;
        }
        // The refresh spinner is stopped whatever the result.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The adapter is reset and the list cleared before page 1 is requested, so the fresh
        // results are not appended to the old ones.
        songAdapter.reset();
        songs.clear();
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        page ++;
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same player stop and list removal also run in onDestroy; the contains check makes
        // removal happen only while this activity is still listed.
        PlayerManager mc = PlayerManager.getInstance();
        if(mc != null) {
            mc.stop();
        }
        if (MainApp.activities.contains(this)) {
            MainApp.activities.remove(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager mc = PlayerManager.getInstance();
        if(mc != null) {
            mc.stop();
        }
        if (MainApp.activities.contains(this)) {
            MainApp.activities.remove(this);
        }
    }
}
