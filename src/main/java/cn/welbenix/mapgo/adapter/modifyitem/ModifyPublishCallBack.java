package cn.welbenix.mapgo.adapter.modifyitem;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.dao.MediaInfo;

import java.util.Collections;
import java.util.List;

/**
 * Drag callback of a picture grid whose last cell is the type-3 "add" tile. A drag reorders
 * allMedias (what the grid shows) and medias (the real pictures) together; when deleting is on, an
 * item released over the bottom delete bar is removed from both.
 */
public class ModifyPublishCallBack extends ItemTouchHelper.Callback {

    /**
     * Height of the delete bar at the bottom of the screen.
     */
    private static final int DELETE_BAR_DP = 50;

    private final RecyclerView.Adapter mAdapter;
    private final List<MediaInfo> allMedias;
    private final List<MediaInfo> medias;
    private final Activity activity;
    private final boolean canDelete;
    private DragListener dragListener;
    private boolean upToDelete;
    private boolean deleted;

    public ModifyPublishCallBack(RecyclerView.Adapter adapter, List<MediaInfo> allMedias, Activity activity,
                                 List<MediaInfo> medias, boolean canDelete) {
        mAdapter = adapter;
        this.allMedias = allMedias;
        this.activity = activity;
        this.medias = medias;
        this.canDelete = canDelete;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private boolean isAddTile(int position) {
        return position < 0 || position >= allMedias.size() || allMedias.get(position).getType() == 3;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isAddTile(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (isAddTile(from) || isAddTile(to)) {
            return false;
        }
        Collections.swap(allMedias, from, to);
        if (from < medias.size() && to < medias.size()) {
            Collections.swap(medias, from, to);
        }
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags start from the caller's long-click handler, which skips the "add" tile.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (canDelete && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            float bottom = location[1] + viewHolder.itemView.getBottom() + dY;
            boolean overBar = bottom >= UIUtils.getScreenHeight(activity) - UIUtils.dip2px(DELETE_BAR_DP);
            if (overBar != upToDelete) {
                upToDelete = overBar;
                if (dragListener != null) {
                    dragListener.deleteState(overBar);
                }
            }
            // Released over the bar: the item goes when clearView runs.
            if (overBar && !isCurrentlyActive) {
                deleted = true;
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // A deleted item does not fly back to its cell first.
        if (upToDelete) {
            return 0;
        }
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        if ((deleted || upToDelete) && !isAddTile(position)) {
            allMedias.remove(position);
            if (position < medias.size()) {
                medias.remove(position);
            }
            mAdapter.notifyItemRemoved(position);
        }
        deleted = false;
        upToDelete = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
        }
    }

    public interface DragListener {
        /**
         * @param delete true while the dragged item is over the delete bar
         */
        void deleteState(boolean delete);

        /**
         * @param isStart true when a drag starts, false when it ends
         */
        void dragState(boolean isStart);
    }
}
