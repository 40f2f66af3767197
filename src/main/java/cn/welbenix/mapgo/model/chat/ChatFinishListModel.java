/*
 * Groups two ChatFinishItemModel entries, a first and a second, with no logic of its own.
 */
package cn.welbenix.mapgo.model.chat;

public class ChatFinishListModel {

    public ChatFinishItemModel firstModel;
    public ChatFinishItemModel secondModel;
}
