/*
 * Plain holder of two public integer fields: a room type and a status.
 */
package cn.welbenix.mapgo.model.chat;

public class ChatAModel {

    public int roomType;
    public int status;
}
