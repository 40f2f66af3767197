package cn.welbenix.base.adapter.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类描述： 列表 ViewHolder 基类；适配器在 onBindViewHolder 中调用 {@link #bind(int)}
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows the data at the given position of the adapter's list.
     */
    public abstract void bind(int position);
}
