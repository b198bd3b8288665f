// Part of the DorneLio promotion SDK: how often its interstitial may show; Purchased is set once
// the player has bought something.
package com.dornelio;

public enum IntervalMode {
	Purchased
}
