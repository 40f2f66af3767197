/*
 * Backs a screen for booking another user's skill: it reads the target user id and an optional
 * skill name from the launching intent, fetches that user's profile, and fills the observable
 * fields the layout binds to. Picker dialogs change the skill or the hour count; each change
 * recomputes the total as unit price times hours and refetches the available coupon count, which
 * also resets the final price and drops any picked coupon. changeStatus subtracts a chosen coupon
 * from the total, and clickSumbit posts the order and then opens payment. Submission does nothing
 * until the profile request has stored personInfo and a skill has been selected.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding;
import cn.welbenix.mapgo.helper.TimePickerHelper;
import cn.welbenix.mapgo.model.CouponNumModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.model.order.OrderDetailModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.ContractPeopleActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ContractPeopleActivityVM extends BaseVM {
    /**
     * Flipped to false when submit is pressed before the profile and a skill are available, and
     * back to true on a submit that goes ahead.
     */
    public final ObservableBoolean isSumbit = new ObservableBoolean(true);
    public final ObservableField<String> circleAvatarUrl = new ObservableField<>();                                      //头像数据
    public final ObservableField<String> nickField = new ObservableField<>();                                            //昵称
    public final ObservableField<Integer> sexLabelFields = new ObservableField<>();                                      //性别背景
    public final ObservableField<Integer> connerBgResIdField = new ObservableField<>();                                  //性别角标
    public final ObservableField<String> ageFileds = new ObservableField<>();                                            //标签
    public final ObservableField<Integer> sexFields = new ObservableField<>();                                           //性别值
    public final ObservableField<String> skillFields = new ObservableField<>();                                          //技能名称
    /**
     * Stays null until the profile supplies a skill or the user picks one; while null, clickCoupon
     * does nothing, clickSumbit refuses, and the coupon-count request sends skillId 0.
     */
    public final ObservableField<MineDataModel.Skills> skillModelFields = new ObservableField<>();                       //选的技能
    public final ObservableField<String> startTime = new ObservableField<>();                                            //开始时间
    public final ObservableField<String> hourFields = new ObservableField<>();                                           //陪同时长
    public final ObservableBoolean isShowDaren = new ObservableBoolean(false);                                           //达人标识
    /**
     * Both price strings are later parsed with Double.valueOf for the total and coupon maths, so
     * they must always hold plain numeric text.
     */
    public final ObservableField<String> priceStrFields = new ObservableField<>();                                       //单次价格
    public final ObservableField<String> accoutStrFields = new ObservableField<>();                                      //总价
    public final ObservableField<String> textNumField = new ObservableField<>();                                         //字符数量显示
    public final ObservableField<String> textContentField = new ObservableField<>();                                         //描述内容
    public final ObservableField<String> couponField = new ObservableField<>();                                          //优惠券金额
    public final ObservableField<String> couponNumField = new ObservableField<>();                                       //优惠券
    /**
     * 0 means no coupon is applied; it is sent as couponId on submit.
     */
    public final ObservableField<Long> couponIdField = new ObservableField<>();                                       //优惠券id
    public final ObservableBoolean isSelectCoupon = new ObservableBoolean(true);                                            //是否选择优惠券
    /**
     * Reset to the undiscounted total on every coupon-count refresh and lowered only by
     * changeStatus.
     */
    public final ObservableField<String> finaPriceField = new ObservableField<>();                                              //最终价格
    public final ObservableBoolean isShowGFIconField = new ObservableBoolean(false);                                           //官方标识
    public final ObservableBoolean isboy = new ObservableBoolean();                                                             //是否是男性

    private ContractPeopleActivity activity;
    private ActivityContractpeopleBinding binding;
    /**
     * Falls back to 0 when the intent carries no user id extra.
     */
    private long refUserId;                                                                                                   //关联的userId
    private String refName = "";                                                                                            //昵称
    private String skillName = "";                                                                                               //技能名称
    /**
     * Replaced wholesale by the profile's skill list in upData, so it can become whatever that
     * model returns.
     */
    private List<MineDataModel.Skills> listOfSkill = new ArrayList<>();                                                             //技能列表
    private TimePickerHelper timePickerHelperStart;
    private MineDataModel personInfo;

    public final ReplyCommand<String> textChangedCommand;

    {
        // Recounts from textContentField rather than the passed string; a null or empty
        // description counts as 0 characters.
        textChangedCommand = new ReplyCommand<>(new Consumer<String>() {    //设置文本改变按钮绑定

            @Override
            public void accept(@NonNull String s) {
                String str = textContentField.get();
                int num = StringUtils.isEmpty(str) ? 0 : str.length();
                textNumField.set(activity.getString(R.string.f_text_num, num));
            }
        });
    }

    /**
     * The intent extras must be read before initData, because initData starts the profile request
     * that uses refUserId and later matches skillName.
     */
    public ContractPeopleActivityVM(ContractPeopleActivity activity, ActivityContractpeopleBinding binding) {
        this.activity = activity;
        this.binding = binding;
        refUserId = activity.getIntent().getLongExtra("extra_other_userid", 0);
        skillName = activity.getIntent().getStringExtra("extra_contract_skillname");
        initData();
        calculateStart();
    }

    /**
     * 页面赋初始值
     */
    private void initData() {
        // Placeholder values shown until the profile arrives; "1小时" parses to 1 hour in
        // getTimeOnce, so the price and total math work from the start.
        hourFields.set("1小时");
        priceStrFields.set("100.0");
        accoutStrFields.set("1000.0");
        finaPriceField.set("100.0");
        textNumField.set("0/140");
        couponIdField.set(0L);
        couponField.set("");
        couponNumField.set("12张可用");
        // Enter key events are reported as handled and so stop here; every other editor action
        // returns false and falls through to default handling.
        binding.etDescription.setOnEditorActionListener(new TextView.OnEditorActionListener() {                            //点击键盘回车
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Asynchronous: the profile lands later in upData, which then refreshes the coupon count.
        getContractPeopleInfo();
    }

    /**
     * 点击关闭页面
     */
    public void clickFinish() {
        if (EditUtils.isSoftInputVisible(activity)) {                                                                          //如果有键盘，则隐藏键盘
            EditUtils.hideSoftInput(activity);
        }
        activity.finish();
    }

    /**
     * 点击显示技能列表
     */
    public void clickSkill() {
        if (EditUtils.isSoftInputVisible(activity)) {                                                                          //如果有键盘，则隐藏键盘
            EditUtils.hideSoftInput(activity);
        }
        // Preselects the row whose skill name equals the current text, or row 0 when nothing
        // matches.
        bottomDialogChoose(listOfSkill,
                "skill", "选择技能", getSkillSeected(skillFields.get(), listOfSkill));
    }

    /**
     * 点击显示陪同数量列表
     */
    public void clickHour() {
        if (EditUtils.isSoftInputVisible(activity)) {                                                                          //如果有键盘，则隐藏键盘
            EditUtils.hideSoftInput(activity);
        }
        // The options come from a string resource array; the current hour text picks the initial
        // row, falling back to row 0.
        bottomDialogChoose(hourFields, activity.getResources().getStringArray(R.array.array_contract_time),
                "hour", "选择数量",
                getSelected(hourFields.get(), activity.getResources().getStringArray(R.array.array_contract_time)));
    }

    /**
     * 点击头像
     */
    public void clickAvatar() {
        Navigation.startOthersInfo(refUserId, refName, 0, "其它");
    }

    /**
     * 取30到40分钟后的整十分钟时间，填充进开始时间
     */
    private void calculateStart() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);

        // Rounds up to the next ten-minute mark at least 31 minutes away: at 14:23 the remainder 3
        // adds 37 minutes to reach 15:00, and at 14:30 the remainder 0 adds 40 minutes to reach
        // 15:10.
        int resultMinute = minute % 10;
        if (resultMinute != 0) {
            calendar.add(Calendar.MINUTE, (40 - resultMinute));
        } else {
            calendar.add(Calendar.MINUTE, 40);
        }
        // Uses the same MM-dd HH:mm shape that the time picker callback produces and that is sent
        // as beginTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        String timeStr = simpleDateFormat.format(calendar.getTimeInMillis());
        startTime.set(timeStr);
    }

    /**
     * 点击选择开始时间
     */
    public void clickStartTime() {
        if (EditUtils.isSoftInputVisible(activity)) {                                                                   //如果有键盘，则隐藏键盘
            EditUtils.hideSoftInput(activity);
        }

        // The picker is built once and kept; later taps only reset it to type 0 and reload its
        // data before showing it again.
        if (timePickerHelperStart == null) {//初始化创建实例
            timePickerHelperStart = TimePickerHelper.newInstance(activity, new TimePickerHelper.OnOptionsSelectedListener() {
                @Override
                public void onSelected(String option1, String option2, String option3) {                                                    //option1-option2-option3

                    // Replaces "周" and the one character after it with a single space, so the
                    // remaining text can be split on its first space.
                    if (option2.contains("周")) {
                        option2 = option2.substring(0, option2.indexOf("周")) + " " + option2.substring(option2.indexOf("周") + 2, option2.length());
                    }

                    // After these replacements a value such as "3月5日 14:30" becomes "3-5 14:30".
                    if (option2.contains("日")) {
                        option2 = option2.replace("日", "");
                    }

                    if (option2.contains("月")) {
                        option2 = option2.replace("月", "-");
                    }

                    // The month is the text before the first "-", the day runs up to the first
                    // space, and the time is the rest; a value missing either separator, or whose
                    // parts are not numeric, throws here or in Integer.valueOf below.
                    String month = option2.substring(0, option2.indexOf("-"));
                    String day = option2.substring((option2.indexOf("-") + 1), option2.indexOf(" "));
                    String time = option2.substring(option2.indexOf(" ") + 1, option2.length());

                    // Zero-pads single digits so the result matches MM-dd, e.g. month 3 and day 5
                    // give "03-05 14:30".
                    month = Integer.valueOf(month) < 10 ? "0" + month : month;
                    day = Integer.valueOf(day) < 10 ? "0" + day : day;

                    String resultTime = month + "-" + day + " " + time;
                    startTime.set(resultTime);
                }
            }, 0);
        } else {
            timePickerHelperStart.setTypePicker(0);
            timePickerHelperStart.initData();
        }
        timePickerHelperStart.show();
        timePickerHelperStart.setTitle("开始时间");
    }

    /**
     * 点击优惠券
     */
    public void clickCoupon() {
        if (skillModelFields.get() != null) {
            // The hour count goes over as a number parsed from the hour text, e.g. 1.5 for
            // "1.5小时".
            Navigation.startCouponList(refUserId, "contract", skillModelFields.get().getSkillId(), getTimeOnce(hourFields.get()), 0);
        }
    }

    /**
     * 点击提交约单
     */
    public void clickSumbit() {
        // Drops rapid repeat taps so a double tap cannot post the order twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Both the profile and a selected skill are required to build the order.
        if (personInfo == null || skillModelFields.get() == null) {
            isSumbit.set(false);
            return;
        }
        isSumbit.set(true);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("teacherId", personInfo.getUserId());
        jsonObject.put("authenticationId", skillModelFields.get().getSkillId());
        jsonObject.put("skillName", skillModelFields.get().getSkillName());
        jsonObject.put("beginTime", startTime.get());
        // buyCount is a double parsed from the hour text, and couponId stays 0 when no coupon was
        // applied.
        jsonObject.put("buyCount", getTimeOnce(hourFields.get()));
        // Reads the description straight from the EditText, trims it and passes it through
        // EditUtils.replacehang.
        jsonObject.put("description", EditUtils.replacehang(binding.etDescription.getText().toString().trim()));
        jsonObject.put("couponId", couponIdField.get());

        // On success this screen closes and the payment screen opens with the new order id; on
        // failure only the error message is shown.
        HttpClient.getApi(DiscoverApi.class)
                .addOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailModel>() {
                    @Override
                    public void onNext2(@NonNull OrderDetailModel model) {
                        ToastUtils.showShort("约单成功");
                        activity.finish();
                        Navigation.startOrderPay(model.getOrderId(), 1);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());

                    }
                });

    }

    /**
     * 公共弹框函数（陪伴时长）
     */
    public void bottomDialogChoose(final ObservableField<String> textFiled, final String[] arrays, final String type, String title, int selectIndex) {
        // An empty option array shows no dialog at all.
        if (arrays.length == 0) {
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            list.add(arrays[i]);
        }

        OptionsPickerView optionsPickerView = new OptionsPickerView(activity);
        optionsPickerView.setPicker(list);
        optionsPickerView.setTitle(title);
        optionsPickerView.setSelectOptions(selectIndex);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes back into the same array; the coupon refresh then resets the
                // final price to the new total and clears any applied coupon.
                changeChooseData(type, arrays[options1]);
                getCouponNum();                                                                                   //填充优惠券
            }
        });
        optionsPickerView.setCyclic(false);
        optionsPickerView.show();
    }

    /**
     * 公共弹框函数（技能列表）
     */
    public void bottomDialogChoose(final List<MineDataModel.Skills> arrays, final String type, String title, int selectIndex) {
        // With no skills loaded, no dialog is shown.
        if (arrays.size() == 0) {
            return;
        }
        final ArrayList<String> list = new ArrayList<>();
        for (MineDataModel.Skills skill : arrays
                ) {
            list.add(skill.getSkillName());
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(activity);
        optionsPickerView.setPicker(list);
        optionsPickerView.setTitle(title);
        optionsPickerView.setSelectOptions(selectIndex);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                skillFields.set(arrays.get(options1).getSkillName());
                // The unit price must be set before the next line, which parses it to compute the
                // total, e.g. 100.00 times "2小时" gives 200.00.
                priceStrFields.set("" + FormatUtils.getPoint2(arrays.get(options1).getSkillPrice()));
                accoutStrFields.set(FormatUtils.getPoint2(("" + Double.valueOf(priceStrFields.get()) * getTimeOnce(hourFields.get()))));
                skillModelFields.set(arrays.get(options1));
                getCouponNum();                                                                                   //填充优惠券
            }
        });
        optionsPickerView.setCyclic(false);
        optionsPickerView.show();
    }
    /**
     * String 数组，拿到选中的值对应的index
     */
    public int getSelected(String selectValue, String[] arrays) {
        // Returns the first index whose entry equals selectValue, or 0 when none match;
        // selectValue must not be null.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            if (selectValue.equals(arrays[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * list 数组，拿到选中的值对应的index
     */
    public int getSkillSeected(String selectValue, List<MineDataModel.Skills> arrays) {
        // Same as getSelected but matches against skill names, returning 0 when none match.
        for (int i = 0; i < arrays.size(); i++) {
            if (selectValue.equals(arrays.get(i).getSkillName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据类型修改文本值（陪伴时长）
     *
     * @param type  改变的textFiled类型
     * @param value 改变的值
     */
    private void changeChooseData(String type, String value) {
        // Only the "hour" type changes anything; other type strings are ignored.
        switch (type) {
            case "hour":
                hourFields.set(value);
                // The total uses the current unit price times the newly chosen hours.
                accoutStrFields.set(FormatUtils.getPoint2(("" + Double.valueOf(priceStrFields.get()) * getTimeOnce(hourFields.get()))));
                break;
        }
    }


    /**
     * Resets the picker only if it has already been created by clickStartTime; otherwise it does
     * nothing.
     */
    public void initTimePicker() {
        if (timePickerHelperStart != null) {
            timePickerHelperStart.setTypePicker(0);
            timePickerHelperStart.initData();
        }
    }


    /**
     * 接口调用，获取陪同的信息，来填充页面
     */
    private void getContractPeopleInfo() {
        JSONObject jsonObject = new JSONObject();
        // Request errors are ignored, so the placeholder values from initData stay on screen.
        jsonObject.put("beUserId", refUserId);
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>() {
                    @Override
                    public void onNext2(@NonNull MineDataModel res) {
                        if (res != null) {
                            personInfo = res;
                            upData(res);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * 将最新信息填充进页面
     */
    private void upData(MineDataModel model) {
        circleAvatarUrl.set(model.getAvatar());                                   //头像数据
        nickField.set(model.getNick());                                           //昵称

        // User type 0 hides the badge; any other type shows it, and the official icon appears for
        // every type except 0 and 1.
        if (model.getUserType() == 0) {
            isShowDaren.set(false);
        } else {
            isShowDaren.set(true);
            isShowGFIconField.set(model.getUserType() != 1);
        }

        listOfSkill = model.getSkills();
        if (listOfSkill != null && listOfSkill.size() != 0) {                                     //有技能时填充技能
            // With no requested skill name, the first skill is preselected; its total is set to
            // the unit price itself, not multiplied by hours.
            if (TextUtils.isEmpty(skillName)) {
                priceStrFields.set("" + FormatUtils.getPoint2(listOfSkill.get(0).getSkillPrice()));
                skillFields.set(listOfSkill.get(0).getSkillName());
                accoutStrFields.set(FormatUtils.getPoint2(("" + listOfSkill.get(0).getSkillPrice())));  //总价
                skillModelFields.set(listOfSkill.get(0));
            } else {
                // Every matching skill overwrites the previous one, so with duplicate names the
                // last match wins; with no match the price and model keep their earlier values
                // while the name still shows skillName.
                for (MineDataModel.Skills item : listOfSkill) {
                    if (item.getSkillName().equals(skillName)) {
                        priceStrFields.set("" + FormatUtils.getPoint2(item.getSkillPrice()));
                        accoutStrFields.set(FormatUtils.getPoint2(("" + item.getSkillPrice())));
                        skillModelFields.set(item);
                    }
                }
                skillFields.set(skillName);
            }
        }
        ageFileds.set(model.getTagLabel());                                     //标签
        // Sex 0 picks the blue boy drawables; any other value picks the pink girl ones.
        connerBgResIdField.set(Integer.valueOf(model.getSex()) == 0 ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
        sexLabelFields.set(Integer.valueOf(model.getSex()) == 0 ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
        sexFields.set(model.getSex());

        if (model.getSex() == 0) {
            isboy.set(true);
        } else {
            isboy.set(false);
        }
        // Runs after the skill is chosen so the coupon query carries the right skillId.
        getCouponNum();
    }

    /**
     * 获取单次陪伴时长，比如1小时或者1.5小时
     */
    private double getTimeOnce(String timeStr) {
        // Takes the number before "小", e.g. "1.5小时" gives 1.5; text without "小" counts as 1, and a
        // non-numeric prefix throws NumberFormatException.
        if (timeStr.contains("小")) {
            String data = timeStr.substring(0, timeStr.indexOf("小"));
            return Double.valueOf(data);
        }
        return 1;
    }

    /**
     * 获取可用优惠券的数量
     */
    private void getCouponNum() {
        // Resets the final price to the undiscounted total and clears any picked coupon.
        finaPriceField.set(accoutStrFields.get());
        couponIdField.set(0L);
        couponField.set("");
        JSONObject jsonObject = new JSONObject();
        // skillId falls back to 0 when no skill is selected yet, and unit is always sent as 0.
        jsonObject.put("refUserId", refUserId);
        if (skillModelFields.get() == null) {
            jsonObject.put("skillId", 0);
        } else {
            jsonObject.put("skillId", skillModelFields.get().getSkillId());
        }
        jsonObject.put("buyTime", getTimeOnce(hourFields.get()));
        jsonObject.put("unit", 0);
        HttpClient.getApi(OrderApi.class)
                .getValidCouponNum(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponNumModel>() {
                    @Override
                    public void onNext2(@NonNull CouponNumModel model) {
                        // A count of 0 disables coupon choice and clears the amount but leaves
                        // couponNumField holding its previous text; otherwise it shows e.g.
                        // "3张可用".
                        if (model.getCount() == 0) {
                            isSelectCoupon.set(false);
                            couponField.set("");
                        } else {
                            isSelectCoupon.set(true);
                            couponNumField.set(model.getCount() + "张可用");
                        }
                    }

                    // Failures are ignored, leaving the coupon fields as the reset above left
                    // them.
                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Applies a chosen coupon: with a total of 200.00 and a coupon worth 30, the discount shows as
     * -30.00 and the final price as 170.00; a null model changes nothing.
     */
    public void changeStatus(CouponListModel model) {
        if (model == null) {
            return;
        }
        // Disables further coupon choice once one is applied, until the next coupon-count refresh
        // turns it back on.
        isSelectCoupon.set(false);
        couponField.set("-" + FormatUtils.getPoint2("" + model.getPrice()));


        double finaPrice = Double.valueOf(accoutStrFields.get()) - model.getPrice();
        finaPriceField.set(FormatUtils.getPoint2(finaPrice));
        couponIdField.set(model.getCouponId());
    }

}
