package cn.welbenix.mapgo.widgets.facelib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框下的表情面板（app 内的名字）: the panel of
 * {@link cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout}, which also tells the page
 * <ul>
 * <li>when the user taps the input box to write ({@link #isClickEdit} becomes true and
 * {@link IClickBottomEdit#click()} runs; a page that opens the box for a reply sets isClickEdit
 * back to false),</li>
 * <li>when the panel opens in place of the keyboard ({@link CloseImeInterface#closeIme()}).</li>
 * </ul>
 * The face button can be another view ({@link #setmFaceImageView}), and its icon can be kept from
 * switching between face and keyboard ({@code setIsChangeFaceIcon(false)}).
 */
public class FaceRelativeLayout extends cn.welbenix.base.widget.facelib.ui.FaceRelativeLayout {

    public interface IClickBottomEdit {
        void click();
    }

    public interface CloseImeInterface {
        void closeIme();
    }

    /**
     * True once the user tapped the input box to write a comment of their own.
     */
    public boolean isClickEdit;

    private IClickBottomEdit iClickBottomEdit;
    private CloseImeInterface imeListener;
    private View mFaceImageView;
    private boolean isChangeFaceIcon = true;

    public FaceRelativeLayout(Context context) {
        super(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
        if (editText == null) {
            return;
        }
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isClickEdit = true;
                    if (!isGoneFaceView) {
                        hideFaceView();
                    }
                    if (iClickBottomEdit != null) {
                        iClickBottomEdit.click();
                    }
                }
                return false;
            }
        });
    }

    public void setiClickBottomEdit(IClickBottomEdit iClickBottomEdit) {
        this.iClickBottomEdit = iClickBottomEdit;
    }

    public void setImeListener(CloseImeInterface imeListener) {
        this.imeListener = imeListener;
    }

    @Override
    public void showFaceView() {
        super.showFaceView();
        if (imeListener != null) {
            imeListener.closeIme();
        }
    }

    public View getmFaceImageView() {
        return mFaceImageView;
    }

    /**
     * Makes this view the face button: a tap opens the panel, or closes it when open.
     */
    public void setmFaceImageView(View faceImageView) {
        this.mFaceImageView = faceImageView;
        if (faceImageView != null) {
            faceImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGoneFaceView) {
                        showFaceView();
                    } else {
                        hideFaceView();
                    }
                }
            });
        }
    }

    /**
     * @param isGone 1: the face panel is closed ({@link #isGoneFaceView}); any other value opens it
     */
    public void setIsGone(int isGone) {
        if (isGone == 1) {
            hideFaceView();
        } else {
            showFaceView();
        }
    }

    public void setIsChangeFaceIcon(boolean isChangeFaceIcon) {
        this.isChangeFaceIcon = isChangeFaceIcon;
    }

    @Override
    public void setFaceImageViewIcon(boolean showFaceIcon) {
        if (isChangeFaceIcon) {
            super.setFaceImageViewIcon(showFaceIcon);
        }
    }
}
