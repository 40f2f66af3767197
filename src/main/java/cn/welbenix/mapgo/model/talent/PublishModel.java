/*
 * Carries four lists from one answer: skills, topics, and two lists of dialog items, plus the
 * nested TopicListBean that pairs a topic id with its name. It stores only what the setters
 * receive, so each list stays null until its setter runs.
 */
package cn.welbenix.mapgo.model.talent;

import cn.welbenix.mapgo.model.DialogItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answer of TalentApi.authenticatedLevelTopic.
 */
public class PublishModel {
    private List<SkillModel> skillList;
    private List<TopicListBean> topicList;
    private List<DialogItemModel> timbreList;
    /**
     * templateList is declared as ArrayList rather than List, so its getter and setter require and
     * return that concrete type.
     */
    private ArrayList<DialogItemModel> templateList;

    public List<SkillModel> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillModel> skillList) {
        this.skillList = skillList;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    public List<DialogItemModel> getTimbreList() {
        return timbreList;
    }

    public void setTimbreList(List<DialogItemModel> timbreList) {
        this.timbreList = timbreList;
    }

    public ArrayList<DialogItemModel> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(ArrayList<DialogItemModel> templateList) {
        this.templateList = templateList;
    }

    /**
     * Static nested, so it can be created without a PublishModel instance; topicId is a long and
     * stays 0 when the answer lacks it.
     */
    public static class TopicListBean {
        private long topicId;
        private String topicName;

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }
    }
}
