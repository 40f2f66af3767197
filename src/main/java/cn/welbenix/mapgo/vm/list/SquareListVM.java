/*
 * Row view model for one activity bubble in a square feed. The constructor maps a BubbleModel into
 * text, image, state, tag and count fields. The getters derive the state text, state color and
 * view type from the same model on demand. Several flags are written more than once in the
 * constructor, so the later block decides their final value. Nested recommendation rows are bound
 * through itemBinding, and the model's label array must be non-null, since its length is read
 * without a check.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.model.SquareBannerModel;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.vm.activity.CommendVM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.OnListBinding;

public class SquareListVM extends BaseRvVM<CommendVM> implements OnListBinding {

    /**
     * Kept so getColor, getStateString and getItemType can read the state, picture and type after
     * construction.
     */
    private BubbleModel momentModel;

    private SquareBannerModel squareBannerModel;

    public final ObservableField<String> wordsField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> imageUrlField = new ObservableField<>();
    public final ObservableField<String> BeginTimeField = new ObservableField<>();

    public final ObservableField<String> distanceField = new ObservableField<>();
    public final ObservableField<String> enjotNumber = new ObservableField<>();
    public final ObservableField<String> stateField = new ObservableField<>();
    public final ObservableField<String> tagField = new ObservableField<>();

    public final ObservableField<Long> bubbleId = new ObservableField<>();

    public final ObservableBoolean isShowPeople = new ObservableBoolean(false);
    public final ObservableBoolean isShowTag = new ObservableBoolean(false);
    public final ObservableBoolean isShowLinear = new ObservableBoolean(false);
    public final ObservableBoolean isShowState = new ObservableBoolean(false);
    public final ObservableBoolean isShowGroup = new ObservableBoolean(false);
    public final ObservableField<String> commendPic = new ObservableField<>();

    public final ObservableBoolean isShowType = new ObservableBoolean(false); //显示标签或者热门推荐
    public final ObservableBoolean isShowfristType = new ObservableBoolean(false); //显示第一个标签 与第一个标签样式一样
    public final ObservableBoolean isShowSecondType = new ObservableBoolean(false); //显示第二个标签
    public final ObservableBoolean isShowthirdType = new ObservableBoolean(false); //显示第三个标签
    public final ObservableBoolean isShowCommendType = new ObservableBoolean(false); //热门推荐 单独标签

    public final ObservableField<String> fristType = new ObservableField<>();
    public final ObservableField<String> secondType = new ObservableField<>();
    public final ObservableField<String> thirdType = new ObservableField<>();
    public final ObservableField<String> commendType = new ObservableField<>();


    public SquareListVM(BubbleModel momentModel) {
        this.momentModel = momentModel;
        String title = momentModel.getTitle();
        String picture = momentModel.getPicture();

        bubbleId.set(momentModel.getBubbleId());
        isShowPeople.set(false);
        isShowTag.set(false);
        wordsField.set(title);
        // The state text is computed once here, so a later state change in the model does not
        // update stateField.
        stateField.set(getStateString());

        // An empty picture leaves imageUrlField null; getItemType then returns 0 for the same
        // model.
        if (!TextUtils.isEmpty(picture)) {
            imageUrlField.set(picture);
        }

        // This result is overwritten by the state check below, which sets isShowPeople for every
        // state.
        if (momentModel.getApplyNum() == 0) {
            isShowPeople.set(false);
        } else {
            isShowPeople.set(true);
        }

        // Final people and state flags: state -1 shows the people count and hides the state, and
        // any other state does the opposite; for example, applyNum 5 with state 2 ends with
        // isShowPeople false and isShowState true.
        if (momentModel.getState() == -1) {
            isShowState.set(false);
            isShowPeople.set(true);
        } else {
            isShowState.set(true);
            isShowPeople.set(false);
        }

        // tagField takes only the first label; the fristType, secondType and thirdType fields
        // below carry up to three labels separately.
        if (momentModel.getOperateLabel().length == 0) {
            isShowTag.set(false);
        } else {
            isShowTag.set(true);
            tagField.set(momentModel.getOperateLabel()[0]);
        }

        // The linear container hides only when there are no labels and no applicants; for example,
        // 0 labels with applyNum 3 still shows it.
        if (momentModel.getOperateLabel().length == 0 && momentModel.getApplyNum() == 0) {
            isShowLinear.set(false);
        } else {
            isShowLinear.set(true);
        }

        // isShowGroup is true only when isDissolution is exactly 0.
        if (momentModel.getIsDissolution() == 0) {
            isShowGroup.set(true);
        } else {
            isShowGroup.set(false);
        }

        // The count is prepended to a string resource, so applyNum 12 gives "12" followed by that
        // resource text.
        enjotNumber.set(momentModel.getApplyNum() + MainApp.getInstance().getString(R.string.enjoy_actity_number));
        // A null city or area would appear as the text "null" here, since string concatenation
        // converts null that way.
        distanceField.set(momentModel.getCityName() + " " + momentModel.getAoi());
        BeginTimeField.set(momentModel.getBeginTime());

        // A non-empty logo turns on the recommendation badge whatever the label count, so with one
        // to three labels the badge and the label flags can both be on.
        if (momentModel.getLogo() != null && !momentModel.getLogo().isEmpty()){
            isShowCommendType.set(true);
            isShowType.set(true);
            commendType.set(momentModel.getLogo());
        }

        int size = momentModel.getOperateLabel().length;
        // With no labels, a null logo leaves the recommendation flags as they were, and an empty
        // logo explicitly turns them off.
        if (size == 0) {
            //显示推荐或者什么都不显示
            if (momentModel.getLogo() != null){

                if (!momentModel.getLogo().toString().equals("")) {
                    isShowCommendType.set(true);
                    isShowType.set(true);

                    commendType.set(momentModel.getLogo());
                } else {
                    isShowCommendType.set(false);
                    isShowType.set(false);
                }
            }
        } else if (size == 1) {
            isShowType.set(true);
            isShowfristType.set(true);
            isShowSecondType.set(false);
            isShowthirdType.set(false);

            fristType.set(momentModel.getOperateLabel()[0]);
        } else if (size == 2) {
            isShowType.set(true);
            isShowfristType.set(true);
            isShowSecondType.set(true);
            isShowthirdType.set(false);

            fristType.set(momentModel.getOperateLabel()[0]);
            secondType.set(momentModel.getOperateLabel()[1]);
        } else if (size == 3) {
            isShowType.set(true);
            isShowfristType.set(true);
            isShowSecondType.set(true);
            isShowthirdType.set(true);

            fristType.set(momentModel.getOperateLabel()[0]);
            secondType.set(momentModel.getOperateLabel()[1]);
            thirdType.set(momentModel.getOperateLabel()[2]);
        }

    }

    @Override
    public void onBinding(ViewDataBinding binding) {

    }

    /**
     * Picture is checked before type: no picture gives 0 whatever the type, a picture with type 2
     * gives 2, and any other picture row gives 1; for example, type 2 with an empty picture gives
     * 0.
     */
    private int getItemType() {
        String picture = momentModel.getPicture();
        int type = momentModel.getType();

        if (TextUtils.isEmpty(picture)) {
            return 0;
        } else if (type == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    public int getColor() {

        // Returns a resolved color int for states 1 to 8; state -1 and any unlisted state end at
        // -1, which read as an ARGB int is 0xFFFFFFFF.
        switch (momentModel.getState()) {
            case -1:
                break;
            case 1:
                return MainApp.getInstance().getResources().getColor(R.color.color_eb3255);
            case 2:
                return MainApp.getInstance().getResources().getColor(R.color.color_424f65);
            case 3:
                return MainApp.getInstance().getResources().getColor(R.color.color_999999);
            case 4:
                return MainApp.getInstance().getResources().getColor(R.color.color_d0021b);
            case 5:
                return MainApp.getInstance().getResources().getColor(R.color.color_a1bac7);
            case 6:
                return MainApp.getInstance().getResources().getColor(R.color.color_424f65);
            case 7:
                return MainApp.getInstance().getResources().getColor(R.color.color_999999);
            case 8:
                return MainApp.getInstance().getResources().getColor(R.color.color_d0021b);
        }


        return -1;
    }

    public String getStateString() {
        // State 5 is the only case whose text comes from the model's getTimeState; unlisted
        // states, including -1, give an empty string.
        switch (momentModel.getState()) {
            case 1:
                return "签到";
            case 2:
                return "活动进行中";
            case 3:
                return "活动结束";
            case 4:
                return "活动失败";
            case 5:
                return momentModel.getTimeState();
            case 6:
                return "等待开始";
            case 7:
                return "已报名 ";
            case 8:
                return "报名结束";
        }


        return "";
    }


    /**
     * Exposes the value from getItemType, so the row's type is 0, 1 or 2 depending on picture and
     * type.
     */
    public int getViewType() {
        return getItemType();
    }

    public BubbleModel getModel(){
        return momentModel;
    }

    /**
     * Every nested CommendVM, whatever its position, is bound with variable id 5 to the
     * item_square_commend_rv layout.
     */
    public final OnItemBind<CommendVM> itemBinding = new OnItemBind<CommendVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CommendVM item) {
            itemBinding.set(5, R.layout.item_square_commend_rv);
        }
    };

    public void GroupClick(View v){

    }

    public void itemClick(View v){

    }
}
