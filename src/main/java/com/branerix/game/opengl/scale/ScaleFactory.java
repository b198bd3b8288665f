/*
 * Exposes the CoordinateMapper singleton through a static field.
 */
package com.branerix.game.opengl.scale;

public class ScaleFactory
{
    public static CoordinateMapper COORD_MAPPER = CoordinateMapper.INSTANCE;
    
}
