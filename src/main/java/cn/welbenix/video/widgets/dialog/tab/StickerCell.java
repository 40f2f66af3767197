/*
 * Shows the sticker list in a horizontal RecyclerView with a leading "none" entry and reports the
 * chosen sticker through postDataChange. initView must run before bindData, because bindData uses
 * the adapter it creates. A click on a sticker already on disk selects it at once. Otherwise the
 * sticker's zip is downloaded into DIR_STICKER, unzipped into a folder named from its name and id,
 * and then selected. The isResourceLoading flag allows one download at a time by ignoring sticker
 * clicks until that download succeeds or fails.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.video.R;
import cn.welbenix.video.utils.FileUtils;
import cn.welbenix.video.utils.ZipUtils;
import cn.welbenix.video.utils.download.DownloadProgress;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.StickerModel;

import com.example.social.manager.ShortVideoFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

/**
 * 贴纸Cell
 */
public class StickerCell extends BaseCell {

    private RecyclerView rvEffects;
    private VideoEffectMultiLayoutAdapter adapter;
    private LinearLayout mLlNothing;
    private TextView mTvNothing;
    /**
     * Set when a download starts and cleared on failure or after a successful unzip; while it is
     * true, sticker clicks are ignored.
     */
    private boolean isResourceLoading = false;
    /**
     * Download callbacks post their adapter updates through this handler so that the RecyclerView
     * is touched on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_dialog_recycleview, null);
        mLlNothing = view.findViewById(R.id.ll_nothing);
        // The "none" entry starts selected, matching the adapter's initial selection of -1.
        mLlNothing.setVisibility(View.VISIBLE);
        mLlNothing.setSelected(true);
        mTvNothing = view.findViewById(R.id.tv_nothing);
        mTvNothing.setVisibility(View.GONE);
        rvEffects = view.findViewById(R.id.rv_effect);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEffects.setLayoutManager(manager);
        rvEffects.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Half of 24dp on each side, so neighbouring items end up 24dp apart.
                outRect.right = outRect.left = DisplayUtils.dp2px(view.getContext(), 24) / 2;
            }
        });
        adapter = new VideoEffectMultiLayoutAdapter(context);
        rvEffects.setAdapter(adapter);
        mLlNothing.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Choosing "none" clears the adapter selection and posts a StickerModel with
                // isNone set, so listeners receive an object rather than null.
                mLlNothing.setSelected(true);
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();
                StickerModel stickerModel = new StickerModel();
                stickerModel.isNone = true;
                postDataChange(stickerModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return view;
    }

    @Override
    public void bindData(Object data) {
        // Unchecked cast: data is the sticker list from PropCellData.getCellData, which the
        // adapter copies into its own list.
        List stickers = (List) data;
        adapter.setData(stickers);
        // Replaces any listener set by an earlier bindData call.
        adapter.setOnItemCLickListener(new VideoEffectMultiLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, BaseModel model, View view) {
                if (model instanceof StickerModel) {
                    // While a download runs, every sticker click is dropped, including a click on
                    // a sticker that is already local.
                    if (isResourceLoading) {
                        return;
                    }
                    mLlNothing.setSelected(false);
                    final StickerModel stickerModel = (StickerModel) model;
                    // Both the local flag and a non-empty path are required; if either is missing,
                    // the sticker is downloaded again.
                    if (stickerModel.isLocalRes && !TextUtils.isEmpty(stickerModel.path)) {
                        adapter.setSelectedPosition(pos);
                        adapter.notifyDataSetChanged();
                        postDataChange(stickerModel);
                        return;
                    }

                    DownloadProgress downloadProgress = new DownloadProgress("", stickerModel.url);
                    // Unzip target DIR_STICKER/<name>-<id>; the zip is saved beside it as
                    // <name>-<id>.zip, so outPath + ".zip" names the downloaded file.
                    final String outPath = ShortVideoFileUtils.DIR_STICKER + File.separator + stickerModel.name + "-" + stickerModel.id;

                    String saveName = stickerModel.name + "-" + stickerModel.id + ".zip";
                    // The lock is taken before start so that a second click during startup is
                    // ignored.
                    isResourceLoading = true;

                    downloadProgress.start(ShortVideoFileUtils.DIR_STICKER, saveName,
                            new DownloadProgress.Downloadlistener() {
                                @Override
                                public void onDownloadFail(String saveName) {
                                    // Failure releases the lock, flags loadingError and clears the
                                    // local flag; only this item is redrawn.
                                    isResourceLoading = false;
                                    stickerModel.isLoading = false;
                                    stickerModel.loadingError = true;
                                    stickerModel.isLocalRes = false;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemChanged(pos);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadProgress(int progress) {
                                    // The loading lock is already set when the download starts.
                                    isResourceLoading = true;
                                    if (!stickerModel.isLoading) {
                                        stickerModel.isLoading = true;
                                    }
                                    // Each progress event redraws only this item, so the adapter
                                    // shows the ring and the current value.
                                    stickerModel.progress = progress;

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyItemChanged(pos);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadSuccess(String path) {
                                    try {
                                        // Unzips on whatever thread delivers this callback, before
                                        // any UI work is posted.
                                        ZipUtils.unZipFolder(outPath + ".zip", outPath);
                                    } catch (Exception e) {
                                        // An unzip failure is handled like a failed download.
                                        e.printStackTrace();
                                        FileUtils.deleteFile(outPath + ".zip");
                                        onDownloadFail(path);
                                        return;
                                    }
                                    // The zip is also removed after a successful unzip, leaving
                                    // only the extracted folder.
                                    FileUtils.deleteFile(outPath + ".zip");

                                    // The same layout PropCellData checks when it loads, so the
                                    // sticker is found as local the next time.
                                    stickerModel.path = outPath + File.separator + stickerModel.name;
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Flags are reset and the lock released together on
                                            // the main thread; the sticker is then selected and
                                            // posted just as a local click would be.
                                            stickerModel.isLocalRes = true;
                                            stickerModel.isLoading = false;
                                            stickerModel.loadingError = false;
                                            stickerModel.isSelected = true;
                                            adapter.notifyDataSetChanged();
                                            isResourceLoading = false;
                                            mLlNothing.setSelected(false);
                                            adapter.setSelectedPosition(pos);
                                            postDataChange(stickerModel);
                                        }
                                    });
                                }
                            });
                }
            }
        });
    }
}
