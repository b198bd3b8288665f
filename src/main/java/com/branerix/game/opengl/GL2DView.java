package com.branerix.game.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.branerix.game.layout.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's surface and its renderer: sets the 2D GL state, draws a frame of the bound game and,
 * while loadFlag is set, loads textures in the time left over.
 */
public class GL2DView extends GLSurfaceView implements GLSurfaceView.Renderer {

	/** Set by Loading once its intro has played; textures then load a slice per frame. */
	public static boolean loadFlag = false;

	/**
	 * Both must be bound before the surface is created, since the renderer uses them without a
	 * null check.
	 */
	private AbstractGame _game;
	private AbstractGLTextures _textures;

	public GL2DView(Context context) {
		super(context);
		setRenderer(this);
	}

	public void bindGame(AbstractGame game, AbstractGLTextures textures) {
		_game = game;
		_textures = textures;
	}

	public void rebindGame(AbstractGame game, AbstractGLTextures textures) {
		bindGame(game, textures);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Every draw supplies vertex and texture-coordinate arrays, so both stay enabled for the
		// surface's life.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Quads are flat and drawn in call order, so a later draw lands on top without culling or
		// depth.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		// Bitmaps are uploaded with premultiplied alpha, and fades scale all four channels.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// A new surface has lost every texture, so all are given new names and reload.
		_textures.initTextures(getResources(), gl);
		GLText.resetAllLoadState();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Runs on the GL thread after every size change, rotation included.
		Screen.CURRENT_SCREEN.setBounds(width, height);
		gl.glViewport(0, 0, width, height);
		// One unit is one pixel, with the origin at the bottom left and y growing upward.
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, width, 0, height, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Only color is cleared, since depth testing is off.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		_game.drawFrame(gl);
		if (loadFlag) {
			// Runs after the frame is drawn, so loading uses the rest of the frame's time.
			_textures.loadInIdle(gl);
		}
	}
}
