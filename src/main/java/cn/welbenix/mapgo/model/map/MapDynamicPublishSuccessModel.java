/*
 * Holds only the review status code returned after publishing. The int reads 0 until set, a value
 * the listed codes do not use.
 */
package cn.welbenix.mapgo.model.map;

public class MapDynamicPublishSuccessModel {
    private int pushStatus; //1待审核;2审核成功;3审核失败;4审核失败(涉黄爆);

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }
}
