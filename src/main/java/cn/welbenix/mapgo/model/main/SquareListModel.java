package cn.welbenix.mapgo.model.main;

public class SquareListModel {
    public static class RecommendBubbleBean {
    }
}
