/*
 * Shows a combo gift count as a row of images. The first child holds a unit image, and each later
 * child holds one decimal digit. The row grows when a number needs more digits, and unused digit
 * views are hidden.
 */
package cn.welbenix.live.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.live.R;

/**
 * 主播连击礼物数控件
 */
public class LiveGiftNumView extends LinearLayout {

    public LiveGiftNumView(Context context) {
        super(context);
    }

    public LiveGiftNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGiftNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Digit drawables indexed by digit value, so index 0 holds the image for 0 and index 9 the
     * image for 9.
     */
    int[] giftNumImgArray = {
            R.drawable.ic_live_gift_num_0,
            R.drawable.ic_live_gift_num_1,
            R.drawable.ic_live_gift_num_2,
            R.drawable.ic_live_gift_num_3,
            R.drawable.ic_live_gift_num_4,
            R.drawable.ic_live_gift_num_5,
            R.drawable.ic_live_gift_num_6,
            R.drawable.ic_live_gift_num_7,
            R.drawable.ic_live_gift_num_8,
            R.drawable.ic_live_gift_num_9
    };

    /**
     * 更新礼物数量
     * */
    public void setGiftNum(int number) {
        String numStr = String.valueOf(number);
        // Child 0 is kept for the unit image, so only getChildCount() - 1 children can hold
        // digits; with no children yet this test always passes and the loop adds one extra view,
        // which becomes child 0.
        if (numStr.length() > getChildCount() - 1) {
            int length = numStr.length() - (getChildCount() - 1);
            for (int i = 0; i < length; i++) {
                addView(new ImageView(getContext()));
            }
        }

        ((ImageView)getChildAt(0)).setImageResource(R.drawable.ic_live_gift_num_unit);

        // Children are never removed, only hidden: showing 25 after 310 puts 2 and 5 in children 1
        // and 2 and sets child 3 to GONE.
        for (int i = 1; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (i - 1 < numStr.length()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(giftNumImgArray[Integer.valueOf(numStr.substring(i - 1, i))]);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
