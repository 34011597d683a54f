/*
 * Callbacks an implementer receives for an interstitial ad's load, failure with an error code,
 * click, expand and collapse events.
 */
package org.cyderix.libray.ads.listener;

import org.cyderix.libray.ads.AdsErrorCode;

public interface PPInterstitialAdsListener {

	public void onInterstitialLoaded();
	
	public void onInterstitialFailed(AdsErrorCode errorCode);
	
	public void onInterstitialClicked();
	
	public void onInterstitialExpanded();
	
	public void onInterstitialCollapsed();
}
