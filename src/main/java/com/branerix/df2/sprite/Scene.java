/*
 * Base for game screens: subclasses supply draw, touch and update. SceneDraw wraps draw in a
 * shared transform that offsets the scene, scales it about the screen centre and fades it with
 * sceneAlpha. The screen size is static and set by sceneInit, which must run before SceneDraw.
 */
package com.branerix.df2.sprite;

import android.view.MotionEvent;

import com.branerix.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

/**
 * 场景抽象类
 */
public abstract class Scene {
	public float sceneX = 0;// 场景动画偏移
	public float sceneY = 0;// y轴向偏移
	public float sceneScale = 1;// 缩放
	public float sceneAlpha = 1;// 透明
	public static  float screenWidth;// 屏幕宽度
	public static float screenHeight;// 屏幕高度

	public final static int Left = 0;
	public final static int Right = 1;
	public final static int Up = 2;
	public final static int Down = 3;

	public Scene() {
	}

	public static void sceneInit() {
		// Screen size comes from an 800 by 480 design; until this runs both values stay 0, and
		// scaling happens about the origin instead of the centre.
		screenWidth = ScaleFactory.COORD_MAPPER.genGameLengthX(800);
		screenHeight = ScaleFactory.COORD_MAPPER.genGameLengthY(480);
		
	}

	/**
	 * 将场景绘制到屏幕上
	 */
	public void SceneDraw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef((sceneX + screenWidth / 2),
			(sceneY + screenHeight / 2), 0);
		gl.glScalef(sceneScale, sceneScale, 1);
		gl.glTranslatef(-screenWidth / 2, -screenHeight / 2, 0);
		
		// All four channels take sceneAlpha, so the whole scene fades uniformly; white is restored
		// afterwards.
		gl.glColor4f(sceneAlpha, sceneAlpha, sceneAlpha, sceneAlpha);
		this.draw(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}

	public abstract void draw(GL10 gl);

	public abstract boolean touch(MotionEvent event, float x, float y,
			float offsetX, float offsetY);

	public abstract void update();

	/**
	 * 将设计长度转为真实分辨率下的长度
	 */
	public static float getXY(float num) {
		return ScaleFactory.COORD_MAPPER.genGameLength(num);
	}

	public static float getX(float x) {
		return ScaleFactory.COORD_MAPPER.genGameLengthX(x);
	}

	public static float getY(float y) {
		return ScaleFactory.COORD_MAPPER.genGameLengthY(y);
	}

	/**
	 * Returns to the identity transform and full opacity.
	 */
	public void resetScene() {
		this.sceneX = 0;
		this.sceneY = 0;
		this.sceneScale = 1;
		this.sceneAlpha = 1;
	}
}
