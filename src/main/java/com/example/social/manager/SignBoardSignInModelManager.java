/*
 * Holds sign-board sign-in state in one lazily created shared instance. It keeps a flag for upward
 * scrolling during the weekly task, a count of cards usable for make-up sign-ins (default 0), a
 * hint text (default empty) and the latest sign-in model. Callers read and replace these values
 * through plain getters and setters, and no method checks or changes them.
 */
package com.example.social.manager;

import com.example.social.model.sign_board.SignBoardSignInModel;

/**
 * description:签到相关
 */
public class SignBoardSignInModelManager {

    private  boolean isSignBoardWeeklyScroll;                   //是否为在周任务完成过程中上滑
    private  int signBoardSupplementaryCard = 0;               // 可补签的福利卡数量
    private  String signBoardSupplementaryHint = "";

    public boolean isSignBoardWeeklyScroll() {
        return isSignBoardWeeklyScroll;
    }

    public void setSignBoardWeeklyScroll(boolean signBoardWeeklyScroll) {
        isSignBoardWeeklyScroll = signBoardWeeklyScroll;
    }

    public  SignBoardSignInModel getSignBoardDetailsBaseModel() {
        return signBoardDetailsBaseModel;
    }

    public int getSignBoardSupplementaryCard() {
        return signBoardSupplementaryCard;
    }

    public  String getSignBoardSupplementaryHint() {
        return signBoardSupplementaryHint;
    }

    public void setSignBoardSupplementaryHint(String signBoardSupplementaryHint) {
        this.signBoardSupplementaryHint = signBoardSupplementaryHint;
    }

    public void setSignBoardSupplementaryCard(int signBoardSupplementaryCard) {
        this.signBoardSupplementaryCard = signBoardSupplementaryCard;
    }

    public  void setSignBoardDetailsBaseModel(SignBoardSignInModel signBoardDetailsBaseModel) {
        this.signBoardDetailsBaseModel = signBoardDetailsBaseModel;
    }

    /**
     * Stays null until setSignBoardDetailsBaseModel is called, so readers must handle null.
     */
    private  SignBoardSignInModel signBoardDetailsBaseModel;

    /**
     * Creates the instance on its first call and returns that same object afterwards.
     */
    public static  SignBoardSignInModelManager getInstance() {
        if (instance == null) {
            instance = new SignBoardSignInModelManager();
        }
        return instance;
    }

    private static SignBoardSignInModelManager instance;

}
