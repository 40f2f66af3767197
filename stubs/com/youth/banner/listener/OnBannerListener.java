// Stand-in for the Banner library 1.4 (com.youth.banner), which no registry serves in a
// support-library version: the click callback of a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
