/*
 * Stand-in for the Banner 1.x library's OnBannerListener (com.youth.banner, served only as 2.x
 * with another API): told the index of the clicked page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
