/*
 * Shows a daily sign-in panel: it loads the sign-in list from MineApi into a three-column grid,
 * shows whether the user has already signed, and lets them sign. afterOnViewCreated builds the
 * grid and its adapter first and only then starts getList, whose main-thread callback fills mArray
 * and updates the sign button. Tapping the button calls userSign, which on success notifies the
 * EndSign set by the host, posts a FreshUserInfoEvent on the default EventBus and closes the
 * dialog.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.ui.GridSpaceItemDecoration;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MyFragmentRsDlAdapter;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.interfaces.contract.EndSign;
import cn.welbenix.mapgo.model.mine.ItemSignedListModel;
import cn.welbenix.mapgo.model.mine.SignedListModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFragmentRegisterDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTextViewRegister;
    private ImageView mDismissImageView;
    private MyFragmentRsDlAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Handed to the adapter in initView and later cleared and refilled in place, so the object
     * given to the adapter is the one getList updates; userSign also checks it to see whether the
     * list has loaded.
     */
    private List<ItemSignedListModel> mArray = new ArrayList<>();

    /**
     * Must be set through setEndSign before a sign-in succeeds, since the success callback calls
     * it without a null check.
     */
    private EndSign endSign;

    public static MyFragmentRegisterDialog newInstance() {
        MyFragmentRegisterDialog dialog = new MyFragmentRegisterDialog();
        return dialog;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the window animation is changed here; width, height and gravity keep their existing
        // values.
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        // initView must run before getList: the request callback calls
        // adapter.notifyDataSetChanged and updates mTextViewRegister, both of which initView
        // creates.
        initView();
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_my_fragment_register;
    }

    private void initView() {

        // Taps outside the panel do not close it; in this code it closes from the dismiss icon or
        // after a successful sign-in.
        getDialog().setCanceledOnTouchOutside(false);

        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mTextViewRegister = (TextView) findViewById(R.id.tv_register);
        mDismissImageView = (ImageView) findViewById(R.id.iv_dismiss);

        mDismissImageView.setOnClickListener(this);
        mTextViewRegister.setOnClickListener(this);
        // Starts in the unsigned look, white and unselected, until getList reports the real state.
        mTextViewRegister.setSelected(false);
        mTextViewRegister.setTextColor(getResources().getColor(R.color.white));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Position 6 spans all three columns, so positions 0 to 5 fill two rows of three
                // and item 6 takes a full row of its own; every other position takes one cell.
                if (i == 6 ){
                    return 3;
                }else {
                    return 1;
                }
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 1, false));
        adapter = new MyFragmentRsDlAdapter(mArray, getContext());
        mRecyclerView.setAdapter(adapter);
    }

    private void getList() {
        JSONObject json = new JSONObject();
        HttpClient.getApi(MineApi.class)
                .getSignedList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SignedListModel>() {
                    @Override
                    public void onNext2(@NonNull SignedListModel listModelApiResult) {
                        // A null or empty list leaves the grid and button as they were, so the
                        // button keeps its unsigned look.
                        if (listModelApiResult.getList() != null && listModelApiResult.getList().size() > 0) {
                            mArray.clear();
                            mArray.addAll(listModelApiResult.getList());
                            adapter.notifyDataSetChanged();
                            // A signedState of 1 greys out and disables the button and shows the
                            // signed label; any other value shows the white sign label.
                            if (listModelApiResult.getSignedState() == 1) {
                                mTextViewRegister.setSelected(true);
                                mTextViewRegister.setTextColor(MainApp.getInstance().getResources().getColor(R.color.color_cccccc));
                                mTextViewRegister.setText("已签到");
                                mTextViewRegister.setEnabled(false);
                            } else {
                                mTextViewRegister.setSelected(false);
                                mTextViewRegister.setTextColor(MainApp.getInstance().getResources().getColor(R.color.white));
                                mTextViewRegister.setText("签到");
                            }
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                this.dismiss();
                break;
            case R.id.tv_register:
               userSign();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void userSign() {
        // No sign request is sent until getList has loaded at least one item, so a tap before
        // that, or after an empty reply, does nothing.
        if(mArray==null||mArray.size()==0)
            return;
        JSONObject json = new JSONObject();
        HttpClient.getApi(MineApi.class).userSign(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onNext2(@NonNull Object o) {
                UIUtils.toastMessage("签到成功");
                endSign.endSign();
                mTextViewRegister.setEnabled(false);
                EventBus.getDefault().post(new FreshUserInfoEvent());
                MyFragmentRegisterDialog.this.dismiss();
            }

            @Override
            public void onError2(@NonNull Throwable e) {
                try {
                    // Only an ApiException with code 40000 shows its message; other codes are
                    // silent, and a non-ApiException throws ClassCastException in the cast, which
                    // is caught and printed.
                    if (((ApiException) e).getCode() == 40000) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                }catch (Exception es){
                    es.printStackTrace();
                }

            }
        });
    }

    public void setEndSign(EndSign endSign) {

        this.endSign = endSign;
    }


}
