/*
 * Holds a card's text content with two lists of OnedayLabelModel, so each label entry carries its
 * own isSelect flag. Both lists are stored and returned as the same references and stay null until
 * set.
 */
package cn.welbenix.mapgo.model.oneday;

import java.util.List;

/**
 * Read by fastjson from the answer of DiscoverApi.getMyCardData.
 */
public class OnedayMyCardModel {
    private String content;
    private List<OnedayLabelModel> selectLabel;
    private List<OnedayLabelModel> descriptionLabel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<OnedayLabelModel> getSelectLabel() {
        return selectLabel;
    }

    public void setSelectLabel(List<OnedayLabelModel> selectLabel) {
        this.selectLabel = selectLabel;
    }

    public List<OnedayLabelModel> getDescriptionLabel() {
        return descriptionLabel;
    }

    public void setDescriptionLabel(List<OnedayLabelModel> descriptionLabel) {
        this.descriptionLabel = descriptionLabel;
    }
}
