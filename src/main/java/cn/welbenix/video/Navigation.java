/*
 * Gathers the static entry points that open the short-video screens: music list, crop, edit,
 * publish, cover pick and category select. Most of them fill a fresh Intent with extras and hand
 * it to ActivityUtils.push. Theme and location go through the IntentRoute builder with a numeric
 * type instead. The methods keep no state, so they can be called in any order.
 */
package cn.welbenix.video;

import android.content.Intent;

import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.video.view.MusicListActivity;
import cn.welbenix.video.view.ShortVideoCoverPickActivity;
import cn.welbenix.video.view.ShortVideoPublishActivity;
import cn.welbenix.video.view.VideoCropActivity;
import cn.welbenix.video.view.VideoEditActivity;

import com.example.social.controller.view.activity.SocialVideoCategoryActivity;

public class Navigation {
    /**
     * The extra keys "musicName" and "musicId" must match the keys the receiving screen reads, or
     * it gets nothing.
     */
    public static void startMusicList(String musicName, long musicId) {
        Intent i = new Intent();
        i.putExtra("musicName", musicName);
        i.putExtra("musicId", musicId);
        // The third argument, 100, is the code the caller's result handling has to match; crop and
        // edit pass none.
        ActivityUtils.push(cn.welbenix.video.view.MusicListActivity.class, i, 100);
    }

    public static void startVideoCrop(String filepath, long duration) {
        Intent intent = new Intent();
        intent.putExtra("filepath", filepath);
        intent.putExtra("duration", duration);
        ActivityUtils.push(cn.welbenix.video.view.VideoCropActivity.class, intent);
    }

    public static void startVideoEdit(String filepath, int from) {
        Intent intent = new Intent();
        intent.putExtra("filepath", filepath);
        intent.putExtra("from", from);
        ActivityUtils.push(cn.welbenix.video.view.VideoEditActivity.class, intent);
    }

    /**
     * The caller's Intent goes straight to push, so the caller must already have set every extra
     * the publish screen needs.
     */
    public static void startShortVideoPublish(Intent intent) {
        ActivityUtils.push(cn.welbenix.video.view.ShortVideoPublishActivity.class, intent);
    }

    public static void startTheme() {
        // Unlike the other screens, this one is chosen by route type 31, with no class named.
        IntentRoute.getIntentRoute().withType(31).navigation();
    }

    public static void startCategorySelect() {
        Intent intent = new Intent();
        ActivityUtils.push(SocialVideoCategoryActivity.class, intent, 1002);
    }

    public static void startLocationSelect(String cityName, double latitude, double longitude) {
        Intent intent = new Intent();
        // Coordinates go to the route as text, so latitude 31.25 arrives as the string "31.25" in
        // the second extra.
        IntentRoute.getIntentRoute()
                .withType(33)
                .withExtra(cityName)
                .withExtra2(String.valueOf(latitude))
                .withExtra3(String.valueOf(longitude))
                .navigation();
    }

    public static void startCoverPick() {
        Intent intent = new Intent();
        // Like category select with 1002, this passes its own code, 1003, so each screen's
        // returned result can be told apart.
        ActivityUtils.push(cn.welbenix.video.view.ShortVideoCoverPickActivity.class, intent, 1003);
    }
}
