/*
 * Horizontal list of beautify choices. initView inflates the shared recycler layout, hides its
 * empty-choice row and divider, and attaches the adapter. bindData then loads a list and
 * preselects an item. On a click it moves the selection and forwards the clicked model through
 * postDataChange.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BeautifyCell extends BaseCell {

    private VideoEffectMultiLayoutAdapter adapter;
    private RecyclerView rvEffects;
    private LinearLayout mLlNothing;
    private View viewLine;

    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_dialog_recycleview, null);
        mLlNothing = view.findViewById(R.id.ll_nothing);
        mLlNothing.setVisibility(View.GONE);
        viewLine = view.findViewById(R.id.view_line);
        viewLine.setVisibility(View.GONE);
        rvEffects = view.findViewById(R.id.rv_effect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEffects.setLayoutManager(layoutManager);
        rvEffects.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Half of 24dp on each side, so neighbouring items sit 24dp apart and the two ends
                // get 12dp.
                int margin = DisplayUtils.dp2px(view.getContext(), 24) / 2;
                outRect.left = margin;
                outRect.right = margin;
            }
        });
        adapter = new VideoEffectMultiLayoutAdapter(context);
        rvEffects.setAdapter(adapter);

        // The row is hidden in this cell, so this listener only reports the click to analytics.
        mLlNothing.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void bindData(Object cellData) {
        // Unchecked cast: cellData must be a List, and any other object throws ClassCastException
        // here.
        List list = (List) cellData;
        adapter.setData(list);
        // Position 3 is selected on every bind, before any click.
        adapter.setSelectedPosition(3);
        adapter.notifyDataSetChanged();
        // The listener is replaced on each bind. The selection is updated and redrawn before the
        // model is posted.
        adapter.setOnItemCLickListener(new VideoEffectMultiLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, BaseModel model, View view) {
                adapter.setSelectedPosition(pos);
                adapter.notifyDataSetChanged();
                postDataChange(model);
            }
        });

    }
}
