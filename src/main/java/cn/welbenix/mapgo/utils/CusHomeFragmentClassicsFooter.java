/*
 * Supplies a refresh-layout footer that only shows a fixed inflated layout centred in a
 * RelativeLayout. Every drag, animation and state callback of RefreshFooter is left empty. The
 * footer reports no horizontal drag support and the Translate spinner style, returns 0 from
 * onFinish and returns false from setNoMoreData. The footer's look therefore does not change with
 * the layout's refresh state.
 */
package cn.welbenix.mapgo.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.widget.refresh.api.RefreshFooter;
import cn.welbenix.base.widget.refresh.api.RefreshKernel;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;
import cn.welbenix.mapgo.R;

public class CusHomeFragmentClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Each constructor ends in initLayout, so the child view is added however the footer is
     * created.
     */
    public CusHomeFragmentClassicsFooter(Context context) {
        super(context);
        initLayout();
    }

    public CusHomeFragmentClassicsFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public CusHomeFragmentClassicsFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // Inflates with BaseConfig's context rather than the constructor's and with a null parent,
        // so the layout's own root params are dropped and replaced by the ones built below.
        LayoutInflater mInflater = LayoutInflater.from(BaseConfig.getContext());
        View child = mInflater.inflate(R.layout.fragment_home_bottom_layout, null);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Full width and its own height, centred vertically and horizontally in the footer.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        child.setLayoutParams(params);
        addView(child);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer itself is the view the refresh layout places, with the inflated child inside
        // it.
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
