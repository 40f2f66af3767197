/*
 * Groups a carousel list, a fixed set of four single banners and a show flag, all built from
 * ContractBannerModel. The carousel getter substitutes an empty list for null. fiexd and its four
 * banners are returned as stored and may be null.
 */
package cn.welbenix.mapgo.model.home.contract;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.ContractBannerModel;

import java.util.ArrayList;
import java.util.List;

public class ContractTopBannerModel extends BaseModel {


    /**
     * carousel : [{}]
     * fiexd : {"emotionDivision":{},"seiyuu":{},"seiyuuDivision":{},"specialOffer":{}}
     */

    private List<ContractBannerModel> carousel;
    private FixedModel fiexd;
    /**
     * Defaults to false until setShow is called.
     */
    private boolean isShow;

    public List<ContractBannerModel> getCarousel() {
        // A null carousel yields a new empty ArrayList on each call. It is not stored, so items
        // added to the returned list are lost and the field stays null.
        if(carousel == null){
            return new ArrayList<>();
        }
        return carousel;
    }

    public void setCarousel(List<ContractBannerModel> carousel) {
        this.carousel = carousel;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public FixedModel getFiexd() {
        return fiexd;
    }

    public void setFiexd(FixedModel fiexd) {
        this.fiexd = fiexd;
    }

    /**
     * This is a non-static inner class, so each FixedModel instance belongs to an enclosing
     * ContractTopBannerModel. Code outside cannot create one with new unless it has such an
     * instance.
     */
    public class FixedModel extends BaseModel{
        /**
         * seiyuu : {}
         * specialOffer : {}
         * emotionDivision : {}
         * seiyuuDivision : {}
         */

        private ContractBannerModel seiyuu;
        private ContractBannerModel specialOffer;
        private ContractBannerModel emotionDivision;
        private ContractBannerModel seiyuuDivision;

        public ContractBannerModel getSeiyuu() {
            return seiyuu;
        }

        public void setSeiyuu(ContractBannerModel seiyuu) {
            this.seiyuu = seiyuu;
        }

        public ContractBannerModel getSpecialOffer() {
            return specialOffer;
        }

        public void setSpecialOffer(ContractBannerModel specialOffer) {
            this.specialOffer = specialOffer;
        }

        public ContractBannerModel getEmotionDivision() {
            return emotionDivision;
        }

        public void setEmotionDivision(ContractBannerModel emotionDivision) {
            this.emotionDivision = emotionDivision;
        }

        public ContractBannerModel getSeiyuuDivision() {
            return seiyuuDivision;
        }

        public void setSeiyuuDivision(ContractBannerModel seiyuuDivision) {
            this.seiyuuDivision = seiyuuDivision;
        }
    }

}
