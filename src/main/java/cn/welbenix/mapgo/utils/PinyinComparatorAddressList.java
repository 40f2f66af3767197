/*
 * Orders address-list entries by their pinyin string, with "#" entries placed after all others.
 */
package cn.welbenix.mapgo.utils;

import cn.welbenix.mapgo.model.message.AddressModel;

import java.util.Comparator;

public class PinyinComparatorAddressList implements Comparator<AddressModel> {
    @Override
    public int compare(AddressModel o1, AddressModel o2) {
        // "#" goes last, as in PinyinComparator. Two "#" entries compare as equal.
        if (o2.getPinyin().equals("#")) {
            return o1.getPinyin().equals("#") ? 0 : -1;
        } else if (o1.getPinyin().equals("#")) {
            return 1;
        } else {
            // Case-sensitive String.compareTo, so uppercase letters sort before lowercase ones,
            // e.g. "Z" before "a".
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    }
}
