package com.branerix.game.util;

import android.content.Context;

import com.branerix.df2.Param;

import java.util.Locale;

public class Language {

	/**
	 * Param.language is 1 for a Chinese locale, whose art has its own images, and 0 otherwise.
	 */
	public static void init(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		// Only the language is compared, so zh_CN and zh_TW both give 1.
		Param.language = Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? 1 : 0;
	}
}
