/*
 * Backs one row of a recommendation feed. The integer type passed to the constructor picks which
 * supplied model fills the row's observable fields: a strip of up to four skill icons for type 0,
 * a post from topListBean for type 1, an ad picture for type 2, or a post from
 * squareCommendSkillModel for types 3 and 4. The post builders also fill the inherited items list
 * with one HomePagePicsVM per media tile, and itemBinding and iItemDataBinding lay these out as
 * square thumbnails. The click handlers dispatch on the same type and read only the model that
 * matches it. Dialogs open on the fragment's activity when a fragment was given, and otherwise on
 * mActivity. A reward picked in RewardBottomDialog comes back through onSuccess or onFailed, which
 * either posts the reward request or offers a recharge.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.main.SquareCommendModel;
import cn.welbenix.mapgo.model.main.SquareCommendSkillModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.fragment.SquareCommendFragment;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.OnListBinding;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareCommendListVM extends BaseRvVM<HomePagePicsVM> implements OnListBinding, RewardBottomDialog.OnRewardListener{
    /**
     * Set once by the constructor and read by every dispatching method. Values outside 0 to 4 run
     * no builder, leave every field at its default, and make ViewType return 0.
     */
    private int type = 0;//0是首次请求技能，1是热门，2是运营，3是最新发布4关注

    private SquareCommendSkillModel squareCommendSkillModel;//最新 关注 实体类
    private SquareCommendModel.TopListBean topListBean;
    private SquareCommendModel.OperateListBean operateListBean;//运营
    private SquareCommendFragment mSquareCommendFragment;
    private List<SquareCommendModel.FirstSkillListBean> firstSkillList;//最新技能 实体类
    private ComBaseActivity mActivity;
    /**
     * These share fields are filled by toShare just before the share dialog is built, and its
     * callback reads them later. They hold the data of the last post shared from this row, and
     * they stay empty strings and 0 for row types other than 1, 3 and 4.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private String shareImageUrl = "";
    private String shareDymicId = "";
    private long shareUserId = 0;

    public final ObservableField<String> icon = new ObservableField<>();//头像
    /**
     * Long copy of the post id, kept next to the Integer dynamicId. doReward sends this one as
     * commonId, and it stays 0 on rows that are not posts.
     */
    public final ObservableField<Long> dynamicIdFields = new ObservableField<>();//dynamicId
    public final ObservableField<String> name = new ObservableField<>();//名字
    public final ObservableField<String> sex = new ObservableField<>();//年龄
    public final ObservableBoolean isBoy = new ObservableBoolean(true);//判断男女
    public final ObservableField<String> singlePic = new ObservableField<>();//封面
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);//是否是视频
    public final ObservableField<String> content = new ObservableField<>();//评论
    public final ObservableField<String> location = new ObservableField<>();//定位
    public final ObservableBoolean locationIsShow = new ObservableBoolean(true);//定位是否显示
    public final ObservableField<String> skillName = new ObservableField<>();//技能名称
    public final ObservableField<String> skillContent = new ObservableField<>();//技能内容
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();//技能价格
    public final ObservableField<String> commentCount = new ObservableField<>();//评论数量
    /**
     * True only when the comment count is zero, which is the case where commentCount holds the
     * bare label with no number.
     */
    public final ObservableBoolean isShowComment = new ObservableBoolean(true);//是否显示评论
    public final ObservableBoolean isFouce = new ObservableBoolean(false);//是否关注

    public final ObservableField<String> date = new ObservableField<>();//日期

    public final ObservableField<String> skillsInfo = new ObservableField<>();
    public final ObservableField<String> skillsInfoPf = new ObservableField<>();
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);
    /**
     * doReward sends channel 2 while this is true and channel 1 otherwise.
     */
    public final ObservableBoolean isSkill = new ObservableBoolean(false);
    public final ObservableField<List<String>> listDate = new ObservableField<>();
    public final ObservableBoolean isShowYueTa = new ObservableBoolean(true);
    public final ObservableField<Integer> onFouceId = new ObservableField<>();
    public final ObservableBoolean isShowSkillInfo = new ObservableBoolean(true);

    /**
     * Starts at -1 on every row, and only the two post builders replace it with the model's
     * dynamic id.
     */
    public final ObservableField<Integer> dynamicId = new ObservableField<>();

    public final ObservableField<String> commercial_one = new ObservableField<>();//广告

    public final ObservableField<String> pic_type_one = new ObservableField<>();//技能图标1
    public final ObservableField<String> pic_type_two = new ObservableField<>();//技能图标2
    public final ObservableField<String> pic_type_three = new ObservableField<>();//技能图标3
    public final ObservableField<String> pic_type_four = new ObservableField<>();//技能图标4
    public final ObservableBoolean is_show_type_one = new ObservableBoolean(false);//显示1
    public final ObservableBoolean is_show_type_two = new ObservableBoolean(false);//显示2
    public final ObservableBoolean is_show_type_three = new ObservableBoolean(false);//显示3
    public final ObservableBoolean is_show_type_four = new ObservableBoolean(false);//显示4
    public final ObservableBoolean isGF = new ObservableBoolean(false);//官方标签
    /**
     * Pixel width of the default display, read once in the constructor and used by
     * iItemDataBinding to size the picture tiles.
     */
    private int swidth; //屏幕宽
    /**
     * Every picture tile, at any position, is bound to item_home_page_pics with the item placed in
     * binding variable id 5.
     */
    public final OnItemBind<HomePagePicsVM> itemBinding = new OnItemBind<HomePagePicsVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomePagePicsVM item) {
            itemBinding.set(5, R.layout.item_home_page_pics);
        }
    };
    /**
     * Stores the arguments, resets the id markers, measures the screen and then runs one builder
     * chosen by type. Types 3 and 4 share initCommendSkills, and any other value runs none.
     * Because the builders run here, the model for the given type must already be filled when the
     * row is constructed.
     */
    public SquareCommendListVM(SquareCommendSkillModel squareCommendSkillModel,SquareCommendModel.TopListBean topListBean,SquareCommendFragment mSquareCommendFragment,int type,SquareCommendModel.OperateListBean operateListBean,List<SquareCommendModel.FirstSkillListBean> firstSkillList, ComBaseActivity activity ){
        this.squareCommendSkillModel = squareCommendSkillModel;
        this.mSquareCommendFragment = mSquareCommendFragment;
        this.topListBean = topListBean;
        this.type = type;
        this.operateListBean = operateListBean;
        this.firstSkillList = firstSkillList;
        this.mActivity = activity;
        // The markers are set before any builder runs, so a post builder overwrites them while
        // non-post rows keep -1 and 0.
        dynamicId.set(-1);
        dynamicIdFields.set(0L);
        // Uses the application context, so the width comes from the default display no matter
        // which screen hosts the row.
        WindowManager wm = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        swidth = wm.getDefaultDisplay().getWidth();
        if (type == 3){
            initCommendSkills();
        }else if (type == 1){
            //热门
            initTopList();
        }else if (type == 2){
            //广告
            initOperation();
        }else if (type == 0){
            //首次请求
            initFirstSkill();
        }else if (type == 4){
            initCommendSkills();
        }
    }

    /**
     * 最新技能
     */
    private void initFirstSkill() {
        // Each of the first four slots is filled and made visible only when the list is long
        // enough and that entry is non-null. With two entries, for example, slots three and four
        // stay hidden, and entries after the fourth are ignored.
        int l = firstSkillList.size();
        if (l > 0) {
            if (firstSkillList.get(0) != null){
                // The icon URL is requested at 80dp by 80dp, converted to pixels, through
                // ImageUtil.getSpecificNewUrl.
                pic_type_one.set(ImageUtil.getSpecificNewUrl(firstSkillList.get(0).getSkillIcon(), UIUtils.dip2px(80), UIUtils.dip2px(80)));
                is_show_type_one.set(true);
            }
        }
        if (l > 1) {
            if (firstSkillList.get(1) != null){
                pic_type_two.set(ImageUtil.getSpecificNewUrl(firstSkillList.get(1).getSkillIcon(), UIUtils.dip2px(80), UIUtils.dip2px(80)));
                is_show_type_two.set(true);
            }
        }
        if (l > 2) {
            if (firstSkillList.get(2) != null){
                pic_type_three.set(ImageUtil.getSpecificNewUrl(firstSkillList.get(2).getSkillIcon(), UIUtils.dip2px(80), UIUtils.dip2px(80)));
                is_show_type_three.set(true);
            }
        }
        if (l > 3) {
            if (firstSkillList.get(3) != null){
                pic_type_four.set(ImageUtil.getSpecificNewUrl(firstSkillList.get(3).getSkillIcon(), UIUtils.dip2px(80), UIUtils.dip2px(80)));
                is_show_type_four.set(true);
            }
        }
    }

    /**
     * 广告
     */
    private void initOperation() {
        // Only the picture URL is copied here; gotoCommercial reads the jump fields from
        // operateListBean when the ad is tapped.
        commercial_one.set(operateListBean.getPicUrl());
    }

    /**
     * Fills a type 1 row from topListBean in the same order as initCommendSkills: ids, avatar,
     * owner checks, badge, name and tag, price text, comment label, then media tiles. The two
     * builders differ only in their source model, so they must be changed together for both row
     * kinds to look alike.
     */
    private void initTopList() {
        //热门
        dynamicId.set(topListBean.getDynamicId());
        dynamicIdFields.set((long)topListBean.getDynamicId());
        icon.set(ImageUtil.getSpecificNewUrl(topListBean.getAvatar(),UIUtils.dip2px(40),UIUtils.dip2px(40)));//头像
        onFouceId.set(topListBean.getUserId());
        // A match with the signed-in user's id from BaseConfig hides the invite action on one's
        // own post.
        if (BaseConfig.getUserId() == topListBean.getUserId()){
            isShowYueTa.set(false);
        }else{
            isShowYueTa.set(true);
        }
        // User type 1 sets only isShowSup, type 2 sets both isShowSup and isGF, and any type other
        // than 0, 1 or 2 leaves both at their default of false.
        if (topListBean.getUserType() == 0){//普通用户
            isShowSup.set(false);
        }else if (topListBean.getUserType() == 1){//达人
            isShowSup.set(true);
        }else if (topListBean.getUserType() == 2){//官方
            isShowSup.set(true);
            isGF.set(true);
        }
        name.set(topListBean.getNick());//名字
        sex.set(topListBean.getTagLabel());//年龄
        if (topListBean.getSex() == 0){
            isBoy.set(true);//男
        }else{
            isBoy.set(false);//女
        }
        skillName.set(topListBean.getSkillName());//技能名称
        // The price text is ¥, the price formatted by FormatUtils.getPoint2, then /小时, so the text
        // always ends in the two characters 小时.
        String lightPrice = "¥" + FormatUtils.getPoint2(topListBean.getSkillPrice()) + "/小时";
        // Both sizes are converted to pixels because AbsoluteSizeSpan(int) takes pixels: dp14
        // holds 18dp and dp8 holds 13dp.
        int dp14 = UIUtils.dip2px(18);//设置大小
        int dp8 = UIUtils.dip2px(13);

        SpannableString styledText = new SpannableString(lightPrice);
        AbsoluteSizeSpan ass14 = new AbsoluteSizeSpan(dp14);
        AbsoluteSizeSpan ass10 = new AbsoluteSizeSpan(dp8);
        // Splitting at length minus 2 gives 小时 the small size and everything before it the large
        // size. If the formatted price were 50, the text ¥50/小时 has six characters, so indexes 0
        // to 3 are large and indexes 4 and 5 are small.
        styledText.setSpan(ass14, 0, lightPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(ass10, lightPrice.length() - 2, lightPrice.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPrice.set(styledText);// 技能价格
        skillContent.set(topListBean.getIntroduce());//技能内容
        listDate.set(topListBean.getSubSkills());//技能标签
        // A count of 0 shows the plain label. Counts above 999 are capped, so 1500 shows 999+  评论
        // while 12 shows 12  评论.
        if (topListBean.getCommentCount() == 0){
            isShowComment.set(true);
            commentCount.set("评论");//评论数量
        }else{
            isShowComment.set(false);
            if (topListBean.getCommentCount() > 999){
                commentCount.set("999+  评论");//评论数量
            }else{
                commentCount.set(topListBean.getCommentCount()+"  评论");//评论数量
            }
        }
        // This collects only the entries with an empty video cover, meaning the pictures. Each
        // picture tile then gets this shared list, its position in this picture-only list and the
        // picture count.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < topListBean.getList().size(); i++) {
            if (topListBean.getList().get(i).getVideoCover().isEmpty()){
                list.add(topListBean.getList().get(i).getUrl());
            }
        }
        //习惯顺序
        items.add(new HomePagePicsVM(topListBean.getVideoCover(), 0,String.valueOf(topListBean.getVideoId()), String.valueOf(topListBean.getUserId()), null, 0, 0));
        // The post's own video cover always comes first, as a type 0 tile carrying the video id
        // and no picture list. Then each list entry adds one tile: video entries become type 0
        // tiles keyed by their pId, and picture entries become type 1 tiles.
        int picIndex = 0;
        for (int i=0; i<topListBean.getList().size(); i++){
            if (!topListBean.getList().get(i).getVideoCover().isEmpty()){
                items.add(new HomePagePicsVM(topListBean.getList().get(i).getVideoCover(), 0,String.valueOf(topListBean.getList().get(i).getPId()), String.valueOf(topListBean.getUserId()), null, 0, 0));
            }else{
                // picIndex counts only picture tiles. For entries video, picture, picture, the two
                // pictures get indexes 0 and 1 in the two-entry list, which are their positions in
                // list rather than in items.
                items.add(new HomePagePicsVM(topListBean.getList().get(i).getUrl(), 1,"0", String.valueOf(topListBean.getUserId()), list, picIndex++, list.size()));
            }
        }
    }

    /**
     * Maps the row to a layout kind. The skill strip and unknown types give 0, and an ad gives 2.
     * A post gives 3 when its owner matches BaseConfig's user id and 1 otherwise, reading the
     * owner from topListBean for type 1 and from squareCommendSkillModel for types 3 and 4.
     */
    public int ViewType() {
        if (type == 0){
            return 0;
        }else if (type == 1){
            if (BaseConfig.getUserId() == topListBean.getUserId()){
                return 3;
            }else{
                return 1;
            }
        }else if (type == 2){
            return 2;
        }else if (type == 3 || type == 4){
            if (BaseConfig.getUserId() == squareCommendSkillModel.getUserId()){
                return 3;
            }else{
                return 1;
            }
        }else{
            return 0;
        }
    }

    /**
     * Same steps as initTopList, reading from squareCommendSkillModel; it builds the rows of both
     * type 3 and type 4.
     */
    private void initCommendSkills() {
        //最新发布
        dynamicId.set(squareCommendSkillModel.getDynamicId());
        dynamicIdFields.set((long)squareCommendSkillModel.getDynamicId());
        icon.set(ImageUtil.getSpecificNewUrl(squareCommendSkillModel.getAvatar(),UIUtils.dip2px(40),UIUtils.dip2px(40)));//头像
        onFouceId.set(squareCommendSkillModel.getUserId());
        if (BaseConfig.getUserId() == squareCommendSkillModel.getUserId()){
            isShowYueTa.set(false);
        }else{
            isShowYueTa.set(true);
        }
        if (squareCommendSkillModel.getUserType() == 0){//普通用户
            isShowSup.set(false);
        }else if (squareCommendSkillModel.getUserType() == 1){//达人
            isShowSup.set(true);
        }else if (squareCommendSkillModel.getUserType() == 2){//官方
            isShowSup.set(true);
            isGF.set(true);
        }
        name.set(squareCommendSkillModel.getNick());//名字
        sex.set(squareCommendSkillModel.getTagLabel());//年龄
        if (squareCommendSkillModel.getSex() == 0){
            isBoy.set(true);//男
        }else{
            isBoy.set(false);//女
        }
        skillName.set(squareCommendSkillModel.getSkillName());//技能名称
        String lightPrice = "¥" + FormatUtils.getPoint2(squareCommendSkillModel.getSkillPrice()) + "/小时";
        int dp14 = UIUtils.dip2px(18);//设置大小
        int dp8 = UIUtils.dip2px(13);

        SpannableString styledText = new SpannableString(lightPrice);
        AbsoluteSizeSpan ass14 = new AbsoluteSizeSpan(dp14);
        AbsoluteSizeSpan ass10 = new AbsoluteSizeSpan(dp8);
        styledText.setSpan(ass14, 0, lightPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(ass10, lightPrice.length() - 2, lightPrice.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPrice.set(styledText);// 技能价格
        skillContent.set(squareCommendSkillModel.getIntroduce());//技能内容
        listDate.set(squareCommendSkillModel.getSubSkills());//技能标签
        if (squareCommendSkillModel.getCommentCount() == 0){
            isShowComment.set(true);
            commentCount.set("评论");//评论数量
        }else{
            isShowComment.set(false);
            if (squareCommendSkillModel.getCommentCount() > 999){
                commentCount.set("999+  评论");//评论数量
            }else{
                commentCount.set(squareCommendSkillModel.getCommentCount()+"  评论");//评论数量
            }
        }
        // Collects only the entries whose video cover is empty, and every picture tile below
        // shares this one list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < squareCommendSkillModel.getList().size(); i++) {
            if (squareCommendSkillModel.getList().get(i).getVideoCover().isEmpty()){
                list.add(squareCommendSkillModel.getList().get(i).getUrl());
            }
        }
        //习惯顺序
        items.add(new HomePagePicsVM(squareCommendSkillModel.getVideoCover(), 0,String.valueOf(squareCommendSkillModel.getVideoId()), String.valueOf(squareCommendSkillModel.getUserId()), null, 0, 0));
        // As in initTopList, the post's own video cover comes first as a type 0 tile before the
        // loop adds one tile per entry.
        int picIndex = 0;
        for (int i=0; i<squareCommendSkillModel.getList().size(); i++){
            if (!squareCommendSkillModel.getList().get(i).getVideoCover().isEmpty()){
                items.add(new HomePagePicsVM(squareCommendSkillModel.getList().get(i).getVideoCover(), 0,String.valueOf(squareCommendSkillModel.getList().get(i).getPId()), String.valueOf(squareCommendSkillModel.getUserId()), null, 0, 0));
            }else{
                // picIndex counts pictures only, so each tile's index points into list, not into
                // items.
                items.add(new HomePagePicsVM(squareCommendSkillModel.getList().get(i).getUrl(), 1,"0", String.valueOf(squareCommendSkillModel.getUserId()), list, picIndex++, list.size()));
            }
        }
    }


    /**
     * Opens the owner's profile for post rows only; taps on type 0 and type 2 rows do nothing.
     */
    public void gotoOtherInfo(){
        if (type == 3 || type == 4){
            Navigation.startOthersInfo(squareCommendSkillModel.getUserId(),"",0,"其它");
        }else if (type == 1){
            Navigation.startOthersInfo(topListBean.getUserId(),"",0,"其它");
        }
    }

    /**
     * Required by OnListBinding; binding the list needs no extra work for this row.
     */
    @Override
    public void onBinding(ViewDataBinding binding) {
    }

    /**
     * Opens the invite screen for the post owner and skill, then sends an order event through
     * SensorsDataUtils. Navigation happens first, so a JSONException while building the event only
     * prints a stack trace and does not undo it.
     */
    public void yueta(){
        if (type == 3 || type == 4){
            Navigation.startContractPeople(squareCommendSkillModel.getUserId(),squareCommendSkillModel.getSkillName());//邀约
            try {
                JSONObject skillsInfo = new JSONObject();
                skillsInfo.put("source", "技能动态详情页");
                skillsInfo.put("isseckill", false);
                skillsInfo.put("skillLabel", squareCommendSkillModel.getSkillName());
                skillsInfo.put("talentNickname", squareCommendSkillModel.getNick());
                // The user id is sent as a string, while servicePrice goes in as the raw price
                // value rather than the formatted text.
                skillsInfo.put("talentID", squareCommendSkillModel.getUserId() + "");
                skillsInfo.put("servicePrice", squareCommendSkillModel.getSkillPrice());
                SensorsDataUtils.track("order", skillsInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (type == 1){
            Navigation.startContractPeople(topListBean.getUserId(),topListBean.getSkillName());//邀约
            try {
                JSONObject skillsInfo = new JSONObject();
                skillsInfo.put("source", "技能动态详情页");
                skillsInfo.put("isseckill", false);
                skillsInfo.put("skillLabel", topListBean.getSkillName());
                skillsInfo.put("talentNickname", topListBean.getNick());
                skillsInfo.put("talentID", topListBean.getUserId() + "");
                skillsInfo.put("servicePrice", topListBean.getSkillPrice());
                SensorsDataUtils.track("order", skillsInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation in a dialog the user cannot dismiss by cancelling. The deletion itself
     * is left to EventBus subscribers of MineDymicDeleteEvent, and this row does not remove itself
     * from any list.
     */
    public void delete(){
        TantanDialog tantanDialog = TantanDialog.newInstance();
        tantanDialog.setContetnt("确定要删除吗？");
        tantanDialog.setCancelable(false);
        tantanDialog.setClickListener(index ->{
            // Index 0 only closes the dialog, index 1 posts the delete event for the post id and
            // then closes, and any other index leaves the dialog open.
            switch (index){
                case 0:
                    tantanDialog.dismiss();
                    break;
                case 1:
                    if (type == 3 || type == 4){
                        EventBus.getDefault().post(new MineDymicDeleteEvent(squareCommendSkillModel.getDynamicId(),1));
                    }else if (type == 1){
                        EventBus.getDefault().post(new MineDymicDeleteEvent(topListBean.getDynamicId(),1));
                    }
                    tantanDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        // The fragment's activity is preferred, and mActivity is used only when no fragment was
        // passed, so at least one of the two must be set.
        if (mSquareCommendFragment != null){
            tantanDialog.show(mSquareCommendFragment.getActivity().getSupportFragmentManager(), "TantanDialog");
        }else{
            tantanDialog.show(mActivity.getSupportFragmentManager(), "TantanDialog");
        }
    }

    /**
     * Builds the header for the comment screen from the post: its id as a string, its
     * introduction, and either head type 2 with the first entry's video cover when the model type
     * is 0, or head type 1 with the first entry's URL. For rows of type 0 and 2, an empty model is
     * still sent.
     */
    public void gotoComment(){
        CommonCommentModel data = new CommonCommentModel();
        if (type == 3 || type == 4){
            data.setId(squareCommendSkillModel.getDynamicId() + "");
            data.setContent(squareCommendSkillModel.getIntroduce());
            if (squareCommendSkillModel.getType() == 0){
                //视频
                data.setCommentHeadType(2);
                data.setImageUrl(squareCommendSkillModel.getList().get(0).getVideoCover());
            }else{
                //相册
                data.setCommentHeadType(1);
                data.setImageUrl(squareCommendSkillModel.getList().get(0).getUrl());
            }
        }else if (type == 1){
            data.setId(topListBean.getDynamicId() + "");
            data.setContent(topListBean.getIntroduce());
            if (topListBean.getType() == 0){
                //视频
                data.setCommentHeadType(2);
                data.setImageUrl(topListBean.getList().get(0).getVideoCover());
            }else{
                //相册
                data.setCommentHeadType(1);
                data.setImageUrl(topListBean.getList().get(0).getUrl());
            }
        }
        Navigation.startSkillComment(data);
    }

    /**
     * Copies the post's share data into fields first, because the dialog callback runs later and
     * reads those fields rather than the model.
     */
    public void toShare(){
        if (type == 3 || type == 4){
            shareDymicId = squareCommendSkillModel.getDynamicId() + "";
            shareUrl = squareCommendSkillModel.getShareUrl();
            shareContent = squareCommendSkillModel.getIntroduce();
            shareImageUrl = squareCommendSkillModel.getVideoCover();
            shareUserId = squareCommendSkillModel.getUserId();
        }else if (type == 1){
            shareDymicId = topListBean.getDynamicId() + "";
            shareUrl = topListBean.getShareUrl();
            shareContent = topListBean.getIntroduce();
            shareImageUrl = topListBean.getVideoCover();
            shareUserId = topListBean.getUserId();
        }
        // The callback builds a ShareModel with a fixed title and sends each share target to
        // UMShareHelper on the same host activity the dialogs use. DELETE posts the same event as
        // delete() but without a confirmation, and REPORT opens the report screen for shareDymicId
        // with kind 2.
        BottomShareDialog shareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(
                new Consumer<BottomShareDialog.BottomShareEnum>() {
                    @Override
                    public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                        ShareModel shareModel = new ShareModel();
                        shareModel.setUrl(shareUrl);
                        shareModel.setTitle("天了噜，这个达人的技能太酷炫了吧");
                        shareModel.setDescription(shareContent);
                        shareModel.setImageUrl(shareImageUrl);
                        switch (bottomShareEnum) {
                            case WEIXIN_FRIEND:
                                //微信好友
                                if (mSquareCommendFragment != null){
                                    UMShareHelper.newInstance(mSquareCommendFragment.getActivity()).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                                }else{
                                    UMShareHelper.newInstance(mActivity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                                }
                                break;
                            case WEIXIN_CIRCLE:
                                if (mSquareCommendFragment != null){
                                    UMShareHelper.newInstance(mSquareCommendFragment.getActivity()).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                                }else{
                                    UMShareHelper.newInstance(mActivity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                                }
                                //微信朋友圈
                                break;
                            case QQ:
                                if (mSquareCommendFragment != null){
                                    UMShareHelper.newInstance(mSquareCommendFragment.getActivity()).doShare(SHARE_MEDIA.QQ, shareModel);
                                }else{
                                    UMShareHelper.newInstance(mActivity).doShare(SHARE_MEDIA.QQ, shareModel);
                                }
                                break;
                            case SINA:
                                if (mSquareCommendFragment != null){
                                    UMShareHelper.newInstance(mSquareCommendFragment.getActivity()).doShare(SHARE_MEDIA.SINA, shareModel);
                                }else{
                                    UMShareHelper.newInstance(mActivity).doShare(SHARE_MEDIA.SINA, shareModel);
                                }
                                break;
                            case QZONE:
                                if (mSquareCommendFragment != null){
                                    UMShareHelper.newInstance(mSquareCommendFragment.getActivity()).doShare(SHARE_MEDIA.QZONE, shareModel);
                                }else{
                                    UMShareHelper.newInstance(mActivity).doShare(SHARE_MEDIA.QZONE, shareModel);
                                }
                                break;
                            case DELETE:
                                //删除
                                if (type == 3 || type == 4){
                                    EventBus.getDefault().post(new MineDymicDeleteEvent(squareCommendSkillModel.getDynamicId(),1));
                                }else if (type == 1){
                                    EventBus.getDefault().post(new MineDymicDeleteEvent(topListBean.getDynamicId(),1));
                                }
                                break;
                            case REPORT:
                                Navigation.startReport(shareDymicId,2);
                                break;
                            default:
                                break;
                        }
                    }
                }
        ));
        if (mSquareCommendFragment != null){
            shareDialog.show(mSquareCommendFragment.getActivity().getSupportFragmentManager(), "BottomShareDialog");
        }else{
            shareDialog.show(mActivity.getSupportFragmentManager(), "BottomShareDialog");
        }
        shareDialog.setShareVisiable(true);
        shareDialog.setIsVisiblePaoPao(false);
        // Both checks compare shareUserId with AppConfig.getUserId(), so a row without a post
        // keeps shareUserId at 0 and only matches a user id of 0.
        if (shareUserId == AppConfig.getUserId()){
            shareDialog.setToolVisible(false);
        }
        // For the owner's own post all five bottom items are switched off, and for anyone else's
        // post only the third item is switched on.
        if (shareUserId == AppConfig.getUserId()) {
            shareDialog.setBottomItemVisiable(false, false, false, false, false);
        } else {
            shareDialog.setBottomItemVisiable(false, false, true, false, false);
        }
    }

    /**
     * Refuses to reward one's own post with a toast, comparing the owner against the signed-in
     * user model. Otherwise it shows RewardBottomDialog and registers this row as its listener, so
     * the result returns through onSuccess or onFailed. Rows of type 0 and 2 skip the owner check
     * and still open the dialog.
     */
    public void Reward(){
        if (type == 3 || type == 4){
            if (squareCommendSkillModel.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()){
                ToastUtils.showShort("自己不能给自己打赏！");
                return;
            }
        }else if (type == 1){
            if (topListBean.getUserId() == AppConfig.getAppConfig().getUserModel().getUserId()){
                ToastUtils.showShort("自己不能给自己打赏！");
                return;
            }
        }
        RewardBottomDialog d = RewardBottomDialog.newInstance();
        if (mSquareCommendFragment != null){
            d.show(mSquareCommendFragment.getActivity().getSupportFragmentManager(),"reward");
        }else{
            d.show(mActivity.getSupportFragmentManager(),"reward");
        }
        d.setOnRewardListener(this);
    }


    @Override
    public void onSuccess(RewardModel rewardModel) {
        // A successful pick in the dialog leads straight to the network request, with no further
        // confirmation.
        doReward(rewardModel);
    }


    @Override
    public void onFailed(RewardModel rewardModel) {
        // Defers the recharge prompt through CallUtil.asyncCall with a delay argument of 200,
        // instead of showing it inside the listener call.
        CallUtil.asyncCall(200, () -> showFailDialog());
    }

    /**
     * Sends channel, commonId from dynamicIdFields, the owner as beRewardUserId, and the chosen
     * rewardId as a fastjson body. The request runs on the io scheduler and its results arrive on
     * the main thread. For row types other than 1, 3 and 4 the beRewardUserId key is left out.
     */
    private void doReward(RewardModel rewardModel) {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("channel",isSkill.get() ? 2 : 1);
        object.put("commonId",dynamicIdFields.get());
        if (type == 3 || type == 4){
            object.put("beRewardUserId",squareCommendSkillModel.getUserId());
        }else if (type == 1){
            object.put("beRewardUserId",topListBean.getUserId());
        }
        object.put("rewardId",rewardModel.getRewardId());
        HttpClient.getApi(CommonApi.class).doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel rewardCoinModel) {
                        ToastUtils.showShort("打赏成功");
                        // On success the cached balance is replaced rather than adjusted.
                        // getTotalAmount is cut to a long, so 120.9 is stored as 120, then saved
                        // back through AppConfig.
                        PPMoneyModel pp = AppConfig.getAppConfig().queryPPMoney();
                        pp.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(pp);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        // A failure only shows the throwable's message as a toast, and the cached
                        // balance stays as it was.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Shows a prompt that cannot be cancelled. The cancel command has an empty body, and the
     * confirm command opens the recharge screen.
     */
    private void showFailDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(false);
        if (mSquareCommendFragment != null){
            dialog.show(mSquareCommendFragment.getActivity().getSupportFragmentManager(), "充值");
        }else{
            dialog.show(mActivity.getSupportFragmentManager(), "充值");
        }
        dialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        dialog.cancel("取消", new ReplyCommand(o -> {
        }));
        dialog.confirm("充值", new ReplyCommand(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();

            }
        }));
    }

    /**
     * Only ad rows whose jump type is 0 open a web view on the jump URL; any other jump type does
     * nothing here.
     */
    public void gotoCommercial(){
        if (type == 2){
            if (operateListBean.getJumpType() == 0){
                Navigation.startWebView(operateListBean.getJumpUrl(),"","0");
            }
        }
    }

    /**
     * These four handlers each read a fixed index from 0 to 3 without a size check. They must only
     * be reachable for slots that initFirstSkill marked visible.
     */
    public void gotoTypeOne(){
        Navigation.startDoyen(firstSkillList.get(0).getSkillId() , firstSkillList.get(0).getSkillName());//跳转达人列表
    }

    public void gotoTypeTwo(){
        Navigation.startDoyen(firstSkillList.get(1).getSkillId() , firstSkillList.get(1).getSkillName());//跳转达人列表
    }

    public void gotoTypeThree(){
        Navigation.startDoyen(firstSkillList.get(2).getSkillId() , firstSkillList.get(2).getSkillName());//跳转达人列表
    }

    public void gotoTypeFour(){
        Navigation.startDoyen(firstSkillList.get(3).getSkillId() , firstSkillList.get(3).getSkillName());//跳转达人列表
    }
    /**
     * Sizes each picture tile to a square one third of the screen width minus 10dp, with a 5dp
     * left margin. On a 1080 px screen where 10dp is 30 px, each tile is (1080 - 30) / 3 = 350 px
     * square. Bindings of any other type are left untouched.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding viewDataBinding, int position) {
            if (viewDataBinding instanceof ItemHomePagePicsBinding) {
                int w = (swidth - UIUtils.dip2px(10)) / 3;
                int h = w;
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, h);
                p.setMargins(UIUtils.dip2px(5), 0, 0, 0);
                ((ItemHomePagePicsBinding) viewDataBinding).rlPics.setLayoutParams(p);
            }
        }
    };
}
