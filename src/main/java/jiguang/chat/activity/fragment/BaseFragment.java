package jiguang.chat.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

/** Base of the chat module's fragments: keeps the host activity and the screen's density. */
public class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }
}
