package cn.welbenix.live.model;

public class PackageModel {
    /**
     * contentType selects the kind: 1 goods, 2 car, 3 dress-up, 4 pink diamond or diamond.
     */
    public int contentType; //类型 1商品 2座驾 3装扮 4粉钻/钻石
    public int contentNum;  //数量
    public long contentId;  //商品id
    public String contentName;   //商品名称
    public String contentURL;    //地址
    public String backgroundColor;   //背景颜色
    public String composeName;   //合成名称
    public int composeNum;   //合成数量
}
