/*
 * Static entry points that open the live module's screens, by two routes. Screens inside this
 * module are started with ActivityUtils.push, and their arguments travel as Intent extras. Screens
 * elsewhere are reached through IntentRoute, keyed by a numeric type plus up to three string
 * extras. A few methods check first: showLivePlayer refuses while a stream is being pushed,
 * startWeb stops for guests, and startLiveFinishActivity does nothing without a model. The two URL
 * openers instead fire a plain ACTION_VIEW intent from BaseConfig's current activity, and the
 * class keeps no state between calls.
 */
package cn.welbenix.live;

import android.content.Intent;
import android.net.Uri;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.view.activity.AnchorActivity;
import cn.welbenix.live.view.activity.LiveFinishActivity;
import cn.welbenix.live.view.activity.LiveNoticeActivity;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.view.activity.LiveRankingActivity;
import cn.welbenix.live.view.activity.LiveSearchActivity;
import cn.welbenix.live.view.activity.LiveSongEditActivity;
import cn.welbenix.live.view.activity.MyPropActivity;
import cn.welbenix.live.view.activity.family.FamilyDeputyOperationActivity;
import cn.welbenix.live.view.activity.family.FamilyDetailActivity;
import cn.welbenix.live.view.activity.family.FamilyInformActivity;
import cn.welbenix.live.view.activity.family.FamilyListActivity;
import cn.welbenix.live.view.activity.family.FamilyNoticeActivity;
import cn.welbenix.live.view.activity.family.FamilySettingActivity;
import cn.welbenix.live.view.activity.live.LiveAuthenticateActivity;
import cn.welbenix.live.view.activity.tribe.PieceSendActivity;
import cn.welbenix.live.view.activity.tribe.TribeCreateActivity;
import cn.welbenix.live.view.activity.tribe.TribeListActivity;
import cn.welbenix.live.view.activity.tribe.TribePackageActivity;
import cn.welbenix.live.view.activity.tribe.TribeSettingActivity;
import cn.welbenix.live.view.activity.tribe.TribeShopActivity;
import cn.welbenix.live.view.activity.tribe.TribeWelfareActivity;

public class NavigationUtils {

    public static void startMain(String extra, long extra2) {
    }

    public static void jumpToLiveNotice() {
        ActivityUtils.push(LiveNoticeActivity.class);
    }

    public static void jumpToSongEdit() {
        ActivityUtils.push(LiveSongEditActivity.class);
    }

    public static void jumpToMyProp() {
        ActivityUtils.push(MyPropActivity.class);
    }

    /**
     * Stores the notice text, family id and edit flag under the keys familyNotice, familyId and
     * familyNoticeModify; the receiving screen sees these key names, not the parameter names.
     */
    public static void jumpToFamilyNotice(String familyNotice, long familyId, boolean isModify) {
        Intent intent = new Intent();
        intent.putExtra("familyNotice", familyNotice);
        intent.putExtra("familyId", familyId);
        intent.putExtra("familyNoticeModify", isModify);
        ActivityUtils.push(FamilyNoticeActivity.class, intent);
    }

    public static void jumpToFamilyDetail() {
        ActivityUtils.push(FamilyDetailActivity.class);
    }

    public static void jumpToFamilyInform(long familyId) {
        Intent intent = new Intent();
        intent.putExtra("familyId", familyId);
        ActivityUtils.push(FamilyInformActivity.class, intent);
    }

    public static void jumpToFamilyList() {
        ActivityUtils.push(FamilyListActivity.class);
    }

    public static void jumpToFamilySetting() {
        ActivityUtils.push(FamilySettingActivity.class);
    }

    /**
     * Both values go in as int extras, so the target has to read them back as ints under the same
     * keys.
     */
    public static void jumpToFamilyDeputyOperation(int familyDeputyType, int familyDeputyNumber) {
        Intent intent = new Intent();
        intent.putExtra("familyDeputyType", familyDeputyType);
        intent.putExtra("familyDeputyNumber", familyDeputyNumber);
        ActivityUtils.push(FamilyDeputyOperationActivity.class, intent);
    }

    /**
     * The given string reaches LiveActivity only under the key live_url.
     */
    public static void startLive(String extra) {
        Intent intent = new Intent();
        intent.putExtra("live_url", extra);
        ActivityUtils.push(LiveActivity.class, intent);
    }

    public static void showLivePlayer(long roomId,String groupId,String groupname,String url,String picture) {
        // Watching is blocked while LivePushManger reports an active push: the user gets the
        // live_stop_notice toast and no player screen opens.
        if (LivePushManger.get().isPushing()){
            UIUtils.toastMessage(R.string.live_stop_notice);
            return;
        }
        Intent intent = new Intent();
        // The url argument is stored as into_from and groupname as topic_name, so renaming a
        // parameter does not change what the player receives.
        intent.putExtra("room_id", roomId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("topic_name", groupname);
        intent.putExtra("into_from", url);
        intent.putExtra("picture_url", picture);
        ActivityUtils.push(LivePlayerActivity.class, intent);
    }

    /**
     * The whole model is put into the intent, which works only while AnchorModel stays Parcelable
     * or Serializable.
     */
    public static void showAnchor(AnchorModel anchor) {
        Intent intent = new Intent();
        intent.putExtra("anchor", anchor);
        ActivityUtils.push(AnchorActivity.class, intent);
    }

    public static void showVerify() {
        ActivityUtils.push(LiveAuthenticateActivity.class);
    }

    public static void showLivePrepare() {
        Intent intent = new Intent();
        ActivityUtils.push(LivePrepareActivity.class, intent);
    }

    /**
     * 跳转到结束直播界面
     */
    public static void startLiveFinishActivity(LiveExitReturnModel model, boolean isNormalUser) {
        Intent intent = new Intent();
        // With a null model the method returns before any extra is set, so no finish screen
        // appears.
        if (model == null) {
            return;
        }
        // These four extras go to every viewer; the key time_duration carries the model's start
        // time as is, not a computed length.
        intent.putExtra("room_id", model.getRoomId());
        intent.putExtra("time_duration", model.getStartTime());
        intent.putExtra("is_focus", model.isFocus());
        intent.putExtra("EXTRA_TIME_ACTOR_PICTURE", model.getActorPicture());

        // Only when isNormalUser is false does the screen also get the session figures: new fans,
        // watch count, award, nick and room picture.
        if (!isNormalUser) {
            intent.putExtra("new_fans", model.getNewAddFan());
            intent.putExtra("see_people", model.getWatchNum());
            intent.putExtra("get_money", model.getAward());
            intent.putExtra("showgirl_name", model.getNick());
            intent.putExtra("picture_liveroom", model.getPictureUrl());
        }

        // Both flags are set in every case, so the finish screen can tell which branch above ran.
        intent.putExtra("is_normal_user", isNormalUser);
        intent.putExtra("is_exist_room", model.isExistRoom());

        ActivityUtils.push(LiveFinishActivity.class, intent);
    }

    public static void startMineHome(String parameter){
        // For IntentRoute calls the integer in withType alone picks the destination, here 3 and 4
        // for startChat, while withExtra, withExtra2 and withExtra3 carry string arguments in that
        // order.
        IntentRoute.getIntentRoute().withType(3).withExtra(parameter).navigation();
    }

    public static void startChat(String parameter,String parameter2){
        IntentRoute.getIntentRoute().withType(4).withExtra(parameter).withExtra2(parameter2).navigation();
    }

    public static void startRecharge(int parameter,long parameter2){
        // Both numbers become decimal text before routing, so for example 5 and 1001 travel as "5"
        // and "1001".
        IntentRoute.getIntentRoute().withType(7).withExtra(String.valueOf(parameter)).withExtra2(String.valueOf(parameter2)).navigation();
    }

    public static void startIncomeBill(String parameter){
        IntentRoute.getIntentRoute().withType(6).withExtra(parameter).navigation();
    }

    public static void startReport(String sourSceceId){
        IntentRoute.getIntentRoute().withType(8).withExtra(sourSceceId).navigation();
    }

    public static void startFakeReport(String reportId){
        IntentRoute.getIntentRoute().withType(20).withExtra(reportId).navigation();
    }

    public static void startWeb(String parameter,String title){
        // 游客不跳转
        if (GuestJudgeUtils.checkGuest(ActivityUtils.peek()))return;
        IntentRoute.getIntentRoute().withType(9).withExtra(parameter).withExtra2(title).navigation();
    }

    public static void startAttestation(){
        IntentRoute.getIntentRoute().withType(10).navigation();
    }

    public static void startPackageDetail() {
        IntentRoute.getIntentRoute().withType(100).navigation();
    }

    public static void showRanking() {
        ActivityUtils.push(LiveRankingActivity.class);
    }

    public static void showSearch() {
        ActivityUtils.push(LiveSearchActivity.class);
    }

    public static void gotoJChat(String targetId, String groupName) {
        IntentRoute.getIntentRoute().withType(17).withExtra(targetId).withExtra2(groupName).navigation();
    }

    public static void gotoEmotionDetails(String momentId, String userId, String from) {
        IntentRoute.getIntentRoute().withType(18).withExtra(momentId).withExtra2(userId).withExtra3(from).navigation();
    }

    public static void goToOtherApp(String url) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // Appending an empty string turns a null url into the text "null" before it reaches
        // Uri.parse.
        mIntent.setData(Uri.parse(url + ""));
        // The system chooses which app handles the ACTION_VIEW intent, started from whatever
        // activity BaseConfig reports as current.
        BaseConfig.getCurrentActivity().startActivity(mIntent);
    }

    public static void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        BaseConfig.getCurrentActivity().startActivity(intent);
    }

    public static void showCreateTribe(int requestCode) {
        // The top activity is passed as the one that starts the screen, together with the caller's
        // requestCode, so its result comes back there.
        ActivityUtils.push(ActivityUtils.peek(), TribeCreateActivity.class, requestCode);
    }

    public static void showTribeList(int requestCode) {
        ActivityUtils.push(ActivityUtils.peek(), TribeListActivity.class, requestCode);
    }

    public static void showTribeWelfare(long tribeId) {
        Intent intent = new Intent();
        intent.putExtra("tribeId", tribeId);
        ActivityUtils.push(TribeWelfareActivity.class, intent);
    }

    public static void showTribeShop(long tribeId) {
        Intent intent = new Intent();
        intent.putExtra("tribeId", tribeId);
        ActivityUtils.push(TribeShopActivity.class, intent);
    }

    public static void showTribeSetting(long tribeId, int userType, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("tribeId", tribeId);
        intent.putExtra("TRIBE_USER_TYPE", userType);
        // The user type goes in as TRIBE_USER_TYPE, and the caller's requestCode lets it receive
        // the settings screen's result.
        ActivityUtils.push(TribeSettingActivity.class, intent, requestCode);
    }

    public static void showTribePackage() {
        ActivityUtils.push(TribePackageActivity.class);
    }

    public static void showPieceSend(int num, long contentId) {
        Intent intent = new Intent();
        intent.putExtra("PIECE_NUM", num);
        intent.putExtra("CONTENT_ID", contentId);
        // The request code is fixed at 100, the same one jumpToTribeNoticeEdit uses.
        ActivityUtils.push(PieceSendActivity.class, intent, 100);
    }

    public static void jumpToTribeNoticeEdit(long tribeId, String oriNotice) {
        Intent intent = new Intent();
        intent.putExtra("tribeId", tribeId);
        // LiveNoticeActivity is reused here; NOTICE_TYPE 1 and the original text set this call
        // apart from jumpToLiveNotice, which sends no extras.
        intent.putExtra("NOTICE_TYPE", 1);
        intent.putExtra("NOTICE_CONTENT", oriNotice);
        ActivityUtils.push(LiveNoticeActivity.class, intent, 100);
    }
}
