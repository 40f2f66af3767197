/*
 * Orders plain strings with String.compareTo, placing "#" after every other value and treating two
 * "#" values as equal.
 */
package cn.welbenix.mapgo.utils;

import java.util.Comparator;

public class PinyinComparatorSet implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        if (o2.equals("#")) {
            return "#".equals(o1) ? 0 : -1;
        } else if (o1.equals("#")) {
            return 1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
