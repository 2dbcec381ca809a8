/*
 * Shared integer constants for menu graphics: star states for a level (0 locked, 1 to 3 stars) and
 * indexes that pick background, text and button images by colour. Values repeat across groups
 * (BLUE, BLUEHOME and LOCKED are all 0; YELLOW and BLUERESUME are both 1), so a value only has
 * meaning inside its own group.
 */
package com.ixvadex.mazetiltlibrary;

public interface UISelectedCategoriesElementObject {

	int LOCKED = 0;
	int STARS_ONE = 1;
	int STARS_TWO = 2;
	int STARS_THREE = 3;

	// Menu Category Size BUTTON
	final int BACKGROUNDBLUE = 0;
	final int BACKGROUNDYELLOW = 1;
	final int BACKGROUNDPINK = 2;
	final int BACKGROUNDGREEN = 3;

	final int TEXTBLUE = 0;
	final int TEXTYELLOW = 1;
	final int TEXTPINK = 2;
	final int TEXTGREEN = 3;

	// Menu Bottom Button
	final int BLUE = 0;
	final int YELLOW = 1;
	final int BLUERESUME = 1;
	final int BLUERESTART = 2;
	final int PINK = 2;
	final int BLUEVOLUME = 3;
	final int GREEN = 3;

	final int BLUEHOME = 0;
	/**
	 * Yellow, pink and green each use four consecutive ids in the order home, resume, restart,
	 * volume, starting at 4, 8 and 12; blue's four share 0 to 3.
	 */
	final int YELLOWHOME = 4;
	final int YELLOWRESUME = 5;
	final int YELLOWRESTART = 6;
	final int YELLOWVOLUME = 7;
	final int PINKHOME = 8;
	final int PINKRESUME = 9;
	final int PINKRESTART = 10;
	final int PINKVOLUME = 11;
	final int GREENHOME = 12;
	final int GREENRESUME = 13;
	final int GREENRESTART = 14;
	final int GREENVOLUME = 15;
	/**
	 * Pause ids come after all the colour blocks, at 16 to 19 in the order blue, yellow, pink,
	 * green.
	 */
	final int BLUEPAUSE = 16;
	final int YELLOWPAUSE = 17;
	final int PINKPAUSE = 18;
	final int GREENPAUSE = 19;
}
