package cn.welbenix.live.model;

import java.util.List;

public class StarCrownNoticeModel {
    public int activityType;
    public List<String> startCrownUrl;
    public String gift_url;
    public String gift_background_url;

    public StarCrownNoticeModel() {
    }

    /**
     * Takes the star-crown list urls and the gift pictures of a room's star-crown state.
     */
    public StarCrownNoticeModel(StarCrownModel model) {
        this.startCrownUrl = model.startCrownUrl;
        this.gift_url = model.gift_url;
        this.gift_background_url = model.gift_background_url;
    }
}
