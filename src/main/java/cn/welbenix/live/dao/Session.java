/*
 * Stores and reads the live-stream screen's user settings through SPUtil's static key-value
 * storage. Each getter reads one key with a fixed default, and each setter writes that key back.
 * The settings are the mask prompt and mask switch, the comment type, eight beauty levels, the
 * filter, the live title, and the song and effect toggles. The class keeps no state of its own, so
 * a value written by a setter is what any later getter returns, anywhere in the app.
 */
package cn.welbenix.live.dao;

import cn.welbenix.base.helpers.other_helper.SPUtil;

public class Session {

    /**
     * Public keys with the dynamic_ prefix. The string values are what sits in storage, so editing
     * one orphans anything already saved under the old string.
     */
    public static final String SP_KEY_DYNAMIC_BABY_AGETES = "dynamic_baby_agetes";
    public static final String SP_KEY_DYNAMIC_BOOM = "dynamic_boom";
    public static final String SP_KEY_DYNAMIC_CAIDAI = "dynamic_caidai";
    public static final String SP_KEY_DYNAMIC_FENGKUANGDACALL = "dynamic_fengkuangdacall";
    public static final String SP_KEY_DYNAMIC_HUAXIANZI = "dynamic_huaxianzi";
    public static final String SP_KEY_DYNAMIC_LIANPU = "dynamic_lianpu";
    public static final String SP_KEY_DYNAMIC_LIUHAIFADAI = "dynamic_liuhaifadai";
    public static final String SP_KEY_DYNAMIC_NIHONGSHU = "dynamic_nihongshu";
    public static final String SP_KEY_DYNAMIC_PURPLECAT = "dynamic_purplecat";
    public static final String SP_KEY_DYNAMIC_QXINGZUO = "dynamic_qxingzuo";
    public static final String SP_KEY_DYNAMIC_STAREAR = "dynamic_starear";

    /**
     * Keys for the beauty levels and the filter. Changing one of these strings makes its getter
     * fall back to its default for settings that were already saved.
     */
    public static final String SP_KEY_EFFECT_EYESCALELEVEL = "EyeScaleLevel";
    public static final String SP_KEY_EFFECT_FACESLIMLEVEL = "FaceSlimLevel";
    public static final String SP_KEY_EFFECT_FACEVLEVEL = "FaceVLevel";
    public static final String SP_KEY_EFFECT_CHINLEVEL = "ChinLevel";
    public static final String SP_KEY_EFFECT_FACESHORTLEVEL = "FaceShortLevel";
    public static final String SP_KEY_EFFECT_NOSESLIMLEVEL = "NoseSlimLevel";
    public static final String SP_KEY_EFFECT_BEAUTYLEVEL = "BeautyLevel";
    public static final String SP_KEY_EFFECT_WHITENINGLEVEL = "WhiteningLevel";
    public static final String SP_KEY_EFFECT_FILTER = "Filter";

    /**
     * Keys for the live title and the song and effect toggles, which are read back through the
     * getters at the end of the class.
     */
    public static final String SP_KEY_LIVE_TITLE = "LiveTitle";
    public static final String SP_KEY_LIVE_SONG = "LiveSong";
    public static final String SP_KEY_LIVE_EFFECT = "LiveEffect";

    /**
     * These keys stay private because only the mask and comment-type accessors below use them.
     */
    private static final String SP_KEY_MASK_SEND_PROMPT = "mask_send_prompt";
    private static final String SP_KEY_MASK_SWITCH = "mask_switch";
    private static final String SP_KEY_COMMENT_TYPE = "comment_type";
    /**
     * Default returned by all eight level getters when nothing has been saved yet. The filter uses
     * 0 instead.
     */
    private static final int EFFECT_BEAUTY_DEFAULT = 5;

    /**
     * Returns false until watchMaskPrompt(true) has been stored.
     */
    public static boolean isWatchMaskPrompt() {
        return SPUtil.getBoolean(SP_KEY_MASK_SEND_PROMPT, false);
    }

    public static void watchMaskPrompt(boolean isShow) {
        SPUtil.setBoolean(SP_KEY_MASK_SEND_PROMPT, isShow);
    }

    /**
     * Returns false until setMaskSwitch(true) has been stored.
     */
    public static boolean isOpenMask() {
        return SPUtil.getBoolean(SP_KEY_MASK_SWITCH, false);
    }

    public static void setMaskSwitch(boolean isOpen) {
        SPUtil.setBoolean(SP_KEY_MASK_SWITCH, isOpen);
    }

    /**
     * Returns 0 when the type was never set. setCommentType stores any int without checking it.
     */
    public static int getCommentType() {
        return SPUtil.getInt(SP_KEY_COMMENT_TYPE, 0);
    }

    public static void setCommentType(int type) {
        SPUtil.setInt(SP_KEY_COMMENT_TYPE, type);
    }

    /**
     * There is no range check, so whatever int is stored comes back unchanged. For example,
     * setting 8 makes getEyeScaleLevel return 8, and it returns 5 if the level was never set.
     */
    public static void setEyeScaleLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_EYESCALELEVEL, level);
    }

    public static int getEyeScaleLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_EYESCALELEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setFaceSlimLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_FACESLIMLEVEL, level);
    }

    public static int getFaceSlimLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_FACESLIMLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setFaceVLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_FACEVLEVEL, level);
    }


    public static int getFaceVLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_FACEVLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setChinLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_CHINLEVEL, level);
    }

    public static int getChinLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_CHINLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setFaceShortLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_FACESHORTLEVEL, level);
    }


    public static int getFaceShortLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_FACESHORTLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setNoseSlimLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_NOSESLIMLEVEL, level);
    }

    public static int getNoseSlimLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_NOSESLIMLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setBeautyLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_BEAUTYLEVEL, level);
    }

    public static int getBeautyLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_BEAUTYLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setWhiteningLevel(int level) {
        SPUtil.setInt(SP_KEY_EFFECT_WHITENINGLEVEL, level);
    }

    public static int getWhiteningLevel() {
        return SPUtil.getInt(SP_KEY_EFFECT_WHITENINGLEVEL, EFFECT_BEAUTY_DEFAULT);
    }

    public static void setFilter(int filter) {
        SPUtil.setInt(SP_KEY_EFFECT_FILTER, filter);
    }

    /**
     * Returns 0 when unset, unlike the level getters, which return EFFECT_BEAUTY_DEFAULT.
     */
    public static int getFilter() {
        return SPUtil.getInt(SP_KEY_EFFECT_FILTER, 0);
    }

    public static void setLiveTitle(String title) {
        SPUtil.setString(SP_KEY_LIVE_TITLE, title);
    }

    /**
     * Uses SPUtil's one-argument overload, so the result for a missing key is whatever SPUtil
     * returns, not a default chosen here.
     */
    public static String getLiveTitle() {
        return SPUtil.getString(SP_KEY_LIVE_TITLE);
    }

    public static void setLiveSong(boolean open) {
        SPUtil.setBoolean(SP_KEY_LIVE_SONG, open);
    }

    /**
     * Also uses the one-argument overload, so the missing-key result comes from SPUtil.
     */
    public static boolean getLiveSong() {
        return SPUtil.getBoolean(SP_KEY_LIVE_SONG);
    }

    public static void setLiveEffect(boolean open) {
        SPUtil.setBoolean(SP_KEY_LIVE_EFFECT, open);
    }

    /**
     * Defaults to true, the only boolean in this class that does.
     */
    public static boolean getLiveEffect() {
        return SPUtil.getBoolean(SP_KEY_LIVE_EFFECT, true);
    }
}
