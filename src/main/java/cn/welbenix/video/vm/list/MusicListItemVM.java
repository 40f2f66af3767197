/*
 * Backs one row of a music picker: it shows a track's title, length and uploader, toggles preview
 * playback, and returns the chosen track to its activity as a result. Playback is not done here;
 * clicks post a MusicEvent or StopMusicEvent on the EventBus, and the row's observable flags drive
 * the loading, progress and confirm states of the bound layout. A track counts as downloaded when
 * a file named after its music name plus .mp3 exists in the music directory, checked in the
 * constructor, initState, clickItem and clickUse. setActivity must be called before a track is
 * chosen, and onBinding before the spinner or marquee can change.
 */
package cn.welbenix.video.vm.list;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FastClickUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.video.databinding.ItemMusicBinding;
import cn.welbenix.video.event.MusicEvent;
import cn.welbenix.video.event.StopMusicEvent;
import cn.welbenix.video.model.MusicModel;
import cn.welbenix.video.utils.CallUtil;
import cn.welbenix.video.utils.download.DownloadProgress;
import cn.welbenix.video.utils.ext.Act0;
import cn.welbenix.video.view.MusicListActivity;
import cn.welbenix.video.widgets.dialog.DownloadProgressDialog;

import com.example.social.manager.ShortVideoFileUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MusicListItemVM extends ListVM<ViewDataBinding>{

    public final ObservableField<Long> musicIdField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableField<String> authorField = new ObservableField<>();
    public final ObservableField<Integer> progressField = new ObservableField<>();
    public final ObservableBoolean isShowProgress = new ObservableBoolean(false);
    public final ObservableBoolean isShowLoading = new ObservableBoolean(false);
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    /**
     * isPause is set true together with isPlaying when playback starts, so true means the next row
     * click takes the branch that clears the playing state.
     */
    public final ObservableBoolean isPause = new ObservableBoolean(false);
    public final ObservableBoolean isHasDown = new ObservableBoolean(false);
    /**
     * Set when a downloaded track is chosen, when a download succeeds, or when initState finds
     * this row matches the selected music.
     */
    public final ObservableBoolean isShowComfirm = new ObservableBoolean(false);
    public final ObservableBoolean isFirstClick = new ObservableBoolean(true);

    private MusicModel model;
    private MusicListActivity activity;
    /**
     * musicName and musicId hold the currently selected music given through the setters, compared
     * against this row's model in initState.
     */
    private String musicName;
    private ObjectAnimator animator;
    private ItemMusicBinding binding;
    private long musicId;

    public MusicListItemVM(MusicModel model) {
        this.model = model;
        musicIdField.set(model.getMusicId());
        titleField.set(model.getMusicName());
        // Dividing by 1000 truncates to whole seconds: 185900 becomes 185, shown as 03:05.
        int time = (int) (model.getDuration() / 1000);
        timeField.set(secToMS(time));
        authorField.set(model.getUploader());
        // Only an existing cached file sets the local path; otherwise the model keeps whatever
        // path it already had.
        if(isHasFile(ShortVideoFileUtils.DIR_MUSIC,model.getMusicName()+".mp3")){
            model.setLocalMusicPath(ShortVideoFileUtils.DIR_MUSIC +"/"+model.getMusicName()+ ".mp3");
        }
    }

    public void clickItem(){

        // Offline, a row may still be previewed only when its mp3 is already on disk; the URL
        // checks below apply in either case.
        if (!BaseConfig.isNet()) {
            if(!isHasFile(ShortVideoFileUtils.DIR_MUSIC,model.getMusicName()+".mp3")){
                UIUtils.toastMessage("请检查网络");
                return;
            }
        }
        if(TextUtils.isEmpty(model.getMusicUrl())) return;
        // The URL is rejected unless it contains mp3 anywhere, as a plain substring test.
        if(!model.getMusicUrl().toString().contains("mp3")){
            UIUtils.toastMessage("不是一个有效的音乐文件!");
            return;
        }
        // Passing the pause flag makes the click a toggle: true clears the playing state, false
        // starts it.
        playAndChangeState(isPause.get());
    }

    /**
     * Both branches show the progress bar and post the same MusicEvent, so the event carries only
     * the model and no play or stop flag.
     */
    private void playAndChangeState(boolean play){
            if(play){
                isShowLoading.set(false);
                isPause.set(false);
                isPlaying.set(false);
                toggleMarquee(false);
            }else {
                isShowLoading.set(true);
                // The spinner only starts once onBinding has run, since startRotate returns early
                // without a binding.
                startRotate();
                isPause.set(true);
                isPlaying.set(true);
                toggleMarquee(true);
            }
            isShowProgress.set(true);
            sendMusicEvent(model);
    }

    /**
     * 选取音乐
     */
    public void clickUse() {

        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Any preview is stopped before the track is chosen, whether or not it is downloaded.
        EventBus.getDefault().post(new StopMusicEvent());
        if(isHasFile(ShortVideoFileUtils.DIR_MUSIC,model.getMusicName()+".mp3")){
            // With the file on disk, the confirm state shows for 600 ms before the result is
            // returned; the delayed call skips it when no activity has been set.
            isShowComfirm.set(true);
            CallUtil.asyncCall(600, new Act0() {
                @Override
                public void run() {
                    if(activity != null){
                        clickComfirm();
                    }
                }
            });
        }else {
            if (BaseConfig.isNet()) {
                showDialogAndDown();
            } else {
                UIUtils.toastMessage("请检查网络");
            }
        }
    }


    /**
     * 显示进度dialog，并配合下载
     */
    private void showDialogAndDown() {
        // The download is keyed by the music id as text and saved as the music name plus .mp3 in
        // the music directory, the same path isHasFile checks.
        final DownloadProgress progress = new DownloadProgress(""+model.getMusicId(), model.getMusicUrl());
        DownloadProgressDialog dialog = DownloadProgressDialog.getInstance();
        dialog.setCancelable(false);
        // Cancelling stops the download and removes the partial file, so a later isHasFile check
        // does not treat the track as downloaded.
        dialog.setOnDownloadCancelListener(new DownloadProgressDialog.OnDownloadCancelListener() {
            @Override
            public void onCancel() {
                progress.shutdownNow();
                File file = new File(ShortVideoFileUtils.DIR_MUSIC + "/" + model.getMusicName() + ".mp3");
                if (file.exists()) {
                    file.delete();
                }
            }
        });
        // The dialog uses the activity's fragment manager, so setActivity must have been called
        // first.
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "");

        progress.start(ShortVideoFileUtils.DIR_MUSIC, model.getMusicName() + ".mp3", new DownloadProgress.Downloadlistener() {
            @Override
            public void onDownloadFail(String error) {
                Log.i("musicdownload", "do this --->>>error:" + error);
                // On failure the dialog is closed, the download stopped and any partial file
                // deleted, leaving the row as not downloaded.
                if(dialog != null ){
                    dialog.dismiss();
                }
                progress.shutdownNow();
                File file = new File(ShortVideoFileUtils.DIR_MUSIC + "/" + model.getMusicName() + ".mp3");
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onDownloadProgress(final int progress) {
                // Progress values reach the dialog only through the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(activity != null && dialog != null){
                            dialog.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                // Flags and the local path are set before the result is built, so the returned
                // model points at the new file.
                isHasDown.set(true);
                isShowComfirm.set(true);
                model.setLocalMusicPath(ShortVideoFileUtils.DIR_MUSIC + File.separator + model.getMusicName() + ".mp3");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(dialog !=  null){
                                dialog.dismiss();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                // The result is returned 600 ms later, so the confirm state can show first. The
                // wait is on the download's thread, not the UI thread.
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("music_model",model);
                        // -1 is Activity.RESULT_OK; the caller reads the model from the
                        // music_model extra.
                        activity.setResult(-1,intent);
                        activity.finish();
                    }
                });
            }
        });
    }


    /**
     * Returns this row's model the same way as a finished download; activity must be non-null
     * here.
     */
    public void clickComfirm() {
        Intent intent = new Intent();
        intent.putExtra("music_model",model);
        activity.setResult(-1,intent);
        activity.finish();
    }

    private void sendMusicEvent( MusicModel model) {
        MusicEvent event = new MusicEvent();
        event.setModel(model);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBinding(ViewDataBinding binding) {
        super.onBinding(binding);
        // The cast requires an ItemMusicBinding; until this runs, binding is null and startRotate
        // and toggleMarquee do nothing.
        this.binding = (ItemMusicBinding) binding;
    }

    private String secToMS(int second) {
        // Minutes are not capped at 59: 3700 seconds gives 61:40.
        int s = second % 60;
        return String.format("%02d:%02d", second / 60, s);
    }


    public MusicListActivity getActivity() {
        return activity;
    }

    public void setActivity(MusicListActivity activity) {
        this.activity = activity;
    }

    /**
     * Call this before setMusicName, which runs initState at once and reads musicId.
     */
    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName){
        this.musicName = musicName;
        initState();
    }

    /**
     * isHasDown follows the file for the selected name, not the model's name; the confirm state
     * needs equal names and a nonzero musicId equal to the model's id. musicName must be non-null
     * here.
     */
    private void initState() {

        if(isHasFile(ShortVideoFileUtils.DIR_MUSIC,musicName+".mp3")){
            isHasDown.set(true);
        }else {
            isHasDown.set(false);
        }
        if(musicName.equals(model.getMusicName())&&musicId != 0 && musicId == model.getMusicId()){
            isShowComfirm.set(true);
        }else {
            isShowComfirm.set(false);
        }
    }

    private boolean isHasFile(String path,String name){
        // Joins directory and name with a slash and checks existence only.
        File file = new File(path + "/" + name);
        if(file.exists()){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 改变进度条进度
     */
    public void changeProgress(int progress){
        progressField.set(progress);
    }

    /**
     * 开始旋转
     */
    private void startRotate() {
        if(binding ==  null) return;
        // One full turn per second, repeated without end (-1 is INFINITE) and restarting from 0
        // each cycle; each call replaces the stored animator reference.
        animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }


    public void cancelRotate() {
        // Only the most recently started animator is held, and it is cancelled only while running.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 开启或关闭跑马灯
     */
    public void toggleMarquee(boolean focus) {
        if(binding ==  null) return;
        // Focus and selected state are set together to the same value.
        binding.tvTitle.setFocus(focus);
        binding.tvTitle.setSelected(focus);
    }

    @Override
    public int getViewType() {
        // View type 1 marks a track row; the empty row uses 0 and the network error row 2.
        return 1;
    }
}
