/*
 * Backs a selection list of either users or number strings, with type set to one of the
 * SELECT_TYPE constants.
 */
package cn.welbenix.live.model;

import java.util.List;

/**
 * 作用:添加奖品model
 */
public class LiveSelectModel {

    public static final int SELECT_TYPE_PERSON = 0;
    public static final int SELECT_TYPE_NUM = 1;

    public List<LiveUserModel> userModelList;
    public List<String> numList;
    public int selectPosition = 0;
    public int type;

}
