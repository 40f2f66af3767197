/*
 * Lists local videos in a four-column grid and, after the user confirms a long press, transcodes
 * the chosen video and opens the editor on a generated project configuration. initViews reads
 * encoding settings from the launching intent, builds the one video parameter object used
 * throughout, starts the importer loading, and sets up the transcoder. initData then attaches the
 * adapter to the importer's video list. The importer's load callback needs listAdapter, and
 * initData needs videoList, so initViews must run before initData. Importer batches update the
 * grid, and transcoder callbacks drive the progress dialog and, on success, the hand-off to the
 * import engine.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.adapter.MediaListAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.LoadingDialog;
import cn.welbenix.video.view.VideoEditActivity;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.AliyunVideoParam;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;

import java.util.List;

/**
 * 视频导入页面
 */
public class ImportVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Output width and height pairs, indexed by the "video_resolution" extra, so valid indices are
     * 0 to 2; the default index 2 gives 540 by 960.
     */
    private final static int[][] RESOLUTIONS = {
        {540, 540}, // 1:1
        {540, 720}, // 3:4
        {540, 960}  // 9:16
    };

    private RecyclerView videoList;
    private MediaListAdapter listAdapter;
    private MediaScanner mediaScanner;
    private AliyunIImport aliyunImport;
    private AliyunVideoParam videoParam;
    private ImageView backButton;
    private VideoImporter videoImporter;
    private VideoTranscoder transcoder;
    private int resolutionIndex;
    private int gop;
    private int frameRate;
    private int height;
    private int width;
    private int[] outputSize;
    private VideoQuality videoQuality;
    private ScaleMode scaleMode;
    private LoadingDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_import_video;
    }

    @Override
    public void initViews() {
        MainApp.activities.add(this);
        backButton = (ImageView) findView(R.id.back);
        backButton.setOnClickListener(this);
        mediaScanner = new MediaScanner(this);
        videoImporter = new VideoImporter(this, new JSONSupportImpl());
        videoImporter.setMode(0);
        videoImporter.startLoading();
        videoImporter.setImportListener(new VideoImporter.ImportListener() {
            @Override
            public void onVideosLoaded(List<VideoItem> items) {
                // The range is computed as if the new batch is already counted at the end of the
                // adapter: with 12 items and a batch of 4, positions 8 to 11 are reported as
                // inserted.
                int itemCount = listAdapter.getItemCount();
                int size = items.size();
                listAdapter.notifyItemRangeInserted(itemCount - size, size);
                // appendFirstVideo ignores an empty batch or a first item the list already holds,
                // and otherwise adds only the batch's first item.
                if (size == 5 || videoImporter.getVideos().size() < 5) {
                    appendFirstVideo(items);
                }
            }
        });

        // Missing extras fall back to resolution index 2, scale mode PS, 25 fps, a GOP of 125, and
        // quality SSD.
        resolutionIndex = getIntent().getIntExtra("video_resolution", 2);
        scaleMode = (ScaleMode) getIntent().getSerializableExtra("video_scale");
        if (scaleMode == null) {
            scaleMode = ScaleMode.PS;
        }
        frameRate = getIntent().getIntExtra("video_framerate", 25);
        gop = getIntent().getIntExtra("video_gop", 125);
        videoQuality = (VideoQuality) getIntent().getSerializableExtra("video_quality");
        if (videoQuality == null) {
            videoQuality = VideoQuality.SSD;
        }

        outputSize = RESOLUTIONS[resolutionIndex];
        // This single parameter object is given to the import engine on every successful transcode
        // and is also passed to the editor, so both see the same frame rate, GOP, quality, scale
        // mode and output size.
        videoParam = new AliyunVideoParam.Builder()
            .frameRate(frameRate)
            .gop(gop)
            .videoQuality(videoQuality)
            .scaleMode(scaleMode)
            .outputWidth(outputSize[0])
            .outputHeight(outputSize[1])
            .build();

        // A missing extra makes parseInt receive null, and a non-numeric one fails to parse; both
        // are caught and leave 0, which is what startTranscode passes to setSize.
        try {
            width = Integer.parseInt(getIntent().getStringExtra("width"));
        } catch (Exception e) {
            width = 0;
        }

        try {
            height = Integer.parseInt(getIntent().getStringExtra("height"));
        } catch (Exception e) {
            height = 0;
        }
        initTranscoder();

        videoList = (RecyclerView) findView(R.id.video_list);
        videoList.setLayoutManager(new GridLayoutManager(this, 4));
    }

    /**
     * Builds a fresh transcoder and registers its callbacks; onError calls this again to replace
     * the released instance, so later transcodes get a working one.
     */
    private void initTranscoder() {
        transcoder = new VideoTranscoder();
        transcoder.init(this);
        transcoder.setTranscodeListener(new VideoTranscoder.TranscodeListener() {
            @Override
            public void onSuccess(final List<VideoItem> items) {
                // Builds a one-clip project from the first transcoded item and generates its
                // configuration file. The clip is then removed from both the import engine and the
                // transcoder, so the next transcode starts from an empty queue. The editor opens
                // only when a configuration path was produced.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                aliyunImport = AliyunImportCreator.getImportInstance(ImportVideoActivity.this);
                aliyunImport.setVideoParam(videoParam);
                aliyunImport.addVideo(items.get(0).filePath, 0,
                    AliyunDisplayMode.DEFAULT);
                String projectJsonPath = aliyunImport.generateProjectConfigure();
                aliyunImport.removeVideo(items.get(0).filePath);
                transcoder.removeVideo(items.get(0));
                if (projectJsonPath != null) {
                    Intent intent = new Intent(ImportVideoActivity.this, VideoEditActivity.class);
                    intent.putExtra("video_param", videoParam);
                    intent.putExtra("project_json_path", projectJsonPath);
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Runs on the UI thread because it touches the dialog and shows a toast. The
                // failed transcoder is released and rebuilt before the "format not supported"
                // message is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        transcoder.release();
                        initTranscoder();
                        ToastUtil.showToast(ImportVideoActivity.this, "视频格式不支持");
                    }
                });

            }

            @Override
            public void onProgress(int progress) {
                // The dialog is created only in startTranscode, so it is null until the first
                // transcode starts.
                if (progressDialog != null) {
                    progressDialog.updateProgress(progress);
                }

            }

            @Override
            public void onComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        });
    }

    @Override
    public void initData() {
        // A long press asks "confirm upload?" with yes and no; only yes starts a transcode of the
        // pressed item, and no simply closes the dialog.
        listAdapter = new MediaListAdapter(mediaScanner);
        listAdapter.setMediaItemLongClickListener(new MediaListAdapter.MediaItemLongClickListener() {
            @Override
            public boolean onItemLongClick(MediaListAdapter adapter, int position) {
                final VideoItem item = adapter.getItem(position);
                new android.support.v7.app.AlertDialog.Builder(ImportVideoActivity.this)
                    .setMessage("确认上传吗?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startTranscode(item);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
                return false;
            }
        });
        // Uses the view found in initViews, which is why initViews has to run first.
        videoList.setAdapter(listAdapter);
        listAdapter.setData(videoImporter.getVideos());
    }

    private void startTranscode(VideoItem item) {
        // The selected item's fields are copied into a new VideoItem, so the transcoder queue
        // holds its own entry, separate from the grid's item. onSuccess later removes this copy.
        VideoItem clipedItem = new VideoItem();
        clipedItem.addTime = item.addTime;
        clipedItem.id = item.id;
        clipedItem.filePath = item.filePath;
        clipedItem.duration = item.duration;
        clipedItem.type = item.type;
        clipedItem.mimeType = item.mimeType;
        clipedItem.thumbnailPath = item.thumbnailPath;
        clipedItem.title = item.title;
        clipedItem.isSquare = item.isSquare;
        transcoder.addVideo(clipedItem);
        // The transcoder is re-initialised and sized before each run; width and height are 0 when
        // the launching intent lacked them.
        if (transcoder.getVideoCount() > 0) {
            transcoder.init(this);
            transcoder.setSize(width, height);
            transcoder.transcode(outputSize, videoQuality, scaleMode);
            // The dialog is cancellable, and cancelling it cancels the transcode; otherwise the
            // toast reports that no video was selected.
            progressDialog = LoadingDialog.showLoading(ImportVideoActivity.this, null, "转码中");
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    transcoder.cancel();
                }
            });
        } else {
            ToastUtil.showToast(this, "没有选择视频");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the importer, transcoder and scanner, then removes this activity from
        // the app-wide list it joined in initViews.
        videoImporter.stop();
        videoImporter.release();
        transcoder.release();
        mediaScanner.release();
        if (MainApp.activities.contains(this)) {
            MainApp.activities.remove(this);
        }
    }

    private void appendFirstVideo(List<VideoItem> items) {
        if (items.size() == 0) return;
        VideoItem item = items.get(0);
        if (videoImporter.getVideos().contains(item)) return;
        listAdapter.addVideo(item);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other view is ignored.
        if (v == backButton) {
            finish();
        }
    }


}
