// Stand-in for the Adfurikun SDK's LogUtil (an ad service, not served by the registry): writes to
// android.util.Log.
package jp.tjkapp.adfurikunsdk.movieReward;

import android.util.Log;

public class LogUtil {
	public void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
