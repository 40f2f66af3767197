/*
 * Lets a RecyclerView of picture items be reordered by dragging in any of four directions, using
 * ItemTouchHelper. Drag events are turned into adapter positions and passed to the onItemMove of
 * whichever of the two known picture adapters was given. Swipe events go to that adapter's
 * onItemDismiss.
 */
package cn.welbenix.mapgo.adapter.modifyitem;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.welbenix.mapgo.adapter.BoardcastPicAdapter;
import cn.welbenix.mapgo.adapter.TopicPublishPicAdapter;
import cn.welbenix.mapgo.dao.MediaInfo;

import java.util.List;

public class TopicPublishCallBack extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter mAdapter;
    private List<MediaInfo> datas;

    public TopicPublishCallBack(RecyclerView.Adapter adapter, List<MediaInfo> datas) {
        mAdapter = adapter;
        this.datas = datas;
    }

    //获取触发的条件,此处是拖拽(上下左右)才触发
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Swipe flags are 0, so ItemTouchHelper starts drags for these items but never swipes.
        int moveFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(moveFlags, 0);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        //不同适配器放在这个方法里去实现
        if (mAdapter instanceof TopicPublishPicAdapter) {
            ((TopicPublishPicAdapter) mAdapter).onItemMove(fromPosition, toPosition);
        } else if (mAdapter instanceof BoardcastPicAdapter) {
            ((BoardcastPicAdapter) mAdapter).onItemMove(fromPosition, toPosition);
        }
        // Returning true tells ItemTouchHelper the move was accepted, even when the adapter is
        // neither known type and nothing was moved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches on the adapter's runtime type, so an adapter of any other class ignores the
        // call.
        if (mAdapter instanceof TopicPublishPicAdapter) {
            ((TopicPublishPicAdapter) mAdapter).onItemDismiss(viewHolder.getAdapterPosition());
        } else if (mAdapter instanceof BoardcastPicAdapter) {
            ((BoardcastPicAdapter) mAdapter).onItemDismiss(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }
}
