/*
 * Animation whose frames may differ in size. init measures a box as wide as the widest frame and
 * as tall as the tallest one, then gives each frame its own vertex buffer placed inside that box
 * according to the horizontal and vertical AlignType. getWidth and getHeight report the scaled
 * box, while the current-size getters report the current frame's scaled size.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 序列绘图类
 * Comments: 使用AlignType控制对齐 </br></br>
 * 该类绘图方式一致，区别是绘图所用的纹理数组</br>
 * 
 */
public class BitmapSeriesDiff extends BitmapSeries {
	
	protected ByteBuffer []verticesBytes;
	protected FloatBuffer []verticesBuffer;
	
	private ScaleType _scaleType;
	private AlignType _alignH, _alignV;
	
	public BitmapSeriesDiff(AbstractGLTextures textures, int []textureIDs, ScaleType scaleType, AlignType alignH, AlignType alignV) {
		super(textures, textureIDs);
		_scaleType = scaleType;
		_alignH = alignH;
		_alignV = alignV;
		// Must run after the scale and alignment fields are set, because the override reads them.
		init();
	}

	@Override
	protected void init() {
		super.init();
		
		// Maximums are taken in unscaled texture units and scaled afterwards.
		float maxHeight = 0f, maxWidth = 0f;
		int frames = _textures.length;
		
		for(int i = 0; i < frames; i++) {
			Texture texture = _textures[i];
			if (maxHeight < texture.height()) maxHeight = texture.height();
			if (maxWidth < texture.width()) maxWidth = texture.width();
		}
		
		
		verticesBuffer = new FloatBuffer[frames];
		verticesBytes = new ByteBuffer[frames];
		
		BmpScaler scaler = BmpScaler.INSTANCE;
		
		for(int i = 0; i < _textures.length; i++) {
			verticesBytes[i] = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
			verticesBuffer[i] = ByteUtil.asFloatBuffer(verticesBytes[i]);
			
			Texture texture = _textures[i];
			float spanWidth = 0f, spanHeight = 0f;
			
			// Example: box width 100, frame width 60. Left gives 0, Right gives scaleX(40), and
			// any other value centres the frame with scaleX(20).
			switch (_alignH) {
			case Left: spanWidth = 0f; break;
			case Right: spanWidth = scaler.scaleX(maxWidth - texture.width(), _scaleType); break;
			default: spanWidth = scaler.scaleX((maxWidth - texture.width()) / 2f, _scaleType);
			}
			
			// Bottom leaves the frame on the box's base, and any other value centres it. For
			// example, box height 80 and frame height 50 give scaleY(15).
			switch (_alignV) {
			// Top moves the frame up by the height gap, since y grows upward here.
			case Top: spanHeight = scaler.scaleY(maxHeight - texture.height(), _scaleType); break;
			case Bottom: spanHeight = 0f; break;
			default: spanHeight = scaler.scaleY((maxHeight - texture.height()) / 2f, _scaleType);
			}
			
			// Offsets are already scaled when passed, so they shift the frame in drawn units.
			float []vertexArray = texture.getVertexArray(spanWidth, spanHeight, _scaleType);
			
			verticesBuffer[i].put(vertexArray);
			verticesBuffer[i].position(0);
		}
		
		_width = scaler.scaleX(maxWidth, _scaleType);
		_height = scaler.scaleY(maxHeight, _scaleType);
	}
	
	@Override
	public void draw(GL10 gl) {
		// Reads the index once so texture loading, binding and buffer selection all use the same
		// frame.
		int frameId = _curIndex;
		Texture texture = _textures[frameId];
		
		// 保证载入
		texture.ensureLoad(gl);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[frameId].getTextureId());
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes[frameId]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes[frameId]);
		gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT, indicesBytes);
	}
	
	@Override
	public float getCurrentHeight() {
		Texture texture = _textures[_curIndex];
		return BmpScaler.INSTANCE.scaleY(texture.height(), _scaleType);
	}

	@Override
	public float getCurrentWidth() {
		Texture texture = _textures[_curIndex];
		return BmpScaler.INSTANCE.scaleX(texture.width(), _scaleType);
	}
	
}
