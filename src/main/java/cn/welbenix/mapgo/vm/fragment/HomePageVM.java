/*
 * Backs one card in a home or discovery feed with data-bound fields, and the integer type passed
 * to the constructor decides where it reads from: 1 reads a banner top-list entry, 2 the first
 * operate-list entry, 3 an entry of the dynamic list and 4 a skill model. The constructor fills
 * the observable fields and the inherited items list of HomePagePicsVM once, while click handlers
 * read the same model at the same position again when they run. Handlers open screens, the share,
 * delete and reward dialogs, and follow requests; dialogs attach to the fragment's activity when a
 * fragment was given and otherwise to the activity passed in. Network calls subscribe on the io
 * scheduler and deliver on the main thread, where they update isFouce or the cached coin balance.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding;
import cn.welbenix.mapgo.event.MineDymicDeleteEvent;
import cn.welbenix.mapgo.event.MineSkillsDeleteEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.main.HomeBannerModel;
import cn.welbenix.mapgo.model.main.HomeDynamicListModel;
import cn.welbenix.mapgo.model.main.HomeUnifyModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.mine.OtherSkillListModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.base.BaseFragment;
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

/**
 * Each instance describes one card. The inherited items list holds one HomePagePicsVM per
 * thumbnail under the card. The class receives the reward dialog's check result through
 * OnRewardListener, and its OnListBinding callback onBinding has an empty body.
 */
public class HomePageVM extends BaseRvVM<HomePagePicsVM> implements OnListBinding,RewardBottomDialog.OnRewardListener{


    /*Home 需要更改数据的控件 Start*/
    private TextView mTextView_commentCount;//评论数量
    /*Home 需要更改数据的控件 End*/

    private String shareUrl = "";
    /**
     * toShare writes the share fields, shareUrl included, before it shows the dialog, and the
     * dialog callback reads them later when a target is tapped. A tap therefore uses the values
     * from the most recent toShare call on this card.
     */
    private String shareContent = "";
    private String shareImageUrl = "";
    private String shareDymicId = "";
    /**
     * toShare compares this with AppConfig.getUserId() to pick which bottom items the share dialog
     * offers. It stays 0 until toShare runs.
     */
    private long shareUserId = 0;
    /**
     * Holds the default display's width in pixels, read once in the constructor. iItemDataBinding
     * divides it to size each picture cell.
     */
    private int swidth = 0;


    /*绑定字段 Start*/
    public final ObservableField<Long> dynamicIdFields = new ObservableField<>();/*动态id*/
    public final ObservableField<String> icon = new ObservableField<>();/*头像*/
    public final ObservableField<String> name = new ObservableField<>();/*昵称*/
    public final ObservableField<String> sex = new ObservableField<>();/*性别*/
    /**
     * Set true when the model's sex is 0 and false for any other value.
     */
    public final ObservableBoolean isBoy = new ObservableBoolean(true);/*判断boy girl*/
    public final ObservableField<String> singlePic = new ObservableField<>();/*单张图*/
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);/*判断是否显示视频播放图标*/
    public final ObservableField<String> content = new ObservableField<>();/*动态内容*/
    public final ObservableField<String> location = new ObservableField<>();/*位置*/
    /**
     * Set false when the location string is empty. Both init methods call isEmpty on it, so a
     * location is expected for types 1 and 3.
     */
    public final ObservableBoolean locationIsShow = new ObservableBoolean(true);/*判断是否现在定位*/
    public final ObservableField<String> skillName = new ObservableField<>();/*名称*/
    public final ObservableField<String> skillContent = new ObservableField<>();/*技能内容*/
    public final ObservableField<SpannableString> skillPrice = new ObservableField<>();/*技能价格*/
    public final ObservableField<String> commentCount = new ObservableField<>();/*评论数量*/
    /**
     * Holds true when the comment count is zero, which is when commentCount shows the bare label.
     * Any non-zero count sets it false.
     */
    public final ObservableBoolean isShowComment = new ObservableBoolean(true);/*判断评论数量是否为0*/
    /**
     * The init methods read it from isFocus, and force it to true when the card belongs to the
     * current user. clickFocus and clickUnFocus flip it after a request succeeds, and focus()
     * reads it to choose which request to send.
     */
    public final ObservableBoolean isFouce = new ObservableBoolean(false);/*判断是否关注*/
    public final ObservableField<String> date = new ObservableField<>();/*发布日期*/
    public final ObservableField<String> skillsInfo = new ObservableField<>();
    public final ObservableField<String> skillsInfoPf = new ObservableField<>();
    /**
     * Derived from userType: 0 clears it, 1 sets it, 2 sets it and also isGF. Other values leave
     * both at their false defaults.
     */
    public final ObservableBoolean isShowSup = new ObservableBoolean(false);/*判断是否显示超大分类*/
    public final ObservableBoolean isSkill = new ObservableBoolean(false);/*判断是否为技能动态*/
    /**
     * Receives getSubSkills from the source model for skill cards only.
     */
    public final ObservableField<List<String>> listDate = new ObservableField<>();
    /**
     * Cleared when the card's user id equals BaseConfig.getUserId(), so a user is not offered the
     * action on their own card.
     */
    public final ObservableBoolean isShowYueTa = new ObservableBoolean(true);
    /**
     * Holds the card user's id for types 1 and 3. Types 2 and 4 keep the -1 set in the
     * constructor.
     */
    public final ObservableField<Integer> onFouceId = new ObservableField<>();
    /**
     * Activity passed to the constructor. Dialogs use its fragment manager only when mFragment is
     * null.
     */
    private ComBaseActivity cvb;
    /**
     * When non-null, its activity hosts every dialog this class shows, and cvb is not used for
     * that.
     */
    private BaseFragment mFragment;
    /**
     * initSkillData clears it only when skills has a non-null, empty description. A null
     * description leaves it true.
     */
    public final ObservableBoolean isShowSkillInfo = new ObservableBoolean(true);
    public final ObservableField<Integer> dynamicId = new ObservableField<>();
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    /**
     * Picture URL of the first operate-list entry, filled only for type 2.
     */
    public final ObservableField<String> commercial_one = new ObservableField<>();
    /*绑定字段 End*/

    /*创建数据源 Start */
    private HomeUnifyModel mHomeUnifyModel;
    /**
     * Index into the list that type selects: the top list for 1 and the dynamic list for 3. Types
     * 2 and 4 ignore it.
     */
    private int position;//数据位置
    /*创建数据源 End */

    /*创建数据源类型 Start */
    private int type;//数据类型
    /**
     * Source for type 4 cards. When it is null, initSkillData leaves userId, ids and thumbnails
     * unset.
     */
    private OtherSkillListModel otherSkillListModel;//技能数据
    /**
     * When non-null, it supplies description and score text, makes getSkillType return 0, and is
     * required by gotoSkillScore.
     */
    private MineDataModel.Skills skills;//技能数据   回流
    /**
     * Passed unchanged to the score page by gotoSkillScore.
     */
    private long skillPersonalId;//技能personalauId  回流
    /**
     * User the card's actions target: follow, reward and profile navigation. Type 2 never assigns
     * it, so it stays 0 there.
     */
    private long userId;
    /*创建数据源类型 End */


    /*创建item Start */
    public final OnItemBind<HomePagePicsVM> itemBinding = new OnItemBind<HomePagePicsVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, HomePagePicsVM item) {
            itemBinding.set(5, R.layout.item_home_page_pics);
        }
    };

    /**
     * Resizes each picture cell after binding. Bindings of other classes are left untouched.
     */
    public IItemDataBinding iItemDataBinding = new IItemDataBinding() {
        @Override
        public void setItemDataBinding(ViewDataBinding binding, int index) {
            if (binding instanceof ItemHomePagePicsBinding) {
                // Splits the screen width, less the dip2px value for 10, into three equal square
                // cells. For example, if the width is 1080 and dip2px(10) returns 30, each side is
                // (1080 - 30) / 3 = 350.
                int i = (swidth- UIUtils.dip2px(10))/3;
                RelativeLayout.LayoutParams rp=new RelativeLayout.LayoutParams(i,i);
                // Each cell gets a left margin of dip2px(5) and no other margin, and the same
                // value i is used for width and height.
                rp.setMargins(UIUtils.dip2px(5),0,0,0);
                ((ItemHomePagePicsBinding) binding).rlPics.setLayoutParams(rp);
            }

        }
    };


    /*创建item End */


    /**
     * 首页卡片
     *
     * @param mModel
     * @param type
     */
    public HomePageVM(HomeUnifyModel mModel, int type, int position, ComBaseActivity actionBar, BaseFragment fragment, OtherSkillListModel mOtherSkillListModel, MineDataModel.Skills mSkills, long personalauId) {
        // The model references are kept as given. Later handlers such as gotoComment and toShare
        // read mModel at position again, so they see any change made to that entry after
        // construction.
        this.mHomeUnifyModel = mModel;
        this.position = position;
        this.type = type;
        this.cvb = actionBar;
        this.mFragment = fragment;
        this.otherSkillListModel = mOtherSkillListModel;
        this.skills = mSkills;
        this.skillPersonalId = personalauId;
        // The width is read once per card from the application context's window service, so a
        // later rotation or resize does not update swidth.
        WindowManager manager = (WindowManager) MainApp.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        swidth = manager.getDefaultDisplay().getWidth();
        // Defaults are set before the type branch. Type 2 never overwrites dynamicId and
        // dynamicIdFields, so they stay 0 (type 4 sets dynamicIdFields in initSkillData), and
        // onFouceId stays -1.
        dynamicIdFields.set(0L);
        onFouceId.set(-1);
        dynamicId.set(0);
        // Only types 1, 2, 3 and 4 fill data. Any other value, including 0, leaves every field at
        // its default and items empty, though getViewType still maps 0 to view type 0.
        if(type == 3){//普通动态
            // For types 3 and 1, isSkill is set when dynamicType is 4, and doReward later uses it
            // to pick channel 2 over 1.
            dynamicId.set(mModel.getHomeDynamicListModels().get(position).getDynamicId());
            userId = mModel.getHomeDynamicListModels().get(position).getUserId();
            dynamicIdFields.set((long) mModel.getHomeDynamicListModels().get(position).getDynamicId());
            isSkill.set(mModel.getHomeDynamicListModels().get(position).getDynamicType()==4);
            initNormalData();
        }else if(type  == 1){//Topic数据
            dynamicId.set(mModel.getHomeBannerModel().getTopList().get(position).getDynamicId());
            userId = mModel.getHomeBannerModel().getTopList().get(position).getUserId();
            dynamicIdFields.set((long) mModel.getHomeBannerModel().getTopList().get(position).getDynamicId());
            isSkill.set(mModel.getHomeBannerModel().getTopList().get(position).getDynamicType()==4);
            initTopListData();
        }else if(type == 4){//发现页技能集合
            // Ids, userId and isSkill for this type are assigned inside initSkillData, and only
            // when otherSkillListModel is non-null.
            initSkillData();
        }else if(type == 2){//商业化数据
            //商业化活动无需关注
            initCommercail();
        }
    }

    private void initCommercail() {
        // Reads index 0 of the operate list, so a type 2 card expects at least one operate entry.
        commercial_one.set(mHomeUnifyModel.getHomeBannerModel().getOperateList().get(0).getPicUrl());
    }

    /**
     * 初始化技能数据
     */
    private void initSkillData() {
        // The skills block only fills text fields. Thumbnails and user fields come from
        // otherSkillListModel below.
        if (skills!=null) {
            skillsInfo.set(skills.getDescription());
            // The cast truncates before the zero test, so a score of 0.7 still shows the zero
            // label. A score of 4.56 is passed to FormatUtils.getPoint2 for the display text.
            if(((int) skills.getSkillScore())==0){
                skillsInfoPf.set("评分( 0 )");
            }else{
                skillsInfoPf.set("评分(" + FormatUtils.getPoint2(skills.getSkillScore()) + ")");
            }
            // Only a non-null empty description hides the info. A null description falls to the
            // else branch and keeps it shown.
            if (skills.getDescription()!=null&&skills.getDescription().isEmpty()){
                isShowSkillInfo.set(false);
            }else{
                isShowSkillInfo.set(true);
            }

        }
        if (otherSkillListModel != null) {
            // The own-card check compares the skill owner's id with BaseConfig.getUserId().
            if (BaseConfig.getUserId() == otherSkillListModel.getUserId()) {
                isShowYueTa.set(false);
            } else {
                isShowYueTa.set(true);
            }
            userId = otherSkillListModel.getUserId();
            // A skill card is rewarded on the skill channel with its own id.
            isSkill.set(true);
            dynamicIdFields.set((long) otherSkillListModel.getDynamicId());
            // Same userType mapping as the other init methods: 0 plain, 1 shows the badge, 2 shows
            // the badge and sets isGF.
            if (otherSkillListModel.getUserType()==0){
                isShowSup.set(false);
            }else if(otherSkillListModel.getUserType()==1){
                isShowSup.set(true);
            }else if(otherSkillListModel.getUserType()==2){
                isShowSup.set(true);
                isGF.set(true);
            }
            listDate.set(otherSkillListModel.getSubSkills());
            // The avatar URL is passed to ImageUtil.getSpecificNewUrl with dip2px(40) for both
            // sizes.
            icon.set(ImageUtil.getSpecificNewUrl(otherSkillListModel.getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
            name.set(otherSkillListModel.getNick());
            skillContent.set(otherSkillListModel.getIntroduce());
            skillName.set(otherSkillListModel.getTitle());
            // The last two characters, the hour unit, get the smaller 13 dp span, and everything
            // before them gets the 18 dp span. For a price of 50 the string has 6 characters, so
            // indices 0 to 4 cover the symbol, 50 and the slash, and 4 to 6 cover the unit.
            String content = "\u00a5" + otherSkillListModel.getPrice() + "/小时";
            int biggerSize = UIUtils.dip2px(18);
            int smallerSize = UIUtils.dip2px(13);
            SpannableString spanString = new SpannableString(content);
            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(biggerSize);
            AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(smallerSize);
            spanString.setSpan(span1, 0, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span2, content.length() - 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            skillPrice.set(spanString);
            date.set(otherSkillListModel.getDynamicTime());
            // A count of 25 gives "25  评论", 1000 gives "999+  评论", and 0 gives the bare label with
            // isShowComment set true.
            if (otherSkillListModel.getCommentCount() != 0) {
                isShowComment.set(false);
                if (otherSkillListModel.getCommentCount() > 999) {
                    commentCount.set("999+  评论");
                } else {
                    commentCount.set(otherSkillListModel.getCommentCount() + "  评论");
                }
            } else {
                isShowComment.set(true);
                commentCount.set("评论");
            }
            /*list 列表*/

            List<String> listPics = new ArrayList<>();
            // First pass collects only the entries whose video cover is empty, so the image items
            // built next can share one URL list.
            for (int i = 0; i < otherSkillListModel.getList().size(); i++) {
                if (otherSkillListModel.getList().get(i).getVideoCover().isEmpty()) {
                    listPics.add(otherSkillListModel.getList().get(i).getUrl());
                }
            }
            // Entries with a non-empty video cover become video items (kind 0, carrying the media
            // id). All other entries become image items (kind 1) that share listPics. Each image
            // item is given its own index in listPics and a total equal to listPics.size().
            int picIndex = 0;
            // For example, entries [video, image A, image B] produce listPics [A, B] and three
            // items: a video item, then A with index 0 of 2 and B with index 1 of 2.
            for (int i = 0; i < otherSkillListModel.getList().size(); i++) {

                if (!otherSkillListModel.getList().get(i).getVideoCover().isEmpty()) {
                    items.add(new HomePagePicsVM(otherSkillListModel.getList().get(i).getVideoCover(), 0, String.valueOf(otherSkillListModel.getList().get(i).getpId()), String.valueOf(otherSkillListModel.getUserId()), null, 0, 0));
                } else {
                    items.add(new HomePagePicsVM(otherSkillListModel.getList().get(i).getUrl(), 1, "0", String.valueOf(otherSkillListModel.getUserId()), listPics, picIndex++, listPics.size()));
                }

            }
        }
    }


    /**
     * 初始化数据  Topic数据
     */

    private void initTopListData() {
        // Top-list entries fill the same fields as dynamic-list entries in initNormalData, reading
        // from getHomeBannerModel().getTopList() instead.
        onFouceId.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId());
        if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId()) {
            isShowYueTa.set(false);
        } else {
            isShowYueTa.set(true);
        }//头像
        // Avatar URL sized with dip2px(40) for both sizes, as in the other init methods.
        icon.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        //昵称
        name.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getNick());
        //年龄
        sex.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getTagLabel());
        //动态内容
        content.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getContent());
        //位置
        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getLocation().isEmpty()) {
            // The location text below is set whether or not it is shown.
            locationIsShow.set(false);
        } else {
            locationIsShow.set(true);
        }
        location.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getLocation());
        //判断是否显示超级达人
        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserType()==0){
            // userType 0 clears the badge. The next branches set it, and type 2 also sets isGF.
            isShowSup.set(false);
        }else if(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserType()==1){
            isShowSup.set(true);
        }else if(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserType()==2){
            isShowSup.set(true);
            isGF.set(true);
        }


        //是否关注
        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getIsFocus() == 0) {
            // isFocus 0 means not followed, and any other value counts as followed.
            isFouce.set(false);
        } else {
            isFouce.set(true);
        }
        // 判断是否为自己
        if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId()) {
            // The own-card check runs after the server flag, so it wins: a user's own card always
            // reads as followed.
            isFouce.set(true);
        }
        //评论数量
        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getCommentCount() == 0) {
            // Zero comments show the bare label, counts above 999 are capped at "999+", and other
            // counts are shown with the label.
            isShowComment.set(true);
            commentCount.set("评论");
        } else {
            isShowComment.set(false);
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getCommentCount() > 999) {
                commentCount.set("999+  评论");
            } else {
                commentCount.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getCommentCount() + "  评论");
            }
        }
        //判断性别
        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSex() == 0) {
            // sex 0 sets isBoy, and every other value clears it.
            isBoy.set(true);
        } else {
            isBoy.set(false);
        }
        /*解析数据*/
        //判断if类型子集合为1 或者 0

        if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {/*技能动态*/
            // Skill dynamics fill skill text. A skill video, when present, becomes the first
            // thumbnail, and the list entries follow it.
            listDate.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSubSkills());
            skillContent.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getIntroduce());
            // Without a skill video, skillName and skillPrice keep their defaults and no leading
            // video item is added.
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo() != null) {
                skillName.set(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getSkillName());
                // Same two-size price span as in initSkillData: the last two characters get the
                // smaller size.
                String content = "\u00a5" + mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getSkillPrice() + "/小时";
                int biggerSize = UIUtils.dip2px(18);
                int smallerSize = UIUtils.dip2px(13);
                SpannableString spanString = new SpannableString(content);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(biggerSize);
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(smallerSize);
                spanString.setSpan(span1, 0, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span2, content.length() - 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                skillPrice.set(spanString);
                // Video items pass kind 0 with the media id and owner id, and a null URL list with
                // index and total 0.
                items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getVideoCover(), 0, String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getVideoId()), String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId()), null, 0, 0));
            }
            // For a skill dynamic of type 0, every list entry becomes a video item built from its
            // cover and pId.
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 0) {/*视频*/
                int i = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size();
                for (int j = 0; j < i; j++) {
                    items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getVideoCover(), 0, String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getPId()), String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId()), null, 0, 0));
                }
            } else {/*图片*/
                // Any other type builds one shared URL list, then one image item per entry
                // carrying its index j and the total i.
                int i = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size();
                //传递过去的集合
                List<String> listUrl = new ArrayList<>();
                for (int j = 0; j < i; j++) {
                    listUrl.add(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getUrl());
                }
                for (int j = 0; j < i; j++) {
                    items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getUrl(), 1, "0", "0", listUrl, j, i));
                }

            }
        } else {
            // Non-skill dynamics with a null list add no thumbnails and set no single picture.
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList() != null) {
                // A single entry is shown through singlePic and isShowPlay, resized with
                // dip2px(180), and adds no item to items.
                if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size() == 1) {
                    if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 0) {/*视频*/
                        isShowPlay.set(true);
                        singlePic.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getVideoCover(), UIUtils.dip2px(180), UIUtils.dip2px(180)));
                    } else {/*图片*/
                        isShowPlay.set(false);
                        singlePic.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getUrl(), UIUtils.dip2px(180), UIUtils.dip2px(180)));
                    }


                } else {
                    // More than one entry always becomes image items from getUrl, whatever the
                    // type value. An empty list adds nothing.
                    if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size() > 1) {
                        int i = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size();
                        //传递过去的集合
                        List<String> listUrl = new ArrayList<>();
                        for (int j = 0; j < i; j++) {
                            listUrl.add(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getUrl());
                        }
                        for (int j = 0; j < i; j++) {
                            items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(j).getUrl(), 1, "0", "0", listUrl, j, i));
                        }

                    }
                }

            }

        }
    }


    /**
     * 初始化普通动态数据  对应首页数据
     */

    private void initNormalData() {
        // Mirrors initTopListData for the dynamic list, and also fills date. It differs in how a
        // single entry of a skill dynamic is turned into an item.
        onFouceId.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId());
        if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()) {
            isShowYueTa.set(false);
        } else {
            isShowYueTa.set(true);
        }
        //头像
        icon.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeDynamicListModels().get(position).getAvatar(), UIUtils.dip2px(40), UIUtils.dip2px(40)));
        //昵称
        name.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getNick());
        //年龄
        sex.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getTagLabel());
        //动态内容
        content.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getContent());
        //位置
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getLocation().isEmpty()) {
            locationIsShow.set(false);
        } else {
            locationIsShow.set(true);
        }

        location.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getLocation());
        //动态时间
        date.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicTime());

        //判断是否显示超级达人
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserType()==0){
            isShowSup.set(false);
        }else if(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserType()==1){
            isShowSup.set(true);
        }else if(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserType()==2){
            isShowSup.set(true);
            isGF.set(true);
        }



        //是否关注
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getIsFocus() == 0) {
            isFouce.set(false);
        } else {
            isFouce.set(true);
        }
        // 判断是否为自己
        if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()) {
            isFouce.set(true);
        }
        //评论数量
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getCommentCount() == 0) {
            isShowComment.set(true);
            commentCount.set("评论");
        } else {
            isShowComment.set(false);

            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getCommentCount() > 999) {
                commentCount.set("999+  评论");
            } else {
                commentCount.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getCommentCount() + "  评论");
            }
        }


        //判断性别
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getSex() == 0) {
            isBoy.set(true);
        } else {
            isBoy.set(false);
        }
        //判断if类型子集合为1 或者 0
        //解析数据

        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {/*技能动态*/
            // Skill text and the optional leading skill-video item are added here, before the list
            // handling below, so that item comes first.
            listDate.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getSubSkills());
            skillContent.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getIntroduce());
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo() != null) {
                skillName.set(mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getSkillName());
                String content = "\u00a5" + mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getSkillPrice() + "/小时";
                int biggerSize = UIUtils.dip2px(18);
                int smallerSize = UIUtils.dip2px(13);
                SpannableString spanString = new SpannableString(content);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(biggerSize);
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(smallerSize);
                spanString.setSpan(span1, 0, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(span2, content.length() - 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                skillPrice.set(spanString);
                items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getVideoCover(), 0, String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getVideoId()), String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()), null, 0, 0));
            }
        }
        // This list handling runs for skill and non-skill dynamics alike. A null list adds
        // nothing.
        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList() != null) {
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size() == 1) {

                // A skill dynamic with one entry adds it as an item: a video item for type 0, or
                // an image item with a one-URL list, index 0 and total 1.
                if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                    if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 0) {/*视频*/
                        items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getVideoCover(), 0, String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getPId()), String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()), null, 0, 0));
                    } else {/*图片*/
                        List<String> listUrl = new ArrayList<>();
                        listUrl.add(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl());
                        items.add(new HomePagePicsVM(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl(), 1, "0", "0", listUrl, 0, 1));
                    }

                } else {

                    // A non-skill dynamic with one entry uses the large single picture instead of
                    // an item, with isShowPlay marking a video cover.
                    if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 0) {/*视频*/
                        isShowPlay.set(true);
                        singlePic.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getVideoCover(), UIUtils.dip2px(180), UIUtils.dip2px(180)));
                    } else {/*图片*/
                        isShowPlay.set(false);
                        singlePic.set(ImageUtil.getSpecificNewUrl(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl(), UIUtils.dip2px(180), UIUtils.dip2px(180)));
                    }

                }
            } else {
                // Two or more entries become image items from getUrl for any dynamicType and type
                // value, which differs from the top-list skill branch that builds video items for
                // type 0.
                if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size() > 1) {
                    int i = mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size();
                    //传递过去的集合
                    List<String> listUrl = new ArrayList<>();
                    for (int j = 0; j < i; j++) {
                        listUrl.add(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(j).getUrl());
                    }
                    for (int j = 0; j < i; j++) {
                        // Each image item gets the shared URL list, its own index j and the total
                        // count i.
                        HomeDynamicListModel.ListBean model = mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(j);
                        items.add(new HomePagePicsVM(model.getUrl(), 1, "0", "0", listUrl, j, i));
                    }
                }
            }
        }
    }


    /**
     * Maps the card to a layout kind. Type 0 gives 0; types 1 and 3 give 1 for skills, 3 for more
     * than one entry and 2 otherwise; type 2 gives 4; type 4 falls through to 0.
     */
    public int getViewType() {
        if (type == 0) {
            return 0;//大图黑色
        } else if (type == 1) {
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {
                return 1;//技能
            } else {
                // Top-list cards count as multi-picture only with a non-null list of more than one
                // entry. A null list or a single entry gives 2.
                if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList() != null && mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size() > 1) {
                    return 3;//多图竖排
                } else {
                    return 2;//普通动态
                }
            }

        } else if (type == 2) {
            return 4;//商业化
        } else if (type == 3) {
            // Unlike the top list, a dynamic-list entry whose dynamicType is neither 4 nor 2 falls
            // through to the final return 0.
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                return 1;//技能
            } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 2) {

                if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList() != null && mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size() > 1) {

                    return 3;//多图竖排

                } else {
                    return 2;//普通卡片
                }
            }
        }
        // Reached for type 0, type 4, unknown types and type 3 entries with other dynamic types.
        return 0;
    }

    /**
     * 跳转搜索页
     */
    public void gotoSearh() {
        // Opens the search result screen with the fixed source label for the home page, and reads
        // no card state.
        Navigation.startSquareSearchResult("首页");
    }

    /**
     * 约TA
     */
    public void yueta() {

        // Type 1 opens the contract screen with the user id and the skill video's name, so a skill
        // video is expected on this entry. Other types than 1 and 3 do nothing.
        if (type == 1) {
            Navigation.startContractPeople(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId(), mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getSkillName());
            //神策统计 动态跳转
            try {
                // Builds the analytics payload for an "order" event. A JSONException while
                // building it is only printed, and by then navigation has already started.
                JSONObject mJSONObject = new JSONObject();
                mJSONObject.put("source", "技能动态详情页");
                mJSONObject.put("isseckill", false);
                mJSONObject.put("talentNickname", mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getNick());
                mJSONObject.put("skillLabel", mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getSkillName());
                mJSONObject.put("serviceLongtime", mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getSkillPrice());
                mJSONObject.put("talentID", mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId() + "");
                SensorsDataUtils.track("order", mJSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 3) {
            // Type 3 sends the same event without skillLabel and serviceLongtime, and also reads
            // the skill name from getSkillVideo for navigation.
            Navigation.startContractPeople(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId(), mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getSkillName());
            //神策统计 动态跳转
            try {
                JSONObject mJSONObject = new JSONObject();
                mJSONObject.put("source", "技能动态详情页");
                mJSONObject.put("isseckill", false);
                mJSONObject.put("talentNickname", mHomeUnifyModel.getHomeDynamicListModels().get(position).getNick());
                mJSONObject.put("talentID", mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId() + "");
                SensorsDataUtils.track("order", mJSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到评论页
     */
    public void gotoComment() {
        // Builds a CommonCommentModel for the comment screen from the card's source entry. Type 2
        // opens nothing.
        if (type == 1) {
            CommonCommentModel momentModel = new CommonCommentModel();
            //动态id
            momentModel.setId(String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicId()));
            //动态title

            momentModel.setContent(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getContent());
            //动态内容
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {
                // For skill dynamics the introduce text replaces the content set just above, and
                // the else branch sets the content again.
                momentModel.setContent(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getIntroduce());
            } else {
                momentModel.setContent(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getContent());
            }
            //位置
            momentModel.setLocation(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getLocation());
            //判断是视频还是图片视频传递commentHeadType==2  图片传递 commentHeadType==1  无图传递commentHeadType==0

            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList() == null || mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().isEmpty()) {
                // Head type 0 means no media, 2 means a video cover and 1 means an image URL. The
                // first list entry supplies the picture in both media cases.
                momentModel.setCommentHeadType(0);
            } else if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 0) {//视频
                momentModel.setCommentHeadType(2);
                momentModel.setImageUrl(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getVideoCover());
            } else {
                momentModel.setCommentHeadType(1);
                momentModel.setImageUrl(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getUrl());
            }
            // Skill dynamics open the skill comment screen, and all others open the moment comment
            // screen.
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {
                Navigation.startSkillComment(momentModel);
            } else {
                Navigation.startMomentComment(momentModel);
            }
        } else if (type == 3) {
            CommonCommentModel momentModel = new CommonCommentModel();
            //动态id
            momentModel.setId(String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicId()));
            //动态内容
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                momentModel.setContent(mHomeUnifyModel.getHomeDynamicListModels().get(position).getIntroduce());
            } else {
                momentModel.setContent(mHomeUnifyModel.getHomeDynamicListModels().get(position).getContent());
            }
            //位置
            momentModel.setLocation(mHomeUnifyModel.getHomeDynamicListModels().get(position).getLocation());
            //判断是视频还是图片视频传递commentHeadType==2  图片传递 commentHeadType==1  无图传递commentHeadType==0
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList() == null || mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().isEmpty()) {
                // Same media rule for the dynamic list: a null or empty list gives 0, otherwise
                // the type picks video 2 or image 1.
                momentModel.setCommentHeadType(0);
            } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 0) {//视频
                momentModel.setCommentHeadType(2);
                momentModel.setImageUrl(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getVideoCover());
            } else {
                momentModel.setCommentHeadType(1);
                momentModel.setImageUrl(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl());
            }
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                Navigation.startSkillComment(momentModel);
            } else {
                Navigation.startMomentComment(momentModel);
            }
        } else if (type == 4) {
            // Type 4 always opens the skill comment screen. It reads entry 0 of the skill list and
            // has no empty-list branch, so a non-empty list is expected.
            CommonCommentModel momentModel = new CommonCommentModel();
            //动态id
            momentModel.setId(String.valueOf(otherSkillListModel.getDynamicId()));
            momentModel.setContent(otherSkillListModel.getIntroduce());
            //判断是视频还是图片视频传递commentHeadType==2  图片传递 commentHeadType==1  无图传递commentHeadType==0
            if (otherSkillListModel.getType() == 0) {//视频
                momentModel.setCommentHeadType(2);
                momentModel.setImageUrl(otherSkillListModel.getList().get(0).getVideoCover());
            } else {
                momentModel.setCommentHeadType(1);
                momentModel.setImageUrl(otherSkillListModel.getList().get(0).getUrl());
            }
            Navigation.startSkillComment(momentModel);
        }
    }

    /**
     * 跳转到分享页
     */
    public void toShare() {
        // Fills the share fields from the card's source entry, then shows the dialog whose
        // callback uses them. Type 2 fills nothing and shares the previous values or the empty
        // defaults.
        if (type == 1) {
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {
                shareUrl = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getShareUrl();
                shareContent = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getIntroduce();
                // Skill dynamics share the skill video's cover, so getSkillVideo is expected to be
                // non-null here.
                shareImageUrl = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getSkillVideo().getVideoCover();
                shareDymicId = String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicId());
                shareUserId = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId();
            } else {
                shareUrl = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getShareUrl();
                shareContent = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getContent();
                // A null or empty list shares an empty image URL. Otherwise the first entry's
                // video cover or URL is used, depending on type.
                if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList() == null || mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().isEmpty()) {
                    shareImageUrl = "";
                } else if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 0) {
                    shareImageUrl = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getVideoCover();
                } else {
                    shareImageUrl = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getUrl();
                }
                shareDymicId = String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicId());
                shareUserId = mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId();
            }
        } else if (type == 3) {
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                shareUrl = mHomeUnifyModel.getHomeDynamicListModels().get(position).getShareUrl();
                shareContent = mHomeUnifyModel.getHomeDynamicListModels().get(position).getIntroduce();
                shareImageUrl = mHomeUnifyModel.getHomeDynamicListModels().get(position).getSkillVideo().getVideoCover();
                shareDymicId = String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicId());
                shareUserId = mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId();
            } else {
                shareUrl = mHomeUnifyModel.getHomeDynamicListModels().get(position).getShareUrl();
                shareContent = mHomeUnifyModel.getHomeDynamicListModels().get(position).getContent();
                if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList() == null || mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().isEmpty()) {
                    shareImageUrl = "";
                } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 0) {
                    shareImageUrl = mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getVideoCover();
                } else {
                    shareImageUrl = mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl();

                }
                shareDymicId = String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicId());
                shareUserId = mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId();
            }
        } else if (type == 4) {
            shareDymicId = String.valueOf(otherSkillListModel.getDynamicId());
            shareUrl = otherSkillListModel.getShareUrl();
            shareContent = otherSkillListModel.getIntroduce();
            // Type 4 shares the first entry's video cover, or its URL when that cover is empty.
            shareImageUrl = otherSkillListModel.getList().get(0).getVideoCover().isEmpty() ? otherSkillListModel.getList().get(0).getUrl() : otherSkillListModel.getList().get(0).getVideoCover();
            shareUserId = otherSkillListModel.getUserId();
        }
        // The callback runs when the user taps a target, after this method has returned, so it
        // reads the share fields and type as they are at tap time.
        BottomShareDialog mBottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {

                //点击跳转
                ShareModel mShareModel = new ShareModel();
                mShareModel.setUrl(shareUrl);
                // Type 4 cards use the skill title, and every other type uses the general title.
                if (type == 4) {

                    mShareModel.setTitle("天了噜，这个达人的技能太酷炫了吧！");
                } else {

                    mShareModel.setTitle("哎哟你看，泡多多上又有好玩的新鲜事了~");
                }

                mShareModel.setDescription(shareContent);
                mShareModel.setImageUrl(shareImageUrl);
                // Every share target goes through UMShareHelper with the fragment's activity, or the
                // constructor's activity when no fragment was given.
                Activity host = mFragment != null ? mFragment.getActivity() : cvb;
                // The five social targets differ only in the SHARE_MEDIA value. DELETE and REPORT
                // are handled here as well.
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(host).
                                doShare(SHARE_MEDIA.WEIXIN, mShareModel);
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(host)
                                .doShare(SHARE_MEDIA.WEIXIN_CIRCLE, mShareModel);
                        break;
                    case QQ:
                        UMShareHelper.newInstance(host)
                                .doShare(SHARE_MEDIA.QQ, mShareModel);
                        break;
                    case SINA:
                        UMShareHelper.newInstance(host)
                                .doShare(SHARE_MEDIA.SINA, mShareModel);
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(host)
                                .doShare(SHARE_MEDIA.QZONE, mShareModel);

                        break;
                    case DELETE:
                        // Opens the delete confirmation. The deletion itself happens only through
                        // the events posted there.
                        forDelete();
                        break;
                    case REPORT:
                        // Report kind 1 is used for ordinary dynamics (dynamicType 2) and kind 2
                        // for skills. Other dynamic types and type 2 cards open no report.
                        if (type == 3) {
                            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 2) {

                                Navigation.startReport(shareDymicId, 1);

                            } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {

                                Navigation.startReport(shareDymicId, 2);

                            }
                        }
                        if (type == 1) {
                            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 2) {
                                Navigation.startReport(shareDymicId, 1);

                            } else if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 4) {
                                Navigation.startReport(shareDymicId, 2);

                            }
                        }
                        if (type == 4) {
                            Navigation.startReport(shareDymicId, 2);

                        }
                        break;
                    default:
                        break;
                }
            }
        }));
        // The dialog is shown before its visibility setters run, so those setters act on an
        // instance that is already shown.
        if (mFragment != null) {
            mBottomShareDialog.show(mFragment.getActivity().getSupportFragmentManager(), "BottomShareDialog");
        } else {
            mBottomShareDialog.show(cvb.getSupportFragmentManager(), "BottomShareDialog");
        }
        mBottomShareDialog.setShareVisiable(true);
        mBottomShareDialog.setIsVisiblePaoPao(false);
        //用户id
        if (shareUserId == AppConfig.getUserId()) {
            // The current user's own cards and other users' cards get different flag sets, so
            // DELETE and REPORT are offered depending on ownership.
            mBottomShareDialog.setBottomItemVisiable(false, false, false, false, true);
        } else {
            mBottomShareDialog.setBottomItemVisiable(false, false, true, false, false);
        }

    }

    /**
     * 删除动态
     */
    private void forDelete() {
        // Asks for confirmation and then only posts events or shows a toast. No request is sent
        // from this class.
        TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt("确定要删除吗？");
        dialog.setCancelable(false);
        // Choice 0 dismisses. Choice 1 acts according to type and dismisses afterwards. Other
        // values leave the dialog open.
        dialog.setClickListener(which -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    if (type == 3) {
                        // For type 3, flag 0 in MineDymicDeleteEvent marks a dynamic and flag 1 a
                        // skill. Other dynamic types post nothing but still dismiss.
                        if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 2) {
                            //postEvent 0 删除我的动态
                            EventBus.getDefault().post(new MineDymicDeleteEvent(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicId(), 0));
                        } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 4) {
                            //postEvent 1 删除我的技能
                            EventBus.getDefault().post(new MineDymicDeleteEvent(mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicId(), 1));
                        }

                    } else if (type == 4) {
                        //删除技能

                        EventBus.getDefault().post(new MineSkillsDeleteEvent(otherSkillListModel.getDynamicId()));
                    } else if (type == 1) {
                        // Top-list cards cannot be deleted, and only a toast is shown.
                        UIUtils.toastMessage("系统顶置动态暂不能删除哦~");
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;

            }
        });
        // Hosted on the fragment's activity when a fragment exists, and otherwise on cvb.
        if (mFragment != null) {
            dialog.show(mFragment.getActivity().getSupportFragmentManager(), "TantanDialog");
        } else {
            dialog.show(cvb.getSupportFragmentManager(), "TantanDialog");

        }


    }


    /**
     * Refuses to reward oneself by comparing userId with the stored user model's id. For type 2
     * cards userId stays 0.
     */
    public void Reward() {

        if (userId== AppConfig.getAppConfig().getUserModel().getUserId()){
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        // The listener is set after show, so the check result is delivered to onSuccess or
        // onFailed of this instance.
        RewardBottomDialog mRewardBottomDialog = RewardBottomDialog.newInstance();
        if (mFragment != null) {
            mRewardBottomDialog.show(mFragment.getActivity().getSupportFragmentManager(), "reward");
        } else {
            mRewardBottomDialog.show(cvb.getSupportFragmentManager(), "reward");

        }
        mRewardBottomDialog.setOnRewardListener(this);
    }

     /**
     * 校验成功
     * @param mRewardModel
     */
    @Override
    public void onSuccess(RewardModel mRewardModel) {
        // A passed check sends the reward request straight away.
        doReward(mRewardModel);
    }

    /**
     * 校验失败
     * @param mRewardModel
     */
    @Override
    public void onFailed(RewardModel mRewardModel) {
        // A failed check shows the top-up dialog through CallUtil.asyncCall, with 200 as its first
        // argument, rather than at once.
        CallUtil.asyncCall(200, this::showFailDialog);
    }

    /**
     * 校验失败 打赏失败弹窗
     */
    private void showFailDialog() {
        // Not cancelable, so the user must choose one of the two buttons.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(false);
        // This dialog uses the fragment's activity when a fragment was given, and otherwise the
        // activity passed to the constructor.
        dialog.show(mFragment != null ? mFragment.getActivity().getSupportFragmentManager() : cvb.getSupportFragmentManager(), "充值");
        dialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        // The cancel button's command does nothing beyond what ConfirmDialog does on a tap.
        dialog.cancel("取消", new ReplyCommand(o -> {
        }));
        // The confirm button opens the recharge screen.
        dialog.confirm("充值", new ReplyCommand(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();
            }
        }));
    }

    /**
     * 校验成功  请求
     * @param mRewardModel
     */
    private void doReward(RewardModel mRewardModel) {
        // Builds the reward body from state set in the constructor: isSkill, dynamicIdFields and
        // userId, plus the reward id the dialog chose.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // channel 2 means a skill and 1 means a dynamic, decided by isSkill from the constructor.
        // commonId is dynamicIdFields, which stays 0 for cards of type 2.
        object.put("channel",isSkill.get()?2:1);//技能：2；动态：1
        object.put("commonId",dynamicIdFields.get());//动态或技能id
        // Adding 0 keeps the value a long.
        object.put("beRewardUserId",userId+0);//被打赏的用户id
        object.put("rewardId", mRewardModel.getRewardId());//打赏id

        // The request runs on the io scheduler, and the observer is called on the main thread,
        // where the toasts and the cache update happen.
        HttpClient.getApi(CommonApi.class)
                .doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel mRewardC) {
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel ppm = AppConfig.getAppConfig().queryPPMoney();
                        // The new total replaces the cached balance after truncation toward zero,
                        // so 12.9 is stored as 12. The updated model is then saved back through
                        // AppConfig.
                        ppm.setBubbleMoney(new Double(mRewardC.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(ppm);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Shows the error's message as the toast text, and the cached balance is
                        // left as it was.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Handles a tap on the card body for ordinary dynamics (dynamicType 2) of types 3 and 1. Skill
     * dynamics and other card types are ignored.
     */
    public void clickItems(){

        if (type == 3) {
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 2 && mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 0) {

                // A video dynamic opens the video list with the first entry's pId and the owner
                // id, so a non-empty list is expected.
                Navigation.startVideoList(String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getPId()), String.valueOf(mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()));
            } else if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getDynamicType() == 2 && mHomeUnifyModel.getHomeDynamicListModels().get(position).getType() == 1) {
                // An image dynamic is previewed here only when it has exactly one entry, starting
                // at index 0. Multi-image cards do nothing on this tap.
                if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size() ==1){
                    List<String> list = new ArrayList<>();
                    list.add( mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().get(0).getUrl());
                    Navigation.startPreviewIndex((ArrayList<String>) list, 0, false, true, 1);

                }
            }
        }
        if (type == 1) {
            if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 2 && mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 0) {

                Navigation.startVideoList(String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getPId()), String.valueOf(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getUserId()));
            } else if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getDynamicType() == 2 && mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getType() == 1) {
                if (mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().size() ==1){
                    List<String> list = new ArrayList<>();
                    list.add(mHomeUnifyModel.getHomeBannerModel().getTopList().get(position).getList().get(0).getUrl());
                    Navigation.startPreviewIndex((ArrayList<String>) list, 0, false, true, 1);

                }
            }
        }
    }

    /**
     * Only type 4 yields values other than 0. skills takes precedence and gives 0; otherwise the
     * model gives 3 for the user's own skill and 1 for another user's, and no model at all gives
     * 2.
     */
    public int getSkillType() {
        if (type == 4) {
            if (skills != null) {//我的技能

                return 0;
            }
            if (otherSkillListModel != null) {//超大个人技能Type==4的数据  他人
                if (BaseConfig.getUserId() == otherSkillListModel.getUserId()) {//自己的技能

                    return 3;
                }else{

                    return 1;
                }

            } else {//超大个人技能Type==4的数据  自己
                return 2;
            }
        }
        return 0;
    }

    /**
     * For type 3, more than one entry gives 3 for one's own card and 1 otherwise. Zero or one
     * entry gives 2 for one's own card and 0 otherwise. Other types return 2.
     */
    public int getNormalType() {
        if (type == 3) {
            // getList() is dereferenced without a null test here, so type 3 entries are expected
            // to carry a list.
            if (mHomeUnifyModel.getHomeDynamicListModels().get(position).getList().size() > 1) {//多图
                if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()) {//自己

                    return 3;
                }else{
                    return 1;
                }
            } else {//单图

                if (BaseConfig.getUserId() == mHomeUnifyModel.getHomeDynamicListModels().get(position).getUserId()) {//自己
                    return 2;
                }else{
                    return 0;
                }
            }

        }

        return 2;
    }


    /**
     * The OnListBinding callback has an empty body, so binding the list performs no extra work.
     */
    @Override
    public void onBinding(ViewDataBinding binding) {

    }

    /**
     * 关注去取关
     */
    public void setFouce() {

        // Both branches delegate to focus(), which reads isFouce again and chooses the request.
        if (isFouce.get()) {//已关注 取消关注；
            focus();
        } else {//未关注  添加关注；
            focus();
        }
    }

    /**
     * A card that reads as followed sends the unfollow request, and any other card sends the
     * follow request. isFouce changes only when the request succeeds.
     */
    public void focus() {

        if (isFouce.get()) {//已关注；
            clickUnFocus();
        } else {//未关注；
            clickFocus();
        }
    }




    /**
     * 关注
     */
    public void clickFocus() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // The target is the card's userId, sent as a long under refUserId.
        object.put("refUserId", (userId + 0L));

        HttpClient.getApi(MessageApi.class)
                .addFocus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel inviteModel) {
                        UIUtils.toastMessage("关注成功");
                        isFouce.set(true);
                        // The long user id is narrowed to int for OnFouceEvent, posted with kind 0
                        // after the field is set.
                        int focusUserId = (int) userId;
                        EventBus.getDefault().post(new OnFouceEvent(0,focusUserId));

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failed follow shows the error's message, and isFouce keeps its
                        // previous value.
                        UIUtils.toastMessage(e.getMessage());

                    }
                });


    }

    /**
     * 取消关注；
     */
    public void clickUnFocus() {

        // Same body as the follow request, sent to delFocus.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("refUserId", (userId + 0L));
        HttpClient.getApi(MessageApi.class)
                .delFocus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel inviteModel) {
                        //取消关注成功
                        UIUtils.toastMessage("取消关注成功");
                        // A successful unfollow clears isFouce and, unlike clickFocus, posts no
                        // event.
                        isFouce.set(false);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("取消关注失败");

                    }
                });


    }

    public void gotoOtherInfo() {


        // Opens the profile of userId with fixed extra arguments and the home card source label.
        // For type 2 cards userId is 0.
        Navigation.startOthersInfo(userId, "", 0, "首页卡片");

    }

    public void gotoCommercial(){
        if(type==2){
            // Only type 2 cards whose first operate entry has jumpType 0 open a web view with its
            // jump URL. Other jump types do nothing.
            if(mHomeUnifyModel.getHomeBannerModel().getOperateList().get(0).getJumpType()==0){
                //H5
                Navigation.startWebView(mHomeUnifyModel.getHomeBannerModel().getOperateList().get(0).getJumpUrl(), "", "0");

            }
        }
    }

    /**
     * 精确评分跳转到评分解读页
     */
    public void gotoSkillScore(View view) {

        // Reads skills.getSkillAuId(), so it is meant for cards built with a non-null skills
        // object. It passes the stored skillPersonalId unchanged.
        Navigation.gotoCommendDetails(0, 1, skills.getSkillAuId(), skillPersonalId);



    }


}
