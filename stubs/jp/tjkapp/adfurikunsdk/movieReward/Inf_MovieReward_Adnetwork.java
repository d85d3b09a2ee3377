// Stand-in for the Adfurikun SDK's ad network adapter type (an ad service, not served by the
// registry): what AdfurikunMovieReward calls on an adapter such as MovieReward_6003.
package jp.tjkapp.adfurikunsdk.movieReward;

import android.app.Activity;
import android.os.Bundle;

interface Inf_MovieReward_Adnetwork {
	void init(Activity activity, Bundle bundle, LogUtil log, MovieRewardAdInfoService mediator);
	void preload();
	boolean isPrepared();
	void start(AdfurikunMovieReward.Inf_ActionListener listener);
	void onResume(Activity activity);
	void onPause();
	boolean isEnable();
	void dispose();
	boolean isSaveInstance();
	MovieRewardData getMovieRewardData();
}
