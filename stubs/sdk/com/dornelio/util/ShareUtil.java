// Part of the DorneLio promotion SDK: shares an image through the system's chooser.
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtil {

	public static void share(Activity activity, File image) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
