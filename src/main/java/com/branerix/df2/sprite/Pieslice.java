/*
 * Builds and draws a textured pie as a GL triangle fan, used to show cooldown progress. The
 * constructor computes a vertex list once: the centre, parts points around the rim starting at
 * twelve o'clock, and a closing point equal to the first. It also computes matching texture
 * coordinates cut from the same circle on the texture. setShowParts chooses how many slices to
 * show, and drawing() renders that many from the prebuilt buffers at the inherited position and
 * scale.
 */
package com.branerix.df2.sprite;

import android.util.FloatMath;

import com.branerix.game.opengl.ByteUtil;
import com.branerix.game.opengl.SimpleTexture;
import com.branerix.game.opengl.Texture;
import com.branerix.game.opengl.scale.ScaleFactory;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 扇形，用于绘制CD
 */
public class Pieslice extends AbstractDrawable {
	public static final int CCW = 0;// COUNTER_CLOCK_WISE;
	public static final int CW = 1;
	public int parts = 0;// 总共所切分的份数
	public int showparts = 0;// 显示的 份数。

	/**
	 * Mapper length of one unit, captured at construction and multiplied into the inherited scale
	 * when drawing.
	 */
	private float _designScale;

	private SimpleTexture _texture;
	private FloatBuffer verticesBuffer = null;
	private FloatBuffer textureBuffer;

	public Pieslice(Texture texture, float radius, int parts) {
		this(texture, texture.width() / 2, texture.height() / 2, radius, parts,
				CW);
	}

	public Pieslice(Texture texture, float centerX, float centerY,
			float radius, int parts) {
		this(texture, centerX, centerY, radius, parts, CW);
	}

	/**
	 * 创建一个扇形
	 * 
	 * @param centerX
	 *            纹理上的中心点x坐标
	 * @param centerY
	 *            纹理上的中心点y坐标
	 * @param radius
	 *            扇形半径
	 * @param parts
	 *            扇形份数
	 * @param clockWise
	 *            方向，CCW或CW
	 */
	public Pieslice(Texture picture, float centerX, float centerY,
			float radius, int parts, int clockWise) {
		this.parts = parts;
		// The texture must be a SimpleTexture; any other Texture fails this cast.
		_texture = (SimpleTexture) picture;
		this.setDesignScale();
		// 计算实际坐标。
		float texturex = (float) picture.width() / _texture.wrapWidth();// 计算实际真实宽度对应于被扩展的宽度的比例。并且，矩形会自动放大到POT。
		float texturey = (float) picture.height() / _texture.wrapHeight();// 同宽度

		// For example, 300 parts gives 906 floats, or 302 vertices; the centre stays at 0,0,0 from
		// array initialisation.
		float[] data = new float[parts * 3 + 6];// 每个点x,y,z；另加中心点和闭合点。
		int dindex = 3;// 跳过中心点
		double half = Math.PI / 2;// 12点方向
		double onepart = Math.PI * 2 / parts;// 整圈切分为份的单位大小。
		for (int i = 0; i < parts; i++) {// 计算圆周上各点坐标。
			float rad = (float) (i * onepart + half);
			if (clockWise == CCW) {//逆时针 
				data[dindex] = FloatMath.cos(rad) * radius;
				data[dindex + 1] = FloatMath.sin(rad) * radius;
			} else {//顺时针
				// Negating x mirrors the counter-clockwise rim, so with y pointing up the points
				// run clockwise from (0, radius).
				data[dindex] = -FloatMath.cos(rad) * radius;
				data[dindex + 1] = FloatMath.sin(rad) * radius;				
			}
			dindex += 3;
		}

		// 闭合点，与第一个圆周点重合。
		data[dindex] = 0;
		data[dindex + 1] = radius;

		verticesBuffer = ByteUtil.floatBuffer(data.length);
		verticesBuffer.put(data);
		verticesBuffer.position(0);

		// 移动texture.

		double widthUnits = 1f / picture.width();// 单位点的宽度。
		double heightUnits = 1f / picture.height(); // 单位点的高度。

		float picHeight = picture.height();

		// 当前坐标点对应于图片坐标点到 texture纹理坐标点
		int dindex2 = data.length / 3 * 2;// 采每3个点采1个
		// reusing data vars
		int refindex = 0;// 从中心点开始，每次跳过z。
		for (int i = 0; i < dindex2; i += 2) {
			float x = (float) (data[refindex] + centerX);// x坐标偏移到 texture左下角的原点{0,0}。
			float y = (float) (data[refindex + 1] + centerY);// y坐标偏移到 texture左下角的原点{0,0}。

			// Dividing by the picture size and multiplying by its ratio to the wrapped size gives
			// x / wrapWidth, and y is flipped against the picture height. For example, take a 100
			// by 100 picture wrapped to 128 with centre 50,50: rim point (0, 40) gives x 50, y 90,
			// u 0.390625 and v 0.078125.
			data[i] = (float) (x * widthUnits * texturex);// 按POT比例缩放
			data[i + 1] = (float) ((picHeight - y) * heightUnits * texturey);// 按POT比例缩放

			refindex += 3;
		}

		textureBuffer = ByteUtil.floatBuffer(dindex2);
		textureBuffer.put(data, 0, dindex2);
		textureBuffer.position(0);

		this.showparts = 0;// 默认为0
	}

	public void setShowParts(int part) {
		// Caps the value at parts; lower values, including negative ones, are stored as given.
		if (part > this.parts) {
			this.showparts = this.parts;
		} else {
			this.showparts = part;
		}
	}

	/**
	 * 使用当前比例尺的设计基准。
	 */
	public void setDesignScale() {
		this._designScale = ScaleFactory.COORD_MAPPER.genGameLength(1f);
	}

	public void drawing(GL10 gl) {
		// A fan of n slices needs the centre plus n + 1 rim points. For example, 150 of 300 shows
		// half the circle, and fewer than one slice draws nothing.
		int count = showparts + 2;// 加上中心点和起始点。
		if (count >= 3) {
			// The texture is loaded before its id is bound.
			this._texture.ensureLoad(gl);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, _texture._textureId);
			gl.glPushMatrix();
			gl.glTranslatef(this.x, this.y, this.z);
			gl.glScalef(this.scale * this._designScale, this.scale
					* this._designScale, 0);

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, count);

			gl.glPopMatrix();

		}
	}
}
