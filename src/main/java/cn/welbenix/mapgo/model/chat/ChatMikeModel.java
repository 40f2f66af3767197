/*
 * Pairs a slot index and an integer vacancy flag with a MikeUserModel.
 */
package cn.welbenix.mapgo.model.chat;

public class ChatMikeModel {

    public int index;
    public int isVacancy;
    public MikeUserModel mikeUserModel;
}
