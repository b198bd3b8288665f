package com.branerix.game.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.branerix.df2.R;

/**
 * Gives text views the game's own font, the asset that font_default_name names.
 */
public class CustomizeFontMgr {

	public void setFont(TextView tv) {
		Context context = tv.getContext();
		// Throws if the named asset is missing, and reads the file again on every call.
		tv.setTypeface(Typeface.createFromAsset(context.getAssets(),
				context.getString(R.string.font_default_name)));
	}
}
