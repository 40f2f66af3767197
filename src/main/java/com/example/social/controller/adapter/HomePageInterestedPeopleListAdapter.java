/*
 * Binds each suggested user in the interested-people list: the avatar, the name after expression
 * conversion, and a follow icon whose image follows the item's focus flag. Tapping the avatar
 * opens that user's page through IntentRoute. Tapping the follow icon calls HomePageCMD.focus, and
 * on success it marks the item as followed and redraws its row. Guests are stopped by
 * GuestJudgeUtils before either action, and every click path records a Sensors click before it
 * returns. The adapter keeps its own reference to the list passed in, and getData returns that
 * reference.
 */
package com.example.social.controller.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.facelib.util.FaceConversionUtil;

import com.example.social.R;
import com.example.social.constants.Constants;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.dao.HomePageCMD;
import com.example.social.interfaces.IRequestInterestedPeopleData;
import com.example.social.model.HomePageAttentionInterestedPeopleRootModel;
import com.example.social.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * <p>描述： 感兴趣的人列表</p>
 */
public class HomePageInterestedPeopleListAdapter extends BaseQuickAdapter<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel,BaseViewHolder> {


    /** 调用刷新接口 **/
    private IRequestInterestedPeopleData RequestInterestedPeopleDataImpl;
    /**
     * 当前传递数据
     **/
    private List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> data;

    public IRequestInterestedPeopleData getRequestInterestedPeopleDataImpl() {
        return RequestInterestedPeopleDataImpl;
    }

    public void setRequestInterestedPeopleDataImpl(IRequestInterestedPeopleData requestInterestedPeopleDataImpl) {
        RequestInterestedPeopleDataImpl = requestInterestedPeopleDataImpl;
    }

    /**
     * Overridden to return the list held by this class; setData replaces only this field.
     */
    @NonNull
    @Override
    public List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> getData() {
        return data;
    }

    public void setData(List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> data) {
        this.data = data;
    }

    public HomePageInterestedPeopleListAdapter(int layoutResId, @Nullable List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel item) {

        CircleImageView view = helper.getView(R.id.c_iv_avatar);
        ImageLoader.loadImage(view, item.getPictureUrl());
        setAvatarClick(item, view);
        // The nick goes through FaceConversionUtil, so its expression codes are converted before
        // the name is shown.
        helper.setText(R.id.tv_name, FaceConversionUtil.getInstace().getExpressionString(BaseConfig.getContext(), item.getNick()));
        final ImageView mAttention = helper.getView(R.id.iv_attention);
        /**根据关注状态显示图标*/
        if (item.getFocus() != 0) {
            // Any non-zero focus value counts as followed, for example the 1 set after a
            // successful follow below. Only 0 shows the normal icon.
            mAttention.setImageResource(R.drawable.ic_focus_selected);
        } else {
            mAttention.setImageResource(R.drawable.ic_focus_normal);
        }

        // The listener is set again on each bind, so a recycled view always acts on the item it
        // shows at that moment.
        mAttention.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When checkGuest returns true, the click is tracked and ends without following.
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // An item that is already followed ignores further taps, so this icon never
                // unfollows.
                if (item.getFocus() != 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                /** 关注该用户，成功后刷新当前条目 **/
                HomePageCMD.focus(item.getUserId(), new BaseObserver<ComModel>() {
                            @Override
                            public void onNext2(ComModel model) {
                                // The model is updated first, so the rebind that notifyItemChanged
                                // triggers draws the selected icon.
                                item.setFocus(1);
                                // The position is looked up from the item when the response
                                // arrives, not captured at bind time.
                                notifyItemChanged(getPosition(item));
                            }

                            @Override
                            public void onError2(Throwable t) {
                                // On failure the focus stays 0 and only the error text is shown,
                                // so the user can tap again.
                                UIUtils.toastMessage(t.getMessage());
                            }
                        });
                // The click is tracked as soon as the request has started, not after the response.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        }

    /**
     * 点击用户设置点击事件
     **/
    private void setAvatarClick(final HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel item, CircleImageView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the user info route, type 3, with the user id, extra2 "1" and the
                // attention source label.
                IntentRoute.getIntentRoute()
                        .withType(3)
                        .withExtra(item.getUserId())
                        .withExtra2("1")
                        .withExtra4(Constants.OTHER_INFO_SOURCE_ATTENTION).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    }
