package cn.welbenix.mapgo.request;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.model.Category;

/**
 * The music categories as they came back.
 */
public class CategoryDao {

    public List<Category> categories = new ArrayList<>();
}
