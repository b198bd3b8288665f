package com.branerix.game.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Direct buffers in the platform's byte order, the form GL reads vertex, texture and index data
 * from. The views share the memory of the byte buffer they come from.
 */
public class ByteUtil {

	public static ByteBuffer byteBuffer(int bytes) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(bytes);
		// Without native order, GL would read each float or short with its bytes in the wrong
		// order.
		buffer.order(ByteOrder.nativeOrder());
		return buffer;
	}

	/**
	 * The view takes the buffer's byte order at this call, so order must be set first.
	 */
	public static FloatBuffer asFloatBuffer(ByteBuffer bytes) {
		return bytes.asFloatBuffer();
	}

	public static ShortBuffer asShortBuffer(ByteBuffer bytes) {
		return bytes.asShortBuffer();
	}

	public static FloatBuffer floatBuffer(int floats) {
		return asFloatBuffer(byteBuffer(floats * BitmapConstants.FLOAT_TO_BYTES));
	}
}
