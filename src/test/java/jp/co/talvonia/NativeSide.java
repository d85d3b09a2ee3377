/*
 * Applied as a shadow through the tests' @Config, so every call to these five static callbacks
 * appends its name to one shared list instead. Tests read that list for order and count, and must
 * clear it themselves because nothing here ever does.
 */
package jp.co.talvonia;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's C++ side: receives AdfuriMovieRewardController's native callbacks and
 * records each by name.
 */
@Implements(AdfuriMovieRewardController.class)
public class NativeSide {
	public static final List<String> calls = new ArrayList<>();

	@Implementation
	public static void onPrepareSuccess() {
		calls.add("onPrepareSuccess");
	}

	@Implementation
	public static void onFailurePreload() {
		calls.add("onFailurePreload");
	}

	@Implementation
	public static void onStartPlaying() {
		calls.add("onStartPlaying");
	}

	@Implementation
	public static void onFinishedPlaying() {
		calls.add("onFinishedPlaying");
	}

	@Implementation
	public static void onFailedPlaying() {
		calls.add("onFailedPlaying");
	}
}
