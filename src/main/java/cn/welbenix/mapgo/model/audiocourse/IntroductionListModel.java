/*
 * Holds a single description string as a public field, which stays null until it is assigned.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class IntroductionListModel {
    public String description;
}
