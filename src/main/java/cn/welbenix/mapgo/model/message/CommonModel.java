/*
 * Adds no members to BaseModel; DynamicCommentModel extends it.
 */
package cn.welbenix.mapgo.model.message;

import cn.welbenix.base.app.BaseModel;

public class CommonModel extends BaseModel {
}
