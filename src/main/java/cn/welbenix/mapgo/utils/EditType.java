/*
 * Four distinct int codes, 1 to 4, naming kinds of edit.
 */
package cn.welbenix.mapgo.utils;

/**
 * 修改内容
 */
public interface EditType {
    int NAME_EDIT = 1;
    int REMARK_EDIT = 2;
    int SCHOOL_EDIT = 3;
    int HOME_EDIT = 4;
}
