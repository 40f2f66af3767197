/*
 * The server's answer to a supplement request: a toast text plus the weekday, title and content
 * for the filled-in day. The supplementary-signature dialog hands it unchanged, with the chosen
 * mood id, to its ISuccessCallBack, and only when it is not null.
 */
package com.example.social.model.sign_board;

/**
 * Read by fastjson from the answer of SignBoardApi.getSupplementSignInModel.
 */
public class SignSupplementSignInModel {
    private String toastContent;
    private String content;
    private String title;
    private String weekDay;

    public String getToastContent() {
        return toastContent;
    }

    public void setToastContent(String toastContent) {
        this.toastContent = toastContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }
}
