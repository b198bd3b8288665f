/*
 * Decodes one drawable resource into a bitmap through the platform's factory.
 */
package com.branerix.game.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapRes {

	public static Bitmap load(Resources res, int id) {
		return BitmapFactory.decodeResource(res, id);
	}
}
