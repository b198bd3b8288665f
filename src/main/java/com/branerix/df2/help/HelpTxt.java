/*
 * Reveals a string a few characters at a time. setText stores the string and restarts at zero.
 * Each update call moves the count forward by elapsed time and rebuilds the visible prefix. isEnd
 * reports when the whole string is shown.
 */
package com.branerix.df2.help;

import com.branerix.df2.Game;
import com.branerix.df2.sprite.Scene;
import com.branerix.game.opengl.GLText;

import javax.microedition.khronos.opengles.GL10;

public class HelpTxt{
    private String _text="";
    private GLText _showText;
    private float _width, _height;
    private int _pt=0;

    public HelpTxt(int width, int height){
        _showText=new GLText(width, height);
        _width=Scene.getX(width);
        _height=Scene.getY(height);
    }

    public float getWidth(){
        return _width;
    }

    public float getHeight(){
        return _height;
    }

    public GLText getTxt(){
        return _showText;
    }

    public void setText(String text){
        _text=text;
        _showText.resetText();
        _pt=0;
    }

    public void draw(GL10 gl){
        _showText.draw(gl);
    }

    public boolean isEnd(){
        return _pt==_text.length();
    }

    public void update(){
        if(_pt<_text.length()) {
            // The count grows by a tenth of the last span, with the fraction dropped. For example,
            // a span of 35 adds 3 characters, and a span under 10 adds none.
            _pt+=Game.getLastSpanTime()/10;
            // The count is clamped so substring never goes past the end, and so isEnd can become
            // true.
            if (_pt > _text.length())
                _pt = _text.length();
            _showText.resetText();
            _showText.addText(_text.substring(0, _pt));
        }
    }


}
