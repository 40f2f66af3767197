/*
 * Holds tag data for the app in one shared instance: a list of TagFirstModel entries, a list of
 * string tags, and a map from a string key to lists of strings. getInstance creates that instance
 * on its first call. Callers then read or replace each collection through its getter and setter.
 */
package cn.welbenix.mapgo.helper;

import cn.welbenix.mapgo.model.main.TagFirstModel;

import java.util.ArrayList;
import java.util.HashMap;

public class Taghelper {

    private static Taghelper instance;
    private ArrayList<TagFirstModel> tagFirstModels = new ArrayList<>();
    private ArrayList<String> tagSecModels = new ArrayList<>();
    public HashMap<String, ArrayList<String>> userTags = new HashMap<>();

    public static Taghelper getInstance() {
        if (instance == null) {
            synchronized (Taghelper.class) {
                instance = new Taghelper();
            }
        }
        return instance;
    }


    private void Taghelper() {
    }

    /**
     * A null given to the setter is replaced with a new empty list here, so this getter and
     * getTagSecModels never return null; getUserTags has no such guard.
     */
    public ArrayList<TagFirstModel> getTagFirstModels() {
        if (tagFirstModels == null) {
            tagFirstModels = new ArrayList<>();
        }
        return tagFirstModels;
    }

    public void setTagFirstModels(ArrayList<TagFirstModel> tagFirstModels) {
        this.tagFirstModels = tagFirstModels;
    }

    public ArrayList<String> getTagSecModels() {
        if (tagSecModels == null) {
            tagSecModels = new ArrayList<>();
        }
        return tagSecModels;
    }

    public void setTagSecModels(ArrayList<String> tagSecModels) {
        this.tagSecModels = tagSecModels;
    }

    public HashMap<String, ArrayList<String>> getUserTags() {
        return userTags;
    }

    public void setUserTags(HashMap<String, ArrayList<String>> userTags) {
        this.userTags = userTags;
    }


}
