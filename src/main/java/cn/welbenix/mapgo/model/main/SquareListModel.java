/*
 * The outer class has no fields, and its one nested class RecommendBubbleBean has none either.
 * Only the innermost RecommendBubbleListBean stores data: a picture, a title and an apply count.
 */
package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getSquareList.
 */
public class SquareListModel {
    public static class RecommendBubbleBean {

        public static class RecommendBubbleListBean {
            private String picture;
            private String title;
            /**
             * Reads 0 when the JSON has no applyNum key.
             */
            private int applyNum;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getApplyNum() {
                return applyNum;
            }

            public void setApplyNum(int applyNum) {
                this.applyNum = applyNum;
            }
        }
    }
}
