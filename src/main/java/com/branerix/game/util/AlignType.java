package com.branerix.game.util;

/**
 * Alignment of a frame or a text line inside its box.
 */
public enum AlignType {
	Left, Right, Top, Bottom, CENTER
}
