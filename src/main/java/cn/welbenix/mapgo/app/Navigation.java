/*
 * Gathers the app's screen launches into static methods: most build an Intent, fill it with named
 * extras that the target activity reads, and hand the activity class to ActivityUtils.push, either
 * directly or through the private push helpers near the end of the class. Many overloads chain
 * into one full version and fill in defaults on the way, as with startMomentDetail,
 * startTalentLocal and startRecharge. Some variants add launch flags such as
 * FLAG_ACTIVITY_CLEAR_TOP, or pass a request code so the launch can return a result. The class
 * holds no fields, and every extra key is a plain string literal, so a key renamed here must also
 * change in the activity that reads it. launchapp and goMiniProgram leave the push path: launchapp
 * starts another installed app or opens its market page, and goMiniProgram sends a WeChat
 * mini-program request.
 */
package cn.welbenix.mapgo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.JsBridgeChatModel;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.activity.LiveHistoryActivity;
import cn.welbenix.live.view.activity.LiveIncomeActivity;
import cn.welbenix.live.view.activity.LiveMissionActivity;
import cn.welbenix.live.view.activity.family.FamilyDetailActivity;
import cn.welbenix.live.view.activity.family.FamilyListActivity;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.talent.SkillDetailModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.view.activity.AddressListActivity;
import cn.welbenix.mapgo.view.activity.ApplyForJoinGroupActivity;
import cn.welbenix.mapgo.view.activity.ArticleListActivity;
import cn.welbenix.mapgo.view.activity.BindPhoneActivity;
import cn.welbenix.mapgo.view.activity.BlackListActivity;
import cn.welbenix.mapgo.view.activity.CameraActivity;
import cn.welbenix.mapgo.view.activity.CompleteInfoActivity;
import cn.welbenix.mapgo.view.activity.ContractActivity;
import cn.welbenix.mapgo.view.activity.ContractPeopleActivity;
import cn.welbenix.mapgo.view.activity.DiscoverDetailActivity;
import cn.welbenix.mapgo.view.activity.GameCenterActivity;
import cn.welbenix.mapgo.view.activity.GuideActivity;
import cn.welbenix.mapgo.view.activity.ImageClipActivity;
import cn.welbenix.mapgo.view.activity.LikeMeActivity;
import cn.welbenix.mapgo.view.activity.MAddHailFellowActivity;
import cn.welbenix.mapgo.view.activity.MInviteUserAddGroupActivity;
import cn.welbenix.mapgo.view.activity.MSearchActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.MediaConfirmActivity;
import cn.welbenix.mapgo.view.activity.MomentCommentActivity;
import cn.welbenix.mapgo.view.activity.MyQRActivity;
import cn.welbenix.mapgo.view.activity.NoClickMeActivity;
import cn.welbenix.mapgo.view.activity.NoteActivity;
import cn.welbenix.mapgo.view.activity.OfficialActivity;
import cn.welbenix.mapgo.view.activity.OnedayMyCardActivity;
import cn.welbenix.mapgo.view.activity.OrderRejectActivity;
import cn.welbenix.mapgo.view.activity.OthersHomePageActivity;
import cn.welbenix.mapgo.view.activity.OthersJoinedPaopaoActivity;
import cn.welbenix.mapgo.view.activity.PaoPaoCircleActivity;
import cn.welbenix.mapgo.view.activity.PicInfoCommentActivity;
import cn.welbenix.mapgo.view.activity.PublishActivity;
import cn.welbenix.mapgo.view.activity.PublishAddressActivity;
import cn.welbenix.mapgo.view.activity.RegisterOneActivity;
import cn.welbenix.mapgo.view.activity.ReportActivity;
import cn.welbenix.mapgo.view.activity.ResetPasswordActivity;
import cn.welbenix.mapgo.view.activity.ResetPwdOneActivity;
import cn.welbenix.mapgo.view.activity.SecretSettingActivity;
import cn.welbenix.mapgo.view.activity.SetupGroupActivity;
import cn.welbenix.mapgo.view.activity.SkillCommentActivity;
import cn.welbenix.mapgo.view.activity.SquareCommendActivity;
import cn.welbenix.mapgo.view.activity.SquareSearchCommendActivity;
import cn.welbenix.mapgo.view.activity.SquareSearchResultActivity;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.view.activity.TagChooseActivity;
import cn.welbenix.mapgo.view.activity.TantanUploadActivity;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;
import cn.welbenix.mapgo.view.activity.VideoActivity;
import cn.welbenix.mapgo.view.activity.VideoListActivity;
import cn.welbenix.mapgo.view.activity.WebViewActivity;
import cn.welbenix.mapgo.view.activity.audiocourse.AudioCourseActivity;
import cn.welbenix.mapgo.view.activity.audiocourse.AudioCourseDetailsActivity;
import cn.welbenix.mapgo.view.activity.audiocourse.BuyCourseActivity;
import cn.welbenix.mapgo.view.activity.chatroom.ChatFinishActivity;
import cn.welbenix.mapgo.view.activity.chatroom.ChatRoomActivity;
import cn.welbenix.mapgo.view.activity.contract.ContractHallActivity;
import cn.welbenix.mapgo.view.activity.contract.ContractHomeActivity;
import cn.welbenix.mapgo.view.activity.contract.ContractUnionActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicCardDetailsActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicCommunityActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicPublishActivity;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastClassPrepareActivity;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditExplainActivity;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditInfoActivity;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditPicActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionAreaActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionAreaDetailsActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionArticlesActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionChangePageActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionClassActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionClassDetailsActivity;
import cn.welbenix.mapgo.view.activity.emotion.EmotionSalePrepareActivity;
import cn.welbenix.mapgo.view.activity.emotion.LoveClassPageActivity;
import cn.welbenix.mapgo.view.activity.emotion.LoveClassTodayActivity;
import cn.welbenix.mapgo.view.activity.emotion.SeiyuuListActivity;
import cn.welbenix.mapgo.view.activity.emotion.TeacherRoomActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateResultActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatCertificateSecondActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatDetailsActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatFinishActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatPrepareActivity;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatRecordActivity;
import cn.welbenix.mapgo.view.activity.login.IntroCodeActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;
import cn.welbenix.mapgo.view.activity.login.RegisterActivity;
import cn.welbenix.mapgo.view.activity.login.VerificationCodeInputActivity;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;
import cn.welbenix.mapgo.view.activity.message.AddHailFellowActivity;
import cn.welbenix.mapgo.view.activity.message.ChatMapActivity;
import cn.welbenix.mapgo.view.activity.message.GroupActivity;
import cn.welbenix.mapgo.view.activity.message.HailFellowActivity;
import cn.welbenix.mapgo.view.activity.message.MapgoChatActivity;
import cn.welbenix.mapgo.view.activity.message.MessageHeadViewActivity;
import cn.welbenix.mapgo.view.activity.mine.AboutActivityLce;
import cn.welbenix.mapgo.view.activity.mine.AttestationCenterActivity;
import cn.welbenix.mapgo.view.activity.mine.BindNewPhoneActivityLce;
import cn.welbenix.mapgo.view.activity.mine.CityActivity;
import cn.welbenix.mapgo.view.activity.mine.InviteFriendActivity;
import cn.welbenix.mapgo.view.activity.mine.MessageActActivity;
import cn.welbenix.mapgo.view.activity.mine.MineSettingInfoActivity;
import cn.welbenix.mapgo.view.activity.mine.ModifyEditActivity;
import cn.welbenix.mapgo.view.activity.mine.ModifyPasswordActivity;
import cn.welbenix.mapgo.view.activity.mine.ModifyPhotosActivity;
import cn.welbenix.mapgo.view.activity.mine.ModifyUserActivity;
import cn.welbenix.mapgo.view.activity.mine.MyAttentionActivity;
import cn.welbenix.mapgo.view.activity.mine.MyBubbleActivity;
import cn.welbenix.mapgo.view.activity.mine.MyCollectionActivity;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;
import cn.welbenix.mapgo.view.activity.mine.OpinionActivity;
import cn.welbenix.mapgo.view.activity.mine.ProvinceActivity;
import cn.welbenix.mapgo.view.activity.mine.SetAccountActivityLce;
import cn.welbenix.mapgo.view.activity.mine.SetOneBPhoneActivityLce;
import cn.welbenix.mapgo.view.activity.mine.SettingActivityLce;
import cn.welbenix.mapgo.view.activity.order.DiscountCouponActivity;
import cn.welbenix.mapgo.view.activity.order.MyIncomeActivity;
import cn.welbenix.mapgo.view.activity.order.MyIncomeDetailActivity;
import cn.welbenix.mapgo.view.activity.order.MyIncomeTotalDetailActivity;
import cn.welbenix.mapgo.view.activity.order.MySoapDetailsActivity;
import cn.welbenix.mapgo.view.activity.order.OrderCommentActivity;
import cn.welbenix.mapgo.view.activity.order.OrderComplainDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderManageActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayActivity;
import cn.welbenix.mapgo.view.activity.order.PPMoneyRechargeActivity;
import cn.welbenix.mapgo.view.activity.order.WithdrawActivity;
import cn.welbenix.mapgo.view.activity.radio.CreateRadioActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioAnchorFinishActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioFinishActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomChatActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomListActivity;
import cn.welbenix.mapgo.view.activity.talent.BecomeTalentActivity;
import cn.welbenix.mapgo.view.activity.talent.ModifyAllActivity;
import cn.welbenix.mapgo.view.activity.talent.ModifyRealActivity;
import cn.welbenix.mapgo.view.activity.talent.ModifySkillImageActivity;
import cn.welbenix.mapgo.view.activity.talent.ModifySkillTextActivity;
import cn.welbenix.mapgo.view.activity.talent.PublishSkillActivity;
import cn.welbenix.mapgo.view.activity.talent.TalentLocalActivity;
import cn.welbenix.mapgo.view.activity.talent.TalentSkillsActivity;
import cn.welbenix.mapgo.view.activity.talent.TalentValiActivity;
import cn.welbenix.mapgo.view.activity.talent.VerifiedTwoActivity;
import cn.welbenix.video.view.record.VideoRecordActivity;
import cn.jiguang.ald.api.JCoreInterface;

import com.example.social.controller.view.activity.video.ShortVideoHomepageActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class Navigation {
    /**
     * All members are static and the class has no fields, so an instance carries nothing; this
     * public no-argument constructor only makes new Navigation() legal.
     */
    public Navigation() {

    }

    /**
     * Screens that need no input are pushed by class alone, with no Intent and no extras, as in
     * the next few methods.
     */
    public static void startFamily() {
        ActivityUtils.push(FamilyDetailActivity.class);
    }

    public static void startFamilyList() {
        ActivityUtils.push(FamilyListActivity.class);
    }

    public static void startUnionList() {
        ActivityUtils.push(ContractUnionActivity.class);
    }

    public static void startTribeHome() {
        ActivityUtils.push(TribeHomeActivity.class);
    }


    public static void startMain() {
        ActivityUtils.push(MainActivity.class);
    }

    /**
     * Passes the caller's Intent through unchanged, so any extras or flags the caller set reach
     * MainActivity as they are.
     */
    public static void startMain(Intent intent) {
        ActivityUtils.push(MainActivity.class, intent);
    }

    public static void startContractHome() {
        push(ContractHomeActivity.class);
    }

    /**
     * The caller builds the whole Intent; this method adds nothing, so the hall screen sees only
     * what the caller put in.
     */
    public static void startContractHall(Intent intent) {
        push(ContractHallActivity.class, intent);
    }

    public static void startRegisterMain() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        push(MainActivity.class);
    }

    /**
     * 跳转到游戏中心
     */
    public static void startGameCenter() {
        // Pushes with a fresh empty Intent, so the game center gets no extras.
        push(GameCenterActivity.class, new Intent());
    }

    public static void startGuide() {
        ActivityUtils.push(GuideActivity.class);
    }

    /**
     * The detail id is stored as a long under extra_main_detailid, so MainActivity must read it
     * with getLongExtra; for example, detailId 42 read with getIntExtra would give back the
     * default, not 42.
     */
    public static void startMain(String navType, long detailId) {
        Intent intent = new Intent();
        intent.putExtra("extra_main_nav_type", navType);
        intent.putExtra("extra_main_detailid", detailId);
        ActivityUtils.push(MainActivity.class, intent);
    }

    /**
     * The int goes under "extra_type", which is a different key from the navType string used by
     * the two-argument overload, so the two forms of startMain do not overwrite each other.
     */
    public static void startMain(int type) {
        Intent intent = new Intent();
        intent.putExtra("extra_type", type);
        push(MainActivity.class, intent);
    }

    public static void startResetPassword() {
        push(ResetPwdOneActivity.class);
    }

    /**
     * putExtra only compiles here because ThirdLoginModel is Parcelable or Serializable, and the
     * model reaches CompleteInfoActivity under extra_third_login_model, the same key that
     * startBindPhone uses.
     */
    public static void startCompleteInfo(ThirdLoginModel thirdLoginModel) {
        Intent intent = new Intent();
        intent.putExtra("extra_third_login_model", thirdLoginModel);
        push(CompleteInfoActivity.class, intent);
    }

    public static void startCamera() {
        Intent intent = new Intent();
        push(CameraActivity.class);
    }

    /**
     * The three values go under extra_from (int), extra_boolean (isMap) and extra_crop
     * (returnPath); the key names do not match the parameter names, so keep the receiver's reads
     * in step with this mapping.
     */
    public static void startCamera(int from, boolean isMap, boolean returnPath) {
        Intent intent = new Intent();
        intent.putExtra("extra_from", from);
        intent.putExtra("extra_boolean", isMap);
        intent.putExtra("extra_crop",returnPath);
        push(CameraActivity.class, intent);
    }

    /**
     * Hands one captured MediaInfo to the confirm screen under extra_media_info, the same key that
     * startPublish and startModifyPhotos use for a whole list.
     */
    public static void startCameraConfirm(MediaInfo info) {
        Intent intent = new Intent();
        intent.putExtra("extra_media_info", info);
        push(MediaConfirmActivity.class, intent);
    }

    /**
     * Short form of the preview launch with fixed choices: delete shown (true) and download hidden
     * (false); startPreview(list, 2) sends position 2 as it is under extra_select_position.
     */
    public static void startPreview(ArrayList<String> images, int position) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extra_preview_images", images);
        intent.putExtra("extra_select_position", position);
        intent.putExtra("extra_preview_show_delete", true);
        intent.putExtra("extra_preview_show_download", false);
        push(PreviewActivity.class, intent);
    }

    /**
     * Same keys as the two-argument form, but the caller chooses whether delete and download are
     * shown.
     */
    public static void startPreview(ArrayList<String> images, int position, boolean showDelete, boolean showDownload) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extra_preview_images", images);
        intent.putExtra("extra_select_position", position);
        intent.putExtra("extra_preview_show_delete", showDelete);
        intent.putExtra("extra_preview_show_download", showDownload);
        push(PreviewActivity.class, intent);
    }

    /**
     * Adds a separate int under "index" next to extra_select_position, so PreviewActivity gets two
     * numbers that this code keeps apart; the other keys match startPreview.
     */
    public static void startPreviewIndex(ArrayList<String> images, int position, boolean showDelete, boolean showDownload, int index) {
        Intent intent = new Intent();
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("extra_preview_images", images);
        intent.putExtra("extra_select_position", position);
        intent.putExtra("extra_preview_show_delete", showDelete);
        intent.putExtra("extra_preview_show_download", showDownload);
        push(PreviewActivity.class, intent);
    }

    /**
     * Both this method and the deprecated startLanding open LandingActivity with no extras, so
     * they have the same effect.
     */
    public static void startLoginRegister() {
        push(LandingActivity.class);
    }

    @Deprecated
    public static void startLanding() {
        push(LandingActivity.class);
    }

    /**
     * Uses the same model key as startCompleteInfo, so a ThirdLoginModel can go to either screen
     * unchanged.
     */
    public static void startBindPhone(ThirdLoginModel thirdLoginModel) {
        Intent intent = new Intent();
        intent.putExtra("extra_third_login_model", thirdLoginModel);
        push(BindPhoneActivity.class, intent);
    }

    public static void startRegister() {
        push(RegisterOneActivity.class);
    }

    /**
     * The phone number and its code are sent as two strings under "phone" and "phone_code";
     * startPassWordEnd uses the same keys.
     */
    public static void startRegisterEnd(String phoneNum, String phoneCode) {
        Intent intent = new Intent();
        intent.putExtra("phone", phoneNum);
        intent.putExtra("phone_code",phoneCode);
        push(RegisterActivity.class, intent);
    }

    /**
     * Uses the same phone and phone_code keys as startRegisterEnd and adds the new password under
     * modify_password for ResetPasswordActivity.
     */
    public static void startPassWordEnd(String phoneNum, String phoneCode, String password, int errorNum) {
        Intent intent = new Intent();
        intent.putExtra("phone", phoneNum);
        intent.putExtra("phone_code", phoneCode);
        intent.putExtra("modify_password", password);
        push(ResetPasswordActivity.class, intent);
    }

    public static void startImageClip(String path) {
        Intent intent = new Intent();
        intent.putExtra("extra_image_path", path);
        push(ImageClipActivity.class, intent);
    }

    /**
     * The uuid string goes under extra_other_username and the int isFriend under extra_other_type,
     * so the key names don't follow the parameter names; fromType is a string under extra_from.
     */
    public static void startOthersInfo(long userId, String uuid, int isFriend, String fromType) {
        Intent intent = new Intent();
        intent.putExtra("extra_other_userid", userId);
        intent.putExtra("extra_other_username", uuid);
        intent.putExtra("extra_other_type", isFriend);
        intent.putExtra("extra_from", fromType);
        push(OthersHomePageActivity.class, intent);
    }

    /**
     * Same extras as the four-argument form plus extra_other_source, but launched through the
     * request-code helper with 9876, so whoever handles results for this launch must check that
     * code.
     */
    public static void startOthersInfo(long userId, String uuid, int isFriend, String fromType,String origin) {
        Intent intent = new Intent();
        intent.putExtra("extra_other_userid", userId);
        intent.putExtra("extra_other_username", uuid);
        intent.putExtra("extra_other_type", isFriend);
        intent.putExtra("extra_from", fromType);
        intent.putExtra("extra_other_source", origin);
        // BaseConfig.getCurrentActivity() supplies the activity argument; the request code 9876 is
        // what goes on to ActivityUtils.push.
        push(BaseConfig.getCurrentActivity(), OthersHomePageActivity.class, intent,9876);

    }

    public static void startSetting() {
        ActivityUtils.push(SettingActivityLce.class);
    }

    public static void startMyBubble() {
        push(MyBubbleActivity.class);
    }

    /**
     * Chains to the two-argument form with an empty distance, which then adds type 0;
     * startMomentDetail(7) ends up as startMomentDetail(7, "", 0).
     */
    public static void startMomentDetail(long momentItem) {
        startMomentDetail(momentItem, "");
    }

    /**
     * Fills in type 0 for the full three-argument overload further down, which is the one that
     * builds the Intent.
     */
    public static void startMomentDetail(long momentItem, String distance) {
        startMomentDetail(momentItem, distance, 0);
    }
    /**
     * The comment model goes under extra_comment_head; startSkillComment uses the same key for a
     * different screen, so one CommonCommentModel fits both.
     */
    public static void startMomentComment(CommonCommentModel commentHeadModel){
        Intent intent=new Intent();
        intent.putExtra("extra_comment_head",commentHeadModel);
        ActivityUtils.push(MomentCommentActivity.class, intent);
    }

    public static void startSkillComment(CommonCommentModel commentHeadModel){
        Intent intent=new Intent();
        intent.putExtra("extra_comment_head",commentHeadModel);
        ActivityUtils.push(SkillCommentActivity.class, intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities stacked above an existing
     * VerifiedTwoActivity and bring that one forward instead of stacking a second copy;
     * startVerifyOne opens the same screen without this flag.
     */
    public static void startRemverify(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push(VerifiedTwoActivity.class, intent);
    }

    /**
     * Same CLEAR_TOP launch as startRemverify, here returning to the radio room list and dropping
     * any screens opened above it.
     */
    public static void startRadioListFromVerify(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push(RadioRoomListActivity.class, intent);
    }

    /**
     * Opens VideoListActivity in list mode; startVideoDetails opens the same activity and adds
     * is_details=true plus an origin type.
     */
    public static void startVideoList(String videoCardId,String beUserId){
        Intent intent=new Intent();
        intent.putExtra("video_id",videoCardId);
        intent.putExtra("beUserId",beUserId);
        ActivityUtils.push(VideoListActivity.class, intent);
    }

    /**
     * is_details is the only thing that tells this launch apart from startVideoList, since both
     * pass the card id and the user id under the same keys.
     */
    public static void startVideoDetails(String videoCardId,String beUserId,int originType){
        Intent intent=new Intent();
        intent.putExtra("video_id",videoCardId);
        intent.putExtra("beUserId",beUserId);
        intent.putExtra("is_details",true);
        intent.putExtra("map_origin_type",originType);
        ActivityUtils.push(VideoListActivity.class, intent);
    }

    /**
     * The full overload: the moment id is a long under extra_moment_item, and startPicInfoComment
     * and startNoClickMe store a String under that same key for other screens, so each receiver
     * must read it with the matching type.
     */
    public static void startMomentDetail(long momentItem, String distance, int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_moment_item", momentItem);
        intent.putExtra("extra_moment_distance", distance);
        intent.putExtra("extra_moment_type", from);
        ActivityUtils.push(MomentCommentActivity.class, intent);
    }

    /**
     * The id is turned into a String before it is stored; distance is taken as a parameter but
     * does not go into the Intent.
     */
    public static void startPicInfoComment(long id, String distance, int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_moment_item", String.valueOf(id));
        intent.putExtra("extra_moment_type", from);
        ActivityUtils.push(PicInfoCommentActivity.class, intent);
    }


    public static void startVideo(String path) {
        Intent intent = new Intent();
        intent.putExtra("extra_video_path", path);
        push(VideoActivity.class, intent);
    }

    public static void startOnedayMyCard() {
        push(OnedayMyCardActivity.class);
    }

    public static void startLikeMe() {
        push(LikeMeActivity.class);
    }

    public static void startPaoPao() {
        push(PaoPaoCircleActivity.class);
    }

    public static void startContract() {
        push(ContractActivity.class);
    }

    /**
     * The user id goes under the shared extra_other_userid key, and the skill name under
     * extra_contract_skillname.
     */
    public static void startContractPeople(long userId, String name) {
        Intent intent = new Intent();
        intent.putExtra("extra_other_userid", userId);
        intent.putExtra("extra_contract_skillname", name);
        push(ContractPeopleActivity.class, intent);
    }


    /**
     * Like startPicInfoComment, this sends the moment id as a String and the type as an int.
     */
    public static void startNoClickMe(long momentId, int momentType) {
        Intent intent = new Intent();
        intent.putExtra("extra_moment_item", String.valueOf(momentId));
        intent.putExtra("extra_moment_type", momentType);
        push(NoClickMeActivity.class, intent);
    }

    public static void startTopicCommunity() {
        push(TopicCommunityActivity.class, new Intent());
    }

    /**
     * The origin value goes under map_origin_type, the same key startVideoDetails fills for
     * VideoListActivity.
     */
    public static void startTopicPublish(int fromSource) {
        Intent intent=new Intent();
        intent.putExtra("map_origin_type",fromSource);
        push(TopicPublishActivity.class, intent);
    }

    public static void startTopicDetails(Intent intent) {
        push(TopicDetailsActivity.class, intent);
    }

    /**
     * The topic id is a String here, while startArticleList stores a long under the same "topicId"
     * key; the two target screens must each read the type they are given.
     */
    public static void startTopicCardDetails(String topicId, String topicCardId, DiscoverSensorsModel discoverSensorsModel) {
        Intent intent = new Intent();
        intent.putExtra("topicId", topicId);
        intent.putExtra("topic_card_Id", topicCardId);
        // The analytics model is attached as an extra, so DiscoverSensorsModel must be Parcelable
        // or Serializable for this overload to compile.
        intent.putExtra("discover_sensors", discoverSensorsModel);
        push(TopicCardDetailsActivity.class, intent);
    }

    public static void startOfficial() {
        push(OfficialActivity.class, new Intent());
    }

    /**
     * startDiscoverDetail and startImageTextDetail build the same Intent for the same activity, so
     * callers can use either.
     */
    public static void startDiscoverDetail(ArticleModel articleModel) {
        Intent intent = new Intent();
        intent.putExtra("article", articleModel);
        push(DiscoverDetailActivity.class, intent);
    }

    public static void startImageTextDetail(ArticleModel articleModel) {
        Intent intent = new Intent();
        intent.putExtra("article", articleModel);
        push(DiscoverDetailActivity.class, intent);
    }

    public static void startArticleList(long topicId, String topicName) {
        Intent intent = new Intent();
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicName", topicName);
        push(ArticleListActivity.class, intent);
    }

    public static void startDynamicPublish() {
        push(DynamicPublishActivity.class);
    }

    public static void startDynamicPublish(Intent intent) {
        push(DynamicPublishActivity.class, intent);
    }

    /**
     * Address and coordinates go in as a string and two doubles, and the launch uses request code
     * 200; startPublishAddress does the same from PublishActivity, so both callers look for the
     * same code.
     */
    public static void startDynamicPublishAddress(DynamicPublishActivity activity, String address, double lng, double lat) {
        Intent intent = new Intent();
        intent.putExtra("intent_address", address);
        intent.putExtra("extra_intent_lng", lng);
        intent.putExtra("extra_intent_lat", lat);
        push(activity, PublishAddressActivity.class, intent, 200);
    }

    /**
     * Long.valueOf parses the string id and throws NumberFormatException when it is not a number;
     * the uuid is empty and the source type is fixed at "9".
     */
    public static void startMapOtherInfo(String userId, int isFriend) {
        startOthersInfo(Long.valueOf(userId), "", isFriend, "9");
    }

    /**
     * Same as the two-argument form but keeps the caller's uuid; both send fromType "9" to
     * OthersHomePageActivity.
     */
    public static void startMapOtherInfo(String userId, String uuid, int isFriend) {
        startOthersInfo(Long.valueOf(userId), uuid, isFriend, "9");
    }

    /**
     * No Intent is built here: the call goes to DiscoverSensorsManager.enterPetHome with a new,
     * empty DiscoverSensorsModel and the value 2.
     */
    public static void startMapHome() {
        DiscoverSensorsManager.enterPetHome(new DiscoverSensorsModel(),2);
    }

    public static void startMInvite() {
        push(MAddHailFellowActivity.class);
    }

    public static void startMSearch(Intent intent) {
        push(MSearchActivity.class, intent);
    }

    public static void startAddHailFellow() {
        push(AddHailFellowActivity.class);
    }

    public static void startGroup() {
        push(GroupActivity.class);
    }

    public static void startMessageHeadView(Intent intent) {
        push(MessageHeadViewActivity.class, intent);
    }

    /**
     * The user id goes under "user_fans", the same key that startMyAttention and startMyFans use
     * for their own screens.
     */
    public static void startHailFellow(long userId) {
        Intent intent = new Intent();
        intent.putExtra("user_fans", userId);
        push(HailFellowActivity.class, intent);
    }

    public static void startMapgo() {
    }

    public static void startHaveSeed() {
        push(LiveHistoryActivity.class);
    }

    public static void startTaskCenter() {
        push(LiveMissionActivity.class);
    }

    public static void startLiveIncome() {
        push(LiveIncomeActivity.class);
    }

    public static void startLiveHome() {

    }

    /**
     * The whole MediaInfo list goes under extra_media_info, which resolves to a Serializable extra
     * because the parameter is declared as ArrayList.
     */
    public static void startPublish(ArrayList<MediaInfo> mediaInfoList) {
        Intent intent = new Intent();
        intent.putExtra("extra_media_info", mediaInfoList);
        push(PublishActivity.class, intent);
    }

    /**
     * Same as startPublish plus tag_from_square, so PublishActivity can tell this entry apart by
     * checking whether that int is present.
     */
    public static void startSquareToPublish(ArrayList<MediaInfo> mediaInfoList,int fromtag) {
        Intent intent = new Intent();
        intent.putExtra("extra_media_info", mediaInfoList);
        intent.putExtra("tag_from_square",fromtag);
        push(PublishActivity.class, intent);
    }

    /**
     * Same extras and request code 200 as startDynamicPublishAddress, but the caller is typed as
     * PublishActivity.
     */
    public static void startPublishAddress(PublishActivity activity, String address, double lng, double lat) {
        Intent intent = new Intent();
        intent.putExtra("intent_address", address);
        intent.putExtra("extra_intent_lng", lng);
        intent.putExtra("extra_intent_lat", lat);
        push(activity, PublishAddressActivity.class, intent, 200);
    }

    public static void startSetupGroup() {
        push(SetupGroupActivity.class);
    }

    public static void startMyCollection() {
        push(MyCollectionActivity.class);
    }

    public static void startMyMsgAct() {
        push(MessageActActivity.class);
    }

    /**
     * Fills the same three keys (user_fans, user_fans_amount, user_fans_type) as startMyFans; only
     * the target activity is different.
     */
    public static void startMyAttention(long userId, int num,int flag) {
        Intent intent = new Intent();
        intent.putExtra("user_fans", userId);
        intent.putExtra("user_fans_amount",num);
        intent.putExtra("user_fans_type",flag);
        push(MyAttentionActivity.class, intent);
    }
    /**
     * Opens a fixed game page in the in-app web view through startWebView, with an empty title and
     * type "0".
     */
    public static void gotoSquareGame(){
        startWebView("https://active.app.example/game/main.html","","0");
    }
    public static void gotoCommendDetails(long orderId,int typeId,long userId,long skillId){
        Intent intent=new Intent();
        intent.putExtra("extra_order_id",orderId);
        intent.putExtra("extra_score_type",typeId);
        intent.putExtra("extra_skills_id",userId);
        intent.putExtra("extra_commend_id",skillId);
        push(OrderCommentActivity.class,intent);
    }

    public static void startInviteUserAddGroup(Intent intent) {
        push(MInviteUserAddGroupActivity.class, intent);
    }

    public static void startMyFans(long userId, int num,int flag) {
        Intent intent = new Intent();
        intent.putExtra("user_fans", userId);
        intent.putExtra("user_fans_amount",num);
        intent.putExtra("user_fans_type",flag);
        push(MyFansActivity.class, intent);
    }

    public static void startOpinion() {
        push(OpinionActivity.class);
    }

    /**
     * The source int goes under extra_tantan_from; startGotoClassRoom and enterClassRoom use this
     * same key for their own "from" value.
     */
    public static void startSetTantanAvatar(int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_tantan_from", from);
        push(TantanUploadActivity.class, intent);
    }

    public static void startSetAccount() {
        push(SetAccountActivityLce.class);
    }

    public static void startModifyPassword() {
        push(ModifyPasswordActivity.class);
    }

    public static void startBindNewPhone() {
        push(BindNewPhoneActivityLce.class);
    }

    public static void startSetOneBind() {
        push(SetOneBPhoneActivityLce.class);
    }

    public static void startModifyUser() {
        push(ModifyUserActivity.class);
    }

    public static void startintroduce() {
        push(IntroCodeActivity.class);
    }

    public static void ApplyForJoinGroup(Intent intent) {
        push(ApplyForJoinGroupActivity.class, intent);
    }

    public static void startReport(Intent intent) {
        push(ReportActivity.class, intent);
    }

    /**
     * 跳转举报
     *
     * @param userId 被举报目标id
     * @param type   被举报目标的类型
     */
    public static void startReport(String userId, int type) {
        // The target id goes in as a String under reportId and the type as an int under "type", so
        // a numeric id must be turned into text before this call.
        Intent intent = new Intent();
        intent.putExtra("reportId", userId);
        intent.putExtra("type", type);
        push(ReportActivity.class, intent);
    }

    public static void startAddressList() {
        push(AddressListActivity.class);
    }

    /**
     * @param url web跳转
     * @param title 标题
     */
    public static void startWebView(String url,String title,String from) {
        // The url, title and type are packed into a Bundle that is stored under the single extra
        // "bundle", so WebViewActivity has to fetch that Bundle first and then read the three
        // strings from it.
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("url",url);
        bundle.putString("title", title);
        bundle.putString("type",from);
        intent.putExtra("bundle",bundle);
        push(WebViewActivity.class, intent);
    }

    /**
     * 搜索频道二级页面
     */
    public static void startSearchSecondResult(Activity activity, String name) {
        // The search term goes under extra_for_search, and the launch uses request code 1 so the
        // second-level search screen can hand back a result.
        Intent intent = new Intent();
        intent.putExtra("extra_for_search", name);
        push(activity, SquareSearchSecondActivity.class, intent, 1);
    }

    public static void startMyQr(){
        push(MyQRActivity.class,new Intent());
    }

    /**
     * The user id is a long under note_userid, the uuid goes under note_username and the display
     * name under note_name; startEmotionDetails and startEmotionChangePrepare also use
     * note_userid.
     */
    public static void startNoteNick(long userId,String uuid, String name) {
        Intent intent = new Intent();
        intent.putExtra("note_userid", userId);
        intent.putExtra("note_username",uuid);
        intent.putExtra("note_name",name);
        push(NoteActivity.class, intent);
    }

    public static void startBlackList(){
        push(BlackListActivity.class,new Intent());
    }

    public static void startSquareSearchCommend() {
        push(SquareSearchCommendActivity.class);
    }

    public static void startSquareSearchResult(String from) {
        Intent intent = new Intent();
        intent.putExtra("extra_from", from);
        push(SquareSearchResultActivity.class, intent);
    }

    public static void startTagChoose(String lambl) {
        Intent intent = new Intent();
        intent.putExtra("tag_lambl", lambl);
        push(TagChooseActivity.class, intent);
    }

    /**
     * Opens the edit screen with type, content and title; startEditClearTop uses the same keys but
     * leaves out the title.
     */
    public static void startEdit(int type, String content, String title) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", type);
        intent.putExtra("edit_content", content);
        intent.putExtra("edit_title", title);
        push(ModifyEditActivity.class, intent);
    }

    public static void startHomeChoose() {
        push(ProvinceActivity.class);
    }

    public static void startOthersJoined(long paopaoId) {
        Intent intent = new Intent();
        intent.putExtra("others_paopao", paopaoId);
        push(OthersJoinedPaopaoActivity.class, intent);
    }

    public static void startDoyen(int num, String uuid) {
        Intent intent = new Intent();
        intent.putExtra("extra_do_yen", num);
        intent.putExtra("extra_do_yen_name", uuid);
        push(SquareCommendActivity.class, intent);
    }

    public static void startMineSettingInfo() {
        push(MineSettingInfoActivity.class, new Intent());
    }

    /**
     * The province id and name are both strings; startHomeChoose opens the province picker that
     * comes before this city screen.
     */
    public static void startCityChoo(String id_,String name) {
        Intent intent = new Intent();
        intent.putExtra("province_id",id_);
        intent.putExtra("province_name",name);
        push(CityActivity.class, intent);
    }

    /**
     * Adds CLEAR_TOP, so an open ModifyEditActivity is brought back with the new type and content,
     * and the screens above it are closed.
     */
    public static void startEditClearTop(int type, String content) {
        Intent intent = new Intent();
        intent.putExtra("edit_type", type);
        intent.putExtra("edit_content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push(ModifyEditActivity.class, intent);
    }

    public static void startModifyPhotos(ArrayList<MediaInfo> picture) {
        Intent intent = new Intent();
        intent.putExtra("extra_media_info", picture);
        push(ModifyPhotosActivity.class, intent);
    }

    /**
     * A CLEAR_TOP launch with no extras that goes back to an open ModifyUserActivity;
     * startModifyUser opens the same class without the flag.
     */
    public static void startModifyTag() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        push(ModifyUserActivity.class, intent);
    }

    public static void inviteFriend() {
        push(InviteFriendActivity.class, new Intent());
    }

    public static void startBecomeTalent(){
        ActivityUtils.push(BecomeTalentActivity.class);
    }

    public static void startMulti() {
        ActivityUtils.push(CreateRadioActivity.class);

    }

    public static void startMultiList() {
        ActivityUtils.push(RadioRoomListActivity.class);
    }

    public static void startAudioCourse() {
        ActivityUtils.push(AudioCourseActivity.class);
    }

    public static void startAudioCourseDetails(int courseId, int currentItem) {
        Intent intent = new Intent();
        intent.putExtra("audio_course_id", courseId);
        intent.putExtra("audio_course_currentItem", currentItem);
        ActivityUtils.push(AudioCourseDetailsActivity.class, intent);
    }

    public static void startCourseBuy() {
        ActivityUtils.push(BuyCourseActivity.class);
    }

    /**
     * Opens the same BecomeTalentActivity as startBecomeTalent, with no extras, so the two entry
     * points show the same screen.
     */
    public static void startDatingNeeds() {
        ActivityUtils.push(BecomeTalentActivity.class);
    }


    public static void startCallPhone() {

    }

    /**
     * 进入聊天室
     */
    public static void startMultiRoom(RadioRoomModel radioRoomModel, int type) {
        Intent intent = new Intent();
        intent.putExtra("multi_model", radioRoomModel);
        intent.putExtra("multi_type", type);
        ActivityUtils.push(RadioRoomChatActivity.class, intent);
    }

    /**
     * 进入聊天室
     */
    public static void entenMultiRoom(long radioRoomId, String oldGroupId, int type) {
        // The id-only version: the room id is a long under multi_room_id and the previous group id
        // a string under multi_room_oldgroupid, for when no RadioRoomModel is at hand.
        Intent intent = new Intent();
        intent.putExtra("multi_room_id", radioRoomId);
        intent.putExtra("multi_room_oldgroupid", oldGroupId);
        intent.putExtra("multi_type", type);
        ActivityUtils.push(RadioRoomChatActivity.class, intent);

    }

    /**
     * 进入聊天室
     */
    public static void startChatRoom(RadioRoomModel radioRoomModel, int type) {
        // Same key layout as startMultiRoom, but the target is ChatRoomActivity; enterChatRoom is
        // its id-only counterpart.
        Intent intent = new Intent();
        intent.putExtra("multi_model", radioRoomModel);
        intent.putExtra("multi_type", type);
        ActivityUtils.push(ChatRoomActivity.class, intent);
    }

    public static void enterChatRoom(long roomId, String groupId, int type) {
        Intent intent = new Intent();
        intent.putExtra("multi_room_id", roomId);
        intent.putExtra("multi_room_oldgroupid", groupId);
        intent.putExtra("multi_type", type);
        ActivityUtils.push(ChatRoomActivity.class, intent);
    }

    public static void startMultiFinishActivity(RadioExitReturnModel radioExitReturnModel, long roomId) {
        Intent intent = new Intent();
        // A null exit model ends the call before anything is pushed, so no finish screen opens;
        // startAnchorFinish and startChatFinish use the same guard.
        if (radioExitReturnModel == null) return;
        intent.putExtra("multi_exit_room", radioExitReturnModel);
        intent.putExtra("multi_exit_room_id",roomId);
        ActivityUtils.push(RadioFinishActivity.class, intent);
    }

    public static void startAnchorFinish(RadioExitReturnModel radioExitReturnModel, long roomId){
        Intent intent = new Intent();
        if(radioExitReturnModel==null) return;
        intent.putExtra("multi_exit_room_id", roomId);
        intent.putExtra("multi_exit_room", radioExitReturnModel);
        ActivityUtils.push(RadioAnchorFinishActivity.class, intent);
    }

    public static void startChatFinish(RadioExitReturnModel radioExitReturnModel, long roomId){
        Intent intent = new Intent();
        if(radioExitReturnModel==null) return;
        intent.putExtra("multi_exit_room_id",roomId);
        intent.putExtra("multi_exit_room", radioExitReturnModel);
        ActivityUtils.push(ChatFinishActivity.class, intent);
    }

    /**
     * The second parameter, despite its name, is sent as the skill name under extra_skill_name,
     * the same key used by startModifyText and startModifyAll.
     */
    public static void startTalentVali(long skillsId,String from){
        Intent intent=new Intent();
        intent.putExtra("extra_skill_id",skillsId);
        intent.putExtra("extra_skill_name",from);
        ActivityUtils.push(TalentValiActivity.class,intent);

    }

    /**
     * Skill id, previous authentication id and name go under the same three keys as
     * startModifyAll, so the text and full edit screens read the same input.
     */
    public static void startModifyText(long skillsId,long oldID,String from){
        Intent intent=new Intent();
        intent.putExtra("extra_skill_id",skillsId);
        intent.putExtra("extra_authenticationid",oldID);
        intent.putExtra("extra_skill_name",from);
        ActivityUtils.push(ModifySkillTextActivity.class,intent);
    }

    public static void startModifyAll(long skillsId,long oldID,String from){
        Intent intent=new Intent();
        intent.putExtra("extra_skill_id",skillsId);
        intent.putExtra("extra_authenticationid",oldID);
        intent.putExtra("extra_skill_name",from);
        ActivityUtils.push(ModifyAllActivity.class,intent);
    }

    /**
     * The whole SkillDetailModel goes under extra_skill_model instead of separate ids.
     */
    public static void startModifyVideo(SkillDetailModel model){
        Intent intent=new Intent();
        intent.putExtra("extra_skill_model",model);
        ActivityUtils.push(ModifySkillImageActivity.class,intent);
    }

    public static void startVerifyOne(){
        ActivityUtils.push(VerifiedTwoActivity.class);
    }

    public static void startModifyReal(){
        ActivityUtils.push(ModifyRealActivity.class);
    }

    //发布技能
    public static void startPublishSkill(){
        ActivityUtils.push(PublishSkillActivity.class);
    }

    //去获取定位
    public static void startTalentLocal(double lng, double lat, String str, String addr){
        // Chains to the six-argument form with both flags false, meaning neither a chat location
        // nor a pinned location.
        startTalentLocal(lng, lat,str,addr,false,false);
    }

    /**
     * Coordinates go in as doubles; the two booleans go under extra_is_chat_location and
     * extra_is_pin_location and tell TalentLocalActivity which caller opened it.
     */
    public static void startTalentLocal(double lng, double lat, String str, String addr,boolean fromChat,boolean fromDetails){
        Intent intent=new Intent();
        intent.putExtra("extra_lng",lng);
        intent.putExtra("extra_lat",lat);
        intent.putExtra("extra_poi",str);
        intent.putExtra("extra_address",addr);
        intent.putExtra("extra_is_chat_location",fromChat);
        intent.putExtra("extra_is_pin_location",fromDetails);
        ActivityUtils.push(TalentLocalActivity.class,intent);
    }

    /**
     * Recharge with no source: chains to startRecharge(0, 0), so the screen receives source 0 and
     * source id 0.
     */
    public static void startRecharge() {
        startRecharge(0, 0);
    }

    /**
     * Uses upper-case keys RECHARGE_SOURCE and RECHARGE_SOURCE_ID, unlike most keys in this class,
     * so the reader must match this spelling exactly.
     */
    public static void startRecharge(int source, long sourceId) {
        Intent intent = new Intent();
        intent.putExtra("RECHARGE_SOURCE",source);
        intent.putExtra("RECHARGE_SOURCE_ID",sourceId);
        ActivityUtils.push(PPMoneyRechargeActivity.class, intent);
    }

    public static void startAbout() {
        push(AboutActivityLce.class);
    }

    public static void startAttestation() {
        ActivityUtils.push(AttestationCenterActivity.class);
    }

    /**
     * Both values are ints, under extra_order_type and extra_order_position.
     */
    public static void startOrderManage(int type, int position) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_type", type);
        intent.putExtra("extra_order_position", position);
        ActivityUtils.push(OrderManageActivity.class, intent);
    }

    public static void startOrderDetail(long orderId) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", orderId);
        ActivityUtils.push(OrderDetailActivity.class, intent);
    }
    public static void startOrderComplainDetail(long orderId) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", orderId);
        push(OrderComplainDetailActivity.class, intent);
    }

    /**
     * Uses the same extra_order_type and extra_order_id keys as the other order screens, with an
     * int source under extra_from.
     */
    public static void startOrderReject(int type, long orderId, int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_type", type);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_from", from);
        ActivityUtils.push(OrderRejectActivity.class, intent);
    }

    public static void startOrderPay(long orderId, int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_from", from);
        ActivityUtils.push(OrderPayActivity.class, intent);
    }

    /**
     * Course purchases go to the same pay screen with a fixed order id 0 and source 4 instead of a
     * real order, and the course model, id, teacher name and course name come along as extras.
     */
    public static void startOrderPay(CourseModel model,long id,String uuid,String name) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", 0);
        intent.putExtra("extra_from", 4);
        intent.putExtra("demol",model);
        intent.putExtra("courseId",id);
        intent.putExtra("extra_teacher_name",uuid);
        intent.putExtra("extra_course_name",name);
        ActivityUtils.push(OrderPayActivity.class, intent);
    }

    /**
     * The user id goes under the platform key android.intent.extra.USER, and the skill name and
     * skill id reuse the generic extra_from and extra_order_id keys, so DiscountCouponActivity
     * must read them under those names.
     */
    public static void startCouponList(long userId, String skillName, long skillId, double price, int strId) {
        Intent intent = new Intent();
        intent.putExtra("android.intent.extra.USER", userId);
        intent.putExtra("extra_from", skillName);
        intent.putExtra("extra_order_id", skillId);
        intent.putExtra("extra_coupon_time", price);
        intent.putExtra("extra_coupon_unit",strId);
        ActivityUtils.push(DiscountCouponActivity.class, intent);
    }

    /**
     * Private helpers: each overload passes its arguments on to the matching ActivityUtils.push,
     * so the launches above go through a single path.
     */
    private static void push(Class<? extends Activity> cls) {
        ActivityUtils.push(cls);
    }

    private static void push(Class<? extends Activity> cls, Intent intent) {
        ActivityUtils.push(cls, intent);
    }

    /**
     * Passes the class, the intent and the request code on to the three-argument
     * ActivityUtils.push, which makes this the helper for launches that expect a result.
     */
    private static void push(Activity activity, Class<? extends Activity> cls, Intent intent, int requestCode) {
        ActivityUtils.push(cls, intent, requestCode);
    }

    /**
     * Point name, address and description go under the plain keys extra, extra2 and extra3, in
     * that order.
     */
    public static void startImChatMap(String str,String addr, String addrDescri){
        Intent intent=new Intent();
        intent.putExtra("extra",str);
        intent.putExtra("extra2",addr);
        intent.putExtra("extra3",addrDescri);
        ActivityUtils.push(ChatMapActivity.class,intent);
    }

    public static void startEmotionArea(){
        ActivityUtils.push(EmotionAreaActivity.class);
    }

    public static void startEmotionAreaDetails(int position){
        Intent intent=new Intent();
        intent.putExtra("extra_select_position",position);
        ActivityUtils.push(EmotionAreaDetailsActivity.class,intent);
    }

    /**
     * fromTYPE is an int here, while startEmotionDetails and startIMEmotionDetails store a String
     * under the same key for the details screen.
     */
    public static void startEmotionClass(int fromYv,String from){
        Intent intent=new Intent();
        intent.putExtra("fromTYPE",fromYv);
        intent.putExtra("extra_from",from);
        ActivityUtils.push(EmotionClassActivity.class,intent);
    }

    /**
     * The class id is a long under classId, and the user id a long under note_userid; updata is a
     * boolean set by the caller.
     */
    public static void startEmotionDetails(long classId,long userId,boolean updata,String from,String from2){
        Intent intent=new Intent();
        intent.putExtra("classId",classId);
        intent.putExtra("note_userid",userId);
        intent.putExtra("updata",updata);
        intent.putExtra("fromTYPE",from);
        intent.putExtra("extra_from",from2);
        ActivityUtils.push(EmotionClassDetailsActivity.class,intent);
    }

    public static void startEmotionArticles(long userId){
        Intent intent=new Intent();
        intent.putExtra("extra_authenticationid",userId);
        ActivityUtils.push(EmotionArticlesActivity.class,intent);
    }

    public static void startEmotionChangePrepare(long userId){
        Intent intent=new Intent();
        intent.putExtra("note_userid",userId);
        ActivityUtils.push(EmotionSalePrepareActivity.class,intent);
    }

    /**
     * Opens the course price edit screen with the course model under "demol", the same key the
     * course overload of startOrderPay uses.
     */
    public static void startEmotionPriceChange(long id,long courseId,CourseModel courseModel,String image,String title){
        Intent intent=new Intent();
        intent.putExtra("extra_other_userid",id);
        intent.putExtra("courseId",courseId);
        intent.putExtra("demol",courseModel);
        intent.putExtra("extra_image_path",image);
        intent.putExtra("title",title);
        ActivityUtils.push(EmotionChangePageActivity.class,intent);
    }
    /**********LoveClass*******************/
    public static void startLoveClass(){
        ActivityUtils.push(LoveClassPageActivity.class);
    }

    public static void startLoveClassToday(){
        ActivityUtils.push(LoveClassTodayActivity.class);
    }

    public static void startBoardcastEditExplain(){
        ActivityUtils.push(BoardcastEditExplainActivity.class);
    }

    public static void startBoardcastEditPic(long classId){
        Intent intent=new Intent();
        intent.putExtra("classId",classId);
        ActivityUtils.push(BoardcastEditPicActivity.class,intent);
    }

    public static void startBoardClassPrepare(){
        ActivityUtils.push(BoardcastClassPrepareActivity.class);
    }
    /*this is teacher*/
    public static void startGotoClassRoom(LiveRoomModel model, int type, long classId, int from){
        Intent intent=new Intent();
        intent.putExtra("roomModel",model);
        intent.putExtra("extra_other_type",type);
        intent.putExtra("classId",classId);
        intent.putExtra("extra_tantan_from",from);
        ActivityUtils.push(TeacherRoomActivity.class,intent);
    }

    public static void enterClassRoom(long roomId, int type, long classId, int from){
        Intent intent=new Intent();
        intent.putExtra("roomId",roomId);
        intent.putExtra("extra_other_type",type);
        intent.putExtra("classId",classId);
        intent.putExtra("extra_tantan_from",from);
        ActivityUtils.push(TeacherRoomActivity.class,intent);
    }

    /**
     * Pushed with request code 1 straight through ActivityUtils, so the result of the info edit
     * screen comes back under that code.
     */
    public static void startEditInfo(long roomId, String groupId){
        Intent intent=new Intent();
        intent.putExtra("roomId",roomId);
        intent.putExtra("group_id",groupId);
        ActivityUtils.push(BoardcastEditInfoActivity.class,intent,1);
    }

    public static void startGotoSeiyuu(){
        ActivityUtils.push(SeiyuuListActivity.class);
    }


    /*****************FlashChat********************************/
    public static void startFlashChatList(){
        ActivityUtils.push(FlashChatActivity.class);
    }

    public static void startFlashChatDetails(long userId){
        Intent intent=new Intent();
        intent.putExtra("map_other_info_userId",userId);
        ActivityUtils.push(FlashChatDetailsActivity.class,intent);
    }

    public static void startFlashChatPrepare(FlashChatModel flashChatModel){
        Intent intent=new Intent();
        intent.putExtra("flash_chat_model",flashChatModel);
        ActivityUtils.push(FlashChatPrepareActivity.class,intent);
    }

    public static void startFlashCertificate(int flashType){
        Intent intent=new Intent();
        intent.putExtra("flash_type",flashType);
        ActivityUtils.push(FlashChatCertificateActivity.class,intent);
    }

    /**
     * The picture string, face image path and flash type are passed on to the second certificate
     * step.
     */
    public static void startFlashCertificateNext(String string,String face_path,int flashType){
        Intent intent=new Intent();
        intent.putExtra("flash_pic",string);
        intent.putExtra("flash_path",face_path);
        intent.putExtra("flash_type",flashType);
        ActivityUtils.push(FlashChatCertificateSecondActivity.class,intent);
    }

    /**
     * The result int goes under extra_behavior_state next to the flash type.
     */
    public static void startFlashCertificateResult(int flashType,int result){
        Intent intent=new Intent();
        intent.putExtra("flash_type",flashType);
        intent.putExtra("extra_behavior_state",result);
        ActivityUtils.push(FlashChatCertificateResultActivity.class,intent);
    }

    public static void startFlashChatRecord(){
        Intent intent=new Intent();
        // Recording is launched for a result with request code 115 and an empty Intent.
        ActivityUtils.push(FlashChatRecordActivity.class,intent,115);
    }

    public static void startFlashChatFinish(FlashChatModel flashModel, boolean isSend){
        Intent intent=new Intent();
        intent.putExtra("flash_chat_model",flashModel);
        intent.putExtra("flash_chat_send_finish",isSend);
        ActivityUtils.push(FlashChatFinishActivity.class,intent);
    }

    /**
     * Opens the chat with the app key from JCoreInterface and an empty draft, so the chat screen
     * starts with no text filled in.
     */
    public static void startJChat(String title,String targetId){
        Intent intent = new Intent();
        intent.putExtra("conv_title", title);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetAppKey",JCoreInterface.getAppKey());
        intent.putExtra("draft","");
        ActivityUtils.push(MapgoChatActivity.class, intent);
    }

    public static void startJChatInJsBridge(String title, String targetId, JsBridgeChatModel model){
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        // The bridge model goes into a Bundle with putSerializable, and putExtras later merges
        // that Bundle's entries into the Intent, so "jsBridge" sits beside conv_title and targetId
        // as a top-level extra, unlike startWebView, which nests its Bundle under one key.
        bundle.putSerializable("jsBridge",model);
        intent.putExtra("conv_title", title);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetAppKey",JCoreInterface.getAppKey());
        intent.putExtra("draft","");
        intent.putExtras(bundle);
        ActivityUtils.push(MapgoChatActivity.class, intent);
    }

    public static void startIMEmotionDetails(String classId,String userId,String from,String from2,String from3){
        Intent intent=new Intent();
        // Both ids come in as strings and are parsed with Long.valueOf, which throws
        // NumberFormatException for text that is not a number; the longs then match the key types
        // used by startEmotionDetails.
        intent.putExtra("classId",Long.valueOf(classId));
        intent.putExtra("note_userid",Long.valueOf(userId));
        intent.putExtra("fromTYPE",from2);
        intent.putExtra("extra_from",from3);

        Log.i("devlog","do this ----->>>>>"+from);

        // from must not be null, or equals throws; only the exact string "1" sets updata to true,
        // and anything else, such as "0" or "", sets it to false.
        if (from.equals("1")){
            intent.putExtra("updata",true);
        } else {
            intent.putExtra("updata",false);
        }


        ActivityUtils.push(EmotionClassDetailsActivity.class,intent);
    }

    /**
     * The int source goes under extra_enter_incomebill_detail; startIncomeTotalDetail uses the
     * different upper-case key INCOME_SOURCE.
     */
    public static void startIncomeDetail(int from) {
        Intent intent = new Intent();
        intent.putExtra("extra_enter_incomebill_detail", from);
        ActivityUtils.push(MyIncomeDetailActivity.class, intent);
    }

    public static void startIncomeTotalDetail(int from) {
        Intent intent = new Intent();
        intent.putExtra("INCOME_SOURCE", from);
        ActivityUtils.push(MyIncomeTotalDetailActivity.class, intent);
    }

    public static void startWithdraw() {
        ActivityUtils.push(WithdrawActivity.class, new Intent());
    }

    public static void startMyIncome() {
        ActivityUtils.push(MyIncomeActivity.class, new Intent());
    }

    /**
     * Phone, source and third-party login model go under extra_vcode_* keys; the model may be null
     * when no third-party login is involved only if the receiving screen allows it.
     */
    public static void startVcode(String phone, String from, ThirdLoginModel thirdLoginModel) {
        Intent intent = new Intent();
        intent.putExtra("extra_vcode_from", from);
        intent.putExtra("extra_vcode_phone", phone);
        intent.putExtra("extra_vcode_thirdmodel", thirdLoginModel);
        ActivityUtils.push(VerificationCodeInputActivity.class, intent);
    }

    public static void startMySoapDetails(long id) {
        Intent intent = new Intent();
        intent.putExtra("extra_soap_details", id);
        ActivityUtils.push(MySoapDetailsActivity.class, intent);
    }

    public static void startTalentSkills(long userId) {
        Intent intent = new Intent();
        intent.putExtra("extra_talentskill_userid", userId);
        ActivityUtils.push(TalentSkillsActivity.class, intent);
    }

    public static void startSecretSetting(boolean open) {
        Intent intent = new Intent();
        intent.putExtra("extra_secret_setting", open);
        // Launched with request code 300 so the privacy screen can send a result back; the current
        // switch state comes in as a boolean.
        ActivityUtils.push(SecretSettingActivity.class, intent, 300);
    }

    /**
     * startShortVideo opens the recorder, while startShortVideoHomePage opens the user's short
     * video collection.
     */
    public static void startShortVideo() {
        ActivityUtils.push(VideoRecordActivity.class);
    }

    /**
     * 我的短视频合辑页面
     */
    public static void startShortVideoHomePage() {
        ActivityUtils.push(ShortVideoHomepageActivity.class);
    }

    /**
     * 启动指定应用，未安装时跳转应用市场
     *
     * @param context     context
     * @param packageName 应用包名
     */
    public static void launchapp(Context context,String packageName) {
        // If the package is installed, its launcher Intent from PackageManager is started;
        // otherwise AppUtils.goToMarket opens the store page for the same package name.
        if (AppUtils.isAppInstalled(context, packageName)) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        }
        else {
            AppUtils.goToMarket(context, packageName);
        }
    }

    /**
     * 小程序跳转
     *
     * @param userName 小程序原始ID
     * @param path 小程序路径
     */
    public static void goMiniProgram(String userName, String path) {
        // UMShareHelper is made for the current activity only to check that WeChat is installed;
        // without it a toast asks the user to install WeChat and no request is sent.
        UMShareHelper openApi = UMShareHelper.newInstance(BaseConfig.getCurrentActivity());
        if (!openApi.isInstall(SHARE_MEDIA.WEIXIN)) {
            UIUtils.toastMessage("请先安装微信");
            return;
        }
        // A new IWXAPI is made for the current activity on each call and is used only to send this
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(BaseConfig.getCurrentActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // The type is fixed to the release version of the mini program, so this call never opens a
        // test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
