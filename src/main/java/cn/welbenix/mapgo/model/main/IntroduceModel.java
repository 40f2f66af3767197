package cn.welbenix.mapgo.model.main;

public class IntroduceModel {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
