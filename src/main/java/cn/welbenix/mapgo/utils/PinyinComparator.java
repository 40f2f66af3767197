/*
 * Orders friend entries by their pinyin string, putting entries whose pinyin is "#" at the end.
 */
package cn.welbenix.mapgo.utils;

import cn.welbenix.mapgo.model.message.HailFellowModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<HailFellowModel> {
    @Override
    public int compare(HailFellowModel o1, HailFellowModel o2) {
        // "#" entries sort after all others. Two "#" entries compare as equal.
        if (o2.getPinyin().equals("#")) {
            return o1.getPinyin().equals("#") ? 0 : -1;
        } else if (o1.getPinyin().equals("#")) {
            return 1;
        } else {
            // Plain String.compareTo compares by UTF-16 code unit and is case-sensitive, so "Z"
            // sorts before "a".
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
