/*
 * Pairs a time string with a list of ClassModel entries. getList returns the stored list itself,
 * not a copy, so changes made through it alter this model.
 */
package cn.welbenix.mapgo.model.emotion;

import java.util.List;

/**
 * Read by fastjson from the answer of EmotionApi.getTodayClassList.
 */
public class TodayClassModel {
    private String time;
    private List<ClassModel> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ClassModel> getList() {
        return list;
    }

    public void setList(List<ClassModel> list) {
        this.list = list;
    }
}
