/*
 * Popup with a single delete action: a tap runs the caller's callback, if one is set, and then
 * closes the window. The background-shadow flag is turned on at setup and off again in dismiss, so
 * it is cleared whenever the popup closes through dismiss.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;

/**
 * 描述：删除已点歌曲
 */
public class LiveSongDeletePopupWindow extends BasePopupWindow {

    private TextView tv_delete;
    private OnDeleteCallback deleteCallback;

    public LiveSongDeletePopupWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_song_delete;
    }

    @Override
    public void doInitView() {
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteCallback != null) {
                    deleteCallback.onDelete();
                }
                // Closes whether or not a callback was set, after the callback has run.
                dismiss();
            }
        });
    }

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundShadow(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss and undoes the shadow set in doInitData.
        setBackgroundShadow(false);
    }

    public OnDeleteCallback getDeleteCallback() {
        return deleteCallback;
    }

    public void setDeleteCallback(OnDeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public interface OnDeleteCallback {
        void onDelete();
    }
}
