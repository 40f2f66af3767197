/*
 * Builds a bottom sheet in code from BottomShareEnum values: three horizontally scrolling rows of
 * labels plus a cancel line. Visibility flags and the block state live in fields that the setters
 * change. applyVisibility copies them onto the views, but only once onCreateView has built those
 * views. Each item's listener dismisses first, then hands its enum value to the stored
 * ReplyCommand. onStart pins the window to the screen bottom at full width.
 */
package cn.welbenix.base.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;

/**
 * 底部分享弹窗。
 * <p>
 * Three rows: the share targets (WeChat friend / moments, QQ, QZone, Weibo), the in-app
 * 泡友/泡圈 row, and the tool row (remark, report, block, delete ...). A tap hands the chosen
 * {@link BottomShareEnum} to the command given to {@link #newInstance(ReplyCommand)} and closes the
 * dialog. The setters may be called before or after show(); they apply once the view exists.
 */
public class BottomShareDialog extends DialogFragment {

    /**
     * Each value carries the label shown on its item; the enum value itself is what the command
     * receives.
     */
    public enum BottomShareEnum {
        WEIXIN_FRIEND("微信好友"),
        WEIXIN_CIRCLE("朋友圈"),
        QQ("QQ好友"),
        QZONE("QQ空间"),
        SINA("微博"),
        PAOPAO_FRIEND("泡友"),
        PAOPAO_CIRCLE("泡圈"),
        COPY_LINK("复制链接"),
        REMARK("备注"),
        REPORT("举报"),
        SHIELD("拉黑"),
        DELETE("删除");

        private final String label;

        BottomShareEnum(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The order of each row array is the on-screen left-to-right order of that row.
     */
    private static final BottomShareEnum[] SHARE_ITEMS = {BottomShareEnum.WEIXIN_FRIEND,
            BottomShareEnum.WEIXIN_CIRCLE, BottomShareEnum.QQ, BottomShareEnum.QZONE, BottomShareEnum.SINA};
    private static final BottomShareEnum[] PAOPAO_ITEMS = {BottomShareEnum.PAOPAO_FRIEND,
            BottomShareEnum.PAOPAO_CIRCLE};
    /**
     * The tool row, in the order of {@link #setBottomItemVisiable}'s flags.
     */
    private static final BottomShareEnum[] TOOL_ITEMS = {BottomShareEnum.COPY_LINK, BottomShareEnum.REMARK,
            BottomShareEnum.REPORT, BottomShareEnum.SHIELD, BottomShareEnum.DELETE};

    /**
     * Set only by newInstance. When it is null, taps still close the dialog but report nothing.
     */
    private ReplyCommand<BottomShareEnum> command;
    private boolean shareVisible = true;
    private boolean paoPaoVisible = true;
    private boolean toolVisible = true;
    /**
     * One flag per TOOL_ITEMS entry at the same index. All items show until setBottomItemVisiable
     * replaces the array.
     */
    private boolean[] toolItemVisible = {true, true, true, true, true};
    private boolean blackStatus;

    /**
     * These stay null until onCreateView runs, and applyVisibility treats a null shareRow as the
     * sign that no views exist yet.
     */
    private View shareRow;
    private View paoPaoRow;
    private View toolRow;
    /**
     * Filled by makeRow for the tool row only, so toolViews[i] is the view for TOOL_ITEMS[i].
     */
    private TextView[] toolViews = new TextView[TOOL_ITEMS.length];

    public static BottomShareDialog newInstance(ReplyCommand<BottomShareEnum> command) {
        BottomShareDialog dialog = new BottomShareDialog();
        dialog.command = command;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Rows are added to root in call order, so the share row is on top and cancel is at the
        // bottom.
        shareRow = makeRow(root, SHARE_ITEMS, null);
        paoPaoRow = makeRow(root, PAOPAO_ITEMS, null);
        toolRow = makeRow(root, TOOL_ITEMS, toolViews);
        TextView cancel = makeItem("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies flags that were set before the view existed, for instance setToolVisible(false)
        // called right after newInstance.
        applyVisibility();
        return root;
    }

    /**
     * Builds one scrolling row of items and adds it to root. When holder is given, the view made
     * for items[i] is stored at holder[i], so holder must be at least as long as items.
     */
    private View makeRow(LinearLayout root, BottomShareEnum[] items, TextView[] holder) {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < items.length; i++) {
            final BottomShareEnum item = items[i];
            TextView view = makeItem(item.getLabel());
            view.setOnClickListener(v -> {
                // The dialog is dismissed before the command runs, so it closes even when the
                // command throws.
                dismiss();
                if (command != null) {
                    // Exceptions from the command are caught and printed rather than escaping the
                    // click handler.
                    try {
                        command.execute(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            row.addView(view);
            if (holder != null) {
                holder[i] = view;
            }
        }
        scroll.addView(row);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private TextView makeItem(String text) {
        // 14dp of padding on every side, 42px at density 3.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        item.setTextSize(14);
        item.setTextColor(Color.DKGRAY);
        item.setPadding(padding, padding, padding, padding);
        item.setText(text);
        return item;
    }

    private void applyVisibility() {
        if (shareRow == null) {
            return;
        }
        shareRow.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
        paoPaoRow.setVisibility(paoPaoVisible ? View.VISIBLE : View.GONE);
        toolRow.setVisibility(toolVisible ? View.VISIBLE : View.GONE);
        for (int i = 0; i < toolViews.length; i++) {
            toolViews[i].setVisibility(toolItemVisible[i] ? View.VISIBLE : View.GONE);
        }
        // Index 3 of toolViews is the SHIELD item. With blackStatus true its text reads 取消拉黑, but
        // a tap still passes SHIELD.
        toolViews[3].setText(blackStatus ? "取消拉黑" : BottomShareEnum.SHIELD.getLabel());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up only when both a dialog and its window exist.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setShareVisiable(boolean visible) {
        shareVisible = visible;
        applyVisibility();
    }

    public void setIsVisiblePaoPao(boolean visible) {
        paoPaoVisible = visible;
        applyVisibility();
    }

    public void setToolVisible(boolean visible) {
        toolVisible = visible;
        applyVisibility();
    }

    /**
     * Shows or hides the tool row's items: copy link, remark, report, block, delete.
     */
    public void setBottomItemVisiable(boolean copyLink, boolean remark, boolean report, boolean shield, boolean delete) {
        // A new array replaces the old one, so every call sets all five flags, in TOOL_ITEMS
        // order.
        toolItemVisible = new boolean[]{copyLink, remark, report, shield, delete};
        applyVisibility();
    }

    /**
     * Whether the user is already blocked; the block item then reads 取消拉黑.
     */
    public void setBlackStatus(boolean blackStatus) {
        this.blackStatus = blackStatus;
        applyVisibility();
    }
}
