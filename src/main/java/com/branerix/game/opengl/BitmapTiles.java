/*
 * Draws a number as a row of tiles cut from one SimpleTexture, where column i of the texture is
 * the glyph for digit i. The constructor precomputes column start offsets and the scaled height,
 * and init sizes the buffers for _maxCount tiles and fills their indices. setNumber splits the
 * number into digits, optionally widens it to _minDigits, grows the buffers when needed, and
 * rewrites the texture and vertex data. draw then renders all _dataCount quads in one call.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.DigitUtil;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Comments: <ul>
 * 		<li>使用 <b>{@link #getWidth()}</b> 和  <b>{@link #getHeight()}</b> 作为绘制、移动等操作对象的宽、高；</li>
 * 		<li>本类专注处理SimpleTexture类各情形，分割块组合成单张图片的情形。不对等比缩放、对齐进行处理
 * 			具体地，本类只适合类似短数字绘图或大小等比缩放之后字符布局识别不是很大影响的纹理处理</li>
 * </ul>
 */
public class BitmapTiles extends BitmapConstants {
	
	protected ByteBuffer textureBytes = null;
	protected ByteBuffer verticesBytes = null;
	protected ByteBuffer indexBytes = null;
	protected FloatBuffer textureBuffer = null;
	protected FloatBuffer verticesBuffer = null;
	protected ShortBuffer indexBuffer = null;
	
	private float []texture = new float[FRAME_TEXTURE_FLOATS];
	private float []vertex = new float[FRAME_POINT_FLOATS];
	
	private SimpleTexture _texture;
	/**
	 * Tile capacity of the buffers; setNumber raises it when a number needs more tiles.
	 */
	private int _maxCount;
	/**
	 * Start offset of each column in texture pixels. For example, widths {10, 12, 8} give {0, 10,
	 * 22}.
	 */
	private float []_colOffsets;
	private float _height;
	private float _singleWidth;
	private int _minDigits;				// 最小位数，如果用户设置最小位数，不足的话则用0替代
	
	// 数字缓存
	private int []_datas;
	private int _dataCount;				// _datas的有效个数
	
	public BitmapTiles(AbstractGLTextures textures, int textureID, int maxCount, int minDigits) {
		_texture = (SimpleTexture) textures.getGLTexture(textureID);
		_maxCount = maxCount;
		_colOffsets = new float[_texture._colWidths.length];
		_colOffsets[0] = 0;
		for(int i = 1; i < _texture._colWidths.length; i++) {
			_colOffsets[i] = _colOffsets[i - 1] + _texture._colWidths[i - 1];
		}
		_height = BmpScaler.INSTANCE.scaleY(_texture.height(), ScaleType.KeepRatio);
		// Each tile's nominal width is the scaled texture width split evenly over its columns;
		// getWidth uses this, not the real column widths.
		_singleWidth = BmpScaler.INSTANCE.scaleX(_texture.width(), ScaleType.KeepRatio) * 1.0f / _texture._colWidths.length;	// 浮点运算
		_minDigits = minDigits;
		init();
	}
	
	public BitmapTiles(AbstractGLTextures textures, int textureID, int maxCount) {
		this(textures, textureID, maxCount, 0);
	}
	
	public void setMinDigits(int minDigits) {
		_minDigits = minDigits;
	}

	private void init() {
		// Example: 5 tiles need 160 bytes of texture coordinates, 240 of vertices and 60 of
		// indices.
		textureBytes = ByteUtil.byteBuffer(_maxCount * FRAME_TEXTURE_BYTES);
		verticesBytes = ByteUtil.byteBuffer(_maxCount * FRAME_POINT_BYTES);
		indexBytes = ByteUtil.byteBuffer(_maxCount * FRAME_INDEX_BYTES);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		indexBuffer = ByteUtil.asShortBuffer(indexBytes);
		
		short []indexArray;
		for(short i = 0; i < _maxCount; i++) {
			indexArray = new short[INDEX_ARRAY.length];
			// 填写顶点索引数据
			for(int j = 0; j < INDEX_ARRAY.length; j++) {
				// Each tile's indices are shifted by 4 vertices, so tile 2 gets 8,9,11,9,10,11.
				indexArray[j] = (short) (INDEX_ARRAY[j] + i * FRAME_POINTS);
			}
			indexBuffer.put(indexArray);
		}
		indexBuffer.position(0);
	}
	
	private void setTiles(int []datas, int dataCount) {
		_datas = datas;
		_dataCount = dataCount;
		updateBuffers();
	}
	
	public float getHeight() {
		return _height;
	}
	
	public float getWidth() {
		return _singleWidth * _dataCount;	// 当前总宽度
	}
	
	public void setNumber(int number) {
		// Ten slots hold every digit of an int. The digits used are numbers[begin] through the end
		// of the array.
		int []numbers = new int[10];
		int begin = DigitUtil.intToDigits(number, numbers);
		int dataCount = numbers.length - begin;
		if (_minDigits > 0) {
			if (dataCount < _minDigits) {
				// Example: 7 with _minDigits 3 gives dataCount 1 and offset 2, so begin moves back
				// two slots to take in the entries before the digit.
				int offset = _minDigits - dataCount;
				begin -= offset;
				dataCount = _minDigits;
			}
		}
		// More digits than tiles: the buffers grow to hold them all.
		if (dataCount > _maxCount) {
			_maxCount = dataCount;
			// Rebuilds all three buffers at the new size; the texture and vertex data are refilled
			// by setTiles below.
			init();
		}
		// Moves the used slots to the front so _datas[0] through _datas[_dataCount - 1] map to
		// tiles from left to right.
		System.arraycopy(numbers, begin, numbers, 0, dataCount);
		setTiles(numbers, dataCount);
	}

	/**
	 * 用户千万不要调用该方法
	 * @param gl GL容器
	 */
	public void draw(GL10 gl) {
		// 保证载入
		_texture.ensureLoad(gl);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture._textureId);
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		// Six indices per tile, so 3 digits draw 18 indices.
		gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES * _dataCount, GL10.GL_UNSIGNED_SHORT, indexBytes);
	}
	
	private void updateBuffers() {
		textureBuffer.position(0);
		verticesBuffer.position(0);
		float xOffset = 0;
		for(int i = 0; i < _dataCount; i++) {
			int data = _datas[i];
			// The digit value selects the column, so it must be below the number of columns.
			float colWidth = _texture._colWidths[data];
			// Texture coordinates span the column's pixel range over the full texture height,
			// relative to the wrapped texture size.
			BoundUtil.setTextureArray(_colOffsets[data], _colOffsets[data] + colWidth, 0f, 
						_texture.height(), _texture.wrapWidth(), _texture.wrapHeight(), texture);
			textureBuffer.put(texture);
			// Scaled with scaleY, the same factor used for _height, so each glyph keeps its
			// proportions.
			float currentWidth = BmpScaler.INSTANCE.scaleY(colWidth, ScaleType.KeepRatio);
			BoundUtil.setVertexArray(xOffset, xOffset + currentWidth, _height, 0, vertex);
			verticesBuffer.put(vertex);
			// Tiles advance by their real column widths, so the drawn row can differ from
			// getWidth, which uses the even per-tile width.
			xOffset += currentWidth;
		}
		// Rewinds both views so later reads start at the first tile.
		textureBuffer.position(0);
		verticesBuffer.position(0);
	}
	
}
