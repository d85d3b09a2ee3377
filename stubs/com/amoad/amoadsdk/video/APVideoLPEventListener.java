// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): told when the
// page after a video closes.
package com.amoad.amoadsdk.video;

public interface APVideoLPEventListener {
	void onClose();
	void onFailure(String errMsg);
}
