/*
 * Holds one shared integer constant, INITIAL_VALUE, whose value is zero.
 */
package com.movie.vod;

public class AppDefaults {
	public static final int INITIAL_VALUE = 0;
}
