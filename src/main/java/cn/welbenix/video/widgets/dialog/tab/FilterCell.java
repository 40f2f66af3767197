/*
 * Horizontal list of filter choices with a visible empty-choice row that starts selected. Picking
 * an item moves the highlight to it and unselects the row. Picking the row clears the list
 * selection and posts a FilterModel whose three fields are null. Both choices reach the dialog
 * through postDataChange.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.FilterModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FilterCell extends BaseCell {
    private VideoEffectMultiLayoutAdapter adapter;
    private RecyclerView rvEffects;
    private LinearLayout mLlNothing;

    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_dialog_recycleview, null);
        mLlNothing = view.findViewById(R.id.ll_nothing);
        mLlNothing.setVisibility(View.VISIBLE);
        // The empty-choice row is the first selection, before any item is picked.
        mLlNothing.setSelected(true);
        rvEffects = view.findViewById(R.id.rv_effect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEffects.setLayoutManager(layoutManager);
        rvEffects.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 12dp on each side, which leaves 24dp between neighbours.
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
                // -1 matches no item index, so the list keeps no selected position.
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();
                mLlNothing.setSelected(true);
                // A model with null icon, name and path is what the listener receives for the
                // empty choice.
                postDataChange(new FilterModel(null, null, null));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void bindData(Object cellData) {
        // Unchecked cast: cellData must be a List, or ClassCastException is thrown.
        List list = (List) cellData;
        adapter.setData(list);
        adapter.setOnItemCLickListener(new VideoEffectMultiLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, BaseModel model, View view) {
                // The row is unselected first, so the row and a list item are never both marked.
                mLlNothing.setSelected(false);
                adapter.setSelectedPosition(pos);
                adapter.notifyDataSetChanged();
                postDataChange(model);
            }
        });


    }
}
