/*
 * Lets the user tune eight face-beauty levels through one shared seek bar driven by a horizontal
 * option list. Tapping an option passes its type, stored level and max through OnClickListener to
 * the seek bar. Dragging the bar then sends the level to LivePushManger when effectType is 0, or
 * to EffectManager when it is 1, and writes it back into the matching EffectBeautyModel. Starting
 * levels are read from Session. getSceneForLayout keeps one instance per layout id in a
 * SparseArray tagged on the scene root, so effectType and the chosen option survive repeated
 * lookups.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.base.live.EffectManager;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.EffectBeautyModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EffectBeautyScene extends BaseScene implements SeekBar.OnSeekBarChangeListener {
    /**
     * Type ids run 0 to 7 in the same order as the list built by initBeautyModel;
     * onProgressChanged and the model lookup match on these values, not on list position.
     */
    private static final int BEAUTY_TYPE_BEAUTY = 0; //美颜类型
    private static final int BEAUTY_TYPE_EYE_SCALE = 1; //大眼
    private static final int BEAUTY_TYPE_FACE_SLIM = 2; //瘦脸
    private static final int BEAUTY_TYPE_FACE_V = 3; //V脸
    private static final int BEAUTY_TYPE_CHIN = 4; //下巴
    private static final int BEAUTY_TYPE_FACE_SHORT = 5; //短脸
    private static final int BEAUTY_TYPE_NOSE_SLIM = 6; //小鼻
    private static final int BEAUTY_TYPE_WHITENING = 7; //美白
    private SeekBar sb_progress;
    private TextView tv_progress;
    private RecyclerView rv_content;
    /**
     * The same list instance is handed to BeautyAdapter, so a level written in onProgressChanged
     * is what the adapter reports on the next tap of that option.
     */
    private List<EffectBeautyModel> beautyModels = new ArrayList<>();
    private BeautyAdapter adapter;

    /**
     * The option the seek bar currently drives. It starts at BEAUTY_TYPE_BEAUTY and changes only
     * when an option is tapped.
     */
    private int mBeautyType = 0;
    private int effectType = 0; //0为直播间   1为视频录制


    public EffectBeautyScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        mSceneView = layout;
        sb_progress = (SeekBar) mSceneView.findViewById(R.id.sb_progress);
        tv_progress = (TextView) mSceneView.findViewById(R.id.tv_progress);
        rv_content = (RecyclerView) mSceneView.findViewById(R.id.rv_content);
        // The listener is attached before the initial setProgress, so that call already runs
        // onProgressChanged with fromUser false. It fills tv_progress without pushing anything to
        // a manager.
        sb_progress.setOnSeekBarChangeListener(this);
        sb_progress.setProgress(Session.getBeautyLevel());
        // Models must exist before initAdapter builds the adapter over the same list.
        initBeautyModel();
        initAdapter(layout.getContext());
    }

    @NonNull
    public static EffectBeautyScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {

        // Cached scenes live in a view tag on sceneRoot, keyed by layout id. The first call
        // creates and stores the empty cache.
        SparseArray<EffectBeautyScene> scenes = (SparseArray<EffectBeautyScene>) sceneRoot.getTag(android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        EffectBeautyScene scene = scenes == null ? null : scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            // The new scene is stored under its layout id, so a second call with the same id
            // returns this instance instead of inflating again.
            scene = new EffectBeautyScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private void initAdapter(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_content.setLayoutManager(linearLayoutManager);
        adapter = new BeautyAdapter(context, beautyModels);
        // On a tap, the active type switches first and then the option's stored level is loaded
        // into the bar.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int type, int progress, int max) {
                mBeautyType = type;
                // Max is set before progress because the bar clamps progress to its current max.
                // Going from a max-5 option to one with max 9 and stored level 8 would otherwise
                // show 5. Programmatic changes arrive with fromUser false, so only the label
                // updates.
                sb_progress.setMax(max);
                // Stored levels above the option's max are capped, e.g. level 7 with max 5 shows
                // 5.
                if (progress > max) {
                    sb_progress.setProgress(max);
                } else {
                    sb_progress.setProgress(progress);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }

    /**
     * Builds eight options in type order, each seeded from its level in Session. Beauty and
     * whitening take 9 as the last argument, and the six shape options take 5.
     */
    private void initBeautyModel() {
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_BEAUTY, Session.getBeautyLevel(), "美颜", true, 9));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_EYE_SCALE, Session.getEyeScaleLevel(), "大眼", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_FACE_SLIM, Session.getFaceSlimLevel(), "瘦脸", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_FACE_V, Session.getFaceVLevel(), "V 脸", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_CHIN, Session.getChinLevel(), "下巴", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_FACE_SHORT, Session.getFaceShortLevel(), "短脸", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_NOSE_SLIM, Session.getNoseSlimLevel(), "小鼻", false, 5));
        beautyModels.add(new EffectBeautyModel(BEAUTY_TYPE_WHITENING, Session.getWhiteningLevel(), "美白", false, 9));
    }

    private EffectBeautyScene(ViewGroup sceneRoot, @LayoutRes int layoutId,
                              Context context) {
        // Inflated with sceneRoot as parent for layout parameters, but not attached to it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label tracks every change, whether from the user or from code.
        tv_progress.setText(String.valueOf(progress));
        // Only drags by the user reach a manager. An effectType other than 0 or 1 sends nothing
        // but still updates the model below.
        if (fromUser) {
            switch (mBeautyType) {
                case BEAUTY_TYPE_BEAUTY:
                    if (effectType == 0) {
                        LivePushManger.get().onBeautyLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onBeautyLevel(progress);
                    }
                    break;
                case BEAUTY_TYPE_EYE_SCALE:
                    if (effectType == 0) {
                        LivePushManger.get().onEyeScaleLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onEyeScaleLevel(progress);
                    }
                    break;

                case BEAUTY_TYPE_FACE_SLIM:
                    if (effectType == 0) {
                        LivePushManger.get().onFaceSlimLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onFaceSlimLevel(progress);
                    }
                    break;

                case BEAUTY_TYPE_FACE_V:
                    if (effectType == 0) {
                        LivePushManger.get().onFaceVLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onFaceVLevel(progress);
                    }
                    break;
                case BEAUTY_TYPE_CHIN:
                    if (effectType == 0) {
                        LivePushManger.get().onChinLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onChinLevel(progress);
                    }
                    break;
                case BEAUTY_TYPE_FACE_SHORT:
                    if (effectType == 0) {
                        LivePushManger.get().onFaceShortLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onFaceShortLevel(progress);
                    }
                    break;
                case BEAUTY_TYPE_NOSE_SLIM:
                    if (effectType == 0) {
                        LivePushManger.get().onNoseSlimLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onNoseSlimLevel(progress);
                    }
                    break;
                case BEAUTY_TYPE_WHITENING:
                    if (effectType == 0) {
                        LivePushManger.get().onWhiteningLevel(progress);
                    } else if (effectType == 1) {
                        EffectManager.get().onWhiteningLevel(progress);
                    }
                    break;
            }
            // Records the level on the model with the active type, so tapping that option again
            // restores it. A type with no matching model changes nothing.
            for (EffectBeautyModel model : beautyModels) {
                if (model.type == mBeautyType) {
                    model.progress = progress;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Releasing the bar is reported to the analytics helper as a click.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    public int getEffectType() {
        return effectType;
    }

    /**
     * Chooses the target of later level changes: 0 for LivePushManger, 1 for EffectManager.
     */
    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    /**
     * Binds each option as a label coloured by its selected flag and forwards taps to the scene's
     * OnClickListener.
     */
    class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.BeautyHolder> {
        private Context mContext;
        private List<EffectBeautyModel> beautyModels;
        private OnClickListener onClickListener;

        public BeautyAdapter(Context mContext, List<EffectBeautyModel> beautyModels) {
            this.mContext = mContext;
            this.beautyModels = beautyModels;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public BeautyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(parent.getContext(), R.layout.item_effect_beuty, null);
            return new BeautyHolder(inflate);
        }

        @Override
        public void onBindViewHolder(BeautyHolder holder, int position) {
            EffectBeautyModel model = beautyModels.get(position);
            holder.tv_beauty.setText(model.dec);
            // The selected option uses the accent colour; the others use the normal effect text
            // colour.
            if (model.selected) {
                holder.tv_beauty.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                holder.tv_beauty.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_effect_normal));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Without a listener, the tap changes no selection. With one, the scene is
                    // updated first, then every flag is cleared, only the tapped option is set,
                    // and a full rebind recolours all labels.
                    if (onClickListener != null) {
                        onClickListener.onClick(model.type, model.progress, model.max);
                        for (EffectBeautyModel item : beautyModels) {
                            item.setSelected(false);
                        }
                        model.setSelected(true);
                        notifyDataSetChanged();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            return beautyModels.size();
        }

        class BeautyHolder extends RecyclerView.ViewHolder {
            public TextView tv_beauty;

            public BeautyHolder(View itemView) {
                super(itemView);
                tv_beauty = (TextView) itemView.findViewById(R.id.tv_beauty);
            }
        }
    }

    /**
     * Carries a tapped option's type, its last stored level and its maximum.
     */
    interface OnClickListener {
        void onClick(int type, int progress, int max);
    }
}
