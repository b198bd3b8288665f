/*
 * Renders a block of text, or one decoded image, into a power-of-two ARGB bitmap, uploads it as a
 * GL texture and draws it as a textured quad. Paint settings must be chosen before addText,
 * because addText measures each character with the current paint and stores the line segments
 * (GLSingleText) that drawText later lays out with alignment. Every instance joins the static
 * textManage list, so resetAllLoadState can force all of them to re-render. draw rebuilds the
 * bitmap and texture only while _isLoaded is false; resetText, resetLoad and reset clear it.
 */
package com.branerix.game.opengl;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.branerix.df2.sprite.Scene;
import com.branerix.game.global.GlobalSession;
import com.branerix.game.opengl.scale.BmpScaler;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GLText extends BitmapConstants {
	private static final int ALPHA = 255;
	private static final int FONTSIZE = 20;
	private static final boolean IS_ANTIALIAS = true;
	private static final boolean IS_BOLD = false;
	/**
	 * Offset added to each instance's textureId to form its GL texture name, so the first instance
	 * uses 10000, the next 10001, and so on.
	 */
	private static final int TEXTURE_ID = 10000;
	private static int nextTextureId = 0;
	/**
	 * Every constructor adds the new instance here so that resetAllLoadState can reach it.
	 */
	private static ArrayList<GLText> textManage = new ArrayList<GLText>();
	private static Typeface _defaultTypeface = null;
	
	private RectF _rect = new RectF();
	
	/**
	 * In addText this holds the width already used on the current line by earlier addText calls,
	 * so a later call continues that line. In drawText it is the pen x.
	 */
	private float _drawX;
	private float _drawY;
	private AlignType _align;

	private int mTextWidth = 0;
	private int mTextHeight = 0;

	/**
	 * Texture size: the smallest power of two, at least 2, that is not below the text box size.
	 */
	private int mWrapWidth = 0;
	private int mWrapHeight = 0;

	private int mFontHeight = 0;

	private int mLineNum = 0;

	private int mLineSpace = 0;

	/**
	 * When positive, drawText draws only the first showLine lines; 0 draws all of them.
	 */
	private int showLine = 0;

	/**
	 * Number of valid entries in strList. Entries past it are kept and reused by addSingleText,
	 * not freed.
	 */
	private int _strSize;

	private ArrayList<GLSingleText> strList = new ArrayList<GLSingleText>();

	private Paint mPaint = new Paint();

	private android.graphics.Bitmap bmp;
	private android.graphics.Bitmap needDrawBmp;

	private int textureId;
	
	private boolean _isLoaded;
	private ScaleType _scaleType;
	
	private float _finalWidth;
	private float _finalHeight;
	
	private float _x = 0;
	private float _y = 0;
	
    protected ByteBuffer textureBytes = null;
    protected ByteBuffer verticesBytes = null;
    protected FloatBuffer textureBuffer = null;
    protected FloatBuffer verticesBuffer = null;
    private boolean _isBitmap = false;
    private byte[] _bitmapByteArray;
    

    /**
     * Example: textWidth 100 and textHeight 30 give a 128x32 bitmap. The sizes and _scaleType must
     * be set before textureInit, which reads them.
     */
    public GLText(int textWidth, int textHeight, ScaleType scaleType) {
    	
		mTextWidth = textWidth;
		mTextHeight = textHeight;
		_scaleType = scaleType;
		// texture size is rounded up to a power of two
		mWrapWidth = 2;
		mWrapHeight = 2;
		while (mWrapWidth < textWidth) {
			mWrapWidth *= 2;
		}
		while (mWrapHeight < textHeight) {
			mWrapHeight *= 2;
		}
	
		bmp = android.graphics.Bitmap.createBitmap(mWrapWidth, mWrapHeight,
				android.graphics.Bitmap.Config.ARGB_8888);
		textureId = nextTextureId;
		nextTextureId++;

		reset();
		
		textureInit();
		
        textManage.add(this);
        // Applied after reset(), because reset sets the typeface back to null.
        if(_defaultTypeface != null) {
        	this.mPaint.setTypeface(_defaultTypeface);
        }
	}
    
    public GLText(int textWidth, int textHeight) {
    	this(textWidth, textHeight, 0, 0);
    }
    
    /**
     * Converts x and y through Scene into drawing coordinates and stores the box in _rect for
     * contains(). The constructor that takes a ScaleType leaves _rect empty, so contains returns
     * false for it.
     */
    public GLText(int textWidth, int textHeight, int x, int y) {
    	this(textWidth, textHeight, ScaleType.FitScreen);
    	
    	_x = Scene.getX(x);
    	_y = Scene.getY(y);
    	
    	_rect.left = _x;
    	_rect.right = _x + Scene.getX(textWidth);
    	_rect.top = _y;
    	_rect.bottom = _y + Scene.getY(textHeight);
    }
    
    /**
     * Decodes the image only to measure it and then recycles it. drawBitmap decodes it again each
     * time the texture is rebuilt. reset() is not called here.
     */
    public GLText(byte[] bitmapBuffer) {
    	_isBitmap = true;
    	_bitmapByteArray = bitmapBuffer;
    	needDrawBmp = BitmapFactory.decodeByteArray(bitmapBuffer, 0, bitmapBuffer.length);
    	
    	mTextWidth = needDrawBmp.getWidth();
    	mTextHeight = needDrawBmp.getHeight();
		mWrapWidth = 2;
		mWrapHeight = 2;
		while (mWrapWidth < mTextWidth) {
			mWrapWidth *= 2;
		}
		while (mWrapHeight < mTextHeight) {
			mWrapHeight *= 2;
		}
		needDrawBmp.recycle();
		bmp = android.graphics.Bitmap.createBitmap(mWrapWidth, mWrapHeight,
				android.graphics.Bitmap.Config.ARGB_8888);
		textureId = nextTextureId;
		nextTextureId++;
		_isLoaded = false;
		
		_scaleType = ScaleType.KeepRatio;
		
		textureInit();
		textManage.add(this);
    }
    
    public static void setDefaultTypeface(String fontFullName) {
    	_defaultTypeface = Typeface.createFromAsset(GlobalSession.getAssetMgr(), fontFullName);
    }

	/**
	 * Marks every registered instance so that its next draw re-renders the bitmap and uploads the
	 * texture again.
	 */
	public static void resetAllLoadState() {
		for (int i = 0; i < textManage.size(); i++) {
			textManage.get(i).resetLoad();
		}
	}

	public void resetLoad() {
		_isLoaded = false;
	}

	public GLText setShowLine(int lineNum) {
		showLine = lineNum;
		return this;
	}
	
	public boolean contains(float x, float y) {
		return _rect.contains(x, y);
	}
	public GLText setFontSize(int sizeValue) {
		mPaint.setTextSize(sizeValue);
		return this;
	}
	
	public GLText setFont(String fontFullName) {
		Typeface typeFace = Typeface.createFromAsset(GlobalSession.getAssetMgr(), fontFullName);
		mPaint.setTypeface(typeFace);
		return this;
	}

	public GLText setLineSpace(int lineSpaceValue) {
		mLineSpace = lineSpaceValue;
		return this;
	}

	private void addSingleText(String text, float width, float height,
			int lineNum) {
		// Overwrites a segment left over from before resetText when one exists, and allocates a
		// new one otherwise.
		if (strList.size() > _strSize) {
			strList.get(_strSize).reset(mPaint, text, width, height, lineNum);
		} else {
			strList.add(new GLSingleText(mPaint, text, width, height, lineNum));
		}
		_strSize++;
	}

	public GLText addText(String text) {
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// Line height is the rounded-up ascent-to-descent span plus the line spacing; for example,
		// a span of 23.4 with spacing 2 gives 26.
		mFontHeight = (int) (Math.ceil(fm.descent - fm.ascent) + mLineSpace);
		int count = text.length();
		int istart = 0;
		int spaceCoord = 0;
		int w = 0;
		int spaceWidth = 0;
		float[] widths = null;
		char ch;
		for (int i = 0; i < count; i++) {
			ch = text.charAt(i);
			widths = new float[1];
			String str = String.valueOf(ch);
			mPaint.getTextWidths(str, widths);

			if (ch == '\n') {
				addSingleText(text.substring(istart, i), w, mFontHeight,
						mLineNum);
				mLineNum++;
				istart = i + 1;
				w = 0;
				_drawX = 0;
				spaceCoord = 0;
				continue;
			}
			if (ch == ' ') {
				// spaceWidth is the line width before the space, so a segment that breaks here
				// excludes the space.
				spaceCoord = i;
				spaceWidth = w;
			}
			w += (int) Math.ceil(widths[0]);

			// The i > istart test keeps a line from breaking before its first character, and
			// _drawX counts width left by earlier addText calls.
			if ((w + _drawX) > mTextWidth && (i > istart || _drawX > 0)) {
				// wrap at the last space if there is one, else at the current char; a first char
				// wider than the whole line stays on it alone
				if (spaceCoord != 0) {
					addSingleText(text.substring(istart, spaceCoord),
							spaceWidth, mFontHeight, mLineNum);
					// The loop resumes just after the space, and the words after it are measured
					// again on the new line.
					istart = spaceCoord + 1;
					i = spaceCoord;
					spaceCoord = 0;
				} else {
					// The segment stops before the current character, and i-- makes the loop
					// measure that character again as the first one on the new line.
					addSingleText(text.substring(istart, i), w
							- (int) Math.ceil(widths[0]), mFontHeight, mLineNum);
					istart = i;
					i--;
					spaceCoord = 0;
				}

				mLineNum++;
				_drawX = 0;
				w = 0;
				continue;
			}
			// Emits the last segment. A trailing newline already closed it through continue,
			// leaving the new line with no segment.
			if (i == (count - 1)) {
				addSingleText(text.substring(istart, count), w, mFontHeight,
						mLineNum);
				// Carries the open line's width into the next addText call.
				_drawX += w;
				w = 0;
			}
		}

		return this;
	}

	public GLText setFontColor(int color) {
		mPaint.setColor(color);
		return this;
	}

	public GLText setAlpha(float alpha) {
		// Maps 0..1 to 0..255 with clamping; for example, 0.5 gives 127. A later setFontColor
		// replaces this, since Paint.setColor also sets alpha.
		int mAlpha = (int) (ALPHA * alpha);
		if (mAlpha > 255)
			mAlpha = 255;
		if (mAlpha < 0)
			mAlpha = 0;
		mPaint.setAlpha(mAlpha);
		return this;
	}

	public GLText setBold(boolean isBold) {
		mPaint.setFakeBoldText(isBold);
		return this;
	}

	public GLText setAntiAlias(boolean isAntiAlias) {
		mPaint.setAntiAlias(isAntiAlias);
		return this;
	}

	public GLText setShadow(boolean isShadow) {
		if (isShadow) {
			mPaint.setShadowLayer(3, 1, 2, 0xff000000);
		} else {
			mPaint.setShadowLayer(0, 0, 0, 0xff000000);
		}
		return this;
	}

	public GLText setShadowLayer(float radius, float dx, float dy, int color) {
		mPaint.setShadowLayer(radius, dx, dy, color);
		return this;
	}

	/**
	 * Scaled quad size, computed once in textureInit from the box size, not from the text.
	 */
	public float getWidth() {
		return _finalWidth;
	}

	public float getHeight() {
		return _finalHeight;
	}

	public GLText setSkew(boolean isSkew) {
		if (isSkew) {
			mPaint.setTextSkewX(-0.3f);
		} else {
			mPaint.setTextSkewX(0);
		}
		return this;
	}
	
	public GLText setAlign(AlignType align) {
		_align = align;
		return this;
	}

	/**
	 * Clears the text but keeps the paint settings and strList objects for reuse, and forces a
	 * redraw.
	 */
	public void resetText() {
		_strSize = 0;
		_isLoaded = false;
		_drawX = 0;
		_drawY = 0;
		mFontHeight = 0;
		mLineNum = 0;
	}

	/**
	 * Restores default paint, left alignment and all lines shown. The default typeface is not
	 * applied again here.
	 */
	public void reset() {
		this.mPaint.setTextSize(FONTSIZE);
		this.mPaint.setColor(Color.WHITE);
		this.mPaint.setFakeBoldText(IS_BOLD);
		this.mPaint.setAntiAlias(IS_ANTIALIAS);
		this.mPaint.setAlpha(ALPHA);
		this.mPaint.setTypeface(null);
		this.mPaint.setShadowLayer(0, 0, 0, 0xff000000);
		this.mPaint.setTextSkewX(0);
		_align = AlignType.Left;
		showLine = 0;
		resetText();
	}

	private void drawBitmap() {
		bmp.eraseColor(Color.TRANSPARENT);
		Canvas canvasTemp = new Canvas(bmp);
		needDrawBmp = BitmapFactory.decodeByteArray(_bitmapByteArray, 0, _bitmapByteArray.length);
		canvasTemp.drawBitmap(needDrawBmp, 0, 0, null);
		needDrawBmp.recycle();
	}
	
	/**
	 * For each line id up to mLineNum, a first pass sums the segment widths and takes the largest
	 * height, and a second pass draws the segments side by side. Both passes rely on strList being
	 * ordered by lineID. Drawing stops at the first line id that has no segment.
	 */
	private void drawText() {
		if (_isBitmap == false) {
			bmp.eraseColor(Color.TRANSPARENT);
			Canvas canvasTemp = new Canvas(bmp);
			_drawY = 0;
			int tempLine = mLineNum;
			if (showLine > 0 && showLine < (tempLine + 1))
				tempLine = showLine - 1;
			for (int i = 0; i <= tempLine; i++) {
				float tempHeight = 0;
				float tempWidth = 0;
				for (int j = 0; j < _strSize; j++) {
					if (strList.get(j).lineID == i) {
						if (strList.get(j).sHeight > tempHeight) {
							tempHeight = strList.get(j).sHeight;
						}
						tempWidth += strList.get(j).sWidth;
					}
					if (strList.get(j).lineID > i)
						break;
				}

				if (tempHeight == 0)
					break;

				// Free width split in two; for example, a box of 100 and a line of 60 give an x of
				// 20 when centered and 40 when right-aligned.
				float offsetX = (mTextWidth - tempWidth) / 2;
				if (_align == AlignType.CENTER) {
					_drawX = offsetX;
				} else if (_align == AlignType.Right) {
					_drawX = offsetX * 2;
				} else {
					_drawX = 0;
				}

				// Canvas.drawText takes the baseline y, so y is advanced by the line height before
				// drawing.
				_drawY += tempHeight;
				for (int j = 0; j < _strSize; j++) {
					if (strList.get(j).lineID == i) {
						canvasTemp.drawText(strList.get(j).getText(), _drawX, _drawY,
								strList.get(j).getPaint());
						_drawX += strList.get(j).sWidth;
					}
					if (strList.get(j).lineID > i)
						break;
				}
			}
		} else {
			drawBitmap();
		}
	}

	/**
	 * Uses the fixed name from textureId plus TEXTURE_ID, sets linear filtering and uploads the
	 * whole power-of-two bitmap.
	 */
	private void bindTexture(GL10 gl) {
		gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId + TEXTURE_ID);
		gl.glTexParameterx(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
				GL11.GL_LINEAR);
		gl.glTexParameterx(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
				GL11.GL_LINEAR);
		GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bmp, 0);
		_isLoaded = true;
	}

	/**
	 * Rebuilds only when marked not loaded, then draws the quad at (_x, _y) with the index data
	 * and FRAME_INDEXES from BitmapConstants.
	 */
	public void draw(GL10 gl) {
		if (_isLoaded == false) {
			drawText();
			bindTexture(gl);
		}
		
		gl.glPushMatrix();
		gl.glTranslatef(_x, _y, 0);
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId + TEXTURE_ID);
		gl.glTexCoordPointer(2, GL11.GL_FLOAT, 0, textureBytes);
		gl.glVertexPointer (3, GL11.GL_FLOAT, 0, verticesBytes);
		gl.glDrawElements (GL11.GL_TRIANGLES, FRAME_INDEXES, GL11.GL_UNSIGNED_SHORT, indicesBytes);

		gl.glPopMatrix();
	}

    /**
     * Texture coordinates cover only the mTextWidth by mTextHeight corner of the bitmap, such as
     * 100x30 inside 128x32. The quad size comes from BmpScaler using _scaleType.
     */
    private void textureInit() {

        textureBytes = ByteUtil.byteBuffer(FRAME_TEXTURE_BYTES);
        verticesBytes = ByteUtil.byteBuffer(FRAME_POINT_BYTES);

        verticesBuffer = ByteUtil.asFloatBuffer(verticesBytes);
        textureBuffer = ByteUtil.asFloatBuffer(textureBytes);
        
        BmpScaler bmpScaler = BmpScaler.INSTANCE;
        
        float arr[] = BoundUtil.setTextureArray(0, mTextWidth, 0, mTextHeight, mWrapWidth, mWrapHeight);
		textureBuffer.put(arr);
		// Both arrays are written through the float buffers made from textureBytes and
		// verticesBytes, which draw hands to GL. Position is reset to 0 so reads start at the
		// first value.
		textureBuffer.position(0);
		
        _finalWidth = bmpScaler.scaleX(mTextWidth, _scaleType);
        _finalHeight = bmpScaler.scaleY(mTextHeight, _scaleType);
		arr = BoundUtil.setVertexArray(0, _finalWidth, _finalHeight, 0); 
		verticesBuffer.put(arr);
		verticesBuffer.position(0);
    }
}
