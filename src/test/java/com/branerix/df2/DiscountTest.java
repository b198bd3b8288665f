/*
 * With the server offering a discount, the discount picture shows at Research, leads to the shop's
 * new packs, and a purchase there adds gold. Without a discount the shop sells the usual packs.
 */
package com.branerix.df2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branerix.df2.game.Shop;
import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.security.VerifiedPurchase;

import org.junit.Test;

public class DiscountTest extends PhoneTest {

	@Test
	public void aDiscountSellsTheNewPacksWithItsExtraAndShowsItsPictureOnceADay() throws Exception {
		server.discount = 20;
		cover(1, 7);
		assertTrue(phone.runUntil(() -> CrystalDiscountManager.loadPicSuccess, 10000));
		assertTrue(CrystalDiscountManager.getInstance().inDiscountTime());
		toResearch();
		assertTrue((boolean) field(Game._research, "_isShowDiscountPic"));
		// A nonzero saved time records that the picture was shown.
		assertTrue(Save.loadData(Save.SHOW_DISCOUNT_PIC_TIME) != 0);
		// a tap on the picture leads to the shop, which sells the discount packs
		phone.tap(400, 250);
		assertTrue(reach(Game.SHOP));
		assertArrayEquals(Shop.newItemIDs, (String[]) field(Shop.class, "currentID"));
		DefenderPurchaseObserver observer = field(phone.activity, "mPurchaseObserver");
		// A verified purchase of newdefender1 is fed straight to the activity's observer, as if
		// the store had reported it; gold rises from 100 by 9600.
		observer.onPurchaseStateChange(new VerifiedPurchase(Consts.PurchaseState.PURCHASED, "d-1", "newdefender1", "20"));
		assertEquals(100 + 9600, Save.loadData(Save.GOLD));
		// Initialising Research again the same day leaves the picture hidden.
		Game._research.init();
		assertFalse("shown once a day", (boolean) field(Game._research, "_isShowDiscountPic"));
	}

	@Test
	public void withoutADiscountTheShopSellsTheUsualPacks() throws Exception {
		cover(1, 7);
		phone.run(1000);
		assertFalse(CrystalDiscountManager.getInstance().inDiscountTime());
		Game.tranScene(Game.SHOP, 0);
		assertArrayEquals(Shop.itemIDs, (String[]) field(Shop.class, "currentID"));
	}
}
