/*
 * Shows a small dropdown for choosing which sex to show: all, male or female. The chosen row
 * survives across instances under the "clickPos" key in Session. Row indices are 0 all, 1 male and
 * 2 female, which differ from the SEX_ values passed to the listener (3, 0 and 1). A click sets
 * both values, notifies the listener, stores the row, recolors the three rows from a parallel
 * boolean list, and dismisses the popup. calculatePopWindowPos places the window 10dp below the
 * anchor, with its right edge 10dp from the screen edge.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.utils.ext.Act1;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PeopleSexChoosePopup extends BasePopupWindow implements View.OnClickListener {
    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    /**
     * These values go only to the listener; the row indices stored in Session are a separate
     * numbering.
     */
    public static final int SEX_ALL = 3;
    private View rootView;
    private TextView lookAll;
    private TextView lookFemale;
    private TextView lookMale;
    private Act1<Integer> act1;
    private int clickPosition;
    private int sex = SEX_ALL;
    /**
     * Holds one flag per row in the order all, male, female; after init and after each click
     * exactly one flag is true.
     */
    private List<Boolean> listOfClick = new ArrayList<>();
    private Context context;
    private View anchorView;

    /**
     * Every constructor sets context before init, since setChooseState in init reads it.
     */
    public PeopleSexChoosePopup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        init(context);
    }

    public PeopleSexChoosePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public PeopleSexChoosePopup(Context context, View anchorView) {
        // Only this constructor stores an anchor; the other two leave anchorView null.
        super(context, null);
        this.context = context;
        this.anchorView = anchorView;
        init(context);
    }

    private void init(Context context) {
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.dimen_95dp));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background drawable, together with setOutsideTouchable(true), lets a
        // touch outside the window close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_people_sex_choose, null);
        setContentView(rootView);
        lookAll = (TextView) rootView.findViewById(R.id.tv_look_all);
        lookFemale = (TextView) rootView.findViewById(R.id.tv_look_female);
        lookMale = (TextView) rootView.findViewById(R.id.tv_look_male);

        lookAll.setOnClickListener(this);
        lookFemale.setOnClickListener(this);
        lookMale.setOnClickListener(this);
        // With nothing stored, the default 0 highlights the "all" row. The stored value indexes
        // the three-element list, and onClick only ever writes 0, 1 or 2.
        clickPosition = Session.getInt("clickPos", 0);
        listOfClick.add(false);
        listOfClick.add(false);
        listOfClick.add(false);
        listOfClick.set(clickPosition, true);
        setChooseState(listOfClick);
    }

    public void setOnPeopleSexChooseListener(Act1<Integer> act1) {
        this.act1 = act1;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Example: tapping the female row sets sex to SEX_FEMALE (1) and clickPosition to 2.
        switch (view.getId()) {
            case R.id.tv_look_all:
                sex = SEX_ALL;
                clickPosition = 0;
                break;
            case R.id.tv_look_female:
                sex = SEX_FEMALE;
                clickPosition = 2;
                break;
            case R.id.tv_look_male:
                sex = SEX_MALE;
                clickPosition = 1;
                break;
        }
        // The listener is notified before the state is stored and the popup closes; with no
        // listener set, the choice is only stored and shown.
        if (act1 != null) {
            act1.run(sex);
        }
        // All flags are cleared before one is set, so the previous row loses its highlight.
        for (int i = 0; i < listOfClick.size(); i++) {
            listOfClick.set(i, false);
        }
        Session.setInt("clickPos", clickPosition);
        listOfClick.set(clickPosition, true);
        setChooseState(listOfClick);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The context is dropped on dismiss, while setChooseState and calculatePopWindowPos read
        // it, so those must run before dismiss; onClick follows that order.
        context = null;
    }

    @Override
    protected View getAnchorView() {
        // Returns the anchor given to the View constructor, or null when one of the other
        // constructors was used.
        return anchorView;
    }

    @Override
    protected View getRootView() {
        return rootView;
    }

    @Override
    protected int[] calculatePopWindowPos(View anchor, View root) {
        final int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchor.getHeight();
        final int anchorWidth = anchor.getWidth();
        final int screenWidth = DisplayUtils.getScreenWidth(context);
        final int screenHeight = DisplayUtils.getScreenHeight(context);
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = root.getMeasuredHeight();
        final int windowWidth = root.getMeasuredWidth();
        int[] location = new int[2];
        location[0] =
            screenWidth - context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp) - context.getResources()
                .getDimensionPixelSize(R.dimen.dimen_95dp);
        location[1] = anchorLoc[1] + anchorHeight + context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);

        return location;
    }

    private void setChooseState(List<Boolean> list) {
        // The selected row gets a color_F2F4F5 background and color_EB3255 text; the others get
        // white backgrounds and color_4a4a4a text.
        lookAll.setBackgroundColor(list.get(0)?context.getResources().getColor(R.color.color_F2F4F5):context.getResources().getColor(R.color.white));
        lookAll.setTextColor(list.get(0)?context.getResources().getColor(R.color.color_EB3255):context.getResources().getColor(R.color.color_4a4a4a));

        lookMale.setBackgroundColor(list.get(1)?context.getResources().getColor(R.color.color_F2F4F5):context.getResources().getColor(R.color.white));
        lookMale.setTextColor(list.get(1)?context.getResources().getColor(R.color.color_EB3255):context.getResources().getColor(R.color.color_4a4a4a));

        lookFemale.setBackgroundColor(list.get(2)?context.getResources().getColor(R.color.color_F2F4F5):context.getResources().getColor(R.color.white));
        lookFemale.setTextColor(list.get(2)?context.getResources().getColor(R.color.color_EB3255):context.getResources().getColor(R.color.color_4a4a4a));
    }
}
