/*
 * Declares the messaging and social HTTP calls: fan and follow lists, following and unfollowing,
 * reports, user and group search, group creation, membership and moderation, message main-page
 * data, and chat-user lookup. Retrofit generates the implementation from these annotations. Every
 * method POSTs a fastjson JSONObject body and returns an Observable that sends the request only
 * when subscribed. Paths with a leading slash resolve from the host root, and the rest resolve
 * relative to the base URL's path.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.message.ByGroupIdfGetBubbleIdModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.message.FansListModel;
import cn.welbenix.mapgo.model.message.FocusListModel;
import cn.welbenix.mapgo.model.message.GroupInfoModel;
import cn.welbenix.mapgo.model.message.HailFellowModel;
import cn.welbenix.mapgo.model.message.IMUserIdModel;
import cn.welbenix.mapgo.model.message.InviteUsersModel;
import cn.welbenix.mapgo.model.message.MGroupMemberModel;
import cn.welbenix.mapgo.model.message.MasterCheckApplyListModel;
import cn.welbenix.mapgo.model.message.MesHeadViewModel;
import cn.welbenix.mapgo.model.message.MessageGroupInfoModel;
import cn.welbenix.mapgo.model.message.MyGroupModel;
import cn.welbenix.mapgo.model.message.SearchModel;
import cn.welbenix.mapgo.model.message.UserInfoModel;
import cn.welbenix.mapgo.model.message.UserIsTeacherModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Holds no state; the keys in each JSONObject body are chosen by callers, and this interface does
 * not check them.
 */
public interface MessageApi {
    /**
     * Decodes the fan list straight into a List inside BaseModel, with no wrapper model.
     */
    @POST("mine/queryFansList")
    Observable<BaseModel<List<FansListModel>>> getFansList(@Body JSONObject jsonObject);

    /**
     * Same shape as getFansList, with FocusListModel as the element type.
     */
    @POST("mine/queryFocusList")
    Observable<BaseModel<List<FocusListModel>>> getFocusList(@Body JSONObject jsonObject);

    @POST("mine/getOtherNickAndIcon")
    Observable<BaseModel<UserInfoModel>> getUserModel(@Body JSONObject jsonObject);

    /**
     * addFocus and delFocus both answer with CommonModel, so one response handler type can consume
     * either reply.
     */
    @POST("mine/addFocus")
    Observable<BaseModel<CommonModel>> addFocus(@Body JSONObject jsonObject);

    @POST("mine/delFocus")
    Observable<BaseModel<CommonModel>> delFocus(@Body JSONObject jsonObject);


    /**
     * report also answers with CommonModel, like the follow calls above.
     */
    @POST("mine/report")
    Observable<BaseModel<CommonModel>> report(@Body JSONObject jsonObject);


    /**
     * 搜索用户
     */
    @POST("message/queryUserOrGroup")
    Observable<BaseModel<SearchModel>> searchUser(@Body JSONObject jsonObject);

    /**
     * Reuses the nested SearchModel.QueryGroup type, so nearby groups and searched groups decode
     * into the same element class.
     */
    @POST("mine/queryGroupByLocation")
    Observable<BaseModel<List<SearchModel.QueryGroup>>> nearByGroup(@Body JSONObject jsonObject);

    /**
     * Returns a single MyGroupModel rather than a List.
     */
    @POST("message/groupList")
    Observable<BaseModel<MyGroupModel>> myGroup(@Body JSONObject jsonObject);

    /**
     * The result is a bare Long inside BaseModel rather than a model object.
     */
    @POST("message/addGroup")
    Observable<BaseModel<Long>> addGroup(@Body JSONObject jsonObject);

    /**
     * Decodes into GroupInfoModel, which is a different type from the MessageGroupInfoModel that
     * getMessageGroupInfo returns.
     */
    @POST("message/viewGroup")
    Observable<BaseModel<GroupInfoModel>> groupInfo(@Body JSONObject jsonObject);

    /**
     * Posts to message/userApplyJoinGroup, and the reply is decoded as CommonModel.
     */
    @POST("message/userApplyJoinGroup")
    Observable<BaseModel<CommonModel>> joinGroup(@Body JSONObject jsonObject);

    /**
     * The reply is decoded as CommonModel, like the other membership changes.
     */
    @POST("message/userQuitGroup")
    Observable<BaseModel<CommonModel>> userQuitGroup(@Body JSONObject jsonObject);

    /**
     * 编辑群
     */
    @POST("message/modifyGroup")
    Observable<BaseModel<CommonModel>> modifyGroup(@Body JSONObject jsonObject);

    /**
     * Callers reach this path, message/deleteGroupeMember, through the method editGroupUsers.
     */
    @POST("message/deleteGroupeMember")
    Observable<BaseModel<CommonModel>> editGroupUsers(@Body JSONObject jsonObject);

    //设置群成员
    @POST("message/setGroupUsers")
    Observable<BaseModel<CommonModel>> setGroupUsers(@Body JSONObject jsonObject);

    /**
     * Group members come back as one MGroupMemberModel, not a list.
     */
    @POST("message/getGroupUserInfo")
    Observable<BaseModel<MGroupMemberModel>> groupMember(@Body JSONObject jsonObject);

    /**
     * 基本聊天消息veiw列表数据
     */
    @POST("/newTwoMessage/getMessageMainPage")
    Observable<BaseModel<MesHeadViewModel>> getMesHeadViewModel(@Body JSONObject jsonObject);

    /**
     * 头顶信息
     * @param jsonObject
     * @return
     */
    @POST("/newTwoMessage/queryMessageMainPage")
    Observable<BaseModel<MesHeadViewModel>> getNewMesHeadViewModel(@Body JSONObject jsonObject);

    /**
     * A host-root path under /im, decoded into IMUserIdModel.
     */
    @POST("/im/findUserIdByPhone")
    Observable<BaseModel<IMUserIdModel>> getIMUserId(@Body JSONObject jsonObject);


    /**
     * Another host-root path, this one under /activePiazza; the result is a single
     * ByGroupIdfGetBubbleIdModel.
     */
    @POST("/activePiazza/getBubbleId")
    Observable<BaseModel<ByGroupIdfGetBubbleIdModel>> getBubbleId(@Body JSONObject jsonObject);


    /**
     * The reply type is CommonModel, the same type that joinGroup returns.
     */
    @POST("message/masterCheckUserJoinGroup")
    Observable<BaseModel<CommonModel>> masterCheckUserJoinGroup(@Body JSONObject jsonObject);

    /**
     * 判断用户是否是老师
     * @param jsonObject
     * @return
     */
    @POST("/user/checkUserIsTeacher")
    Observable<BaseModel<UserIsTeacherModel>> checkUserIsTeacher(@Body JSONObject jsonObject);

    /**
     * 获取群主审核列表
     * @param jsonObject
     * @return
     */
    @POST("message/masterCheckApplyList")
    Observable<BaseModel<MasterCheckApplyListModel>> getMasterCheckApplyListModel(@Body JSONObject jsonObject);

    /**
     * A relative path whose reply decodes into MessageGroupInfoModel, not the GroupInfoModel that
     * groupInfo uses.
     */
    @POST("message/getBubbleGroupInfo")
    Observable<BaseModel<MessageGroupInfoModel>> getMessageGroupInfo(@Body JSONObject jsonObject);

    /**
     * 添加好友们
     * @param jsonObject
     * @return
     */
    @POST("message/queryInviteUsers")
    Observable<BaseModel<InviteUsersModel>> getInviteUsers(@Body JSONObject jsonObject);

    /**
     * 查看有交情朋友
     * @param jsonObject
     * @return
     */
    @POST("mine/v_2.2_getFriendsList")
    Observable<BaseModel<List<HailFellowModel>>> getFriendsList(@Body JSONObject jsonObject);
}
