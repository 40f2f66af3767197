/*
 * Holds a ManagerModel list, a LayoutInflater made from the given context and a no-argument click
 * callback. getItemCount returns 0, so a RecyclerView using it shows no rows and never calls
 * onCreateViewHolder or onBindViewHolder.
 */
package cn.welbenix.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.model.ManagerModel;

import java.util.List;

public class ManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater mInflater;
    private List<ManagerModel> list;
    private OnClickListener listener;

    /**item点击监听*/
    public interface OnClickListener{   void onClick();  }

    // 用于将上下文，数据源传入,以及点击监听
    public ManagerAdapter(Context context, List<ManagerModel> list, OnClickListener listener) {
        // The inflater is created once, from the context passed in.
        mInflater = LayoutInflater.from(context);
        this.list=list;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {  return 0;   }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
