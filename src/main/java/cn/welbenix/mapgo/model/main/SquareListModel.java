package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getSquareList.
 */
public class SquareListModel {
    public static class RecommendBubbleBean {

        public static class RecommendBubbleListBean {
        }
    }
}
