package cn.welbenix.mapgo.widgets.linear;

import android.content.Context;

import cn.welbenix.mapgo.widgets.facelib.model.FaceModel;

import java.util.List;

/**
 * {@link LinearAdapter} over a list of faces; subclasses build the view of each face.
 */
public abstract class FaceListAdapter extends LinearAdapter {

    protected Context context;
    protected List<FaceModel> list;

    public FaceListAdapter(Context context, List<FaceModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
}
