/*
 * Drives a paged music-picker list: the constructor reads the cached first page and the intent
 * extras, sets up the refresh layout, and loads page one from the cache when offline or from the
 * network API otherwise. Each loaded page appends row view models to the shared items list, and a
 * fetched first page is written back to the cache file. Tapping a row goes through musicOperate,
 * which resets the other rows, stores the tapped row in index, and prepares, resumes or pauses
 * playback through the MediaPlayUtils singleton. While a track plays, a Timer posts the position
 * every 100 ms to a Handler that updates the progress of the row at index, and releaseTime stops
 * that timer.
 */
package cn.welbenix.video.vm;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.video.BR;
import cn.welbenix.video.R;
import cn.welbenix.video.api.ShortVideoApi;
import cn.welbenix.video.databinding.ActivityMusiclistBinding;
import cn.welbenix.video.model.MusicModel;
import cn.welbenix.video.utils.FileUtils;
import cn.welbenix.video.utils.MediaPlayUtils;
import cn.welbenix.video.utils.ext.Act1;
import cn.welbenix.video.view.MusicListActivity;
import cn.welbenix.video.vm.list.MusicEmptyListVM;
import cn.welbenix.video.vm.list.MusicListItemVM;
import cn.welbenix.video.vm.list.MusicNetErrorListVM;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.common.utils.ToastUtil;
import com.example.social.manager.ShortVideoFileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * @desc 音乐列表页的vm类
 */

public class MusicListActivityVM extends BaseRvVM implements OnRefreshLoadMoreListener{
    //下拉刷新的布局
    private ActivityMusiclistBinding binding;
    //当前页码
    private int currentPage = 1;
    //要更改的数据下表
    private int index = 0;
    //关联activity
    private MusicListActivity activity;

    /**
     * Duration of the selected track, copied from the model in the prepare callback before the
     * progress timer starts; the handler divides by a value derived from it.
     */
    private long musicTime;

    /**
     * Name and id come from the intent extras (the id defaults to 0), and every row view model
     * gets both, whether it was built from the cache or from the network.
     */
    private String musicName;
    private long musicId;
    /**
     * Raw JSON of the cached first page, read once in the constructor; an empty value makes the
     * offline branch show the network-error row.
     */
    private String cache = null;

    /**
     * The timer and its task are kept as fields so that releaseTime and the completion listener
     * can cancel them and null them out before a new timer is made.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Uses the looper of the thread that runs the constructor; timer ticks are posted here so row
     * view models are changed on that thread and not on the Timer's thread.
     */
    private Handler handler;

    public MusicListActivityVM(ActivityMusiclistBinding binding, MusicListActivity activity) {
        musicTime = 0;
        this.binding = binding;
        this.activity = activity;
        this.musicName = activity.getIntent().getStringExtra("musicName");
        this.musicId = activity.getIntent().getLongExtra("musicId", 0);

        // Read before getData so the offline branch of the first load can fall back to it.
        cache = FileUtils.readData(activity, ShortVideoFileUtils.DIR_MUSIC + "/musiclist.txt");

        initRefresh();
        getData();
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Position update with the position in arg1. The divisor is musicTime*10/1000,
                    // so a duration of 30000 and a position of 15000 give a divisor of 300 and a
                    // progress of 50; when both share a unit the result is a percentage from 0 to
                    // 100.
                    case 0:
                        //当前音乐播放时间 / 音乐总时间 = 当前播放的进度比例
                        int progress = msg.arg1/((int) (musicTime *10/1000));
                        //设置进度开始显示
                        MusicListItemVM itemVM = (MusicListItemVM) items.get(index);
                        itemVM.changeProgress(progress);
                        break;

                    // Sent by the completion listener after the timer is cancelled, so the row's
                    // bar goes back to zero.
                    case 1:
                        //完全停止播放时的动作，进度为0
                        MusicListItemVM itemVM1 = (MusicListItemVM) items.get(index);
                        itemVM1.changeProgress(0);
                        break;
                }
            }
        };
    }


    /**
     * 加载数据
     */
    private void getData() {
        // Offline path: load-more is switched off because no further pages can be fetched, and
        // only page one is filled, from the cache when there is one.
        if(!BaseConfig.isNet()) {
            binding.rfLayout.setEnableLoadMore(false);
            if(currentPage == 1) {
                if (TextUtils.isEmpty(cache)) {
                    items.add(new MusicNetErrorListVM());
                } else {
                    List<MusicModel> list = readCacheData();
                    for (MusicModel model : list) {
                        MusicListItemVM vm = new MusicListItemVM(model);
                        vm.setActivity(activity);
                        vm.setMusicId(musicId);
                        vm.setMusicName(musicName);
                        items.add(vm);
                    }
                }
            }
            // Returning here leaves currentPage unchanged, so a later call still treats the list
            // as page one.
            return;
        }

        // The online path turns load-more back on, since the offline branch may have turned it
        // off.
        binding.rfLayout.setEnableLoadMore(true);
        JSONObject obj = new JSONObject();
        // The request body carries only the page number; currentPage advances in upData, which is
        // skipped for a null list and for an empty first page.
        obj.put("currentPage",currentPage);

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch items and the layout directly.
        HttpClient.getApi(ShortVideoApi.class)
                .getMusicList(ShortVideoApi.GET_MUSIC_LIST,obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MusicModel>>() {
                    @Override
                    public void onNext2(List<MusicModel> list) {
                        // The footer is finished before the null check so the load-more indicator
                        // stops even when nothing is added.
                        binding.rfLayout.finishLoadMore();
                        if(list == null){
                            return;
                        }
                        // An empty first page shows the empty-list row; an empty later page still
                        // goes through upData and moves the page counter on.
                        if(list.size() ==0 && currentPage==1){
                            items.add(new MusicEmptyListVM());
                        }else {
                            upData(list);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        binding.rfLayout.finishLoadMore();
                        // A first-page failure replaces any rows with the single network-error
                        // row; a failure on a later page keeps the rows already shown and only
                        // shows a toast.
                        if(currentPage == 1) {
                            items.clear();
                            items.add(new MusicNetErrorListVM());
                        }
                        ToastUtil.showToast(activity,e.getMessage());
                    }
                });
    }

    /**
     * 加载数据
     * @param list 数据
     */
    private void upData(List<MusicModel> list) {
        // Only page one is cached, so each successful first-page fetch overwrites the cache file.
        if ( currentPage == 1) {
            // 如果当前为第一页的时候，则将第一页进行缓存
            saveFirstPage(list);
        }
        // Incremented before the rows are added, so the next onLoadMore requests the following
        // page.
        currentPage++;
        for (MusicModel model : list) {
            MusicListItemVM vm = new MusicListItemVM(model);
            vm.setActivity(activity);
            vm.setMusicId(musicId);
            vm.setMusicName(musicName);
            items.add(vm);
        }
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-to-refresh and auto load-more are both off, so a new page loads only when the user
        // pulls up the footer, which calls onLoadMore.
        binding.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        binding.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        binding.rfLayout.setEnableAutoLoadMore(false);
        binding.rfLayout.setEnableLoadMore(true);
        binding.rfLayout.setEnableRefresh(false);
        binding.rfLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Left empty because refresh is disabled in initRefresh; refereshData is the reload path.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Chooses the row layout from the view type: 0 gives the empty row, 1 a music row and 2 the
     * network-error row, and each layout binds its view model to the viewModel variable.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, ListVM listVM) {
            switch (listVM.getViewType()) {
                case 0:
                    itemBinding.set(BR.viewModel, R.layout.item_music_empty);
                    break;

                case 1:
                    itemBinding.set(BR.viewModel, R.layout.item_music);
                    break;

                case 2:
                    itemBinding.set(BR.viewModel, R.layout.item_music_net_error);
                    break;
            }
        }
    };

    /**
     * 缓存第一页数据
     * @param list
     *            音乐列表
     */
    private void saveFirstPage(List<MusicModel> list) {
        // The list is serialised with fastjson, and readCacheData parses the same file content
        // when the page is next opened.
        FileUtils.saveData(activity, ShortVideoFileUtils.DIR_MUSIC + "/musiclist.txt", JSON.toJSONString(list));
    }

    /**
     * 读取缓存的数据
     * @return MusicModel对象
     */
    private List<MusicModel> readCacheData() {
        if (!TextUtils.isEmpty(cache)) {
            // Turns the JSON array into MusicModel objects; an empty cache returns an empty list
            // and is not parsed.
            return JSON.parseArray(cache).toJavaList(MusicModel.class);
        }
        return new ArrayList<>();
    }

    /**
     * 结束当前页面
     */
    public void clickFinish() {
        activity.onBackPressed();
    }

    /**
     * 刷新数据
     */
    public void refereshData(){
        // Clears the rows before reloading; currentPage is not reset here, so the request uses
        // whatever page the counter holds.
        items.clear();
        getData();
    }

    /**
     * 处理其他对象的当前状态
     */
    public void stopOtherMusic(){
        // Walks the music rows until the first one whose isPause flag is set, puts it back to its
        // idle state and stops there; rows passed before it only lose their confirm flag. Playback
        // is paused afterwards in either case.
        int size = items.size();
        for (int i = 0; i < size; i++) {

            if(items.get(i) instanceof MusicListItemVM){

                if(((MusicListItemVM) items.get(i)).isPause.get()){
                    ((MusicListItemVM) items.get(i)).isShowProgress.set(true);
                    ((MusicListItemVM) items.get(i)).isPause.set(false);
                    ((MusicListItemVM) items.get(i)).isShowLoading.set(false);
                    ((MusicListItemVM) items.get(i)).isPlaying.set(false);
                    ((MusicListItemVM) items.get(i)).toggleMarquee(false);
                   break;
                }else{
                    ((MusicListItemVM) items.get(i)).isShowComfirm.set(false);
                }
            }
        }

        pauseMusic();
    }

    /**
     * 点击事件处理
     */
    public void musicOperate(MusicModel music){
        // First pass: finds the tapped row by music id and stores its position in index, while
        // each other music row is reset to idle with isFirstClick set, so a later tap on it
        // prepares its track again.
        int size = items.size();
        for (int i = 0; i < size; i++) {

            if(items.get(i) instanceof MusicListItemVM){
                if(((MusicListItemVM) items.get(i)).musicIdField.get().longValue() == music.getMusicId()){
                    index = i;
                    continue;
                }
                ((MusicListItemVM) items.get(i)).isShowProgress.set(false);
                ((MusicListItemVM) items.get(i)).isPlaying.set(false);
                ((MusicListItemVM) items.get(i)).isShowLoading.set(false);
                ((MusicListItemVM) items.get(i)).isPause.set(false);
                ((MusicListItemVM) items.get(i)).isFirstClick.set(true);
                ((MusicListItemVM) items.get(i)).toggleMarquee(false);

            }
        }

        // The tapped row's isPause flag picks the branch: set means start or resume playback,
        // clear means pause.
        if(((MusicListItemVM) items.get(index)).isPause.get()){

            // A row that has already been prepared resumes the current player without preparing
            // again, then restarts the progress timer.
            if(!((MusicListItemVM) items.get(index)).isFirstClick.get()){

                ((MusicListItemVM) items.get(index)).isShowLoading.set(false);
                ((MusicListItemVM) items.get(index)).isPlaying.set(true);
                ((MusicListItemVM) items.get(index)).cancelRotate();
                MediaPlayUtils.getInstance().play();
                sendPlayingMsg();

                return;
            }

            // A local file path takes precedence over the remote URL.
            String url = "";
            if(TextUtils.isEmpty(music.getLocalMusicPath())){
                url =  music.getMusicUrl();
            }else{
                url =  music.getLocalMusicPath();
            }
            // Preparation is asynchronous; a null player ends the callback after only the loading
            // flag is cleared.
            MediaPlayUtils.getInstance().prepareAsync(url, new Act1<MediaPlayer>() {
                @Override
                public void run(MediaPlayer mp) {
                    ((MusicListItemVM) items.get(index)).isShowLoading.set(false);
                    if (mp == null) return;
                    ((MusicListItemVM) items.get(index)).isPlaying.set(true);
                    // Looping is turned on and musicTime is set before the timer starts, so the
                    // handler has a duration to divide by.
                    MediaPlayUtils.getInstance().setLooping(true);
                    musicTime = music.getDuration();
                    // A newly prepared track always starts from the beginning.
                    playMusic(0);
                    ((MusicListItemVM) items.get(index)).cancelRotate();
                    ((MusicListItemVM) items.get(index)).isFirstClick.set(false);

                    // The timer starts last, so its first sample comes after play has been called.
                    sendPlayingMsg();
                }
            });

            // Errors are only logged, and returning false reports the error as not handled.
            MediaPlayUtils.getInstance().setErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.i("yuhuizhong","do this --->>>"+mp+" - extra:"+extra);
                    return false;
                }
            });

            // On completion the bar is hidden, the player is rewound and the timer is cancelled,
            // then message 1 sets the row's progress to zero.
            MediaPlayUtils.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ((MusicListItemVM) items.get(index)).isShowProgress.set(false);
                    MediaPlayUtils.getInstance().seekTo(0);

                    if(timer !=null){
                        timer.cancel();
                        timer = null;
                        timerTask =null;
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });

        }else{
            // Tapping a playing row pauses it; the timer keeps running but posts nothing while the
            // player is not playing.
            pauseMusic();
        }
    }

    /**
     * 播放指定位置的音乐
     * @param index 位置
     */
    private void playMusic(int index) {
        // The parameter is a seek position handed to seekTo, not a row index; musicOperate passes
        // 0.
        MediaPlayUtils.getInstance().seekTo(index);
        MediaPlayUtils.getInstance().play();
    }

    /**
     * 暂停播放
     */
    private void pauseMusic() {
        MediaPlayUtils.getInstance().pause();
    }

    /**
     * 开始播放的时候，发送handler更新进度
     */
    private void sendPlayingMsg() {
        // Any earlier timer is cancelled first, so only one sampler posts to the handler.
        releaseTime();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if( MediaPlayUtils.getInstance().isPlaying()){
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = MediaPlayUtils.getInstance().getCurrentPosition();
                    Log.i("yuhuizhong","dp this --->>>>time:"+MediaPlayUtils.getInstance().getCurrentPosition()+"--");
                    handler.sendMessage(msg);
                }
            }
        };

        // Runs at once and then every 100 ms on the Timer's own thread, which is why updates go
        // through the handler.
        timer.schedule(timerTask,0,100);
    }

    /**
     * 结束当前播放的音乐的进度条
     */
    public void releaseTime(){
        // Does nothing when no timer exists, so it can be called whether or not progress updates
        // are running.
        if(timer !=null){
            timer.cancel();
            timer = null;
            timerTask =null;
        }
    }

}
