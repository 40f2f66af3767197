package com.example.social.helper;

/**
 * 首页 tab 文字放大/缩小动画; the same helper as
 * {@link cn.welbenix.base.helpers.other_helper.HomePageTabAnimHelper}, whose animBigFont and
 * animSmallFont it offers.
 */
public class HomePageTabAnimHelper extends cn.welbenix.base.helpers.other_helper.HomePageTabAnimHelper {
}
