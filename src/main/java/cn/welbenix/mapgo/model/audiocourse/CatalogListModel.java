/*
 * One chapter, made of its id, its name and its list of CoursePreivousModel sections, all as
 * public fields.
 */
package cn.welbenix.mapgo.model.audiocourse;

import java.util.List;

public class CatalogListModel {

    public long chapterId;
    public String chapterName;
    public List<CoursePreivousModel> section;

}
