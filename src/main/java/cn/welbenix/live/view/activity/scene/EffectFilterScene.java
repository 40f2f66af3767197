/*
 * Builds a horizontally scrolling list of ten filter previews and applies the tapped filter. On
 * creation the list is filled and the entry whose filter resource matches the one saved in Session
 * is marked selected. A tap decodes that filter's bitmap and, depending on effectType at click
 * time, either saves it to Session and hands it to LivePushManger, or hands it to EffectManager.
 * getSceneForLayout keeps one scene per layout id in a sparse array stored on the root view's tag,
 * so repeated calls with the same root and id return the same instance.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.live.EffectManager;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.model.EffectFilterModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜效果的布局
 */

public class EffectFilterScene extends BaseScene {
    /**
     * The adapter receives this same list object, so selection flags changed here or in the click
     * handler are what the rows show after a rebind.
     */
    private List<EffectFilterModel> filterData = new ArrayList<>();
    private int effectType = 0;//0对应主页美颜，1对应连麦特效
    private RecyclerView rv_content;
    private FilterAdapter adapter;

    @NonNull
    public static EffectFilterScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                      @LayoutRes int layoutId,
                                                      @NonNull Context context) {
        // The cache lives on the root view's tag, so it lasts as long as that view; the first call
        // creates and attaches an empty array.
        SparseArray<EffectFilterScene> scenes = (SparseArray<EffectFilterScene>)
                sceneRoot.getTag(android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        EffectFilterScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new EffectFilterScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }


    public EffectFilterScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        mSceneView = layout;
        rv_content = (RecyclerView) mSceneView.findViewById(R.id.rv_content);

        LinearLayoutManager linearLayout = new LinearLayoutManager(layout.getContext());
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The list must be filled before the adapter is built so the first layout already shows
        // every entry and the saved selection.
        initFilterData(mSceneView.getContext());
        rv_content.setLayoutManager(linearLayout);
        adapter = new FilterAdapter(layout.getContext(), filterData);
        rv_content.setAdapter(adapter);
    }

    private void initFilterData(Context context) {
        // The original-image entry uses 0 as its filter resource, so it is the one marked selected
        // when Session holds 0.
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_origin, 0, "原图"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_meibai, R.drawable.filter_white, "美白"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_langman, R.drawable.filter_langman, "浪漫"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_qingxin, R.drawable.filter_qingxin, "清新"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_weimei, R.drawable.filter_weimei, "唯美"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_fennen, R.drawable.filter_fennen, "粉嫩"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_huaijiu, R.drawable.filter_huaijiu, "怀旧"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_landiao, R.drawable.filter_landiao, "蓝调"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_qingliang, R.drawable.filter_qingliang, "清凉"));
        filterData.add(new EffectFilterModel(R.drawable.ic_filter_preview_rixi, R.drawable.filter_rixi, "日系"));
        // Session's saved filter is compared to each entry's filter resource id; since the ids
        // differ, at most one entry starts selected, and none if the saved value matches no entry.
        for (EffectFilterModel model : filterData) {
            if (Session.getFilter() == model.filterBitmapRec) {
                model.setSelected(true);
            }
        }
    }

    private EffectFilterScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // The layout is inflated with attachToRoot false, so it is built with the root's layout
        // params but not yet added to it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    /**
     * 0对应主页美颜，1对应连麦特效
     */
    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    //滤镜adapter
    class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
        private Context mContext;
        private List<EffectFilterModel> filterModels;

        public FilterAdapter(Context mContext, List<EffectFilterModel> filterModels) {
            this.mContext = mContext;
            this.filterModels = filterModels;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, R.layout.item_effect_filter, null);
            FilterHolder holder = new FilterHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final FilterHolder holder, int position) {
            final EffectFilterModel model = filterModels.get(position);

            holder.iv_filter.setImageResource(model.drawable);
            holder.tv_filter.setText(model.dec);
            // A selected entry gets the accent text color; every other entry is reset to the
            // normal color, which matters because recycled holders keep the previous row's color.
            if (model.selected) {
                holder.tv_filter.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                holder.tv_filter.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_effect_normal));
            }
            // INVISIBLE rather than GONE keeps the marker's space, so rows do not change size when
            // the selection moves.
            holder.iv_filter_selected.setVisibility(model.selected ? View.VISIBLE : View.INVISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The bitmap is decoded on each tap, and effectType is read now rather than at
                    // bind time, so a setEffectType call after binding still decides where the
                    // filter goes; for any value other than 0 or 1 the bitmap is decoded but not
                    // applied, while the selection still moves.
                    Bitmap filterBitmap = BitmapFactory.decodeResource(v.getContext().getResources(), model.filterBitmapRec);
                    if (effectType == 0) {
                        Session.setFilter(model.filterBitmapRec);
                        LivePushManger.get().setFilter(filterBitmap);
                    } else if (effectType == 1) {
                        EffectManager.get().setFilter(filterBitmap);
                    }
                    // Clearing every flag before setting the tapped one keeps exactly one selected
                    // entry; notifyDataSetChanged then rebinds all rows so the old selection's
                    // color and marker are reset.
                    for (EffectFilterModel othermodel : filterModels) {
                        othermodel.setSelected(false);
                    }
                    model.setSelected(true);
                    FilterAdapter.this.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterModels.size();
        }

        //滤镜Holder
        class FilterHolder extends RecyclerView.ViewHolder {
            public ImageView iv_filter;
            public ImageView iv_filter_selected;
            public TextView tv_filter;

            public FilterHolder(View itemView) {
                super(itemView);
                iv_filter = (ImageView) itemView.findViewById(R.id.iv_filter);
                iv_filter_selected = (ImageView) itemView.findViewById(R.id.iv_filter_selected);
                tv_filter = (TextView) itemView.findViewById(R.id.tv_filter);
            }
        }
    }

}
