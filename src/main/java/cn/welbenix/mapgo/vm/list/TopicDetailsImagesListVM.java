/*
 * Holds the header row of the topic details list: author, time, title, content and image grid, all
 * filled by setModel. When a theme is set, the content gets a "#theme  " prefix, and a bold cyan
 * span on that prefix opens the theme square. onBinding makes the content TextView pass taps to
 * that span. otherInfo and removeAnonymous read the stored model, so setModel must run before
 * them.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.databinding.ItemTopicDetailImagesBinding;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import com.example.social.app.Navigation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TopicDetailsImagesListVM extends ListVM<ItemTopicDetailImagesBinding> {
    /**
     * 图片列表数组
     */
    public TopicDetailsImagesPicVM listVM = new TopicDetailsImagesPicVM();

    /**
     * 头像地址
     */
    public ObservableField<String> picField = new ObservableField<>();

    /**
     * 昵称
     */
    public ObservableField<String> nameField = new ObservableField<>();

    /**
     * 发布时间
     */
    public ObservableField<String> dataField = new ObservableField<>();

    /**
     * 话题标题
     */
    public ObservableField<SpannableString> titleField = new ObservableField<>();

    /**
     * 话题内容
     */
    public ObservableField<SpannableString> contentField = new ObservableField<>();

    /**
     * Null until setModel is called; otherInfo returns early while it is null.
     */
    public TopicDetailsModel model;

    public void setModel(final TopicDetailsModel model) {
        this.model = model;
        if (model.getHideState() == 2) {
            nameField.set(model.getAnonymousName());
            picField.set(model.getAnonymousIcon());
        } else {
            nameField.set(model.getUserNickName());
            picField.set(model.getUserIcon());
        }
        dataField.set(model.getCreateTime());
        titleField.set(FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), model.getTitle()));

        String htmlContent = model.getContent();
        // With theme "ab" and content "x", the text becomes "#ab  x"; without a theme the content
        // is used unchanged.
        if (!TextUtils.isEmpty(model.getTheme())){
            htmlContent = "#" + model.getTheme() + "  "+model.getContent();
        }

        SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), htmlContent);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文件颜色
                ds.setColor(Color.parseColor("#00CFE4"));
                // 去除下划线
                ds.setUnderlineText(false);
            }
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("theme_id", String.valueOf(model.getThemeId()));
                intent.putExtra("theme_source", "主题#");
                Navigation.startHomePageThemeSquare(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        // The link and bold style need both a non-zero themeId and a theme name, so a named theme
        // with id 0 keeps its "#" prefix as plain text. Offsets come from "#"+theme; for example,
        // "ab" covers 0..3.
        if (model.getThemeId() != 0 && !TextUtils.isEmpty(model.getTheme())){
            spannableString.setSpan(clickableSpan, 0, ("#" + model.getTheme()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, ("#" + model.getTheme()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        }

        contentField.set(spannableString);
        // Passes the image list to the nested picture view model.
        listVM.setData(model.getImages());
    }

    /**
     * 打开 他人信息页
     */
    public void otherInfo() {
        if (model==null){
            return;
        }
        // An anonymous topic opens the author page only for the author; the page is opened with
        // the source value 10.
        if (model.getHideState()==2&&model.getUserId()!=BaseConfig.getUserId()){
            //匿名 不可进入 他人信息页
            return;
        }
        cn.welbenix.mapgo.app.Navigation.startMapOtherInfo(String.valueOf(model.getUserId()),10);
    }
    /**
     * Shows the real name and avatar again without changing the model's hideState.
     */
    public void removeAnonymous(){
        nameField.set(model.getUserNickName());
        picField.set(model.getUserIcon());
    }

    /**
     * 让内容中的主题链接可点击，并去掉点击高亮
     *
     * @param binding
     */
    @Override
    public void onBinding(ItemTopicDetailImagesBinding binding) {
        super.onBinding(binding);
        // Without LinkMovementMethod the ClickableSpan would get no taps; the transparent
        // highlight hides the press colour.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public int getViewType() {
        // View type 0 marks this header row, separate from types 1, 2 and 3 used by the other
        // topic-details rows.
        return 0;
    }
}
