/*
 * Builds a banner ad view: it inflates a layout holding the ad image, source logo and ad label,
 * then requests ad data through the inherited getAdData. On success, handleRequestAdDataSuccess
 * parses the JSON spaceInfo into a list of ServerResponseModel and passes its first entry to
 * handleServerResponse. That method runs the base handling and then downloads the label and logo
 * bitmaps into their image views. An empty result, a request error or a missing logo block is
 * reported through the listener's onAdFailed.
 */
package com.syritec.adsdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.syritec.adsdk.R;
import com.syritec.adsdk.model.BaseModel;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.util.AdUtil;
import com.syritec.adsdk.util.ImageLoader;
import com.syritec.adsdk.util.ext.Act1;
import com.syritec.adsdk.util.listener.BannerAdListener;
import com.syritec.adsdk.util.listener.BaseAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BannerAdView extends BaseAdView {

    public ImageView iv_ads_label;  // 广告标识图标
    public ImageView iv_ads_logo;   // 提供方logo图标
    public ImageView iv_ads_src;    // 广告素材图

    private BannerAdListener listener;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr are dropped, and the view gets a null spaceId and listener.
     */
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, null, null);

    }

    public BannerAdView(Context context, String spaceId, BannerAdListener listener){
        super(context, spaceId, listener);
        // The listener is also kept in this class so the overrides below can call onAdFailed.
        this.listener = listener;
        setupAd(context);
    }

    private void setupAd(Context context) {
        // Views are inflated before data is requested because the handlers write into them.
        inflateViews(context);
        getAdData(context);
    }

    private void inflateViews(Context context) {
        // 初始化布局文件
        View view = View.inflate(context, R.layout.adsdk_layout_ads, this);
        // 获取广告同步相关控件
        iv_ads_src = (ImageView)view.findViewById(R.id.iv_ads_src);
        iv_ads_logo = (ImageView)view.findViewById(R.id.iv_ads_logo);
        iv_ads_label = (ImageView)view.findViewById(R.id.iv_ads_label);
    }

    @Override
    protected void handleRequestAdDataSuccess(BaseModel model) {
        Gson gson = new Gson();
        // spaceInfo holds a JSON array, and only its first element is used.
        List<ServerResponseModel> responseList = gson.fromJson(model.getSpaceInfo(), new TypeToken<ArrayList<ServerResponseModel>>(){}.getType());
        if (responseList != null && responseList.size() > 0){
            handleServerResponse(responseList.get(0), iv_ads_src, listener);
        }else {
            // A null or empty list becomes a failure that carries the model's errmsg.
            handleRequestAdDataError(new Throwable(model.errmsg));
        }
    }

    @Override
    protected void handleRequestAdDataError(Throwable e) {
        if (listener != null){
            // A null throwable is reported as an empty message.
            listener.onAdFailed(e != null ? e.getMessage() : "");
        }
    }

    @Override
    protected void handleServerResponse(ServerResponseModel model, ImageView image, BaseAdListener listener) {
        super.handleServerResponse(model, image, listener);

        // If any check fails, this override adds nothing beyond the base handling.
        if (model != null && model.adResponse != null && !model.adResponse.isEmpty() && AdUtil.isContextValid(mContext)) {
            ServerResponseModel.AdResponseBean response = model.adResponse.get(0);
            // Only the first ad response is read, and a missing adLogo is reported as a failure.
            if (response != null && response.adLogo != null){
                String adLabelUrl = response.adLogo.adLabelUrl;
                String desc = response.adLogo.adLabel;
                String sourceUrl = response.adLogo.sourceUrl;
                String sourceLabel = response.adLogo.sourceLabel;

                // The label and the logo download separately, and each callback sets its own image
                // view.
                ImageLoader.downloadImage(getContext(), adLabelUrl, new Act1<Bitmap>() {
                    @Override
                    public void run(Bitmap bitmap) {
                        iv_ads_label.setImageBitmap(bitmap);
                    }
                });
                ImageLoader.downloadImage(getContext(), sourceUrl, new Act1<Bitmap>() {
                    @Override
                    public void run(Bitmap bitmap) {
                        iv_ads_logo.setImageBitmap(bitmap);
                    }
                });
            }else {
                handleNullResponse();
            }
        }

    }

    @Override
    protected void handleNullResponse() {
        // The failure message is the empty_ads_info string resource, sent only while
        // AdUtil.isContextValid accepts mContext.
        if (listener != null && AdUtil.isContextValid(mContext)){
            listener.onAdFailed(mContext.getString(R.string.empty_ads_info));
        }
    }
}
