/*
 * Drives one row in the contract-order list. The constructor copies a dynamic model into
 * observable display fields: badges by user type, a background image, an order count and a styled
 * price. After construction, the parent sets fromType, position and, where used, a seckill id and
 * type name; these change both the analytics sent and what a click does. itemOnclick checks for a
 * guest, tracks the click, and then either places a seckill order through OrderApi or opens the
 * video or picture detail page. setSkillIdSec must run after the constructor, because it
 * overwrites the count and price that the constructor wrote.
 */
package cn.welbenix.mapgo.vm.list.home;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.model.order.OrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 描述：约单--里面的Item适配的VM
* */

public class HomeFrameCtInsideListVM extends ListVM {
    private HomeFragmentDynamicModel model;
    /**
     * Like isTutorField, this stays null unless the user type is 2 or 3.
     */
    public ObservableField<Boolean> isGFField=new ObservableField<>(); //官方
    public ObservableField<Boolean> isShowField=new ObservableField<>(); //vip
    public ObservableField<Boolean> isTutorField=new ObservableField<>();
    private Activity activity;

    public ObservableField<Boolean> isVisibleSkillNameField=new ObservableField<>(false);
    public ObservableField<String> urlField=new ObservableField<>(); //背景图
    public ObservableField<String> nickField=new ObservableField<>(); //别名
    public ObservableField<String> tagLabelField=new ObservableField<>(); //标签
    public ObservableField<String> avatarField=new ObservableField<>(); //头像
    public ObservableField<String> receiveField=new ObservableField<>(); //接单数
    public ObservableField<SpannableString> skillPriceField=new ObservableField<>(); //技能价格
    public ObservableField<String> skillNameField=new ObservableField<>(); //技能标签
    public ObservableField<Boolean> isShowPlayField=new ObservableField<>(); //视频播放标识

    private boolean isFromHomePage=false;
    private int fromType=0;
    private int position=1;
    private String cannel;
    private String skillIdSec;
    private String skillTypeName; //派单八大神器中的类型： 轻萌，暖
    public final ObservableBoolean isShowGif = new ObservableBoolean(false);
    public final ObservableField<String> gif = new ObservableField<>();

    /**
     * Returns an empty string instead of null.
     */
    public String getCannel() {
        return cannel==null?"":cannel;
    }

    public void setCannel(String cannel) {
        this.cannel = cannel;
    }

    public void setFromHomePage(boolean fromHomePage) {
        isFromHomePage = fromHomePage;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this .fromType = fromType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public HomeFrameCtInsideListVM(HomeFragmentDynamicModel model, boolean tipsIsGone,Activity activity){
        this.model=model;
        this.activity=activity;

        // Type 0 hides the badge. Types 1 to 3 show it, and type 2 also sets the official flag
        // while type 3 sets the tutor flag. Any other value leaves all three badge fields null.
        if (model.getUserType()==0){
            isShowField.set(false);
        }else if (model.getUserType()==1){
            isShowField.set(true);
        }else if (model.getUserType() == 2) {
            //商户
            isShowField.set(true);
            isGFField.set(true);
        } else if (model.getUserType() == 3) {
            //导师
            isShowField.set(true);
            isTutorField.set(true);
        }
        gif.set(model.getGifUrl());
        isVisibleSkillNameField.set(tipsIsGone);
        // The background falls back to the picture when the URL is null or empty.
        urlField.set(TextUtils.isEmpty(model.getUrl())?model.getPicture():model.getUrl());
        nickField.set(model.getNick());
        tagLabelField.set(model.getTagLabel());
        avatarField.set(model.getAvatar());
        receiveField.set("已接"+model.getReceive()+"单");
        // Type 0 is a video, which is why itemOnclick opens the video list for the same type.
        if (model.getType()==0){
            isShowPlayField.set(true);
        }else {
            isShowPlayField.set(false);
        }
        skillNameField.set(model.getSkillName());
        // For example, a skill price of 32 gives "¥32/时".
        price="¥"+model.getSkillPrice()+"/时";
        setSkillPrice(price);
    }
    private String price;

    public String getSkillIdSec() {
        return skillIdSec;
    }

    /**
     * Expects a numeric string when one is given. An id equal to 0 marks a seckill row: its count
     * becomes sold over total (seckill count 10 with 3 left shows "已抢7/10单") and its price
     * switches to the real price. Any other id is only stored, for use by sensorData and
     * itemOnclick.
     */
    public void setSkillIdSec(String skillId) {
        this.skillIdSec = skillId;
        if (!TextUtils.isEmpty(skillId) && Long.parseLong(skillId) == 0) {

            long sold = model.getSeckillCount() - model.getSurplusCount();
            receiveField.set("已抢" + sold + "/" + model.getSeckillCount() + "单");
            //秒杀价
            price="¥"+model.getRealPrice()+"/时";
            setSkillPrice(price);
        }
    }

    public String getSkillTypeName() {
        return skillTypeName==null?"":skillTypeName;
    }

    public void setSkillTypeName(String skillTypeName) {
        this.skillTypeName = skillTypeName;
    }

    /**
     * 拼接价格(¥32/时)，末尾字符使用较小字号
     * @param price
     */
    private void setSkillPrice(String price){
        int formatSmallSize = UIUtils.dip2px(20);//设置文字大小 单位dp
        int formatBigSize = UIUtils.dip2px(11);//设置文字大小 单位dp
        SpannableString spannableString = new SpannableString(price);
        AbsoluteSizeSpan spanSmall = new AbsoluteSizeSpan(formatSmallSize);
        AbsoluteSizeSpan spanBig = new AbsoluteSizeSpan(formatBigSize);
        spannableString.setSpan(spanSmall, 0, price.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanBig, price.length()-1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        skillPriceField.set(spannableString);
    }

    /**
     * fromType 0 reports to the home-page event, fromType 1 reports to the order-index event, and
     * any other value sends nothing. A seckill row, one whose id is 0, never opens the detail
     * pages; it goes straight to the order request instead.
     */
    public void itemOnclick(){
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        //神策统计
        if (fromType == 0) {
            sensorData(0);
        } else if (fromType == 1) {
            sensorData(1);
        }


        if (!TextUtils.isEmpty(skillIdSec) && Long.parseLong(skillIdSec) == 0) {
            checkSecondStatus();
            return;
        }

        if (model.getType()==0){
            Navigation.startVideoList(String.valueOf(model.getVideoId()),String.valueOf(model.getUserId()));
        }else {
            Navigation.startPicInfoComment(model.getDynamicId(),"",0);
        }

    }

    /**
     * 神策统计
     * @param type 0：约单，1：互动区
     */
    private void sensorData(int type) {

        try {
            JSONObject object = new JSONObject();
            if (type == 0) {
                // Positions are prefixed with "00", so position 3 becomes "003".
                object.put("$element_name", "约单" + pisitionFormat(position));
                object.put("element_position", "约单");
                object.put("coverNumber", pisitionFormat(position));
                object.put("talentNickname", model.getNick());
                // Appending an empty string sends the user id as a string.
                object.put("talentID", model.getUserId() + "");
                object.put("skillType", model.getOneTechniqueName());
                object.put("skillLabel", model.getSkillName());

                SensorsDataUtils.track("clickInIndex", object);
            } else if (type == 1) {
                object.put("coverNumber", pisitionFormat(position));
                object.put("talentID", model.getUserId() + "");
                object.put("talentNickname", model.getNick());
                object.put("skillType", model.getOneTechniqueName());
                object.put("skillLabel", model.getSkillName());

                // The element name is set only when a seckill id exists: id 0 gives the
                // special-offer label, and any other id uses the type name if it has one.
                // Otherwise the event has no element name.
                if (!TextUtils.isEmpty(skillIdSec)) {
                    if (Long.parseLong(skillIdSec) == 0) {
                        object.put("$element_name", "特价专区" + pisitionFormat(position));
                    } else if (!TextUtils.isEmpty(skillTypeName)) {
                        object.put("$element_name", skillTypeName + pisitionFormat(position));
                    }
                }
                SensorsDataUtils.track("clickInOrderIndex", object);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 位置显示格式转换
     * @param position
     * @return
     */
    private String pisitionFormat(int position) {
        // The prefix is fixed rather than padded: 3 gives "003" and 12 gives "0012".
        return "00"+position;
    }

    /**
     * The request body carries the seckill teacher id and the current user id. The call runs on an
     * IO thread and its result is handled on the main thread, so the toasts and navigation touch
     * the UI safely.
     */
    private void checkSecondStatus() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("activeTeacherId", model.getSeckillTeacherId());
        object.put("userId", BaseConfig.getUserId());
        HttpClient.getApi(OrderApi.class).addSecKillOrder(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderModel>() {

                    @Override
                    public void onNext2(OrderModel orderModel) {
                        // Type 1 means an unpaid seckill order and type 2 an unfinished one; both
                        // only show a toast. Any other type opens payment for the returned order
                        // id.
                        if (orderModel.getType() == 1) { //1未支付
                            ToastUtils.showShort("您有未支付的秒杀订单");
                        } else if (orderModel.getType() == 2) { //2未完成
                            ToastUtils.showShort("您有未完成的秒杀订单");
                        } else {
                            Navigation.startOrderPay(orderModel.getOrderId(), 0);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }


                });
    }


}
