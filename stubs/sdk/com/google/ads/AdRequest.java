// Stand-in for the AdMob SDK's ad request: with no ad network there is nothing to ask for, so it
// carries nothing.
package com.google.ads;

import java.util.Set;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR
	}

	public AdRequest setKeywords(Set<String> keywords) {
		return this;
	}

	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
