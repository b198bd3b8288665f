// Stand-in for the AdMob SDK's ad request: it only carries what the game sets on it.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR
	}

	private Set<String> _keywords = new HashSet<String>();
	private Set<String> _testDevices = new HashSet<String>();

	public AdRequest setKeywords(Set<String> keywords) {
		_keywords = keywords;
		return this;
	}

	public AdRequest addTestDevice(String testDevice) {
		_testDevices.add(testDevice);
		return this;
	}
}
