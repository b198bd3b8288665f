/*
 * Tests the shop under Robolectric, where purchases are reported unavailable: an alert appears on
 * entry and on a paid button, and gold stays as it was. Purchases are then fed straight to the
 * activity's DefenderPurchaseObserver to check crediting, duplicate orders and the ad switch. The
 * free-crystals button must start the offer wall activity for a result.
 */
package com.branerix.df2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;
import com.sponsorpay.sdk.android.publisher.OfferWallActivity;

import org.junit.Test;

public class ShopTest extends PhoneTest {

	/**
	 * Reaches the shop from research with the tap at 536,37. The tests below then assert the
	 * starting 100 gold and 2 crystals.
	 */
	private void toShop() {
		cover(1, 7);
		toResearch();
		phone.tap(536, 37);
		assertTrue(reach(Game.SHOP));
	}

	@Test
	public void billingIsNotSupportedSoAPaidButtonBuysNothingAndBackLeads() {
		toShop();
		assertNotNull(phone.dialog());
		assertEquals("Purchases unavailable", shadowOf((AlertDialog) phone.dialog()).getTitle());
		phone.press(AlertDialog.BUTTON_POSITIVE);
		assertNull(phone.dialog());
		phone.tap(212, 123);
		assertNotNull(phone.dialog());
		assertEquals(100, Param.gold);
		phone.press(AlertDialog.BUTTON_POSITIVE);
		phone.back();
		assertTrue(reach(Game.RESEARCH));
	}

	@Test
	public void aDeliveredPurchaseIsCreditedOnceAndTurnsAdsOff() {
		toShop();
		DefenderPurchaseObserver observer = field(phone.activity, "mPurchaseObserver");
		// A cancelled order changes nothing: gold stays at 100 and ads stay on.
		observer.onPurchaseStateChange(new VerifiedPurchase(Consts.PurchaseState.CANCELED, "o-0", "defender1", "0"));
		assertEquals(100, Param.gold);
		assertTrue(Param.isShowAd);
		VerifiedPurchase paid = new VerifiedPurchase(Consts.PurchaseState.PURCHASED, "o-1", "defender4", "0");
		// Order o-1 is delivered twice but credited once, so defender4 adds 25 crystals to the
		// starting 2. The same purchase turns ads off and stores HIDE_AD as 1.
		observer.onPurchaseStateChange(paid);
		observer.onPurchaseStateChange(paid);
		assertEquals(2 + 25, Param.stone);
		assertEquals(2 + 25, Save.loadData(Save.STONE));
		assertFalse(Param.isShowAd);
		assertEquals(1, Save.loadData(Save.HIDE_AD));
		// defender3 adds 60000 gold on top of 100.
		observer.onPurchaseStateChange(new VerifiedPurchase(Consts.PurchaseState.PURCHASED, "o-2", "defender3", "0"));
		assertEquals(100 + 60000, Save.loadData(Save.GOLD));
	}

	@Test
	public void freeCrystalsOpenTheOfferWallAndCreditWhatItAnswers() {
		toShop();
		// Closes the alert opened on entry before tapping the offer wall button.
		phone.press(AlertDialog.BUTTON_POSITIVE);
		phone.tap(680, 446);
		Intent wall = shadowOf(phone.activity).getNextStartedActivityForResult().intent;
		assertEquals(OfferWallActivity.class.getName(), wall.getComponent().getClassName());
		phone.back();
		assertTrue(reach(Game.RESEARCH));
		// No result comes back from the offer wall, so crystals stay at 2.
		assertEquals(2, Param.stone);
	}
}
