// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): a trigger that
// AMoAdSdk.loadTrigger loaded.
package com.amoad.amoadsdk.video;

public class APVideoTrigger {
}
