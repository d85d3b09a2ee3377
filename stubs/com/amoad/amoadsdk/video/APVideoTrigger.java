// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): a trigger that
// AMoAdSdk.loadTrigger loaded. A trigger is good for one play.
package com.amoad.amoadsdk.video;

public class APVideoTrigger {
	public boolean played;
}
