/*
 * Checks analytics and ads through Robolectric's ShadowLog. A passed stage, a new level, a charge
 * and the session time must appear in the GoogleAnalyticsTracker log. An install-referrer
 * broadcast must be stored for the tracker and in a second preferences file. AdController.adView
 * must show only in the pause menu and stay hidden once a purchase has turned ads off.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.branerix.api.tracker.EventTrackerPrefs;
import com.branerix.df2.game.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class TrackingTest extends PhoneTest {

	private static boolean logged(String text) {
		// Matches a substring of any message with that tag, so a prefix such as "stage_" passes
		// for any stage number.
		return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void theGamesEventsReachTheAnalyticsTracker() {
		toStage();
		assertTrue(logged("startNewSession YOUR_ANALYTICS_ACCOUNT"));
		// 99 xp plus the win's 26 passes the level-1 bar of 100, so Lv_2 is logged.
		Param.xp = 99;
		Param.isWin = true;
		Game.tranScene(Game.STATS, 0);
		assertTrue(reach(Game.STATS));
		assertTrue(logged("trackEvent Stage_Pass stage_"));
		assertTrue(logged("trackEvent Player_Level Lv_2"));
		Shop.purchaseItem(0, "defender1");
		assertTrue(logged("_Charge defender1"));
		// The game-time event and the dispatch are checked only after the pause and stop.
		phone.controller.pause().stop();
		assertTrue(logged("trackEvent GameTime sec"));
		assertTrue(logged("dispatch"));
	}

	private SharedPreferences referrer(String referrer) {
		Context context = phone.activity.getApplicationContext();
		// Sends the install-referrer broadcast and runs one frame before the stored state is read.
		context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
		phone.frame();
		return context.getSharedPreferences("DorneLioAdvertiserState", Context.MODE_PRIVATE);
	}

	@Test
	public void theInstallReferrerIsStoredForTheTrackerAndThePromotion() {
		cover();
		// With source and medium each followed by '&', the tracker string becomes source/medium.
		// The second file keeps source as adv_type and medium as fromPackage, with
		// install_post_successful set to 0.
		SharedPreferences state = referrer("utm_source=partner&utm_medium=com.other.app&utm_campaign=spring");
		assertEquals("partner/com.other.app", EventTrackerPrefs.getReferrerString(phone.activity));
		assertEquals("partner", state.getString("adv_type", null));
		assertEquals("com.other.app", state.getString("fromPackage", null));
		assertEquals(0, state.getInt("install_post_successful", -1));
		// without the '&' after a value the patterns do not match
		state = referrer("utm_source=partner");
		// An unmatched referrer is kept raw for the tracker, while adv_type falls back to direct
		// and fromPackage to an empty string.
		assertEquals("utm_source=partner", EventTrackerPrefs.getReferrerString(phone.activity));
		assertEquals("direct", state.getString("adv_type", null));
		assertEquals("", state.getString("fromPackage", null));
	}

	@Test
	public void theBannerFollowsTheGamesMessagesAndStaysHiddenOnceAdsAreOff() {
		toStage();
		// The banner is hidden in play, shown in the pause menu and hidden again on resume.
		assertEquals(View.GONE, AdController.adView.getVisibility());
		phone.tap(45, 35);
		assertEquals(View.VISIBLE, AdController.adView.getVisibility());
		phone.tap(522, 238);
		assertEquals(View.GONE, AdController.adView.getVisibility());
		// After defender1 is bought, the pause menu no longer shows the banner, and it stays
		// hidden on the cover.
		Shop.purchaseItem(0, "defender1");
		phone.tap(45, 35);
		assertEquals(View.GONE, AdController.adView.getVisibility());
		phone.tap(280, 238);
		assertTrue(reach(Game.COVER));
		assertEquals(View.GONE, AdController.adView.getVisibility());
	}
}
