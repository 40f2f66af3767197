package cn.welbenix.base.model;

import cn.welbenix.base.app.BaseModel;

/**
 * 描述: 通用实体
 */

public class ComModel extends BaseModel{

}
