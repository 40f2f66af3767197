/*
 * BaseEvent subclass that only adds the int code TYPE_DELETE, valued 10.
 */
package cn.welbenix.mapgo.event;

public class ImageEvent extends BaseEvent {
    public static final int TYPE_DELETE = 10;
}
