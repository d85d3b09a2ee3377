// Stand-in for the AMoAd video SDK (an ad service, not served by the registry). It plays no
// video; the reward setting that AMoAd holds for a media comes from ad_servers.properties.
package com.amoad.amoadsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.amoad.amoadsdk.video.APVideoLPEventListener;
import com.amoad.amoadsdk.video.APVideoListener;
import com.amoad.amoadsdk.video.APVideoLoadTriggerListener;
import com.amoad.amoadsdk.video.APVideoOnTriggerClickListener;
import com.amoad.amoadsdk.video.APVideoPrepareAdListener;
import com.amoad.amoadsdk.video.APVideoReward;
import com.amoad.amoadsdk.video.APVideoTrigger;

import java.security.SecureRandom;
import java.util.ResourceBundle;

public final class AMoAdSdk {
	private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	private static String sMediaAppId;
	private static boolean sVideoDownloaded;
	private static APVideoLPEventListener sLPEventListener;

	public static void initVideoAd(Context context, String mediaAppId, APVideoListener listener) {
		if (TextUtils.isEmpty(mediaAppId)) {
			listener.onFailure("media app id is empty");
			return;
		}
		sMediaAppId = mediaAppId;
		sVideoDownloaded = false;
		listener.onSuccess();
	}

	public static void prepareAdDelegate(APVideoPrepareAdListener listener) {
		if (sMediaAppId == null) {
			listener.onFailure("initVideoAd has not succeeded");
			return;
		}
		sVideoDownloaded = true;
		listener.onSuccess();
	}

	public static boolean isVideoDownloaded() {
		return sVideoDownloaded;
	}

	public static void loadTrigger(String inductionId, APVideoLoadTriggerListener listener) {
		if (TextUtils.isEmpty(inductionId)) {
			listener.onFailedToLoadTrigger(inductionId, "induction id is empty");
		} else {
			listener.onLoadTrigger(new APVideoTrigger());
		}
	}

	public static void addLPEventListener(APVideoLPEventListener listener) {
		sLPEventListener = listener;
	}

	public static String createRegisteredUserId(int length) {
		StringBuilder id = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			id.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
		}
		return id.toString();
	}

	/**
	 * The stub ignores activity, userId and secretKey and only reads the reward from the
	 * properties file, whereas AMoAd's SDK plays the video in the given activity.
	 */
	public static void onTriggerClick(Activity activity, APVideoTrigger trigger, String userId, String secretKey, APVideoOnTriggerClickListener listener) {
		if (!sVideoDownloaded || trigger.played) {
			listener.onFailedToViewdAd("no video is downloaded, or the trigger is spent");
			return;
		}
		sVideoDownloaded = false;
		trigger.played = true;
		ResourceBundle settings = ResourceBundle.getBundle("ad_servers");
		APVideoReward reward = new APVideoReward();
		reward.appRewardType = settings.getString(sMediaAppId + ".reward_type");
		reward.rewardAmount = settings.getString(sMediaAppId + ".reward_amount");
		listener.onCompletedRewardJudge(reward);
		if (sLPEventListener != null) {
			sLPEventListener.onClose();
		}
	}
}
