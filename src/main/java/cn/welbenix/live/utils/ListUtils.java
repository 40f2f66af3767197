package cn.welbenix.live.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the live room.
 */
public class ListUtils {

    /**
     * Splits the list into pages of pageSize items, in order; the last page holds the rest.
     * A null or empty list gives no pages.
     */
    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null || pageSize <= 0) {
            return pages;
        }
        for (int i = 0; i < list.size(); i += pageSize) {
            pages.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + pageSize))));
        }
        return pages;
    }
}
