/*
 * An empty public class with no fields, methods or constructors.
 */
package cn.welbenix.video.widgets;

public class UCView {
}
