/*
 * Holds a user's real-name verification detail: a card number string, four card image strings, a
 * reason text and an int verify state. Each field has a getter and setter that store values as
 * given. Nothing is validated, and unset fields stay null or 0.
 */
package cn.welbenix.mapgo.model.talent;

public class RealDetailModel {
    /**
     * identityCard : 111111111111111111
     * reason :
     * verifyState : 2
     */

    private String identityCard;
    private String cardAbove;
    private String cardBack;
    private String cardHandAbove;
    private String cardHandBack;
    /**
     * Sample data shows this empty, so callers should allow "" as well as null.
     */
    private String reason;
    /**
     * Plain int code, for example 2 in the sample. This class does not define the meaning of its
     * values.
     */
    private int verifyState;

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCardAbove() {
        return cardAbove;
    }

    public void setCardAbove(String cardAbove) {
        this.cardAbove = cardAbove;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getCardHandAbove() {
        return cardHandAbove;
    }

    public void setCardHandAbove(String cardHandAbove) {
        this.cardHandAbove = cardHandAbove;
    }

    public String getCardHandBack() {
        return cardHandBack;
    }

    public void setCardHandBack(String cardHandBack) {
        this.cardHandBack = cardHandBack;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }
}
