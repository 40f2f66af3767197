package cn.welbenix.mapgo.model;

/**
 * A music category.
 */
public class Category {

    public long id;
    public String name;
    public String icon;
}
