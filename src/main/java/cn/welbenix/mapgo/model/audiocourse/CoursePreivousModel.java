/*
 * One course section with its id, name, audio url, length and history time, where length and
 * history time are kept as text.
 */
package cn.welbenix.mapgo.model.audiocourse;

public class CoursePreivousModel {

        public int audioType;
        public String historyTime;
        public String length;
        public long sectionId;
        public String sectionName;
        public String url;

}
