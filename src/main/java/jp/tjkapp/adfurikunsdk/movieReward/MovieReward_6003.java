/*
 * Adapts the AMoAd video SDK to the movie-reward ad network interface. init reads the media id,
 * induction id and secret key from the bundle and starts the SDK. The SDK's success callback calls
 * preload. isPrepared loads a playback trigger once the video has downloaded, and the trigger
 * listener stores it and raises mPrepared. start plays that trigger and reports to the caller's
 * action listener. The mPreloaded and mPrepared flags are shared by the listeners and gate each
 * step. Both are cleared after every play, whether it succeeds or fails, so a trigger that has
 * been used is never replayed.
 */
package jp.tjkapp.adfurikunsdk.movieReward;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.video.APVideoLPEventListener;
import com.amoad.amoadsdk.video.APVideoListener;
import com.amoad.amoadsdk.video.APVideoLoadTriggerListener;
import com.amoad.amoadsdk.video.APVideoOnTriggerClickListener;
import com.amoad.amoadsdk.video.APVideoPrepareAdListener;
import com.amoad.amoadsdk.video.APVideoReward;
import com.amoad.amoadsdk.video.APVideoTrigger;

class MovieReward_6003 implements Inf_MovieReward_Adnetwork {
// ---------------------------------------------------------------------
	//		定数
// ---------------------------------------------------------------------
	// Logcat出力用タグ名
	private static String TAG_NAME= MovieReward_6003.class.getSimpleName();

	// リワードデータ
	private static final MovieRewardData mRewardData = new MovieRewardData( "6003", "AppliPromotionPlay" );

// ---------------------------------------------------------------------
//		private型変数
// ---------------------------------------------------------------------

	// ログユーティリティ
	private LogUtil mLog;

	// ラットマークメディエーター
	private MovieRewardAdInfoService mMediator;

	// リワードコールバックリスナ
	private AdfurikunMovieReward.Inf_ActionListener mMovieRewardActionListener;

	// アクティビティ
	private Activity mActivity;

	// AmoAdメディアID
	private String mMediaAppId;

	// 誘導ID
	private String mInductionId;

	// 暗号化キー
	private String mSecretKey;

	// 広告ロード待ちフラグ
	private boolean mPreloaded;

	// 準備完了フラグ
	private boolean mPrepared;

	// 初期化フラグ
	private boolean mInitialized;

// ---------------------------------------------------------------------
//		AmoAdSdk関連定義
// ---------------------------------------------------------------------
	// SDKコネクタ関連変数
	private APVideoListener mVideoListener;

	// 動画の事前読み込みリスナ
	private APVideoPrepareAdListener mVideoPrepareListener;

	// 読み込み済みの動画トリガーを保持します。
	private APVideoTrigger mVideoTrigger;

	// トリガー読み込み待ち受けリスナ
	private APVideoLoadTriggerListener mVideoTriggerListener;

	// LP通知リスナ
	private APVideoLPEventListener mVideoLPEventListener;

	// 再生終了リスナ
	private APVideoOnTriggerClickListener mVideoOnTriggerClickListener;


// ---------------------------------------------------------------------
//		private型関数
// ---------------------------------------------------------------------
	/**
	 *	動画初期化リスナの取得
	 *	@return	動画初期化リスナ
	 */
	private APVideoListener getVideoListener() {
		// Each listener getter builds its listener on first use and then returns the same
		// instance, so the SDK always gets one object per event kind.
		if (mVideoListener == null) {
			mVideoListener = new APVideoListener() {
				@Override
				public void onSuccess() {
					mLog.debug(TAG_NAME, "初期化成功");
					// Preloading begins only here, after the SDK reports that initialization
					// succeeded.
					preload();
				}

				@Override
				public void onFailure(String errMsg) {
					mLog.debug(TAG_NAME, "初期化失敗");
					// Clearing the flag lets the next init call initVideoAd again.
					mInitialized = false;
				}
			};
		}
		return mVideoListener;
	}

	/**
	 *	動画事前読み込みリスナの取得
	 *	@return	動画事前読み込みリスナ
	 */
	private APVideoPrepareAdListener getVideoPrepareListener() {
		if (mVideoPrepareListener == null) {
			mVideoPrepareListener = new APVideoPrepareAdListener() {
				public void onSuccess() {
					// mPreloaded stays true after success, so preload sends no new request until a
					// play or a failure clears it.
					mLog.debug(TAG_NAME, "動画の事前読み込み成功");
				}

				public void onFailure(String errMsg) {
					mLog.debug(TAG_NAME, "動画の事前読み込み失敗");
					// Clearing both flags lets the next preload call request the video again.
					mPreloaded = false;
					mPrepared = false;
				}
			};
		}
		return mVideoPrepareListener;
	}

	/**
	 *	トリガーの読み込みリスナの取得
	 *	@return	トリガーの読み込みリスナ
	 */
	private APVideoLoadTriggerListener getVideoTriggerListener() {
		if (mVideoTriggerListener == null) {
			mVideoTriggerListener = new APVideoLoadTriggerListener() {
				@Override
				public void onLoadTrigger(APVideoTrigger trigger) {
					mLog.debug(TAG_NAME, "トリガーの読み込み成功");
					// start passes this stored trigger to onTriggerClick.
					mVideoTrigger = trigger;
					mPrepared = true;
				}

				@Override
				public void onFailedToLoadTrigger(String inductionId, String errMsg) {
					mLog.debug(TAG_NAME, "トリガーの読み込み失敗, inductionId: " + inductionId + ", errMsg: " + errMsg);
					// Because mPrepared stays false, the next isPrepared call tries loadTrigger
					// again if the video has downloaded.
					mPrepared = false;
				}
			};
		}
		return mVideoTriggerListener;
	}

	/**
	 *	LP通知リスナの取得
	 *	@return	LP通知リスナ
	 */
	private APVideoLPEventListener getVideoLPEventListener() {
		if (mVideoLPEventListener == null) {
			mVideoLPEventListener = new APVideoLPEventListener() {
				@Override
				public void onClose() {
					mLog.debug(TAG_NAME,"動画広告完了後のランディングページを閉じました");
				}

				@Override
				public void onFailure(String errMsg) {
					mLog.debug(TAG_NAME, "動画広告完了後のランディングページで不明なエラーが発生しました。 errMsg: " + errMsg);
				}
			};
		}
		return mVideoLPEventListener;
	}

	/**
	 *	動画再生完了時リスナの取得
	 *	@return	動画再生完了時リスナ
	 */
	private APVideoOnTriggerClickListener getVideoOnTriggerClickListener() {
        if (mVideoOnTriggerClickListener == null) {
            mVideoOnTriggerClickListener = new APVideoOnTriggerClickListener() {
                @Override
                public void onFailedToViewdAd(String errMsg) {
					mLog.debug(TAG_NAME, "動画の再生時にエラーが発生しました。 errMsg: " + errMsg);
                    if (mMovieRewardActionListener != null) {
                        // A playback error reaches the caller as onFailedPlaying; the flags are
                        // then cleared as after a completed play.
                        mMovieRewardActionListener.onFailedPlaying(mRewardData);
                    }

					// プリロードと準備完了のリセット（使用済みトリガーは再生しない）
					mPreloaded = false;
					mPrepared = false;
                }

				@Override
				public void onCompletedRewardJudge(APVideoReward reward) {
					mLog.debug(TAG_NAME, "動画の再生が完了しました。");
					boolean isSuccess = false;

					// A reward counts as granted only when the type is "local" and rewardAmount is
					// not empty. For example, type "local" with an empty amount, or any other
					// type, sets isSuccess to false, so the listener gets onFailedPlaying.
					if (reward.appRewardType.equals("local")) {
						if (!TextUtils.isEmpty(reward.rewardAmount)) {
							isSuccess = true;
						} else {
							mLog.debug(TAG_NAME, "リワード付与判定（ローカル）の結果、不正があったようです！");
						}
					} else {
						mLog.debug(TAG_NAME, "リワードの付与をサーバ側で行う設定になっています。");
					}

					// リワードの付与を行います。
					if (mMovieRewardActionListener != null) {
						if (isSuccess) {
							// クリック計測
							if (mMediator != null) {
								// Click measurement is recorded only for a granted reward, and
								// only while a mediator is set; dispose clears it.
								mMediator.callRecClick();
							}

							mMovieRewardActionListener.onFinishedPlaying(mRewardData);
						} else {
							mMovieRewardActionListener.onFailedPlaying(mRewardData);
						}
                    }

					// プリロードと準備完了のリセット（使用済みトリガーは再生しない）
					mPreloaded = false;
					mPrepared = false;
				}
			};
        }
        return mVideoOnTriggerClickListener;
	}

// ---------------------------------------------------------------------
//		protected型関数
// ---------------------------------------------------------------------
	/**
	 *	動画広告データ要求・保持
	 */
	@Override
	public void preload() {
		// This guard makes repeated calls harmless: only the first call after a reset sends a
		// prepare request.
		if (!mPreloaded) {
			mLog.debug(TAG_NAME, "事前読み込みを開始しました。");
			mPreloaded = true;
			AMoAdSdk.prepareAdDelegate(getVideoPrepareListener());
		}
	}

	/**
	 *	動画広告の準備ができたか確認を行う
	 */
	@Override
	public boolean isPrepared() {
		mLog.debug(TAG_NAME, "try isPrepared: " + mPrepared);
		// This check also has a side effect: it starts loading a trigger. It returns the flag as
		// it stands now, and the flag becomes true only when onLoadTrigger fires.
		if (!mPrepared && AMoAdSdk.isVideoDownloaded()) {
			AMoAdSdk.loadTrigger(mInductionId, getVideoTriggerListener());
		}
		return mPrepared;
	}

	/**
	 *	動画広告の再生
	 */
	@Override
	public void start(AdfurikunMovieReward.Inf_ActionListener listener) {
		mLog.debug(TAG_NAME, "start");

		// If the ad is not prepared, nothing happens and the listener gets no callback at all.
		if (isPrepared()) {
			AMoAdSdk.addLPEventListener(getVideoLPEventListener());
			// 任意の20文字のユーザIDを取得
			String rUserId = AMoAdSdk.createRegisteredUserId(20);
			//動画広告の再生
			mMovieRewardActionListener = listener;
			// The listener is stored before playback starts so that the click listener's callbacks
			// can reach it later; a null listener is allowed and simply receives nothing.
			if (mMovieRewardActionListener != null) {
				mMovieRewardActionListener.onStartPlaying(mRewardData);
			}
			// The SDK receives the stored trigger, a newly generated 20-character user id and the
			// secret key taken from the bundle.
			AMoAdSdk.onTriggerClick(mActivity, mVideoTrigger, rUserId, mSecretKey, getVideoOnTriggerClickListener());

			// 表示成功計測
			mMediator.callRecImpression();
		}
	}

	/**
	 *	初期化設定
	 *	@param	activity アクティビティ
	 *	@param	bundle アプリケーションインフォ
	 *	@param	log ログユーティリティ
	 *	@param	mediator ラットマークメディエーター
	 */
	@Override
	public void init(Activity activity, Bundle bundle, LogUtil log, MovieRewardAdInfoService mediator) {
		// Flags and bundle values are reset on every init, but the SDK is started again only after
		// an init failure has cleared mInitialized.
		mActivity = activity;
		mLog = log;
		mMediator = mediator;
		mPreloaded = false;
		mPrepared = false;

		// AmoAdメディアIDの取得
		mMediaAppId = bundle.getString("media_app_id");

		// 誘導IDの取得
		mInductionId = bundle.getString("induction_id");

		// 暗号化キーの取得
		mSecretKey = bundle.getString("secret_key");

		//初期化1度のみ（失敗時は次のinitで再試行）
		if (!mInitialized) {
			// 失敗の通知がフラグを戻せるよう、初期化の前に立てる
			mInitialized = true;

			// 初期化
			AMoAdSdk.initVideoAd(mActivity.getApplicationContext(), mMediaAppId, getVideoListener());

			mLog.debug(TAG_NAME, "MovieReward_AppliPromotionPlay init");
		}
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause() {
	}

	/**
	 * アプリの有効無効を返す
	 */
	@Override
	public boolean isEnable() {
		// The adapter counts as enabled only when the AMoAd SDK class can be loaded at run time.
		boolean enable = false;
		try {
			Class.forName( "com.amoad.amoadsdk.AMoAdSdk" );
			enable = true;
		} catch (ClassNotFoundException e) {
		}
		return enable;
	}

	/**
	 * アクティビティの終了時に呼び出す処理
	 */
	@Override
	public void dispose() {
		// After dispose, mMediator is null, so the reward judge skips click measurement.
		mActivity = null;
		mMediator = null;
	}

	/**
	 * アプリにセーブインスタンスを実装しているかを返す
	 * @return true セーブインスタンスを実装 / false セーブインスタンスを実装していない
	 */
	@Override
	public boolean isSaveInstance() {
		// Always returns true for this network.
		return true;
	}

	@Override
	public MovieRewardData getMovieRewardData() {
		// Returns one shared static instance for network id "6003", so every adapter instance
		// reports the same data.
		return mRewardData;
	}
}
