/*
 * Animation whose frames all share one size. A single vertex buffer built from the first frame
 * serves every frame, so drawing switches only the bound texture and its texture-coordinate
 * buffer.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 序列绘图类
 * <p>
 * Comments: 该类绘图方式一致，区别是绘图所用的纹理，各纹理宽高一致 </p>
 */
public class BitmapSeriesIdentical extends BitmapSeries {

	protected ByteBuffer verticesBytes = null;
	protected FloatBuffer verticesBuffer = null;
	
	private ScaleType _scaleType;
	
	public BitmapSeriesIdentical(AbstractGLTextures textures, int []textureIDs, ScaleType scaleType) {
		super(textures, textureIDs);
		_scaleType = scaleType;
		init();
	}

	@Override
	protected void init() {
		super.init();
		
		verticesBytes = ByteUtil.byteBuffer(FRAME_POINT_BYTES);
		verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
		
		BmpScaler scaler = BmpScaler.INSTANCE;
		
		// The first frame sets the size for all frames, so at least one texture is required. Other
		// frames' sizes are not checked.
		Texture texture = _textures[0];
		_width = scaler.scaleX(texture.width(), _scaleType);
		_height = scaler.scaleY(texture.height(), _scaleType);
		
		float []vertexArray = _textures[0].getVertexArray(_scaleType);
		
		verticesBuffer.put(vertexArray);
		verticesBuffer.position(0);
	}
	
	@Override
	public void draw(GL10 gl) {
		int frameId = _curIndex;
		Texture texture = _textures[frameId];
		
		// 保证载入
		texture.ensureLoad(gl);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _textures[frameId].getTextureId());
		
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBytes[frameId]);
		// The same vertex buffer is used whatever the frame.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements(GL10.GL_TRIANGLES, FRAME_INDEXES, GL10.GL_UNSIGNED_SHORT, indicesBytes);
	}
}
