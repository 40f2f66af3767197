/*
 * Ties one course id to its chapters, and each chapter holds its own sections.
 */
package cn.welbenix.mapgo.model.audiocourse;

import java.util.List;

public class CourseHistoryModel {

    public int courseId;
    public List<CatalogListModel> list;

}
