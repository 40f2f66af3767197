package cn.welbenix.mapgo.app;

import java.util.ArrayList;

import cn.welbenix.mapgo.dao.MediaInfo;

/**
 * Where the app's dialogs lead: each route opens its screen through {@link Navigation}.
 */
public class AppRouter {

    /**
     * Opens the update page (a web page) at the url.
     */
    public static void navigateToUpdate(String url, String title, String from) {
        Navigation.startWebView(url, title, from);
    }

    /**
     * Publishing from the square: the chosen media (may be null) and the square's tag.
     */
    public static void navigateToAction(ArrayList<MediaInfo> mediaInfoList, int fromTag) {
        Navigation.startSquareToPublish(mediaInfoList, fromTag);
    }

    public static void navigateToPublishService() {
        Navigation.startPublishSkill();
    }

    public static void navigateToBecomeTalent() {
        Navigation.startBecomeTalent();
    }
}
