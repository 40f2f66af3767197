/*
 * Converts a home-page feed item into a short-video model by copying ids, author, counts, share
 * text and theme one to one. Only the first entry of the item's video list supplies the playable
 * URL, cover and size. Each browse entry is reduced to a user id and avatar pair.
 */
package com.example.social.util;

import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.video.ShortVideoModel;

import java.util.ArrayList;
import java.util.List;

public class ModelChangeUtils {
    public static ShortVideoModel changeToShortVideoModel(HomePageItemAtNbRdModel bean) {
        //将首页动态的类转换为短视频的类
        ShortVideoModel shortVideoModel = new ShortVideoModel();
        shortVideoModel.setVideoId(bean.getVideoId());
        shortVideoModel.setDynamicId(bean.getActionId());
        // The feed item has no source field for vId, so it is set to an empty string.
        shortVideoModel.setvId("");
        shortVideoModel.setUserId(bean.getUserId());
        shortVideoModel.setAvatar(bean.getAvatar());
        shortVideoModel.setNick(bean.getNick());
        shortVideoModel.setTime(bean.getTime());
        shortVideoModel.setBrowseNum(bean.getBrowseNum());
        shortVideoModel.setShareUrl(bean.getShareUrl());
        shortVideoModel.setShareTitle(bean.getShareTitle());
        shortVideoModel.setShareContent(bean.getShareContent());
        // Only index 0 is read. With a null or empty list, the URL and cover become empty strings,
        // and height and width are left at the model's defaults.
        if (bean.getVideoList() != null && bean.getVideoList().size() != 0) {
            shortVideoModel.setVideoUrl(bean.getVideoList().get(0).getUrl());
            shortVideoModel.setCoverUrl(bean.getVideoList().get(0).getCoverUrl());
            shortVideoModel.setHeight(bean.getVideoList().get(0).getHeight());
            shortVideoModel.setWidth(bean.getVideoList().get(0).getWidth());
        } else {
            shortVideoModel.setVideoUrl("");
            shortVideoModel.setCoverUrl("");
        }
        // Type and duration are fixed at 0 and 0L and are not taken from the feed item.
        shortVideoModel.setType(0);
        shortVideoModel.setPraiseNum(bean.getPraiseNum());
        shortVideoModel.setThemeId(bean.getThemeId());
        shortVideoModel.setTheme(bean.getTheme());
        shortVideoModel.setContent(bean.getContent());
        shortVideoModel.setIsFocus(bean.getIsFocus());
        shortVideoModel.setIsPraise(bean.getIsPraise());
        shortVideoModel.setCommentNum(bean.getCommentNum());
        shortVideoModel.setDuration(0L);
        List<ShortVideoModel.PraisePeopleModel> list = new ArrayList<>();
        // Each browse entry becomes one PraisePeopleModel that holds only the user id and avatar,
        // so three entries give a list of three. A null or empty browse list yields a new empty
        // list, so the browse list is never set to null.
        if (bean.getBrowseList() != null && bean.getBrowseList().size() != 0) {
            for (HomePageItemAtNbRdModel.HomePageBrowseList homePageBrowseList : bean.getBrowseList()) {
                ShortVideoModel.PraisePeopleModel praisePeopleModel = new ShortVideoModel.PraisePeopleModel();
                praisePeopleModel.setUserId(homePageBrowseList.getUserId());
                praisePeopleModel.setAvatar(homePageBrowseList.getAvatar());
                list.add(praisePeopleModel);
            }
            shortVideoModel.setBrowseList(list);
        } else {
            shortVideoModel.setBrowseList(new ArrayList<ShortVideoModel.PraisePeopleModel>());
        }
        return shortVideoModel;
    }
}
