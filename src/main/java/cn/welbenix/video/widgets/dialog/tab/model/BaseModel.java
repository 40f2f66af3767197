/*
 * Empty common supertype of the beautify, filter, MV, sticker and volume models.
 */
package cn.welbenix.video.widgets.dialog.tab.model;

public class BaseModel {
}
