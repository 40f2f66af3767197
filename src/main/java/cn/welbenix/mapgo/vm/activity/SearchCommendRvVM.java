/*
 * Turns one SearchCommendModel into bindable fields for a list row: picture, title, address, begin
 * time, a logo tag, up to three operate labels and a styled participation count. Each piece of
 * text has a visibility flag, and isShow marks whether any tag is shown. Everything is computed
 * once in the constructor, and a null model leaves every field at its default.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.SearchCommendModel;

public class SearchCommendRvVM extends ListVM {
    public final ObservableField<String> urlPic = new ObservableField<>();
    public final ObservableField<String> searchCommendTitle = new ObservableField<>();
    public final ObservableField<String> searchCommendPosition = new ObservableField<>();
    public final ObservableField<String> searchCommendDate = new ObservableField<>();
    public final ObservableField<String> searchCommendLogType = new ObservableField<>();
    public final ObservableField<String> searchCommendFirstType = new ObservableField<>();
    public final ObservableField<String> searchCommendSecondType = new ObservableField<>();
    public final ObservableField<String> searchCommendThirdType = new ObservableField<>();
    public final ObservableBoolean isLogType = new ObservableBoolean(false);
    public final ObservableBoolean isFirstType = new ObservableBoolean(false);
    public final ObservableBoolean isSecondType = new ObservableBoolean(false);
    public final ObservableBoolean isThirdType = new ObservableBoolean(false);
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final ObservableField<CharSequence> jionNumText = new ObservableField<>();
    public final ObservableBoolean isShowPic = new ObservableBoolean(false);

    private SearchCommendModel searchCommendModel;
    public SearchCommendRvVM(SearchCommendModel model) {
        searchCommendModel = model;
        if (searchCommendModel != null) {
            // getPicture() must not be null. An empty string hides the picture and leaves urlPic
            // unset.
            if (!searchCommendModel.getPicture().isEmpty()) {
                urlPic.set(searchCommendModel.getPicture());
                isShowPic.set(true);
            } else {
                isShowPic.set(false);
            }
            searchCommendTitle.set(searchCommendModel.getTitle());
            searchCommendPosition.set(searchCommendModel.getAddress());
            searchCommendDate.set(searchCommendModel.getBeginTime());
            // A non-null logo is shown even when labels also exist. Only the no-label branch below
            // hides an empty logo again, so logo "" with one label keeps isLogType true.
            if (searchCommendModel.getLogo() != null) {
                isShow.set(true);
                isLogType.set(true);
                searchCommendLogType.set(searchCommendModel.getLogo());
            }
            // getOperateLabel() must not be null. Only counts 0 to 3 have a branch; with four or
            // more labels every label flag stays false and no label is shown.
            int size = searchCommendModel.getOperateLabel().size();
            if (size == 0) {
                if (searchCommendModel.getLogo() != null && !searchCommendModel.getLogo().toString().equals("")) {
                    isLogType.set(true);
                    isShow.set(true);
                    searchCommendLogType.set(searchCommendModel.getLogo());
                } else {
                    isLogType.set(false);
                    isShow.set(false);
                }

            } else if (size == 1) {
                isShow.set(true);
                isFirstType.set(true);
                isSecondType.set(false);
                isThirdType.set(false);
                searchCommendFirstType.set(searchCommendModel.getOperateLabel().get(0));
            } else if (size == 2) {
                isShow.set(true);
                isFirstType.set(true);
                isSecondType.set(true);
                isThirdType.set(false);
                searchCommendFirstType.set(searchCommendModel.getOperateLabel().get(0));
                searchCommendSecondType.set(searchCommendModel.getOperateLabel().get(1));
            } else if (size == 3) {
                isShow.set(true);
                isFirstType.set(true);
                isSecondType.set(true);
                isThirdType.set(true);
                searchCommendFirstType.set(searchCommendModel.getOperateLabel().get(0));
                searchCommendSecondType.set(searchCommendModel.getOperateLabel().get(1));
                searchCommendThirdType.set(searchCommendModel.getOperateLabel().get(2));
            }
            // The digit count of applyNum sets the length of the highlighted span below.
            int applyNumLength = String.valueOf(searchCommendModel.getApplyNum()).length();


            // With applyNum 12 and number 30, the text is "(12/30)  人已参与", which is 13 characters
            // long.
            StringBuilder stringBuilder = new StringBuilder()
                    .append("(")
                    .append(searchCommendModel.getApplyNum())
                    .append("/")
                    .append(searchCommendModel.getNumber())
                    .append(")")
                    .append("  " + "人已参与");
            final int textLength = stringBuilder.length();

            SpannableString ss = new SpannableString(stringBuilder.toString());
            ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.RED);
            // A span object can be attached at only one range of a Spannable, so the second red
            // range needs its own instance.
            ForegroundColorSpan foregroundColor1 = new ForegroundColorSpan(Color.RED);
            // Continuing the example, indices 1 to 3 cover "12", which is drawn red at 50 pixels.
            // Indices 9 to 13 cover the last four characters, also in red.
            ss.setSpan(foregroundColor, 1, applyNumLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(foregroundColor1, textLength - 4, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(50), 1, applyNumLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            jionNumText.set(ss);
        }
    }
}
