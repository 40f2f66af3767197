/*
 * Shows a horizontal strip of motion-effect templates that are downloaded on first tap and then
 * applied. When DownMaterialManager reports the file ready, the path stored in SPUtil under the
 * item's key goes to EffectManager when effectType is 1 or to LivePushManger when it is 0, and
 * that item becomes the only selected one. The none button clears the selection and passes a null
 * template. One isDownloading flag shared by all items rejects taps during a download, and most
 * callback UI work is posted to the Activity's UI thread. Scenes are cached per layout id in a tag
 * on the scene root.
 */
package cn.welbenix.live.view.activity.scene;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.live.EffectManager;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.DownMaterialManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.model.EffectDynamicModel;
import cn.welbenix.live.widgets.RoundProgressBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EffectDynamicScene extends BaseScene implements View.OnClickListener {
    private ImageView iv_dynamic_none;
    private RecyclerView rv_content;
    /**
     * The template list is shared by reference with DynamicAdapter, and the selection flags on
     * these models drive the highlight in every bound row.
     */
    private List<EffectDynamicModel> dynamicData = new ArrayList<>();
    private DynamicAdapter adapter;

    /**
     * Shared across all items, so only one download runs at a time. It is set as soon as a
     * download is started.
     */
    private volatile boolean isDownloading = false;

    private int effectType = 0; //0为直播间   1为视频录制

    public EffectDynamicScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        // Data is filled before the adapter is built over the same list.
        initDynamicData();
        mSceneView = layout;
        iv_dynamic_none = (ImageView) mSceneView.findViewById(R.id.iv_dynamic_none);
        rv_content = (RecyclerView) mSceneView.findViewById(R.id.rv_content);
        iv_dynamic_none.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layout.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(linearLayoutManager);
        // The adapter's context is cast to Activity in the download callbacks, so this scene must
        // be inflated from an Activity context.
        adapter = new DynamicAdapter(layout.getContext(), dynamicData);
        rv_content.setAdapter(adapter);
    }

    @NonNull
    public static EffectDynamicScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {

        // A per-layout cache is stored as a view tag on sceneRoot and created empty on first use.
        SparseArray<EffectDynamicScene> scenes = (SparseArray<EffectDynamicScene>) sceneRoot.getTag(android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        EffectDynamicScene scene = scenes == null ? null : scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            // Stored under its layout id, so later lookups return this instance and keep its
            // effectType, selection and download flag.
            scene = new EffectDynamicScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }


    /**
     * Eleven templates, each with a preview drawable, a name, a download URL and the preference
     * key under which its downloaded path is stored. All start unselected.
     */
    private void initDynamicData() {
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_purplecat, "purplecat", "https://cdn.live-effects.example/live/meiyan/android/video_purplecatAndroid.zip", "dynamic_purplecat", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_nihongshu, "nihongshu", "https://cdn.live-effects.example/live/meiyan/android/video_nihongshuAndroid.zip", "dynamic_nihongshu", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_starear, "starear", "https://cdn.live-effects.example/live/meiyan/android/video_starearAndroid.zip", "dynamic_starear", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_fengkuangdacall, "fengkuangdacall", "https://cdn.live-effects.example/live/meiyan/android/video_fengkuangdacallAndroid.zip", "dynamic_fengkuangdacall", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_boom, "boom", "https://cdn.live-effects.example/live/meiyan/android/video_boomAndroid.zip", "dynamic_boom", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_baby_agetest, "baby_agetest", "https://cdn.live-effects.example/live/meiyan/android/video_baby_agetestAndroid.zip", "dynamic_baby_agetes", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_caidai, "caidai", "https://cdn.live-effects.example/live/meiyan/android/video_caidaiAndroid.zip", "dynamic_caidai", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_huaxianzi, "huaxianzi", "https://cdn.live-effects.example/live/meiyan/android/video_huaxianziAndroid.zip", "dynamic_huaxianzi", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_lianpu, "lianpu", "https://cdn.live-effects.example/live/meiyan/android/video_lianpuAndroid.zip", "dynamic_lianpu", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_liuhaifadai, "liuhaifadai", "https://cdn.live-effects.example/live/meiyan/android/video_liuhaifadaiAndroid.zip", "dynamic_liuhaifadai", false));
        dynamicData.add(new EffectDynamicModel(R.drawable.ic_dynamic_preview_qxingzuo, "qxingzuo", "https://cdn.live-effects.example/live/meiyan/android/video_QxingzuoAndroid.zip", "dynamic_qxingzuo", false));


    }

    private EffectDynamicScene(ViewGroup sceneRoot, @LayoutRes int layoutId,
                               Context context) {
        // Inflated with sceneRoot as parent for layout parameters, but not attached to it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the none button acts here. Every selection is cleared and rebound, and a null
        // template is passed to the manager chosen by effectType.
        if (view.getId() == R.id.iv_dynamic_none) {
            for (EffectDynamicModel model : dynamicData) {
                model.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            if (effectType == 1) {
                EffectManager.get().setMotionTmpl(null);
            } else if (effectType == 0) {
                LivePushManger.get().setMotionTmpl(null);
            }
        }

        // Every click, whatever the view, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public int getEffectType() {
        return effectType;
    }

    /**
     * Picks where templates are applied: 0 for LivePushManger, 1 for EffectManager. The callbacks
     * read it when they fire, not at the time of the tap.
     */
    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    /**
     * Binds one row per template and runs the download-then-apply flow when a row is tapped.
     */
    class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicHolder> {
        private Context mContext;
        private List<EffectDynamicModel> dynamicModels;

        public DynamicAdapter(Context mContext, List<EffectDynamicModel> dynamicModels) {
            this.mContext = mContext;
            this.dynamicModels = dynamicModels;
        }

        @Override
        public DynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(mContext, R.layout.item_effect_dynamic, null);
            return new DynamicHolder(inflate);
        }

        @Override
        public void onBindViewHolder(DynamicHolder holder, int position) {
            EffectDynamicModel model = dynamicModels.get(position);
            holder.iv_dynamic.setImageResource(model.drawable);
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            holder.view_dynamic_selected.setVisibility(model.selected ? View.VISIBLE : View.INVISIBLE);
            // A stored path under the item's key counts as downloaded. With none stored, the
            // download badge shows.
            holder.iv_dynamic_download.setVisibility(TextUtils.isEmpty(SPUtil.getString(model.dynamicPathSp)) ? View.VISIBLE : View.INVISIBLE);
            // The progress ring starts hidden on every bind. Progress callbacks show it again on
            // whichever holder then displays the item.
            holder.gif_download_progress.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // While any download runs, a tap on any item only shows the loading toast.
                    if (isDownloading) {
                        UIUtils.toastMessage(R.string.live_effect_dynamic_loading);
                    } else {
                        // With no network downMaterial only toasts and calls nothing back, so the flag stays off.
                        isDownloading = BaseConfig.isIsHaveNet();
                        // Every callback below captures the tapped model, so each one acts on the
                        // item that started the download even after rows are recycled.
                        DownMaterialManager.get().downMaterial(model.name, model.dynamicPathSp,
                                model.url, new DownMaterialManager.DownMaterialListener() {
                                    @Override
                                    public void onDownMaterialSuccess(String filePath) {
                                        // The flag is cleared on the callback's own thread before
                                        // the UI work is posted, so taps are accepted again as
                                        // soon as success is reported.
                                        isDownloading = false;
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DynamicHolder current = holderFor(model);
                                                if (current != null) {
                                                    current.gif_download_progress.setVisibility(View.GONE);
                                                }
                                                // The template path is read back from the item's
                                                // preference key, and effectType is checked now, at
                                                // completion.
                                                if (effectType == 1) {
                                                    EffectManager.get().setMotionTmpl(SPUtil.getString(model.dynamicPathSp));
                                                } else if (effectType == 0) {
                                                    LivePushManger.get().setMotionTmpl(SPUtil.getString(model.dynamicPathSp));
                                                }
                                                // This loop variable hides the captured model. After
                                                // the loop, model again means the tapped item, which
                                                // becomes the only selected one before a full
                                                // rebind.
                                                for (EffectDynamicModel model : dynamicModels) {
                                                    model.setSelected(false);
                                                }
                                                model.setSelected(true);
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }

                                    // Each report sets isDownloading again, keeping taps blocked
                                    // until success, failure or an existing file clears it.
                                    @Override
                                    public void onDownProgress(final int progress) {
                                        // The ring is updated on the UI thread, on whichever holder
                                        // currently shows this item.
                                        isDownloading = true;
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DynamicHolder current = holderFor(model);
                                                if (current != null) {
                                                    current.gif_download_progress.setVisibility(View.VISIBLE);
                                                    // The ring's max is fixed at 100, so a report of 37
                                                    // fills 37 percent of it.
                                                    current.gif_download_progress.setMax(100);
                                                    current.gif_download_progress.setProgress(progress);
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onDownMaterialFail(String reason) {
                                        // Clearing the flag lets the user tap this or another item
                                        // to retry.
                                        isDownloading = false;

                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                DynamicHolder current = holderFor(model);
                                                if (current != null) {
                                                    current.gif_download_progress.setVisibility(View.GONE);
                                                }
                                                // The ring is hidden and a failure toast is shown,
                                                // while the selection and the applied template stay
                                                // as they were.
                                                UIUtils.toastMessage("动效下载失败，请重试");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownMaterialHaveFile(String filePath) {
                                        // Used when the file is already present: the flag is
                                        // cleared and the template is applied and selected at
                                        // once, without posting to the UI thread.
                                        isDownloading = false;
                                        if (effectType == 1) {
                                            EffectManager.get().setMotionTmpl(SPUtil.getString(model.dynamicPathSp));
                                        } else if (effectType == 0) {
                                            LivePushManger.get().setMotionTmpl(SPUtil.getString(model.dynamicPathSp));
                                        }
                                        for (EffectDynamicModel model : dynamicModels) {
                                            model.setSelected(false);
                                        }
                                        model.setSelected(true);
                                        notifyDataSetChanged();
                                    }
                                });
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dynamicModels.size();
        }

        /**
         * Maps a model to its on-screen holder. It returns null when the model is not in the list
         * or its row is not currently laid out, and the callbacks then skip the ring update.
         */
        private DynamicHolder holderFor(EffectDynamicModel model) {
            int position = dynamicModels.indexOf(model);
            if (position < 0) {
                return null;
            }
            return (DynamicHolder) rv_content.findViewHolderForAdapterPosition(position);
        }

        /**
         * Holds the preview, selection marker, download badge and progress ring for one row.
         */
        class DynamicHolder extends RecyclerView.ViewHolder {
            public ImageView iv_dynamic;
            public View view_dynamic_selected;
            public ImageView iv_dynamic_download;
            public RoundProgressBar gif_download_progress;

            public DynamicHolder(View itemView) {
                super(itemView);
                iv_dynamic = (ImageView) itemView.findViewById(R.id.iv_dynamic);
                view_dynamic_selected = itemView.findViewById(R.id.view_dynamic_selected);
                iv_dynamic_download = (ImageView) itemView.findViewById(R.id.iv_dynamic_download);
                gif_download_progress = (RoundProgressBar) itemView.findViewById(R.id.gif_download_progress);
            }
        }
    }
}
