/*
 * Shows music categories in a four-column grid above a list of songs, and lets the user pick a
 * song or go on to recording. initData fills both lists from MusicApi on every resume, and the
 * callbacks copy the loaded data into lists the adapters already hold. When the intent carries
 * "choose_music", the bottom bar is hidden and a picked song goes back to the caller. A pick can
 * come straight from the song list or from a category screen that this activity starts for a
 * result. Playback goes through the shared PlayerManager, which is stopped on pause and destroy,
 * and the activity stays listed in MainApp.activities from initView until onDestroy.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Controller.adapter.SongsAdapter;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.remote.MusicApi;
import cn.welbenix.mapgo.Widget.SpaceItemDecoration;
import cn.welbenix.mapgo.Widget.recycler.CategoryDialogAdapter;
import cn.welbenix.mapgo.Widget.view.PhotoDialog;
import cn.welbenix.mapgo.model.Category;
import cn.welbenix.mapgo.model.Song;
import cn.welbenix.mapgo.request.CategoryDao;
import cn.welbenix.mapgo.request.SongDao;

import com.aliyun.common.logger.Logger;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.qupaiokhttp.HttpRequest;
import com.aliyun.qupaiokhttp.StringHttpRequestCallback;
import com.aliyun.struct.form.MusicForm;
import com.google.gson.reflect.TypeToken;
import com.statusbar.helper.StatusBarHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import permission.runtime.util.PermissionHelper;

public class ChooseMusicActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM> implements View.OnClickListener, PermissionHelper.PermissionCallbacks {
    RecyclerView musicRecycler;
    TextView hotMusic;
    TextView collection;
    TextView uploadMusic;
    TextView directRecorder;
    ImageView backButton;
    RecyclerView fragmentContainer;
    /**
     * Built from a factory lambda that yields a CategoryDialogAdapter, and bound in initView to
     * the categories list.
     */
    BubbleAdapter<Category> categoryAdapter;
    BubbleAdapter songAdapter;
    MediaPlayer mediaPlayer;
    PlayerManager playerManager;
    Song selectedSong;
    private LinearLayout bottomBar;
    private String categoryName;

    /**
     * 分类列表页面选择歌曲
     */
    public static final int RESULT_SONG_SELECTED = 1;
    public static final int REQUEST_CODE_CHOOSE_MUSIC = 1;
    public static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Used only for the category screen opened in choose-music mode; onActivityResult checks for
     * this code to forward the pick.
     */
    private static final int REQUEST_CODE_SONG_LIST = 3;
    /**
     * These backing lists are handed to the adapters once and are only cleared and refilled, never
     * reassigned, so the adapters always see current contents.
     */
    List<Category> categories = new ArrayList();
    List<Song> songs = new ArrayList();
    SongsAdapter songListAdapter;
    List<MusicForm> pasterForms=new ArrayList<>();
    boolean loading = true;
    /**
     * Each DAO receives the data MusicApi loads; the load callbacks read categoryDao.categories
     * and songDao.songs.
     */
    private CategoryDao categoryDao = new CategoryDao();
    private SongDao songDao = new SongDao();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_music;
    }

    @Override
    protected void initView() {
        // Registered here and removed again in onDestroy.
        MainApp.activities.add(this);
        StatusBarHelper.setColor(this, -1, true);
        // Defaults to false, meaning browse mode with the bottom bar for importing and recording.
        boolean forChooseMusic = getIntent().getBooleanExtra("choose_music", false);
        mediaPlayer = new MediaPlayer();
        bottomBar = (LinearLayout) findView(R.id.bottom_bar);
        backButton = (ImageView) findView(R.id.back);
        musicRecycler = (RecyclerView) findView(R.id.cm_rv);
        hotMusic = (TextView) findView(R.id.hot_music);
        collection = (TextView) findView(R.id.collection);
        uploadMusic = (TextView) findView(R.id.upload_music);
        directRecorder = (TextView) findView(R.id.direct_recorder);
        fragmentContainer = (RecyclerView) findView(R.id.fragment_container);
        musicRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        fragmentContainer.setLayoutManager(new WrapContentLinearLayoutManager(this));
        backButton.setOnClickListener(this);
        hotMusic.setOnClickListener(this);
        collection.setOnClickListener(this);
        uploadMusic.setOnClickListener(this);
        // Only browse mode wires the record button and shows the bottom bar; in choose mode the
        // bar is hidden.
        if (!forChooseMusic) {
            directRecorder.setOnClickListener(this);
            uploadMusic.setOnClickListener(this);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        playerManager = PlayerManager.getInstance();
        // The adapter gets the mode flag and returnSelectedSong, so in choose mode a tap on a song
        // can end this screen with that song as the result.
        songListAdapter = new SongsAdapter(this, songs, forChooseMusic, this::returnSelectedSong);
        fragmentContainer.setAdapter(songListAdapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(this, 1, 0);
        decoration.setDrawable(getResources().getDrawable(R.drawable.music_decoration));
        fragmentContainer.addItemDecoration(decoration);
        // Both the mode and the category click handler are captured in the lambda, so every
        // adapter it builds routes taps to onCategoryClick.
        categoryAdapter = new BubbleAdapter<>(() -> createCategoryAdapter(forChooseMusic));
        categoryAdapter.setData(categories);
        musicRecycler.setAdapter(categoryAdapter);
    }

    /**
     * Puts the song under "song_model", sets RESULT_SONG_SELECTED and closes, returning the song
     * to whoever started this activity.
     */
    void returnSelectedSong(Song song) {
        Intent intent = new Intent();
        intent.putExtra("song_model", song);
        setResult(RESULT_SONG_SELECTED, intent);
        finish();
    }

    PhotoDialog createCategoryAdapter(boolean forChooseMusic) {
        return new CategoryDialogAdapter(this, R.layout.item_music_category,
                position -> onCategoryClick(forChooseMusic, position));
    }

    /**
     * Ignores taps while no categories are loaded. In choose mode the category screen is started
     * for a result with "choose_music" true, so its pick comes back through onActivityResult. In
     * browse mode it is simply opened.
     */
    void onCategoryClick(boolean forChooseMusic, Integer position) {
        if (categories.size() > 0) {
            Category category = categories.get(position);
            if (forChooseMusic) {
                Intent intent = new Intent(this, SongsListActivity.class);
                intent.putExtra("category_id", category.id);
                intent.putExtra("category", category.name);
                intent.putExtra("choose_music", true);
                startActivityForResult(intent, REQUEST_CODE_SONG_LIST);
            } else {
                startActivity(new Intent(this, SongsListActivity.class).putExtra("category_id", category.id).putExtra("category", category.name));
            }

        }
    }

    @Override
    protected void initData() {
        // Called from onResume, so both lists reload each time the screen comes back into view.
        MusicApi.getCategories(categoryDao, 1, this::onCategoriesLoaded);
        MusicApi.getSongs(songDao, 1, 0L, 1, 0, Session.getUserId(), this::onSongsLoaded);
    }

    void onCategoriesLoaded(Integer status) {
        // Only a status of 1 replaces the list; any other status leaves the previous categories on
        // screen.
        if (status == 1) {
            categories.clear();
            categories.addAll(categoryDao.categories);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    void onSongsLoaded(Integer status) {
        // Same rule as for categories: the song list changes only when the status is 1.
        if (status == 1) {
            songs.clear();
            songs.addAll(songDao.songs);
            songListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_music:
                Intent intent = new Intent(this, ImportVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.direct_recorder:
                // The camera needs all three permissions, so the check covers the whole set.
                String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // If all three are held, the camera opens at once. Otherwise it asks for them, and
                // the answer arrives through onRequestPermissionsResult.
                if (PermissionHelper.hasPermissions(this, perms)) {
                    Navigation.startCamera();
                } else {
                    PermissionHelper.requestPermissions(this, "允许“冒泡”在您使用该应用时访问您的相机吗？", REQUEST_CODE_PERMISSION, perms);
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.collection:
                // Opens the song list with category id -1 and an empty name, the values this
                // screen sends for the collection entry.
                startActivity(new Intent(this, SongsListActivity.class).putExtra("category_id", -1L).putExtra("category", ""));
                break;
        }
    }

    private void loadPasterForms() {
        String paterUrl = "https://m.api.qupaicloud.com/api/res/type/5" + "?bundleId=com.aliyun.aliyunvideosdkpro";
        Logger.getDefaultLogger().d("pasterUrl url = " + paterUrl);
        HttpRequest.get(paterUrl, new StringHttpRequestCallback() {

            @Override
            protected void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("music", "onSuccess: " + result);
                JSONSupportImpl jsonSupport = new JSONSupportImpl();
                Type t = new TypeToken<List<MusicForm>>() {}.getType();
                try {
                    List<MusicForm> pasterForms1 = jsonSupport.readListValue(result, t);
                    if (pasterForms1 != null && pasterForms1.size() > 0) {
                        pasterForms = (ArrayList<MusicForm>) pasterForms1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pasterForms = null;
                }

                if (pasterForms != null) {
                    MusicForm musicForm = new MusicForm();
                    pasterForms.add(0, musicForm);
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                super.onFailure(statusCode, errorMsg);
                if (pasterForms != null) {
                    MusicForm musicForm = new MusicForm();
                    pasterForms.add(0, musicForm);
                }
            }
        });
    }

    private void playPreview(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops shared playback and marks every song paused and not playing, so the list shows no
        // song as playing after the user leaves.
        playerManager.stop();
        for (Song song : songs) {
            song.playState = PlayState.PAUSE;
            song.playing = false;
        }
        songListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MediaPlayer is released and set to null so it is freed only once.
        playerManager.stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (MainApp.activities.contains(this)) {
            MainApp.activities.remove(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper so it can report through the PermissionCallbacks
        // methods below.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // The camera starts only if all three permissions appear in the granted list; a
            // partial grant does nothing.
            if (perms.contains(Manifest.permission.CAMERA) &&
                    perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Navigation.startCamera();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the category screen matter. Null data, as when the user backs out,
        // keeps this screen open. Otherwise the same intent is passed on with RESULT_SONG_SELECTED
        // and this screen closes, whatever resultCode was.
        if (requestCode == REQUEST_CODE_SONG_LIST) {
            if (data != null) {
                setResult(RESULT_SONG_SELECTED, data);
                finish();
            }
        }
    }
}
