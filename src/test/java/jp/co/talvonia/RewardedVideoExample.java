/*
 * Runs the controller's whole cycle once (init, play, reload, play, dispose, then the error alert)
 * and prints the native callbacks that each step produced. It asserts nothing, so its output is
 * only for reading.
 */
package jp.co.talvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (see README): launches AppActivity and does the game's native part, printing each
 * native callback it receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeSide.class, instrumentedPackages = "jp.co.talvonia")
public class RewardedVideoExample {
	/**
	 * Idles first so that callbacks the step posted are delivered, then clears after printing so
	 * that each line shows only that step's calls.
	 */
	private static void step(String name) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(name + " -> " + NativeSide.calls);
		NativeSide.calls.clear();
	}

	@Test
	public void run() {
		// Built without a launch intent; setup still runs onCreate, which sets AppActivity.self
		// and the activity held by the engine helper.
		Robolectric.buildActivity(AppActivity.class).setup();
		AdfuriMovieRewardController.appId = "sample_app";
		AdfuriMovieRewardController.initMovieReward();
		step("initMovieReward");
		AdfuriMovieRewardController.play();
		step("play");
		AdfuriMovieRewardController.reload();
		step("reload");
		AdfuriMovieRewardController.play();
		step("play");
		AdfuriMovieRewardController.dispose();
		step("dispose");
		AdfuriMovieRewardController.showErrorAlert();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("showErrorAlert -> " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
	}
}
