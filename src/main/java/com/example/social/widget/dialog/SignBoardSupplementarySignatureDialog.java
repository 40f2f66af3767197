/*
 * Builds its whole layout in code: a white rounded card with a title and a horizontal row, into
 * which the mood list is loaded asynchronously once the view is created. The caller sets
 * comBaseActivity, dataSign and successCallBack before showing it. onCreateView reads dataSign for
 * the title, and supplement sends dataSign together with the chosen mood id. Each mood's click
 * runs supplement, which allows one request at a time through isRequesting and shows a progress
 * HUD only when an activity was given.
 */
package com.example.social.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.ProgressHUD;

import com.example.social.dao.SignBoardCMD;
import com.example.social.model.sign_board.SignBoardMoodListModel;
import com.example.social.model.sign_board.SignSupplementSignInModel;

import java.util.List;

/**
 * 补签弹窗: the moods to sign a missed day (dataSign) in with. Tapping one supplements that day
 * with it; on success the {@link ISuccessCallBack} gets the mood's id and the server's answer and
 * the dialog closes, on failure the error is shown and the dialog stays.
 */
public class SignBoardSupplementarySignatureDialog extends DialogFragment {

    public interface ISuccessCallBack {
        void callBack(String moodId, SignSupplementSignInModel signSupplementSignInModel);
    }

    /**
     * Used only for the progress HUD; when it is null, the request still runs without one.
     */
    private ComBaseActivity comBaseActivity;
    private String dataSign;
    private ISuccessCallBack successCallBack;
    private LinearLayout moodRow;
    /** Blocks a second tap while a supplement request is on its way. */
    private boolean isRequesting;

    public void setComBaseActivity(ComBaseActivity comBaseActivity) {
        this.comBaseActivity = comBaseActivity;
    }

    /**
     * The day to supplement, as the weekly mood list gives it.
     */
    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public void setSuccessCallBack(ISuccessCallBack successCallBack) {
        this.successCallBack = successCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no title bar, so the built card is the whole content; the theme argument 0 keeps
        // the style's default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sizes are written in dp and multiplied by density to get pixels; for example, 20 dp at
        // density 3 gives 60 px of padding.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView titleView = new TextView(getContext());
        // A null dataSign still gives a title, only without the day.
        titleView.setText(dataSign == null ? "补签" : "补签 " + dataSign);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16);
        root.addView(titleView);

        moodRow = new LinearLayout(getContext());
        moodRow.setOrientation(LinearLayout.HORIZONTAL);
        moodRow.setPadding(0, padding, 0, 0);
        root.addView(moodRow);
        // Called after moodRow exists, because the answer adds its views to moodRow.
        loadMoods();
        return root;
    }

    private void loadMoods() {
        SignBoardCMD.getSignBoardMoodListModel(new BaseObserver<List<SignBoardMoodListModel>>() {
            @Override
            public void onNext2(List<SignBoardMoodListModel> moods) {
                // The answer can arrive after the fragment has been detached, when getContext is
                // null, and no views are added then.
                if (moods == null || moodRow == null || getContext() == null) {
                    return;
                }
                for (SignBoardMoodListModel mood : moods) {
                    moodRow.addView(moodView(mood));
                }
            }

            @Override
            public void onError2(Throwable throwable) {
                // Only shows a toast; the row stays empty and no retry is made.
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }

    private View moodView(final SignBoardMoodListModel mood) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // Despite its name, this is applied as padding: 6 dp on each side, which spaces the moods
        // apart in the row.
        int margin = (int) (6 * density);
        item.setPadding(margin, 0, margin, 0);
        ImageView imageView = new ImageView(getContext());
        int size = (int) (40 * density);
        item.addView(imageView, new LinearLayout.LayoutParams(size, size));
        // Loads url, not highUrl.
        ImageLoader.loadImage(imageView, mood.getUrl());
        TextView nameView = new TextView(getContext());
        nameView.setText(mood.getName());
        nameView.setTextColor(Color.parseColor("#666666"));
        nameView.setTextSize(12);
        item.addView(nameView);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplement(mood.getId());
            }
        });
        return item;
    }

    private void supplement(final String moodId) {
        // A tap while a request is pending is dropped, so a quick tap on a second mood sends only
        // the first one.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        if (comBaseActivity != null) {
            ProgressHUD.showIMLogin(comBaseActivity, true, null);
        }
        SignBoardCMD.getSupplementSignInModel(moodId, dataSign, new BaseObserver<SignSupplementSignInModel>() {
            @Override
            public void onNext2(SignSupplementSignInModel model) {
                // The flag is reset and the HUD hidden before the callback runs.
                isRequesting = false;
                ProgressHUD.dismissIMHUD();
                // A null model still closes the dialog, but the callback is skipped.
                if (successCallBack != null && model != null) {
                    successCallBack.callBack(moodId, model);
                }
                // Allows state loss because the answer can arrive after the host has saved its
                // state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError2(Throwable throwable) {
                // The dialog stays open, so the user can pick a mood again.
                isRequesting = false;
                ProgressHUD.dismissIMHUD();
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }
}
