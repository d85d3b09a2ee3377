// Stand-in for the Adfurikun SDK's impression and click counting (an ad service, not served by
// the registry): each call is logged under this class's name.
package jp.tjkapp.adfurikunsdk.movieReward;

import android.util.Log;

public class MovieRewardAdInfoService {
	static final String TAG = "MovieRewardAdInfoService";

	public void callRecImpression() {
		Log.i(TAG, "callRecImpression");
	}

	public void callRecClick() {
		Log.i(TAG, "callRecClick");
	}
}
