/*
 * Drives a tribe's home screen. init reads the tribe and group ids from the fragment's arguments,
 * builds a function bar with welfare and shop buttons, embeds a ChatGroupFragment in the container
 * and then requests the tribe's info. When that request returns a model, initData fills the header
 * views and, for member type 0, shows the host activity's menu. tribeInfoModel stays null until
 * that reply, so onActivityResult does nothing before it, while openDetail needs only tribeId and
 * the chat fragment.
 */
package cn.welbenix.mapgo.vm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.adapter.TribeDetailAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.TribeInfoModel;
import cn.welbenix.live.view.window.TribeDetailWindow;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;
import cn.welbenix.mapgo.view.fragment.ChatGroupFragment;
import cn.welbenix.mapgo.view.fragment.TribeHomeFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class TribeHomeFragmentVM extends BaseVM {
    FragmentTribeHomeBinding binding;
    TribeHomeFragment fragment;

    private ChatGroupFragment chatGroupFragment;
    private long tribeId;
    private TribeInfoModel tribeInfoModel;
    private TribeDetailWindow tribeDetailWindow;
    private long groupId;

    public TribeHomeFragmentVM(FragmentTribeHomeBinding binding, TribeHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        init();
    }

    private void init() {
        if (fragment.getArguments() != null) {
            // Bundle.getLong returns 0 for a missing key, and both ids stay 0 when there are no
            // arguments at all.
            tribeId = fragment.getArguments().getLong("tribeId");
            groupId = fragment.getArguments().getLong("groupId");
        }

        View functionView = getFunctionView();
        chatGroupFragment = ChatGroupFragment.newInstance();
        chatGroupFragment.setFunctionOrInputShow(functionView);
        // The group id is passed on only when the host fragment had arguments; otherwise the chat
        // fragment gets none.
        if (fragment.getArguments() != null){
            Bundle bundle = new Bundle();
            bundle.putLong("groupId", groupId);
            chatGroupFragment.setArguments(bundle);
        }
        // Uses the child fragment manager, so the chat fragment lives inside this fragment and is
        // removed along with it.
        FragmentTransaction f = fragment.getChildFragmentManager().beginTransaction();
        f.add(R.id.fl_container, chatGroupFragment);
        f.commit();
        getTribeInfo();
    }

    @NonNull
    private View getFunctionView() {
        // Inflated without a parent, so layout parameters on the layout's root are not applied
        // here; the view is handed to the chat fragment instead.
        View functionView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_chat_function_tribe, null);
        functionView.findViewById(R.id.tv_tribe_welfare).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // tribeId is read at click time, so the value set in init is used.
                NavigationUtils.showTribeWelfare(tribeId);   
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        functionView.findViewById(R.id.tv_tribe_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NavigationUtils.showTribeShop(tribeId);   
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return functionView;
    }

    private void getTribeInfo() {
        LiveCMD.tribeInfo(tribeId, new BaseObserver<TribeInfoModel>() {
            @Override
            public void onNext2(TribeInfoModel tribeInfoModel) {
                // A null model only shows an error toast; tribeInfoModel keeps its previous value
                // and the header is not redrawn.
                if (tribeInfoModel == null) {
                    UIUtils.toastMessage(R.string.alivc_err_data_error);
                    return;
                }
                TribeHomeFragmentVM.this.tribeInfoModel = tribeInfoModel;
                initData();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    private void initData() {
        // getActivity is null once the fragment is detached, and the reply may arrive after that;
        // the header views are filled either way.
        if (tribeInfoModel.memberType == 0 && fragment.getActivity() != null) {
            showTribeSetting();
        }
        ImageLoader.loadRoundImage(binding.ivTribeImage, tribeInfoModel.tribeImage, 4);
        ImageLoader.loadImage(binding.ivTribeLevel, tribeInfoModel.tribeLevel);
        binding.tvTribeName.setText(tribeInfoModel.tribeName);
        // With 12 members and a maximum of 50 the text ends in 12/50; the %d specifiers need
        // integer values for both fields.
        binding.tvTribeMember.setText(String.format(Locale.getDefault(), "成员 %1$d/%2$d", tribeInfoModel.tribeMember, tribeInfoModel.tribeMaxMember));
    }

    public void openDetail() {
        chatGroupFragment.closeKeyboard();
        // The window is created on first use and then reused; the tribe id and both listeners are
        // set again on every call.
        if (tribeDetailWindow == null) {
            tribeDetailWindow = new TribeDetailWindow(fragment.getContext());
        }
        tribeDetailWindow.setTribeId(tribeId);
        tribeDetailWindow.setOnTribeChangedListener(new TribeDetailAdapter.OnTribeChangedListener() {
            @Override
            public void onTribeChanged(int type, long tribeId, long targetId, TribeDetailAdapter.OnTribeQuitListener listener) {
                // Only type 0 with no quit listener finishes the host activity; other changes are
                // ignored here.
                if (type == 0 && listener == null) {
                    fragment.getActivity().finish();
                }
            }
        });
        tribeDetailWindow.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
        tribeDetailWindow.setOnTribeUserChangedListener(new TribeDetailWindow.OnTribeUserChangedListener() {
            @Override
            public void onTribeUserChanged(int type, String nickName) {
                String message = null;
                // Types 4 and 5 build a message naming the user; any other type leaves it null,
                // which TextUtils.isEmpty treats as empty, so nothing is sent.
                if (type == 4) {
                    message = String.format("%1$s被晋升为副酋长", nickName);
                } else if (type == 5) {
                    message = String.format("%1$s被降级为成员", nickName);
                }
                if (!TextUtils.isEmpty(message)) {
                    chatGroupFragment.sendSystemMessage(message);
                }
            }

        });
    }

    /**
     * Assumes the host activity is a TribeHomeActivity, since any other host makes the casts throw
     * ClassCastException, and needs tribeInfoModel to be loaded.
     */
    public void showTribeSetting() {
        ((TribeHomeActivity) fragment.getActivity()).getTvMenu().setVisibility(View.VISIBLE);
        ((TribeHomeActivity) fragment.getActivity()).setTribeId(tribeId);
        ((TribeHomeActivity) fragment.getActivity()).setUserType(tribeInfoModel.memberType);
    }

    public void onActivityResult(Intent data) {
        if (tribeInfoModel == null) {
            return;
        }
        // Only non-empty extras overwrite the cached notice and image, and initData then redraws
        // the header and may show the menu again; data must not be null.
        String notice = data.getStringExtra("TRIBE_INFO_NOTICE");
        String icon = data.getStringExtra("TRIBE_INFO_IMAGE");
        if (!TextUtils.isEmpty(notice)) {
            tribeInfoModel.tribeNotice = notice;
        }
        if (!TextUtils.isEmpty(icon)) {
            tribeInfoModel.tribeImage = icon;
        }
        initData();
    }
}
