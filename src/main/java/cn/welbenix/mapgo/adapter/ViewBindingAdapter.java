/*
 * Static data-binding adapters let layout XML attributes drive views. They load round, circular
 * and avatar images, colour keywords inside text, toggle visibility and selection, and connect
 * text, long-press and pull-to-refresh callbacks to view-model commands and listeners. No method
 * keeps state; the binding framework calls whichever adapter matches the attributes a view uses,
 * each time a bound value changes. Adapters declared with requireAll = false receive Java defaults
 * (null, 0, false) for attributes left unbound, and several of them treat 0 or null as "use the
 * default". Long-pressing a comment row posts an EventBus event instead of calling its handler
 * directly.
 */
package cn.welbenix.mapgo.adapter;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.widget.SquareImageView;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.base.widget.facelib.model.ChatFaceModel;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;
import cn.welbenix.base.widget.ptr.DefaultFooter;
import cn.welbenix.base.widget.ptr.DefaultHeader;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.event.CommentClickEvent;
import cn.welbenix.mapgo.model.DynamicPictureModel;
import cn.welbenix.mapgo.vm.list.CommentListVM;
import cn.welbenix.mapgo.widgets.CustomAutoFlowLayout;
import cn.welbenix.mapgo.widgets.CustomEditTextLayout;
import cn.welbenix.mapgo.widgets.PaopaoMoneyTextView;
import cn.welbenix.mapgo.widgets.TabItem;
import cn.welbenix.mapgo.widgets.WarpContentViewPagerView;
import cn.welbenix.mapgo.widgets.rating.RatingStarView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Databinding 一些绑定操作,在layout中通过对应的绑定属性使用
 */
public class ViewBindingAdapter {

    /**
     * Square variant of the round-image adapter. Unbound attributes arrive as a null placeholder
     * and a radius of 0, which the two checks below replace with defaults before loading.
     */
    @BindingAdapter(value = {"roundImageUrl", "placeholder", "radius"}, requireAll = false)
    public static void setRoundImage(SquareImageView roundImageView, String url,
                               Drawable placeholder, int radiu){
        if(placeholder == null){
            // The fallback is the placeholder shape resource with the r4 suffix, matching the
            // default radius applied below.
            placeholder = roundImageView.getContext().getResources().getDrawable(R.drawable.shape_color_placeholder_r4);
        }
        // A radius of 0 can only mean "unbound", so it becomes 4. An explicit radius of 0
        // therefore still gives corners of 4, while radius 8 passes through unchanged.
        if(radiu == 0){
            radiu = 4;
        }
        ImageLoader.loadRoundImage(roundImageView, url, placeholder, radiu);
    }

    @BindingAdapter("movement")
    public static void setMovementMethod(TextView textView, String url){

        if(textView != null){
            // LinkMovementMethod makes clickable spans in the text respond to taps. The
            // transparent highlight colour stops the tapped span from showing a pressed
            // background.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    @BindingAdapter("title")
    public static void setToolbar(Toolbar toolbar, String title){
        if(toolbar != null){
            toolbar.setTitle(title);
        }
    }
    @BindingAdapter("append")
    public static void setAppend(PaopaoMoneyTextView textView, String append){
        textView.setAppend(append);
    }


    /**
     * viewModel is read without a null check, so the bound comment view model must be non-null.
     */
    @BindingAdapter(value = {"onMomentCommentLongClick"})
    public static void onLongClick(final View view, final CommentListVM viewModel) {
        // The long-press listener is attached only when the comment's user id equals the signed-in
        // user's id; otherwise any earlier listener is cleared, so views of other users' comments get no
        // long-press event.
        if(viewModel.userIdField.get() == BaseConfig.getUserId()){
            setListener(view, viewModel);
        }else if(view != null){
            view.setOnLongClickListener(null);
        }
    }

    /**
     * Separate from onLongClick so the listener is attached only after the owner check has passed.
     */
    private static void setListener(View view, final CommentListVM listVM) {
        if(view != null){
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Posts to the default EventBus with the comment's view model and the type
                    // code 2; subscribers decide what a long press on an own comment does.
                    EventBus.getDefault().post(new CommentClickEvent(listVM, 2));
                    // Returning true consumes the long press, so no click is delivered when the
                    // finger lifts.
                    return true;
                }
            });
        }
    }

    @BindingAdapter(value = {"appDrawableLeft", "appDrawableTop", "appDrawableRight", "appDrawableBottom"}, requireAll = false)
    public static void setCompoundDrawablesWithIntrinsicBounds(TextView textView, int left, int top, int right, int bottom) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean isShow){
        // A hidden view is set to GONE rather than INVISIBLE, so it also gives up its layout
        // space.
        if(isShow){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
    @BindingAdapter("tabSelected")
    public static void setTabSelected(TabItem item, boolean isChecked){
        item.setTabSelected(isChecked);
    }

    @BindingAdapter("gifSrc")
    public static void setGifImage(ImageView view, int res){
        ImageLoader.loadImage(view, res);
    }

    @BindingAdapter("isSelected")
    public static void setIsSelected(View view, boolean isSelected){
        view.setSelected(isSelected);
    }

    /**
     * Every setter runs on each binding. Attributes left unbound arrive as false or 0, which
     * overwrite any values set on the view earlier.
     */
    @BindingAdapter(value = {"isShow", "picSize", "supPicSize", "isGF", "isTutor"}, requireAll = false)
    public static void setIsShow(SupCircleImageView supCircleImageView, boolean isShow, int picSize, int supPicSize, boolean isGF, boolean isTutor){
        supCircleImageView.setShow(isShow);
        supCircleImageView.setPicSize(picSize);
        supCircleImageView.setSupPicSize(supPicSize);
        supCircleImageView.setTutor(isTutor);
        supCircleImageView.setGF(isGF);
    }

    /**
     * Each time this adapter runs it adds a new watcher and appends the view to editList again.
     * Nothing here removes earlier watchers or list entries.
     */
    @BindingAdapter(value = {"textChangedCommand", "editList"}, requireAll = false)
    public static void setOnTextWatcher(CustomEditTextLayout editText, final ReplyCommand<String> textChangedCommand,
                                        List<CustomEditTextLayout> customEditList){
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(textChangedCommand != null){
                    try {
                        // The command receives the full current text after every change, not just
                        // the inserted characters. Exceptions it throws are printed and swallowed,
                        // so typing is never interrupted.
                        textChangedCommand.execute(s.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // editList is optional. When it is bound, the caller's list collects the edit views so
        // they can be handled as a group.
        if(customEditList != null){
            customEditList.add(editText);
        }
    }

    @BindingAdapter(value = {"onRefresh", "onLoadMore"}, requireAll = false)
    public static void setPtrListener(SpringView springView, final OnRefreshListener refreshListener, final OnLoadMoreListener loadMoreListener){
        // FOLLOW type, default header and default footer are re-applied every time the binding
        // runs, replacing any header or footer set before.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(springView.getContext()));
        springView.setFooter(new DefaultFooter(springView.getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Either listener may be unbound; a pull in that direction then triggers nothing.
                if(refreshListener != null){
                    refreshListener.onRefresh();
                }
            }

            @Override
            public void onLoadmore() {
                if(loadMoreListener != null){
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Three-attribute avatar adapter. When width and height are also bound, the framework picks
     * the five-attribute overload below, because it matches more attributes.
     */
    @BindingAdapter(value = {"circleAvatarUrl", "conner", "isShowConner"}, requireAll = false)
    public static void setCircleAvatar(UcAvatarView circleAvatar, String url,
                                       int cornerDrawableId, boolean isShowConner){
        circleAvatar.setCircleAvatarUrl(url);
        // 0 means the corner attribute is unbound, so the view keeps whatever corner background it
        // already had.
        if(cornerDrawableId != 0){
            circleAvatar.setCornerBackground(circleAvatar.getContext().getResources().getDrawable(cornerDrawableId));
        }
        // When isShowConner is true, the avatar is set to show its corner; when false, or left
        // unbound and so defaulting to false, nothing is called.
        if(isShowConner){
            circleAvatar.setIsShowConner(true);
        }
    }

    @BindingAdapter(value = {"circleAvatarUrl", "conner", "isShowConner", "width", "height"}, requireAll = false)
    public static void setCircleAvatar(UcAvatarView circleAvatar, String url,
                                       int cornerDrawableId, boolean isShowConner, int width, int height){
        // The URL is rewritten for a specific size only when both sizes are bound. For example,
        // width 100 with height 0 keeps the original URL.
        if(height != 0 && width != 0){
            url = ImageUtil.getSpecificUrl(url, width, height);
        }
        circleAvatar.setCircleAvatarUrl(url);
        if(cornerDrawableId != 0){
            circleAvatar.setCornerBackground(circleAvatar.getContext().getResources().getDrawable(cornerDrawableId));
        }
        if(isShowConner){
            circleAvatar.setIsShowConner(true);
        }
    }

    /**
     * Same rules as the square variant above, plus the size rewrite. With radius 0 and width 200,
     * height 200, the resized URL is loaded with corners of 4.
     */
    @BindingAdapter(value = {"roundImageUrl", "placeholder", "radius", "width", "height"}, requireAll = false)
    public static void setRoundImage(ImageView roundImageView, String url,
                               Drawable placeholder, int radi, int width, int height){
        if(height != 0 && width != 0){
            url = ImageUtil.getSpecificUrl(url, width, height);
        }
        if(radi == 0){
            radi = 4;
        }
        if(placeholder == null){
            placeholder = roundImageView.getContext().getResources().getDrawable(R.drawable.shape_color_placeholder_r4);
        }
        ImageLoader.loadRoundImage(roundImageView, url, placeholder, radi);
    }

    @BindingAdapter(value = {"circleAvatarUrlAddTag", "conner", "isShowConner"}, requireAll = false)
    public static void setCircleAvatarAddTag(UcAvatarView circleAvatar, String url,
                                       int cornerDrawableId, boolean isShowConner){
        // Identical to setCircleAvatar except that the URL goes through the avatar view's
        // tag-adding setter.
        circleAvatar.setCircleAvatarUrlAddTag(url);
        if(cornerDrawableId != 0){
            circleAvatar.setCornerBackground(circleAvatar.getContext().getResources().getDrawable(cornerDrawableId));
        }

        if(isShowConner){
            circleAvatar.setIsShowConner(true);
        }
    }

    @BindingAdapter(value = {"circleImageUrlOrMood", "placeholder"}, requireAll = false)
    public static void setCircleImage(ImageView imageView, String url, Drawable placeholder){
        if(placeholder == null){
            // This default is the plain placeholder shape, not the r4 variant used by the
            // round-image adapters.
            placeholder = imageView.getContext().getResources().getDrawable(R.drawable.shape_color_placeholder);
        }
        // A null url shows the placeholder and loads nothing.
        if(url == null){
            imageView.setImageDrawable(placeholder);
            return ;
        }
        // Any URL containing "http" anywhere is loaded remotely as a circle. Any other string is
        // treated as a mood-face character from the "emoji_mood" set.
        if(url.contains("http")){
            ImageLoader.loadCircleImage(imageView.getContext(), imageView, url, placeholder);
        }else {
            List<ChatFaceModel> faceModels = FaceConversionUtil.getInstace().getChatFaceModelByFile(imageView.getContext(), "emoji_mood");
            int length = faceModels.size();
            // The loop has no break, so if several faces share a character the last one wins. If
            // none match, the view keeps its previous image.
            for (int i = 0; i < length; i++) {
                if (faceModels.get(i).getCharacter().equals(url)) {
                    imageView.setImageResource(faceModels.get(i).getId());
                }
            }

        }
    }
    @BindingAdapter(value = {"background"})
    public static void setBackground(View view, int resId){
        view.setBackgroundResource(resId);
    }

    @BindingAdapter(value = {"viewPagerAdapter"})
    public static void setAdapterViewpager(WarpContentViewPagerView viewpager, List<DynamicPictureModel> models){
        // The list is handed straight to the pager, which rebuilds its pages from it.
        viewpager.setData(models);
    }

    @BindingAdapter("setSpinnerColor")
    public static void setSpinnerColor(TextView textView, String spinnerChild){
        // Null or empty text returns before setText, so the view keeps whatever text it showed
        // before.
        if(spinnerChild == null || spinnerChild.length() == 0){
            return;
        }
        SpannableString spannableString = new SpannableString(spinnerChild);
        // The three invitation keywords are tried in this order, and only the first one found is
        // coloured. For example, text containing both the first and second keywords colours only
        // the first, at its first occurrence.
        Pattern p = Pattern.compile("邀约");
        Pattern p1 = Pattern.compile("活动邀请");
        Pattern p2 = Pattern.compile("选成员");
        Matcher matcher = p.matcher(spinnerChild);
        Matcher matcher1 = p1.matcher(spinnerChild);
        Matcher matcher2 = p2.matcher(spinnerChild);
        if(matcher.find()){
            spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.color_5ca9c0)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }else if(matcher1.find()){
            spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.color_5ca9c0)),
                    matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }else if(matcher2.find()){
            spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.color_5ca9c0)),
                    matcher2.start(), matcher2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }else {
            // Only when no invitation keyword is present are the two hour labels tried, coloured
            // with the primary colour instead. If neither is found, setText is never called and
            // the old text stays on screen.
            Pattern p3 = Pattern.compile("1小时");
            Pattern p4 = Pattern.compile("3小时");
            Matcher matcher3 = p3.matcher(spinnerChild);
            Matcher matcher4 = p4.matcher(spinnerChild);
            if(matcher3.find()){
                spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.colorPrimary)),
                        matcher3.start(), matcher3.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }else if(matcher4.find()){
                spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.colorPrimary)),
                        matcher4.start(), matcher4.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }

    @BindingAdapter(value = {"content", "patter"}, requireAll = false)
    public static void setSchoolSpann(TextView textView, String content, String patter){
        // As in setSpinnerColor, empty content leaves the previous text in place. Non-empty
        // content is always shown, coloured or not.
        if(content == null || content.length() == 0){
            return;
        }
        SpannableString spannableString = new SpannableString(content);
        // patter is compiled as a regular expression, so a malformed pattern throws here and a null
        // one colours nothing; only its first match in content is coloured.
        Pattern p = patter == null ? null : Pattern.compile(patter);
        Matcher matcher = p == null ? null : p.matcher(content);
        // When the pattern does not match, content is shown uncoloured.
        if(matcher != null && matcher.find()){
            spannableString.setSpan(new ForegroundColorSpan(MainApp.getInstance().getResources().getColor(R.color.colorPink2)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    @BindingAdapter(value = {"onLongClick"}, requireAll = false)
    public static void setOnLongClick(View view, final ReplyCommand textChangedCommand){
        // Each binding replaces any earlier long-click listener on the view.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    // If the command is unbound it is null, and the resulting exception is caught
                    // and printed. The long press is still consumed by returning true.
                    textChangedCommand.execute();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @BindingAdapter(value = {"drawableLeft"}, requireAll = false)
    public static void setDrawableLeft(TextView view, int res){
        // Only a left drawable is set; top, right and bottom are cleared to 0 on every binding.
        view.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    @BindingAdapter(value = {"ratingStar"}, requireAll = false)
    public static void setRatingStart(RatingStarView ratingStarView, float star){
        // The rating is passed as a float, so the star view receives fractional values unchanged.
        ratingStarView.setRating(star);
    }

    @BindingAdapter(value = {"data"}, requireAll = false)
    public static void setAutoData(CustomAutoFlowLayout customAutoFlowLayout, List<String> mList){
        // The string list is handed to the flow layout, which lays out its own items from it.
        customAutoFlowLayout.setData(mList);
    }
}
