package cn.welbenix.live.model;

import java.util.List;

public class TribeShopModel {
    public List<TribeShopListModel> shopList;
    public long tribeId;
    public long id;
    public long goodsId;
    public int goodsStatus;
    public String various;
    private TribeShopModel tribeRefreshModel;
    public int refreshNum;
    public String refreshAmount;
    public long amountId;

    public TribeShopModel getTribeRefreshModel() {
        return tribeRefreshModel;
    }

    public void setTribeRefreshModel(TribeShopModel tribeRefreshModel) {
        this.tribeRefreshModel = tribeRefreshModel;
    }

    public static class TribeShopListModel {
        public long id;
        public long goodsId;
        public int goodsStatus;
        public String various;
        public String backgroundColor;
        public String goodsName;
        public int goodsNum;
        public String goodsPrice;
        public String goodsURL;
        public String unlockDesc;
    }
}
