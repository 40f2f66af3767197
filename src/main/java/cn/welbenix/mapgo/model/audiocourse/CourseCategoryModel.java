/*
 * One course category: an int id paired with its display name.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class CourseCategoryModel {

    public int categoryId;
    public String categoryName;

}
