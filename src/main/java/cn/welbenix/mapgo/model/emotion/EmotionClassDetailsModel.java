/*
 * Mutable bean for a course detail. It holds a nested Teacher object, a list of CourseModel
 * entries and a CourseListByCategoryModel from the audiocourse package, each bound from its own
 * JSON key. Getters return the stored references, and any absent key leaves null, 0 or false.
 * Nothing keeps teacherId in step with teacher.getUserId(); each holds whatever its own key
 * supplied.
 */
package cn.welbenix.mapgo.model.emotion;

import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;

import java.util.List;

/**
 * Read by fastjson from the answers of EmotionApi.getCourseDetails, EmotionApi.getNewStuffDetails,
 * EmotionApi.getRealStuffDetails.
 */
public class EmotionClassDetailsModel {
    private Teacher teacher;
    private String title;
    private String picUrl;
    private int buyNumber;
    /**
     * Returned by reference and null when absent; check before iterating.
     */
    private List<CourseModel> courseTypes;
    private long teacherId;
    private String hint;
    /**
     * A boolean field whose getter is isUpdate rather than getUpdate, which bean tools read as the
     * property update; a missing key leaves it false.
     */
    private boolean update;
    private String shareUrl;
    private String description;
    /**
     * Typed as CourseListByCategoryModel even though it sits under the name emotionFMInfoVo; it
     * stays null unless the JSON has that key.
     */
    private CourseListByCategoryModel emotionFMInfoVo;

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public List<CourseModel> getCourseTypes() {
        return courseTypes;
    }

    public void setCourseTypes(List<CourseModel> courseTypes) {
        this.courseTypes = courseTypes;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CourseListByCategoryModel getEmotionFMInfoVo() {
        return emotionFMInfoVo;
    }

    public void setEmotionFMInfoVo(CourseListByCategoryModel emotionFMInfoVo) {
        this.emotionFMInfoVo = emotionFMInfoVo;
    }

    /**
     * Declared static so it can be created without an outer EmotionClassDetailsModel; it binds
     * from the nested teacher object.
     */
    public static class Teacher {
        private String nick;
        private long userId;
        private String avatar;
        private int userType;
        /**
         * Stored as a String, so any leading zeros or plus sign survive unchanged, and the class
         * does no formatting or checking.
         */
        private String phone;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
