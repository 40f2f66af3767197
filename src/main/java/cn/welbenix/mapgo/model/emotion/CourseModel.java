/*
 * Serializable course entry built on BaseModel, holding an id, type name, type price, news-unlock
 * price, expiry in days and a bought flag. Only getTypeName guards against null and returns an
 * empty string in that case; the other getters return the raw primitive, which is zero or false
 * until set.
 */
package cn.welbenix.mapgo.model.emotion;

import cn.welbenix.base.app.BaseModel;

public class CourseModel extends BaseModel implements java.io.Serializable {

    private long id;
    //课程类型名称
    private String typeName;
    //课程类型价格
    private long typePrice;
    //解锁新闻价格
    private long newsPrice;
    //过期时间:单位天
    private long expire;
    //是否已经购买
    private boolean buy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeName() {
        // A null name maps to an empty string, so callers never receive null from this getter.
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(long typePrice) {
        this.typePrice = typePrice;
    }

    public long getNewsPrice() {
        return newsPrice;
    }

    public void setNewsPrice(long newsPrice) {
        this.newsPrice = newsPrice;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public boolean isBuy() {
        return buy;
    }

    /**
     * Only stores the flag locally; nothing in this class ties it to price or expiry.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
