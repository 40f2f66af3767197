/*
 * Holds one gift's price, count, type, display assets and selection state as public fields.
 */
package cn.welbenix.live.model;

public class RadioGiftModel {
    public long money;                  //礼物金额
    /**
     * avatar and giftNum start with fixed defaults, a default avatar address and 36, until a
     * caller overwrites them.
     */
    public String avatar="https://avatar.example/user/default.png";                 //头像
    public int giftNum = 36;               //礼物数量
    public int giftId;                  //礼物id
    public String giftTypeName;         //礼物类型
    public int giftType;                //礼物type
    public String giftName;             //礼物名称
    public String effect;               //效果图
    public String randomCode;           //唯一的
    public String effectZip;
    public int presentNum;
    public long userId;
    public String giftIcon;
    public String giftPrompt;
    public boolean isChecked;
    public int doubleHit;  //0表示不是  1表示是

}
