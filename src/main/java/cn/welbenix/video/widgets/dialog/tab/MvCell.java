/*
 * Horizontal list of MV choices with an empty-choice row, where a choice may need downloading
 * first. A local MV is selected and posted at once. A remote MV with aspects starts one download
 * per aspect into a folder named from its name and id. Each finished zip is unpacked there, and
 * the MV is marked local, selected and posted only after the last aspect finishes. Clicks are
 * refused with a toast while MV changes are locked, and are ignored while a download runs.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.video.R;
import cn.welbenix.video.utils.ZipUtils;
import cn.welbenix.video.utils.download.DownloadProgress;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.MvModel;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.sdk.external.struct.form.AspectForm;
import com.example.social.manager.ShortVideoFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.List;

public class MvCell extends BaseCell {
    private VideoEffectMultiLayoutAdapter adapter;
    private RecyclerView rvEffects;
    private LinearLayout mLlNothing;
    private TextView mTvNothing;
    /**
     * True from the start of a download until every aspect finishes or one fails; item clicks are
     * ignored meanwhile.
     */
    private boolean isResourceLoading = false;
    /**
     * Count of finished aspects for the MV being downloaded; reset when a download starts and when
     * all are done.
     */
    private int downLoadIndex = 0;
    /**
     * Progress summed over every aspect of the current MV, before it is divided by the aspect
     * count.
     */
    private int currentLoadProgress = 0;
    /**
     * Adapter and view updates from the download callbacks are posted to the main looper through
     * this.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the dialog through setCanChangeMv. When false, item clicks are refused.
     */
    private boolean isCanChangeMv = true;


    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_dialog_recycleview, null);
        mLlNothing = view.findViewById(R.id.ll_nothing);
        mLlNothing.setVisibility(View.VISIBLE);
        // The empty-choice row starts selected.
        mLlNothing.setSelected(true);
        mTvNothing = view.findViewById(R.id.tv_nothing);
        mTvNothing.setVisibility(View.VISIBLE);
        rvEffects = view.findViewById(R.id.rv_effect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEffects.setLayoutManager(layoutManager);
        rvEffects.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int margin = DisplayUtils.dp2px(view.getContext(), 24) / 2;
                outRect.left = margin;
                outRect.right = margin;
            }
        });
        adapter = new VideoEffectMultiLayoutAdapter(context);
        rvEffects.setAdapter(adapter);

        mLlNothing.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mLlNothing.setSelected(true);
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();

                // The empty choice is posted as an MvModel with isNone set, not as null.
                MvModel mv = new MvModel();
                mv.isNone = true;
                postDataChange(mv);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void bindData(Object cellData) {
        List list = (List) cellData;
        adapter.setData(list);
        adapter.setOnItemCLickListener(new VideoEffectMultiLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, BaseModel model, View view) {
                // Checked before the loading flag, so a locked cell shows the toast even during a
                // download.
                if (!isCanChangeMv) {
                    ToastUtil.showToast(view.getContext(), "录制过程中不能更换MV");
                    return;
                }
                // A click during a download is dropped without any feedback.
                if (isResourceLoading) {
                    return;
                }
                if (model instanceof MvModel) {
                    final MvModel mv = (MvModel) model;
                    if (!mv.isLocalRes) {
                        // A remote MV without aspects does nothing on click.
                        if (mv.aspectList != null && mv.aspectList.size() > 0) {
                            isResourceLoading = true;
                            downLoadIndex = 0;
                            currentLoadProgress = 0;
                            // For example, an MV named A with id 7 goes to DIR_MV/A-7, and its
                            // zips are named A0.zip, A1.zip and so on.
                            final String outPath = ShortVideoFileUtils.DIR_MV + File.separator + mv.name + "-" + mv.id;
                            final int total = mv.aspectList.size();
                            // Every aspect's download starts in this loop, and their callbacks
                            // share downLoadIndex and currentLoadProgress.
                            for (int i = 0; i < total; i++) {
                                final AspectForm aspect = mv.aspectList.get(i);
                                final int index = i;
                                DownloadProgress downloadProgress = new DownloadProgress("", aspect.getDownload());
                                downloadProgress.start(outPath, mv.name + i + ".zip", new DownloadProgress.Downloadlistener() {
                                    @Override
                                    public void onDownloadFail(String msg) {
                                        downLoadIndex--;
                                        // Clearing the loading flag lets the user click again
                                        // after the failure toast.
                                        isResourceLoading = false;
                                        mv.isLoading = false;
                                        mv.loadingError = true;
                                        mv.isLocalRes = false;
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyItemChanged(pos);
                                                ToastUtil.showToast(view.getContext(), "下载失败，请重试");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadProgress(int delat) {
                                        // delat is added to a total shared by every aspect of this
                                        // MV.
                                        currentLoadProgress += delat;
                                        isResourceLoading = true;
                                        if (!mv.isLoading) {
                                            mv.isLoading = true;
                                        }
                                        // The percent of all aspects together. For example, with
                                        // two aspects, 150 accumulated out of 200 gives 75.
                                        mv.progress = currentLoadProgress / total;
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyItemChanged(pos);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloadSuccess(String msg) {
                                        // A failed unzip is handled as a failed download.
                                        try {
                                            // Every zip is unpacked into the same MV folder.
                                            ZipUtils.unZipMv(outPath + File.separator + mv.name + index + ".zip", outPath);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            onDownloadFail(e.getMessage());
                                            return;
                                        }
                                        // Each aspect records the shared folder as its path.
                                        aspect.setPath(outPath);
                                        downLoadIndex++;
                                        // Only the last success does the final update. For
                                        // example, with three aspects the third success makes
                                        // downLoadIndex 3 and selects the MV.
                                        if (downLoadIndex == total) {
                                            downLoadIndex = 0;
                                            currentLoadProgress = 0;
                                            isResourceLoading = false;
                                            mv.isLocalRes = true;
                                            mv.isLoading = false;
                                            mv.loadingError = false;
                                            mv.isSelected = true;
                                            mv.path = outPath;
                                            // The counters and flags are reset first. Selection
                                            // and posting then run on the main thread.
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.setSelectedPosition(pos);
                                                    adapter.notifyDataSetChanged();
                                                    mLlNothing.setSelected(false);
                                                    postDataChange(model);
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // An MV that is already local skips downloading and is selected at once,
                        // and the empty-choice row is unselected.
                        adapter.setSelectedPosition(pos);
                        adapter.notifyDataSetChanged();
                        mLlNothing.setSelected(false);
                        postDataChange(model);
                    }
                }
            }
        });
    }

    /**
     * Called by the dialog with its stored lock; it takes effect on the next item click.
     */
    public void setCanChangeMv(boolean canChangeMv) {
        isCanChangeMv = canChangeMv;
    }
}
