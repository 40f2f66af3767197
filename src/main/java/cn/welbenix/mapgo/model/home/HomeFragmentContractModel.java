/*
 * Groups a list of HomeFragmentDynamicModel entries with two Entry objects, contract and emotion,
 * which share one nested shape.
 */
package cn.welbenix.mapgo.model.home;

import java.util.ArrayList;

/**
 * Read by fastjson from the answer of HomeApi.getHomeFragmentContractModel.
 */
public class HomeFragmentContractModel {
    /**
     * The list is typed as ArrayList, so fastjson must supply that concrete class to the setter.
     * getDynamicList returns the stored list itself.
     */
    private ArrayList<HomeFragmentDynamicModel> dynamicList;
    private Entry contract;
    private Entry emotion;

    public ArrayList<HomeFragmentDynamicModel> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(ArrayList<HomeFragmentDynamicModel> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public Entry getContract() {
        return contract;
    }

    public void setContract(Entry contract) {
        this.contract = contract;
    }

    public Entry getEmotion() {
        return emotion;
    }

    public void setEmotion(Entry emotion) {
        this.emotion = emotion;
    }

    /**
     * Entry is a static nested class, so fastjson can create it without an outer instance. It
     * holds one pictures string and a type int that reads 0 when absent.
     */
    public static class Entry {
        private String pictures;
        private int type;

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
