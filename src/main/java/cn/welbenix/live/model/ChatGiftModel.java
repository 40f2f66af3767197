/*
 * Groups gifts into two RadioGiftModel lists, luxury and lucky.
 */
package cn.welbenix.live.model;

import java.util.List;

public class ChatGiftModel {

    public List<RadioGiftModel> luxury;
    public List<RadioGiftModel> lucky;
}
