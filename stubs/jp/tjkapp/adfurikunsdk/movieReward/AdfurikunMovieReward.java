// Stand-in for the Adfurikun SDK's rewarded-video object (an ad service, not served by the
// registry). What Adfurikun's server would answer for an app id comes from ad_servers.properties;
// the one ad network it drives is the AMoAd adapter MovieReward_6003. Every notice goes through
// the main looper.
package jp.tjkapp.adfurikunsdk.movieReward;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ResourceBundle;

public class AdfurikunMovieReward {
	public interface Inf_StateListener {
		void onStartPreload(MovieRewardData movieRewardData);
		void onFailurePreload(MovieRewardData movieRewardData);
		void onPrepareSuccess(MovieRewardData movieRewardData);
	}

	public interface Inf_ActionListener {
		void onStartPlaying(MovieRewardData movieRewardData);
		void onFinishedPlaying(MovieRewardData movieRewardData);
		void onFailedPlaying(MovieRewardData movieRewardData);
	}

	private static final long WATCH_DELAY_MS = 1000;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Inf_MovieReward_Adnetwork mAdnetwork = new MovieReward_6003();
	private final MovieRewardData mData = mAdnetwork.getMovieRewardData();
	private Inf_StateListener mStateListener;

	// Checks isPrepared until it is true, then tells onPrepareSuccess.
	private final Runnable mWatch = new Runnable() {
		public void run() {
			if (!mAdnetwork.isPrepared()) {
				mHandler.postDelayed(this, WATCH_DELAY_MS);
			} else if (mStateListener != null) {
				mStateListener.onPrepareSuccess(mData);
			}
		}
	};

	public AdfurikunMovieReward(String appId, Activity activity) {
		ResourceBundle servers = ResourceBundle.getBundle("ad_servers");
		if (!servers.containsKey(appId + ".media_app_id") || !mAdnetwork.isEnable()) {
			mHandler.post(new Runnable() {
				public void run() {
					if (mStateListener != null) {
						mStateListener.onFailurePreload(mData);
					}
				}
			});
			return;
		}
		Bundle bundle = new Bundle();
		for (String key : new String[] { "media_app_id", "induction_id", "secret_key" }) {
			bundle.putString(key, servers.getString(appId + "." + key));
		}
		mAdnetwork.init(activity, bundle, new LogUtil(), new MovieRewardAdInfoService());
		mHandler.post(new Runnable() {
			public void run() {
				if (mStateListener != null) {
					mStateListener.onStartPreload(mData);
				}
			}
		});
		mHandler.post(mWatch);
	}

	public void setStateListener(Inf_StateListener listener) {
		mStateListener = listener;
	}

	public void play(Inf_ActionListener listener) {
		if (mAdnetwork.isPrepared()) {
			mAdnetwork.start(listener);
		} else {
			listener.onFailedPlaying(mData);
		}
	}

	public void reload() {
		mAdnetwork.preload();
		mHandler.removeCallbacks(mWatch);
		mHandler.post(mWatch);
	}

	public void onDestroy() {
		mHandler.removeCallbacks(mWatch);
		mAdnetwork.dispose();
	}
}
