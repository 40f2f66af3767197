/*
 * Shows a popup 85% of the screen tall, holding a two-page ViewPager of MyBillFragment instances
 * built with "0" and "1", with two tab labels kept in step with it. Clicking a label moves the
 * pager, and the page-change listener moves the selected state between the labels. The pager is
 * looked up only when ActivityUtils.peek() returns a BalanceActivity, and that activity is handed
 * this popup. doInitData turns on the background shadow and dismiss turns it off.
 */
package cn.welbenix.mapgo.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.view.activity.order.BalanceActivity;
import cn.welbenix.mapgo.view.fragment.order.MyBillFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MyBillPopupWindow extends cn.welbenix.base.view.base.BasePopupWindow implements View.OnClickListener {
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private AudiencePagerAdapter pagerAdapter;


    public MyBillPopupWindow(Context context) {
        super(context);
    }


    @Override
    public void doInitView() {
        // The labels are final so the anonymous page-change listener below can change their
        // selected state.
        final TextView tvCash= (TextView) view.findViewById(R.id.tv_bill_cash);
        final TextView tvPp= (TextView) view.findViewById(R.id.tv_bill_pp);
        tvCash.setOnClickListener(this);
        tvPp.setOnClickListener(this);
        fragmentList=new ArrayList<>();
         MyBillFragment moneyFragment= MyBillFragment.newInstance("0","tag");
        MyBillFragment ppFragment= MyBillFragment.newInstance("1","tag");
        fragmentList.add(moneyFragment);
        fragmentList.add(ppFragment);

        // mContext is cast to AppCompatActivity for its fragment manager, which hosts both bill
        // fragments.
        pagerAdapter=new AudiencePagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(),fragmentList);
        if(ActivityUtils.peek() instanceof BalanceActivity){
            ((BalanceActivity) ActivityUtils.peek()).setPopupWindow(this);
            viewPager=(ViewPager) view.findViewById(R.id.viewpager_mybill);
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 holds the fragment built with "0" and page 1 the one built with "1"; any
                // other position leaves the labels unchanged.
                switch (position){
                    case 0:
                        tvCash.setSelected(true);
                        tvPp.setSelected(false);
                        break;
                    case 1:
                        tvCash.setSelected(false);
                        tvPp.setSelected(true);
                        break;
                        default:
                            break;

                }
            }
        });
        // onPageSelected does not fire for the page shown when the adapter is first set, so the
        // first label is marked selected by hand.
        tvCash.setSelected(true);

    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        setBackgroundShadow(true);
        // Example: on a 1920-px-tall screen the height becomes (int)(1920 * 0.85) = 1632 px.
        setHeight((int) (UIUtils.getScreenHeight(mContext)*0.85));
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_mybill;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_bill_cash:
                // setCurrentItem triggers onPageSelected, which updates the labels, so this
                // handler only moves the pager.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_bill_pp:
                viewPager.setCurrentItem(1);
                break;
                default:
                    break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * A bgAlpha of exactly 1 clears the dim-behind flag and any other value sets it; for example
     * 0.5 makes the window half transparent and dims what is behind it. setAttributes is needed
     * for the new alpha to take effect.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The shadow is removed only after the window itself is dismissed.
        setBackgroundShadow(false);
    }
}
