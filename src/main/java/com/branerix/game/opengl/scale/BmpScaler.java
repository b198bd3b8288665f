/*
 * Singleton that scales bitmap lengths from a reference size to the current screen.
 * setBitmapOriginal must run first; until then every factor is 0, so every result is 0.
 */
package com.branerix.game.opengl.scale;

import com.branerix.game.layout.Screen;

public class BmpScaler
{
    public static BmpScaler INSTANCE = new BmpScaler();

    private float _originalWidth;

    private float _originalHeight;

    private boolean _inited = false;

    private float _scaleX;

    private float _scaleY;

    private float _scaleMin;

    private BmpScaler()
    {

    }

    public void setBitmapOriginal(float width, float height)
    {
        _originalWidth = width;
        _originalHeight = height;
        _inited = true;
        updateScale();
    }

    public void updateScale()
    {
        if (_inited)
        {
            // A 480x800 reference on a 720x1280 screen gives scaleX 1.5, scaleY 1.6 and a minimum
            // of 1.5.
            _scaleX = Screen.CURRENT_SCREEN.getWidth() / _originalWidth;
            _scaleY = Screen.CURRENT_SCREEN.getHeight() / _originalHeight;
            _scaleMin = Math.min(_scaleX, _scaleY);
        }
    }

    public float scaleX(float width, ScaleType type)
    {
        // FitScreen stretches each axis separately; any other type uses the smaller factor so that
        // proportions hold.
        return type == ScaleType.FitScreen ? _scaleX * width : _scaleMin
                * width;
    }

    public float scaleY(float height, ScaleType type)
    {
        return type == ScaleType.FitScreen ? _scaleY * height : _scaleMin
                * height;
    }

}
