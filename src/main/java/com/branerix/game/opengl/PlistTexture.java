/*
 * Draws one named sprite that sits inside a larger packed image, using the item and image records
 * held by PlistCache. setParent must run first: it looks up the item by name and takes the item's
 * image record, and every other method reads those two records. Load state and the GL texture id
 * are stored on the image record, not on this object. Any texture holding the same record
 * therefore shares one upload and one id. Vertex output puts the trimmed sprite back at its place
 * in the original frame and scales it through BmpScaler.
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
 * 由plist记录的纹理. 遵循标准流程 , setParent 后getTextureArray等
 */
public class PlistTexture extends AbstractTexture {
	private final String _itemName;
	private String _confName;
	private String _imageName;

	/**
	 * Image record reached through the item record; it holds the file path, texture id, atlas size
	 * and load flag.
	 */
	private PlistCache.ImageInfo _imageInfo;
	private PlistCache.PlistItemInfo _itemInfo;

	/**
	 * Always linear filtering, since no constructor changes it, so ensureLoad never takes the
	 * nearest branch.
	 */
	private final boolean _type = IsLINEAR;
	
	public PlistTexture(final String plistItem) {
		super(-1, -1);
		this._itemName = plistItem;
	}

	@Override
	public int width() {
		// Reports the untrimmed frame size rather than the packed rectangle, so layout sees the
		// sprite's full size.
		return _itemInfo.originalWidth;
	}

	@Override
	public int height() {
		return _itemInfo.originalHeight;
	}

	@Override
	public void setParent(final AbstractGLTextures parent) {
		super.setParent(parent);
		this._itemInfo = PlistCache.INSTANCE.get(_itemName);
		if (_itemInfo == null) {
			System.err.println("get " + _itemName + " is null");
		}
		this._imageInfo = _itemInfo.imageInfo ;
	}

	@Override
	public float[] getTextureArray() {
		 
		// Passes the item's pixel rectangle within the atlas, from x to x+width and y to y+height,
		// together with the whole atlas size.
		return BoundUtil.setTextureArray(_itemInfo.x, _itemInfo.x
				+ _itemInfo.width, _itemInfo.y, _itemInfo.y + _itemInfo.height,
				_imageInfo.totalWidth, _imageInfo.totalHeight);
	}

	@Override
	public int getFolderId() {
		return _imageInfo.folderId ;
	}

	/**
	 * 真正load时进行bitmap处理
	 */
	@Override
	public void ensureLoad(final GL10 gl) {
		if (_imageInfo.resolutionId < 0)
			return;
		try {
			// The flag sits on the image record, so once one item has uploaded the atlas, other
			// items sharing it skip the file read.
			if (!_imageInfo.isLoaded) {
				final AssetManager am = GlobalSession.getAssetMgr();
				final InputStream is = am.open(_imageInfo.fileFullPath);
				final Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				if ( bitmap != null) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D, _imageInfo.textureId);
					 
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
					// Reads, and so clears, any pending GL error; the value is not checked.
					gl.glGetError();
					bitmap.recycle();
					_imageInfo.isLoaded = true;
				} else {
					throw new Error("Bitmap decode failed "
							+ _imageInfo.fileFullPath);
				}
			}
		} catch (final IOException e) {
			throw new Error(e);
		}
	}

	@Override
	public int getTextureId() {
		return  _imageInfo.textureId ;
	}

	@Override
	public void setTextureId(final int textureid) {
		// Only the first id given to the image is kept, so textures sharing an image all bind the
		// same GL texture.
		if (_imageInfo.textureId == 0) {
			_imageInfo.textureId = textureid;
		}
	}

	@Override
	public void delTextures(final GL10 gl) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void resetLoadFlag() {
		// Clears the shared flag, so the next ensureLoad on any item of this image reads and
		// uploads it again.
		_imageInfo.isLoaded = false;
	}

	@Override
	public float[] getVertexArray(final float translateX,
			final float translateY, final ScaleType type) {
		final BmpScaler scaler = BmpScaler.INSTANCE;
		final float width = scaler.scaleX(_itemInfo.width, type);
		final float height = scaler.scaleY(_itemInfo.height, type);
		// Moves the trimmed rectangle to its place in the original frame: originalWidth 100, width
		// 60 and offsetX 5 give 5 + 50 - 30 = 25.
		float offsetX = _itemInfo.offsetX + _itemInfo.originalWidth / 2.0F
				- _itemInfo.width / 2.0F;
		float offsetY = _itemInfo.offsetY + _itemInfo.originalHeight / 2.0F
				- _itemInfo.height / 2.0F;
		offsetX = scaler.scaleX(offsetX, type);
		offsetY = scaler.scaleY(offsetY, type);
		 
		return BoundUtil.setVertexArray(translateX + offsetX, translateX
				+ offsetX + width, translateY + offsetY + height, translateY
				+ offsetY);
	}
}
