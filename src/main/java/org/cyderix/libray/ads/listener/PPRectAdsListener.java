/*
 * Callbacks for a rectangle ad's load, failure with an error code, click, expand and collapse.
 */
package org.cyderix.libray.ads.listener;

import org.cyderix.libray.ads.AdsErrorCode;

public interface PPRectAdsListener {

	public void onRectLoaded();
	
	public void onRectFailed(AdsErrorCode errorCode);
	
	public void onRectClicked();
	
	public void onRectExpanded();
	
	public void onRectCollapsed();
}
