/*
 * Base for animations that show one texture of a set at a time. The constructor resolves the
 * texture IDs, and init builds one texture-coordinate buffer per frame. _curIndex picks the frame
 * to draw: nextFrame wraps it, and setFrame clamps negative values to 0 and wraps large ones.
 * Subclasses build the vertex data, set _width and _height, and implement draw.
 */
package com.branerix.game.opengl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 序列绘图类
 * <p>
 * Comments: 该类绘图方式一致，区别是绘图所用的纹理 </p>
 */
public abstract class BitmapSeries extends BitmapConstants {

	/** 纹理对象 */
	protected Texture []_textures;
	
	/** 当前绘图帧 */
	protected int _curIndex;
	
	protected ByteBuffer []textureBytes = null;	
	protected FloatBuffer []textureBuffer = null;
	
	protected float _width;
	protected float _height;
	
	public BitmapSeries(AbstractGLTextures textures, int []textureIDs) {
		_textures = new Texture[textureIDs.length];
		for(int i = 0; i < textureIDs.length; i++) {
			_textures[i] = textures.getGLTexture(textureIDs[i]);
		}
	}

	/**
	 * Not called by this constructor. Subclass constructors call it after assigning the fields
	 * their override reads.
	 */
	protected void init() {
		textureBuffer = new FloatBuffer[_textures.length];
		textureBytes = new ByteBuffer[_textures.length];
		
		for(int i = 0; i < _textures.length; i++) {
			Texture texture = _textures[i];
			textureBytes[i] = ByteUtil.byteBuffer(FRAME_TEXTURE_BYTES);
			textureBuffer[i] = ByteUtil.asFloatBuffer(textureBytes[i]);
			float[] textureArray = texture.getTextureArray();
			textureBuffer[i].put(textureArray);
			textureBuffer[i].position(0);
		}
	}
	
	/**
	 * 设置绘图下一帧
	 */
	public void nextFrame() {
		// Example: with 4 frames, index 3 wraps to 0.
		_curIndex = (_curIndex + 1) % _textures.length;
	}
	
	public void setFrame(int frame)
	{
		// setFrame(-2) gives 0; setFrame(9) with 4 frames gives 1.
		if (frame < 0) _curIndex = 0;
		else _curIndex = (frame % _textures.length);
	}
	
	/**
	 * 用户千万不要调用该方法
	 * @param gl GL容器
	 */
	abstract public void draw(GL10 gl);
	
	/**
	 * 返回动画总的宽度
	 * @return
	 */
	public float getWidth() {
		return _width;
	}
	
	/**
	 * 返回动画总的高度
	 * @return
	 */
	public float getHeight() {
		return _height;
	}
	
	/**
	 * 返回当前帧的宽度
	 * @return
	 */
	public float getCurrentWidth()
	{
		// Here the current frame has the overall size; BitmapSeriesDiff overrides this with
		// per-frame sizes.
		return _width;
	}
	
	/**
	 * 返回当前帧的高度
	 * @return
	 */
	public float getCurrentHeight()
	{
		return _height;
	}
}
