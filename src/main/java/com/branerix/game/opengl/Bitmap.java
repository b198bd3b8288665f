/*
 * Draws one texture as a quad made of two triangles. The constructor looks up the texture, and
 * init fills direct buffers once with texture coordinates and vertex positions scaled by BmpScaler
 * for the chosen ScaleType. draw then makes sure the texture is loaded, binds it, and draws six
 * indices from the shared index buffer. Width and height are the scaled sizes, not texture pixels.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 绘图对象，绘制单张纹理<br>
 * Comments: <ul>
 * 		<li>通过 {@link ScaleType} 设置缩放方式</li>
 * 		<li>使用 <b>{@link #getWidth()}</b> 和  <b>{@link #getHeight()}</b> 作为绘制、移动等操作对象的宽、高；</li>
 * </ul>
 */
public class Bitmap extends BitmapConstants {

	/** 纹理对象 */
	private Texture _texture;
	
	/**
	 * The byte buffers are what the GL pointer calls receive; the float buffers are views over
	 * them, used only to fill them.
	 */
	protected ByteBuffer textureBytes = null;
	protected ByteBuffer verticesBytes = null;
	protected FloatBuffer textureBuffer = null;
	protected FloatBuffer verticesBuffer = null;
	
	// 缩放类型
	private ScaleType _scaleType;
	
	private float _width;
	private float _height;
	
	public Bitmap(AbstractGLTextures textures, int textureID, ScaleType scaleType) {
		_texture = textures.getGLTexture(textureID);
		_scaleType = scaleType;
		init();
	}
	
	/**
	 * 默认<b>ScaleType.FitScreen</b>
	 * @param textures GLTextures资源管理器
	 * @param textureID 纹理资源ID
	 */
	public Bitmap(AbstractGLTextures textures, int textureID) {
		this(textures, textureID, ScaleType.FitScreen);
	}

	private void init() {
		// Sizes: texture coordinates take 4 points * 2 floats * 4 bytes = 32 bytes, and vertices
		// take 4 * 3 * 4 = 48 bytes.
		textureBytes = ByteUtil.byteBuffer(FRAME_TEXTURE_BYTES);
		verticesBytes = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
		
		BmpScaler scaler = BmpScaler.INSTANCE;
		
		float[] textureArray = _texture.getTextureArray();
		
		textureBuffer.put(textureArray);
		// Rewinds after the put so later reads start at the first float.
		textureBuffer.position(0);
		
		// Size is computed from the same ScaleType as the vertices, so getWidth and getHeight
		// match the drawn quad.
		_width = scaler.scaleX(_texture.width(), _scaleType);
		_height = scaler.scaleY(_texture.height(), _scaleType);
		
		float[] vertexArray = _texture.getVertexArray(_scaleType);
		
		verticesBuffer.put(vertexArray);
		verticesBuffer.position(0);
	}
	
	/**
	 * 用户千万不要调用该方法
	 * @param gl GL容器
	 */
	public void draw(GL10 gl) {
		// 保证载入
		_texture.ensureLoad(gl);
		
		// Texture coordinates use 2 floats per point and vertices use 3 (x, y, z), matching the
		// buffer sizes built in init.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture.getTextureId());
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT, indicesBytes);
	}
	
	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}
}
