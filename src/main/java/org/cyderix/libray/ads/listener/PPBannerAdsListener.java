/*
 * Callbacks for one banner ad's lifecycle: load, failure with an error code, click, expand and
 * collapse.
 */
package org.cyderix.libray.ads.listener;

import org.cyderix.libray.ads.AdsErrorCode;

public interface PPBannerAdsListener {

	public void onBannerLoaded();
	
	public void onBannerFailed(AdsErrorCode errorCode);
	
	public void onBannerClicked();
	
	public void onBannerExpanded();
	
	public void onBannerCollapsed();
}
