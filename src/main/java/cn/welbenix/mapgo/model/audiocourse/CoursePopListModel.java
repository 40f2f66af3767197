/*
 * Puts a section's fields together with its chapter and course ids in one flat entry, so no nested
 * catalog is needed to read it.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class CoursePopListModel {

    public int audioType;
    public long chapterId;
    public String chapterName;
    public String historyTime;
    public String length;
    public long sectionId;
    public String sectionName;
    public String url;
    public int type;
    public int courseId;
}
