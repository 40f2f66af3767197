/*
 * Holds a single integer index and nothing else.
 */
package cn.welbenix.mapgo.model.chat;

public class ChatIndexModel {

    public int index;
}
