/*
 * Lists two publisher stores, each holding its own "more" and prompt page names and a share-link
 * prefix; CURRENT selects the active one, defaults to Google and is a mutable static.
 */
package com.dornelio.util;

public enum PublisherType {
	Google("more.php", "prompt2.php","https://play.google.com/store/apps/details?id="), 
	Amazon("more-amazon.php", "prompt-amazon.php","http://127.0.0.1");
	
	public static final String BASE_URL_FOR_IMG = "http://127.0.0.1";
	public static final String BASE_URL = "http://127.0.0.1";
	
	public static PublisherType CURRENT = PublisherType.Google;
	
	private String _morePage, _promptPage, _sharePrefix;

	private PublisherType(String morePage, String promptPage, String sharePrefix) {
		_morePage = morePage;
		_promptPage = promptPage;
		_sharePrefix = sharePrefix;
	}
	
	/**
	 * Page names are appended with no separator, so BASE_URL must supply any trailing slash.
	 */
	public String getMoreUrl() {
		return BASE_URL + _morePage;
	}
	
	public String getPromptUrl() {
		return BASE_URL + _promptPage;
	}
	
	public String getSharePrefix() {
		return _sharePrefix;
	}

}
