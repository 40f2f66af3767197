package cn.welbenix.mapgo.widgets;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：评论类型注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CommentType {
    //动态评论
    int MOMENT_COMMENT = 0;
    //技能评论
    int SKILL_COMMENT = 1;
}
