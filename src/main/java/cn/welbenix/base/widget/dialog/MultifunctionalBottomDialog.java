/*
 * Lists caller-given strings as full-width rows in a bottom-docked dialog, followed by a 取消 row.
 * Titles and callback are plain fields and must be set before the view is created, because
 * onCreateView reads the list once and builds one row per entry. Row clicks dismiss the dialog
 * before calling back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部多选项弹窗：一列选项加一个“取消”。点中第 i 项时回调 {@link CallBack#click(int)} 并关闭。
 */
public class MultifunctionalBottomDialog extends DialogFragment {

    /**
     * The caller's list is kept by reference, not copied. It is never null, since setTitleArray
     * turns null into an empty list.
     */
    private List<String> titleArray = new ArrayList<>();
    private CallBack callBack;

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
        for (int i = 0; i < titleArray.size(); i++) {
            // Each listener captures its own copy of the index, so row i always reports i,
            // matching titleArray order.
            final int position = i;
            root.addView(makeItem(titleArray.get(i), v -> {
                dismiss();
                if (callBack != null) {
                    callBack.click(position);
                }
            }));
        }
        // The cancel row only dismisses and never reaches the callback.
        root.addView(makeItem("取消", v -> dismiss()));
        return root;
    }

    private TextView makeItem(String text, View.OnClickListener listener) {
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setPadding(0, padding, 0, padding);
        item.setText(text);
        item.setOnClickListener(listener);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // Docks the window to the bottom at full screen width and content height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitleArray(List<String> titleArray) {
        // With a null or empty list, the dialog shows just the cancel row.
        this.titleArray = titleArray == null ? new ArrayList<>() : titleArray;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void click(int position);
    }
}
