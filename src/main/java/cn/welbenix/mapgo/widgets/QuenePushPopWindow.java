/*
 * Bottom popup for joining or leaving a queue: it shows a one-page ViewPager holding
 * QueneBossFragment and a button that sends either an add-to-queue or a cancel-queue request.
 * isReg records whether the user is queued. It starts true when the window is built with isPaidui
 * and is flipped by each request's success handler, which also relabels the button, tells the
 * PaiduiCancel callback and refreshes the fragment's list. Errors only show a toast and leave
 * isReg unchanged. roomId, isPaidui and isAnchor are static, so all instances share them and the
 * newest constructor call sets them.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.adapter.AudiencePagerAdapter;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;
import cn.welbenix.mapgo.view.activity.chatroom.ChatRoomActivity;
import cn.welbenix.mapgo.view.fragment.QueneBossFragment;
import cn.welbenix.mapgo.view.fragment.QueneTalentFragment;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送排队窗口
 */
public class QuenePushPopWindow extends BasePopupWindow implements View.OnClickListener {

    public static boolean isAnchor;
    TextView tv_audience, tv_manager, cancel_paidui;
    View lineview;
    AudiencePagerAdapter pagerAdapter;
    public static boolean isPaidui;
    public static long roomId;

    private QueneBossFragment queneBossFragment;
    private QueneTalentFragment queneTalentFragment;
    private ViewPager viewPager;
    private List<Fragment> listOfFragment;
    private BottomUserOperationDialog.OnOperationListener onOperationListener;
    private List<String> titles;
    public boolean isReg;
    private PaiduiCancel paiduiCancel;

    public interface  PaiduiCancel{
        void  cancelPai(boolean isCancel);
    };

    /**
     * initData runs before the constructor returns and uses the views and listOfFragment set in
     * doInitView, so the base constructor has to have run doInitView by this point.
     */
    public QuenePushPopWindow(Context context, long roomId, boolean isPaidui, boolean isAnchor, PaiduiCancel cancelPai ) {
        super(context);
        this.roomId = roomId;
        this.isPaidui = isPaidui;
        this.paiduiCancel = cancelPai;
        this.isAnchor = isAnchor;
        initData();
        this.initInterface();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_quene_push;
    }

    @Override
    public void doInitView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);

        tv_audience = (TextView) view.findViewById(R.id.tv_audience);
        tv_manager = (TextView) view.findViewById(R.id.tv_manager);
        lineview = view.findViewById(R.id.view_vLine);
        cancel_paidui = (TextView) view.findViewById(R.id.cancel_paidui);

        tv_audience.setSelected(true);
        // If the top activity from ActivityUtils.peek() is a ChatRoomActivity, that activity is
        // given a reference to this window.
        if (ActivityUtils.peek() instanceof ChatRoomActivity){
            ((ChatRoomActivity) ActivityUtils.peek()).setPopupWindow(this);
        }
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_quene);
        listOfFragment = new ArrayList<>();
    }

    public void addUserQueue() {
        JSONObject jsonObject = new JSONObject();
        // The request carries the static roomId, which holds the value from the most recently
        // constructed window.
        jsonObject.put("roomId", roomId);
        HttpClient.getApi(ChatApi.class).addUserQueue(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatMikeModel>() {
                    @Override
                    public void onNext2(ChatMikeModel model) {
                        isReg = true;
                        cancel_paidui.setText("取消排队");
                        // paiduiCancel is not null-checked, so the constructor's callback must be
                        // non-null by the time a request succeeds.
                        paiduiCancel.cancelPai(true);
                        if (queneBossFragment != null) {
                            queneBossFragment.refreshListDatas();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void getCancelMike() {
        JSONObject jsonObject = new JSONObject();
        // Unlike addUserQueue, this request reads the room id from LivePlayerManager, not from the
        // roomId field.
        jsonObject.put("roomId", LivePlayerManager.get().getRoomId());
        HttpClient.getApi(ChatApi.class).cancelQueue(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatMikeModel>() {
                    @Override
                    public void onNext2(ChatMikeModel model) {
                        isReg = false;
                        cancel_paidui.setText("马上排队");
                        paiduiCancel.cancelPai(false);
                        if (queneBossFragment != null) {
                            queneBossFragment.refreshListDatas();
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public void refreshListDatas() {
        if (queneBossFragment != null) {
            queneBossFragment.refreshListDatas();
        }
    }

    @Override
    public void doInitData() {
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    private void initData() {
        queneBossFragment = QueneBossFragment.newInstance();
        queneTalentFragment = QueneTalentFragment.newInstance();
        listOfFragment.add(queneBossFragment);

        // Only queneBossFragment is in the list, so the pager has one page; the second tab and its
        // divider stay hidden.
        tv_manager.setVisibility(View.GONE);
        lineview.setVisibility(View.GONE);
        if (!isPaidui){
            cancel_paidui.setVisibility(View.GONE);
        }else {
            cancel_paidui.setVisibility(View.VISIBLE);
        }
        // A window opened while already queued starts in the cancel state, so the first button tap
        // sends the cancel request.
        if (isPaidui){
            isReg = true;
        }

        // The adapter uses the activity's support fragment manager, so mContext has to be an
        // AppCompatActivity or this cast throws.
        pagerAdapter = new AudiencePagerAdapter(((AppCompatActivity) mContext).getSupportFragmentManager(), listOfFragment);
        viewPager.setAdapter(pagerAdapter);
        tv_audience.setOnClickListener(this);
        tv_manager.setOnClickListener(this);
        cancel_paidui.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the two tab labels' selected state in step with the page; case 1 is
                // reached only if listOfFragment holds a second page.
                switch (position) {
                    case 0:
                        tv_audience.setSelected(true);
                        tv_manager.setSelected(false);
                        break;
                    case 1:
                        tv_audience.setSelected(false);
                        tv_manager.setSelected(true);
                        break;
                }
            }
        });
    }

    private void initInterface() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_audience) {
            viewPager.setCurrentItem(0);
        } else if (i == R.id.tv_manager) {
            viewPager.setCurrentItem(1);
        } else if (i == R.id.cancel_paidui) {
            // isReg picks the request: a queued user cancels and anyone else joins; the button
            // label changes only after the request succeeds.
            if (isReg){
                getCancelMike();
            }else {
                addUserQueue();
            }
        }
        // Reports the click to the Sensors Data analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
