/*
 * Callbacks for a rewarded ad: the same load, failure, click, expand and collapse events as other
 * formats, plus the reward granted.
 */
package org.cyderix.libray.ads.listener;

import org.cyderix.libray.ads.AdsErrorCode;

public interface PPRewardedAdsListener {

	public void onRewardedLoaded();
	
	public void onRewardedFailed(AdsErrorCode errorCode);
	
	public void onRewardedClicked();
	
	public void onRewardedExpanded();
	
	public void onRewardedCollapsed();
	
	public void onRewarded(String item, int rewardAmount, boolean completed);
}
