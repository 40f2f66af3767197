/*
 * Maps numeric levels to badge drawables, keeps a shared registry of message view types, starts
 * social shares with an analytics report, and fetches gift assets to local storage. For gifts,
 * downloadGiftInfo requests the gift list and handlerGiftData walks each sub-list and the limited
 * list. For each gift, downloadGiftEffect fetches either its effect zip or its link999 file, and
 * downloadGiftMessageBitmap then fetches its icon. Repeat downloads are skipped using
 * DiskCacheManager entries that are keyed by each file's URL and hold the version last written for
 * it. All state is static, so every caller shares the same registry and the same cache entries.
 */
package cn.welbenix.live.dao;

import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.utils.LiveFileUtils;
import cn.welbenix.live.utils.disk.DiskCacheManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

public class LiveParseHelper {

    /**
     * Put in front of an icon's file name when downloadGiftMessageBitmap saves it; for example, an
     * icon URL ending in /rose.png is saved as <presentId>/message_rose.png.
     */
    public static final String MESSAGE_PREFIX = "message_";

    /**
     * A public set shared across the process; a type added twice is kept once, and nothing in this
     * class removes entries.
     */
    public static final Set<Integer> liveMessageList = new HashSet<>();

    /**
     * Holds 65 entries, where position i is the level-i anchor drawable; getAnchorStyleLevel reads
     * it one-based.
     */
    private static int[] anchorLevelResArray = {
            R.drawable.ic_live_anchor_level0,
            R.drawable.ic_live_anchor_level1,
            R.drawable.ic_live_anchor_level2,
            R.drawable.ic_live_anchor_level3,
            R.drawable.ic_live_anchor_level4,
            R.drawable.ic_live_anchor_level5,
            R.drawable.ic_live_anchor_level6,
            R.drawable.ic_live_anchor_level7,
            R.drawable.ic_live_anchor_level8,
            R.drawable.ic_live_anchor_level9,
            R.drawable.ic_live_anchor_level10,
            R.drawable.ic_live_anchor_level11,
            R.drawable.ic_live_anchor_level12,
            R.drawable.ic_live_anchor_level13,
            R.drawable.ic_live_anchor_level14,
            R.drawable.ic_live_anchor_level15,
            R.drawable.ic_live_anchor_level16,
            R.drawable.ic_live_anchor_level17,
            R.drawable.ic_live_anchor_level18,
            R.drawable.ic_live_anchor_level19,
            R.drawable.ic_live_anchor_level20,
            R.drawable.ic_live_anchor_level21,
            R.drawable.ic_live_anchor_level22,
            R.drawable.ic_live_anchor_level23,
            R.drawable.ic_live_anchor_level24,
            R.drawable.ic_live_anchor_level25,
            R.drawable.ic_live_anchor_level26,
            R.drawable.ic_live_anchor_level27,
            R.drawable.ic_live_anchor_level28,
            R.drawable.ic_live_anchor_level29,
            R.drawable.ic_live_anchor_level30,
            R.drawable.ic_live_anchor_level31,
            R.drawable.ic_live_anchor_level32,
            R.drawable.ic_live_anchor_level33,
            R.drawable.ic_live_anchor_level34,
            R.drawable.ic_live_anchor_level35,
            R.drawable.ic_live_anchor_level36,
            R.drawable.ic_live_anchor_level37,
            R.drawable.ic_live_anchor_level38,
            R.drawable.ic_live_anchor_level39,
            R.drawable.ic_live_anchor_level40,
            R.drawable.ic_live_anchor_level41,
            R.drawable.ic_live_anchor_level42,
            R.drawable.ic_live_anchor_level43,
            R.drawable.ic_live_anchor_level44,
            R.drawable.ic_live_anchor_level45,
            R.drawable.ic_live_anchor_level46,
            R.drawable.ic_live_anchor_level47,
            R.drawable.ic_live_anchor_level48,
            R.drawable.ic_live_anchor_level49,
            R.drawable.ic_live_anchor_level50,
            R.drawable.ic_live_anchor_level51,
            R.drawable.ic_live_anchor_level52,
            R.drawable.ic_live_anchor_level53,
            R.drawable.ic_live_anchor_level54,
            R.drawable.ic_live_anchor_level55,
            R.drawable.ic_live_anchor_level56,
            R.drawable.ic_live_anchor_level57,
            R.drawable.ic_live_anchor_level58,
            R.drawable.ic_live_anchor_level59,
            R.drawable.ic_live_anchor_level60,
            R.drawable.ic_live_anchor_level61,
            R.drawable.ic_live_anchor_level62,
            R.drawable.ic_live_anchor_level63,
            R.drawable.ic_live_anchor_level64
    };

    /**
     * Holds 36 user drawables, from level0 to level35, which getUserLevelRes reads one-based.
     */
    private static int[] userLevelResArray = {
            R.drawable.ic_live_user_level0,
            R.drawable.ic_live_user_level1,
            R.drawable.ic_live_user_level2,
            R.drawable.ic_live_user_level3,
            R.drawable.ic_live_user_level4,
            R.drawable.ic_live_user_level5,
            R.drawable.ic_live_user_level6,
            R.drawable.ic_live_user_level7,
            R.drawable.ic_live_user_level8,
            R.drawable.ic_live_user_level9,
            R.drawable.ic_live_user_level10,
            R.drawable.ic_live_user_level11,
            R.drawable.ic_live_user_level12,
            R.drawable.ic_live_user_level13,
            R.drawable.ic_live_user_level14,
            R.drawable.ic_live_user_level15,
            R.drawable.ic_live_user_level16,
            R.drawable.ic_live_user_level17,
            R.drawable.ic_live_user_level18,
            R.drawable.ic_live_user_level19,
            R.drawable.ic_live_user_level20,
            R.drawable.ic_live_user_level21,
            R.drawable.ic_live_user_level22,
            R.drawable.ic_live_user_level23,
            R.drawable.ic_live_user_level24,
            R.drawable.ic_live_user_level25,
            R.drawable.ic_live_user_level26,
            R.drawable.ic_live_user_level27,
            R.drawable.ic_live_user_level28,
            R.drawable.ic_live_user_level29,
            R.drawable.ic_live_user_level30,
            R.drawable.ic_live_user_level31,
            R.drawable.ic_live_user_level32,
            R.drawable.ic_live_user_level33,
            R.drawable.ic_live_user_level34,
            R.drawable.ic_live_user_level35
    };

    /**
     * Holds 55 entries: position 0 is the anchor level0 drawable and positions 1 to 54 are anchor
     * drawables level11 to level64, read zero-based by getTalentLevelRes.
     */
    private static int[] talentLevelResArray = {
            R.drawable.ic_live_anchor_level0,
            R.drawable.ic_live_anchor_level11,
            R.drawable.ic_live_anchor_level12,
            R.drawable.ic_live_anchor_level13,
            R.drawable.ic_live_anchor_level14,
            R.drawable.ic_live_anchor_level15,
            R.drawable.ic_live_anchor_level16,
            R.drawable.ic_live_anchor_level17,
            R.drawable.ic_live_anchor_level18,
            R.drawable.ic_live_anchor_level19,
            R.drawable.ic_live_anchor_level20,
            R.drawable.ic_live_anchor_level21,
            R.drawable.ic_live_anchor_level22,
            R.drawable.ic_live_anchor_level23,
            R.drawable.ic_live_anchor_level24,
            R.drawable.ic_live_anchor_level25,
            R.drawable.ic_live_anchor_level26,
            R.drawable.ic_live_anchor_level27,
            R.drawable.ic_live_anchor_level28,
            R.drawable.ic_live_anchor_level29,
            R.drawable.ic_live_anchor_level30,
            R.drawable.ic_live_anchor_level31,
            R.drawable.ic_live_anchor_level32,
            R.drawable.ic_live_anchor_level33,
            R.drawable.ic_live_anchor_level34,
            R.drawable.ic_live_anchor_level35,
            R.drawable.ic_live_anchor_level36,
            R.drawable.ic_live_anchor_level37,
            R.drawable.ic_live_anchor_level38,
            R.drawable.ic_live_anchor_level39,
            R.drawable.ic_live_anchor_level40,
            R.drawable.ic_live_anchor_level41,
            R.drawable.ic_live_anchor_level42,
            R.drawable.ic_live_anchor_level43,
            R.drawable.ic_live_anchor_level44,
            R.drawable.ic_live_anchor_level45,
            R.drawable.ic_live_anchor_level46,
            R.drawable.ic_live_anchor_level47,
            R.drawable.ic_live_anchor_level48,
            R.drawable.ic_live_anchor_level49,
            R.drawable.ic_live_anchor_level50,
            R.drawable.ic_live_anchor_level51,
            R.drawable.ic_live_anchor_level52,
            R.drawable.ic_live_anchor_level53,
            R.drawable.ic_live_anchor_level54,
            R.drawable.ic_live_anchor_level55,
            R.drawable.ic_live_anchor_level56,
            R.drawable.ic_live_anchor_level57,
            R.drawable.ic_live_anchor_level58,
            R.drawable.ic_live_anchor_level59,
            R.drawable.ic_live_anchor_level60,
            R.drawable.ic_live_anchor_level61,
            R.drawable.ic_live_anchor_level62,
            R.drawable.ic_live_anchor_level63,
            R.drawable.ic_live_anchor_level64
    };

    /**
     * Clamps level into 1..36 and reads one-based, so level 1 and anything below give
     * ic_live_user_level0, level 5 gives level4, and 100 gives level35.
     */
    public static int getUserLevelRes(int level) {
        level = level < 1 ? 1 : level;
        level = level > userLevelResArray.length ? userLevelResArray.length : level;
        return userLevelResArray[level - 1];
    }

    /**
     * Uses the same one-based clamp over 65 entries: level 1 or less gives anchor level0, 30 gives
     * level29, and 65 or more gives level64.
     */
    public static int getAnchorStyleLevel(int level) {
        level = level < 1 ? 1 : level;
        level = level > anchorLevelResArray.length ? anchorLevelResArray.length : level;
        return anchorLevelResArray[level - 1];
    }

    /**
     * Clamps zero-based into 0..54: level 0 or below gives anchor level0, 1 gives level11, 10
     * gives level20, and 54 or more gives level64.
     */
    public static int getTalentLevelRes(int level) {
        level = level < 0 ? 0 : level;
        level = level > talentLevelResArray.length - 1 ? talentLevelResArray.length - 1 : level;
        return talentLevelResArray[level];
    }

    /**
     * 把推流消息的type添加到liveMessageList中去
     */
    public static void addLiveMessageType(int messageType) {
        LiveParseHelper.liveMessageList.add(messageType);
    }

    /**
     * 判断viewType是否是已登记的直播消息类型 是返回true
     */
    public static boolean isLiveMessageViewType(int viewType) {
        return liveMessageList.contains(viewType);
    }

    /**
     * 分享相关的数据处理,分享后上报分享渠道
     */
    public static void shareHandler(BottomShareDialog.BottomShareEnum bottomShareEnum, LiveRoomModel model, UMShareHelper.OnSharedSuccessListener listener) {
        // Stays null for any enum value outside the five cases below; then no share runs, but the
        // report at the end still fires.
        String shareType = null;
        ShareModel shareModel = LiveMessageParse.getShareModel(model);

        // The helper is built on ActivityUtils.peek(), and the listener is attached before doShare
        // so the share's result can reach it.
        UMShareHelper shareHelper = UMShareHelper.newInstance(ActivityUtils.peek());
        shareHelper.setSharedSuccessListener(listener);

        // Each case pairs a display label for analytics with a UMeng SHARE_MEDIA platform; a null
        // enum throws NullPointerException at this switch.
        switch (bottomShareEnum) {
            case WEIXIN_FRIEND:
                shareType = "微信";
                shareHelper.doShare(SHARE_MEDIA.WEIXIN, shareModel);
                break;
            case WEIXIN_CIRCLE:
                shareType = "朋友圈";
                shareHelper.doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                break;
            case QQ:
                shareType = "QQ";
                shareHelper.doShare(SHARE_MEDIA.QQ, shareModel);
                break;
            case SINA:
                shareType = "微博";
                shareHelper.doShare(SHARE_MEDIA.SINA, shareModel);
                break;
            case QZONE:
                shareType = "QQ空间";
                shareHelper.doShare(SHARE_MEDIA.QZONE, shareModel);
                break;
        }

        // Reported as soon as the share is launched, whatever its outcome; the listener is the
        // only success signal.
        LiveSensorsManager.setShareSensors(model, shareType);
    }

    /**
     * 从服务器上下载礼物信息
     */
    public static void downloadGiftInfo() {
        // Errors are ignored; on success the parsed list goes straight to handlerGiftData.
        LiveCMD.getLiveGiftList(new BaseObserver<LiveGiftListModel>() {
            @Override
            public void onError2(Throwable e) {

            }

            @Override
            public void onNext2(LiveGiftListModel liveGiftListModel) {
                handlerGiftData(liveGiftListModel);
            }
        });
    }

    /**
     * 在下载结束后,缓存相关字符串,方式每次都需要下载zip文件,应该先判断有没有缓存,版本号相同没有,则不下载
     */
    public static void handlerGiftData(LiveGiftListModel liveGiftListModel) {
        if (liveGiftListModel != null) {
            // giftListNum sets how many sub-lists get(i) is asked for, and each sub-list is
            // processed on its own.
            for (int i = 0; i < liveGiftListModel.giftListNum; i++) {
                downloadGiftEffect(liveGiftListModel.get(i));
            }
            // The limited-present list gets the same treatment after the regular ones.
            downloadGiftEffect(liveGiftListModel.limitedPresentList);
        }
    }

    /**
     * Per gift, starts at most one of two asynchronous downloads (effect zip or link999 file),
     * then always checks the icon.
     */
    private static void downloadGiftEffect(List<LiveGiftModel> list) {
        if (list != null) {
            for (LiveGiftModel liveGiftModel : list) {
                // Cache lookup keyed by the zip URL; the stored value is the version written after
                // the last successful zip download.
                String url = DiskCacheManager.getInstance(ActivityUtils.peek()).readCacheString(liveGiftModel.effectZip);
                // The zip is skipped when the gift has none or the cached string equals the gift's
                // version; only in that case is link999 considered, so link999 waits until the zip
                // is current.
                if (TextUtils.isEmpty(liveGiftModel.effectZip)
                        || (!TextUtils.isEmpty(url) && url.equals(liveGiftModel.version))) {
                    // link999 is fetched when it is present and its own cache entry is empty or
                    // differs from the version, so a new version fetches it again.
                    if (!TextUtils.isEmpty(liveGiftModel.link999)
                            && (TextUtils.isEmpty(DiskCacheManager.getInstance(ActivityUtils.peek()).readCacheString(liveGiftModel.link999))
                            || !DiskCacheManager.getInstance(ActivityUtils.peek()).readCacheString(liveGiftModel.link999).equals(liveGiftModel.version))) {

                        LiveCMD.downloadFile(liveGiftModel.link999, new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // The file name is the last URL segment, for example
                                // .../gift/heart.svga gives heart.svga, saved under LIVE_GIFT_999.
                                String[] s = liveGiftModel.link999.split("/");
                                boolean success = LiveFileUtils.writeResponseBodyToDisk(responseBody, LiveFileUtils.LIVE_GIFT_999 + File.separator + s[s.length - 1]);
                                if (success) {
                                    // The version is cached only after a successful write, so a
                                    // failed write is retried on the next pass.
                                    DiskCacheManager.getInstance(ActivityUtils.peek()).writeCache(liveGiftModel.link999, String.valueOf(liveGiftModel.version));
                                }
                                Log.d("LiveFileUtils", "file download was a success? " + success);

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                } else {
                    // Reached when the zip URL is non-empty and the cache has no entry for it or a
                    // different version.
                    LiveCMD.downloadFile(liveGiftModel.effectZip, new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            String[] s = liveGiftModel.effectZip.split("/");
                            // Written under the zip's last URL segment, without the LIVE_GIFT_999
                            // folder used for link999 files.
                            boolean success = LiveFileUtils.writeResponseBodyToDisk(responseBody, s[s.length - 1]);
                            if (success) {
                                // Caches the version, then unzips the gift directory; if the write
                                // fails, neither happens and the next pass downloads again.
                                DiskCacheManager.getInstance(ActivityUtils.peek()).writeCache(liveGiftModel.effectZip, String.valueOf(liveGiftModel.version));
                                LiveFileUtils.unZip(LiveFileUtils.getLiveGiftPath());
                            }

                            Log.d("LiveFileUtils", "file download was a success? " + success);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                // Runs for every gift whichever branch was taken, without waiting for the
                // downloads above.
                downloadGiftMessageBitmap(liveGiftModel);
            }
        }
    }

    /**
     * 下载对应礼物的图片 本地目录里已有同后缀的图片时不再下载
     */
    private static void downloadGiftMessageBitmap(final LiveGiftModel liveGiftModel) {
        // One folder per presentId under the gift path; mkdirs creates it when absent so that
        // listFiles can scan it.
        File file = new File(LiveFileUtils.getLiveGiftPath() + File.separator + String.valueOf(liveGiftModel.presentId));
        file.mkdirs();

        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {

                String suffix = "";//.png
                if (!TextUtils.isEmpty(liveGiftModel.presentIcon)) {
                    // The suffix is the last four characters of the icon URL, so .../rose.png
                    // gives .png; the URL must be at least four characters long.
                    suffix = liveGiftModel.presentIcon.substring(liveGiftModel.presentIcon.length() - 4, liveGiftModel.presentIcon.length());
                }

                // With no icon URL the suffix stays empty, and any non-empty file name matches.
                return !TextUtils.isEmpty(name) && name.endsWith(suffix);
            }
        });

        // Downloads only when no matching file exists; listFiles also returns null when the path
        // is not a readable directory.
        if (files == null || files.length == 0) {
            // Requests the 20x20 variant from ImageUtil but names the saved file after the
            // original icon URL.
            String url = ImageUtil.getSpecificUrl(liveGiftModel.presentIcon, 20, 20);
            LiveCMD.downloadFile(url, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    String[] s = liveGiftModel.presentIcon.split("/");
                    // Saved as <presentId>/message_<last segment>, which the suffix check above
                    // finds on the next call.
                    boolean success = LiveFileUtils.writeResponseBodyToDisk(responseBody, String.valueOf(liveGiftModel.presentId) + File.separator + MESSAGE_PREFIX + s[s.length - 1]);
                    Log.d("LiveFileUtils", "file download was a success? " + success);

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    public static String getZipName(String url) {
        String[] s = url.split("/");
        return s[s.length - 1].substring(0, s[s.length - 1].length() - 4);
    }
}
