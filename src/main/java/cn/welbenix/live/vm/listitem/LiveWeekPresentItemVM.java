/*
 * Turns one anchor gift-ranking entry into bindable icon, name and rank text, plus a summary of
 * the received count and the gaps to the neighbouring ranks with each number colored.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;

public class LiveWeekPresentItemVM extends ListVM {

    private int presentId;
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<CharSequence> detail = new ObservableField<>();
    public ObservableField<String> rank = new ObservableField<>();
    public LiveWeekPresentItemVM(LiveAnchorWeekPresentModel model) {

        image.set(model.getPresentIcon());
        presentId = model.getPresentId();
        name.set(model.getPresentName());
        // Produces "第" + rank + "名"; for example, rank 3 gives "第3名".
        rank.set("第" + model.getRank() + "名");
        String nowNum = FormatUtils.getLivePoint(model.getPresentNum());
        String betweenLast = FormatUtils.getLivePoint(model.getToDownGap());
        String betweenNext = FormatUtils.getLivePoint(model.getToUpGap());
        SpannableStringBuilder accountSpan = new SpannableStringBuilder();
        ForegroundColorSpan pinkSpan = new ForegroundColorSpan(Color.parseColor("#EB3255"));

        SpannableString spanableNowNum = new SpannableString(nowNum);
        // CharacterStyle.wrap gives each number its own span object. If the single pinkSpan were
        // attached directly, appending it into the same builder again would move it rather than
        // add it, so only one number would stay colored.
        spanableNowNum.setSpan(CharacterStyle.wrap(pinkSpan), 0, spanableNowNum.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanableBetweenNext = new SpannableString(betweenNext);
        spanableBetweenNext.setSpan(CharacterStyle.wrap(pinkSpan), 0, spanableBetweenNext.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanableBetweenLast = new SpannableString(betweenLast);
        spanableBetweenLast.setSpan(CharacterStyle.wrap(pinkSpan), 0, spanableBetweenLast.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        accountSpan.append("收到");
        accountSpan.append(spanableNowNum);
        accountSpan.append("个");
        // The gap to the rank above is dropped only when the formatted upward gap is exactly "0".
        // For example, if the gaps format as "0" up and "5" down, the text becomes "收到N个,领先下一名5个".
        if (!"0".equals(betweenNext)) {
            accountSpan.append(",差上一名");
            accountSpan.append(spanableBetweenNext);
            accountSpan.append("个");
        }
        // The lead over the rank below is always appended, even when that gap is zero.
        accountSpan.append(",领先下一名");
        accountSpan.append(spanableBetweenLast);
        accountSpan.append("个");
        detail.set(accountSpan);
    }
}
