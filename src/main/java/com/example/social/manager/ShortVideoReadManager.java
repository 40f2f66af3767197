package com.example.social.manager;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.model.ComModel;

import com.example.social.dao.ShortVideoCMD;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state for non-Wi-Fi playback consent and the ids of videos watched but not yet
 * reported.
 */
public class ShortVideoReadManager {
    private static boolean notWifiContinue;

    private static List<Long> idList;

    public static boolean isNotWifiContinue() {
        return notWifiContinue;
    }

    public static void setNotWifiContinue(boolean continuePlay) {
        notWifiContinue = continuePlay;
    }

    /**
     * add read id
     */
    public static void addVideoId(long id) {
        // Created lazily and reset to null after a successful upload or detach.
        if (idList == null) {
            idList = new ArrayList<>();
        }
        // Ids of zero or below are ignored; duplicates are kept.
        if (id > 0) {
            idList.add(id);
        }
    }

    /**
     * upload read
     */
    public static void uploadReads() {
        //if id list is null or id list size is 0
        if (idList == null || idList.size() == 0) {
            return;
        }
        // A copy of the list is passed. The sent ids are removed only on success, so after an error
        // the ids stay queued for the next call.
        final List<Long> sent = new ArrayList<>(idList);
        ShortVideoCMD.shortVideoRead(sent, new BaseObserver<ComModel>() {
            @Override
            public void onError2(Throwable e) {
            }

            @Override
            public void onNext2(ComModel comModel) {
                if (idList != null) {
                    for (Long sentId : sent) {
                        idList.remove(sentId);
                    }
                    if (idList.isEmpty()) {
                        idList = null;
                    }
                }
            }
        });
    }

    public static void detach() {
        if (idList != null) idList.clear();
        idList = null;
    }
}
