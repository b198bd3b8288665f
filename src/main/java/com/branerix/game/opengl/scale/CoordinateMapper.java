/*
 * Singleton mapping lengths from a designed screen size to the current screen, built the same way
 * as BmpScaler. setDesigned stores the size and computes the factors. updateScale recomputes them
 * from Screen.CURRENT_SCREEN and does nothing until setDesigned has run.
 */
package com.branerix.game.opengl.scale;

import com.branerix.game.layout.Screen;

public class CoordinateMapper
{
    public static CoordinateMapper INSTANCE = new CoordinateMapper();

    private float _designedWidth;

    private float _designedHeight;

    private boolean _inited = false;

    private float _scaleX;

    private float _scaleY;

    private float _scaleMin;

    private CoordinateMapper()
    {

    }

    public void setDesigned(float width, float height)
    {
        _designedWidth = width;
        _designedHeight = height;
        _inited = true;
        updateScale();
    }

    public void updateScale()
    {
        if (_inited)
        {
            _scaleX = Screen.CURRENT_SCREEN.getWidth() / _designedWidth;
            _scaleY = Screen.CURRENT_SCREEN.getHeight() / _designedHeight;
            _scaleMin = Math.min(_scaleX, _scaleY);
        }
    }

    /**
     * Uses the smaller factor so a length keeps its proportions; the X and Y variants below
     * stretch each axis separately.
     */
    public float genGameLength(float lengthInDesignedScreen)
    {
        return _scaleMin * lengthInDesignedScreen;
    }

    public float genGameLengthY(float lengthInDesignedScreen)
    {
        return _scaleY * lengthInDesignedScreen;
    }

    public float genGameLengthX(float lengthInDesignedScreen)
    {
        return _scaleX * lengthInDesignedScreen;
    }
}
