/*
 * Connects the Cocos2d-x native game layer to one shared movie-reward ad object. initMovieReward
 * creates that object on the UI thread and sends its preload and prepare callbacks to native
 * methods. play, reload and dispose then act on the same static object, so initMovieReward has to
 * run first. Playback events also go to native methods, and the finish event is posted to the UI
 * thread first. showErrorAlert shows a dialog that the user can close only with its OK button.
 */
package jp.co.talvonia;

import android.app.AlertDialog;

import com.activeandroid.util.Log;

import jp.tjkapp.adfurikunsdk.movieReward.AdfurikunMovieReward;
import jp.tjkapp.adfurikunsdk.movieReward.MovieRewardData;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AdfuriMovieRewardController {
	/**
	 * Every static method here shares this object; it stays null until the runnable posted by
	 * initMovieReward has run on the UI thread.
	 */
	static AdfurikunMovieReward movie = null;
	public static String appId = "YOUR_ADFURIKUN_APP_ID";
	
	public static void initMovieReward() {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Log.d("AdfuriMovieRewardController", "initMovieReward");
				movie = new AdfurikunMovieReward(appId, AppActivity.self);
				movie.setStateListener(new AdfurikunMovieReward.Inf_StateListener() {
					@Override
					public void onStartPreload(MovieRewardData movieRewardData) {

					}

					@Override
					public void onFailurePreload(MovieRewardData movieRewardData) {
						// Preload and prepare events carry data, but only a bare notification
						// reaches the native side; the data is dropped.
						AdfuriMovieRewardController.onFailurePreload();
					}

					@Override
					public void onPrepareSuccess(MovieRewardData movieRewardData) {
						AdfuriMovieRewardController.onPrepareSuccess();
					}
				});
			}
		});
	}
	
	public static void play() {
				// play calls the ad object on whatever thread calls play, unlike reload and
				// dispose, which post their call to the UI thread.
				movie.play(new AdfurikunMovieReward.Inf_ActionListener() {
					public void onStartPlaying(MovieRewardData movieRewardData) {
						AdfuriMovieRewardController.onStartPlaying();
					}

					public void onFinishedPlaying(MovieRewardData movieRewardData) {
						// Only the finish event is moved to the UI thread before the native
						// callback runs; the start and failure events call native code on the ad
						// library's own thread.
						Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
							public void run() {
								AdfuriMovieRewardController.onFinishedPlaying();
							}
						});
					}

					public void onFailedPlaying(MovieRewardData movieRewardData) {
						AdfuriMovieRewardController.onFailedPlaying();
					}
				});
	}
	
	public static void reload() {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				movie.reload();
			}
		});
	}
	
	public static void dispose() {
		Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				movie.onDestroy();
			}
		});
	}
	
	public static void showErrorAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Cocos2dxHelper.getActivity());
		alertDialogBuilder.setTitle("動画を表示できません");
		alertDialogBuilder.setMessage("時間をおいて、再度お試しください。");
		alertDialogBuilder.setPositiveButton("OK", null);
		// With cancel turned off, the back key and touches outside the dialog do not close it.
		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Native methods implemented on the game's native side; each receives its ad event without
	 * arguments.
	 */
	public static native void onPrepareSuccess();
	public static native void onFailurePreload();
	public static native void onStartPlaying();
	public static native void onFinishedPlaying();
	public static native void onFailedPlaying();
}
