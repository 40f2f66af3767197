/*
 * Plain holder pairing a title and content text with two boolean flags.
 */
package cn.welbenix.mapgo.model.chat;

public class ChatConfigInfoModel {

    public String content;
    public String title;
    public boolean evenLookChatBack;
    public boolean isChat;
}
