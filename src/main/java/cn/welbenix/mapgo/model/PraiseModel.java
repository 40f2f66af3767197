/*
 * Holds a flag string and an int praise count; unlike most models here it does not extend
 * BaseModel.
 */
package cn.welbenix.mapgo.model;

public class PraiseModel{

    /**
     * flag : zan
     * praiseNum : 1
     */

    private String flag;
    private int praiseNum;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
