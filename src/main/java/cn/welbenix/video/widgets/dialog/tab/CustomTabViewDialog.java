/*
 * Popup that shows a row of tabs above one content area. bindData resets the popup, takes the tabs
 * from a BaseTabData, builds clickable tab headers only when there are two or more tabs, and shows
 * the first tab. updateContent marks the chosen header and shows that tab's cell. On first use it
 * creates, wires and binds the cell, and after that it reuses the cell from a per-position cache.
 * Each cell's selection and seek events go to the CallBack given to bindData, and the MV lock is
 * kept here and handed to the shown cell.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.video.R;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.TabModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CustomTabViewDialog extends PopupWindow {


    private Context mContext;
    private LinearLayout mLlTabRoot;
    private FrameLayout mFlViewRoot;
    private List<TabModel> mTabs;
    private BaseTabData mData;
    /**
     * The cell currently attached to the content area, set by updateContent.
     */
    private BaseCell cell;
    /**
     * Index of the shown tab, reset to 0 by each bindData.
     */
    private int currentPosition = 0;
    private View mViewLine;
    /**
     * Survives tab switches and rebinding, and is reapplied at the end of every updateContent.
     */
    private boolean isCanChangeMv = true;
    /**
     * Cells keyed by tab position, so switching back to a tab reuses its view and bound data;
     * cleared on every bindData.
     */
    private SparseArray<BaseCell> mCache = new SparseArray<>();

    public CustomTabViewDialog(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_tab_view, null);
        mFlViewRoot = rootView.findViewById(R.id.fl_view_root);
        mLlTabRoot = rootView.findViewById(R.id.ll_tab_root);
        mViewLine = rootView.findViewById(R.id.view_line);
        // Only the width is set here. The height depends on the tab count and is set in bindData.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(rootView);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
    }

    /**
     * Rebuilds from scratch: old headers, content and cached cells are dropped, so no cell from an
     * earlier binding is reused. With a null or empty tab list the popup is left empty and this
     * call sets no height.
     */
    public void bindData(BaseTabData mData, final CallBack callBack) {
        this.mData = mData;
        currentPosition = 0;
        //清空所有布局
        mFlViewRoot.removeAllViews();
        mLlTabRoot.removeAllViews();
        mCache.clear();
        if (mData != null && mData.getTabs() != null && mData.getTabs().size() > 0) {
            mTabs = mData.getTabs();

            mViewLine.setVisibility(mTabs.size() > 1 ? View.VISIBLE : View.GONE);
            // The extra 47dp holds the header row and divider, which appear only with two or more
            // tabs.
            setHeight(DisplayUtils.dp2px(mContext, mTabs.size() > 1 ? 163 : 116));
            // With a single tab no header is built, so mLlTabRoot has no children and the
            // selection checks in updateContent do nothing.
            if (mTabs.size() > 1) {
                for (int i = 0; i < mTabs.size(); i++) {
                    TabModel tabModel = mTabs.get(i);
                    // A tab with an empty title gets no header view.
                    if (!TextUtils.isEmpty(tabModel.tabContent)) {
                        LinearLayout tabLayout = new LinearLayout(mContext);
                        tabLayout.setGravity(Gravity.CENTER);
                        tabLayout.setPadding(0, DisplayUtils.dp2px(mContext, 13), 0, DisplayUtils.dp2px(mContext, 13));
                        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
                        ImageView imageView = new ImageView(mContext);
                        imageView.setImageResource(tabModel.imageResourceId);
                        tabLayout.addView(imageView);
                        TextView textView = new TextView(mContext);
                        textView.setText(tabModel.tabContent);
                        textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_dialog_tab_txt_color));
                        textView.setTextSize(14f);
                        textView.setPadding(DisplayUtils.dp2px(mContext, 6), 0, 0, 0);
                        tabLayout.addView(textView);
                        // Copied into a final local so that each listener keeps its own index.
                        final int tabIndex = i;
                        tabLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                updateContent(tabIndex, callBack);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // Zero width with weight 1 splits the row equally among the headers.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        mLlTabRoot.addView(tabLayout, params);
                    }
                }
            }
            // currentPosition is 0 here, so the first tab is shown.
            updateContent(currentPosition, callBack);
        }
    }

    /**
     * Switches the shown tab. The old header is unselected before currentPosition changes, and
     * then the new one is selected.
     */
    private void updateContent(final int tabIndex, final CallBack listener) {
        //移除上次状态
        if (currentPosition >= 0 && currentPosition < mLlTabRoot.getChildCount()) {
            // The bound check before this skips it when no header exists at that index, as with a
            // single tab.
            mLlTabRoot.getChildAt(currentPosition).setSelected(false);
        }
        currentPosition = tabIndex;
        //设置当前状态
        if (currentPosition >= 0 && currentPosition < mLlTabRoot.getChildCount()) {
            mLlTabRoot.getChildAt(currentPosition).setSelected(true);
        }

        //view部分展示
        TabModel mTabModel = mTabs.get(currentPosition);
        // Only one cell view is attached at a time.
        mFlViewRoot.removeAllViews();
        // Looked up by tab index, so a tab keeps the same cell for the whole binding.
        cell = mCache.get(tabIndex);
        if (cell == null) {
            //view创建
            cell = mData.getContent(tabIndex, mTabModel);
            // Full width, natural height, centred in the content area.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // getContentView inflates only once per cell; index -1 appends the view.
            mFlViewRoot.addView(cell.getContentView(mContext), -1, layoutParams);
            //view回调监听
            cell.setCallback(new BaseCell.Callback() {
                @Override
                public void onCallback(BaseModel model) {
                    // Events are dropped when bindData was given a null CallBack.
                    if (listener != null) {
                        listener.callback(model);
                    }
                }

                @Override
                public void isSeekEnd(boolean isFingerDown) {
                    if (listener != null) {
                        listener.isSeekEnd(isFingerDown);
                    }
                }
            });
            //数据绑定
            cell.bindData(mData.getCellData(tabIndex, mTabModel));
            //放入缓存
            mCache.put(tabIndex, cell);
        } else {
            //缓存存在，直接加载
            mFlViewRoot.addView(cell.getContentView(mContext));
        }
        // Calling the setter again with the stored value hands the current lock to the cell just
        // shown.
        setCanChangeMv(isCanChangeMv);


    }

    public void setCanChangeMv(boolean canChangeMv) {
        isCanChangeMv = canChangeMv;
        // This only reaches the cell currently shown. Other MvCells receive the stored flag when
        // they are shown.
        if (cell != null && cell instanceof MvCell) {
            ((MvCell) cell).setCanChangeMv(isCanChangeMv);
        }
    }

    /**
     * Receives the selection and seek events of whichever cell raised them.
     */
    public interface CallBack {
        //选择回调
        void callback(BaseModel model);

        //视频拖动事件
        void isSeekEnd(boolean isFingerDown);
    }
}
