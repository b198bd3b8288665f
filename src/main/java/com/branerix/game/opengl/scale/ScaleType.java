package com.branerix.game.opengl.scale;

/**
 * 缩放类型
 */
public enum ScaleType
{
    FitScreen,//充满屏幕 , 将原点和width,height 对齐屏幕
    /**
     * Scales both axes by the smaller screen to reference ratio.
     */
    KeepRatio;
}
