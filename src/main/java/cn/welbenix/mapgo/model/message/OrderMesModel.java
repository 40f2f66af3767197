/*
 * Holds one order message as public fields, almost all Strings. Only isComplain is an int, while
 * the isTeacher flag is a String.
 */
package cn.welbenix.mapgo.model.message;

public class OrderMesModel {

    public String userId;
    public String messageType;
    public String skillIntroduce;
    public String messageTitle;
    public String orderTitle;
    public int isComplain;//是否已投诉 1 已投诉 0 未投诉
    public String pushTime;
    public String orderDescription;
    public String nick;
    public String orderId;
    public String skillCover;
    public String isTeacher;//是否老师 0 非老师 1 老师
    public String beginTime;
    public String messageId;
    public String avatar;

}
