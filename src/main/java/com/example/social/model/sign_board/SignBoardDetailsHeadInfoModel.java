/*
 * Holds the head of a sign board details list: card count, remaining-days and rule texts, a Mood
 * with content, picture and title, the nick, a date text and two counters. It extends
 * SignBoardDetailsBaseModel, and both constructors hand the item type to that base class.
 * setSignBoardDetailsHeadInfoModel updates an existing head row in place from a newly parsed one,
 * so the object already in a list stays the same.
 */
package com.example.social.model.sign_board;

/**
 * Read by fastjson from the answer of SignBoardApi.getSignBoardDetailsHeadInfo.
 */
public class SignBoardDetailsHeadInfoModel extends SignBoardDetailsBaseModel {
    private int cardNum;
    private String remainingDays;
    private String cardRule;
    private Mood mood;
    private String nick;
    private String dateTime;
    private int continuousNum;
    private int totalNum;

    /** The head info as the server answers it (fastjson needs this constructor): a head row. */
    public SignBoardDetailsHeadInfoModel() {
        super(TYPE_SIGN_BOARD_HEAD_INFO);
    }

    /**
     * Lets a caller build the same data under another item type; the value goes straight to the
     * base class with no check.
     */
    public SignBoardDetailsHeadInfoModel(int itemType) {
        super(itemType);
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getCardRule() {
        return cardRule;
    }

    public void setCardRule(String cardRule) {
        this.cardRule = cardRule;
    }

    public Mood getMood() {
        return mood;
    }

    public void setMood(Mood mood) {
        this.mood = mood;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getContinuousNum() {
        return continuousNum;
    }

    public void setContinuousNum(int continuousNum) {
        this.continuousNum = continuousNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Takes every value of a freshly loaded head; the row keeps its item type.
     */
    public void setSignBoardDetailsHeadInfoModel(SignBoardDetailsHeadInfoModel model) {
        // Reads the other instance's private fields directly, which Java allows inside the class.
        // A null model throws NullPointerException on this first line, before any field has
        // changed.
        this.cardNum = model.cardNum;
        this.remainingDays = model.remainingDays;
        this.cardRule = model.cardRule;
        // Copies the Mood reference, not the object, so both heads share one Mood afterwards and a
        // change made through either one shows in both.
        this.mood = model.mood;
        this.nick = model.nick;
        this.dateTime = model.dateTime;
        this.continuousNum = model.continuousNum;
        // Any field added to this class must be copied here too, or a refresh keeps that field's
        // old value.
        this.totalNum = model.totalNum;
    }

    public static class Mood {
        private String content;
        private String picture;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
