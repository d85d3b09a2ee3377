// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): told how
// AMoAdSdk.loadTrigger ended.
package com.amoad.amoadsdk.video;

public interface APVideoLoadTriggerListener {
	void onLoadTrigger(APVideoTrigger trigger);
	void onFailedToLoadTrigger(String inductionId, String errMsg);
}
