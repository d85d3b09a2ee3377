// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): told how
// AMoAdSdk.initVideoAd ended.
package com.amoad.amoadsdk.video;

public interface APVideoListener {
	void onSuccess();
	void onFailure(String errMsg);
}
