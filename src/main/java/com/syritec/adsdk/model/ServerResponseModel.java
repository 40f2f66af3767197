package com.syritec.adsdk.model;

import java.util.List;

/**
 * One ad space of the server's answer: how long a splash may be shown (seconds) and the ads for the
 * space; views use the first ad.
 */
public class ServerResponseModel {

    public int minTime;
    public int maxTime;
    public List<AdResponseBean> adResponse;

    public static class AdResponseBean {

        public AdLogoBean adLogo;
        public List<ContentInfoBean> contentInfo;
        public InteractInfoBean interactInfo;

        /**
         * The ad label ("广告") and the ad source's logo, each as an image and a text.
         */
        public static class AdLogoBean {
            public String adLabelUrl;
            public String adLabel;
            public String sourceUrl;
            public String sourceLabel;
        }

        /**
         * template is the native ad's JSON (AdNativeTemplateModel); adcontentSlot holds the image
         * that banner and splash views show.
         */
        public static class ContentInfoBean {
            public String template;
            public List<AdcontentSlotBean> adcontentSlot;

            public static class AdcontentSlotBean {
                public String content;
            }
        }

        /**
         * Where a tap leads (an activity of this app, a landing page or a phone call), and the
         * third-party addresses that are told about views and clicks.
         */
        public static class InteractInfoBean {
            public String deeplinkUrl;
            public String landingPageUrl;
            public String phoneNumber;
            public List<ThirdpartInfoBean> thirdpartInfo;

            public static class ThirdpartInfoBean {
                public String viewUrl;
                public String clickUrl;
            }
        }
    }
}
