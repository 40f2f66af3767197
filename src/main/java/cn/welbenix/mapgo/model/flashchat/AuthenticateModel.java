/*
 * Holds three integer authentication flags, for real-name, voice and video, and extends BaseVM
 * rather than BaseModel.
 */
package cn.welbenix.mapgo.model.flashchat;

import cn.welbenix.base.vm.BaseVM;

public class AuthenticateModel extends BaseVM {

    /**
     * These are plain ints with no constants declared here for their values; each reads zero until
     * set.
     */
    private int isAutonym;

    private int isTalentVoice;

    private int isTalentVideo;

    public int getIsAutonym() {
        return isAutonym;
    }

    public void setIsAutonym(int isAutonym) {
        this.isAutonym = isAutonym;
    }

    public int getIsTalentVoice() {
        return isTalentVoice;
    }

    public void setIsTalentVoice(int isTalentVoice) {
        this.isTalentVoice = isTalentVoice;
    }

    public int getIsTalentVideo() {
        return isTalentVideo;
    }

    public void setIsTalentVideo(int isTalentVideo) {
        this.isTalentVideo = isTalentVideo;
    }
}
