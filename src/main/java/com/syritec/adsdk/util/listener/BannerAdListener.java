/*
 * Banner ad callbacks; it adds nothing to the base click, failure and present events.
 */
package com.syritec.adsdk.util.listener;

public interface BannerAdListener extends BaseAdListener{

}
