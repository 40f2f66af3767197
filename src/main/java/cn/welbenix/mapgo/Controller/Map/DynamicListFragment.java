package cn.welbenix.mapgo.Controller.Map;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Widget.item.ItemView;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.store.SearchStore;
import cn.welbenix.mapgo.view.base.BaseFragment;

/**
 * The nearby posts of the map's list screen. It lists what the map found last (SearchStore.dynamicList).
 */
public class DynamicListFragment extends BaseFragment {

    private BubbleAdapter<PublishRequest> adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BubbleAdapter<>(() -> new Row(inflater.getContext()));
        adapter.setData(SearchStore.dynamicList);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    private static class Row extends ItemView<PublishRequest> {

        private final TextView textView;

        Row(Context context) {
            super(context);
            textView = new TextView(context);
            int padding = DisplayUtils.dp2px(context, 12);
            textView.setPadding(padding, padding, padding, padding);
            addView(textView);
        }

        @Override
        public void bind(int position, PublishRequest item) {
            textView.setText(item.nickname + ": " + item.content);
        }
    }
}
