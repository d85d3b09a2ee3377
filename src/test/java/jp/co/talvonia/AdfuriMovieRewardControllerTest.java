/*
 * Robolectric tests that drive AdfuriMovieRewardController through the stub ad SDKs. They check
 * the order of the native callbacks that reach NativeSide, and how often the stub logs impressions
 * and clicks. Each test first launches the app's launcher activity, then empties the shared call
 * list. Any step that posts work to the main looper must be followed by idling that looper before
 * calls are asserted.
 */
package jp.co.talvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * NativeSide takes the place of the controller's callback methods, and instrumenting
 * jp.co.talvonia is what lets Robolectric apply a shadow to a class in that package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeSide.class, instrumentedPackages = "jp.co.talvonia")
public class AdfuriMovieRewardControllerTest {
	private AppActivity activity;

	@Before
	public void startApp() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
		// The list is static and outlives each test, and activity setup happens before any
		// controller call, so clearing it here leaves only the calls the test itself causes.
		NativeSide.calls.clear();
	}

	private void init(String appId) {
		AdfuriMovieRewardController.appId = appId;
		AdfuriMovieRewardController.initMovieReward();
		// Idling runs what the stub SDK posted to the main looper, such as the preload start or
		// failure and the first preparation check; a check reposted with a delay stays queued,
		// because idle runs only tasks already due.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertCalls(String... calls) {
		assertEquals(Arrays.asList(calls), NativeSide.calls);
	}

	/**
	 * Counts exact messages under the tag that MovieRewardAdInfoService logs with, so impression
	 * and click records are counted separately.
	 */
	private int recorded(String call) {
		return (int) ShadowLog.getLogsForTag("MovieRewardAdInfoService").stream().filter(log -> log.msg.equals(call)).count();
	}

	@Test
	public void appStartsAsTheLauncher() {
		assertEquals("jp.quanonia.kareoi", activity.getPackageName());
		assertSame(activity, AppActivity.self);
		assertSame(activity, Cocos2dxHelper.getActivity());
	}

	@Test
	public void showErrorAlertShowsOneOkAndCannotBeCancelled() {
		AdfuriMovieRewardController.showErrorAlert();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("動画を表示できません", shadowOf(dialog).getTitle().toString());
		assertEquals("時間をおいて、再度お試しください。", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// A negative button that is not shown leaves OK as the only choice the dialog offers.
		assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void initMovieRewardPreparesAKnownAppAndFailsThePlaceholder() {
		init("sample_app");
		// sample_app is expected to have settings and to be ready at the first preparation check,
		// so success arrives after a single idle.
		assertCalls("onPrepareSuccess");

		// The second init with the placeholder id must report only the preload failure, so the
		// earlier success is cleared first.
		NativeSide.calls.clear();
		init("YOUR_ADFURIKUN_APP_ID");
		assertCalls("onFailurePreload");
	}

	@Test
	public void playFinishesAndRecordsOneImpressionAndOneClick() {
		init("sample_app");
		// No idle follows play, so the start, finish and recording calls are expected to happen
		// synchronously inside it.
		AdfuriMovieRewardController.play();
		assertCalls("onPrepareSuccess", "onStartPlaying", "onFinishedPlaying");
		assertEquals(1, recorded("callRecImpression"));
		assertEquals(1, recorded("callRecClick"));
	}

	@Test
	public void reloadPreparesASecondPlay() {
		init("sample_app");
		AdfuriMovieRewardController.play();
		AdfuriMovieRewardController.reload();
		// Reload reposts the preparation check, which needs this idle to report the second
		// onPrepareSuccess before the next play.
		shadowOf(Looper.getMainLooper()).idle();
		AdfuriMovieRewardController.play();
		assertCalls("onPrepareSuccess", "onStartPlaying", "onFinishedPlaying", "onPrepareSuccess", "onStartPlaying", "onFinishedPlaying");
	}

	@Test
	public void disposeStopsThePreparationWatch() {
		AdfuriMovieRewardController.appId = "sample_app";
		AdfuriMovieRewardController.initMovieReward();
		// No idle runs before dispose, so everything init posted is still queued; the empty list
		// shows that none of it reaches the native side after disposal.
		AdfuriMovieRewardController.dispose();
		shadowOf(Looper.getMainLooper()).idle();
		assertCalls();
	}

	@Test
	public void rewardIsGivenOnlyForALocalRewardWithAnAmount() {
		// Each id is expected to yield a reward judgement the controller refuses, one with no
		// amount and one of server type, so the play ends as failed and no click is recorded.
		for (String appId : new String[] { "empty_amount_app", "server_app" }) {
			NativeSide.calls.clear();
			init(appId);
			AdfuriMovieRewardController.play();
			assertCalls("onPrepareSuccess", "onStartPlaying", "onFailedPlaying");
			assertEquals(0, recorded("callRecClick"));
		}
	}

	@Test
	public void aSecondPlayWithoutReloadFails() {
		init("sample_app");
		AdfuriMovieRewardController.play();
		NativeSide.calls.clear();
		// The first play spent the prepared video, so without a reload the second play is refused
		// at once, and the click count stays at 1 from the first play.
		AdfuriMovieRewardController.play();
		assertCalls("onFailedPlaying");
		assertEquals(1, recorded("callRecClick"));
	}
}
