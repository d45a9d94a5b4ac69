// Stand-in for youth Banner 1.x's OnBannerListener: only the members this app calls.
package com.youth.banner.listener;

/**
 * Told the position of the banner page that was tapped.
 */
public interface OnBannerListener {

    void onBannerClick(int position);
}
