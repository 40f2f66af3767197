/*
 * Weekly mood row of the sign board list, holding week entries, its adapter and a list of default
 * mood image urls. The constructor fills one week of seven fixed days, so a new instance already
 * has content before any data is set. setArrayList replaces that placeholder week entirely.
 */
package com.example.social.model.sign_board;

import com.example.social.controller.adapter.SocialSignBoardMoodWeeklyAdapter;

import java.util.ArrayList;

public class SignBoardDetailsMoodWeeklyOutSideModel extends SignBoardDetailsBaseModel {

    ArrayList<SignBoardDetailsMoodWeeklyModel> arrayList = new ArrayList<>();

    /**
     * Null until setAdapter is called; this model only stores the reference.
     */
    private SocialSignBoardMoodWeeklyAdapter adapter;

    /**
     * 默认的表情
     */
    private ArrayList<String> moodUrlArray = new ArrayList<>();

    public SocialSignBoardMoodWeeklyAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SocialSignBoardMoodWeeklyAdapter adapter) {
        this.adapter = adapter;
    }

    public ArrayList<String> getMoodUrlArray() {
        return moodUrlArray;
    }

    public void setMoodUrlArray(ArrayList<String> moodUrlArray) {
        this.moodUrlArray = moodUrlArray;
    }

    public ArrayList<SignBoardDetailsMoodWeeklyModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<SignBoardDetailsMoodWeeklyModel> arrayList) {
        this.arrayList = arrayList;
    }

    public SignBoardDetailsMoodWeeklyOutSideModel(int itemType) {
        super(itemType);

        // Seven days, index 0 to 6: days 0 and 1 get beRetroactive 1 and mood id "2"; day 2 gets 0
        // and "3"; day 5 gets 0 and "5"; days 3, 4 and 6 get 0 and "2". Mood ids are stored as
        // strings via String.valueOf.
        ArrayList<SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel> days = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel model = new SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel();
            if (i == 0) {
                model.setBeRetroactive(1);
                model.setMoodId(String.valueOf(2));
            } else if (i == 1) {
                model.setBeRetroactive(1);
                model.setMoodId(String.valueOf(2));
            } else if (i == 2) {
                model.setBeRetroactive(0);
                model.setMoodId(String.valueOf(3));
            } else if (i == 3) {
                model.setBeRetroactive(0);
                model.setMoodId(String.valueOf(2));
            } else if (i == 4) {
                model.setBeRetroactive(0);
                model.setMoodId(String.valueOf(2));
            } else if (i == 5) {
                model.setBeRetroactive(0);
                model.setMoodId(String.valueOf(5));
            } else {
                model.setBeRetroactive(0);
                model.setMoodId(String.valueOf(2));
            }
            days.add(model);
        }

        SignBoardDetailsMoodWeeklyModel model = new SignBoardDetailsMoodWeeklyModel();
        model.setList(days);

        // After this the list holds exactly one week model wrapping those seven days.
        arrayList.add(model);
    }
}
