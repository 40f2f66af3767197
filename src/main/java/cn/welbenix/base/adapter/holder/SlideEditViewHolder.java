/*
 * Gives list items two optional buttons whose text, colour, listener and visibility subclasses set
 * on each bind.
 */
package cn.welbenix.base.adapter.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.R;

/**
 * 类描述： 带有 编辑 / 删除 两个操作按钮的条目 ViewHolder
 * <p>
 * The item layout holds the two buttons as R.id.tv_edit and R.id.tv_delete; each is shown once
 * it gets a text and hidden by the hide methods.
 */
public abstract class SlideEditViewHolder extends BaseViewHolder {

    private final TextView editView;
    private final TextView deleteView;

    /**
     * findViewById returns null when the layout lacks an id, and every method checks for that, so
     * layouts with one button or none still work.
     */
    public SlideEditViewHolder(@NonNull View itemView) {
        super(itemView);
        editView = itemView.findViewById(R.id.tv_edit);
        deleteView = itemView.findViewById(R.id.tv_delete);
    }

    /**
     * Setting the text also makes the button visible, so a button hidden by hideEditItem reappears
     * but needs its listener set again.
     */
    public void setEditText(String text) {
        if (editView != null) {
            editView.setText(text);
            editView.setVisibility(View.VISIBLE);
        }
    }

    public void setEditBackgroundColor(int color) {
        if (editView != null) {
            editView.setBackgroundColor(color);
        }
    }

    public void setOnEditListener(View.OnClickListener listener) {
        if (editView != null) {
            editView.setOnClickListener(listener);
        }
    }

    /**
     * Clearing the listener matters because holders are recycled: a hidden button must not keep
     * the click handler of an earlier item.
     */
    public void hideEditItem() {
        if (editView != null) {
            editView.setVisibility(View.GONE);
            editView.setOnClickListener(null);
        }
    }

    public void setDeleteText(String text) {
        if (deleteView != null) {
            deleteView.setText(text);
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    public void setDeleteBackgroundColor(int color) {
        if (deleteView != null) {
            deleteView.setBackgroundColor(color);
        }
    }

    public void setOnDeleteListener(View.OnClickListener listener) {
        if (deleteView != null) {
            deleteView.setOnClickListener(listener);
        }
    }

    /**
     * Mirrors hideEditItem for the delete button.
     */
    public void hideDeleteItem() {
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
            deleteView.setOnClickListener(null);
        }
    }
}
