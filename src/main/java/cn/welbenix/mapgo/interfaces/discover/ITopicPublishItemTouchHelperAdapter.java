/*
 * Callback for item touch actions: move an item from one position to another, or dismiss one at a
 * position.
 */
package cn.welbenix.mapgo.interfaces.discover;

public interface ITopicPublishItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
