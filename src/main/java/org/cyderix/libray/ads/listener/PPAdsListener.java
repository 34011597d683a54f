/*
 * Callback contract for ad events of any format, each tagged with an integer ad type, plus a
 * reward notice.
 */
package org.cyderix.libray.ads.listener;

public interface PPAdsListener {

	public void onAdsLoaded(int adsType);
	
	public void onAdsFailed(int  adsType, String errorMessage);
	
	public void onAdsClicked(int  adsType);
	
	public void onAdsExpanded(int  adsType);
	
	public void onAdsCollapsed(int  adsType);
	
	public void onAdsRewarded(String item, int amount, boolean completed);
}
