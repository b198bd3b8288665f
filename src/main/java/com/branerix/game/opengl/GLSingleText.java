package com.branerix.game.opengl;

import android.graphics.Paint;

/**
 * One segment of a GLText line: its text, its measured size, the line it sits on and a copy of the
 * paint it was added with, since GLText changes its one paint between segments and draws later.
 */
public class GLSingleText {
	public int lineID;
	/**
	 * Sizes as the caller measured them; nothing here measures the text again.
	 */
	public float sWidth;
	public float sHeight;
	private String _text;
	private Paint _paint;

	public GLSingleText(Paint paint, String text, float width, float height, int lineNum) {
		reset(paint, text, width, height, lineNum);
	}

	/**
	 * Lets a segment be reused without a new object; the paint is still copied each time.
	 */
	public void reset(Paint paint, String text, float width, float height, int lineNum) {
		_paint = new Paint(paint);
		_text = text;
		sWidth = width;
		sHeight = height;
		lineID = lineNum;
	}

	public String getText() {
		return _text;
	}

	public Paint getPaint() {
		return _paint;
	}
}
