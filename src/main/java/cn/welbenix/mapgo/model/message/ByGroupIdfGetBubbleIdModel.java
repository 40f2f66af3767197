/*
 * Wraps a single bubble id in a boxed Long, so an absent value can be null internally while
 * callers receive a primitive long.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

public class ByGroupIdfGetBubbleIdModel extends BaseModel {

    private Long bubbleId;

    /**
     * Returns 0 if bubbleId was never set.
     */
    public long getBubbleId() {
        return bubbleId == null ? 0L : bubbleId;
    }

    public void setBubbleId(long bubbleId) {
        this.bubbleId = bubbleId;
    }
}
