/*
 * Wraps one ServerResponseModel for display and clicks. The constructor flattens the first
 * AdResponseBean into logo labels, images, headline, action text, source text and phone number.
 * The click methods pass the model to an AdNativeEventHandler and then to the shared click
 * callback. Missing parts leave fields null and the image list empty.
 */
package com.syritec.adsdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.syritec.adsdk.model.AdNativeTemplateModel;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.util.ext.Act1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdNativeResponse {

    private ServerResponseModel serverModel;
    private String adSource;
    private List<String> images = new ArrayList<>();
    private String title;
    private String actionTitle;
    private String adLabelUrl;
    private String adLabel;
    private String sourceUrl;
    private String sourceLabel;
    private String phoneNum;
    private AdNativeEventHandler eventHandler;
    private Act1<ServerResponseModel> clickCallback;

    AdNativeResponse(Context context, ServerResponseModel serverModel, Act1<ServerResponseModel> clickCallback){
        this.serverModel = serverModel;
        this.clickCallback = clickCallback;
        eventHandler = new AdNativeEventHandler(context);
        parseResponse(serverModel);
    }

    /**
     * The template is a JSON string decoded with Gson. Images drops null and empty URLs, so ["a",
     * "", null] becomes ["a"]. adSource comes from the first entry of Texts.
     */
    private void parseResponse(ServerResponseModel model) {
        if (model == null || model.adResponse == null || model.adResponse.isEmpty()){
            return;
        }

        ServerResponseModel.AdResponseBean bean = model.adResponse.get(0);
        if (bean == null) return;

        if (bean.adLogo != null){
            adLabelUrl = bean.adLogo.adLabelUrl;
            adLabel = bean.adLogo.adLabel;
            sourceUrl = bean.adLogo.sourceUrl;
            sourceLabel = bean.adLogo.sourceLabel;
        }

        if (bean.contentInfo != null
                && !bean.contentInfo.isEmpty()
                && bean.contentInfo.get(0) != null
                && bean.contentInfo.get(0).template != null){
            AdNativeTemplateModel nativeTemplateModel = new Gson().fromJson(bean.contentInfo.get(0).template, AdNativeTemplateModel.class);
            if (nativeTemplateModel != null){
                if (nativeTemplateModel.Images != null && nativeTemplateModel.Images.size() > 0){
                    for (String url : nativeTemplateModel.Images){
                        if (!TextUtils.isEmpty(url)){
                            images.add(url);
                        }
                    }
                }

                title = nativeTemplateModel.Headline;
                actionTitle = nativeTemplateModel.Action;
                if (nativeTemplateModel.Texts != null && nativeTemplateModel.Texts.size() > 0){
                    adSource = nativeTemplateModel.Texts.get(0);
                }
            }
        }

        if (bean.interactInfo != null){
            phoneNum = bean.interactInfo.phoneNumber;
        }
    }

    /**
     * Navigation happens first, and the tracking callback runs afterward.
     */
    public void handleClickForAdUrl(){
        eventHandler.handleClick(serverModel);
        if (clickCallback != null){
            clickCallback.run(serverModel);
        }
    }

    /**
     * With a phone number, the call replaces navigation and tracking still fires at once, without
     * waiting for the permission result. Without one, this behaves exactly like
     * handleClickForAdUrl.
     */
    public void handleClickForActionButton(){
        if (!TextUtils.isEmpty(phoneNum)){
            eventHandler.callPhone(phoneNum);
            if (clickCallback != null){
                clickCallback.run(serverModel);
            }
        }else {
            handleClickForAdUrl();
        }
    }

    public String getTitle(){
        return title;
    }

    /**
     * Returns the internal list itself, so a caller's changes to it change this object.
     */
    public List<String> getImages(){
        return images;
    }

    public String getAdLabelUrl(){
        return adLabelUrl;
    }

    public String getAdLabel(){
        return adLabel;
    }

    public String getSourceUrl(){
        return sourceUrl;
    }

    public String getSourceLabel(){
        return sourceLabel;
    }

    public String getPhoneNum(){
        return phoneNum;
    }

    public String getActionTitle(){
        return actionTitle;
    }

    public String getAdSource(){
        return adSource;
    }
}
