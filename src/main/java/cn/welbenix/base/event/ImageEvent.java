/*
 * Declares the event type code 10 for deleting an image.
 */
package cn.welbenix.base.event;

public class ImageEvent extends BaseEvent{

    /**
     * 删除图片
     */
    public static final int TYPE_DELETE = 10;

}
