/*
 * Four public fields, read and written directly, with no accessors or checks.
 */
package cn.welbenix.mapgo.model;

/**
 * A system notice.
 */
public class NoticeItem {

    public long id;
    public String title;
    public String content;
    public String time;
}
