// Stand-in for the AMoAd video SDK (an ad service, not served by the registry): the reward
// judgement after a video, "local" or "server", and the amount.
package com.amoad.amoadsdk.video;

public class APVideoReward {
	public String appRewardType;
	public String rewardAmount;
}
