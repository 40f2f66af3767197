/*
 * A settings-style row that inflates layout_custom_contentitem into itself. The row has a left
 * icon, a title, right-hand text with an optional right drawable, a number badge and a "new"
 * badge. Styled attributes are read once at construction to set the icon, texts, colours and right
 * drawable. The public setters change those parts later. In edit mode nothing is inflated, so
 * every child field stays null.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.mapgo.R;

/** 
 * 功能：自定义contentItem
 */
public class CustomContentItem extends RelativeLayout{

   
    private TextView contentIcon;
    private TextView contentText;
    private TextView contentRight;
    private TextView contentMes, contentMesNew;

    /******自定义属性******/
    private int leftIcon;
    private int righticon;
    private int titleContent;
    private int rightText;
    private boolean isShowRightArrow = true;
    @ColorRes
    private int contentTextColor;
    @ColorRes
    private int rightTextColor;

    public CustomContentItem(Context context) {
        this(context, null);
    }

    public CustomContentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Returning here leaves every TextView field null, so the setters below cannot be used on
        // a row built in the layout editor.
        if (isInEditMode()) return;
        LayoutInflater.from(context).inflate(R.layout.layout_custom_contentitem,this);
        contentIcon = (TextView) findViewById(R.id.content_icon);
        contentText = (TextView) findViewById(R.id.content_text);
        contentRight = (TextView) findViewById(R.id.content_right);
        contentMes = (TextView) findViewById(R.id.content_mes);
        contentMesNew = (TextView) findViewById(R.id.content_mes_new);

        // 按R.styleable.CustomContentItem中的属性下标读取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomContentItem);
        // Defaulting to -1 makes a missing left icon fail the > 0 check below, which hides the
        // icon; the other ids default to 0 for the same effect.
        leftIcon = a.getResourceId(3, -1);
        titleContent = a.getResourceId(1, 0);
        rightText = a.getResourceId(5, 0);
        righticon = a.getResourceId(4, 0);
        contentTextColor = a.getResourceId(0, 0);
        rightTextColor = a.getResourceId(0, 0);
        isShowRightArrow = a.getBoolean(2, true);
        a.recycle();

        // Only a positive resource id is applied; otherwise the icon view is removed from layout
        // with GONE.
        if(leftIcon > 0){
            contentIcon.setBackgroundResource(leftIcon);
        } else {
            contentIcon.setVisibility(GONE);
        }

        if(righticon > 0) {
            Drawable drawable = getResources().getDrawable(righticon);
            // setCompoundDrawables draws with the bounds already on the drawable, so they must be
            // set first, here to its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentRight.setCompoundDrawables(null, null, drawable, null);
        }

        // This runs after the right icon is set, so turning the arrow off also removes a drawable
        // given through the right icon attribute.
        if (!isShowRightArrow) {
            contentRight.setCompoundDrawables(null, null, null, null);
        }

        if(contentTextColor > 0) {
            contentText.setTextColor(getResources().getColor(contentTextColor));
        }

        // With no title attribute the text is set to empty, replacing whatever the layout file put
        // there.
        if (titleContent > 0) {
            contentText.setText(getResources().getString(titleContent));
        } else {
            contentText.setText("");
        }

        if(rightTextColor > 0) {
            contentRight.setTextColor(getResources().getColor(rightTextColor));
        }

        if (rightText > 0) {
            contentRight.setText(getResources().getString(rightText));
        } else {
            contentRight.setText("");
        }
    }


    public void setRightText(String text){
        contentRight.setText(text);
    }

    /**
     * Takes a colour resource id, not a packed colour value, because it is resolved through
     * getColor.
     */
    public void setRightTextColor(int color){
        contentRight.setTextColor(getResources().getColor(color));
    }

    public void setLeftText(String text){
        contentText.setText(text);
    }

    public String getRightText(){
        return contentRight.getText().toString();
    }

    public void setRightHtml(String html){
        contentRight.setText(Html.fromHtml(html));
    }

    /**
     * Passing 0 removes all compound drawables of the right text; any other id is drawn at its
     * minimum size, as in initView.
     */
    public void setRightIcon(int drawable){
        if(drawable == 0) {
            contentRight.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable rightIcon = getResources().getDrawable(drawable);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            contentRight.setCompoundDrawables(null, null, rightIcon, null);
        }
    }

    /**
     * This does not change visibility, so an icon hidden with GONE at construction stays hidden.
     */
    public void setLeftIcon(int drawable){
        contentIcon.setBackgroundResource(drawable);
    }

    public void showBadge() {
        contentMes.setVisibility(VISIBLE);
    }

    /**
     * Only sets the number; showBadge must be called separately to make the badge visible.
     */
    public void setMessageNum(int messageNum) {
        contentMes.setText(messageNum+"");
    }

    public void hideBadge() {
        contentMes.setVisibility(GONE);
    }

    public void showNewBadge() {
        contentMesNew.setVisibility(VISIBLE);
    }

    public void hideNewBadge() {
        contentMesNew.setVisibility(GONE);
    }

    public void showNewBadge(String text){
        // When StringUtils.isEmpty reports the text as empty, the previous badge text is kept and
        // the badge is still shown.
        if(!StringUtils.isEmpty(text)){
            contentMesNew.setText(text);
        }
        showNewBadge();
    }

}
