/*
 * Keeps the voice-room gift folder under the app's files directory in step with a gift list.
 * handlerGiftData walks each page of the list and then the limited gifts, and for every gift
 * downloadEffect and downloadGiftMessageBitmap decide whether anything must be fetched. Both go
 * through download, which writes the response body with LiveFileUtils.writeToFile and runs a
 * follow-up step only when that write succeeds. For an effect, that step unpacks the zip into the
 * shared folder and records the gift's version in DiskCacheManager under the zip URL. Request and
 * write failures are dropped silently, so the gift is simply tried again on the next list.
 */
package cn.welbenix.live.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.utils.disk.DiskCacheManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * The folder of the voice rooms' gift files: each gift's effect (unpacked from its zip, fetched
 * again only when its version changes) and the small icon shown in chat messages, named
 * "message_" + the icon's file name in the gift's own folder.
 */
public class MaoPaoGiftFileUtils {

    private static final String MAOPAO_GIFT_DIR = "maopao_gift";
    private static final String MESSAGE_PREFIX = "message_";

    public static String getMAOPAOGiftPath() {
        return new File(BaseConfig.getContext().getFilesDir(), MAOPAO_GIFT_DIR).getAbsolutePath();
    }

    /**
     * Fetches the effects and message icons of every gift of the list that are not on disk yet.
     */
    public static void handlerGiftData(LiveGiftListModel liveGiftListModel) {
        // A null list fetches nothing.
        if (liveGiftListModel == null) {
            return;
        }
        // Pages are read by index from 0 to giftListNum - 1, and each page is one list of gifts.
        for (int i = 0; i < liveGiftListModel.giftListNum; i++) {
            downloadGifts(liveGiftListModel.get(i));
        }
        downloadGifts(liveGiftListModel.limitedPresentList);
    }

    private static void downloadGifts(List<LiveGiftModel> gifts) {
        if (gifts == null) {
            return;
        }
        for (LiveGiftModel gift : gifts) {
            downloadEffect(gift);
            downloadGiftMessageBitmap(gift);
        }
    }

    private static void downloadEffect(final LiveGiftModel gift) {
        if (TextUtils.isEmpty(gift.effectZip)) {
            return;
        }
        final DiskCacheManager cache = DiskCacheManager.getInstance(BaseConfig.getContext());
        // The stored version is compared as a string, and the zip URL is the key. For example, if
        // "3" is stored and the gift's version is 3, nothing happens; version 4 downloads it
        // again. Two gifts sharing one zip URL share one version entry.
        if (String.valueOf(gift.version).equals(cache.readCacheString(gift.effectZip))) {
            return;
        }
        // The zip is named after the last URL segment, for example ".../fx/rose.zip" becomes
        // maopao_gift/rose.zip, so it sits beside the files it unpacks into.
        final File zip = new File(getMAOPAOGiftPath(), lastSegment(gift.effectZip));
        download(gift.effectZip, zip, () -> {
            try {
                LiveFileUtils.unZip(zip, new File(getMAOPAOGiftPath()));
                zip.delete();
                // The version is recorded only after a full unpack, so a broken or interrupted
                // download is fetched again next time.
                cache.writeCache(gift.effectZip, String.valueOf(gift.version));
            } catch (IOException e) {
                // A zip that fails to unpack, including one with an entry pointing outside the
                // folder, is removed and no version is recorded.
                zip.delete();
            }
        });
    }

    /**
     * Fetches the gift's message icon unless it is on disk already.
     */
    public static void downloadGiftMessageBitmap(LiveGiftModel gift) {
        if (gift == null || TextUtils.isEmpty(gift.presentIcon)) {
            return;
        }
        File icon = new File(new File(getMAOPAOGiftPath(), String.valueOf(gift.presentId)),
                MESSAGE_PREFIX + lastSegment(gift.presentIcon));
        if (icon.exists()) {
            return;
        }
        // Fetches the URL that ImageUtil.getSpecificUrl builds with 20 and 20. There is no
        // follow-up step, since the written file is all that is needed.
        download(ImageUtil.getSpecificUrl(gift.presentIcon, 20, 20), icon, null);
    }

    private static String lastSegment(String url) {
        // A URL without "/" returns itself whole. Because split drops trailing empty strings,
        // "a/b/" gives "b".
        String[] parts = url.split("/");
        return parts[parts.length - 1];
    }

    private static void download(String url, final File target, final Runnable onWritten) {
        LiveCMD.downloadFile(url, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                // The follow-up runs only when writeToFile reports that the whole body was
                // written.
                if (LiveFileUtils.writeToFile(body, target) && onWritten != null) {
                    onWritten.run();
                }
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
