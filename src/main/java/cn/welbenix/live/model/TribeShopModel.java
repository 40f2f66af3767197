package cn.welbenix.live.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answer of Liveapi.queryTribeShopList.
 */
public class TribeShopModel {
    /**
     * Never null: the shop screen reads its size before the first load.
     */
    public List<TribeShopListModel> shopList = new ArrayList<>();
    public long tribeId;
    public int refreshNum;
    public String refreshAmount;
    public long amountId;

    public static class TribeShopListModel {
        public long id;
        public long goodsId;
        public int goodsStatus;
        public int various;
        public String backgroundColor;
        public String goodsName;
        public int goodsNum;
        public String goodsPrice;
        public String goodsURL;
        public String unlockDesc;
    }

    /**
     * Takes a freshly loaded shop page into this instance, which the list adapter holds: the goods
     * replace the ones shown, and the refresh price, count and id are taken over.
     */
    public void setTribeRefreshModel(TribeShopModel model) {
        this.tribeId = model.tribeId;
        this.refreshNum = model.refreshNum;
        this.refreshAmount = model.refreshAmount;
        this.amountId = model.amountId;
        this.shopList.clear();
        if (model.shopList != null) {
            this.shopList.addAll(model.shopList);
        }
    }
}
