/*
 * Holds the anchor star-crown ranking: a web page address plus a list of entries with room, user,
 * level, promotion flag and display fields.
 */
package cn.welbenix.live.model;

import java.util.List;

/**
 * 作用: 主播星皇榜model
 */
public class StarCrownActorListModel {
    public String webUrl;
    public List<StarCrownActorModel> list;

    public static class StarCrownActorModel {
        public long roomId;
        public long userId;
        public int level;
        public int isPromoted;
        public String avatarUrl;
        public String nick;
        public String starUrl;
        public String starValue;
    }
}
