package com.branerix.game.opengl;

/**
 * Corner arrays for one quad, in the order left-top, left-bottom, right-bottom, right-top, which
 * BitmapConstants.INDEX_ARRAY {0,1,3,1,2,3} splits into two triangles.
 */
public class BoundUtil {

	/**
	 * Edges are pixels from the image's top-left, divided by the image's total size; e.g. 0..100
	 * of a 128 wide image gives 0..0.78125.
	 */
	public static float[] setTextureArray(float left, float right, float top, float bottom,
			float totalWidth, float totalHeight) {
		return setTextureArray(left, right, top, bottom, totalWidth, totalHeight, new float[8]);
	}

	/**
	 * array needs at least 8 floats. It is filled and returned, so a caller can reuse one array.
	 */
	public static float[] setTextureArray(float left, float right, float top, float bottom,
			float totalWidth, float totalHeight, float[] array) {
		// For example, top 0 and bottom 64 of a 128 high image give t 0 and b 0.5.
		float l = left / totalWidth;
		float r = right / totalWidth;
		float t = top / totalHeight;
		float b = bottom / totalHeight;
		// An (s, t) pair per corner, in the same corner order as setVertexArray.
		array[0] = l; array[1] = t;
		array[2] = l; array[3] = b;
		array[4] = r; array[5] = b;
		array[6] = r; array[7] = t;
		return array;
	}

	/**
	 * GL's y grows upward, so top is the larger y; z is 0.
	 */
	public static float[] setVertexArray(float left, float right, float top, float bottom) {
		return setVertexArray(left, right, top, bottom, new float[12]);
	}

	/**
	 * array needs at least 12 floats: x, y and z for each of the four corners.
	 */
	public static float[] setVertexArray(float left, float right, float top, float bottom,
			float[] array) {
		array[0] = left;  array[1] = top;     array[2] = 0;
		array[3] = left;  array[4] = bottom;  array[5] = 0;
		array[6] = right; array[7] = bottom;  array[8] = 0;
		array[9] = right; array[10] = top;    array[11] = 0;
		return array;
	}
}
