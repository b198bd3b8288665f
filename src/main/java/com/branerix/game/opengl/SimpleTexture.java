/*
 * Texture backed by one image file, using the region 0..width by 0..height of an uploaded image
 * sized wrapWidth by wrapHeight. Callers set the parent and assign a GL texture id before calling
 * ensureLoad. ensureLoad builds the asset path from the parent's folder for this resolution and
 * folder id, decodes the file and uploads it under that id. The loaded flag prevents repeat
 * uploads until delTextures or resetLoadFlag clears it. Vertex output scales the logical size
 * through BmpScaler, with no offset.
 */
package com.branerix.game.opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.branerix.game.global.GlobalSession;
import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 单图片纹理 . 
 */
public class SimpleTexture extends AbstractTexture {
	private final String fileName;
	/**
	 * Filter choice; it stays linear unless the boolean constructor passes IsNEAREST.
	 */
	private boolean _type = IsLINEAR;
	private final int _width;
	private final int _height;
	/**
	 * Size of the whole uploaded image, against which getTextureArray measures the logical width
	 * and height.
	 */
	private final int _wrapWidth;
	private final int _wrapHeight;
	public int _textureId;
	public boolean _isLoaded = false;
	/**
	 * Per-column widths, either given outright or split evenly by the column-count constructor.
	 */
	public float[] _colWidths;

	public SimpleTexture(final int resolutionId, final int folderId,
			final String fileName, final int width, final int height,
			int wrapWidth, int wrapHeight) {
		super(resolutionId, folderId);
		this.fileName = fileName;
		this._width = width;
		this._height = height;
		this._wrapWidth = wrapWidth;
		this._wrapHeight = wrapHeight;

	}

	public SimpleTexture(final int resolutionId, final int folderId,
			final String fileName, final int width, final int height,
			final int wrapWidth, final int wrapHeight, final boolean type) {
		this(resolutionId, folderId, fileName, width, height, wrapWidth,
				wrapHeight);

		this._type = type;
	}

	public SimpleTexture(final int resolutionId, final int folderId,
			final String fileName, final int width, final int height,
			final int wrapWidth, final int wrapHeight, final float[] colWidths) {
		this(resolutionId, folderId, fileName, width, height, wrapWidth,
				wrapHeight);
		this._colWidths = colWidths;
	}

	public SimpleTexture(final int resolutionId, final int folderId,
			final String fileName, final int width, final int height,
			final int wrapWidth, final int wrapHeight, final int cols) {
		this(resolutionId, folderId, fileName, width, height, wrapWidth,
				wrapHeight);
		_colWidths = new float[cols];
		for (int i = 0; i < cols; i++) {
			// Even split: width 90 with 3 columns gives 30.0 each.
			_colWidths[i] = width * 1.0F / cols;
		}
	}

	@Override
	public void setTextureId(final int id) {
		// Unlike PlistTexture, this replaces any earlier id, so the latest call wins.
		this._textureId = id;
	}

	@Override
	public int width() {
		return _width;
	}

	@Override
	public int height() {
		return _height;
	}

	public int wrapWidth() {
		return _wrapWidth;
	}

	public int wrapHeight() {
		return _wrapHeight;
	}

	

	@Override
	public float[] getTextureArray() {
		 
		return BoundUtil.setTextureArray(0, this._width, 0, this._height,
				_wrapWidth, _wrapHeight);
	}

	@Override
	public void delTextures(final GL10 gl) {
		// glDeleteTextures takes an array, so the single id is wrapped; _textureId itself keeps
		// the old value.
		final int[] temp = new int[] { _textureId };
		gl.glDeleteTextures(1, temp, 0);
		_isLoaded = false;
	}

	/**
	 * 真正load时进行bitmap处理
	 */
	@Override
	public void ensureLoad(final GL10 gl) {
		 
		// Negative resolution ids skip loading entirely and leave the flag unchanged.
		if (_resolutionId < 0)
			return;
		try {
			if (!_isLoaded) {
				final AssetManager am = GlobalSession.getAssetMgr();
				// Needs _parent from setParent; the path is the folder string followed directly by
				// the file name.
				final String imgFile = _parent.getFolder(_resolutionId,
						_folderId)
						+ fileName;
				final InputStream is = am.open(imgFile);
				 
				final Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				 
				if ( bitmap != null) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, _textureId);
					 
					if (_type == IsLINEAR) {
						gl.glTexParameterx(GL10.GL_TEXTURE_2D,
								GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
						gl.glTexParameterx(GL10.GL_TEXTURE_2D,
								GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
					} else {
						gl.glTexParameterx(GL10.GL_TEXTURE_2D,
								GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
						gl.glTexParameterx(GL10.GL_TEXTURE_2D,
								GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
					}
					 
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
					// Reads and clears any pending GL error without checking it.
					gl.glGetError();
					 
					bitmap.recycle();
					// Set only after a successful upload; a failed decode throws an Error and
					// leaves it false, as does an IOException, which is rethrown wrapped in an
					// Error.
					_isLoaded = true;
					 
				} else {
					throw new Error("Bitmap decode failed " + imgFile);
				}
			}
		} catch (final IOException e) {
			throw new Error(e);

		}
	}

	@Override
	public int getTextureId() {
		return _textureId;
	}

	@Override
	public void resetLoadFlag() {
		_isLoaded = false;
	}

	@Override
	public float[] getVertexArray(final float translateX,
			final float translateY, final ScaleType type) {
		final BmpScaler scaler = BmpScaler.INSTANCE;
		final float width = scaler.scaleX(_width, type);
		final float height = scaler.scaleY(_height, type);
		 
		// Unlike PlistTexture there is no frame offset; the quad spans the scaled width and height
		// from the translation point.
		return BoundUtil.setVertexArray(translateX, translateX + width,
				translateY + height, translateY);
	}

}
