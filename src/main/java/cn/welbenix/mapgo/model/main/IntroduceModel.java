package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getIntro.
 */
public class IntroduceModel {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
