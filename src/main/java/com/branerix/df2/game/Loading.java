/*
 * Plays a timed logo intro and then hands control to the cover scene. The constructor builds one
 * bitmap per logo part and calls reset, which puts every element at its start pose. Each update
 * adds the last frame time to an animation clock and derives positions, alphas and the logo frame
 * from that clock. draw only reads those fields and renders the parts centred on their layout
 * points. The intro ends by fading everything out, but only after textures report fully loaded,
 * and then calls Game.tranScene once.
 */
package com.branerix.df2.game;

import android.view.MotionEvent;

import com.branerix.df2.GLTextures;
import com.branerix.df2.Game;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.Bitmap;
import com.branerix.game.opengl.BitmapSeriesDiff;
import com.branerix.game.opengl.GL2DView;
import com.branerix.game.opengl.scale.ScaleType;
import com.branerix.game.util.AlignType;

import javax.microedition.khronos.opengles.GL10;

/**
 * 过场的动画,加载游戏图片
 */
public class Loading extends Scene
{
    /**
     * Besides building the bitmaps, update polls this texture set so the final fade waits until
     * isLoadedEverything returns true.
     */
    private GLTextures _tex;
    
    private static final int SCREEN_HEIGHT = 480;
    private static final int SCREEN_WIDTH = 800;
    
    private Bitmap _gameWord;
    private Bitmap _gameWordLight;
    private Bitmap _dhWord;
    private Bitmap _dhWordLight;
    private Bitmap _logoLight;
    private BitmapSeriesDiff _logo;
    private Bitmap _line;
    
    private float _lineX;
    private float _lineY;
    private float _logoX;
    private float _logoY;
    private float _dhX;
    private float _dhY;
    private float _gameX;
    private float _gameY;
    
    /**
     * Master fade: 1 for the whole show and lowered only at the end, and below 0 it triggers the
     * scene change; while it is under 1 the words and highlights skip their own alpha and draw
     * with the current color.
     */
    private float _allAlpha;
    private float _lightAlpha;
    private float _lineAlpha;
    private float _gameAlpha;
    private float _dhAlpha;
    private float _logoAlpha;
    
    /**
     * Guards the transition so Game.tranScene runs once even though _allAlpha stays negative on
     * later frames.
     */
    private boolean _tranFlag;
    
    /**
     * _lagTime gates _comicTime: the animation clock only advances once _lagTime is positive, and
     * reset zeroes both, so the first frame with a positive span starts the show.
     */
    private long _lagTime;
    private long _comicTime;
    
    public Loading(GLTextures tex)
    {
        _tex = tex;
        
        _gameWord = new Bitmap(tex, GLTextures.DH_LOGO_GAMES, ScaleType.KeepRatio);
        _gameWordLight = new Bitmap(tex, GLTextures.DH_LOGO_GAMES_LIGHT, ScaleType.KeepRatio);
        _dhWord = new Bitmap(tex, GLTextures.DH_LOGO_DROIDHEN, ScaleType.KeepRatio);
        _dhWordLight = new Bitmap(tex, GLTextures.DH_LOGO_DROIDHEN_LIGHT, ScaleType.KeepRatio);
        _logoLight = new Bitmap(tex, GLTextures.DH_LOGO_DH_LIGHT, ScaleType.KeepRatio);
        _logo = new BitmapSeriesDiff(tex, LOGO_ID, ScaleType.KeepRatio, AlignType.CENTER, AlignType.CENTER);
        _line = new Bitmap(tex, GLTextures.DH_LOGO_LINE, ScaleType.KeepRatio);
        reset();
    }
    
    /**
     * Start pose in 800x480 layout units: the line sits off screen at x -400, the other parts are
     * centred at x 400, and only the line is visible. Clearing GL2DView.loadFlag here lets update
     * raise it again after 3 seconds, so calling reset replays the whole sequence.
     */
    public void reset()
    {
        _comicTime = 0;
        _lagTime = 0;
        _lineX = -400;
        _lineY = 288;
        _logoX = 400;
        _logoY = 288 + 10;
        _dhX = 400;
        _dhY = 150;
        _gameX = 400;
        _gameY = 96;
        _allAlpha = 1;
        _lightAlpha = 0;
        _lineAlpha = 1;
        _gameAlpha = 0;
        _dhAlpha = 0;
        _logoAlpha = 0;
        
        GL2DView.loadFlag = false;
        _tranFlag = false;
    }
    
    @Override
    public boolean touch(MotionEvent ev, float X1, float Y1, float X2, float Y2)
    {
        return false;
    }
    
    /**
     * Logo animation frames indexed by the frame computed in update; being static, the array
     * exists before the constructor passes it to BitmapSeriesDiff.
     */
    private static final int[] LOGO_ID = new int[] {
            GLTextures.DH_LOGO_DH_01,
            GLTextures.DH_LOGO_DH_02,
            GLTextures.DH_LOGO_DH_03,
            GLTextures.DH_LOGO_DH_04,
            GLTextures.DH_LOGO_DH_05
    };
    
    /**
     * Map layout coordinates to screen coordinates through the scene's getX and getY.
     */
    private float getScaleX(float x)
    {
        return getX(x);
    }
    
    private float getScaleY(float y)
    {
        return getY(y);
    }
    
    @Override
    public void draw(GL10 gl)
    {
        // Nothing is drawn until the animation clock has started.
        if (_comicTime > 0)
        {
            gl.glColor4f(_allAlpha, _allAlpha, _allAlpha, _allAlpha);

            // The line sets its own alpha and then restores opaque white, so the logo drawn right
            // after it uses full color rather than _allAlpha.
            if (_lineAlpha > 0)
            {
                gl.glPushMatrix();
                // Subtracting half the bitmap size centres the image on the layout point.
                gl.glTranslatef(getScaleX(_lineX) - _line.getWidth() / 2f, getScaleY(_lineY) - _line.getHeight() / 2f, 0f);
                gl.glColor4f(_lineAlpha, _lineAlpha, _lineAlpha, _lineAlpha);
                _line.draw(gl);
                gl.glColor4f(1, 1, 1, 1);
                gl.glPopMatrix();
            }

            if (_logoAlpha > 0)
            {
                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_logoX) - _logo.getWidth() / 2f, getScaleY(_logoY) - _logo.getHeight() / 2f, 0f);
                _logo.draw(gl);
                gl.glPopMatrix();
            }

            if (_dhAlpha > 0)
            {
                // Only in the full-brightness phase do the words use their own fade-in alpha;
                // during the final fade they keep the current color, which is _allAlpha once the
                // line has faded out.
                if (_allAlpha >= 1)
                {
                    gl.glColor4f(_dhAlpha, _dhAlpha, _dhAlpha, _dhAlpha);
                }
                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_dhX) - _dhWord.getWidth() / 2f, getScaleY(_dhY) - _dhWord.getHeight() / 2f, 0f);
                _dhWord.draw(gl);
                gl.glPopMatrix();
            }

            if (_gameAlpha > 0)
            {
                if (_allAlpha >= 1)
                {
                    gl.glColor4f(_gameAlpha, _gameAlpha, _gameAlpha, _gameAlpha);
                }
                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_gameX) - _gameWord.getWidth() / 2f, getScaleY(_gameY) - _gameWord.getHeight() / 2f, 0f);
                _gameWord.draw(gl);
                gl.glPopMatrix();
            }

            // Highlight layers reuse the logo and word positions so they sit exactly over those
            // images.
            if (_lightAlpha > 0f)
            {
                if (_allAlpha >= 1)
                {
                    gl.glColor4f(_lightAlpha, _lightAlpha, _lightAlpha, _lightAlpha);
                }
                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_logoX) - _logoLight.getWidth() / 2f, getScaleY(_logoY) - _logoLight.getHeight() / 2f, 0f);
                _logoLight.draw(gl);
                gl.glPopMatrix();

                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_dhX) - _dhWordLight.getWidth() / 2f, getScaleY(_dhY) - _dhWordLight.getHeight() / 2f, 0f);
                _dhWordLight.draw(gl);
                gl.glPopMatrix();

                gl.glPushMatrix();
                gl.glTranslatef(getScaleX(_gameX) - _gameWordLight.getWidth() / 2f, getScaleY(_gameY) - _gameWordLight.getHeight() / 2f, 0f);
                _gameWordLight.draw(gl);
                gl.glPopMatrix();
            }
            gl.glColor4f(1, 1, 1, 1);
        }
    }
    
    @Override
    public void update()
    {
        // Both clocks advance by the last frame span in milliseconds.
        _lagTime += Game.getLastSpanTime();
        if (_lagTime > 0)
        {
            _comicTime += Game.getLastSpanTime();
        }
        if (_comicTime > 0)
        {
            /*
             * 0.3秒内出现横线结束
             */
            _lineX += SCREEN_WIDTH * Game.getLastSpanTime() / 300;
            if (_lineX > 400)
            {
                _lineX = 400;
                _lineAlpha -= Game.getLastSpanTime() / 300f;
                _logoAlpha = 1;
                // One logo frame per 50 ms after the line arrives at 300 ms: at 420 ms the frame
                // is 2, and from 500 ms on it holds the last of the five frames.
                int frame = (int) ((_comicTime - 300) / 50);
                
                if (frame >= LOGO_ID.length)
                {
                    frame = LOGO_ID.length - 1;
                }
                _logo.setFrame(frame);
            }

            // Staggered 500 ms fades: the first word from 1000 ms, the second from 1500 ms, and
            // the highlight rising from 2000 to 2500 ms and falling after that.
            if (_comicTime > 1000)
            {
                _dhAlpha += Game.getLastSpanTime() / 500f;
            }
            if (_comicTime > 1500)
            {
                _gameAlpha += Game.getLastSpanTime() / 500f;
            }
            if (_comicTime > 2000 && _comicTime < 2500)
            {
                _lightAlpha += Game.getLastSpanTime() / 500f;
            }
            if (_comicTime > 2500)
            {
                _lightAlpha -= Game.getLastSpanTime() / 500f;
            }
            
            if (_comicTime > 3000)
            {
                if (!GL2DView.loadFlag)
                {
                    GL2DView.loadFlag = true;
                }
            }
            // The fade-out needs both 4000 ms elapsed and all textures loaded, so on a slow load
            // the finished logo stays on screen until loading ends; the fade then takes 500 ms to
            // pass below 0.
            if (_tex.isLoadedEverything())
            {
                if (_comicTime > 4000)
                {
                    _allAlpha -= Game.getLastSpanTime() / 500f;
                }
            }
            if (_allAlpha < 0)
            {
                if (!_tranFlag)
                {
                    _tranFlag = true;
                    Game.tranScene(Game.COVER, 0);
                }
            }
        }
    }
    
}
