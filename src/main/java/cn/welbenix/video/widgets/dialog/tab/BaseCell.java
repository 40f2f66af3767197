/*
 * Base for a tab's content: getContentView builds the view once through initView and then reuses
 * it, bindData fills it, and the cell reports a selection or a seek end to one registered
 * Callback; a post with no callback set is dropped.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.view.View;

import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;

public abstract class BaseCell {
    private Callback mCallback;
    private View mContentView;

    public final View getContentView(Context context) {
        if (mContentView == null) {
            mContentView = initView(context);
        }
        return mContentView;
    }

    public void setCallback(Callback listener) {
        this.mCallback = listener;
    }


    public void postDataChange(BaseModel selectModel) {
        if (mCallback != null) {
            mCallback.onCallback(selectModel);
        }
    }


    //视频拖动事件
    public void postSeekEnd(boolean isFingerDown) {
        if (mCallback != null) {
            mCallback.isSeekEnd(isFingerDown);
        }
    }


    public abstract View initView(Context context);

    public abstract void bindData(Object cellData);


    interface Callback {
        void onCallback(BaseModel selectModel);

        //视频拖动事件
        void isSeekEnd(boolean isFingerDown);
    }
}
