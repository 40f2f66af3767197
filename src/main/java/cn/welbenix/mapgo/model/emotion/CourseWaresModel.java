/*
 * Holds a list of courseware strings on top of BaseModel.
 */
package cn.welbenix.mapgo.model.emotion;

import cn.welbenix.base.app.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseWaresModel extends BaseModel {

    private List<String> coursewareList;

    public List<String> getCoursewareList() {
        // A missing list yields a fresh empty ArrayList that is not stored, so anything added to
        // it does not reach this model.
        if (coursewareList == null) {
            return new ArrayList<>();
        }
        return coursewareList;
    }

    public void setCoursewareList(List<String> coursewareList) {
        this.coursewareList = coursewareList;
    }
}
