/*
 * Finds a face button, a face panel and a face pager among its own children once inflation
 * finishes, and wires them together. The public isGoneFaceView flag records whether the panel or
 * the keyboard is up. showFaceView and hideFaceView keep that flag, the panel's visibility, the
 * button icon and the listener in step. Faces come from FaceConversionUtil and are split into grid
 * pages. A tap goes to onFaceClick, which edits the EditText given to setEditText and does nothing
 * before one is set.
 */
package cn.welbenix.base.widget.facelib.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.R;
import cn.welbenix.base.widget.facelib.model.ChatFaceModel;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;

/**
 * 带表情面板的输入栏。
 * <p>
 * Its layout holds the face button (btn_face), the face panel (ll_face) and in the panel a pager
 * (vp_contains) that this view fills with pages of faces. The face button switches between the
 * panel and the keyboard; a tapped face goes into the edit box set with {@link #setEditText}, the
 * last cell of each page deletes.
 */
public class FaceRelativeLayout extends RelativeLayout {

    /**
     * 20 faces plus one delete cell make 21 cells, exactly three rows of COLUMNS.
     */
    private static final int FACES_PER_PAGE = 20;
    private static final int COLUMNS = 7;

    /**
     * True while the face panel is hidden.
     */
    public boolean isGoneFaceView = true;

    private View mFaceImageView;
    private View mFaceView;
    private EditText mEditText;
    private IFaceVisibleListener faceVisibleListener;

    public FaceRelativeLayout(Context context) {
        super(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so the lookups happen here. Any missing view is
        // skipped by the null and type checks.
        super.onFinishInflate();
        mFaceImageView = findViewById(R.id.btn_face);
        mFaceView = findViewById(R.id.ll_face);
        if (mFaceView != null) {
            // The panel starts hidden, matching the initial value of isGoneFaceView.
            mFaceView.setVisibility(GONE);
        }
        setFaceImageViewIcon(true);
        if (mFaceImageView != null) {
            mFaceImageView.setOnClickListener(v -> {
                // A tap flips the state: a hidden panel is opened, and a shown panel is closed
                // with the keyboard brought up in its place.
                if (isGoneFaceView) {
                    showFaceView();
                } else {
                    hideFaceView();
                    showKeyboard();
                }
            });
        }
        View pager = findViewById(R.id.vp_contains);
        // The pager is filled only when vp_contains is a ViewPager, and the face list is read
        // once, at inflation.
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setAdapter(new FacePagerAdapter(
                    FaceConversionUtil.getInstace().getChatFaceModelByFile(getContext(), FaceConversionUtil.FILE_EMOJI)));
        }
    }

    public void setEditText(EditText editText) {
        this.mEditText = editText;
        if (editText != null) {
            // The new edit box takes focus at once, so it has a caret for inserted faces.
            editText.requestFocus();
        }
    }

    public void setFaceVisibleListener(IFaceVisibleListener faceVisibleListener) {
        this.faceVisibleListener = faceVisibleListener;
    }

    /**
     * Shows the face panel in place of the keyboard.
     */
    public void showFaceView() {
        // Hides the keyboard first so the panel can take its place, then updates the flag, icon
        // and listener in the same order as hideFaceView.
        hideKeyboard();
        if (mFaceView != null) {
            mFaceView.setVisibility(VISIBLE);
        }
        isGoneFaceView = false;
        setFaceImageViewIcon(false);
        if (faceVisibleListener != null) {
            faceVisibleListener.isFaceVisible(true);
        }
    }

    public void hideFaceView() {
        if (mFaceView != null) {
            mFaceView.setVisibility(GONE);
        }
        isGoneFaceView = true;
        setFaceImageViewIcon(true);
        if (faceVisibleListener != null) {
            faceVisibleListener.isFaceVisible(false);
        }
    }

    /**
     * @param showFaceIcon true: the button shows the face icon (tap for faces); false: the keyboard
     *                     icon (tap for the keyboard)
     */
    public void setFaceImageViewIcon(boolean showFaceIcon) {
        if (mFaceImageView != null) {
            mFaceImageView.setBackgroundResource(showFaceIcon ? R.drawable.ic_emoji_reply : R.drawable.ic_keyboard);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses this layout's window token, so it works even when no edit box is set.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mEditText != null) {
            // The edit box takes focus before showSoftInput so the keyboard has a target.
            mEditText.requestFocus();
            imm.showSoftInput(mEditText, 0);
        }
    }

    private void onFaceClick(ChatFaceModel face) {
        if (mEditText == null) {
            return;
        }
        // A null face is the delete cell. A DEL key down and up are sent through the edit box, so
        // it deletes as a keyboard backspace would.
        if (face == null) {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // getSelectionStart is -1 with no selection, so it is clamped to 0. With a range selected,
        // the face goes in at its start and the selected text stays.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        // The inserted text is whatever FaceConversionUtil.addFace builds for the face.
        mEditText.getText().insert(start, FaceConversionUtil.getInstace().addFace(getContext(), face));
    }

    /**
     * Pages of faces; each page ends with a delete cell (a null face).
     */
    private class FacePagerAdapter extends PagerAdapter {

        private final List<List<ChatFaceModel>> pages = new ArrayList<>();

        FacePagerAdapter(List<ChatFaceModel> faces) {
            // Faces are cut into runs of 20 and each run gets a trailing null. For 45 faces the
            // pages hold 21, 21 and 6 cells and getCount is 3; an empty list gives no pages.
            for (int i = 0; i < faces.size(); i += FACES_PER_PAGE) {
                // subList is copied into a new list, so adding the null leaves the source list
                // untouched.
                List<ChatFaceModel> page = new ArrayList<>(faces.subList(i, Math.min(faces.size(), i + FACES_PER_PAGE)));
                page.add(null);
                pages.add(page);
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the GridView itself as the page key, so page and key match
            // by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final List<ChatFaceModel> page = pages.get(position);
            GridView grid = new GridView(container.getContext());
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return page.size();
                }

                @Override
                public Object getItem(int i) {
                    return page.get(i);
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    // A recycled cell is reused only when it is an ImageView. Its padding and
                    // image are set again either way, so no old face is left behind.
                    ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                    int padding = (int) (6 * getResources().getDisplayMetrics().density);
                    image.setPadding(padding, padding, padding, padding);
                    ChatFaceModel face = page.get(i);
                    if (face != null) {
                        image.setImageResource(face.getId());
                    } else {
                        // The delete cell uses the platform's input-delete icon.
                        image.setImageResource(android.R.drawable.ic_input_delete);
                    }
                    return image;
                }
            });
            // The clicked cell's face, or null for the delete cell, goes straight to onFaceClick.
            grid.setOnItemClickListener((parent, view, i, id) -> onFaceClick(page.get(i)));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the grid, so removing it drops the page's view.
            container.removeView((View) object);
        }
    }

    public interface IFaceVisibleListener {
        /**
         * Called with true after the panel opens and with false after it closes.
         */
        void isFaceVisible(boolean isFaceVisible);
    }
}
