/*
 * Size constants for a quad drawn as two triangles, plus one index buffer built once and shared by
 * every subclass. In bytes: 12 vertex floats take 48, 8 texture floats take 32, and 6 short
 * indices take 12.
 */
package com.branerix.game.opengl;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * BitmapConstants 类，常量静态类，三角形绘图常用属性
 * 
 */
public class BitmapConstants {
	
	/** 字节长度 */
	static final public int SHORT_TO_BYTES = 2;
	static final public int FLOAT_TO_BYTES = 4;
	
	/** 顶点数量、Frame三角形组织绘图索引数 */
	static final public int FRAME_POINTS = 4;
	static final public int FRAME_INDEXES = 6;
	
	/** Point, Texture, 索引的共享个数 */
	static final public int FRAME_POINT_FLOATS = FRAME_POINTS * 3;
	static final public int FRAME_TEXTURE_FLOATS = FRAME_POINTS * 2;
	static final public int FRAME_POINT_BYTES = FRAME_POINT_FLOATS * FLOAT_TO_BYTES;
	static final public int FRAME_TEXTURE_BYTES = FRAME_TEXTURE_FLOATS * FLOAT_TO_BYTES;
	static final public int FRAME_INDEX_BYTES = FRAME_INDEXES * SHORT_TO_BYTES;
	
	/** 三角形组装索引值 */
	protected static final short[] INDEX_ARRAY = {0, 1, 3, 1, 2, 3};
	/**
	 * Built once in the static block. Indices 0,1,3 and 1,2,3 split the four corners into two
	 * triangles that share the 1 to 3 edge.
	 */
	protected static final ByteBuffer indicesBytes;
	static {
		indicesBytes = ByteUtil.byteBuffer(FRAME_INDEX_BYTES);
		ShortBuffer indicesBuffer = ByteUtil.asShortBuffer(indicesBytes);
		indicesBuffer.put(INDEX_ARRAY);
		indicesBuffer.position(0);
	}
	
}
