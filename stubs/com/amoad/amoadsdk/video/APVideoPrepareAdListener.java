// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): told how
// AMoAdSdk.prepareAdDelegate ended.
package com.amoad.amoadsdk.video;

public interface APVideoPrepareAdListener {
	void onSuccess();
	void onFailure(String errMsg);
}
