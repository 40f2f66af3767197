/*
 * Holds the sign board's today-mood item: a picture, title, content and the string
 * signBoardCollarCoinModel, on top of the item type kept by SignBoardDetailsBaseModel.
 */
package com.example.social.model.sign_board;

public class SignBoardDetailsTodayMoodModel extends SignBoardDetailsBaseModel {
    /**
     * Typed as a String despite its name, so it holds raw text and not a parsed object.
     */
    private String signBoardCollarCoinModel;
    private String picture;
    private String title;
    private String content;

    /**
     * No no-argument constructor is declared, so every instance must be built with an item type,
     * which goes to the base class.
     */
    public SignBoardDetailsTodayMoodModel(int itemType) {
        super(itemType);
    }

    public String getSignBoardCollarCoinModel() {
        return signBoardCollarCoinModel;
    }

    public void setSignBoardCollarCoinModel(String signBoardCollarCoinModel) {
        this.signBoardCollarCoinModel = signBoardCollarCoinModel;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
