/*
 * Shows a comment list with an input bar and an emoji panel, and switches the bar between its full
 * edit form and a collapsed bottom strip as the soft keyboard appears and disappears. The comment
 * id arrives through the arguments bundle and is read in onAttach; setCommendId reloads data
 * through the view model. afterOnCreateView measures the navigation bar height and looks up the
 * views. It then installs a layout listener on the activity's decor view, which compares the
 * visible window frame with the layout bottom to decide the keyboard state; onDestroyView removes
 * that listener.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentVideoCommentBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.VideoCommentFragmentVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import com.luck.picture.lib.tools.ScreenUtils;

public class VideoCommentFragment extends BaseFragment<FragmentVideoCommentBinding, VideoCommentFragmentVM> {
    private VideoCommentFragmentVM mVideoCommentFragment;
    /**
     * True while the keyboard is judged visible. It is set by the layout listener and by the emoji
     * panel's close callback, and it is set to true at view creation.
     */
    public boolean isShowSoftInput;

    /**
     * 虚拟按键高度
     */
    private int dpi;
    /**
     * 当前fragment
     */
    private VideoCommentFragment mFragment;
    /**
     * Held in a field so onDestroyView can remove the exact instance that was added to the decor
     * view.
     */
    private View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Face表情选择View
     */
    public FaceRelativeLayout mFaceRelativeLayout;
    /**
     * 最外层的跟RL
     */
    public RelativeLayout mllFace;
    /**
     * 输入框的容器
     */
    public FrameLayout mflEditLayout;

    /**
     * 输入框下面的LL
     */
    public LinearLayout mll_edit;
    /**
     * 输入框以及表情按钮
     */
    public RelativeLayout mRlToolBar;
    /**
     * 输入框
     */
    public EditText mEditComment;
    public LinearLayout mllEditBottom;
    /**
     * 编辑框
     */
    public RelativeLayout mRlEdit;
    /**
     * 发送
     */
    public TextView mSendTextView;
    /**
     * 要评论的 video的id
     */

    public long commendId;
    public RefreshLayout refreshLayout;
    public CustomRecyclerView customRecyclerView;



    public long getCommendId() {
        return commendId;
    }

    /**
     * Reloads at once, so it relies on viewModel already being set; call it only once the view
     * model is in place.
     */
    public void setCommendId(long commendId) {
        this.commendId = commendId;
        viewModel.getData();
    }

    /**
     * Stores the id under "key_order_state"; onAttach reads it back, and the id stays 0 when the
     * bundle is absent.
     */
    public static VideoCommentFragment getInstance(long commendId) {
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putLong("key_order_state", commendId);
        videoCommentFragment.setArguments(args);
        return videoCommentFragment;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            commendId = bundle.getLong("key_order_state", 0L);
        }
    }

    @Override
    protected VideoCommentFragmentVM createViewModel() {
        mVideoCommentFragment = new VideoCommentFragmentVM(cvb, this);
        return mVideoCommentFragment;

    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: dpi must exist before the listener in initParameter uses it, and
        // initView must fill the view fields before they are used below.
        this.mFragment = this;
        dpi = getBottomStatusHeight(mFragment.getActivity());
        initView();
        initParameter();
        //当显示键盘的时候 显示隐藏输入框的容器 否则隐藏输入框的容器，显示输入框的LL
        mflEditLayout.setVisibility(View.VISIBLE);
        mRlEdit.setVisibility(View.VISIBLE);
        mllEditBottom.setVisibility(View.GONE);
        isShowSoftInput = true;
        if (mFaceRelativeLayout.isClickEdit) {
            mEditComment.setHint(getResources().getString(R.string.write_comment));
        }
        //默认弹出键盘，获取焦点
        mEditComment.requestFocus();
    }

    private void initView() {
        mllFace = (RelativeLayout) findViewById(R.id.ll_face);
        mll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        refreshLayout = (RefreshLayout) findViewById(R.id.smart_refresh_layout);

        mFaceRelativeLayout = (FaceRelativeLayout) findViewById(R.id.fl_face);
        mRlEdit = (RelativeLayout) findViewById(R.id.rl_edit);
        mllEditBottom = (LinearLayout) findViewById(R.id.ll_edit_bottom);
        mflEditLayout = (FrameLayout) findViewById(R.id.fl_edit);
        mEditComment = (EditText) findViewById(R.id.edit_comment);
        customRecyclerView = (CustomRecyclerView) findViewById(R.id.list);
        mSendTextView = (TextView) findViewById(R.id.tv_send);


        // When the emoji panel asks for the keyboard to close, this hides it and records that, so
        // isShowSoftInput agrees before the next layout pass.
        mFaceRelativeLayout.setImeListener(new FaceRelativeLayout.CloseImeInterface() {
            @Override
            public void closeIme() {
                EditUtils.hideSoftInput(getActivity());
                isShowSoftInput = false;
            }
        });
    }


    /**
     * 监听布局变化，根据键盘是否弹出切换输入框
     */
    private void initParameter() {


        // Added once per view and removed in onDestroyView.
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Worked example with a decor bottom of 1920 and a dpi of 120. With the keyboard
                // closed, r.bottom is 1800, and 1920 - (1800 + 120) = 0, which counts as hidden.
                // With the keyboard open, r.bottom may be 1100, giving 700 > 0 and the shown
                // branch. A zero bottom or oldBottom, as on a first layout, also takes the shown
                // branch.
                Rect r = new Rect();
                mFragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //当最底部的值不为0
                if (bottom != 0 && oldBottom != 0 && bottom - (r.bottom + dpi) <= 0) {
                    //键盘未显示

                    if (mFaceRelativeLayout.isGoneFaceView) {
                        // With the face view hidden, the collapsed bottom strip replaces the edit
                        // row.
                        mRlEdit.setVisibility(View.GONE);
                        mllEditBottom.setVisibility(View.VISIBLE);
                        isShowSoftInput = false;
                    } else {
                        isShowSoftInput = false;
                        mRlEdit.setVisibility(View.VISIBLE);
                        mllEditBottom.setVisibility(View.GONE);
                    }
                } else {
                    //键盘弹出
                    if (mFaceRelativeLayout.isGoneFaceView) {
                        // When the keyboard opens with the face view gone, this restores the full
                        // input container and refocuses the edit box.
                        mflEditLayout.setVisibility(View.VISIBLE);
                        mRlEdit.setVisibility(View.VISIBLE);
                        mllEditBottom.setVisibility(View.GONE);
                        isShowSoftInput = true;
                        if (mFaceRelativeLayout.isClickEdit) {
                            mEditComment.setHint(getResources().getString(R.string.write_comment));
                        }
                        mEditComment.requestFocus();
                    } else {
                        // With the face panel showing, the edit row stays, and the hint and focus
                        // are left unchanged.
                        isShowSoftInput = true;
                        mRlEdit.setVisibility(View.VISIBLE);
                        mllEditBottom.setVisibility(View.GONE);

                    }
                }
            }
        };
        mFragment.getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onDestroyView() {
        // The decor view outlives this fragment's view, so the listener is removed first; left in
        // place, it would keep firing and touch views of a destroyed layout.
        getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        super.onDestroyView();
    }


    /**
     * 获取底部导航栏的高度
     *
     * @param context
     * @return
     */
    public int getBottomStatusHeight(Context context) {
        // Real height including the navigation bar minus the height from ScreenUtils, for example
        // 2160 - 2040 = 120. If the reflection in getDpi fails, it returns 0 and the result is 0
        // minus the screen height.
        int totalHeight = getDpi(context);
        int contentHeight = ScreenUtils.getScreenHeight(context);
        return totalHeight - contentHeight;
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     * @param context 上下文
     * @return
     */
    public int getDpi(Context context){
        int dpi = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            // Display.getRealMetrics is reached by reflection, and any exception leaves dpi at 0.
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        }catch (Exception e){
            e.printStackTrace();
        }
        return dpi;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forces the refresh layout, which is the same view initView stores in refreshLayout, to
        // measure and lay out again whenever this callback runs.
        cvb.smartRefreshLayout.requestLayout();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_comment;
    }

    @Override
    public String getStatName() {
        return "评论页的Fragment";
    }
}
