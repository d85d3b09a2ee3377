// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): told how a video
// played through AMoAdSdk.onTriggerClick ended.
package com.amoad.amoadsdk.video;

public interface APVideoOnTriggerClickListener {
	void onFailedToViewdAd(String errMsg);
	void onCompletedRewardJudge(APVideoReward reward);
}
