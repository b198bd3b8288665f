/*
 * Shared base for Texture implementations. It keeps the resolution and group IDs given at
 * construction and the owning texture set attached later by registerTextures. The offset-free
 * vertex call delegates to the three-argument version with zero offsets.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.ScaleType;

/**
 * AbstractTexture 类，抽象类，纹理类的公共部分
 * 
 */
public abstract class AbstractTexture implements Texture {
	
	/** 纹理提供者 */
	protected AbstractGLTextures _parent;
	
	/** 纹理分组ID {@link com.branerix.game.opengl.AbstractGLTextures#GROUP_DEFAULT} */
	protected final int _folderId;
	
	/** 各类屏幕分辨率ID {0：320*480; 1：480*800; 2：800*1200} */
	protected final int _resolutionId;
	
	public AbstractTexture(int resolutionId, int folderId) {
		_folderId = folderId;
		_resolutionId = resolutionId;
	}

	@Override
	public void setParent(AbstractGLTextures parent) {
		_parent = parent;
	}

	@Override
	public int getFolderId() {
		return _folderId;
	}

	@Override
	public float[] getVertexArray(ScaleType scaleType) {
		return getVertexArray(0f, 0f, scaleType);
	}
}
