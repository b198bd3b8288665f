/*
 * Hosts the game on Android. onCreate builds the GL view, textures and Game, and the activity
 * forwards unconsumed touches and key presses into the static scene state in Game. It pauses play
 * or ends an online round when the activity pauses. Game code reaches the UI only through the
 * Handler built here, posting codes that show or hide ads, share, rate, open the offer wall,
 * request rewards, show toasts or check billing. Billing support counts as absent until a check
 * runs; offer-wall rewards are added to Param.stone and saved.
 */
package com.branerix.df2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.branerix.df2.game.Help;
import com.branerix.df2.game.maingame.Panel;
import com.branerix.game.global.GlobalSession;
import com.branerix.game.layout.GameLayout;
import com.branerix.game.opengl.GL2DView;
import com.branerix.game.util.EventUtil;
import com.branerix.game.util.Language;
import com.idxf.tpoq136333.Airpush;
import com.mobilehkcn.billingtest.impl.BillingService;
import com.mobilehkcn.billingtest.impl.ResponseHandler;
import com.dornelio.DorneLio;
import com.dornelio.util.RateUtil;
import com.dornelio.util.ShareFileUtil;
import com.dornelio.util.ShareUtil;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;

import java.util.Locale;

public class GameActivity extends Activity {

	/**
	 * Static so resetGame and getContext can reach the activity, game, textures, view and handler
	 * without an instance; they hold whatever the latest onCreate set.
	 */
	private static GameActivity _context;
	private static Game _game;

	static GLTextures _textures;
	static GL2DView _glView;

	private static Handler _handler;

	public static final int DLG_CANNOT_CONNECT_ID = 123;

	public static final int DLG_BILLING_NOT_SUPPORTED_ID = 124;

	private RequestListener _requestListener = new RequestListener();

	/**
	 * Latest offer-wall transaction id, passed with each reward request; null until the first
	 * successful response.
	 */
	private static String transactionId = null;

	/**
	 * True from onResume until onPause, so music restarts only when focus returns while the
	 * activity is running.
	 */
	private boolean betweenResumeAndPause = false;

	public static boolean windowHasFocus = false;

	Airpush airpush;

	/**
	 * Creates the ad client only once per activity and starts its three features on every call.
	 */
	private void initAds() {
		Airpush.setOptinListener(null);
		if (airpush == null)
			airpush = new Airpush(getApplicationContext(), null);
		airpush.startPushNotification(false);
		airpush.startIconAd();
		airpush.startSmartWallAd();
	}

	@Override
	protected void onDestroy() {
		// Cleared so a later focus gain cannot restart that music.
		Param.CURRENT_MUSIC = null;
		windowHasFocus = false;
		if (airpush != null) {
			airpush.startSmartWallAd();
		}
		super.onDestroy();
	}

	public static Context getContext() {
		return _context;
	}

	Handler mHandler = new Handler();
	private DefenderPurchaseObserver mPurchaseObserver;
	private BillingService mBillingService;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		_context = this;

		initAds();

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		DataProvider.init(this);
		Language.init(this);

		// If session setup fails, onCreate stops here and creates no handler, view or game.
		if (!GlobalSession.init(this))
			return;
		EventUtil.init(this);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		GameLayout gameLayout = new GameLayout(this);
		setContentView(gameLayout.gen());

		Param.isCreate = true;
		// Handles message codes posted by game code on the thread that created this handler;
		// AdController.SHOW carries the ad position in arg1.
		_handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case Param.MORE_BUTTON:
					Param.isMoreHighLight = false;
					DorneLio.showCatalog(GameActivity.this, !Param.isShowAd);
					break;
				case Param.SHARE_BUTTON:
					ShareUtil.share(GameActivity.this, ShareFileUtil.getShareFileFromAsset(GameActivity.this,
							"180_120.jpg"));
					break;
				case AdController.HIDE:
					AdController.hideAd();
					break;
				case AdController.SHOW:
					AdController.showAd(msg.arg1);
					break;
				case Param.SHOW_RATE:
					RateUtil.Rate(GameActivity.this);
					break;
				case R.id.checkPurchaseSupportted:
					checkPurchaseSupportted();
					break;
				case Param.SHOW_RECOMMEND:
					DorneLio.showInterstitial(GameActivity.this, !Param.isShowAd);
					break;
				case Param.SHOW_SPONSOR_PAY:
					// Opens the offer wall for the saved device id, with request code 255.
					Intent intent = SponsorPayPublisher.getIntentForOfferWallActivity(GameActivity.this
							.getApplicationContext(), Save.loadDeviceID());
					startActivityForResult(intent, 255);
					break;
				case Param.GET_SPONSOR_PAY:
					// Asks for coins earned since transactionId; the result arrives in
					// _requestListener.
					SponsorPayPublisher.requestNewCoins(GameActivity.this.getApplicationContext(),
							Save.loadDeviceID(), _requestListener, transactionId, "YOUR_SPONSORPAY_SECURITY_TOKEN", null);
					break;
				case Param.SHOW_REPORT_CHEATER:
					Toast toast = Toast.makeText(GameActivity.getContext(),
							"Thank you for your report! We'll investigate the issue soon.", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					break;
				case Param.SHOW_REPORT_CHEATER_FAILED:
					Toast toast_f = Toast.makeText(GameActivity.getContext(), "Report Failed! Please check your network.",
							Toast.LENGTH_LONG);
					toast_f.setGravity(Gravity.CENTER, 0, 0);
					toast_f.show();
					break;
				}
			}
		};

		// Must run before new Game below, whose constructor reads saved data through
		// Save.loadData.
		Save.init(this);

		Param.isMoreHighLight = DorneLio.hasNew(this);

		_glView = (GL2DView) findViewById(R.id.game_view);

		// The low-profile UI flag exists only from API level 14.
		if (Build.VERSION.SDK_INT >= 14) {
			_glView.setSystemUiVisibility(GL2DView.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		_textures = new GLTextures();

		// The handler is passed in so scenes can post the messages handled above.
		_game = new Game(this, _textures, _handler);

		_glView.bindGame(_game, _textures);

		AdController.initAd(this);

		initPurchase();

		CrystalDiscountManager.getInstance().updateDiscountRate();
		// A stored 0 means music, or sound effects, are on.
		Param.MUSIC_FLAG = Save.loadData(Save.MUSIC_FLAG, Save.GLOBAL_DATA) == 0;
		Param.SOUND_EFFECT_FLAG = Save.loadData(Save.SOUND_FLAG, Save.GLOBAL_DATA) == 0;

		DorneLio.register(this);

	}

	/**
	 * Replaces the game and all its static scene state with fresh instances and rebinds them to
	 * the existing view.
	 */
	public static void resetGame() {
		_game = new Game(_context, _textures, _handler);
		_glView.rebindGame(_game, _textures);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Only touches that no view consumed reach the game; with no game, a new one is built and
		// that touch is dropped.
		if (!super.dispatchTouchEvent(ev)) {
			if (_game != null)
				_game.touch(ev);
			else
				resetGame();
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		windowHasFocus = hasFocus;
		// Music restarts only when focus returns while resumed, a track is set and the game clock
		// is not paused.
		if (hasFocus && betweenResumeAndPause) {
			if (Param.CURRENT_MUSIC != null && !Game.isPaused()) {
				Game.sound.playSound(Param.CURRENT_MUSIC);
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}

	// 为收集游戏时长
	@Override
	protected void onStart() {
		EventUtil.logStart();
		Param.singleGameTime = System.currentTimeMillis();
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Session length in whole seconds since onStart: 95,500 ms gives 95.
		int tempTime = (int) (System.currentTimeMillis() - Param.singleGameTime) / 1000;
		EventUtil.logEvent("GameTime", "sec", tempTime);
		EventUtil.dispatch();
		EventUtil.logExit();
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Offline, leaving the main game saves and, unless the round is over or help is open,
		// pauses it behind an ad. Online, leaving the main game counts a loss and slides to
		// ONLINE_DATA through retryAct.
		if (!Param.isOnlineMode) {
			if (Game.CurrentScene == Game.MAIN_GAME) {
				Save.pauseSaveData();
				if (!Game._mainGame._isGameOver && !Help.isShow()) {
					AdController.showAd(AdController.DOWN_MID);
					Panel.pauseGame();
				}
			}
		} else {
			if (Game.CurrentScene == Game.MAIN_GAME) {
				Game.retryAct();
			}
		}
		Game.sound.stopAll();
		Param.isCreate = false;

		if (_glView != null)
			_glView.onPause();

		betweenResumeAndPause = false;

	}

	@Override
	protected void onResume() {

		if (_glView != null)
			_glView.onResume();

		betweenResumeAndPause = true;

		super.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		boolean isDeal = false;
		// While help is open, any key goes to Help.backKeyDown and is consumed.
		if (Help.isShow()) {
			Help.backKeyDown();
			isDeal = true;
		} else {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back is consumed but ignored mid-slide. Otherwise it pauses a running main game
				// or slides back: RESEARCH to ONLINE_DATA, STATS and SHOP to RESEARCH, ONLINE_DATA
				// to COVER. In COVER and LOADING it falls through to the default handling.
				if (Game.CurrentScene != Game.TargetScene)
					return true;
				switch (Game.CurrentScene) {
				case Game.MAIN_GAME:
					isDeal = true;
					if (!Game._mainGame._isGameOver) {
						Panel.pauseGame();
					}
					break;
				case Game.RESEARCH:
					isDeal = true;
					Game.tranScene(Game.ONLINE_DATA, 1);
					break;
				case Game.STATS:
					isDeal = true;
					Game.tranScene(Game.RESEARCH, 1);
					break;
				case Game.SHOP:
					isDeal = true;
					Game.tranScene(Game.RESEARCH, 1);
					break;
				case Game.ONLINE_DATA:
					isDeal = true;
					Game.tranScene(Game.COVER, 1);
					break;
				}
				break;
			}
		}
		return isDeal || super.onKeyDown(keyCode, event);

	}

	/**
	 * Shows the not-supported dialog when billing is unsupported or the purchase request returns
	 * false; rate goes as the request's second argument, in decimal text.
	 */
	public void buyItem(String itemId, int rate) {
		try {
			if (!_supportPurchase || !mBillingService.requestPurchase(itemId, Integer.toString(rate)))
				showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
		} catch (Exception e) {

		}
	}

	protected void initPurchase() {
		mPurchaseObserver = new DefenderPurchaseObserver(this, mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		ResponseHandler.register(mPurchaseObserver);
	}

	/**
	 * Stays false until checkPurchaseSupportted runs, which the shop scene triggers when opened,
	 * so a purchase before that shows the dialog.
	 */
	private boolean _supportPurchase = false;

	public void checkPurchaseSupportted() {
		setSupportPurchaseFlag(mBillingService.checkBillingSupported());
	}

	/**
	 * Stores the flag and shows the not-supported dialog whenever it is false, so each failed
	 * check shows it again.
	 */
	public synchronized void setSupportPurchaseFlag(boolean flag) {
		this._supportPurchase = flag;
		if (!_supportPurchase)
			showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DLG_CANNOT_CONNECT_ID:
			dialog = createDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
			break;
		case DLG_BILLING_NOT_SUPPORTED_ID:
			dialog = createDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Builds a non-cancelable warning dialog. OK just dismisses it; the second button opens the
	 * help URL after locale substitution.
	 */
	private Dialog createDialog(int titleId, int messageId) {
		String helpUrl = replaceLanguageAndRegion(this.getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning).setMessage(messageId)
				.setCancelable(false).setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
						GameActivity.this.startActivity(intent);
					}
				});
		return builder.create();
	}

	/**
	 * With a string like help-%lang%-%region% and an en_US locale this gives help-en-us; a string
	 * with neither marker is returned as is.
	 */
	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	/**
	 * Receives offer-wall reward results; server errors are ignored, leaving crystals and
	 * transactionId unchanged.
	 */
	private class RequestListener implements SPCurrencyServerListener {

		// Reward server connection failed
		public void onSPCurrencyServerError(CurrencyServerAbstractResponse response) {

		}

		// Reward server request successful
		public void onSPCurrencyDeltaReceived(CurrencyServerDeltaOfCoinsResponse response) {

			final int rewardCrystals = (int) response.getDeltaOfCoins();
			// Stored before the check, so the next request continues from this transaction even
			// when no coins were earned.
			transactionId = response.getLatestTransactionId();
			if (rewardCrystals > 0) {
				// Only positive deltas are credited, added to Param.stone and saved at once.
				Param.stone += rewardCrystals;
				Save.saveData(Save.STONE, Param.stone);
				Toast toast = Toast.makeText(GameActivity.this.getApplicationContext(), "you have got "
						+ rewardCrystals + "crystals", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}

	}
}
