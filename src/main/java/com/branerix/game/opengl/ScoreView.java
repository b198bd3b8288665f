/*
 * Shows a score as a row of digit glyphs cut from a strip of ten equal-width digits. createBitmap
 * must be called before setScore. setScore clears the offscreen bitmap and draws the digits into
 * it from left to right, and onDraw then copies that bitmap onto the view.
 */
package com.branerix.game.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;

import com.branerix.game.opengl.scale.CoordinateMapper;
import com.branerix.game.opengl.scale.ScaleFactory;

public class ScoreView extends ImageView
{
    private Bitmap _numBmp;    //数字纹理
    private int    _numSingleLength; 
    private Bitmap _scoreBmp;
    private Canvas   _canvas;
    
    private int _realSingleLength;
        
    private Rect numrect ;
    private Rect scorerect;
    
    
    public ScoreView(Context context,Bitmap numBitmap) {
        super(context);
        
        _numBmp   = numBitmap;  
        // The strip is split into ten equal cells, with digit n starting n cells in; a 300-pixel
        // strip gives 30 pixels per digit.
        _numSingleLength = _numBmp.getWidth()/10;
        numrect = new Rect();
        scorerect = new Rect();
        
        //计算图片显示出来时的单位长宽度
        CoordinateMapper coord = ScaleFactory.COORD_MAPPER;
        // genGameLengthX(1) divided by genGameLength(1) is the X factor over the smaller factor,
        // so a 30-pixel glyph with factors 1.5 and 1.0 is drawn 45 pixels wide.
        _realSingleLength = (int)((_numSingleLength * coord.genGameLengthX(1)/coord.genGameLength(1)));
    }
    
    public void createBitmap(int width,int height)
    {
        _scoreBmp  = Bitmap.createBitmap(width,height, Config.ARGB_4444);   
        _canvas   = new Canvas(_scoreBmp);
    }
    
    public void setScore(long score)
    {
        long remaining = score;
        _scoreBmp.eraseColor(0);
        
        // Fourteen slots, with -1 marking empty ones; digits fill from index 0, most significant
        // first.
        int[] digits ={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
        int x = 0;
        numrect.top = 0;
        numrect.bottom = _numBmp.getHeight();
        scorerect.top = 0;
        scorerect.bottom = _scoreBmp.getHeight();
        // Each pass shifts the array right and puts the lowest remaining digit at index 0, so 123
        // ends as 1,2,3,-1,...; a score of 0 skips the loop and leaves the bitmap blank.
        while (remaining != 0)        //将数字转变成数组形式
        {
            for (int i = digits.length - 1; i > 0; i--)
            {
                digits[i] = digits[i - 1];
            }
            digits[0] = (int)(remaining % 10);
            remaining /= 10;
        }
        
        // Draws the digit at index 0, shifts everything left and refills the tail with -1,
        // stopping once the first slot is empty.
        while (digits[0] != -1)      //循环检测将数字画到背景
        { 
            numrect.left = digits[0]* _numSingleLength;
            numrect.right = numrect.left + _numSingleLength;
            scorerect.left = x;
            scorerect.right = _realSingleLength + x;
           
            _canvas.drawBitmap(_numBmp,numrect,scorerect, null);    
           
            x += _realSingleLength;
            for (int i = 0; i < digits.length - 1; i++)
            {
                digits[i] = digits[i + 1];
            }
            digits[digits.length - 1] = -1;
        }
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
        if(_scoreBmp!=null)
            canvas.drawBitmap(_scoreBmp, 0, 0, null);
    }
    
    
}
