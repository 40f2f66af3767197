// Stand-in for AutoFlowLayout's FlowAdapter (com.example.library), which no registry serves: makes
// the view of each item of a list for an AutoFlowLayout.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {

    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public abstract View getView(int position);
}
