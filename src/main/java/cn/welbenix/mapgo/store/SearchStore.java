package cn.welbenix.mapgo.store;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.model.PublishRequest;
import cn.welbenix.mapgo.model.UserVideoModel;

/**
 * What the map found. The static lists are the last answer for the visible area, shared by the
 * map and its list screen (cached*: the map's markers, *List: the lists' rows); an instance
 * collects what one screen has shown (the *Results) and pages a user's bubbles.
 */
public class SearchStore {

    public static List<LoginResponse> cachedUsers = new ArrayList<>();
    public static List<UserVideoModel> cachedVideos = new ArrayList<>();
    public static List<PublishRequest> cachedImages = new ArrayList<>();

    public static List<UserVideoModel> videoList = new ArrayList<>();
    public static List<LoginResponse> userList = new ArrayList<>();
    public static List<PublishRequest> dynamicList = new ArrayList<>();

    public List<LoginResponse> userResults = new ArrayList<>();
    public List<UserVideoModel> videoResults = new ArrayList<>();
    public List<PublishRequest> imageResults = new ArrayList<>();

    /** Whether the next page of bubbles replaces the list; lastId is where the next page starts. */
    public boolean refresh = true;
    public long lastId;
    /** The last page of bubbles loaded, from 1. */
    public int page;
    /** The last page of bubbles that came back. */
    public List<PublishRequest> pageItems = new ArrayList<>();
    private final List<PublishRequest> bubbles = new ArrayList<>();

    public List<PublishRequest> getBubbles() {
        return bubbles;
    }

    public boolean containsUser(LoginResponse user) {
        for (LoginResponse item : userResults) {
            if (item.userId == user.userId) {
                return true;
            }
        }
        return false;
    }

    public boolean containsVideo(UserVideoModel video) {
        for (UserVideoModel item : videoResults) {
            if (item.getMid() == video.getMid()) {
                return true;
            }
        }
        return false;
    }

    public boolean containsImage(PublishRequest image) {
        for (PublishRequest item : imageResults) {
            if (item.id == image.id) {
                return true;
            }
        }
        return false;
    }
}
