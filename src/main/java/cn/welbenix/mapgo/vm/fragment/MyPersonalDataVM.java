/*
 * A view model for a user's profile screen, exposing observable flags and strings for data binding
 * and building skill rows in the inherited items list. The constructor wires two horizontal
 * RecyclerViews for pretty numbers and cars through initRv, so their backing lists and adapters
 * exist before setPropData appends to them. setPersonalDataModel stores the model and then runs a
 * fixed chain of setters that fill the live room, talent, level and pet fields from it. setUserId
 * should be called before setPersonalDataModel, because setSkillData stamps each skill with the
 * stored userId. Skills are shown four per page through page, which setTalentData resets and
 * clickSkillMore advances.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.ui.DividerItemDecoration;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MyPropCarAdapter;
import cn.welbenix.mapgo.adapter.MyPropPrettyNumAdapter;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.FragmentMyPersonalDataBinding;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.model.mine.PersonalDataModel;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 个人信息的ViewModel
 */
public class MyPersonalDataVM extends BaseRvVM<ListVM> {

    /**
     * 当前页的用户是我
     */
    public ObservableBoolean isMe = new ObservableBoolean(false);

    /**
     * The profile owner's id: compared with the logged-in id to set isMe, copied into every skill
     * model, and passed to the skills and comment screens.
     */
    private long userId;

    /**
     * 1-based skill page; page n covers skill indices (n-1)*4 up to, but not including, n*4.
     */
    private int page = 1;

    /**
     * 个人信息数据对象
     */
    private PersonalDataModel personalDataModel;

    /**
     * 是否是达人
     */
    public final ObservableBoolean isTalent = new ObservableBoolean(false);

    /**
     * 是否是主播
     */
    public final ObservableBoolean isAnchor = new ObservableBoolean(false);

    /**
     * 直播间背景图
     */
    public final ObservableField<String> liveRoomBg = new ObservableField<>();

    /**
     * 直播间名称
     */
    public final ObservableField<String> liveRoomName = new ObservableField<>();

    /**
     * 主播等级
     */
    public final ObservableField<String> anchorLevel = new ObservableField<>();

    /**
     * 礼物数
     */
    public final ObservableField<String> presentNum = new ObservableField<>();

    /**
     * 订单量
     */
    public final ObservableField<String> orderNum = new ObservableField<>();

    /**
     * 订单评分
     */
    public final ObservableField<Float> ratingStarField = new ObservableField<>();

    /**
     * 订单评分文字
     */
    public final ObservableField<String> orderScore = new ObservableField<>();

    /**
     * 是否有更多技能
     */
    public final ObservableBoolean hasMoreSkill = new ObservableBoolean(false);


    /**
     * 房间id
     */
    private long roomId;

    /**
     * 技能数据源
     */
    private List<HomeFragmentDynamicModel> skills;

    /**
     * item布局绑定
     */
    public final OnItemBind<ListVM> itemBind = (itemBinding, position, item) -> {
        // Every row, whatever its position or item, uses the same contract layout.
        itemBinding.set(5, R.layout.item_home_fragment_contract);
    };

    /**
     * 是否显示我的道具的座驾
     */
    public final ObservableBoolean isCarShow = new ObservableBoolean(false);

    /**
     * 是否显示我的道具的靓号
     */
    public final ObservableBoolean isPrettyNumShow = new ObservableBoolean(false);

    /**
     * 我的道具
     */
    private MyPropModel myPropModel;

    /**
     * 布局管理器用到的
     */
    private FragmentMyPersonalDataBinding binding;
    /**
     * Supplies the Context for the adapters and layout managers and the Activity for each skill
     * row.
     */
    private ComBaseFragment fragment;

    /**
     * 靓号数据源
     */
    private List<MyPropModel.MyPropBean> mPrettyList;

    /**
     * 座驾数据源
     */
    private List<MyPropModel.MyPropBean> mCarList;

    /**
     * Kept as fields so setPropData can refresh them after appending to their lists.
     */
    private MyPropPrettyNumAdapter myPropPrettyNumAdapter;
    private MyPropCarAdapter myPropCarAdapter;

    /**
     * 是否有宠物
     */
    public final ObservableBoolean hasPet = new ObservableBoolean(false);

    /**
     * 宠物等级
     */
    public final ObservableField<String> petLevel = new ObservableField<>();

    /**
     * 宠物名字
     */
    public final ObservableField<String> petName = new ObservableField<>();


    /**
     * Both fields must be assigned before initRv runs, because initRv reads binding and fragment.
     */
    public MyPersonalDataVM(FragmentMyPersonalDataBinding binding, ComBaseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        initRv();
    }

    /**
     * 设置用户id
     *
     * @param userId
     */
    public void setUserId(long userId) {
        this.userId = userId;
        // isMe is only ever switched on here; a later call with another id does not set it back to
        // false.
        if (userId == BaseConfig.getUserId()) {
            isMe.set(true);
        }
    }

    /**
     * 设置数据
     *
     * @param model
     */
    public void setPersonalDataModel(PersonalDataModel model) {

        // Stored first because each setter below reads this field rather than taking a parameter.
        this.personalDataModel = model;

        setUserType();

        setLiveRoomData();

        setTalentData();

        setLevels();

        setPetData();

    }

    /**
     * 设置道具的数据
     * @param myPropModel
     */
    public void setPropData(MyPropModel myPropModel){
        // Each prop row is shown and filled only when its list is non-empty; entries are appended
        // to what the list already holds rather than replacing it.
        this.myPropModel = myPropModel;
         /*如果靓号数组不为空*/
        if (myPropModel.LiangList != null && myPropModel.LiangList.size() != 0) {
            isPrettyNumShow.set(true);
            mPrettyList.addAll(myPropModel.LiangList);
            // The adapter built in initRv over mPrettyList is told to redraw after the append.
            myPropPrettyNumAdapter.notifyDataSetChanged();
        }

        /*如果座驾数组不为空*/
        if (myPropModel.carList != null && myPropModel.carList.size() != 0) {
            isCarShow.set(true);
            mCarList.addAll(myPropModel.carList);
            myPropCarAdapter.notifyDataSetChanged();
        }
    }

    private void initRv() {
        // 4 is only an initial capacity; the lists grow as setPropData appends.
        mPrettyList = new ArrayList<>(4);
        mCarList = new ArrayList<>(4);
        myPropPrettyNumAdapter = new MyPropPrettyNumAdapter(fragment.getContext(), mPrettyList);
        myPropCarAdapter = new MyPropCarAdapter(fragment.getContext(), mCarList);
        binding.rvPrettyNum.setAdapter(myPropPrettyNumAdapter);
        binding.rvCar.setAdapter(myPropCarAdapter);
        binding.rvPrettyNum.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCar.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvPrettyNum.addItemDecoration(new DividerItemDecoration(0, 20));
        binding.rvCar.addItemDecoration(new DividerItemDecoration(0, 20));

    }

    /**
     * 设置用户类型
     */
    private void setUserType() {
        /*是否是达人*/
        isTalent.set(personalDataModel.getIsTeacher() == 1);
        /*是否是主播*/
        isAnchor.set(personalDataModel.getAnchorType() == 1);
    }

    /**
     * 设置直播间样式
     */
    private void setLiveRoomData() {
        /*直播间背景图*/
        liveRoomBg.set(personalDataModel.getRoomCover());
        /*直播间名称*/
        liveRoomName.set(personalDataModel.getRoomTitle());
        /*主播等级*/
        anchorLevel.set("主播等级 " + personalDataModel.getAnchorLv());

        /*礼物数*/
        if (!TextUtils.isEmpty(personalDataModel.getGiftAmount())) {
            // The amount is parsed only when non-empty; when it is empty, presentNum keeps
            // whatever value it had before.
            presentNum.set(FormatUtils.getLivePoint(Double.valueOf(personalDataModel.getGiftAmount())));
        }

        // Saved for enterLiveRoom, which checks and opens this room.
        this.roomId = personalDataModel.getLiveId();
    }

    /**
     * 设置达人样式
     */
    private void setTalentData() {
        /*收到的轰单量*/
        orderNum.set("累计接单量:" + personalDataModel.getReceive() + "单");
        /*订单评分*/
        float score = Float.valueOf(personalDataModel.getEvaluate());
        // The star bar shows half the score, so an evaluate of 9 gives 4.5 stars, while orderScore
        // shows the raw "9分".
        ratingStarField.set(score / 2);
        orderScore.set(personalDataModel.getEvaluate() + "分");

        /*集合数据重置*/
        items.clear();

        /*页码重置*/
        this.page = 1;

        /*技能数据*/
        skills = personalDataModel.getSkills();
        // With no skills, items stays cleared and hasMoreSkill keeps its old value; with 6 skills,
        // hasMoreSkill becomes true and the first four are shown.
        if (skills != null && skills.size() != 0) {
            /*四个一页，所以如果超过四个的时候，就设置为有更多*/
            hasMoreSkill.set(skills.size() > 4);
            setSkillData();
        }
    }

    /**
     * 显示等级情况
     */
    private void setLevels() {

        /*直播用户等级*/
        binding.ivLiveUserLevel.setImageResource(LiveParseHelper.getUserLevelRes(personalDataModel.getLiveConsumeLv()));

        /*直播主播等级*/
        binding.ivLiveAnchorLevel.setImageResource(LiveParseHelper.getAnchorStyleLevel(personalDataModel.getAnchorLv()));

        /*达人等级*/
        binding.ivTalentLevel.setImageResource(LiveParseHelper.getTalentLevelRes(personalDataModel.getTalentGrade()));

    }

    /**
     * 设置技能的数据类型
     */
    private void setSkillData() {
        /*设置技能页的数据*/
        List<HomeFragmentDynamicModel> subList = skills.subList((page - 1) * 4,
                Math.min(page * 4, skills.size()));
        /*每页显示4条数据*/
        for (HomeFragmentDynamicModel dynamicModel : subList) {
            // The slice runs from (page-1)*4 to min(page*4, size), so with 6 skills page 2 covers
            // indices 4 and 5; each model gets the profile's userId as a string before it is
            // wrapped in a row.
            dynamicModel.setUserId(String.valueOf(userId));
            HomeFrameCtInsideListVM homeFrameCtInsideListVM = new HomeFrameCtInsideListVM(dynamicModel, true, fragment.getActivity());
            items.add(homeFrameCtInsideListVM);
        }
    }

    /**
     * 设置宠物的数据
     */
    private void setPetData() {
        // A non-empty pet name is what marks the pet as present; without one, level and name keep
        // any earlier values.
        hasPet.set(!TextUtils.isEmpty(personalDataModel.getPetName()));
        if (hasPet.get()) {
            // A level of 3 is shown as "LV.3".
            petLevel.set("LV." + String.valueOf(personalDataModel.getPetLevel()));
            petName.set(personalDataModel.getPetName());
        }
    }


    /**
     * 进入直播间
     */
    public void enterLiveRoom() {
        /*是我的时候不进入*/
        if (isMe.get()) {
            // On one's own profile, tapping the room does nothing: no online check and no
            // navigation.
            return;
        }
        /*查看直播间是否在线*/
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                /*如果直播间在直播中,直接传入房间id进行进入*/
                if (liveRoomModel.isStart == 1) {
                    // When the room is live, the player is opened with this room id, the room's
                    // chat group id and actor picture, and "个人主页" as the entry label.
                    NavigationUtils.showLivePlayer(roomId, liveRoomModel.oldChatGroupId, "","个人主页", liveRoomModel.actorPicture);
                } else {
                    /*如果直播间的状态不在直播中,进入直播结束页面*/
                    NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false, roomId, liveRoomModel), true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // A failed check only shows the exception message as a toast.
                UIUtils.toastMessage(e.getMessage());
            }
        });

    }


    /**
     * 查看更多的点击事件
     */
    public void clickSkillMore() {
        // Each click appends up to four rows. With 10 skills: 4 rows, then 8 rows, then the next
        // click finds exactly 8 and opens the full skill screen. With 7 skills: the first click
        // gives 7 rows, which is less than 2*4, so hasMoreSkill turns false.
        if (items.size() == 8) {
            Navigation.startTalentSkills(userId);
        }else {
            page ++;
            setSkillData();
            if (items.size() < page*4) {
                hasMoreSkill.set(false);
            }
        }
    }

    /**
     * 进入宠物详情
     */
    public void enterPet() {
        // Only the owner's own profile navigates; on other profiles this click has no effect.
        if (isMe.get()) {
            Navigation.startMapHome();
        }
    }

    /**
     * 进入订单评论详情
     */
    public void clickToOrderComment() {
        // Only userId varies here; the other three arguments are fixed.
        Navigation.gotoCommendDetails(0L, 2, 0L,userId);
    }

}
