/*
 * Builds one row of the weekly gift ranking, either a title-only row through the one-argument
 * constructor or a row filled from a list bean. The bean constructor copies gift, user and level
 * data into bindable fields, colors the count inside a prefixed count text, and flags the row when
 * its user id equals the signed-in id from BaseConfig. itemClick opens that user's home page
 * unless the guest check stops it.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveWeekPresentModel;

public class LiveRankListPresentItemVM extends ListVM {

    public String title;
    public ObservableField<String> presentUrl = new ObservableField<>();
    public ObservableField<String> presentName = new ObservableField<>();
    public ObservableField<CharSequence> presentNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public String level;
    public ObservableField<String> levelName = new ObservableField<>();
    public ObservableField<Boolean> isWeekStar = new ObservableField<>(false);
    public ObservableField<Boolean> isMe = new ObservableField<>(false);
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    public long userId;
    public int rankNum;

    public LiveRankListPresentItemVM(String title) {
        this.title = title;
    }

    /**
     * The type chooses the prefix: 0 gives "收到" and 1 gives "送出". Any other type leaves prefix
     * null.
     */
    public LiveRankListPresentItemVM(LiveWeekPresentModel.LiveWeekPresentListBean liveWeekPresentListBean, int type) {
        String prefix = null;
        switch (type) {
            case 0:
                prefix = "收到";
                break;
            case 1:
                prefix = "送出";
                break;
        }
        //是否周超
        switch (liveWeekPresentListBean.getIsWeeklyStar()) {
            case 0:
                isWeekStar.set(false);
                break;
            case 1:
                isWeekStar.set(true);
                break;
        }
        userId = liveWeekPresentListBean.getUserId();


        //是否是自己
        isMe.set(BaseConfig.getUserId() == userId);
        String desc = prefix+ FormatUtils.getLivePoint(liveWeekPresentListBean.getPresentNum())+ "个";
        SpannableStringBuilder style=new SpannableStringBuilder(desc);
        // The span starts at index 2, just past the two-character prefix, and ends at length-1, so
        // the trailing "个" stays uncolored. For example, if getLivePoint returns "12", desc is
        // "收到12个" and only "12" is colored.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#EB3255")),2,style.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //礼物
        presentUrl.set(liveWeekPresentListBean.getPresentIcon());
        presentName.set(liveWeekPresentListBean.getPresentName());
        presentNum.set(style);
        avatar.set(liveWeekPresentListBean.getUserAvatar());
        nickname.set(liveWeekPresentListBean.getUserNick());
        placeholder.set(BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome));
        level = String.valueOf(liveWeekPresentListBean.getLv());
    }

    /**
     * The caller's position is stored exactly as given, with no offset applied here.
     */
    public void setRankNum(int position) {
        rankNum = position;
    }

    public void itemClick() {
        // Returns early when checkGuest reports true for the top activity from ActivityUtils, so
        // that case never reaches navigation.
        if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;
        NavigationUtils.startMineHome(String.valueOf(userId));
    }
}
