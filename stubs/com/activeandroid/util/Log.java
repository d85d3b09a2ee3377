// Stand-in for ActiveAndroid's Log (not served by the registry): writes to android.util.Log.
package com.activeandroid.util;

public final class Log {
	/**
	 * Always logs here, whereas ActiveAndroid's Log.d writes only after logging has been enabled.
	 */
	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, msg);
	}
}
