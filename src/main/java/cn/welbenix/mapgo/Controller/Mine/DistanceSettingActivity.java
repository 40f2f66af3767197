/*
 * Lets the user choose whether their distance is shown, using two rows whose check icons are shown
 * one at a time. initData sets the icons from Session.isDistanceVisible. A tap on either row swaps
 * the icons and writes the choice to both the static distanceEnabled flag and Session.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;

//距离设置
public class DistanceSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared across the process. It starts true, only onClick writes it, and
     * initData does not load it from Session.
     */
    public static boolean distanceEnabled = true;
    private RelativeLayout openLayout, closeLayout;
    private ImageView openIcon, closeIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distance;
    }

    private UCTitleBar titleBar;

    @Override
    protected void initView() {
        openLayout = (RelativeLayout) findView(R.id.rl_open);
        closeLayout = (RelativeLayout) findView(R.id.rl_close);
        openIcon = (ImageView) findView(R.id.open_distance);
        closeIcon = (ImageView) findView(R.id.close_distance);
        closeLayout.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        titleBar = (UCTitleBar) findView(R.id.title_bar);
        titleBar.setTitle("距离隐私");
        titleBar.setBackListener(this::onBackClick);

    }

    void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        // The icons reflect the stored Session value, not distanceEnabled.
        if (Session.isDistanceVisible()) {
            openIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        } else {
            closeIcon.setVisibility(View.VISIBLE);
            openIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the two row ids are handled; any other view id falls through with no change.
        switch (view.getId()) {
            case R.id.rl_open:
                openIcon.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.GONE);
                distanceEnabled = true;
                // The choice is saved as soon as the row is tapped, with no separate confirm step.
                Session.setDistanceVisible(true);
                break;
            case R.id.rl_close:
                closeIcon.setVisibility(View.VISIBLE);
                openIcon.setVisibility(View.GONE);
                distanceEnabled = false;
                Session.setDistanceVisible(false);
                break;
        }
    }
}
