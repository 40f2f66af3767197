/*
 * The outer class keeps only a list of sub-skill strings. Three static nested classes hold the
 * shapes of a recommended entry (TopListBean with its own ListBean media items), an operation
 * picture (OperateListBean) and a first-level skill (FirstSkillListBean). Parsing into
 * SquareCommendModel fills only subSkills, because none of its fields has a nested type. The
 * nested classes are separate types that a caller can parse into on their own. Every member is a
 * plain field with a getter and a setter.
 */
package cn.welbenix.mapgo.model.main;

import java.util.List;

/**
 * Read by fastjson from the answer of SquareApi.getSquareCommend.
 */
public class SquareCommendModel {
    /**
     * Null, not an empty list, when the JSON lacks the key.
     */
    private List<String> subSkills;

    public List<String> getSubSkills() {
        return subSkills;
    }

    public void setSubSkills(List<String> subSkills) {
        this.subSkills = subSkills;
    }

    /**
     * Has the same field names and types as SquareCommendSkillModel, including a nested ListBean
     * with the same three fields. Because the two are separate classes, a change to one does not
     * reach the other.
     */
    public static class TopListBean {
        /**
         * An int, so values above 2147483647 do not fit, unlike the long dynamicId in MomentModel.
         */
        private int dynamicId;
        private String avatar;
        /**
         * Held as int here, while HailFellowModel and FansModel use long for userId.
         */
        private int userId;
        private int userType;
        private String nick;
        private String tagLabel;
        private int sex;
        private String skillName;
        private String skillPrice;
        private String introduce;
        /**
         * Null when the key is absent; the outer class's own subSkills list is a different field
         * and is not filled from here.
         */
        private List<String> subSkills;
        private int commentCount;
        /**
         * Holds the media items of this entry as ListBean objects; null when the JSON has no list
         * key.
         */
        private List<ListBean> list;
        private String videoCover;
        /**
         * Held as long, while dynamicId and userId in this class are int.
         */
        private long videoId;
        /**
         * Int code that reads 0 when missing; nothing in this class ties it to videoCover, videoId
         * or list.
         */
        private int type;
        private String shareUrl;

        public int getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getTagLabel() {
            return tagLabel;
        }

        public void setTagLabel(String tagLabel) {
            this.tagLabel = tagLabel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getSkillPrice() {
            return skillPrice;
        }

        public void setSkillPrice(String skillPrice) {
            this.skillPrice = skillPrice;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public List<String> getSubSkills() {
            return subSkills;
        }

        public void setSubSkills(List<String> subSkills) {
            this.subSkills = subSkills;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * One media item: an id, a URL and a video cover. fastjson binds keys through setter
         * names, so renaming setPId would change which key fills pId.
         */
        public static class ListBean {
            private long pId;
            private String url;
            private String videoCover;

            public long getPId() {
                return pId;
            }

            public void setPId(long pId) {
                this.pId = pId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }
        }
    }

    /**
     * Carries the same picUrl, jumpType and jumpUrl fields as SquareBannerModel, without its picId
     * and bannerName.
     */
    public static class OperateListBean {
        private String picUrl;
        /**
         * Reads 0 when the JSON omits it.
         */
        private int jumpType;
        private String jumpUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * One first-level skill with an icon, an id and a name.
     */
    public static class FirstSkillListBean {
        private String skillIcon;
        /**
         * An int here, while TagSecModel and MineDataModel.Skills keep skillId as long.
         */
        private int skillId;
        private String skillName;

        public String getSkillIcon() {
            return skillIcon;
        }

        public void setSkillIcon(String skillIcon) {
            this.skillIcon = skillIcon;
        }

        public int getSkillId() {
            return skillId;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }
    }
}
