/*
 * Carries one week of sign-board mood entries as fastjson builds them. The outer object holds the
 * list of day entries, one boolean and three int markers. Each day entry holds a mood id, two
 * retroactive markers, two int values, week and date text, and a nested WeekDescribe with that
 * day's weekday, title and content. Fastjson fills each field through the setter whose name
 * matches a JSON key, so renaming a setter means that key is no longer read. Missing keys leave
 * ints at 0, booleans false and objects null.
 */
package com.example.social.model.sign_board;

import java.util.ArrayList;

/**
 * Read by fastjson from the answer of SignBoardApi.getSignBoardDetailsMoodWeeklyModel.
 */
public class SignBoardDetailsMoodWeeklyModel {
    /**
     * Null when the answer has no list key, and empty for an empty JSON array, so callers must
     * check for both.
     */
    private ArrayList<SignBoardDetailsMoodWeeklyListModel> list;
    private boolean showWeeklyAnim;
    /**
     * Kept as ints rather than booleans, so whatever number the answer sends is stored unchanged;
     * an absent key reads as 0.
     */
    private int haveChange;
    private int havePage;
    private int haveData;

    public ArrayList<SignBoardDetailsMoodWeeklyListModel> getList() {
        return list;
    }

    public void setList(ArrayList<SignBoardDetailsMoodWeeklyListModel> list) {
        this.list = list;
    }

    public boolean isShowWeeklyAnim() {
        return showWeeklyAnim;
    }

    public void setShowWeeklyAnim(boolean showWeeklyAnim) {
        this.showWeeklyAnim = showWeeklyAnim;
    }

    public int getHaveChange() {
        return haveChange;
    }

    public void setHaveChange(int haveChange) {
        this.haveChange = haveChange;
    }

    public int getHavePage() {
        return havePage;
    }

    public void setHavePage(int havePage) {
        this.havePage = havePage;
    }

    public int getHaveData() {
        return haveData;
    }

    public void setHaveData(int haveData) {
        this.haveData = haveData;
    }

    /**
     * Static, so a list element can be created on its own without an enclosing
     * SignBoardDetailsMoodWeeklyModel instance.
     */
    public static class SignBoardDetailsMoodWeeklyListModel {
        /**
         * beRetroactive and isRetroactive are separate markers; nothing here derives one from the
         * other.
         */
        private int beRetroactive;
        private String moodId;
        private boolean anim;
        private int isRetroactive;
        private int x;
        private int y;
        private String week;
        private String dateTime;
        private WeekDescribe describe;

        public int getBeRetroactive() {
            return beRetroactive;
        }

        public void setBeRetroactive(int beRetroactive) {
            this.beRetroactive = beRetroactive;
        }

        public String getMoodId() {
            return moodId;
        }

        public void setMoodId(String moodId) {
            this.moodId = moodId;
        }

        public boolean isAnim() {
            return anim;
        }

        public void setAnim(boolean anim) {
            this.anim = anim;
        }

        public int getIsRetroactive() {
            return isRetroactive;
        }

        public void setIsRetroactive(int isRetroactive) {
            this.isRetroactive = isRetroactive;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public WeekDescribe getDescribe() {
            return describe;
        }

        public void setDescribe(WeekDescribe describe) {
            this.describe = describe;
        }

        /**
         * Stays null on its day entry when the answer has no describe object, so callers must
         * check it before reading the title or content.
         */
        public static class WeekDescribe {
            private String weekDay;
            private String title;
            private String content;

            public String getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(String weekDay) {
                this.weekDay = weekDay;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
