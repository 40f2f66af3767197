/*
 * Declares an empty class with no fields, methods or behavior.
 */
package cn.welbenix.video.adapter;

public class BaseAdapter{
}
