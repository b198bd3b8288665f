/*
 * Contract for textures: attach a parent, receive a GL id, upload through ensureLoad, then supply
 * texture and vertex coordinates for drawing.
 */
package com.branerix.game.opengl;

import com.branerix.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

/**
 * 理论上所有纹理必须属于AbstractGLTextures 
 */
public interface Texture {
	/**
	 * Filter flags that each texture compares with its own boolean filter type; IsNEAREST is
	 * simply false.
	 */
	boolean IsLINEAR = true;
	boolean IsNEAREST = !IsLINEAR;

	/**
	 * 必须确保parent不为空再做下面的动作
	 */
	void ensureLoad(GL10 gl);

	/**
	 * 返回图片纹索引 Gen Textures时才有此ID,此时ensureLoad尚未执行,或者尚未加载
	 * 此时该ID将不能执行如apply等需要图片的操作
	 */
	int getTextureId();

	void setTextureId(int id);

	int width();

	int height();

	float[] getTextureArray();

	/**
	 * 获取顶点信息
	 * @param type 缩放方式
	 */
	float[] getVertexArray(ScaleType type);

	float[] getVertexArray(float xTranslate, float yTranslate, ScaleType type);

	void delTextures(GL10 gl);

	void setParent(AbstractGLTextures parent);

	/**
	 * 请求文件夹资源ID
	 */
	int getFolderId();

	void resetLoadFlag();

}
